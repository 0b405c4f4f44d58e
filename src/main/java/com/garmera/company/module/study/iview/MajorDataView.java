/*
 * Contract for a major-list screen: each get method pairs with an on callback that receives either
 * the paged majors or the unpaged condition list.
 */
package com.garmera.company.module.study.iview;

import com.garmera.company.entity.MajorEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

public interface MajorDataView extends IBaseView {

    void getMajorList();
    void onGetMajorList(PagingListEntity<MajorEntity> majorList);


    void getMajorConditionList();
    void onGetMajorConditionList(List<MajorEntity> majorList);
}
