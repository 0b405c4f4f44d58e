/*
 * Sends the phone-verification login requests and hands their results back to a VerifyCodeView.
 * getVerifyCode issues a GET for a code, and each postLogin overload issues a POST to one shared
 * registry-or-login endpoint with a different set of fields. Every request starts from the common
 * map returned by ParamUtil.getParam(), is tagged with the viewer, and answers through a
 * CustomGsonCallback. Its error branch passes only the message to viewer.onError, and its success
 * branch passes the unwrapped data on. The viewer inherited from BasePresenter must be set before
 * any call, since the callbacks call methods on it.
 */
package com.garmera.company.module.login.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CustomerEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.login.iview.VerifyCodeView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeView> {

    public VerifyCodePresenter() {
    }

    /**
     * Requests a code for the given phone; on success the string payload of the response envelope
     * goes to onGetVerifyCode.
     */
    public void getVerifyCode(String phone) {
        ArrayMap arrayMap = ParamUtil.getParam();
        arrayMap.put("phone", phone);
        // Tagging with viewer groups the request under the view, so OkGo can cancel it by that
        // tag.
        OkGo.<HttpDataResponse<String>>get("https://app.service.example/vest/customer/getVerifyCode")
                .params(arrayMap)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {

                    @Override
                    public void _onError(BaseException exception, String msg) {
                        // The view receives only the message text; the exception object is not
                        // passed on.
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<String>> response) {
                        // body() is the parsed HttpDataResponse envelope and getData() unwraps its
                        // payload before it reaches the view.
                        viewer.onGetVerifyCode(response.body().getData());
                    }
                });
    }

    /**
     * Logs in or registers by code, with optional channel and device identifiers; the resulting
     * CustomerEntity goes to onPostLogin.
     */
    public void postLogin(String phone, String deviceToken, String verifyCode, String channelSource, String deviceNo) {
        ArrayMap arrayMap = ParamUtil.getParam();
        arrayMap.put("deviceToken", deviceToken);
        arrayMap.put("phone", phone);
        arrayMap.put("verifyCode", verifyCode);
        // phoneType is sent as the fixed string 1 in every overload.
        arrayMap.put("phoneType", "1");
        // channelSource and deviceNo are sent only when non-empty; StringUtils.isEmpty treats null
        // and zero-length alike, so a null deviceNo just leaves that key out of the request.
        if (!StringUtils.isEmpty(channelSource))
            arrayMap.put("channelSource", channelSource);
        if (!StringUtils.isEmpty(deviceNo))
            arrayMap.put("deviceNo", deviceNo);
        OkGo.<HttpDataResponse<CustomerEntity>>post("https://app.service.example/vest/customer/doRegistryOrLogin")
                .params(arrayMap)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CustomerEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException exception, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CustomerEntity>> response) {
                        viewer.onPostLogin(response.body().getData());
                    }

                });
    }

    /**
     * Sends only phone, deviceToken, verifyCode and phoneType on top of the base params, with no
     * optional fields.
     */
    public void postLogin(String phone, String deviceToken, String verifyCode, String nickName) {
        ArrayMap arrayMap = ParamUtil.getParam();
        arrayMap.put("deviceToken", deviceToken);
        arrayMap.put("phone", phone);
        arrayMap.put("verifyCode", verifyCode);
        arrayMap.put("phoneType", "1");
        OkGo.<HttpDataResponse<CustomerEntity>>post("https://app.service.example/vest/customer/doRegistryOrLogin")
                .params(arrayMap)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CustomerEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException exception, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CustomerEntity>> response) {
                        viewer.onPostLogin(response.body().getData());
                    }

                });
    }

    /**
     * Adds the profile fields headImg and nickName and the thirdType/thirdValue pair, which are
     * always put into the map, while the channel and device fields stay optional.
     */
    public void postLogin(String phone, String deviceToken, String verifyCode, String headImg, String nickName,
                          String sex, String thirdType, String thirdValue, String channelSource, String deviceNo) {
        ArrayMap arrayMap = ParamUtil.getParam();
        arrayMap.put("deviceToken", deviceToken);
        arrayMap.put("phone", phone);
        arrayMap.put("verifyCode", verifyCode);
        arrayMap.put("phoneType", "1");

        arrayMap.put("headImg", headImg);
        arrayMap.put("nickName", nickName);
        // The gender text is mapped to a code: 男 becomes 1, 女 becomes 0, and any other value
        // leaves sex out of the request. Here equals is called on the argument itself, so sex must
        // not be null.
        if (sex.equals("男")) {
            arrayMap.put("sex", "1");
        } else if (sex.equals("女")) {
            arrayMap.put("sex", "0");
        }

        arrayMap.put("thirdType", thirdType);
        arrayMap.put("thirdValue", thirdValue);

        if (!StringUtils.isEmpty(channelSource))
            arrayMap.put("channelSource", channelSource);
        if (!StringUtils.isEmpty(deviceNo))
            arrayMap.put("deviceNo", deviceNo);
        OkGo.<HttpDataResponse<CustomerEntity>>post("https://app.service.example/vest/customer/doRegistryOrLogin")
                .params(arrayMap)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CustomerEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException exception, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CustomerEntity>> response) {
                        viewer.onPostLogin(response.body().getData());
                    }

                });
    }

    /**
     * Same fields as the ten-argument variant, plus deviceBrand and deviceSign, each sent only
     * when non-empty.
     */
    public void postLogin(String phone, String deviceToken, String verifyCode, String headImg, String nickName,
                          String sex, String thirdType, String thirdValue, String channelSource, String deviceNo,
                          String deviceBrand, String deviceSign) {
        ArrayMap arrayMap = ParamUtil.getParam();
        arrayMap.put("deviceToken", deviceToken);
        arrayMap.put("phone", phone);
        arrayMap.put("verifyCode", verifyCode);
        arrayMap.put("phoneType", "1");

        arrayMap.put("headImg", headImg);
        arrayMap.put("nickName", nickName);
        // Calling equals on the literal lets a null sex fall through to the no-sex case instead of
        // throwing.
        if ("男".equals(sex)) {
            arrayMap.put("sex", "1");
        } else if ("女".equals(sex)) {
            arrayMap.put("sex", "0");
        }

        arrayMap.put("thirdType", thirdType);
        arrayMap.put("thirdValue", thirdValue);

        if (!StringUtils.isEmpty(channelSource))
            arrayMap.put("channelSource", channelSource);
        if (!StringUtils.isEmpty(deviceNo))
            arrayMap.put("deviceNo", deviceNo);
        if (!StringUtils.isEmpty(deviceBrand))
            arrayMap.put("deviceBrand", deviceBrand);
        if (!StringUtils.isEmpty(deviceSign))
            arrayMap.put("deviceSign", deviceSign);
        // All four postLogin variants share this endpoint and the same success path to
        // onPostLogin.
        OkGo.<HttpDataResponse<CustomerEntity>>post("https://app.service.example/vest/customer/doRegistryOrLogin")
                .params(arrayMap)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CustomerEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException exception, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CustomerEntity>> response) {
                        viewer.onPostLogin(response.body().getData());
                    }

                });
    }

}
