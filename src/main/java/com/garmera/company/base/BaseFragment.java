/*
 * Fragment counterpart of BaseActivity's IBaseView support. It keeps the attached context, reuses
 * one ProgressDialog built on the host activity, turns errors into toasts and opens the login
 * page. The dialog is dismissed when the fragment's view is destroyed.
 */
package com.garmera.company.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.constant.Page;
import com.garmera.company.mvp.IBaseView;
import com.garmera.company.utils.ToastUtil;

/**
 * Base of all fragments: context, toasts, a loading dialog, error reporting and the login jump.
 * {@link #getContext()} comes from Fragment.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    protected Context mContext;

    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept after detach, so goLogin still has a context when getActivity() returns null.
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void goLogin() {
        // The current host activity is preferred. After detach, the last attached context is used
        // instead; before any attach, both are null.
        Context context = getActivity() != null ? getActivity() : mContext;
        ARouter.getInstance().build(Page.PAGE_LOGIN).navigation(context);
    }

    public void showToastMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Without a live host there is no window for the dialog, so nothing is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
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
        // Unlike BaseActivity, no error code is mapped to a string here: msg is shown exactly as
        // given, and an empty msg shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            showToastMessage(msg);
        }
    }
}
