/*
 * Builds a small fixed-size drop-down menu with report, share and collection entries. Its views
 * are public so the caller can attach click handlers and swap the collection icon. Construction
 * already dims the host Activity's window to 0.8 alpha, and dismissing the popup restores it to 1.
 */
package com.garmera.company.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garmera.company.R;

public class StoryTopMenuPopupwindow extends PopupWindow {
    public LinearLayout ll_report;
    public LinearLayout ll_share;
    public LinearLayout ll_collection;
    public ImageView iv_collection;
    private Context context;

    /**
     * context must be an Activity, since it is cast to one for the dimming.
     */
    public StoryTopMenuPopupwindow(Context context) {
        super(context);
        this.context = context;
        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_story_meun, null);
        ll_collection = view.findViewById(R.id.ll_collection);
        ll_share = view.findViewById(R.id.ll_share);
        ll_report = view.findViewById(R.id.ll_report);
        iv_collection = view.findViewById(R.id.iv_collection);
        setContentView(view);
        initWindow();
    }

    private void initWindow() {
        this.setWidth(SizeUtils.dp2px(72));
        this.setHeight(SizeUtils.dp2px(105));
        // Being focusable and outside-touchable lets a tap outside the 72 by 105 dp window dismiss
        // it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * Sets the whole window's alpha attribute, where 1 is opaque, and adds FLAG_DIM_BEHIND before
     * writing the attributes back.
     */
    public void backgroundAlpha(Activity bgAlpha, float bgAlphaFloat) {
        WindowManager.LayoutParams lp = bgAlpha.getWindow().getAttributes();
        lp.alpha = bgAlphaFloat;
        bgAlpha.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        bgAlpha.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View anchor) {
        // The x offset is the screen width minus 88 dp, measured from the anchor's left edge. On a
        // 1080 px screen at density 3 that is 1080 - 264 = 816 px, so the 216 px wide popup ends
        // 48 px (16 dp) short of the right edge when the anchor starts at x 0.
        showAsDropDown(anchor, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(88), 0);
    }

    public void setCollectionImg(@DrawableRes int redId) {
        iv_collection.setImageResource(redId);
    }
}
