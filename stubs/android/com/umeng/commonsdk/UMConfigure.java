/** Stand-in for the Umeng common SDK (com.umeng.commonsdk): keeps the init values locally, contacts nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure
{
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String channel;

    /**
     * Only the channel is kept; the appkey, device type and push secret are ignored, whereas the
     * SDK initialises itself with them.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret)
    {
        UMConfigure.channel = channel;
    }

    /** The channel given to init, null before. */
    public static String getChannel()
    {
        return channel;
    }
}
