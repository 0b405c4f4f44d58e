/*
 * Shared screen base. onCreate registers the activity with ActivityStackManager, inflates the
 * subclass layout, binds views and builds the TitleManager, then lets ARouter fill the route
 * extras. onDestroy closes the loading dialog and unregisters the activity. The IBaseView
 * callbacks show or hide one reused ProgressDialog, turn errors into toasts and navigate to the
 * login page.
 */
package com.garmera.company.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.R;
import com.garmera.company.constant.Page;
import com.garmera.company.exception.BaseException;
import com.garmera.company.mvp.IBaseView;
import com.garmera.company.utils.ToastUtil;

import butterknife.ButterKnife;

/**
 * Base of all activities: sets the layout from {@link #generateLayout()}, binds ButterKnife,
 * injects ARouter extras and provides the title bar, toasts, a loading dialog and the login jump.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * Always this activity, set in onCreate; it is null before onCreate has run.
     */
    protected Context mContext;

    protected TitleManager titleManager;

    private ProgressDialog loadingDialog;

    /**
     * @return the layout resource of the screen
     */
    public abstract int generateLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStackManager.getInstance().addActivity(this);
        // ButterKnife.bind looks up views in the inflated layout, so the content view has to be
        // set first.
        setContentView(generateLayout());
        ButterKnife.bind(this);
        titleManager = new TitleManager(this);
        // Fills the @Autowired fields from the intent extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity's window still exists, so no dialog outlives
        // the screen that showed it.
        cancelLoadingDialog();
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void goLogin() {
        ARouter.getInstance().build(Page.PAGE_LOGIN).navigation(this);
    }

    public void showToastMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Nothing is shown for a finishing activity, since its window may already be going away.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and then reused. Later calls only replace the message, and
        // show is skipped when the dialog is already visible.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty msg falls back to a fixed default text.
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        cancelLoadingDialog();
        // After the mapping, an empty msg shows no toast, but the loading dialog has still been
        // dismissed.
        if (BaseException.SIGN_REPEAT.equals(msg)) { // CustomGsonCallback hands the code of a repeated signing
            msg = getString(R.string.exception_sign_repeat);
        }
        if (!TextUtils.isEmpty(msg)) {
            showToastMessage(msg);
        }
    }
}
