/*
 * Requests one page of strategy articles and hands the result to the attached view.
 * getStrategyList starts from the shared parameters that ParamUtil supplies, then adds paging and
 * any non-empty filters, and sends a GET tagged with the viewer. The callback sends the view
 * either the error message or the page's data.
 */
package com.garmera.company.module.find.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StrategyEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.find.iview.StrategyListDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 攻略列表
 */
public class StrategyListDataPresenter extends BasePresenter<StrategyListDataView> {

    /**
     * countryId, titleId and searchStr are sent only when non-empty.
     */
    public void getStrategyList(int page, int pageSize, String countryId, String titleId, String searchStr){
        // Starts from ParamUtil's common parameter map, and the keys below are added on top of it.
        ArrayMap<String, String> map = ParamUtil.getParam();
        // Paging numbers go out as strings, so page 2 becomes "2".
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        // Null or empty filters are left out, not sent blank. For example, countryId "" with
        // titleId "5" sends only titleId.
        if (!StringUtils.isEmpty(countryId)) {
            map.put("countryId", countryId);
        }
        if (!StringUtils.isEmpty(titleId)) {
            map.put("titleId", titleId);
        }
        if (!StringUtils.isEmpty(searchStr)) {
            map.put("searchStr", searchStr);
        }
        // Tagging with viewer ties the request to that view, so OkGo can cancel it by the same
        // tag.
        OkGo.<HttpDataResponse<PagingListEntity<StrategyEntity>>>get("https://app.example/vest/strategy/getStrategyArticleList")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<StrategyEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PagingListEntity<StrategyEntity>>> response) {
                        // Only the data payload of the wrapped response reaches the view, which is
                        // the paging entity itself.
                        viewer.onGetStrategyList(response.body().getData());
                    }
                });
    }
}
