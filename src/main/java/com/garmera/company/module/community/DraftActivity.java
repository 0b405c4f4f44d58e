/*
 * Sets up a white title bar and status bar, then puts a new DraftFragment into the fl_content
 * container the first time the screen is created.
 */
package com.garmera.company.module.community;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.constant.Page;
import com.garmera.company.module.me.DraftFragment;
import com.garmera.company.utils.ResourceUtils;

/**
 * 草稿箱：当前用户保存在本地的故事草稿，列表由 DraftFragment 显示
 */
@Route(path = Page.PAGE_DRAFT)
public class DraftActivity extends BaseActivity {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;

    @Override
    public int generateLayout() {
        return R.layout.activity_draft;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar("草稿箱", R.color.color_262626).buildTitleBarBgColor(R.color.white);
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // On API 23 and up the light flag darkens the status bar icons over the white bar; below
        // that, the title bar is instead moved down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // Uses replace rather than add, so fl_content never holds two draft lists. The commit
            // is queued, so the fragment is not attached yet when onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, DraftFragment.newInstance())
                    .commit();
        }
    }
}
