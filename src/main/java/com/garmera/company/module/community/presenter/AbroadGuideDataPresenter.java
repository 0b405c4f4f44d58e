/*
 * Sends guide requests on behalf of an AbroadGuideDataView. Each public method takes the parameter
 * map from ParamUtil, adds the guide id and posts it with OkGo. It then hands the unwrapped data
 * or the error message back to the view. The two methods follow the same path and share only the
 * viewer field from BasePresenter, and results reach the view asynchronously through OkGo's
 * callback.
 */
package com.garmera.company.module.community.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.AbroadGuideDetailEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.community.iview.AbroadGuideDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class AbroadGuideDataPresenter extends BasePresenter<AbroadGuideDataView> {
    public void postAbroadGuideDetail(String id){
        ArrayMap<String, String> param = ParamUtil.getParam();
        // A null or empty id ends the call silently: no request is sent and the view gets neither
        // a result nor onError.
        if (StringUtils.isEmpty(id)){
            return;
        }else {
            param.put("id",id);
        }
        // Tagging with the viewer lets OkGo cancel every request bound to that view by the same
        // tag.
        OkGo.<HttpDataResponse<AbroadGuideDetailEntity>>post("https://app.backend.example/vest/guide/getIntelligenceDetail")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<AbroadGuideDetailEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<AbroadGuideDetailEntity>> response) {
                        // response.body() is the parsed HttpDataResponse wrapper; only its data
                        // payload reaches the view.
                        AbroadGuideDataPresenter.this.viewer.onPostAbroadGuideDetail(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException e, String msg) {
                        AbroadGuideDataPresenter.this.viewer.onError(msg);
                    }
                });
    }

    public void postPraiseAbroadGuide(String id){
        ArrayMap<String, String> param = ParamUtil.getParam();
        // Same blank-id rule as the detail call: nothing is sent and no callback fires.
        if (StringUtils.isEmpty(id)){
            return;
        }else {
            param.put("id",id);
        }
        OkGo.<HttpDataResponse<PraiseEntity>>post("https://app.backend.example/vest/guide/praiseIntelligence")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PraiseEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PraiseEntity>> response) {
                        AbroadGuideDataPresenter.this.viewer.onPostPraiseAbroadGuide(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException e, String msg) {
                        // Failures reach onError, which AbroadGuideDataView inherits from
                        // IBaseView, with only the message text.
                        AbroadGuideDataPresenter.this.viewer.onError(msg);
                    }
                });
    }
}
