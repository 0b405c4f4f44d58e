/*
 * Requests one page of tours with optional filters and delivers it to a TourDataView through
 * onGetTourList, or the error message through onError. The request is an asynchronous POST tagged
 * with the view.
 */
package com.garmera.company.module.study.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.TourEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.study.iview.TourDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class TourPresenter extends BasePresenter<TourDataView> {

    public void getTourList(String countryId, int pageNum, int pageSize,
                            String educationType, String tourPeriod, String sortType) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        // countryId and the paging values are always sent; pageNum and pageSize become decimal
        // strings, so 1 and 10 become "1" and "10".
        param.put("countryId", countryId);
        param.put("page", pageNum + "");
        param.put("pageSize", pageSize + "");
        // Optional filters are added only when non-empty, so a null or "" value leaves the key
        // out.
        if (!StringUtils.isEmpty(educationType)) {
            param.put("educationType", educationType);
        }
        if (!StringUtils.isEmpty(tourPeriod)) {
            // The tourPeriod argument is sent under the key tourPeriodId, so the request key
            // differs from the parameter name.
            param.put("tourPeriodId", tourPeriod);
        }
        if (!StringUtils.isEmpty(sortType)) {
            param.put("sortType", sortType);
        }

        OkGo.<HttpDataResponse<PagingListEntity<TourEntity>>>post("https://api.service.example/vest/tour/getTourList")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<TourEntity>>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PagingListEntity<TourEntity>>> response) {
                        viewer.onGetTourList(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

}
