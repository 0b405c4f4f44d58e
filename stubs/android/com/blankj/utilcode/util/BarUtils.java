/**
 * Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): status bar helpers. setStatusBarColor
 * makes the status bar transparent with the layout drawn behind it and paints a status-bar-high view in the colour.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class BarUtils
{
    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";
    private static final int KEY_OFFSET = -123;

    private BarUtils()
    {
    }

    public static int getStatusBarHeight()
    {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId == 0 ? 0 : resources.getDimensionPixelSize(resourceId);
    }

    /** Adds the status bar height to the view's top margin, once per view. */
    public static void addMarginTopEqualStatusBarHeight(View view)
    {
        Object haveSetOffset = view.getTag(KEY_OFFSET);
        if (haveSetOffset != null && (Boolean) haveSetOffset)
        {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams))
        {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
        view.setTag(KEY_OFFSET, true);
    }

    /**
     * @param isDecor true: the colour view goes into the decor view, false: into the content view
     */
    public static void setStatusBarColor(Activity activity, int color, boolean isDecor)
    {
        // Unlike AndroidUtilCode, which returns early below KitKat and on KitKat only adds
        // FLAG_TRANSLUCENT_STATUS, this stub makes the Lollipop-level window calls, including
        // window.setStatusBarColor, on every API level without checking the version.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);

        ViewGroup parent = isDecor ? (ViewGroup) decorView
                : (ViewGroup) window.findViewById(android.R.id.content);
        View statusBarView = parent.findViewWithTag(TAG_STATUS_BAR);
        if (statusBarView == null)
        {
            statusBarView = new View(activity);
            statusBarView.setTag(TAG_STATUS_BAR);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight());
            lp.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(lp);
            parent.addView(statusBarView);
        }
        statusBarView.setVisibility(View.VISIBLE);
        statusBarView.setBackgroundColor(color);
    }
}
