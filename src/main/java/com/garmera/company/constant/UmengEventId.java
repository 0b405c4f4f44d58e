/*
 * Defines analytics event IDs as string constants, grouped by screen section. Each of the fourteen
 * values is identical to its field name, so renaming a field without changing its string leaves
 * the reported ID unchanged.
 */
package com.garmera.company.constant;

/**
 * <p>描述：友盟统计事件 ID</p>
 */
public class UmengEventId
{

    //====================   首   页   ==================
    /**
     * 首页-我要移民
     */
    public static final String sy_hwlx = "sy_hwlx";

    /**
     * 首页-出国留学
     */
    public static final String sy_hwwlx = "sy_hwwlx";

    /**
     * 首页-海外置业
     */
    public static final String sy_hwzy = "sy_hwzy";

    /**
     * 首页-搜索
     */
    public static final String sy_ss = "sy_ss";

    /**
     * 首页-新闻栏
     */
    public static final String sy_b = "sy_b";


    //====================   发   现   ==================

    /**
     * 发现-留学管理
     */
    public static final String fx_lxgl = "fx_lxgl";

    /**
     * 发现-移民管理
     */
    public static final String fx_ymgl = "fx_ymgl";

    /**
     * 发现-置业管理
     */
    public static final String fx_zygl = "fx_zygl";


    //====================   圈   子   ==================

    /**
     * 圈-海文头条
     */
    public static final String qz_hwtt = "qz_hwtt";

    /**
     * 圈-海文故事
     */
    public static final String qz_hwgs = "qz_hwgs";

    //====================   首   页   选   择   ==================

    public static final String sy_hwlx_mg = "sy_hwlx_mg";

    /**
     * This ID and sy_hwlx_mg are the only IDs without a description. Both extend the sy_hwlx
     * prefix, so a prefix filter on "sy_hwlx" also catches them.
     */
    public static final String sy_hwlx_yg = "sy_hwlx_yg";

    //====================   我    的   ==================
    /**
     * 我的-我的评测
     */
    public static final String wd_wdpg = "wd_wdpg";

    /**
     * 我的-邀请好友
     */
    public static final String wd_yqhy = "wd_yqhy";
}
