/*
 * Loads a tour's detail and posts collect actions for a tour, delivering results to a
 * TourDetailDataView. Both methods build the base parameter map, add the id and send an
 * asynchronous POST tagged with the view. They then forward the response data to the matching on
 * callback, or the error message to onError.
 */
package com.garmera.company.module.study.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.TourDetailEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.study.iview.TourDetailDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class TourDetailPresenter extends BasePresenter<TourDetailDataView> {

    /**
     * tourId goes into the map as given with no empty check, so a request is sent even for a null
     * or empty id.
     */
    public void getTourDetail(String tourId) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        param.put("id", tourId);

        OkGo.<HttpDataResponse<TourDetailEntity>>post("https://api.service.example/vest/tour/getStudyTourDetail")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<TourDetailEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<TourDetailEntity>> response) {
                        viewer.onGetTourDetail(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

    public void postTourCollect(String id) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        // Here an empty id returns before any request, so the view receives no callback at all for
        // that call.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        param.put("id", id);

        OkGo.<HttpDataResponse<CollectEntity>>post("https://api.service.example/vest/tour/collect")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CollectEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CollectEntity>> response) {
                        // The CollectEntity is forwarded unchanged; the presenter keeps no collect
                        // state between calls.
                        viewer.onPostTourCollect(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

}
