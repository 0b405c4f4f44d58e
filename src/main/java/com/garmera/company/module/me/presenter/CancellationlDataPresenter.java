/*
 * Asks the server to cancel the user's account and reports the outcome to the attached view.
 * postUserCancellation posts only the parameters that ParamUtil.getParam supplies, with no extra
 * fields. The callback sends failures to onError and the reply's string data to
 * onPostUserCancellation.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.CancellationlDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class CancellationlDataPresenter extends BasePresenter<CancellationlDataView> {

    public CancellationlDataPresenter() {
    }

    /**
     * 注销账号
     */
    public void postUserCancellation() {
        ArrayMap<String, String> param = ParamUtil.getParam();
        PostRequest<HttpDataResponse<String>> request = OkGo.<HttpDataResponse<String>>post("https://app.service.example/vest/mine/doUserCancellation")
                .params(param);
        // Tagging the request with the view object lets OkGo's cancel-by-tag call stop it for that
        // view; the same object is handed to the callback.
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }

            @Override
            public void _onSuccess(final Response<HttpDataResponse<String>> response) {
                viewer.onPostUserCancellation(response.body().getData());
            }
        });
    }
}
