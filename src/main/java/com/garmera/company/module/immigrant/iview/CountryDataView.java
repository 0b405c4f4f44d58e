/*
 * Callback contract for a country list of one business type; CountryDataPresenter passes the
 * decoded list to onGetCountries.
 */
package com.garmera.company.module.immigrant.iview;

import com.garmera.company.entity.CountryEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

/**
 * 获取每类业务目标国家列表
 */
public interface CountryDataView extends IBaseView {
    void getCountries();
    void onGetCountries(List<CountryEntity> countries);
}
