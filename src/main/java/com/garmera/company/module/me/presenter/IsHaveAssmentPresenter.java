/*
 * Checks with the server whether an appraisal record already exists and passes the answer to the
 * attached view. postIfAssessRecord sends the base parameters only. The reply is parsed into an
 * IsHaveAssessmentEntity and forwarded to onPostIfAssessRecord, while a failed call reaches the
 * view through onError with the callback's message.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.IsHaveAssessmentEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.IsHaveAssmentView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class IsHaveAssmentPresenter extends BasePresenter<IsHaveAssmentView> {

    public IsHaveAssmentPresenter() {
    }

    /**
     * 是否已有评价记录
     */
    public void postIfAssessRecord() {
        ArrayMap<String, String> param = ParamUtil.getParam();
        PostRequest<HttpDataResponse<IsHaveAssessmentEntity>> request = OkGo.<HttpDataResponse<IsHaveAssessmentEntity>>post("https://app.service.example/vest/appraise/ifAssessRecord")
                .params(param);
        // The same view object is both the request tag and the callback's constructor argument, so
        // a cancel by that view's tag stops this request too.
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<IsHaveAssessmentEntity>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }

            @Override
            public void _onSuccess(final Response<HttpDataResponse<IsHaveAssessmentEntity>> response) {
                viewer.onPostIfAssessRecord(response.body().getData());
            }
        });
    }
}
