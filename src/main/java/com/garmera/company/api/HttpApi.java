/*
 * Holds the server endpoint addresses the app calls, as public static final strings grouped by
 * feature, such as login, uploads, orders, the content sections, the personal centre, assessments
 * and messages. Each one is the single base URL joined to a relative path. The joins use only
 * constants, so Java treats each result as a compile-time constant and copies it into the classes
 * that use it; after changing a path or the base, those classes must be recompiled too. Favourite
 * lists and the user's own records mostly sit under the mine/ prefix, while the matching collect,
 * praise and comment actions sit under each feature's own prefix. Several features reuse the same
 * final path, such as dealCommentListPage or collect, under different prefixes. Only addresses are
 * defined here; request method and parameters are not.
 */
package com.garmera.company.api;

/**
 * 接口
 */

public class HttpApi {

    /**
     * Every relative path below lacks a leading slash, so this trailing slash is what separates
     * the base from the path. Dropping it would turn "vest/version/getAppVersion" into
     * "vestversion/getAppVersion" for every endpoint. This base is separate from the web-page base
     * used for the H5 pages and shares no constant with it.
     */
    private static final String URL = "https://app.host.example/vest/";
    /**
     * Version-check endpoint; the join yields the base followed by "version/getAppVersion". The
     * string is fixed when the class is compiled, so switching servers at runtime means changing
     * how callers build requests, not this field.
     */
    public static final String URL_CHECK_UPDATE = URL + "version/getAppVersion";      // 版本检测

    /********************* 公共类 - 登录相关******************************************/
    //登录并注册
    public static final String URL_LOGIN = URL + "customer/doRegistryOrLogin";
    //获取验证码
    public static final String URL_VERIFYCODE = URL + "customer/getVerifyCode";
    //退出登录
    public static final String URL_LOGOUT = URL + "customer/logout";
    //完善资料
    public static final String URL_UPDATECUSTOMER = URL + "customer/updateCustomer";



    /********************* 公共类 - 图片上传 ******************************************/
    //单图上传
    public static final String URL_UPLOAD_SINGLE = URL+"file/upload";
    //多图上传
    public static final String URL_UPLOAD_MORE = URL+"file/uploadMore";


    /********************* 公共类 - 用户报备******************************************/
    public static final String URL_REPORT = URL+"tipOffs/addReport";      // 用户报备

    /********************* 搜索相关 ******************************************/
    public static final String URL_SEARCH = URL+"homePage/getHomeSearchInfo";      // 首页热搜


    /********************* 主页相关 ******************************************/
    //首页banner推荐
    public static final String URL_MAIN_BANNER = URL + "homePage/getBannerList";
    //首页超级房源推荐
    public static final String URL_MAIN_ADHOUSESOURCE = URL + "homePage/getSuperProperties";
    //首页百问百答列表
    public static final String URL_MAIN_HUNDREDANSWERSLIST = URL + "homePage/getAnswerList";
    //首页推荐学校
    public static final String URL_MAIN_PUSHSCHOOL = URL + "homePage/getStudyAbroadByHomePage";

    /*********************订单相关******************************************/
    // 下订单
    public static final String URL_SIGN_PROJECT = URL + "signProduct/doSignProduct";
    // 查看我的订单
    public static final String URL_MYORDER_LIST = URL + "mine/getMyProductOrder";

    // 查看订单进度
    public static final String URL_ORDER_PROGRESS = URL + "mine/getCustomerProcess";

    //平台订单-获取
    public static final String URL_PARTNER_MYORDER_LIST = URL + "mine/getExtensionOrder";
    //平台订单-补充进度
    public static final String URL_ORDER_ADDPROGRESS = URL + "mine/saveOrderProcess";


    /********************* 百问百答******************************************/
    //百问百答列表
    public static final String URL_HUNDREDANSWERS_LIST = URL + "answer/getAnswerListByPage";
    //百问百答详情
    public static final String URL_HUNDREDANSWERS_DETAIL = URL + "answer/getAnswerDetail";


    /******************** 移民案例 start *********************************/
    //移民国家
    public static final String URL_COUNTRIES_IMMIGRANT = URL + "homePage/getImmigrantCountries";
    //移民列表
    public static final String URL_LIST_IMMIGRANT = URL + "homePage/getImmigrantList";
    //移民详情
    public static final String URL_DETAIL_IMMIGRANT = URL + "immigrant/getImmigrantDetail";
    // 移民收藏
    public static final String URL_COLLECT_IMMIGRANT = URL + "immigrant/collect";
    // 移民收藏列表
    public static final String URL_COLLECT_LIST_IMMIGRANT = URL + "mine/getMineImmigrantCollect";

