/*
 * View contract that posts the user's species choice with contact, login and verification details
 * and receives the assessment results as a list.
 */
package com.garmera.company.module.testevaluation.iview;

import com.garmera.company.entity.AssessmentResultEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

public interface SpeciesPublishView extends IBaseView {
    void postPublishSpeciesThenGetResult(String userId, String speciesId, String name, String phone, String loginPassword, String verifyCode);

    void onPostPublishSpeciesThenGetResult(List<AssessmentResultEntity> assmentResultList);
}
