/*
 * Turns a failed request's exception into one of the app's BaseException types plus a display
 * message and passes both to the subclass's _onError. Successful responses go straight to
 * _onSuccess. The exceptions come from GsonCallback.convertResponse or from the network layer. The
 * IBaseView given to the constructor supplies the Context for string resources and receives the
 * login redirect.
 */
package com.garmera.company.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.garmera.company.R;
import com.garmera.company.exception.BaseException;
import com.garmera.company.exception.BusinessExceptionMap;
import com.garmera.company.exception.FailureException;
import com.garmera.company.exception.NoLoginException;
import com.garmera.company.exception.ParamException;
import com.garmera.company.exception.RequestException;
import com.garmera.company.exception.SignRepeatException;
import com.garmera.company.exception.SkipException;
import com.garmera.company.exception.SystemException;
import com.garmera.company.exception.UnKnownException;
import com.garmera.company.mvp.IBaseView;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * <p>描述：自定义的封装过的Callback</p>
 * 做两件事<br>
 * 1. 将json字符串转换成实体类对象，泛型中写Bean对象类型<br>
 * 2. 处理所有内部异常，我们只需要调用处处理自己业务的onError<br>
 */
public abstract class CustomGsonCallback<T> extends GsonCallback<T>
{

    /**
     * View shared with subclasses. DefaultGsonCallback uses it for the loading dialog and the
     * error text. Only the NoLoginException branch checks it for null.
     */
    IBaseView mView;

    public CustomGsonCallback(IBaseView mView)
    {
        this.mView = mView;
    }


    @Override
    public void onError(Response<T> response)
    {
        super.onError(response);
        Throwable throwable = response.getException();
        LogUtils.e(throwable.getLocalizedMessage());
        // Branches are tested top to bottom and the first match wins. SocketTimeoutException is
        // itself an IOException, so this test must stay ahead of the IO branch, or a timeout would
        // be reported as a RequestException.
        if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException)
        { //判断超时异常
            // Timeouts are rewrapped as the app's own TimeoutException but show the same
            // no-network text as the IO branch, so only the exception type tells the two cases
            // apart.
            _onError(new com.garmera.company.exception.TimeoutException(ResourceUtils.getString(mView.getContext(), R.string.exception_no_network)),
                    ResourceUtils.getString(mView.getContext(), R.string.exception_no_network));

        } else if (throwable instanceof IOException || throwable instanceof RuntimeException)
        { //判断网络IO异常
            _onError(new RequestException(ResourceUtils.getString(mView.getContext(), R.string.exception_no_network)),
                    ResourceUtils.getString(mView.getContext(), R.string.exception_no_network));

        } else if (throwable instanceof ParamException)
        { //缺少参数异常
            _onError((ParamException) throwable, throwable.getMessage());

        } else if (throwable instanceof FailureException)
        { //内部错误
            _onError((FailureException) throwable, throwable.getMessage());

        } else if (throwable instanceof SkipException)
        { //过期跳转异常
            // SkipException and SystemException replace the server's msg with a fixed resource
            // string, while ParamException and FailureException above pass msg through.
            _onError((SkipException) throwable, ResourceUtils.getString(mView.getContext(), R.string.exception_skip));

        } else if (throwable instanceof SystemException)
        { //系统异常
            _onError((SystemException) throwable, ResourceUtils.getString(mView.getContext(), R.string.exception_system));

        } else if (throwable instanceof NoLoginException)
        { //未登录异常
            // A not-logged-in error never reaches _onError: the view is sent to login and the
            // stored login data is cleared, and the subclass gets no error callback.
            if (mView != null)
            {
                mView.goLogin();
                CommonUtil.clearUserLoginData();
            }

        } else if (throwable instanceof SignRepeatException)
        { //重复签约异常
            // errMessage here is the literal code "1009", the same code GsonCallback turns into
            // SignRepeatException, not a display text.
            _onError((SignRepeatException) throwable, "1009");

        } else if (throwable instanceof BaseException)
        {//如果是我自己定义的异常
            BaseException baseException = ((BaseException) throwable);
            // Looks up display text by the exception's status. TextUtils.isEmpty treats a null or
            // empty lookup alike, and either one falls back to the generic system-error string.
            if (!TextUtils.isEmpty(BusinessExceptionMap.getStringValue(baseException.getStatus())))
            { //匹配是否有异常错误码
                _onError((BaseException) throwable, BusinessExceptionMap.getStringValue(baseException.getStatus()));
            } else
            {
                _onError((BaseException) throwable, ResourceUtils.getString(mView.getContext(), R.string.exception_system));
            }

        } else
        { //其它未定义的异常
            // Anything unmatched above is reported as UnKnownException with the system-error text.
            _onError(new UnKnownException(ResourceUtils.getString(mView.getContext(), R.string.exception_system)),
                    ResourceUtils.getString(mView.getContext(), R.string.exception_system));

        }
    }

    @Override
    public void onSuccess(Response<T> response)
    {

        _onSuccess(response);
    }


    /**
     * @param exception  错误对象类型
     * @param errMessage 网络错误或服务器错误，已转换显示的字符串
     */
    public abstract void _onError(BaseException exception, String errMessage);

    /**
     * @param response 返回 body 中的数据
     */
    public abstract void _onSuccess(Response<T> response);
}
