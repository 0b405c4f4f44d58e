/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): logcat output tagged with the calling class. */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils
{
    private LogUtils()
    {
    }

    public static void i(Object... contents)
    {
        // Writes one bare logcat entry; by default the library adds border lines and a head with
        // thread and caller location.
        Log.i(tag(), body(contents));
    }

    public static void e(Object... contents)
    {
        Log.e(tag(), body(contents));
    }

    private static String tag()
    {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 2)
        {
            String className = stack[2].getClassName();
            String simple = className.substring(className.lastIndexOf('.') + 1);
            int inner = simple.indexOf('$');
            return inner > 0 ? simple.substring(0, inner) : simple;
        }
        return "LogUtils";
    }

    private static String body(Object... contents)
    {
        if (contents == null)
        {
            return "null";
        }
        if (contents.length == 1)
        {
            return String.valueOf(contents[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++)
        {
            sb.append("args[").append(i).append("] = ").append(contents[i]).append('\n');
        }
        return sb.toString();
    }
}
