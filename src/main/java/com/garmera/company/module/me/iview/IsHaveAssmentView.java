/*
 * Extends IBaseView with a no-argument post method whose callback receives an
 * IsHaveAssessmentEntity with the result.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.entity.IsHaveAssessmentEntity;
import com.garmera.company.mvp.IBaseView;

public interface IsHaveAssmentView extends IBaseView{
    void postIfAssessRecord();
    void onPostIfAssessRecord(IsHaveAssessmentEntity isHaveAssessmentEntity);
}