    // 移民攻略-国家
    public static final String URL_STRATEGY_COUNTRY_IMMIGRANT = URL + "strategy/getImmigrantStrategyCountry";


    /******************** 移民案例 end *********************************/

    /******************** 留学案例 start *********************************/
    //留学国家
    public static final String URL_COUNTRIES_STUDY = URL + "homePage/getStudyAbroadCountries";
    //留学列表
    public static final String URL_LIST_STUDY = URL + "homePage/getStudyAbroadList";
    //留学详情
    public static final String URL_DETAIL_STUDY = URL + "study/getStudyDetail";
    //留学收藏
    public static final String URL_COLLECT_STUDY = URL + "study/collect";
    // 留学收藏列表
    public static final String URL_COLLECT_LIST_STUDY = URL + "mine/getMineStudyCollect";

    //留学攻略
    public static final String URL_STRATEGY_STUDY = URL + "nation/getCountryStudyStrategy";
    // 留学攻略-国家
    public static final String URL_STRATEGY_COUNTRY_STUDY = URL + "strategy/getStudyStrategyCountry";
    // 留学条件查询
    public static final String URL_STUDY_CONDITION = URL + "study/getStudyQueryList";
    // 留学费用详情
    public static final String URL_STUDY_FEE_DETAIL = URL + "study/getProductServiceDetailList";
    //专业详情
    public static final String URL_MAJOR_CONDITION = URL + "study/getStudyMajorByStudyId";
    // 院校专业接口
    public static final String URL_LIST_MAJOR = URL + "study/getSchoolMajorInfoList";


    /******************** 留学案例 end *********************************/

    /******************** 签证案例 start *********************************/
    //签证国家
    public static final String URL_COUNTRIES_VISA = URL + "homePage/getVisaCountries";
    //签证列表
    public static final String URL_LIST_VISA = URL + "homePage/getVisaList";
    //签证详情
    public static final String URL_DETAIL_VISA = URL + "passport/getVisaDetail";
    //签证收藏
    public static final String URL_COLLECT_VISA = URL + "passport/collect";
    // 签证收藏列表
    public static final String URL_COLLECT_LIST_VISA = URL + "mine/getMineVisaCollect";

    //签证攻略
    public static final String URL_STRATEGY_VISA = URL + "nation/getCountryVisaExplain";

    /******************** 签证案例 end *********************************/

    /******************** 旅行、游学案例 start *********************************/
    //旅游游学国家
    public static final String URL_TOUR_COUNTRY = URL + "tour/getStudyTourCountries";
    // 游学与旅游国家列表
    public static final String URL_TOURANDSTUDY_COUNTRY = URL + "homePage/getStudyAndTourCountryList";
    //旅游游学列表
    public static final String URL_LIST_TOUR = URL + "tour/getTourList";
    //旅游游学详情
    public static final String URL_TOUR_DETAIL = URL + "tour/getStudyTourDetail";
    //旅游游学条件查询接口
    public static final String URL_TOUR_CONDITION = URL + "tour/getTourConditionalQueryList";
    //旅游游学收藏
    public static final String URL_TOUR_COLLECT = URL + "tour/collect";
    // 旅游游学收藏列表
    public static final String URL_COLLECT_LIST_TOUR = URL + "mine/getMineStudyTourCollect";
    // 旅游游学攻略-国家
    public static final String URL_STRATEGY_COUNTRY_TOUR = URL + "strategy/getTourStrategyCountry";

    /******************** 旅行、游学案例 end *********************************/

    /******************** 房产投资案例 start *********************************/
    //房产国家
    public static final String URL_COUNTRIES_HOUSE = URL + "homePage/getPropertiesCountries";
    //房产列表
    public static final String URL_LIST_HOUSE = URL + "homePage/getPropertiesList";
    //房产详情
    public static final String URL_DETAIL_HOUSE = URL + "properties/getPropertyDetail";
    // 房产收藏
    public static final String URL_COLLECT_HOUSE = URL + "properties/collect";
    // 房产收藏列表
    public static final String URL_COLLECT_LIST_HOUSE = URL + "mine/getMinePropertyCollect";
    // 房产攻略-国家
    public static final String URL_STRATEGY_COUNTRY_HOUSE = URL + "strategy/getPropertyStrategyCountry";

