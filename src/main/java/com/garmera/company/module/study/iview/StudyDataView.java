/*
 * Contract for a study-list screen: getStudyList triggers a load and onGetStudyList receives one
 * page of results.
 */
package com.garmera.company.module.study.iview;

import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.mvp.IBaseView;

public interface StudyDataView extends IBaseView {

    void getStudyList();
    void onGetStudyList(PagingListEntity<StudyEntity> studyList);
}
