/*
 * Fetches the customer's message groups. A POST carrying only ParamUtil's base parameters goes out
 * through OkGo, and the parsed data or the error message is handed back to the bound view.
 */
package com.garmera.company.module.message.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.MessageGroupEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.message.iview.MessageGroupDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class MessageGroupDataPresenter extends BasePresenter<MessageGroupDataView> {
    public void getMessageCustomerGroup() {
        // No extra fields are added, so the request carries only ParamUtil's base parameters.
        ArrayMap<String, String> params = ParamUtil.getParam();
        PostRequest<HttpDataResponse<MessageGroupEntity>> request = (PostRequest<HttpDataResponse<MessageGroupEntity>>) OkGo.<HttpDataResponse<MessageGroupEntity>>post("https://app.vendor.example/vest/message/getCustomerMessageGroup")
                .params(params)
                .tag(viewer);
        request.execute(new CustomGsonCallback<HttpDataResponse<MessageGroupEntity>>(viewer) {
            @Override
            public void _onError(BaseException e, String msg) {
                viewer.onError(msg);
            }

            @Override
            public void _onSuccess(Response<HttpDataResponse<MessageGroupEntity>> response) {
                HttpDataResponse<MessageGroupEntity> responseBody = response.body();

                // Only the data part of the wrapped response is handed to the view, as it arrived.
                viewer.onGetMessageCustomerGroup(responseBody.getData());
            }
        });
    }
}
