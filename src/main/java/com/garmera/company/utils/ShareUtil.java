/*
 * Shares a link card with title, text and thumbnail to WeChat through Umeng's ShareAction,
 * reporting the outcome to the listener.
 */
package com.garmera.company.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page link through Umeng share.
 */
public class ShareUtil {

    /**
     * @param title       link title
     * @param description link text
     * @param imageUrl    thumbnail URL; when empty the thumbnail is thumbRes
     * @param thumbRes    fallback thumbnail drawable
     * @param url         page that is shared
     * @param isShowPanel whether to let the user pick the platform on a share board; every screen
     *                    passes false, which shares to WeChat directly
     * @param listener    result callback
     */
    public static void share(Activity activity, String title, String description, String imageUrl, int thumbRes,
                             String url, boolean isShowPanel, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the local drawable
        // thumbRes.
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, thumbRes) : new UMImage(activity, imageUrl));
        // The platform is fixed to WEIXIN whatever isShowPanel says, and the outcome of the share
        // reaches the listener.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share();
    }
}
