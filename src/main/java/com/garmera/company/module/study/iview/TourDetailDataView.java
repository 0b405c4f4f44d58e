/*
 * Contract for a tour detail screen: one pair loads the detail and one posts a collect action, and
 * each result arrives through its on callback.
 */
package com.garmera.company.module.study.iview;

import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.TourDetailEntity;
import com.garmera.company.mvp.IBaseView;

public interface TourDetailDataView extends IBaseView {
    void getTourDetail();
    void onGetTourDetail(TourDetailEntity tourDetail);

    void postTourCollect();
    void onPostTourCollect(CollectEntity collect);

}
