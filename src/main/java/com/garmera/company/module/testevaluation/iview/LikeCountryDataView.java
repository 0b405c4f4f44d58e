/*
 * View contract for liked countries: getCountries requests them and onGetCountries receives the
 * loaded list.
 */
package com.garmera.company.module.testevaluation.iview;

import com.garmera.company.entity.CountryEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

/**
 * Describe：喜爱国家数据view
 */
public interface LikeCountryDataView extends IBaseView {
    void getCountries();

    void onGetCountries(List<CountryEntity> countryList);
}
