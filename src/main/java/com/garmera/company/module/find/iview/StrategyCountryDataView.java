/*
 * Connects a view to StrategyCountryDataPresenter: getStrategyCountry starts the request and
 * onGetStrategyCountry receives the country list, while errors arrive through IBaseView.
 */
package com.garmera.company.module.find.iview;

import com.garmera.company.entity.CountryEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

/**
 * Describe：攻略国家列表view
 */
public interface StrategyCountryDataView extends IBaseView {
    void getStrategyCountry();

    void onGetStrategyCountry(List<CountryEntity> countryList);
}
