/*
 * Fetches a news item's detail and praises it for a NewsDataView. Each method takes an id and
 * copies it into the parameter map from ParamUtil. It then POSTs with OkGo, tagged by the viewer,
 * and forwards either the response's data or the error message. The two methods share no state
 * beyond the viewer.
 */
package com.garmera.company.module.community.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.NewsDetailEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.community.iview.NewsDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class NewsDataPresenter extends BasePresenter<NewsDataView> {
    public void postNewsDetail(String id){
        ArrayMap<String, String> param = ParamUtil.getParam();
        // A null or empty id returns before the request is built, so the view receives no callback
        // at all.
        if (StringUtils.isEmpty(id)){
            return;
        }else {
            param.put("id",id);
        }
        // Tagging with the viewer lets OkGo cancel this request together with others carrying the
        // same tag.
        OkGo.<HttpDataResponse<NewsDetailEntity>>post("https://app.backend.example/vest/news/getNewsDetail")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<NewsDetailEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<NewsDetailEntity>> response) {
                        // Only the data field of the HttpDataResponse wrapper is handed on; the
                        // wrapper itself stays here.
                        NewsDataPresenter.this.viewer.onPostNewsDetail(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException e, String msg) {
                        NewsDataPresenter.this.viewer.onError(msg);
                    }
                });
    }
    public void postPraiseNews(String id){
        ArrayMap<String, String> param = ParamUtil.getParam();
        // Same blank-id rule: nothing is sent, and no praise result or error is reported.
        if (StringUtils.isEmpty(id)){
            return;
        }else {
            param.put("id",id);
        }
        OkGo.<HttpDataResponse<PraiseEntity>>post("https://app.backend.example/vest/news/praiseNews")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PraiseEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PraiseEntity>> response) {
                        // The praise result goes to onPostPraiseNews, and failures land in
                        // onError, which NewsDataView inherits from IBaseView.
                        NewsDataPresenter.this.viewer.onPostPraiseNews(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException e, String msg) {
                        NewsDataPresenter.this.viewer.onError(msg);
                    }
                });

    }
}
