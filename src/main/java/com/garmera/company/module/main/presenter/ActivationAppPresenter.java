/*
 * Posts an activation record for this install to the server and routes the outcome to the attached
 * view. Errors go to onError with their message. Success passes the response's data string to
 * onPostActivationApp. The request is tagged with the view, which lets OkGo cancel it by that tag.
 */
package com.garmera.company.module.main.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.main.iview.ActivationAppView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 激活申请
 */
public class ActivationAppPresenter extends BasePresenter<ActivationAppView> {

    /**
     * phoneSign is the IMEI, or "" when the phone permission was denied; it is always sent.
     */
    public void postActivationApp(String channel, String phoneSign){
        // Starts from the common parameters that ParamUtil supplies. Null values become empty
        // strings, so both keys are sent on every call.
        ArrayMap<String, String> map = ParamUtil.getParam();
        map.put("channel", channel == null ? "" : channel);
        map.put("phoneSign", phoneSign == null ? "" : phoneSign);
        OkGo.<HttpDataResponse<String>>post("https://app.example/vest/activation/addActivationRecord")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<String>> response) {
                        // The data string is forwarded without any check, so whatever the server
                        // put there reaches the view as is.
                        viewer.onPostActivationApp(response.body().getData());
                    }
                });
    }
}
