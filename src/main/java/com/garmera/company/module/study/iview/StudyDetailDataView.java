/*
 * Contract for a study detail screen with three request and result pairs: loading the detail,
 * posting a collect action, and fetching the product service fee lines for a study id.
 */
package com.garmera.company.module.study.iview;

import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.StudyDetail.ProductServiceFeeDetailEntity;
import com.garmera.company.entity.StudyDetail.StudyDetailEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

public interface StudyDetailDataView extends IBaseView {

    void postStudyDetailData();
    void onPostStudyDetailData(StudyDetailEntity studyDetail);

    void postStudyCollect();
    void onPostStudyCollect(CollectEntity collect);

    void getProductServiceDetailList(String studyId);
    void onGetProductServiceDetailList(List<ProductServiceFeeDetailEntity> productServiceDetailList);
}
