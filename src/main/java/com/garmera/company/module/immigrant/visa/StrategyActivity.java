/*
 * Shows a visa application guide as rich text. onCreate builds the title bar from the injected
 * TITLE and calls init, which wires a StrategyDataPresenter with this activity as its viewer,
 * shows the loading state and requests the guide keyed by PROJECT_TYPE, COUNTRY_ID and TYPE. The
 * answer arrives in onGetStrategyData, which renders it into tv_content or shows the error view.
 * RichText's cache directory is set before any rendering, and RichText.clear in onDestroy releases
 * what was bound to this activity.
 */
package com.garmera.company.module.immigrant.visa;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.WalkIntoCountryDetailEntity;
import com.garmera.company.module.immigrant.iview.StrategyDataView;
import com.garmera.company.module.immigrant.presenter.StrategyDataPresenter;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.List;

/**
 * 签证申请攻略
 *
 */
@Route(path = "/project/strategy")
public class StrategyActivity extends BaseActivity implements StrategyDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * These four route parameters are filled from Intent extras by the ARouter injector; each is
     * null when the caller did not pass it.
     */
    @Autowired
    public String TYPE;
    @Autowired
    public String PROJECT_TYPE;
    @Autowired
    public String COUNTRY_ID;
    @Autowired
    public String TITLE;

    /**
     * Created in init; getStrategyData must not run before init has set it.
     */
    private StrategyDataPresenter strategyDataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TITLE must already be injected here, since the title text is taken from it once and not
        // updated later.
        titleManager.showBackView()
                .buildTitleBar(TITLE, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);

        init();
    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry the default handling pops one; otherwise the
        // activity finishes instead of popping the last entry.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity through bind(this) in
        // onGetStrategyData.
        RichText.clear(this);
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light-status-bar flag gives dark icons on the white bar; below that the
        // title bar is only moved down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // The viewer is set before the first request, because the result is delivered back through
        // this activity's onGetStrategyData.
        strategyDataPresenter = new StrategyDataPresenter();
        strategyDataPresenter.setViewer(this);

        // Must run before any RichText.from call in onGetStrategyData.
        RichText.initCacheDir(this);
        // The loading view stays until onGetStrategyData switches to content or error.
        statusRelativeLayout.showLoadingContent();
        getStrategyData();
    }

    @Override
    public void getStrategyData() {
        strategyDataPresenter.getStrategyData(PROJECT_TYPE, COUNTRY_ID, TYPE);
    }

    /**
     * A null entity shows the error view; otherwise the entity content is rendered as rich text into
     * tv_content.
     */
    @Override
    public void onGetStrategyData(WalkIntoCountryDetailEntity entity) {
        if (entity != null) {
            RichText.from(entity.getContent())
                    .bind(this)
                    .showBorder(false)
                    .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT)
                    .clickable(true)
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            // Links inside the guide open in WebViewActivity; returning true tells
                            // RichText the click has been handled here.
                            WebViewActivity.toUrl(url);
                            return true;
                        }
                    })
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            // The preview opens only when isFastClick returns false; position
                            // selects which of imageUrls is shown first, with an indicator and no
                            // download button.
                            if (!CommonUtil.isFastClick()) {
                                ImagePreview
                                        .getInstance()
                                        .setContext(StrategyActivity.this)
                                        .setIndex(position)
                                        .setImageList(imageUrls)
                                        .setShowDownButton(false)
                                        .setShowIndicator(true)
                                        .start();
                            }
                        }
                    }).into(tv_content);
            // Content is shown right after binding starts; images may still be loading into
            // tv_content.
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showErrorContent();
        }
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_strategy;
    }
}
