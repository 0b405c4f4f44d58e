/*
 * Contract for a screen that loads filter options. It covers study conditions, tour conditions and
 * the country list, each as a get trigger paired with an on callback that carries the parsed
 * result.
 */
package com.garmera.company.module.study.iview;

import com.garmera.company.entity.StudyConditionEntity;
import com.garmera.company.entity.TourConditionEntity;
import com.garmera.company.entity.TourCountryEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

public interface StudyTourConditionDataView extends IBaseView {

    void getStudyCondition();
    void onGetStudyCondition(StudyConditionEntity condition);

    void getTourCondition();
    void onGetTourCondition(TourConditionEntity condition);

    void getTourConutry();
    void onGetTourConutry(List<TourCountryEntity> tourCountries);
}
