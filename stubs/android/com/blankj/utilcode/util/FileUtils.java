/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): file helpers. */
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils
{
    private FileUtils()
    {
    }

    public static boolean isFileExists(String filePath)
    {
        return filePath != null && filePath.trim().length() > 0 && new File(filePath).exists();
    }

    /** Deletes the directory with its content; true when it is gone (or never existed). */
    public static boolean deleteDir(String dirPath)
    {
        if (dirPath == null || dirPath.trim().length() == 0)
        {
            return false;
        }
        return deleteDir(new File(dirPath));
    }

    public static boolean deleteDir(File dir)
    {
        if (dir == null)
        {
            return false;
        }
        if (!dir.exists())
        {
            return true;
        }
        if (!dir.isDirectory())
        {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                if (file.isFile())
                {
                    if (!file.delete())
                    {
                        return false;
                    }
                } else if (file.isDirectory())
                {
                    if (!deleteDir(file))
                    {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }
}
