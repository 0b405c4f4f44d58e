/** Stand-in for RichText 3.x (com.zzhoujay.richtext): the image size constants. */
package com.zzhoujay.richtext;

public class ImageHolder {

    /** As wide as the TextView (without padding). */
    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    /** The image's own size (height: scaled with the width). */
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;

    private ImageHolder() {
    }
}
