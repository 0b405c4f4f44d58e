/*
 * Callback for the visa explanation or study strategy of a country; StrategyDataPresenter passes
 * the decoded entity to onGetStrategyData.
 */
package com.garmera.company.module.immigrant.iview;

import com.garmera.company.entity.WalkIntoCountryDetailEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * 获取签证说明/留学攻略数据
 */
public interface StrategyDataView extends IBaseView {
    void getStrategyData();
    void onGetStrategyData(WalkIntoCountryDetailEntity walkIntoCountryDetailEntity);
}
