/*
 * Gathers string constants used elsewhere as keys, event names, values and screen titles, plus two
 * mutable static fields that act as process-wide shared state. Most constants hold their own name
 * as the value, and code matches on that string, not on the field name. The exceptions are
 * LAST_ENTER_CODE, the two language codes and the three titles.
 */
package com.garmera.company.constant;

/**
 * <p>描述：    常量池 <p>
 */

public class Constants
{

    public static final String SP_UUID = "SP_UUID";

    public static final String H5_URL = "H5_URL";

    public static final String H5_DIRECT_FINISH = "H5_DIRECT_FINISH"; //是否不跳转到H5的详情

    public static final String EDITMEINFO_REALNAME = "EDITMEINFO_REALNAME";

    public static final String EDITMEINFO_CARDNUM = "EDITMEINFO_CARDNUM";

    public static final String EVENT_TOCOMMUNITY = "EVENT_TOCOMMUNITY";

    public static final String SP_ISAGREE = "SP_ISAGREE";

    public static final String SP_ISLOGIN = "SP_ISLOGIN";

    public static final String SP_ISPARTNER = "SP_ISPARTNER";

    public static final String SP_ID = "SP_ID";

    public static final String SP_TOKEN = "SP_TOKEN";

    public static final String SP_PHONE = "SP_PHONE";

    public static final String SP_HEADIMG = "SP_HEADIMG";

    public static final String SP_NICKNAME = "SP_NICKNAME";

    public static final String SP_APP_ACTIVATION = "SP_APP_ACTIVATION"; // App 激活事件

    /**
     * Unlike most keys here, the value is camelCase and differs from the field name, so a
     * comparison against the text "LAST_ENTER_CODE" would not match it.
     */
    public static final String LAST_ENTER_CODE = "lastEnterCode"; //上次输入的邀请码

    public static final String YOUMENG_TOKEN = "YOUMENG_TOKEN";  // 友盟消息推送 ID

    public static final String EVENT_TOMORENEWS = "EVENT_TOMORENEWS";//去一探究竟

    public static final String VALUE_ASSETS = "VALUE_ASSETS";

    public static final String VALUE_AGE = "VALUE_AGE";

    public static final String VALUE_IMMIGRANTRESON = "VALUE_IMMIGRANTRESON";

    public static final String VALUE_LIKECOUNTRY = "VALUE_LIKECOUNTRY";

    public static final String VALUE_JOBTYPE = "VALUE_JOBTYPE";

    public static final String VALUE_YASILEVEL = "VALUE_YASILEVEL";

    //语言
    public static final String SP_LANGUAGE = "SP_LANGUAGE";
    /**
     * These are short codes rather than self-named keys, so string comparisons against them must
     * use "EN" and "CH" exactly.
     */
    public static final String LANGUAGE_ENGLISH = "EN"; //英语
    public static final String LANGUAGE_CHINA = "CH"; //简体中文

    public static final String SP_SEARCH_HISTORY = "SP_SEARCH_HISTORY";

    /**
     * Titles are hardcoded Chinese text in final fields, not string resources, so they stay the
     * same whatever language code is selected.
     */
    public static final String TITLE_NEWS = "海外头条"; //新闻界面标题

    public static final String TITLE_STORY = "海外故事"; //新闻界面标题

    public static final String TITLE_ABROAD_GUIDE = "出国指南"; //出国指南详情界面的标题

    /**
     * Not final: one value shared by every reader in the process. It starts empty and is lost on
     * restart, and whatever one search sets stays visible to the next reader until it is
     * reassigned.
     */
    public static String educationType = ""; //搜索学校的学历类型

    /**
     * A process-wide flag of the same kind, false until some code sets it, with no automatic
     * reset.
     */
    public static boolean isToNewsMore = false;

    /**
     * Every BUSINESS_TYPE_* value below begins with this value, so a startsWith check on
     * "BUSINESS_TYPE" matches all of them as well as this key.
     */
    public static final String BUSINESS_TYPE = "BUSINESS_TYPE";

    public static final String BUSINESS_TYPE_MYALLORDER = "BUSINESS_TYPE_MYALLORDER";//个人中心-我的全部订单

    public static final String BUSINESS_TYPE_MYCOLLECTION = "BUSINESS_TYPE_MYCOLLECTION";//个人中心-我的收藏

