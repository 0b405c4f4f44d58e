/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): unit conversion with the system display density. */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils
{
    private SizeUtils()
    {
    }

    public static int dp2px(float dpValue)
    {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
