/*
 * Extends IBaseView with a request that takes one String and a callback that receives one String.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.mvp.IBaseView;

public interface UploadSingleView extends IBaseView {
    void uploadFileSingle(String file);
    void onUploadFileSingle(String respondKey);

}
