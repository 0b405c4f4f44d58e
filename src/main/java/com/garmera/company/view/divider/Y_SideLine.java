/*
 * Plain holder of one divider side's settings: the constructor sets all five public fields, which
 * stay writable afterwards, and each getter returns its field unchanged, with no checks on ranges
 * or units.
 */
package com.garmera.company.view.divider;

import android.support.annotation.ColorInt;

/**
 * One side of an item divider: whether it is drawn, its color, width (dp) and the paddings (dp)
 * at its start and end.
 */
public class Y_SideLine {

    public boolean isHave;
    public int color;
    public float widthDp;
    public float startPaddingDp;
    public float endPaddingDp;

    public Y_SideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.isHave = isHave;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }

    public boolean isHave() {
        return isHave;
    }

    public int getColor() {
        return color;
    }

    public float getWidthDp() {
        return widthDp;
    }

    public float getStartPaddingDp() {
        return startPaddingDp;
    }

    public float getEndPaddingDp() {
        return endPaddingDp;
    }
}
