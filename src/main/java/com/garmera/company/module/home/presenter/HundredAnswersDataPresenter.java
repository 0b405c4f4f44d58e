/*
 * Serves the hundred-answers list and detail screens. It builds a GET request from ParamUtil's
 * base parameters plus page or id values and delivers the parsed data to a HundredAnswersDataView.
 * The list result keeps its PagingListEntity envelope so the view can page further, while the
 * detail call returns a single entity. Failures reach the view only as a message through onError.
 */
package com.garmera.company.module.home.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.HundredAnswersDetailEntity;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.home.iview.HundredAnswersDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class HundredAnswersDataPresenter extends BasePresenter<HundredAnswersDataView> {


    /**
     * 获取百题榜列表
     */
    public void getHundredAnswersList(int page, int pageSize){
        ArrayMap<String, String> map = ParamUtil.getParam();
        // Page and size are converted to strings, e.g. page 1 with pageSize 20 sends "1" and "20".
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        OkGo.<HttpDataResponse<PagingListEntity<HundredAnswersEntity>>>get
                ("https://app.example/vest/answer/getAnswerListByPage")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<HundredAnswersEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PagingListEntity<HundredAnswersEntity>>> response) {
                        viewer.onGetHundredAnswersList(response.body().getData());
                    }
                });
    }

    /**
     * 根据id获取百题榜信息
     */
    public void getHundredAnswersDetail(String id){
        ArrayMap<String, String> map = ParamUtil.getParam();
        // A null or empty id ends the call silently: no request is sent and no view callback
        // fires, so the view gets neither data nor an error.
        if (StringUtils.isEmpty(id))
            return;
        map.put("answerId", id);
        OkGo.<HttpDataResponse<HundredAnswersDetailEntity>>get("https://app.example/vest/answer/getAnswerDetail")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<HundredAnswersDetailEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<HundredAnswersDetailEntity>> response) {
                        // Delivers the single detail object from the response's data field.
                        viewer.onGetHundredAnswersDetail(response.body().getData());
                    }
                });
    }

}
