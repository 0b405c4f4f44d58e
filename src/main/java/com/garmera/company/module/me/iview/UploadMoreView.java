/*
 * Extends IBaseView with a request that takes a list of Strings and a callback that receives a
 * list of Strings.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.mvp.IBaseView;

import java.util.List;

public interface UploadMoreView extends IBaseView{
    void uploadFileMore(List<String> files);
    void onUploadFileMore(List<String> respondKey);
}
