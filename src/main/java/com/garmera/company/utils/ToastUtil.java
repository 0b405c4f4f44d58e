/*
 * Both overloads end in showToast(String), so a string resource whose text is empty also shows
 * nothing.
 */
package com.garmera.company.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.garmera.company.base.BaseApplication;

/**
 * Short toasts on the application context; empty texts are not shown.
 */
public class ToastUtil {

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(BaseApplication.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The resource is looked up through the application, so it needs no Context from the caller
     * either.
     */
    public static void showToast(int stringRes) {
        showToast(BaseApplication.getApp().getString(stringRes));
    }
}
