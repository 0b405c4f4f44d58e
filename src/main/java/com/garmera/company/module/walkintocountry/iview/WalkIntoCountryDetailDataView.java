/*
 * Callbacks a view implements to request a country-entry detail and receive the loaded
 * WalkIntoCountryDetailEntity.
 */
package com.garmera.company.module.walkintocountry.iview;

import com.garmera.company.entity.WalkIntoCountryDetailEntity;
import com.garmera.company.mvp.IBaseView;

public interface WalkIntoCountryDetailDataView extends IBaseView {

    void getCountryIntoDetail();

    void onGetCountryIntoDetail(WalkIntoCountryDetailEntity data);
}
