/*
 * View contract for home search: getSearchInfo starts a query for the given text, and
 * onGetSearchInfo receives one page of results.
 */
package com.garmera.company.module.search.iview;

import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.SearchResultEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * Describe：首页搜索view
 */
public interface SearchDataView extends IBaseView {
    void getSearchInfo(String searchContent);

    void onGetSearchInfo(PagingListEntity<SearchResultEntity> entity);
}
