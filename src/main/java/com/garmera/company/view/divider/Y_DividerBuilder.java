/*
 * Fluent builder that gathers one Y_SideLine per edge and turns them into a Y_Divider. Each setter
 * replaces its edge's line and returns the builder, so calls chain. create() then fills any edge
 * still unset with a disabled line before it builds the divider.
 */
package com.garmera.company.view.divider;

import android.support.annotation.ColorInt;

public class Y_DividerBuilder {

    /**
     * These stay null until the matching setter runs, and create() replaces any side that is still
     * null.
     */
    private Y_SideLine leftSideLine;
    private Y_SideLine topSideLine;
    private Y_SideLine rightSideLine;
    private Y_SideLine bottomSideLine;

    /**
     * Calling a setter twice for the same edge keeps only the later values.
     */
    public Y_DividerBuilder setLeftSideLine(boolean isHasSideLine, @ColorInt int sideLineColor, float sideLineWidth, float marginLeft, float marginRight) {
        this.leftSideLine = new Y_SideLine(isHasSideLine, sideLineColor, sideLineWidth, marginLeft, marginRight);
        return this;
    }

    public Y_DividerBuilder setTopSideLine(boolean isHasSideLine, @ColorInt int sideLineColor, float sideLineWidth, float marginLeft, float marginRight) {
        this.topSideLine = new Y_SideLine(isHasSideLine, sideLineColor, sideLineWidth, marginLeft, marginRight);
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean isHasSideLine, @ColorInt int sideLineColor, float sideLineWidth, float marginLeft, float marginRight) {
        this.rightSideLine = new Y_SideLine(isHasSideLine, sideLineColor, sideLineWidth, marginLeft, marginRight);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHasSideLine, @ColorInt int sideLineColor, float sideLineWidth, float marginLeft, float marginRight) {
        this.bottomSideLine = new Y_SideLine(isHasSideLine, sideLineColor, sideLineWidth, marginLeft, marginRight);
        return this;
    }

    /**
     * create divider
     */
    public Y_Divider create() {

        // One disabled line object is shared by every edge left unset.
        Y_SideLine noSideLine = new Y_SideLine(false, 0xff666666, 0, 0, 0);

        // The defaults are written back into the fields, so a later create() on the same builder
        // reuses them, and a later setter still overrides its own edge.
        leftSideLine = (leftSideLine != null ? leftSideLine : noSideLine);
        topSideLine = (topSideLine != null ? topSideLine : noSideLine);
        rightSideLine = (rightSideLine != null ? rightSideLine : noSideLine);
        bottomSideLine = (bottomSideLine != null ? bottomSideLine : noSideLine);

        return new Y_Divider(leftSideLine, topSideLine, rightSideLine, bottomSideLine);
    }
}
