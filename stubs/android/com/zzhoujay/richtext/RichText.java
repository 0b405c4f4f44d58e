/**
 * Stand-in for RichText 3.x (com.zzhoujay.richtext): renders HTML through android.text.Html into a
 * TextView. Links and images become ClickableSpans that call the configured listeners; images are
 * loaded with Glide and sized by RichTextConfigBuild.size.
 */
package com.zzhoujay.richtext;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

public class RichText {

    private static final WeakHashMap<Object, List<RichText>> BOUND = new WeakHashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private final List<SimpleTarget<Bitmap>> targets = new ArrayList<>();
    private WeakReference<TextView> textViewRef;
    private Context appContext;
    private boolean cleared;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return from(source);
    }

    /** Sets the cache directory (kept; images are cached by Glide). */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "_rt");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    /** Stops the image loading of every rendering bound to the tag. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.cancel();
            }
        }
    }

    void generateAndSet(final TextView textView) {
        textViewRef = new WeakReference<>(textView);
        appContext = textView.getContext().getApplicationContext();
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) {
                    list = new ArrayList<>();
                    BOUND.put(config.tag, list);
                }
                list.add(this);
            }
        }

        String html = config.source == null ? "" : config.source;
        final List<UrlDrawable> drawables = new ArrayList<>();
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                UrlDrawable drawable = new UrlDrawable(source);
                drawables.add(drawable);
                return drawable;
            }
        };
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(html, imageGetter, null);
        }
        final SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        boolean clickable = config.isClickable();

        // Images, in text order: their sources form the list handed to imageClick.
        ImageSpan[] imageSpans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
        Arrays.sort(imageSpans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return ssb.getSpanStart(a) - ssb.getSpanStart(b);
            }
        });
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan span : imageSpans) {
            imageUrls.add(span.getSource());
        }
        if (clickable) {
            for (int i = 0; i < imageSpans.length; i++) {
                final int position = i;
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (config.onImageClickListener != null) {
                            config.onImageClickListener.imageClicked(
                                    Collections.unmodifiableList(imageUrls), position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // images keep their look
                    }
                }, ssb.getSpanStart(imageSpans[i]), ssb.getSpanEnd(imageSpans[i]),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Links call urlClick; unhandled ones are opened with ACTION_VIEW.
            for (URLSpan span : ssb.getSpans(0, ssb.length(), URLSpan.class)) {
                final String url = span.getURL();
                int start = ssb.getSpanStart(span);
                int end = ssb.getSpanEnd(span);
                ssb.removeSpan(span);
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (config.onUrlClickListener != null && config.onUrlClickListener.urlClicked(url)) {
                            return;
                        }
                        openUrl(widget.getContext(), url);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(ssb);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        for (UrlDrawable drawable : drawables) {
            load(drawable);
        }
    }

    private static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | NullPointerException e) {
            // nothing can open it
        }
    }

    private void load(final UrlDrawable drawable) {
        if (drawable.source == null || drawable.source.isEmpty()) {
            return;
        }
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                TextView textView = textViewRef.get();
                if (cleared || textView == null) {
                    return;
                }
                drawable.setImage(new BitmapDrawable(textView.getResources(), resource), textView,
                        config.width, config.height);
                // a new layout measures the image at its size
                textView.setText(textView.getText());
            }
        };
        targets.add(target);
        try {
            // Images are fetched through Glide in this stub, whereas the library downloads them
            // with its own image getter.
            Glide.with(appContext).asBitmap().load(drawable.source).into(target);
        } catch (RuntimeException e) {
            targets.remove(target);
        }
    }

    private void cancel() {
        cleared = true;
        for (SimpleTarget<Bitmap> target : targets) {
            try {
                Glide.with(appContext).clear(target);
            } catch (RuntimeException e) {
                // already gone
            }
        }
        targets.clear();
    }

    /** The drawable of one &lt;img&gt;: empty until its image is loaded. */
    static class UrlDrawable extends Drawable {

        final String source;
        private Drawable image;

        UrlDrawable(String source) {
            this.source = source;
            // The image takes no space until it loads, and a failed load leaves it empty for good;
            // the library draws a placeholder while loading and an error image when loading fails.
            setBounds(0, 0, 0, 0);
        }

        void setImage(Drawable image, TextView textView, int width, int height) {
            int iw = Math.max(1, image.getIntrinsicWidth());
            int ih = Math.max(1, image.getIntrinsicHeight());
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available <= 0) {
                available = textView.getResources().getDisplayMetrics().widthPixels;
            }
            int w;
            if (width == ImageHolder.MATCH_PARENT) {
                w = available;
            } else if (width == ImageHolder.WRAP_CONTENT || width <= 0) {
                w = iw;
            } else {
                w = width;
            }
            w = Math.min(w, available);
            int h;
            if (height == ImageHolder.WRAP_CONTENT || height == ImageHolder.MATCH_PARENT || height <= 0) {
                h = ih * w / iw;
            } else {
                h = height;
            }
            image.setBounds(0, 0, w, h);
            this.image = image;
            setBounds(0, 0, w, h);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) {
                image.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (image != null) {
                image.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
