/*
 * Loads the country list for a business type by choosing one of five GET endpoints from the type
 * string. It sends the base parameters from ParamUtil and hands the decoded list to the
 * CountryDataView. Requests are tagged with the viewer, so OkGo can cancel them by that tag.
 * Failures reach the viewer's onError with the message supplied by CustomGsonCallback.
 */
package com.garmera.company.module.immigrant.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.immigrant.iview.CountryDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 获取每类业务目标国家列表
 */
public class CountryDataPresenter extends BasePresenter<CountryDataView> {

    /**
     * businessType must be non-null because equals is called on it. Matching is exact and
     * case-sensitive, so "BUSINESS_TYPE_VISA" selects getVisaCountries but "business_type_visa"
     * matches nothing.
     */
    public void getCountries(String businessType){
        ArrayMap<String,String>param= ParamUtil.getParam();
        String url="";
        if(businessType.equals("BUSINESS_TYPE_HOUSE")){
            url= "https://api.example/vest/homePage/getPropertiesCountries";
        }else if(businessType.equals("BUSINESS_TYPE_IMMIGRANT")){
            url="https://api.example/vest/homePage/getImmigrantCountries";
        }else if(businessType.equals("BUSINESS_TYPE_STUDY")){
            url="https://api.example/vest/homePage/getStudyAbroadCountries";
        }else if(businessType.equals("BUSINESS_TYPE_VISA")){
            url="https://api.example/vest/homePage/getVisaCountries";
        }else if (businessType.equals("BUSINESS_TYPE_ALLCOUNTRY")){
            // The ALLCOUNTRY type uses a nation endpoint instead of a homePage one, but it still
            // decodes into the same List<CountryEntity> shape.
            url="https://api.example/vest/nation/getCountryList";
        }

        OkGo.<HttpDataResponse<List<CountryEntity>>>get(url)
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<CountryEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        CountryDataPresenter.this.viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<CountryEntity>>> response) {
                        // Only the data payload of the HttpDataResponse envelope reaches the view;
                        // any other envelope fields are dropped here.
                        CountryDataPresenter.this.viewer.onGetCountries(response.body().getData());
                    }
                });
    }

}
