/*
 * Sends the account cancellation as soon as the screen opens and shows the outcome. The status
 * layout shows loading until the presenter replies. Success clears the local login data, swaps the
 * texts and sets isCancelled. An error shows the error view, and tapping its image sends the
 * request again. isCancelled decides where back and the OK text lead: to the main screen after a
 * successful cancellation, otherwise simply closing this screen.
 */
package com.garmera.company.module.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.constant.Page;
import com.garmera.company.module.me.iview.CancellationlDataView;
import com.garmera.company.module.me.presenter.CancellationlDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.sollerix.statusview.StatusRelativeLayout;

/**
 * 注销账号结果：打开即提交注销（用户已在 CancellationlDialog 中确认）
 */
@Route(path = Page.PAGE_CANCELLATIONL_RESULT)
public class CancellationlResultActivity extends BaseActivity implements CancellationlDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Set up in init before the first request, so its callbacks reach onPostUserCancellation and
     * onError.
     */
    private CancellationlDataPresenter cancellationlDataPresenter;

    /**
     * True once the server has cancelled the account; leaving the screen then returns to the
     * main screen instead of the settings.
     */
    private boolean isCancelled = false;

    @Override
    public int generateLayout() {
        return R.layout.activity_cancellationl_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar("注销账号", R.color.color_262626).buildTitleBarBgColor(R.color.white);
        init();
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        cancellationlDataPresenter = new CancellationlDataPresenter();
        cancellationlDataPresenter.setViewer(this);

        // The request goes out right away with no further confirmation on this screen.
        statusRelativeLayout.showLoadingContent();
        postUserCancellation();

        // Retry from the error view: shows loading again and reposts the same cancellation
        // request.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
            statusRelativeLayout.showLoadingContent();
            postUserCancellation();
        });
    }

    @Override
    public void postUserCancellation() {
        cancellationlDataPresenter.postUserCancellation();
    }

    @Override
    public void onPostUserCancellation(String respondKey) {
        // Set before the views change, so any back press from here on takes the main screen path.
        isCancelled = true;
        // The account no longer exists, so the local login data is dropped at once.
        CommonUtil.clearUserLoginData();
        tv.setText("注销成功");
        tv_content.setText("您的账号已注销，账号信息已清除，感谢您的使用");
        tv_ok.setText("确定");
        // The result texts become visible only now; until then the loading view covers them.
        statusRelativeLayout.showContent();
    }

    @Override
    public void onError(String msg) {
        // The base class handles the message first; then the error view replaces loading so the
        // retry image can be tapped.
        super.onError(msg);
        statusRelativeLayout.showErrorContent();
    }

    /**
     * Only tv_ok is acted on, and it takes the same path as the back key.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ok) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a successful cancellation, back only closes this screen.
        if (isCancelled) {
            // Back to the main screen (me tab), dropping the settings screen above it.
            ARouter.getInstance().build(Page.PAGE_MAIN)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(this);
        }
        // finish runs in both cases. After the cancellation it runs after the main screen has been
        // started.
        finish();
    }
}
