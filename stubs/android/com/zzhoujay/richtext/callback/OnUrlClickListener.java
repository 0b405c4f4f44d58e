/** Stand-in for RichText 3.x (com.zzhoujay.richtext): link click callback. */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {

    /**
     * @return true when the click is handled; false lets RichText open the link with ACTION_VIEW
     */
    boolean urlClicked(String url);
}
