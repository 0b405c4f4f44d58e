/*
 * Extends IBaseView with a request keyed by an orderId String and a callback that receives one
 * OrderProgessListEntity.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.entity.OrderProgessListEntity;
import com.garmera.company.mvp.IBaseView;

public interface OrderProgressView extends IBaseView{
    void getOrderProgressData(String orderId);
    void onGetOrderProgressData(OrderProgessListEntity orderProgessListEntity);
}
