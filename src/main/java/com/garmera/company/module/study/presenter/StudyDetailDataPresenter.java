/*
 * Loads study detail data, posts collect actions and fetches product service fee lines, and
 * delivers each result to a StudyDetailDataView. All three methods follow one shape: build the
 * base parameter map, return silently when the id is null or empty, put the id under the id key,
 * then issue an asynchronous OkGo request tagged with the view. On success the response data goes
 * to the matching on callback. On failure only the error message reaches onError.
 */
package com.garmera.company.module.study.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.StudyDetail.ProductServiceFeeDetailEntity;
import com.garmera.company.entity.StudyDetail.StudyDetailEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.study.iview.StudyDetailDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class StudyDetailDataPresenter extends BasePresenter<StudyDetailDataView> {

    public void postStudyDetailData(String id) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        // An empty id ends the call before any request, so the view gets neither a result nor an
        // error callback and must not wait for one.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        param.put("id", id);

        OkGo.<HttpDataResponse<StudyDetailEntity>>post("https://api.service.example/vest/study/getStudyDetail")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<StudyDetailEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<StudyDetailEntity>> response) {
                        viewer.onPostStudyDetailData(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        // Only the message string is forwarded; the BaseException is not passed
                        // on.
                        viewer.onError(errorMessage);
                    }
                });
    }

    public void postStudyCollect(String id) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        if (StringUtils.isEmpty(id)) {
            return;
        }
        param.put("id", id);

        // The collect result is handed to the view as returned; this method keeps no collected
        // state of its own.
        OkGo.<HttpDataResponse<CollectEntity>>post("https://api.service.example/vest/study/collect")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CollectEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CollectEntity>> response) {
                        viewer.onPostStudyCollect(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

    /**
     * Unlike the other two methods, this one uses GET, so the id travels as a query parameter.
     */
    public void getProductServiceDetailList(String id) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        if (StringUtils.isEmpty(id)) {
            return;
        }
        param.put("id", id);

        OkGo.<HttpDataResponse<List<ProductServiceFeeDetailEntity>>>get("https://api.service.example/vest/study/getProductServiceDetailList")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<ProductServiceFeeDetailEntity>>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<ProductServiceFeeDetailEntity>>> response) {
                        // The data list is passed through unchanged, with no null or empty check
                        // here.
                        viewer.onGetProductServiceDetailList(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

}
