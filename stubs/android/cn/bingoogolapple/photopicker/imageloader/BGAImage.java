/** Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): image display, through Glide. */
package cn.bingoogolapple.photopicker.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BGAImage {

    private BGAImage() {
    }

    /** Shows the image at path (file path or URL) at most size x size px, loadingResId meanwhile and on failure. */
    public static void display(ImageView imageView, int loadingResId, String path, int size) {
        display(imageView, loadingResId, path, size, size);
    }

    public static void display(ImageView imageView, int loadingResId, String path, int width, int height) {
        Glide.with(imageView)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(loadingResId)
                        .error(loadingResId)
                        .override(width, height)
                        .dontAnimate())
                .into(imageView);
    }
}
