/*
 * Extends IBaseView with a no-argument post method and a callback that receives a single String.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.mvp.IBaseView;

public interface AddOrderProgressDataView extends IBaseView{
    void postAddOrderProcess();
    void onPostpostAddOrderProcess(String respondKey);

}
