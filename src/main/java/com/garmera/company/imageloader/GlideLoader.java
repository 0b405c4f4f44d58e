/*
 * Turns each banner item into a Glide model. Entity and string paths become full URLs through
 * GlideUtil.getImageUrl, and any other object is passed on unchanged.
 */
package com.garmera.company.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.garmera.company.R;
import com.garmera.company.entity.FjImagesEntity;
import com.garmera.company.utils.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: paths are image paths of the API (relative ones get the API host) or
 * FjImagesEntity items.
 */
public class GlideLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object model = path;
        if (path instanceof FjImagesEntity) {
            model = GlideUtil.getImageUrl(((FjImagesEntity) path).imgUrl);
        } else if (path instanceof String) {
            model = GlideUtil.getImageUrl((String) path);
        }
        // The scale type is set before loading so that whatever GlideUtil.load puts in the view is
        // shown centre-cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.load(context, model, imageView, R.drawable.icon_no_data);
    }
}
