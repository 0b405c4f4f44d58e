/*
 * Fetches the progress of one customer order from the server and hands it to the bound
 * OrderProgressView. getOrderProgressData adds the order ID to the parameter map from ParamUtil,
 * sends a GET request, and routes either the parsed data or the error message back to the view.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.OrderProgessListEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.OrderProgressView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 订单进度条
 */
public class OrderProgressPresenter extends BasePresenter<OrderProgressView> {

    /**
     * 获取订单的进度条初始值
     *
     * @param customerProductId 用户订单ID
     */
    public void getOrderProgressData(String customerProductId) {
        ArrayMap map = ParamUtil.getParam();
        // No check is made on customerProductId, so an empty or null value goes into the map
        // unchanged.
        map.put("customerProductId", customerProductId);

        OkGo.<HttpDataResponse<OrderProgessListEntity>>get("https://api.service.example/vest/mine/getCustomerProcess")
                .params(map)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<OrderProgessListEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<OrderProgessListEntity>> response) {
                        // Only the data field reaches the view; the rest of the HttpDataResponse
                        // envelope is dropped here.
                        viewer.onGetOrderProgressData(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException e, String errorMessage) {
                        // Only the message string reaches the view; the exception itself is not
                        // passed on.
                        viewer.onError(errorMessage);
                    }
                });
    }

}
