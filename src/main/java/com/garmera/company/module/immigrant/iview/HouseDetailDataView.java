/*
 * View callbacks for a property detail screen: HouseDetailDataPresenter delivers the detail entity
 * to onPostHouseDetailData and the collect result to onPostHouseCollect.
 */
package com.garmera.company.module.immigrant.iview;

import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.HouseDetail.HouseDetailEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * 获取房产详情数据视图
 */
public interface HouseDetailDataView extends IBaseView {
    void postHouseDetailData();
    void onPostHouseDetailData(HouseDetailEntity houseDetailEntity);

    void postHouseCollect();
    void onPostHouseCollect(CollectEntity collectEntity);
}
