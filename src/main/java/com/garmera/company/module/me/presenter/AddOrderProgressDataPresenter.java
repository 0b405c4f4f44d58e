/*
 * Sends one order progress entry to the server and passes the reply's data to the attached view.
 * postAddOrderProcess first checks that all four inputs are present. It then adds them to the base
 * parameter map under the server's field names and posts the request asynchronously. The callback
 * routes failures to onError and success to onPostpostAddOrderProcess.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.AddOrderProgressDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class AddOrderProgressDataPresenter extends BasePresenter<AddOrderProgressDataView> {

    public AddOrderProgressDataPresenter() {
    }

    /**
     * 添加订单进度
     */
    public void postAddOrderProcess(String orderId,String dealState,String title,String content) {
        // StringUtils.isEmpty is true for null or zero length, so any missing input ends the call
        // with no request and no callback to the view; a string made only of spaces still passes.
        if(StringUtils.isEmpty(orderId) || StringUtils.isEmpty(dealState) || StringUtils.isEmpty(title)|| StringUtils.isEmpty(content))return;
        ArrayMap<String, String> param = ParamUtil.getParam();
        param.put("customerProductId", orderId);//订单id
        param.put("contractStatus", dealState);//预约状态
        param.put("title", title);//题目
        param.put("content", content);//内容
        PostRequest<HttpDataResponse<String>> request = OkGo.<HttpDataResponse<String>>post("https://app.service.example/vest/mine/saveOrderProcess")
                .params(param);
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }

            @Override
            public void _onSuccess(final Response<HttpDataResponse<String>> response) {
                viewer.onPostpostAddOrderProcess(response.body().getData());
            }
        });
    }
}
