/*
 * Watches each layout pass of an activity's content view and sets its height to the part of the
 * window the keyboard leaves visible. assistActivity must run after setContentView, because the
 * constructor reads the first child of android.R.id.content. Nothing keeps the instance except the
 * layout listener it registers. Each pass compares the visible bottom with the one from the last
 * change and sets a height only when it moved.
 */
package com.garmera.company.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the bottom of a full-screen (translucent status bar) activity above the soft keyboard:
 * adjustResize does not work there, so the content height is set to the visible height.
 */
public class SoftHideKeyBoardUtil {

    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Visible bottom seen at the last change; it starts at 0, so the first layout pass applies a
     * height.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            // The root view height is the full window height, used as the height with no keyboard.
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the window is treated as the keyboard, and smaller
            // gaps keep MATCH_PARENT. Example: window 1920 and visible bottom 1100 give a gap of
            // 820 > 480, so the height becomes 1100; a visible bottom of 1800 gives a gap of 120
            // and MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            // The new height takes effect in the next layout pass; that pass sees the same visible
            // bottom, so the check above does not resize again.
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // full screen: the status bar area counts as usable
        return r.bottom;
    }
}
