/*
 * View contract for the user's assessment results: getMyAssmentResult requests them and
 * onGetMyAssmentResult receives the list.
 */
package com.garmera.company.module.testevaluation.iview;

import com.garmera.company.entity.AssessmentResultEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

/**
 * Describe：获取我的评估结果
 */
public interface MyAssmentResultDataView extends IBaseView {
    void getMyAssmentResult();

    void onGetMyAssmentResult(List<AssessmentResultEntity> myAssmentResult);
}
