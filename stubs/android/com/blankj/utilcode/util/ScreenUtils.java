/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): screen size. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils
{
    private ScreenUtils()
    {
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth()
    {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null)
        {
            return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
