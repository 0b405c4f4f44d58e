/*
 * View contract for the study assessment: study species are requested and delivered, then the form
 * fields are posted and onPostSubmitStudyInfo receives a studySpeciesId string.
 */
package com.garmera.company.module.testevaluation.iview;

import com.garmera.company.entity.StudySpeciesEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * Describe：评估留学提交数据获取view
 */
public interface SpeciesOverseasStudyDataView extends IBaseView {
    void getStudySpecies();

    void onGetStudySpecies(StudySpeciesEntity studySpecies);

    void postSubmitStudyInfo(String studySpeciesId, String userId, String name, String phone, String address, String countryId, String remark);

    void onPostSubmitStudyInfo(String studySpeciesId);
}
