/*
 * Paged list callback where T is the item type; ImmigrantDataPresenter sends property, immigrant,
 * study and visa pages through onGetListImmigrant.
 */
package com.garmera.company.module.immigrant.iview;

import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * 业务列表数据视图（房产/移民/留学/签证）
 */
public interface ImmigrantDataView<T> extends IBaseView {
    void getListImmigrant();
    void onGetListImmigrant(PagingListEntity<T> t);

}
