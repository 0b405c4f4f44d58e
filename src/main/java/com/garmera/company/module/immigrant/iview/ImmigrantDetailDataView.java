/*
 * View callbacks for an immigrant detail screen: ImmigrantDetailDataPresenter hands the detail
 * entity to onPostImmigrantDetailData and the collect response to onPostImmigrantCollect.
 */
package com.garmera.company.module.immigrant.iview;

import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.ImmigrantDetail.ImmigrantDetailEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * 获取移民详情数据视图
 */
public interface ImmigrantDetailDataView extends IBaseView {
    void postImmigrantDetailData();
    void onPostImmigrantDetailData(ImmigrantDetailEntity immigrantDetailEntity);

    void postImmigrantCollect();
    void onPostImmigrantCollect(CollectEntity collectEntity);
}
