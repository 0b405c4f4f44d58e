/*
 * Sends the course detail and course collect requests for one course id and hands the parsed data
 * field to the attached viewer. Both methods build the same parameter map and send nothing at all
 * for an empty id. Both tag the request with the viewer and report failures through viewer.onError
 * with the callback's message.
 */
package com.garmera.company.module.onlineteach.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.OnlineTeachEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.onlineteach.iview.OnlineTeachDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 在线课程详情、收藏
 */
public class OnlineTeachPresenter extends BasePresenter<OnlineTeachDataView> {

    /**
     * An empty id sends no request and no callback.
     */
    public void getOnlineTeach(String id){
        ArrayMap<String, String> map = ParamUtil.getParam();
        if (StringUtils.isEmpty(id)) {
            return;
        }
        map.put("id", id);
        // Tagging with the viewer lets OkGo cancel every pending request of that view by the same
        // tag.
        OkGo.<HttpDataResponse<OnlineTeachEntity>>get("https://app.example/vest/course/getCourseDetail")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<OnlineTeachEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<OnlineTeachEntity>> response) {
                        // Only the wrapper's data field reaches the view; if the JSON lacks it,
                        // Gson leaves it null and null is passed on.
                        viewer.onGetOnlineTeach(response.body().getData());
                    }
                });
    }

    /**
     * Same empty-id rule as the detail request.
     */
    public void postOnlineTeachCollect(String id){
        ArrayMap<String, String> map = ParamUtil.getParam();
        if (StringUtils.isEmpty(id)) {
            return;
        }
        map.put("id", id);
        // The same parameters as the detail call go out here in a POST, and the CollectEntity in
        // the reply goes to onPostOnlineTeachCollect.
        OkGo.<HttpDataResponse<CollectEntity>>post("https://app.example/vest/course/collect")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CollectEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CollectEntity>> response) {
                        viewer.onPostOnlineTeachCollect(response.body().getData());
                    }
                });
    }
}
