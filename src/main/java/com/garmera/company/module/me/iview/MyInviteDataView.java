/*
 * Extends IBaseView with a no-argument request whose callback receives a paged list of
 * MyInviteEntity items.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.entity.MyInviteEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.mvp.IBaseView;

public interface MyInviteDataView extends IBaseView {
    void getMyInviteData();
    void onGetMyInviteData(PagingListEntity<MyInviteEntity> myInviteData);
}
