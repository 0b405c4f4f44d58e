/*
 * Defines what FindStrategyDetailActivity exposes. Each post method asks
 * StrategyDetailDataPresenter for a request, and the matching onPost method receives that reply's
 * data, which the presenter passes on without checking for null.
 */
package com.garmera.company.module.find.iview;

import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.entity.StrategyDetailEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * Describe：攻略详情view
 */
public interface StrategyDetailDataView extends IBaseView {
    void postStrategyDetail();

    void onPostStrategyDetail(StrategyDetailEntity strategyDetailEntity);

    void postPraiseStrategy();

    void onPostPraiseStrategy(PraiseEntity praiseEntity);
}
