/*
 * Thin lookups of colours and strings from resources. getColor(int) needs no Context from the
 * caller and resolves through the application instead.
 */
package com.garmera.company.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.garmera.company.base.BaseApplication;

/**
 * Resource look-ups; the variants without a Context use the application.
 */
public class ResourceUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(int colorRes) {
        // The colour is resolved against BaseApplication.getApp(), so no screen has to be passed
        // in.
        return ContextCompat.getColor(BaseApplication.getApp(), colorRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getResources().getString(stringRes);
    }

    public static String[] getStringArray(Context context, int arrayRes) {
        return context.getResources().getStringArray(arrayRes);
    }
}
