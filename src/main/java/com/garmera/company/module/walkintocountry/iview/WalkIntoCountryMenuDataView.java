/*
 * Callbacks a view implements to start loading a country's menu titles and then receive them as a
 * list.
 */
package com.garmera.company.module.walkintocountry.iview;

import com.garmera.company.entity.WalkIntoCountryMenuTitleEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

public interface WalkIntoCountryMenuDataView extends IBaseView {


    void getMenuData();

    void onGetMenuData(List<WalkIntoCountryMenuTitleEntity> list);

}
