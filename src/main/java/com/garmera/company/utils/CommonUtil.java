/*
 * Static helpers for screens: dialling a number, dropping the stored login, a list footer row,
 * double-tap suppression, name validation, video thumbnails and fitting TabLayout tabs to their
 * text. Only isFastClick keeps state, the time of the last accepted tap, and every caller in the
 * process shares it. setTabWidth does its work after layout through post and runs again by itself
 * when a tab text changes.
 */
package com.garmera.company.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtil {

    /**
     * Service number dialled when no number is given.
     */
    public static final String SERVICE_PHONE = "4000000000";

    /**
     * One second in milliseconds, compared with differences of System.currentTimeMillis.
     */
    private static final long FAST_CLICK_INTERVAL = 1000;

    /**
     * Time of the last tap that isFastClick let through; it starts at 0, so the first call passes.
     */
    private static long lastClickTime;

    /**
     * Opens the dialler with the service number.
     */
    public static void callPhone(Context context) {
        callPhone(context, SERVICE_PHONE);
    }

    /**
     * Opens the dialler with the number filled in (the user still confirms the call).
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Forgets the logged-in user: the values LoginActivity stores after a login.
     */
    public static void clearUserLoginData() {
        // The login keys are removed one by one rather than clearing the whole store, so other
        // settings in the same preferences survive; SP_ISLOGIN is set to false instead of being
        // removed.
        SPUtils sp = SPUtils.getInstance();
        sp.remove("SP_TOKEN");
        sp.remove("SP_ID");
        sp.remove("SP_PHONE");
        sp.remove("SP_NICKNAME");
        sp.remove("SP_HEADIMG");
        sp.remove("SP_ISPARTNER");
        sp.put("SP_ISLOGIN", false);
    }

    /**
     * "No more data" row added below the last page of a list.
     */
    public static View getFooterView(Context context, RecyclerView recyclerView) {
        TextView footer = new TextView(context);
        // RecyclerView.LayoutParams because the view becomes a row of the list, full width and as
        // tall as its text.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp2px(context, 15);
        footer.setPadding(0, padding, 0, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.setTextColor(Color.parseColor("#999999"));
        footer.setText("— 没有更多了 —");
        return footer;
    }

    /**
     * @return true when called again within a second of the last call that returned false
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: taps at t, t+600 and t+1200 ms. The second is rejected (600 < 1000) and leaves
        // lastClickTime at t, so the third is accepted (1200 ≥ 1000).
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        // Only an accepted tap restarts the window; rejected taps do not extend it.
        lastClickTime = now;
        return false;
    }

    /**
     * A real name: 2 to 15 Chinese characters, a middle dot allowed between parts (e.g. 阿卜杜·热合曼).
     */
    public static boolean isLegalName(String name) {
        // The regex needs one or more characters of the CJK range, each dot followed by more of
        // them, so "张·" fails. The length check counts the dots too, so the limit of 2 to 15
        // covers the whole string.
        return name != null && name.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$")
                && name.length() >= 2 && name.length() <= 15;
    }

    /**
     * Shows a frame of the video (at frameTimeMicros) in the image view.
     */
    public static void loadVideoScreenshot(Context context, String videoUrl, ImageView imageView, long frameTimeMicros) {
        // frameOf picks the frame at that time in microseconds; OPTION_CLOSEST takes the frame
        // nearest that time rather than the nearest key frame.
        RequestOptions options = RequestOptions.frameOf(frameTimeMicros)
                .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
                .centerCrop();
        Glide.with(context).load(videoUrl).apply(options).into(imageView);
    }

    /**
     * Makes each tab of the layout as wide as its text and puts marginDp (dp) between the tabs,
     * so the indicator is as wide as the text; the margin shrinks where the tabs would not fit
     * in the room the parent gives, and the tabs are fitted again when a text changes.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int marginDp) {
        // Posted so it runs after the current layout pass, when the parent width and the tab views
        // are known.
        tabLayout.post(() -> {
            // The first child of the TabLayout must be the LinearLayout strip holding the tab
            // views; otherwise the tabs are left as they are.
            if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
                return;
            }
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            View parent = (View) tabLayout.getParent();
            ViewGroup.MarginLayoutParams own = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
            // Width left for all tabs: the parent's inner width minus the TabLayout's own side
            // margins.
            int room = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - own.leftMargin - own.rightMargin;
            int textWidth = 0;
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                TextView textView = findTextView(tabStrip.getChildAt(i));
                if (textView != null) {
                    // measure(0, 0) is an UNSPECIFIED measure spec, giving the natural width of
                    // the text whatever the current layout.
                    textView.measure(0, 0);
                    textWidth += textView.getMeasuredWidth();
                    // The tag marks text views that already carry the watcher, so repeated calls,
                    // including those from the watcher itself, add it only once.
                    if (textView.getTag() == null) {
                        textView.setTag(marginDp);
                        textView.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Fits all tabs again, because a changed text changes the total
                                // text width and so the shared margin; marginDp is the one
                                // captured when the watcher was added.
                                setTabWidth(tabLayout, marginDp);
                            }
                        });
                    }
                }
            }
            // Example: room 1000 px, texts 700 px, 4 tabs, 16 dp at density 2 = 32 px gives
            // min(32, 300 / 4 = 75) = 32. With texts of 900 px it gives min(32, 25) = 25, and
            // texts wider than the room give 0. Math.max(1, …) avoids dividing by zero when there
            // are no tabs.
            int margin = Math.min(dp2px(tabLayout.getContext(), marginDp),
                    Math.max(0, (room - textWidth) / Math.max(1, tabStrip.getChildCount())));
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                // Padding is cleared so each tab is exactly as wide as its text, which makes the
                // indicator match the text.
                tabView.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // A weight of 0 with WRAP_CONTENT keeps tabs from being stretched to equal shares
                // of the strip.
                params.weight = 0;
                // Half on each side, so neighbouring tabs are one full margin apart; an odd margin
                // loses one pixel per tab.
                params.leftMargin = margin / 2;
                params.rightMargin = margin / 2;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        });
    }

    /**
     * Depth-first search for the first TextView in the view or its descendants, which is the tab's
     * label; null when there is none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dp at density 2.75 is 41.25 +
        // 0.5 = 41.75, which gives 41.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
