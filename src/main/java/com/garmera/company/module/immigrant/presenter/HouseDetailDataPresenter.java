/*
 * Fetches a property's detail and sends a collect request through two POST endpoints, both keyed
 * by the record id under the parameter name "id". Each method starts from ParamUtil's base
 * parameters and adds the id. It passes the decoded payload to the matching HouseDetailDataView
 * callback, or the error message to onError. The two calls are independent and need no particular
 * order.
 */
package com.garmera.company.module.immigrant.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.HouseDetail.HouseDetailEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.immigrant.iview.HouseDetailDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 获取房产详情数据
 */
public class HouseDetailDataPresenter extends BasePresenter<HouseDetailDataView> {

    public void postHouseDetailData(String id){
        ArrayMap<String ,String>param= ParamUtil.getParam();
        // A null or empty id returns silently. No request is sent and neither the success nor the
        // error callback fires, so the view receives no signal.
        if(StringUtils.isEmpty(id)){
            return;
        }
        param.put("id",id);

        OkGo.<HttpDataResponse<HouseDetailEntity>>post("https://api.example/vest/properties/getPropertyDetail")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<HouseDetailEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        HouseDetailDataPresenter.this.viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<HouseDetailEntity>> response) {
                        HouseDetailDataPresenter.this.viewer.onPostHouseDetailData(response.body().getData());
                    }
                });
    }

    /**
     * Posts the same "id" parameter to the collect endpoint and passes the returned CollectEntity
     * to onPostHouseCollect so the view can update its collect state.
     */
    public void postHouseCollect(String id){
        ArrayMap<String,String>param=ParamUtil.getParam();
        // The same empty-id guard applies: nothing is sent and no callback fires.
        if(StringUtils.isEmpty(id)){
            return;
        }
        param.put("id",id);

        OkGo.<HttpDataResponse<CollectEntity>>post("https://api.example/vest/properties/collect")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CollectEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        HouseDetailDataPresenter.this.viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CollectEntity>> response) {
                        HouseDetailDataPresenter.this.viewer.onPostHouseCollect(response.body().getData());
                    }
                });
    }
}
