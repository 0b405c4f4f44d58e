/*
 * Fetches the country list for one strategy category and hands it to a StrategyCountryDataView.
 * Each of the four category constants maps to its own GET endpoint. The reply's data goes to
 * onGetStrategyCountry, and failures go to onError with the message from CustomGsonCallback. No
 * state is kept between calls, so each call is an independent request.
 */
package com.garmera.company.module.find.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.find.iview.StrategyCountryDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 获取每类攻略的国家列表
 */
public class StrategyCountryDataPresenter extends BasePresenter<StrategyCountryDataView> {

    /**
     * businessType selects the country endpoint; an unknown or null type sends no request and no
     * callback.
     */
    public void getStrategyCountry(String businessType){
        // The base parameters from ParamUtil are sent as query parameters for this GET. No
        // category-specific key is added, because the category is encoded in the chosen endpoint.
        ArrayMap<String, String> map = ParamUtil.getParam();
        String url;
        // Matching uses equals on the constant, so a null businessType falls through to the return
        // without throwing.
        if ("BUSINESS_TYPE_STRATEGY_STUDY".equals(businessType)) {
            url = "https://app.example/vest/strategy/getStudyStrategyCountry";
        } else if ("BUSINESS_TYPE_STRATEGY_TOUR".equals(businessType)) {
            url = "https://app.example/vest/strategy/getTourStrategyCountry";
        } else if ("BUSINESS_TYPE_STRATEGY_HOUSE".equals(businessType)) {
            url = "https://app.example/vest/strategy/getPropertyStrategyCountry";
        } else if ("BUSINESS_TYPE_STRATEGY_IMMIGRANT".equals(businessType)) {
            url = "https://app.example/vest/strategy/getImmigrantStrategyCountry";
        } else {
            return;
        }
        // The request is tagged with the viewer, the key OkGo uses to group requests for
        // cancelling by tag.
        OkGo.<HttpDataResponse<List<CountryEntity>>>get(url)
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<CountryEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<CountryEntity>>> response) {
                        // The data list is passed on as received, so it may be null or empty, and
                        // the view must handle both.
                        viewer.onGetStrategyCountry(response.body().getData());
                    }
                });
    }
}
