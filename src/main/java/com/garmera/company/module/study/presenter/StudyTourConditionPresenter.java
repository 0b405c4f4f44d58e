/*
 * Fetches the option lists that drive study and tour filter screens and delivers them to a
 * StudyTourConditionDataView. The three methods are independent: each sends only the base
 * parameters from ParamUtil.getParam() and issues an asynchronous request tagged with the view.
 * Each then forwards the response data to its own on callback, or the error message to onError.
 * Because the requests are asynchronous, callbacks may arrive in any order, so the view should not
 * assume one list arrives before another.
 */
package com.garmera.company.module.study.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.StudyConditionEntity;
import com.garmera.company.entity.TourConditionEntity;
import com.garmera.company.entity.TourCountryEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.study.iview.StudyTourConditionDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class StudyTourConditionPresenter extends BasePresenter<StudyTourConditionDataView> {

    /**
     * POST carrying only the base parameters; the returned TourConditionEntity is passed to the
     * view unchanged.
     */
    public void getTourCondition() {
        ArrayMap<String, String> param = ParamUtil.getParam();

        OkGo.<HttpDataResponse<TourConditionEntity>>post("https://api.service.example/vest/tour/getTourConditionalQueryList")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<TourConditionEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<TourConditionEntity>> response) {
                        viewer.onGetTourCondition(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

    /**
     * Same pattern as getTourCondition but for study filters, posted to the study query endpoint.
     */
    public void getStudyCondition() {
        ArrayMap<String, String> param = ParamUtil.getParam();

        OkGo.<HttpDataResponse<StudyConditionEntity>>post("https://api.service.example/vest/study/getStudyQueryList")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<StudyConditionEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<StudyConditionEntity>> response) {
                        viewer.onGetStudyCondition(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

    /**
     * Uses GET, unlike the two condition methods; the parsed country list goes to onGetTourConutry
     * as is.
     */
    public void getTourConutry() {
        ArrayMap<String, String> param = ParamUtil.getParam();

        OkGo.<HttpDataResponse<List<TourCountryEntity>>>get("https://api.service.example/vest/homePage/getStudyAndTourCountryList")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<TourCountryEntity>>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<TourCountryEntity>>> response) {
                        viewer.onGetTourConutry(response.body().getData());
                    }

                    // Failures from all three requests reach the same onError, so the view cannot
                    // tell from this callback alone which load failed.
                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

}
