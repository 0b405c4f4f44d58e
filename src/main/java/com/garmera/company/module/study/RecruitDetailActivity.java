/*
 * Shows a text page behind the /tour/recruit route. TITLE becomes the title bar text, and RichText
 * renders CONTENT into tv_content. onCreate reads TITLE while it builds the title bar, so the
 * injected fields must already be set by then. RichText state bound to this activity is released
 * in onDestroy.
 */
package com.garmera.company.module.study;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.utils.ResourceUtils;
import com.zzhoujay.richtext.RichText;

/**
 * 招生简章: shows the TITLE extra in the title bar and the CONTENT extra as rich text.
 */
@Route(path = "/tour/recruit")
public class RecruitDetailActivity extends BaseActivity {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Autowired
    public String TITLE;
    @Autowired
    public String CONTENT;

    @Override
    public int generateLayout() {
        return R.layout.activity_recruit_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView()
                .buildTitleBar(TITLE, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry or none, the activity finishes instead of popping, so the last
        // entry is never removed on its own.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText bound to this activity through bind(this) in init.
        RichText.clear(this);
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the status bar icons turn dark so they show on the white bar. On older
        // versions the title bar is moved down by the status bar height instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // Gives RichText its cache location before the from(...) call below starts rendering.
        RichText.initCacheDir(this);
        // A null CONTENT is rendered as an empty string rather than passed through.
        RichText.from(CONTENT == null ? "" : CONTENT)
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_content);
    }
}
