/*
 * Resolves each banner item to a URL the same way GlideLoader does, but loads it directly with
 * Glide, cropping to the view and rounding the corners of the result.
 */
package com.garmera.company.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garmera.company.R;
import com.garmera.company.entity.BannerEntity;
import com.garmera.company.utils.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader with rounded corners, for the home banner (BannerEntity items) or image paths.
 */
public class RoundedGlideLoader extends ImageLoader {

    /**
     * Given in dp and converted to pixels by screen density on every call.
     */
    private static final int CORNER_RADIUS_DP = 6;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object model = path;
        if (path instanceof BannerEntity) {
            model = GlideUtil.getImageUrl(((BannerEntity) path).getImgUrl());
        } else if (path instanceof String) {
            model = GlideUtil.getImageUrl((String) path);
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 2.625 gives 15.75,
        // plus 0.5 is 16.25, so 16.
        int radius = (int) (CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                        .error(R.drawable.icon_no_data).placeholder(R.drawable.icon_no_data))
                .into(imageView);
    }
}
