/*
 * Sizes a ViewPager to one chosen page: pages are kept in a position-to-view map, updateHeight
 * records which position counts and requests a layout, and onMeasure measures that page alone and
 * fixes the pager's height to it. Nothing follows swipes by itself, so the caller must call
 * updateHeight on each selection.
 */
package com.garmera.company.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager (inside a scroll view) that takes the height of the current page: pages register
 * their view with {@link #setViewPosition(View, int)} and the screen calls
 * {@link #updateHeight(int)} when another page is selected.
 */
public class AutofitHeightViewPager extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int currentPosition = 0;

    public AutofitHeightViewPager(Context context) {
        super(context);
    }

    public AutofitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPosition(View view, int position) {
        // A later call for the same position replaces the stored view.
        pageViews.put(position, view);
    }

    /**
     * Re-measures the pager to the height of the page at this position.
     */
    public void updateHeight(int position) {
        currentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentPosition);
        if (page != null) {
            // An UNSPECIFIED height lets the page report its full content height instead of one
            // cut to the pager's current bounds.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight();
            // With no page for the position, or a zero height, the incoming spec is kept and the
            // pager measures as a plain ViewPager.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
