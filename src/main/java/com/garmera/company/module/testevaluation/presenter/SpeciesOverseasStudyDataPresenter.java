/*
 * Serves the study-abroad branch of the test with two independent requests: a GET for the option
 * sets the form is built from, and a POST of the user's answers and contact data. Both add to the
 * shared parameters from ParamUtil, tag the request with the viewer and report failure through
 * viewer.onError. Success goes to onGetStudySpecies or onPostSubmitStudyInfo. Nothing is kept
 * between the two calls, so the screen must hold the chosen ids itself.
 */
package com.garmera.company.module.testevaluation.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.StudySpeciesEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.testevaluation.iview.SpeciesOverseasStudyDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 测评 - 留学：获取选项、提交测评信息
 */
public class SpeciesOverseasStudyDataPresenter extends BasePresenter<SpeciesOverseasStudyDataView> {

    public void getStudySpecies(){
        ArrayMap<String, String> map = ParamUtil.getParam();
        // The reply is a single StudySpeciesEntity, not a list, and it is passed on whole.
        OkGo.<HttpDataResponse<StudySpeciesEntity>>get("https://app.example/vest/appraise/getStudySpecies")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<StudySpeciesEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<StudySpeciesEntity>> response) {
                        viewer.onGetStudySpecies(response.body().getData());
                    }
                });
    }

    /**
     * The five ids are the selected option ids (grade, age, GPA, English level, assets); the
     * screen has checked that all are chosen and that phone and email are filled in.
     */
    public void postSubmitStudyInfo(String phone, String email, String gradeId, String ageId, String gpaId, String yasiId, String assetsId){
        ArrayMap<String, String> map = ParamUtil.getParam();
        map.put("phone", phone);
        map.put("email", email);
        map.put("gradeId", gradeId);
        map.put("ageId", ageId);
        map.put("gpaId", gpaId);
        map.put("yasiId", yasiId);
        map.put("assetsId", assetsId);
        // Sent as a POST, so the phone, email and ids travel as form parameters rather than in the
        // address.
        OkGo.<HttpDataResponse<String>>post("https://app.example/vest/appraise/submitStudyInfo")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<String>> response) {
                        // The server's reply data, a string, is passed on without being read here.
                        viewer.onPostSubmitStudyInfo(response.body().getData());
                    }
                });
    }
}
