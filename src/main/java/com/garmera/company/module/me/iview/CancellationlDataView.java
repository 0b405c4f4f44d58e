/*
 * Extends IBaseView with a no-argument post method and a callback that takes one String.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.mvp.IBaseView;

public interface CancellationlDataView extends IBaseView{
    void postUserCancellation();
    void onPostUserCancellation(String respondKey);

}
