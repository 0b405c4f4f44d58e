/*
 * Extends IBaseView with a no-argument post request whose callback takes a CustomerEntity rather
 * than a raw string.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.entity.CustomerEntity;
import com.garmera.company.mvp.IBaseView;

public interface CustomerInfoView extends IBaseView{
    void postGetCustomerInfo();
    void onPostGetCustomerInfo(CustomerEntity customerEntity);
}
