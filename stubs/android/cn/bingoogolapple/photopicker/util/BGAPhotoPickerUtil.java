/** Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): the toast helper. */
package cn.bingoogolapple.photopicker.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

public class BGAPhotoPickerUtil {

    private BGAPhotoPickerUtil() {
    }

    public static void show(int resId) {
        show(BGABaseAdapterUtil.getApp().getString(resId));
    }

    public static void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BGABaseAdapterUtil.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BGABaseAdapterUtil.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
