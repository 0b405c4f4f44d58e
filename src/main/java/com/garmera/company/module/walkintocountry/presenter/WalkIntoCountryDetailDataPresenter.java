/*
 * Loads one country-entry detail record over HTTP and hands it to the attached view.
 * getCountryIntoDetail builds the common parameters and adds the detail id. It then sends a GET
 * through OkGo and passes the parsed envelope's data to onGetCountryIntoDetail, or the error
 * message to onError. The viewer field from BasePresenter must be attached before this is called.
 */
package com.garmera.company.module.walkintocountry.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.WalkIntoCountryDetailEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.walkintocountry.iview.WalkIntoCountryDetailDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class WalkIntoCountryDetailDataPresenter extends BasePresenter<WalkIntoCountryDetailDataView> {

    public void getCountryIntoDetail(String detailId) {

        ArrayMap<String, String> params = ParamUtil.getParam();
        // A null or empty id ends the call silently: no request is sent and neither view callback
        // fires.
        if (StringUtils.isEmpty(detailId)) {
            return;
        }
        params.put("detailId", detailId);

        // Tagging the request with the view lets OkGo cancel it by that tag.
        OkGo.<HttpDataResponse<WalkIntoCountryDetailEntity>>get("https://app.example/vest/nation/getCountryIntoDetail")
                .params(params)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<WalkIntoCountryDetailEntity>>(viewer) {
                             @Override
                             public void _onError(BaseException e, String errorMessage) {
                                 viewer.onError(errorMessage);
                             }

                             @Override
                             public void _onSuccess(Response<HttpDataResponse<WalkIntoCountryDetailEntity>> response) {
                                 viewer.onGetCountryIntoDetail(response.body().getData());
                             }
                         }
                );

    }
}
