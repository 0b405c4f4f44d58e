/*
 * View contract for assessment species: getSpeciesList requests them for a business type and
 * onGetSpeciesList receives the list.
 */
package com.garmera.company.module.testevaluation.iview;

import com.garmera.company.entity.SpeciesEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

/**
 * Describe：评估种类数据view
 */
public interface SpeciesDataView extends IBaseView {
    void getSpeciesList(String businessType);

    void onGetSpeciesList(List<SpeciesEntity> speciesList);
}
