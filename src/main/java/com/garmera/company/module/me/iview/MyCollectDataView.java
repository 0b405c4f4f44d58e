/*
 * Extends IBaseView with three request and callback pairs. The article and collect callbacks carry
 * a PagingListEntity of the type parameter T, while the order callback is fixed to
 * PagingListEntity of OrderEntity. Only the article request takes an argument, a page given as a
 * String.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.entity.OrderEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.mvp.IBaseView;

public interface MyCollectDataView<T> extends IBaseView {
    void getMyArticleData(String currentPage);
    void onGetMyArticleData(PagingListEntity<T> myArticleData);
    void getMyOrderData();
    void onGetMyOrderData(PagingListEntity<OrderEntity> myOrderData);
    void getMyCollectData();
    void onGetMyCollectData(PagingListEntity<T> myCollectData);
}
