package com.garmera.company.constant;

/**
 * <p>描述：页面常量类</p>
 * Arouter 要求这里定义的常量符合一些规则，
 * 1. 必须以单斜线开头<p>
 * 2. 不能只存在一个单斜线<p>
 * 3. 最少将页面路径编写两级结构，/xxx/xxx，否则会加入默认group<p>
 * 4. group 优先从path中提取<p>
 * 5. 一个 group 内的 path 必须唯一，不可重复，否则编译时会抛出异常<p>
 */
public class Page
{

    /***============================= 初 始 化 ====================================***/
    public static final String PAGE_GUIDE = "/splash/guide"; //引导页

    /***============================ 登 录 模 块 ==================================***/
    public static final String PAGE_LOGIN = "/me/login"; //登录

    /***======================== 移 民、海 文 模 块 ===============================***/
    public static final String PAGE_MAIN = "/main/main"; //主页

    /**
     * Route paths must begin with a single slash and have at least two segments; the first segment
     * is the route group.
     */
    public static final String PAGE_ABROAD_GUIDE = "/abroad/guide"; //出国指南

    public static final String PAGE_IMMIGRANT_STORY_DETAIL = "/story/detail";//移民故事详情

    public static final String PAGE_NEWS_DETAIL = "/news/detail";//新闻详情

    /**
     * Shares the "main" group with PAGE_MAIN, so the second segment must stay unique within that
     * group.
     */
    public static final String PAGE_WEBVIEW = "/main/webView"; //加载web

    public static final String PAGE_TESTEVALUATION_ASSETS = "/evaluation/assets"; //开始测评——》资产

    public static final String PAGE_TESTEVALUATION_AGE = "/evaluation/age"; //开始测评——》年龄阶段

    public static final String PAGE_TESTEVALUATION_IMMIGRANTREASON = "/evaluation/immigrantreason"; //开始测评——》移民理由

    public static final String PAGE_TESTEVALUATION_LIKECOUNTRY = "/evaluation/likecountry"; //开始测评——》倾向国家

    public static final String PAGE_TESTEVALUATION_JOB = "/evaluation/job"; //开始测评——》职业

    public static final String PAGE_TESTEVALUATION_ENGLISHLEVEL = "/evaluation/englishlevel"; //开始测评——》英语水平

    public static final String PAGE_PROJECT_CONTRAST = "/project/contrast"; //项目对比

    public static final String PAGE_IMMIGRANT_DETAIL = "/immigrant/detail";//国家详情

    /**
     * Kept separate from PAGE_IMMIGRANT_DETAIL so the two screens can open each other without
     * looping back through the same route.
     */
    public static final String PAGE_IMMIGRANT = "/immigrant/immigrant"; //国家移民-设另一个路由为了避免进入国家详情后 再进入国家移民造成循环跳转

    public static final String PAGE_WALKINTO_COUNTRY = "/walkinto/country"; //海文-走进国家列表

    public static final String PAGE_WALKINTO_COUNTRY_DETAIL = "/walkinto/countrydetail"; //海文-走进国家详情

    /**
     * PAGE_STRATEGY, PAGE_PROJECT_CONTRAST and PAGE_SEARCH share the "project" group, so their
     * second segments must not collide.
     */
    public static final String PAGE_STRATEGY = "/project/strategy";//策略库

    public static final String PAGE_FIND_STRATEGYLIST = "/find/strategylist";//策略库二级目录

    public static final String PAGE_FIND_STRATEGYDETAIL = "/find/strategydetail";//策略库详情

    public static final String PAGE_ASSESSMENT_RESULT = "/assessment/result"; //测评结果

    public static final String PAGE_ASSESSMENT_MY = "/assessment/my"; //我的评测

    public static final String PAGE_SEARCH = "/project/search"; //搜索

    public static final String PAGE_SCREEN_COUNTRY = "/screen/country"; //筛选国家

    public static final String PAGE_HOUSE_DETAIL = "/house/detail"; //国家详情——》置业

    public static final String PAGE_HUNDREDANSWERS_DETAIL = "/hundredanswers/detail"; //在线答疑 问题详情

    public static final String PAGE_HUNDREDANSWERS_LIST = "/hundredanswers/list"; //在线答疑 问题列表

    public static final String PAGE_PUBLISH_STORY = "/publish/story"; //发布故事

    /**
     * PAGE_BING_MAP and PAGE_HOUSE_BING_MAP are different routes in different groups, though both
     * open map screens.
     */
    public static final String PAGE_BING_MAP = "/bing/map"; //定位


    /***========================= 留 学 模 块 =====================================***/
    public static final String PAGE_STUDY_DETAIL = "/study/detail"; //留学项目详情

    public static final String PAGE_STUDY_LIST = "/study/studylist"; //留学项目列表

    public static final String PAGE_STUDY_STUDYANDTOUR = "/study/studyandtour"; //查找学校地图

    public static final String PAGE_MAJOR = "/study/major"; //专业

    public static final String PAGE_HOUSE_BING_MAP = "/house/map"; //置业位置

    /**
     * Belongs to the "evaluation" group with the test evaluation pages above, so its name must
     * stay unique among them.
     */
    public static final String PAGE_OVERSEASSTUDYTESTEVALUATION = "/evaluation/overseasstudy";//选课对标测试页面

    /***========================= 旅 行、签 证 模 块 ===============================***/
    public static final String PAGE_TOUR_DETAIL = "/tour/detail"; //旅行项目详情

    public static final String PAGE_TOUR_LIST = "/tour/tourlist"; //旅行项目列表

    public static final String PAGE_TOUR_RECRUIT = "/tour/recruit";

    public static final String PAGE_VISA_DETAIL = "/visa/detail"; //签证详情

    /***========================= 消 息 模 块 =====================================***/
    public static final String PAGE_MESSAGE = "/message/message"; //首页消息

    public static final String PAGE_MESSAGE_NEWCOMMENT = "/message/newcomment"; //新评论

    public static final String PAGE_SYSTEM_NOTICE = "/notice/system"; //系统公告

    public static final String PAGE_SYSTEM_NOTICE_DETAIL = "/notice/detail"; //公告详情


    /***=========================== 订 单 模 块 =====================================***/
    public static final String PAGE_ORDER_SIGN = "/order/sign"; //签约

    public static final String PAGE_ORDER_ADDPROGRESS = "/order/addprogress"; //添加进度

    public static final String PAGE_DRAFT = "/draft/list"; //草稿箱

    public static final String PAGE_ORDER_DETAILS_PROGRESS = "/order/progress";//订单详情进度


    /***========================= 我 的 模 块 =======================================***/
    public static final String PAGE_MYARTICLE = "/me/article"; //我的文章

    /**
     * All "/me/" routes, including PAGE_LOGIN, form a single group; adding one here requires a
     * second segment not yet used.
     */
    public static final String PAGE_EDITINFO = "/me/editinfo"; //个人信息

    public static final String PAGE_REALNAMEAUT = "/me/realnameaut"; //实名认证

    public static final String PAGE_MY_TEAM = "/me/team"; //我的团队

    public static final String PAGE_MY_INVITE = "/me/invite"; //我的邀请

    public static final String PAGE_MY_SET = "/me/set"; //设置


    /***=========================== 其 他 模 块 =====================================***/
    public static final String PAGE_ONLINE_TEACH = "/online/teach"; //在线答疑

    public static final String PAGE_ABOUTUS = "/about/us"; //关于我们

    /**
     * The group is taken from the first path segment, so this route forms a group of its own.
     */
    public static final String PAGE_CANCELLATIONL_RESULT = "/cancellationl/result";//注销登录
}
