/*
 * View contract for the activation request: the presenter passes the server's result string back
 * through onPostActivationApp.
 */
package com.garmera.company.module.main.iview;

import com.garmera.company.mvp.IBaseView;

/**
 * Describe：激活申请view
 */
public interface ActivationAppView extends IBaseView {
    void postActivationApp(String channel, String phoneSign);

    void onPostActivationApp(String result);
}
