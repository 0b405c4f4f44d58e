/*
 * Loads the answer options of one question category, chosen by parentId. It delivers them to the
 * viewer's onGetSpeciesList, or delivers the error message to onError.
 */
package com.garmera.company.module.testevaluation.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.SpeciesEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.testevaluation.iview.SpeciesDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 测评 - 问题选项（职业、英语水平等）
 */
public class SpeciesDataPresenter extends BasePresenter<SpeciesDataView> {

    /**
     * parentId is the category of the options, e.g. "36" occupation, "31" English level; an empty
     * one sends no request and no callback.
     */
    public void getSpeciesList(String parentId){
        ArrayMap<String, String> map = ParamUtil.getParam();
        if (StringUtils.isEmpty(parentId)) {
            return;
        }
        // parentId is added to the shared parameters from ParamUtil, so one GET carries both.
        map.put("parentId", parentId);
        // Tagged with the viewer like the other requests of the test, so they can be cancelled
        // together.
        OkGo.<HttpDataResponse<List<SpeciesEntity>>>get("https://app.example/vest/appraise/getSpeciesList")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<SpeciesEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<SpeciesEntity>>> response) {
                        // Options arrive in the order the server sends them; none are filtered or
                        // sorted here.
                        viewer.onGetSpeciesList(response.body().getData());
                    }
                });
    }
}
