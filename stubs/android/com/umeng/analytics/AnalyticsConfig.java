/** Stand-in for Umeng analytics (com.umeng.analytics): channel lookup. */
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

public class AnalyticsConfig
{
    /** The channel given to UMConfigure.init, else the manifest meta-data UMENG_CHANNEL, else null. */
    public static String getChannel(Context context)
    {
        if (!TextUtils.isEmpty(UMConfigure.getChannel()))
        {
            return UMConfigure.getChannel();
        }
        try
        {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null)
            {
                Object value = info.metaData.get("UMENG_CHANNEL");
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException ignored)
        {
        }
        return null;
    }
}
