/*
 * Fetches a visa record's detail and sends a collect request through two POST endpoints. Each
 * method adds the caller's recordId to ParamUtil's base parameters under the key "id". It passes
 * the decoded entity to the matching VisaDetailDataView callback, or the error message to onError.
 * Both requests are tagged with the viewer.
 */
package com.garmera.company.module.immigrant.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.VisaDetail.VisaDetailEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.immigrant.iview.VisaDetailDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 获取签证详情数据
 */
public class VisaDetailDataPresenter extends BasePresenter<VisaDetailDataView> {

    public void postVisaDetail(String recordId){
        ArrayMap<String,String> param= ParamUtil.getParam();
        // A null or empty recordId returns before any request, and the view receives neither a
        // success nor an error callback.
        if(StringUtils.isEmpty(recordId)){
            return;
        }

        // The argument is called recordId here but is sent under "id", the same key the other
        // detail presenters use.
        param.put("id",recordId);
        OkGo.<HttpDataResponse<VisaDetailEntity>>post("https://api.example/vest/passport/getVisaDetail")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<VisaDetailEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        VisaDetailDataPresenter.this.viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<VisaDetailEntity>> response) {
                        VisaDetailDataPresenter.this.viewer.onPostVisaDetail(response.body().getData());
                    }
                });
    }

    /**
     * Posts the record id to the visa collect endpoint and forwards the returned CollectEntity to
     * onPostVisaCollect.
     */
    public void postVisaCollect(String recordId){
        ArrayMap<String,String>param= ParamUtil.getParam();
        // An empty recordId skips the request entirely, so nothing reaches the view.
        if(StringUtils.isEmpty(recordId)){
            return;
        }

        param.put("id",recordId);
        OkGo.<HttpDataResponse<CollectEntity>>post("https://api.example/vest/passport/collect")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CollectEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        VisaDetailDataPresenter.this.viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CollectEntity>> response) {
                        VisaDetailDataPresenter.this.viewer.onPostVisaCollect(response.body().getData());
                    }
                });
    }

}
