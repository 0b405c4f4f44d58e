/*
 * Ties a request to the view's loading dialog, shown in onStart and cancelled in onFinish, and
 * reports every error with one system-error text; concrete callbacks still have to supply
 * _onSuccess.
 */
package com.garmera.company.callback;

import com.garmera.company.R;
import com.garmera.company.exception.BaseException;
import com.garmera.company.mvp.IBaseView;
import com.garmera.company.utils.ResourceUtils;
import com.lzy.okgo.request.base.Request;

/**
 * <p>描述：CustomGsonCallback的默认实现，请求时显示加载框，出错时统一提示系统异常</p>
 */
public abstract class DefaultGsonCallback<T> extends CustomGsonCallback<T>
{

    public DefaultGsonCallback(IBaseView view)
    {
        super(view);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request)
    {
        super.onStart(request);
        if (null != mView)
        {
            mView.showLoadingDialog(null);
        }
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        if (null != mView)
        {
            mView.cancelLoadingDialog();
        }
    }

    @Override
    public void _onError(BaseException t, String errMessage)
    {
        if (null != mView)
        {
            // The exception type and errMessage are ignored, so mapped business messages reach the
            // user only if a subclass overrides this method.
            mView.onError(ResourceUtils.getString(mView.getContext(), R.string.exception_system));
        }
    }

}
