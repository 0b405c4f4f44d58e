/*
 * Runs the home search request. It adds paging and filter parameters to the ParamUtil base map,
 * sends a GET tagged with the viewer, and passes one page of results to onGetSearchInfo or the
 * error message to onError.
 */
package com.garmera.company.module.search.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.SearchResultEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.search.iview.SearchDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 首页搜索
 */
public class SearchDataPresenter extends BasePresenter<SearchDataView> {

    /**
     * A null content is sent as ""; typeId is sent only when non-empty.
     */
    public void getSearchInfo(String content, int page, int pageSize, String typeId){
        ArrayMap<String, String> map = ParamUtil.getParam();
        map.put("content", content == null ? "" : content);
        // Page and size go as decimal strings, so page 2 of size 10 is sent as page=2 and
        // pageSize=10.
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        // A null or empty typeId leaves the key out entirely rather than sending typeId with an
        // empty value.
        if (!StringUtils.isEmpty(typeId)) {
            map.put("typeId", typeId);
        }
        OkGo.<HttpDataResponse<PagingListEntity<SearchResultEntity>>>get("https://app.example/vest/homePage/getHomeSearchInfo")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<SearchResultEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PagingListEntity<SearchResultEntity>>> response) {
                        // Only the data field of the response wrapper reaches the view.
                        viewer.onGetSearchInfo(response.body().getData());
                    }
                });
    }
}
