/*
 * Defines a paged list view: getStrategyList starts a request and onGetStrategyList receives one
 * page of StrategyEntity items wrapped in PagingListEntity.
 */
package com.garmera.company.module.find.iview;

import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StrategyEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * Describe：攻略列表view
 */
public interface StrategyListDataView extends IBaseView {
    void getStrategyList();

    void onGetStrategyList(PagingListEntity<StrategyEntity> data);
}
