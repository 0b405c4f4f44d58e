/**
 * Stand-in for Umeng share (com.umeng.socialize): collects what to share; share() sends nothing anywhere and
 * reports onStart then onResult to the listener on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction
{
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity)
    {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform)
    {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web)
    {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image)
    {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener)
    {
        this.listener = listener;
        return this;
    }

    public void share()
    {
        final UMShareListener target = listener;
        final SHARE_MEDIA media = platform;
        // With no callback set nothing happens at all, whereas Umeng's share still opens the
        // platform without a listener.
        if (target == null)
        {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                target.onStart(media);
                target.onResult(media);
            }
        });
    }
}
