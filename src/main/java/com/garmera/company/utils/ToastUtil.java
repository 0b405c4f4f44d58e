package com.garmera.company.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.garmera.company.base.BaseApplication;

/**
 * Short toasts on the application context; a new text replaces the toast still showing.
 */
public class ToastUtil {

    private static Toast toast;

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getApp(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(int stringRes) {
        showToast(BaseApplication.getApp().getString(stringRes));
    }
}
