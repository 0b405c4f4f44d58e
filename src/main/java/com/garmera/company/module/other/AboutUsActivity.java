/*
 * About screen that sets the title bar, makes the status bar white, and writes the app's version
 * name into tv_version with a "V" prefix.
 */
package com.garmera.company.module.other;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.BuildConfig;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.constant.Page;
import com.garmera.company.utils.ResourceUtils;

/**
 * 关于我们
 */
@Route(path = Page.PAGE_ABOUTUS)
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int generateLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar("关于我们", R.color.color_262626).buildTitleBarBgColor(R.color.white);
        // The status bar is painted white first. On API 23 and later, the light-status-bar flag
        // then makes its icons dark so they stay visible; older versions instead move the title
        // bar down by the status bar height.
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // A version name of 1.2.0 appears as V1.2.0.
        tv_version.setText("V" + BuildConfig.VERSION_NAME);
    }
}
