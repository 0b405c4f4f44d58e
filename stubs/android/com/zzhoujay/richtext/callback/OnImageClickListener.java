/** Stand-in for RichText 3.x (com.zzhoujay.richtext): image click callback. */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    /**
     * @param imageUrls the src of every image of the text, in order
     * @param position  index of the clicked image in imageUrls
     */
    void imageClicked(List<String> imageUrls, int position);
}
