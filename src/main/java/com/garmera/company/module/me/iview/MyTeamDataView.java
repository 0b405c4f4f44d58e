/*
 * Extends IBaseView with a no-argument request whose callback receives a paged list of
 * MyTeamEntity items.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.entity.MyTeamEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.mvp.IBaseView;

public interface MyTeamDataView extends IBaseView {
    void getMyTeamData();
    void onGetMyTeamData(PagingListEntity<MyTeamEntity> myTeamDataPagingListEntity);
}
