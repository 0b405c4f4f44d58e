/*
 * Fetches an immigrant project's detail and sends a collect request through two POST endpoints,
 * both identified by the "id" parameter. Each method adds the id to ParamUtil's base parameters
 * and tags the request with the viewer. It routes the decoded payload to the matching
 * ImmigrantDetailDataView callback, or the message to onError. The two methods share no state and
 * can be called in any order.
 */
package com.garmera.company.module.immigrant.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.ImmigrantDetail.ImmigrantDetailEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.immigrant.iview.ImmigrantDetailDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 获取移民详情数据
 */
public class ImmigrantDetailDataPresenter extends BasePresenter<ImmigrantDetailDataView> {

    public void postImmigrantDetailData(String id){
        ArrayMap<String ,String>param= ParamUtil.getParam();
        // A null or empty id ends the call silently: no request is sent and no callback fires, so
        // any loading indicator shown by the view is not cleared here.
        if(StringUtils.isEmpty(id)){
            return;
        }
        param.put("id",id);

        OkGo.<HttpDataResponse<ImmigrantDetailEntity>>post("https://api.example/vest/immigrant/getImmigrantDetail")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<ImmigrantDetailEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        ImmigrantDetailDataPresenter.this.viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<ImmigrantDetailEntity>> response) {
                        ImmigrantDetailDataPresenter.this.viewer.onPostImmigrantDetailData(response.body().getData());
                    }
                });
    }

    /**
     * Marks the record through the collect endpoint and returns the server's CollectEntity to
     * onPostImmigrantCollect.
     */
    public void postImmigrantCollect(String id){
        ArrayMap<String,String>param= ParamUtil.getParam();
        // Same guard as the detail call: an empty id sends nothing and triggers no view callback.
        if(StringUtils.isEmpty(id)){
            return;
        }
        param.put("id",id);

        OkGo.<HttpDataResponse<CollectEntity>>post("https://api.example/vest/immigrant/collect")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CollectEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        ImmigrantDetailDataPresenter.this.viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CollectEntity>> response) {
                        ImmigrantDetailDataPresenter.this.viewer.onPostImmigrantCollect(response.body().getData());
                    }
                });
    }

}
