/*
 * Deletes one message by id through an OkGo POST. It reports the server's string data, or the
 * error message, back to the NewCommentDeleteView together with the caller's list position.
 */
package com.garmera.company.module.message.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.message.iview.NewCommentDeleteView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class NewCommentDeletePresenter extends BasePresenter<NewCommentDeleteView> {
    /**
     * position is not sent to the server. The success callback captures it so the view knows which
     * row the result belongs to.
     */
    public void postDelete(String id, int position) {
        ArrayMap<String, String> params = ParamUtil.getParam();
        params.put("id",id);
        PostRequest<HttpDataResponse<String>> request = (PostRequest<HttpDataResponse<String>>) OkGo.<HttpDataResponse<String>>post("https://app.vendor.example/vest/message/deleteMessage")
                .params(params)
                .tag(viewer);
        request.execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
            @Override
            public void _onError(BaseException e, String msg) {
                // A failure reports only the message text, so the view cannot tell from this call
                // which row's delete failed.
                viewer.onError(msg);
            }

            @Override
            public void _onSuccess(Response<HttpDataResponse<String>> response) {
                HttpDataResponse<String> responseBody = response.body();

                viewer.onPostDelete(responseBody.getData(),position);
            }
        });
    }
}