    public static final String BUSINESS_TYPE_MYARTICLE = "BUSINESS_TYPE_MYARTICLE";//个人中心-我的文章

    public static final String BUSINESS_TYPE_ABROAD_GUIDE = "BUSINESS_TYPE_ABROAD_GUIDE";//海文-出国指南

    public static final String BUSINESS_TYPE_IMMIGRANT_STORY = "BUSINESS_TYPE_IMMIGRANT_STORY";//海文-移民故事

    public static final String BUSINESS_TYPE_IMMIGRANT = "BUSINESS_TYPE_IMMIGRANT";//国家移民项目

    public static final String BUSINESS_TYPE_HOUSE = "BUSINESS_TYPE_HOUSE";//国家置业项目

    public static final String BUSINESS_TYPE_STUDY = "BUSINESS_TYPE_STUDY";//留学项目

    public static final String BUSINESS_TYPE_TOUR = "BUSINESS_TYPE_TOUR";//旅行项目

    public static final String BUSINESS_TYPE_VISA = "BUSINESS_TYPE_VISA";//签证

    public static final String BUSINESS_TYPE_ALLCOUNTRY = "BUSINESS_TYPE_ALLCOUNTRY";//签证 - 列表搜索

    public static final String BUSINESS_TYPE_TEST_IMMIGRANT = "BUSINESS_TYPE_TEST_IMMIGRANT";

    public static final String BUSINESS_TYPE_TEST_STUDY = "BUSINESS_TYPE_TEST_STUDY";

    public static final String BUSINESS_TYPE_STRATEGY_IMMIGRANT = "BUSINESS_TYPE_STRATEGY_IMMIGRANT";//获客工具 - 策略库 - 移民

    public static final String BUSINESS_TYPE_STRATEGY_HOUSE = "BUSINESS_TYPE_STRATEGY_HOUSE";//获客工具 - 策略库 - 置业

    public static final String BUSINESS_TYPE_STRATEGY_STUDY = "BUSINESS_TYPE_STRATEGY_STUDY";//获客工具 - 策略库 - 留学

    public static final String BUSINESS_TYPE_STRATEGY_TOUR = "BUSINESS_TYPE_STRATEGY_TOUR";//获客工具 - 策略库 - 旅游

    public static final String BUSINESS_TYPE_NEWCOMMENT = "BUSINESS_TYPE_NEWCOMMENT";//消息列表 - 最新评论

    public static final String BUSINESS_TYPE_NOTICE = "BUSINESS_TYPE_NOTICE";//消息列表 - 系统通知

    public static final String BUSINESS_TYPE_NEWS = "BUSINESS_TYPE_NEWS";//消息列表 - 海外头条

    public static final String BUSINESS_TYPE_STRATEGY = "BUSINESS_TYPE_STRATEGY";//获客工具 - 策略库首页

    public static final String BUSINESS_TYPE_ONLINETEACH = "BUSINESS_TYPE_ONLINETEACH";//在线答疑 - 列表

    public static final String BUSINESS_TYPE_ORDERPROGRESS = "BUSINESS_TYPE_ORDERPROGRESS";//个人中心我的订单-订单跟进详情

    public static final String BUSINESS_TYPE_TUIGUANGORDER = "BUSINESS_TYPE_TUIGUANGORDER";//推广订单

    /**
     * PRODUCTID and PRODUCT_TYPEID below differ only by the TYPE part, so using one for the other
     * names a different key.
     */
    public static final String SIGNING_SOURCEID = "SIGNING_SOURCEID";//（添加订单跟进）搜索订单-签约源id

    public static final String SIGNING_TYPEID = "SIGNING_TYPEID";//（添加订单跟进）搜索订单-签约类型id

    public static final String PRODUCTID = "PRODUCTID";//（跳转查找订单）搜索订单-产品id

    public static final String CUSTOMER_PRODUCTID = "CUSTOMER_PRODUCTID";//（签约第二步选中产品id）

    public static final String PRODUCT_TYPEID = "PRODUCT_TYPEID";//（添加订单跟进）搜索订单-根据产品类型id

    /**
     * The ASSMENT_ID spelling is the same in the name and the value, and any matching string
     * elsewhere must use it too.
     */
    public static final String ASSMENT_ID = "ASSMENT_ID";//测评结果：国外学习测评

}
