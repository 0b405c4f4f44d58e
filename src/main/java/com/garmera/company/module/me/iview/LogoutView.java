/*
 * Extends IBaseView with a no-argument post method and a String callback.
 */
package com.garmera.company.module.me.iview;

import com.garmera.company.mvp.IBaseView;

public interface LogoutView extends IBaseView{
    void postLogout();
    void onPostLogout(String respondKey);
}
