/*
 * Defines a view for strategy categories: getStrategyTitleList starts a request and
 * onGetStrategyTitleList receives the list of TabFindListEntity tabs.
 */
package com.garmera.company.module.find.iview;

import com.garmera.company.entity.TabFindListEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

/**
 * Describe：攻略分类view
 */
public interface StrategyMenyDataView extends IBaseView {
    void getStrategyTitleList();

    void onGetStrategyTitleList(List<TabFindListEntity> strategyTitleList);
}
