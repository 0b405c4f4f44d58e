/*
 * Asks the server for the countries offered in the test and hands them to the viewer. The GET
 * carries the shared parameters from ParamUtil and is tagged with the viewer. A failure goes to
 * viewer.onError with its message. A success passes the body's data list, unchecked, to
 * onGetCountries.
 */
package com.garmera.company.module.testevaluation.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.testevaluation.iview.LikeCountryDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 测评 - 喜欢的国家
 */
public class LikeCountryDataPresenter extends BasePresenter<LikeCountryDataView> {

    public void getCountries(){
        ArrayMap<String, String> map = ParamUtil.getParam();
        // Tagging with the viewer lets every request of this screen be found and cancelled through
        // that one tag.
        OkGo.<HttpDataResponse<List<CountryEntity>>>get("https://app.example/vest/appraise/getImmigrantCountries")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<CountryEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<CountryEntity>>> response) {
                        viewer.onGetCountries(response.body().getData());
                    }
                });
    }
}
