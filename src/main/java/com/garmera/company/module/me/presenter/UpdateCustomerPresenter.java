/*
 * Sends edits to the user's profile as a POST, turning the screen's display labels into the codes
 * the request carries. postUpdateCustomer fills the parameter map only with fields that hold a
 * usable value, so blank or unrecognised inputs leave that field out. It then shows a loading
 * dialog while the request runs and passes the result or the error message to the bound
 * UpdateCustomerView.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.UpdateCustomerView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class UpdateCustomerPresenter extends BasePresenter<UpdateCustomerView> {

    public void postUpdateCustomer(String headImg,
                                   String nickName,
                                   String sex,
                                   String educationType,
                                   String targetCountry,
                                   String immigrantStatus) {
        // Each field below is added only when present; a call with every value blank still posts
        // whatever ParamUtil.getParam returned.
        ArrayMap map = ParamUtil.getParam();

        if (!StringUtils.isEmpty(headImg)) {
            map.put("headImg", headImg);
        }
        if (!StringUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        // A null sex, or any text other than "男" or "女", sends no sex field.
        if ("男".equals(sex)) {
            map.put("sex", "1");
        } else if ("女".equals(sex)) {
            map.put("sex", "0");
        }
        if (!StringUtils.isEmpty(educationType)) {
            // The education label maps to a code from "1" to "5" in list order, e.g. "高中" becomes
            // "3"; any other non-empty label matches no case and the field is omitted.
            switch (educationType) {
                case "小学":
                    map.put("educationType", "1");
                    break;
                case "初中":
                    map.put("educationType", "2");
                    break;
                case "高中":
                    map.put("educationType", "3");
                    break;
                case "大学":
                    map.put("educationType", "4");
                    break;
                case "研究生":
                    map.put("educationType", "5");
                    break;
            }
        }
        // The placeholder text shown before a country is picked counts as no selection, so it is
        // not sent as a country.
        if (!StringUtils.isEmpty(targetCountry) && !targetCountry.equals("请选择您想去的国家")) {
            map.put("targetCountry", targetCountry);
        }
        if (!StringUtils.isEmpty(immigrantStatus)) {
            // "想移民" sends "0" and "已移民" sends "1"; any other text is dropped, just like an unknown
            // education label.
            switch (immigrantStatus) {
                case "想移民":
                    map.put("immigrantStatus", "0");
                    break;
                case "已移民":
                    map.put("immigrantStatus", "1");
                    break;
            }
        }

        OkGo.<HttpDataResponse<String>>post("https://api.service.example/vest/customer/updateCustomer")
                .params(map)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<String>> response) {
                        viewer.onPostUpdateCustomer(response.body().getData());
                    }

                    @Override
                    public void onStart(Request<HttpDataResponse<String>, ? extends Request> request) {
                        // The base callback's onStart runs before the dialog appears.
                        super.onStart(request);
                        viewer.showLoadingDialog("正在上传个人信息。。。");
                    }

                    @Override
                    public void _onError(BaseException e, String errorMessage) {
                        viewer.onError(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        viewer.cancelLoadingDialog();
                    }
                });
    }

}
