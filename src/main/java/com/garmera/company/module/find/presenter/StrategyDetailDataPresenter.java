/*
 * Sends the two article requests for the strategy detail screen and passes each reply's data to a
 * StrategyDetailDataView. Both methods add only the article id to the base parameters and POST
 * them. Success calls the matching onPost callback, and failure calls onError. An empty id ends
 * the call before any request, so neither callback runs.
 */
package com.garmera.company.module.find.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.entity.StrategyDetailEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.find.iview.StrategyDetailDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 攻略详情、攻略点赞
 */
public class StrategyDetailDataPresenter extends BasePresenter<StrategyDetailDataView> {

    /**
     * An empty id sends no request and no callback.
     */
    public void postStrategyDetail(String id){
        // The base parameters are built before the id check, but nothing is sent when the id is
        // empty.
        ArrayMap<String, String> map = ParamUtil.getParam();
        if (StringUtils.isEmpty(id)) {
            return;
        }
        // The id is the only key added to the base parameters.
        map.put("id", id);
        OkGo.<HttpDataResponse<StrategyDetailEntity>>post("https://app.example/vest/strategy/getStrategyArticleDetail")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<StrategyDetailEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<StrategyDetailEntity>> response) {
                        // The data goes through unchanged. FindStrategyDetailActivity shows its
                        // empty state when it is null.
                        viewer.onPostStrategyDetail(response.body().getData());
                    }
                });
    }

    /**
     * Praises the article, or takes the praise back; the reply carries the new state and count.
     */
    public void postPraiseStrategy(String id){
        ArrayMap<String, String> map = ParamUtil.getParam();
        // As with the detail request, an empty id sends nothing and produces no callback, so the
        // praise icon stays as it is.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        map.put("id", id);
        OkGo.<HttpDataResponse<PraiseEntity>>post("https://app.example/vest/strategy/praiseStrategyArticle")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PraiseEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PraiseEntity>> response) {
                        // The PraiseEntity carries the praise flag ("1" or "0") and the new count.
                        // The activity applies both to the article's praise icon and badge.
                        viewer.onPostPraiseStrategy(response.body().getData());
                    }
                });
    }
}