    /******************** 房产投资案例 end *********************************/


    /******************** 海外资讯 start *********************************/
    // 资讯列表
    public static final String URL_NEWS_LIST = URL + "news/getNewsPageList";
    // 资讯详情
    public static final String URL_NEWS_DETAIL = URL + "news/getNewsDetail";
    // 资讯评论
    public static final String URL_COMMENT_NEWS = URL + "news/commentNews";
    // 点赞、取消点赞
    public static final String URL_NEWS_PRAISE = URL + "news/praiseNews";
    // 评论列表
    public static final String URL_NEWS_COMMENT_LIST = URL + "news/dealCommentListPage";
    // 评论点赞
    public static final String URL_PRAISE_COMMENT_NEWS = URL + "news/praiseNewsComment";
    // 海外资讯收藏
    public static final String URL_COLLECT_NEWS = URL + "news/collect";
    // 海外资讯收藏列表
    public static final String URL_COLLECT_LIST_NEWS = URL + "mine/getMineNewsCollect";

    /******************** 海外资讯 end *********************************/

    /******************** 海外传奇 start *********************************/
    //海外传奇列表
    public static final String URL_STORY_LIST = URL + "plot/getStoryList";
    // 海外传奇详情
    public static final String URL_STORY_DETAIL = URL + "plot/getStoryDetail";
    // 海外传奇点赞/取消点赞
    public static final String URL_STORY_PRAISE = URL + "plot/praiseStory";
    // 海外传奇评论
    public static final String URL_COMMENT_STORY = URL + "plot/commentStory";
    // 海外传奇评论点赞
    public static final String URL_PRAISE_COMMENT_STORY = URL + "plot/praiseStoryComment";
    // 海外传奇-评论列表
    public static final String URL_STORY_COMMENT_LIST = URL + "plot/dealCommentListPage";
    // 发布海外传奇
    public static final String URL_STORY_PUBLISH = URL + "plot/releaseStory";
    // 海外传奇收藏
    public static final String URL_COLLECT_STORY = URL + "plot/collect";
    // 海外传奇收藏列表
    public static final String URL_COLLECT_LIST_STORY = URL + "mine/getMineStoryCollect";
    // 海外传奇-投稿-审核中
    public static final String URL_MYSTORY_LIST_REVIEW = URL + "mine/getMineStoryListIng";
    // 海外传奇-投稿-已发布
    public static final String URL_MYSTORY_LIST_PUBLISHED = URL + "mine/getMineStoryListAllow";
    // 海外传奇-投稿-被拒绝
    public static final String URL_MYSTORY_LIST_NOTPASS = URL + "mine/getMineStoryListDeny";

    /******************** 海外传奇 end *********************************/


    /******************** 个人中心start *********************************/
    //邀请好友
    public static final String URL_MYINVITE = URL + "mine/getMineGoodFriend";
    //我的出海团队
    public static final String URL_MYTEAM = URL + "mine/getMineTeam";
    //获取客户信息
    public static final String URL_GETCUSTOMERINFO = URL + "customer/getCustomerInfo";
    //注销帐号接口
    public static final String URL_USER_CANCELLATIONL = URL + "mine/doUserCancellation";
    //激活申请
    public static final String URL_ACTIVATION_APP = URL + "activation/addActivationRecord";


    /******************** 个人中心 end *********************************/

    /******************** 海外攻略 start *********************************/
    //得到海外攻略国家列表
    public static final String URL_WALKINTO_COUNTRY_MEUN = URL + "nation/getCountryInto";
    //得到攻略详情
    public static final String URL_WALKINTO_COUNTRY_DETAIL = URL + "nation/getCountryIntoDetail";
    /******************** 海外攻略 end *********************************/

