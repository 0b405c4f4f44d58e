/*
 * Declares the callbacks a screen offers its presenter: a Context, navigation to login, a loading
 * dialog to show and cancel, and error reporting.
 */
package com.garmera.company.mvp;

import android.content.Context;

/**
 * Base of every view interface: what presenters and the Gson callbacks call on the screen.
 */
public interface IBaseView {

    Context getContext();

    /**
     * Opens the login screen (called when the server reports that the user is not logged in).
     */
    void goLogin();

    /**
     * @param msg text shown in the dialog; null shows the default text
     */
    void showLoadingDialog(String msg);

    /**
     * The counterpart of showLoadingDialog, closing the dialog it opened.
     */
    void cancelLoadingDialog();

    /**
     * Reports a request error, already converted to a displayable message.
     */
    void onError(String msg);
}
