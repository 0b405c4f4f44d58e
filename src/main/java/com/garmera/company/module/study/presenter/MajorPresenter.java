/*
 * Fetches major data for the study module over HTTP through OkGo and hands the parsed results to
 * the attached MajorDataView. Each public method starts from the parameter map returned by
 * ParamUtil.getParam() and adds its own fields. It then fires an asynchronous request tagged with
 * the view, and in the callback passes the response data to the matching on method or the error
 * message to onError. Nothing is returned to the caller; results arrive only through the view.
 */
package com.garmera.company.module.study.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.MajorEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.study.iview.MajorDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MajorPresenter extends BasePresenter<MajorDataView> {

    /**
     * Requests the unpaged majors for one study; studyId is sent as given, without an empty check.
     */
    public void getMajorConditionList(String studyId) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        param.put("studyId", studyId);

        OkGo.<HttpDataResponse<List<MajorEntity>>>post("https://api.service.example/vest/study/getStudyMajorByStudyId")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<MajorEntity>>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<MajorEntity>>> response) {
                        viewer.onGetMajorConditionList(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }

    /**
     * Requests one page of majors; pageNum and pageSize are sent as decimal strings, so 2 and 20
     * become "2" and "20".
     */
    public void getMajorList(String studyId, int pageNum, int pageSize, String majorName) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        param.put("studyId", studyId);
        param.put("page", pageNum + "");
        param.put("pageSize", pageSize + "");
        // A null or empty majorName leaves the field out entirely, while the "全部" option sends an
        // empty majorName; any other value passes through unchanged.
        if (!StringUtils.isEmpty(majorName)) {
            if (majorName.equals("全部")) {
                param.put("majorName", "");
            } else {
                param.put("majorName", majorName);
            }
        }

        OkGo.<HttpDataResponse<PagingListEntity<MajorEntity>>>post("https://api.service.example/vest/study/getSchoolMajorInfoList")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<MajorEntity>>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PagingListEntity<MajorEntity>>> response) {
                        viewer.onGetMajorList(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }
}
