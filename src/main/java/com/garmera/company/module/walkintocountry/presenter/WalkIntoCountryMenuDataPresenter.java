/*
 * Loads the menu titles for one country over HTTP and hands the list to the attached view.
 * getMenuData adds the country id to the common parameters and sends a GET through OkGo. It then
 * passes either the unwrapped list to onGetMenuData or the error message to onError. The viewer
 * must be attached before the call.
 */
package com.garmera.company.module.walkintocountry.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.WalkIntoCountryMenuTitleEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.walkintocountry.iview.WalkIntoCountryMenuDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class WalkIntoCountryMenuDataPresenter extends BasePresenter<WalkIntoCountryMenuDataView> {

    public void getMenuData(final String countryId) {

        ArrayMap<String, String> params = ParamUtil.getParam();
        // With a null or empty country id nothing is requested and the view is never called back.
        if (StringUtils.isEmpty(countryId)) {
            return;
        }
        params.put("countryId", countryId);
        OkGo.<HttpDataResponse<List<WalkIntoCountryMenuTitleEntity>>>get("https://app.example/vest/nation/getCountryInto")
                .params(params)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<WalkIntoCountryMenuTitleEntity>>>(viewer) {
                             @Override
                             public void _onError(BaseException e, String errorMessage) {
                                 viewer.onError(errorMessage);
                             }

                             @Override
                             public void _onSuccess(Response<HttpDataResponse<List<WalkIntoCountryMenuTitleEntity>>> response) {
                                 // Only the data field of the response envelope reaches the view.
                                 viewer.onGetMenuData(response.body().getData());
                             }
                         }
                );

    }



}
