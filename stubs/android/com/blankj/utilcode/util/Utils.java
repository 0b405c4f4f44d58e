/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): holds the Application the other utils use. */
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Application;

public final class Utils
{
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private Utils()
    {
    }

    public static void init(Application app)
    {
        sApplication = app;
    }

    /** The Application given to init, else the current one taken from ActivityThread. */
    public static Application getApp()
    {
        if (sApplication != null)
        {
            return sApplication;
        }
        try
        {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application)
            {
                sApplication = (Application) app;
                return sApplication;
            }
        } catch (Exception ignored)
        {
        }
        throw new NullPointerException("u should init first");
    }
}
