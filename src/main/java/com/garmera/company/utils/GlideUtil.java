/*
 * Loads images into ImageViews with Glide. Every variant ends in load, which uses one drawable
 * both as placeholder and as error image. The String variants differ only in whether the address
 * first goes through getImageUrl, which joins relative API paths to BASE_URL. The int variants
 * load a drawable resource, so no base applies.
 */
package com.garmera.company.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garmera.company.BuildConfig;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading with Glide; the error drawable is also used as placeholder.
 */
public class GlideUtil {

    /**
     * Host and path that relative image paths of the API are resolved against.
     */
    public static final String BASE_URL = BuildConfig.URL;

    /**
     * @return the path itself when it is already a full URL, else the path under {@link #BASE_URL}
     */
    public static String getImageUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // One leading slash is dropped, so "/img/a.png" and "img/a.png" give the same URL,
        // BASE_URL followed by "img/a.png".
        return BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Loads a relative image path of the API (or a full URL).
     */
    public static void loadUrlCustomError(Context context, String url, ImageView imageView, int errorRes) {
        load(context, getImageUrl(url), imageView, errorRes);
    }

    /**
     * Takes a drawable resource id, so there is no path to resolve; it behaves the same as the
     * NoBaseURL overload.
     */
    public static void loadUrlCustomError(Context context, int drawableRes, ImageView imageView, int errorRes) {
        load(context, drawableRes, imageView, errorRes);
    }

    /**
     * Loads the given address as it is (full URL or local file path).
     */
    public static void loadUrlCustomErrorNoBaseURL(Context context, String url, ImageView imageView, int errorRes) {
        load(context, url, imageView, errorRes);
    }

    public static void loadUrlCustomErrorNoBaseURL(Context context, int drawableRes, ImageView imageView, int errorRes) {
        load(context, drawableRes, imageView, errorRes);
    }

    /**
     * Loads any Glide model, with the error drawable also as placeholder.
     */
    public static void load(Context context, Object model, ImageView imageView, int errorRes) {
        // Glide.with ties the request to the lifecycle of the context. The errorRes drawable shows
        // while loading and stays when the load fails.
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.errorOf(errorRes).placeholder(errorRes))
                .into(imageView);
    }
}
