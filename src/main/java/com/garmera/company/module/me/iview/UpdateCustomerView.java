/*
 * Extends IBaseView with a request that takes six String values and a callback that receives one
 * String.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.mvp.IBaseView;

public interface UpdateCustomerView extends IBaseView{
    void postUpdateCustomer(String customer_name,String head_portrait,String sex,String birthday,String introduction,String status);
    void onPostUpdateCustomer(String respondKey);
}
