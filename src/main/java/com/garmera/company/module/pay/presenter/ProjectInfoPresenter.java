/*
 * Fetches one project's details for a ProjectInfoView. getProjectInfo picks an endpoint from
 * productId, posts typeId as the id parameter through OkGo, and hands the parsed data or an error
 * message back to the view. No state is kept between calls; each call is one independent request.
 */
package com.garmera.company.module.pay.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.ProjectInfoEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.pay.iview.ProjectInfoView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ProjectInfoPresenter extends BasePresenter<ProjectInfoView> {
    //获取项目详情
    public void getProjectInfo(String productId, String typeId) {
        // typeId is sent under the key id, while productId only chooses the endpoint; for example
        // productId "3" with typeId "15" posts id=15 to the study detail URL.
        ArrayMap map = ParamUtil.getParam();
        map.put("id", typeId);
        String httpString = "";
        switch (productId) {
            case "1"://移民
                httpString = "https://app.service.example/vest/immigrant/getImmigrantDetail";
                break;
            case "2":
                httpString = "https://app.service.example/vest/properties/getPropertyDetail";
                break;
            case "3":
                httpString = "https://app.service.example/vest/study/getStudyDetail";
                break;
            case "7":
                httpString = "https://app.service.example/vest/passport/getVisaDetail";
                break;
            case "12":
                httpString = "https://app.service.example/vest/tour/getStudyTourDetail";
                break;
        }
        OkGo.<HttpDataResponse<ProjectInfoEntity>>
                post(httpString)
                .params(map)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<ProjectInfoEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<ProjectInfoEntity>> response) {
                        // Only the data part of the HttpDataResponse wrapper reaches the view.
                        viewer.onGetProjectInfo(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException baseException, String msg) {
                        viewer.onError(msg);
                    }
                });
    }

}
