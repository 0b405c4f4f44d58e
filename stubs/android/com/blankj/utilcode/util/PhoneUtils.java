/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): phone identity. */
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class PhoneUtils
{
    private PhoneUtils()
    {
    }

    /**
     * The device IMEI; "" when there is no telephony, no READ_PHONE_STATE grant, or the system
     * withholds it (Android 10+ for ordinary apps).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI()
    {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null)
        {
            return "";
        }
        try
        {
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e)
        {
            return "";
        }
    }
}
