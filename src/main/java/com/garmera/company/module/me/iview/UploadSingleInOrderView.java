/*
 * Extends IBaseView; the int position passes through both the request and the callback, so each
 * result can be matched to the item that asked for it.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.mvp.IBaseView;

public interface UploadSingleInOrderView extends IBaseView {
    void uploadFileSingle(String file,int position);
    void onUploadFileSingle(String respondKey,int position);
}
