/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): time helpers. */
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils
{
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils()
    {
    }

    public static long getNowMills()
    {
        return System.currentTimeMillis();
    }

    /** Formats with "yyyy-MM-dd HH:mm:ss" in the default time zone. */
    public static String millis2String(long millis)
    {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }
}
