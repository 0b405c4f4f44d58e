/*
 * Contract for deleting a message and getting the result with its list position.
 */
package com.garmera.company.module.message.iview;

import com.garmera.company.mvp.IBaseView;

public interface NewCommentDeleteView extends IBaseView{
    void postDelete(String id, int position);
    void onPostDelete(String s,int position);
}
