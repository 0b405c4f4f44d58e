/** Stand-in for ImmersionBar (com.gyf.barlibrary): builder bound to an activity; applies nothing to the window. */
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar
{
    private Activity activity;

    private ImmersionBar(Activity activity)
    {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity)
    {
        return new ImmersionBar(activity);
    }

    /**
     * Empty in this stub, so nothing reaches the window, unlike ImmersionBar, whose init applies
     * the bar settings.
     */
    public void init()
    {
    }

    /** Releases the activity. */
    public void destroy()
    {
        activity = null;
    }
}
