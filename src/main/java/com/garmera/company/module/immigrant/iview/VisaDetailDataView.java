/*
 * View callbacks for a visa detail screen: VisaDetailDataPresenter delivers the detail entity to
 * onPostVisaDetail and the collect response to onPostVisaCollect.
 */
package com.garmera.company.module.immigrant.iview;

import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.VisaDetail.VisaDetailEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * 获取签证详情数据视图
 */
public interface VisaDetailDataView extends IBaseView {
    void postVisaDetail();
    void onPostVisaDetail(VisaDetailEntity visaDetailEntity);
    void postVisaCollect();
    void onPostVisaCollect(CollectEntity collectEntity);
}
