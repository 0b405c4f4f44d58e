/*
 * Fetches the result list of one saved immigration assessment by its id and passes it to the
 * viewer, or passes the error message to onError.
 */
package com.garmera.company.module.testevaluation.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.AssessmentResultEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.testevaluation.iview.MyAssmentResultDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 测评 - 我的移民评估结果
 */
public class MyAssmentResultDataPresenter extends BasePresenter<MyAssmentResultDataView> {

    /**
     * id is the saved assessment (IsHaveAssessmentEntity.getId()); an empty one sends no request.
     */
    public void getMyAssmentResult(String id){
        ArrayMap<String, String> map = ParamUtil.getParam();
        // The guard runs after the parameter map is built, so an empty id only discards that map.
        // The viewer then gets neither onGetMyAssmentResult nor onError, so any loading state it
        // shows stays until it ends it itself.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        map.put("id", id);
        OkGo.<HttpDataResponse<List<AssessmentResultEntity>>>get("https://app.example/vest/appraise/getMyImmigrantResult")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<AssessmentResultEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<AssessmentResultEntity>>> response) {
                        // The list is handed over exactly as the server sent it, so a null or
                        // empty list is left for the viewer to handle.
                        viewer.onGetMyAssmentResult(response.body().getData());
                    }
                });
    }
}