    /******************** 海外指南start *********************************/
    // 海外指南列表
    public static final String URL_ABROAD_GUIDE_LIST = URL + "guide/getIntelligenceList";
    // 海外指南详情
    public static final String URL_ABROAD_GUIDE_DETAIL = URL + "guide/getIntelligenceDetail";
    // 海外指南收藏
    public static final String URL_COLLECT_ABROAD_GUIDE = URL + "guide/collect";
    // 海外指南收藏列表
    public static final String URL_COLLECT_LIST_ABROAD_GUIDE = URL + "mine/getMineInformationCollect";
    // 海外指南点赞
    public static final String URL_ABROAD_GUIDE_PRAISE = URL + "guide/praiseIntelligence";
    // 海外指南评论
    public static final String URL_COMMENT_ABROAD_GUIDE = URL + "guide/commentIntelligence";
    // 海外指南评论列表
    public static final String URL_ABROAD_GUIDE_COMMENT_LIST = URL + "guide/dealCommentListPage";
    // 海外指南评论点赞
    public static final String URL_PRAISE_COMMENT_ABROAD_GUIDE = URL + "guide/praiseIntelligenceComment";
    /******************** 海外指南 end *********************************/

    /******************** 海外通百科 start *********************************/
    // 获取海外通 - 百科
    public static final String URL_COUNTRIES_ALL = URL + "nation/getCountryList";

    /******************** 海外通百科 end *********************************/

    /******************** 在线教学start *********************************/
    // 在线教程详情
    public static final String URL_ONLINE_TEACH_DETAIL = URL + "course/getCourseDetail";
    // 在线教程收藏
    public static final String URL_ONLINE_TEACH_COLLECT = URL + "course/collect";
    // 在线教程收藏列表
    public static final String URL_COLLECT_LIST_ONLINETEACH = URL + "mine/getMineCourseCollect";

    /******************** 在线教程 end *********************************/

    /******************** 攻略start *********************************/
    // 攻略列表
    public static final String URL_STRATEGY_LIST = URL + "strategy/getStrategyArticleList";
    // 攻略分类
    public static final String URL_STRATEGY_MENU = URL + "strategy/getStrategyTitleList";
    //攻略详情
    public static final String URL_STRATEGY_DETAIL = URL + "strategy/getStrategyArticleDetail";
    // 攻略点赞
    public static final String URL_STRATEGY_PRAISE = URL + "strategy/praiseStrategyArticle";
    // 攻略评论列表
    public static final String URL_STRATEGY_COMMENT_LIST = URL + "strategy/getStrategyArticleCommentListPage";
    // 评论点赞
    public static final String URL_STRATEGY_COMMENT_PRAISE = URL + "strategy/praiseStrategyArticleComment";
    // 评论攻略
    public static final String URL_STRATEGY_COMMENT = URL + "strategy/commentStrategyArticle";
    // 攻略收藏
    public static final String URL_STRATEGY_COLLECT = URL + "strategy/collect";
    // 攻略收藏列表
    public static final String URL_COLLECT_LIST_STRATEGY = URL + "mine/getMineStrategyArticleCollect";

    /******************** 攻略 end *********************************/

    /******************** 测评start *********************************/
    //获取测评是喜欢国家
    public static final String URL_ASSESSMENT_LIKECOUNTRY = URL + "appraise/getImmigrantCountries";
    //发布测评得到结果
    public static final String URL_ASSESSMENT_PUBLISHTHENGETRESULT = URL + "appraise/getResult";
    // 获取移民/留学问题
    public static final String URL_ASSESSMENT_SPECIESLIST = URL + "appraise/getSpeciesList";
    // 获取留学问题
    public static final String URL_ASSESSMENT_STUDYSPECIESLIST = URL + "appraise/getStudySpecies";
    // 提交留学测评信息
    public static final String URL_ASSESSMENT_PUBLISHTSTUDYINFO = URL + "appraise/submitStudyInfo";
    // 是否测评过
    public static final String URL_ASSESSMENT_ISHAVE = URL + "appraise/ifAssessRecord";
    // 获取我的测评结果
    public static final String URL_ASSESSMENT_GETRESULT = URL + "appraise/getMyImmigrantResult";

    /******************** 测评 end *********************************/

    /******************** 消息相关start *********************************/
    // 获取消息 类型/最后一条/时间
    public static final String URL_MESSAGE_GROUP = URL + "message/getCustomerMessageGroup";
    // 获取消息列表
    public static final String URL_MESSAGE_LIST = URL + "message/getCustomerMessage";
    // 获取未读消息个数
    public static final String URL_MESSAGE_GETUNREAD = URL + "message/getUnreadMessageNumber";
    // 获取消息详情
    public static final String URL_MESSAGE_DETAIL = URL + "message/getCustomerMessageDetail";
    // 删除消息
    public static final String URL_MESSAGE_DELETE = URL + "message/deleteMessage";

    /******************** 消息相关end *********************************/

}
