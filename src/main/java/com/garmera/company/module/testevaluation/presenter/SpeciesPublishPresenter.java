/*
 * Sends the answers from every step of the immigration test in one POST and gets the assessment
 * result list back in the same reply. The six answers join the shared parameters from ParamUtil. A
 * failure reaches viewer.onError with its message, and a success hands the result list to
 * onPostPublishSpeciesThenGetResult.
 */
package com.garmera.company.module.testevaluation.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.AssessmentResultEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.testevaluation.iview.SpeciesPublishView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 测评 - 移民：提交选项并获取评估结果
 */
public class SpeciesPublishPresenter extends BasePresenter<SpeciesPublishView> {

    /**
     * Each value is a comma-separated id list chosen in one step of the test: liked countries,
     * immigration reasons, job type, English level, age and family assets.
     */
    public void postPublishSpeciesThenGetResult(String likeCountry, String immigrantReason, String jobType,
                                                 String yasiLevel, String age, String assets){
        // Nothing is checked here: an empty or null answer is sent as given, and any checking is
        // left to the caller.
        ArrayMap<String, String> map = ParamUtil.getParam();
        map.put("likeCountry", likeCountry);
        map.put("immigrantReason", immigrantReason);
        map.put("jobType", jobType);
        map.put("yasiLevel", yasiLevel);
        map.put("age", age);
        map.put("assets", assets);
        // The reply already holds the result list, so no second request follows.
        OkGo.<HttpDataResponse<List<AssessmentResultEntity>>>post("https://app.example/vest/appraise/getResult")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<AssessmentResultEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<AssessmentResultEntity>>> response) {
                        viewer.onPostPublishSpeciesThenGetResult(response.body().getData());
                    }
                });
    }
}
