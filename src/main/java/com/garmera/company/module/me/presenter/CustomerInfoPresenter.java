/*
 * Fetches the customer's profile and delivers it to the attached view as a CustomerEntity.
 * postGetCustomerInfo posts the base parameters from ParamUtil.getParam, and the callback parses
 * the reply into HttpDataResponse<CustomerEntity>. The unwrapped data goes to
 * onPostGetCustomerInfo, while errors go to onError with their message.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CustomerEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.CustomerInfoView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class CustomerInfoPresenter extends BasePresenter<CustomerInfoView> {

    public CustomerInfoPresenter() {
    }

    /**
     * 获取个人资料
     */
    public void postGetCustomerInfo() {
        ArrayMap<String, String> param = ParamUtil.getParam();
        PostRequest<HttpDataResponse<CustomerEntity>> request = OkGo.<HttpDataResponse<CustomerEntity>>post("https://app.service.example/vest/customer/getCustomerInfo")
                .params(param);
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<CustomerEntity>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }

            @Override
            public void _onSuccess(final Response<HttpDataResponse<CustomerEntity>> response) {
                // getData unwraps the payload, so the view receives only the CustomerEntity and
                // not the HttpDataResponse wrapper around it.
                viewer.onPostGetCustomerInfo(response.body().getData());
            }
        });
    }
}
