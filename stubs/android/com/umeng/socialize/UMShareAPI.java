/** Stand-in for Umeng share (com.umeng.socialize): installed-app check; results of share activities are ignored. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI
{
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context)
    {
        return INSTANCE;
    }

    /** Whether the platform's app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform)
    {
        try
        {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    public void release()
    {
    }
}
