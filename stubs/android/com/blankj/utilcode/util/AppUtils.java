/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): app installation. */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class AppUtils
{
    private AppUtils()
    {
    }

    /** The FileProvider "&lt;package&gt;.utilcode.provider" that the app's manifest declares for the installer. */
    public static class InstallProvider extends FileProvider
    {
    }

    /**
     * Opens the system installer for the apk. From Android 7 the file goes through the FileProvider
     * "&lt;package&gt;.utilcode.provider" when the manifest declares it, else as a file uri.
     */
    public static void installApp(File file)
    {
        if (file == null || !file.exists())
        {
            return;
        }
        Application app = Utils.getApp();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            try
            {
                uri = FileProvider.getUriForFile(app, app.getPackageName() + ".utilcode.provider", file);
            } catch (IllegalArgumentException e)
            {
                uri = Uri.fromFile(file);
            }
        } else
        {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }
}
