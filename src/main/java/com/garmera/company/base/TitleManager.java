/*
 * Wraps one activity and applies title-bar changes by looking up the bar's views by id on every
 * call. It therefore works with whatever layout the activity has set, provided that layout was set
 * before the call. Each setter checks its view for null and returns this, so a chain runs to the
 * end even on screens without the views. Nothing is cached: the settings live only in the views
 * themselves.
 */
package com.garmera.company.base;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmera.company.R;

/**
 * Drives the title bar of an activity (res/layout/layout_title_bar.xml, included by the activity
 * layouts). Every method returns this manager, so calls can be chained. Screens whose layout has no
 * title bar may still call it: missing views are skipped.
 */
public class TitleManager {

    /**
     * The only state this class keeps; every lookup goes through activity.findViewById on it.
     */
    private final Activity activity;

    public TitleManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the back icon with the default drawable; a tap acts like the back key.
     */
    public TitleManager showBackView() {
        return showBackView(R.drawable.ic_back);
    }

    public TitleManager showBackView(int iconRes) {
        ImageView back = activity.findViewById(R.id.include_title_back_iv);
        if (back != null) {
            back.setImageResource(iconRes);
            back.setVisibility(View.VISIBLE);
            // A tap goes through onBackPressed, so the activity's own back handling applies rather
            // than a plain finish.
            back.setOnClickListener(v -> activity.onBackPressed());
        }
        return this;
    }

    public TitleManager buildTitleBar(int titleRes, int colorRes) {
        // The string resource is resolved here, and the String overload does the rest.
        return buildTitleBar(activity.getString(titleRes), colorRes);
    }

    public TitleManager buildTitleBar(String title, int colorRes) {
        // Text and visibility are set first through the one-argument form, then the colour.
        // colorRes is a colour resource id, resolved through ContextCompat, not a colour value.
        buildTitleBar(title);
        TextView titleView = activity.findViewById(R.id.include_title_tv);
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(activity, colorRes));
        }
        return this;
    }

    public TitleManager buildTitleBar(String title) {
        TextView titleView = activity.findViewById(R.id.include_title_tv);
        if (titleView != null) {
            titleView.setText(title);
            // Setting the text also makes the title visible again, undoing an earlier
            // hideTitleBar.
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleManager buildTitleBarBgColor(int colorRes) {
        View bar = activity.findViewById(R.id.include_title_rl);
        if (bar != null) {
            // Like the text colour, colorRes is resolved as a resource id; passing a raw colour
            // value would not work.
            bar.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
        return this;
    }

    /**
     * Hides the title text only; the back and right views stay as they are.
     */
    public TitleManager hideTitleBar() {
        // INVISIBLE, not GONE, so the title keeps its space in the layout.
        return setTitleVisibility(View.INVISIBLE);
    }

    public TitleManager showTitleBar() {
        return setTitleVisibility(View.VISIBLE);
    }

    private TitleManager setTitleVisibility(int visibility) {
        TextView titleView = activity.findViewById(R.id.include_title_tv);
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Right-most icon (id include_title_right_main_iv). Without a listener the view keeps the click
     * handling it already has (ButterKnife @OnClick bindings of the activity).
     */
    public TitleManager showRightIcon(int iconRes) {
        return showIcon(R.id.include_title_right_main_iv, iconRes, null);
    }

    public TitleManager showRightIcon(int iconRes, View.OnClickListener listener) {
        return showIcon(R.id.include_title_right_main_iv, iconRes, listener);
    }

    /**
     * Icon left of the right-most one (id include_title_right_iv).
     */
    public TitleManager showRightSecondIcon(int iconRes) {
        return showIcon(R.id.include_title_right_iv, iconRes, null);
    }

    public TitleManager showRightSecondIcon(int iconRes, View.OnClickListener listener) {
        return showIcon(R.id.include_title_right_iv, iconRes, listener);
    }

    private TitleManager showIcon(int viewId, int iconRes, View.OnClickListener listener) {
        ImageView icon = activity.findViewById(viewId);
        if (icon != null) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
            // A null listener cannot remove one that was set earlier; it only leaves the view's
            // current listener in place.
            if (listener != null) {
                icon.setOnClickListener(listener);
            }
        }
        return this;
    }

    /**
     * Text at the right end of the bar (id include_title_right_tv).
     */
    public TitleManager showRightText(String text, View.OnClickListener listener) {
        TextView right = activity.findViewById(R.id.include_title_right_tv);
        if (right != null) {
            right.setText(text);
            right.setVisibility(View.VISIBLE);
            // Same rule as for the icons: passing null keeps any existing click handling on the
            // text.
            if (listener != null) {
                right.setOnClickListener(listener);
            }
        }
        return this;
    }

    public TitleManager showRightTextColor(String text, int colorRes, View.OnClickListener listener) {
        // The text, visibility and listener go through showRightText; only the colour is added
        // here, on the same view found again.
        showRightText(text, listener);
        TextView right = activity.findViewById(R.id.include_title_right_tv);
        if (right != null) {
            right.setTextColor(ContextCompat.getColor(activity, colorRes));
        }
        return this;
    }
}
