/** Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter): the helpers the app calls. */
package cn.bingoogolapple.baseadapter;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;

public class BGABaseAdapterUtil {

    private static Application sApp;

    private BGABaseAdapterUtil() {
    }

    public static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                Resources.getSystem().getDisplayMetrics());
    }

    /** The running Application (found through ActivityThread, as the library does). */
    public static Application getApp() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no Application", e);
            }
        }
        return sApp;
    }
}
