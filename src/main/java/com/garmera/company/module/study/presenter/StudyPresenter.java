/*
 * Requests one page of study-abroad entries with optional filters and delivers it to a
 * StudyDataView. getStudyList assembles the parameters and sends an asynchronous GET tagged with
 * the view. It then routes the response data to onGetStudyList or the error message to onError.
 */
package com.garmera.company.module.study.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.study.iview.StudyDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class StudyPresenter extends BasePresenter<StudyDataView> {


    /**
     * Callers must keep the positional order of the string filters, in particular ieltsLevel
     * before toeflLevel. All of them are plain Strings, so a swap compiles without warning.
     */
    public void getStudyList(String countryId, int pageNum, int pageSize,
                             String educationType, String majorId, String schoolType, String schoolAttribute,
                             String nature, String ieltsLevel, String toeflLevel) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        // countryId, page and pageSize are always sent; the page values become decimal strings, so
        // 3 becomes "3".
        param.put("countryId", countryId);
        param.put("page", pageNum + "");
        param.put("pageSize", pageSize + "");
        // Each optional filter is added only when non-empty, so a null or "" value leaves its key
        // out of the request rather than sending a blank filter.
        if (!StringUtils.isEmpty(educationType)) {
            param.put("educationType", educationType);
        }
        if (!StringUtils.isEmpty(majorId)) {
            param.put("majorId", majorId);
        }
        if (!StringUtils.isEmpty(schoolType)) {
            param.put("schoolType", schoolType);
        }
        if (!StringUtils.isEmpty(schoolAttribute)) {
            param.put("schoolAttribute", schoolAttribute);
        }
        if (!StringUtils.isEmpty(nature)) {
            param.put("nature", nature);
        }
        if (!StringUtils.isEmpty(toeflLevel)) {
            param.put("toeflLevel", toeflLevel);
        }
        if (!StringUtils.isEmpty(ieltsLevel)) {
            param.put("ieltsLevel", ieltsLevel);
        }

        OkGo.<HttpDataResponse<PagingListEntity<StudyEntity>>>get("https://api.service.example/vest/homePage/getStudyAbroadList")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<StudyEntity>>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PagingListEntity<StudyEntity>>> response) {
                        viewer.onGetStudyList(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException exception, String errorMessage) {
                        viewer.onError(errorMessage);
                    }
                });
    }


}
