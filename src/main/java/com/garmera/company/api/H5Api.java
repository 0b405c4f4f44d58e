/*
 * Holds the addresses of the web pages the app opens and the texts it shares, as static constants;
 * each page address is one base path with a file name appended.
 */
package com.garmera.company.api;

public class H5Api {
    /**
     * Every page constant below appends a file name directly to this base, so the trailing slash
     * must stay. URL_REGISTER_AGREEMENT ends in "?id=", so callers must append an id value to it.
     * URL_LOGOIMG is a separate literal outside this base and will not follow changes here.
     */
    private static final String URL_H5 = "https://app.host.example/html/";
    // 海外资讯
    public static final String URL_NEWS = URL_H5 + "news.html";
    // 移民案列
    public static final String URL_IMMIGRANT = URL_H5 + "immigrant.html";
    // 留学案列
    public static final String URL_STUDY = URL_H5 + "studyAbroad.html";
    // 房产直播
    public static final String URL_HOUSE = URL_H5 + "properties.html";
    // 海归传奇
    public static final String URL_STORY = URL_H5 + "story.html";
    // 注册协议
    public static final String URL_REGISTER_AGREEMENT = URL_H5 + "agreement.html?id=";
    // 海外客二维码(H5)
    public static final String URL_QRCODE = URL_H5 + "poster.html";
    // 海外客二维码(邀请注册)
    public static final String URL_INVITA = URL_H5 + "hwt_invitation.html";
    // 海外客S的logo图片
    public static final String URL_LOGOIMG = "https://app.host.example/manage/uploadFile/hwtLogo.png";
    // 分享标题-二维码
    public static final String URL_SHARE_TITLE_QRCODE = "你是牛人，就给自己一个高端的平台，加入我们一起赚大钱！";
    // 分享内容-二维码
    public static final String URL_SHARE_RESUME_QRCODE = "这里有一千多位业务员，为平台提供客户，邀请下家成为业务员，拿高额提成，坐享高额佣金！";
    /**
     * Plain share text, not an address, despite the URL_ prefix.
     */
    public static final String URL_SHARE_RESUME_APP = "更多精彩内容尽在海外通app";


}
