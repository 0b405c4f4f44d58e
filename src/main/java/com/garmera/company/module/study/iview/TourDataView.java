/*
 * Contract for a tour-list screen: getTourList triggers a load and onGetTourList receives one page
 * of tours.
 */
package com.garmera.company.module.study.iview;

import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.TourEntity;
import com.garmera.company.mvp.IBaseView;

public interface TourDataView extends IBaseView {

    void getTourList();
    void onGetTourList(PagingListEntity<TourEntity> studyList);
}
