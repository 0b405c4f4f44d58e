/**
 * Stand-in for RichText 3.x (com.zzhoujay.richtext): the settings of one rendering and the chained
 * builder RichText.from(...) returns.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public final class RichTextConfig {

    final String source;
    Object tag;
    boolean showBorder = true;
    int width = ImageHolder.WRAP_CONTENT;
    int height = ImageHolder.WRAP_CONTENT;
    /** 0: clickable when a click listener is set; 1: clickable; -1: not clickable. */
    int clickable;
    OnUrlClickListener onUrlClickListener;
    OnImageClickListener onImageClickListener;

    private RichTextConfig(String source) {
        this.source = source;
    }

    boolean isClickable() {
        if (clickable == 0) {
            return onUrlClickListener != null || onImageClickListener != null;
        }
        return clickable > 0;
    }

    public static final class RichTextConfigBuild {

        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** Ties the rendering to a tag (activity, fragment...) so that RichText.clear(tag) stops it. */
        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        public RichTextConfigBuild showBorder(boolean showBorder) {
            config.showBorder = showBorder;
            return this;
        }

        /** Image size in px, or ImageHolder.MATCH_PARENT / ImageHolder.WRAP_CONTENT. */
        public RichTextConfigBuild size(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public RichTextConfigBuild clickable(boolean clickable) {
            config.clickable = clickable ? 1 : -1;
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            config.onUrlClickListener = listener;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.onImageClickListener = listener;
            return this;
        }

        /** Renders the text into the TextView (images are loaded afterwards). */
        public RichText into(TextView textView) {
            RichText richText = new RichText(config);
            richText.generateAndSet(textView);
            return richText;
        }
    }
}
