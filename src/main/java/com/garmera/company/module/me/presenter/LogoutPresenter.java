/*
 * Logs the user out on the server and reports back to the attached view. postLogout posts the base
 * parameters from ParamUtil.getParam with nothing added. The reply's string data goes to
 * onPostLogout and any failure to onError.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.LogoutView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class LogoutPresenter extends BasePresenter<LogoutView> {

    public LogoutPresenter() {
    }

    /**
     * 退出登录
     */
    public void postLogout() {
        ArrayMap<String, String> param = ParamUtil.getParam();
        PostRequest<HttpDataResponse<String>> request = OkGo.<HttpDataResponse<String>>post("https://app.service.example/vest/customer/logout")
                .params(param);
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }

            @Override
            public void _onSuccess(final Response<HttpDataResponse<String>> response) {
                // This method changes no local state itself; whatever follows the logout reply
                // happens in the view's onPostLogout handler.
                viewer.onPostLogout(response.body().getData());
            }
        });
    }
}
