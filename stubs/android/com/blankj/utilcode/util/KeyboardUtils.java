/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): soft keyboard helpers. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils
{
    private KeyboardUtils()
    {
    }

    public static void hideSoftInput(Activity activity)
    {
        View view = activity.getCurrentFocus();
        if (view == null)
        {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view)
    {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
