/*
 * Draws coloured lines around RecyclerView items, asking the subclass for a Y_Divider for each
 * adapter position. getItemOffsets reserves room on each side equal to the line width. onDraw
 * paints each line into that room, outside the item's margins, trimmed by its start and end
 * padding. Both use isDrawn and width, so a side gets room exactly when it is painted.
 */
package com.garmera.company.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView decoration that draws, around each item, the side lines the subclass gives for the
 * item's adapter position; the item is inset by the width of each drawn line.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    /**
     * One paint is reused for every line; drawRect sets its colour before each rectangle.
     */
    private final Paint paint;

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @return the lines for the item at this adapter position, null for none
     */
    @Nullable
    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Items without an adapter position get no inset.
        int position = parent.getChildAdapterPosition(view);
        Y_Divider divider = position == RecyclerView.NO_POSITION ? null : getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Example: lines of 0.5 dp at density 2 give 1 px on each drawn side, and an absent side
        // gives 0.
        outRect.set(width(divider.getLeftSideLine()), width(divider.getTopSideLine()),
                width(divider.getRightSideLine()), width(divider.getBottomSideLine()));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited; onDraw paints below the items, into the room
        // reserved by getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Y_Divider divider = getDivider(position);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The edges include the item margins, so lines sit outside the margins, in the space
            // the offsets added.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;

            Y_SideLine line = divider.getLeftSideLine();
            if (isDrawn(line)) {
                int w = width(line);
                // Left line: w pixels wide, left of the edge, shortened at the top by the start
                // padding and at the bottom by the end padding.
                drawRect(c, line, left - w, top + dp2px(line.getStartPaddingDp()), left, bottom - dp2px(line.getEndPaddingDp()));
            }
            line = divider.getTopSideLine();
            if (isDrawn(line)) {
                int w = width(line);
                // Top and bottom lines run horizontally, so the start padding trims their left end
                // and the end padding their right end.
                drawRect(c, line, left + dp2px(line.getStartPaddingDp()), top - w, right - dp2px(line.getEndPaddingDp()), top);
            }
            line = divider.getRightSideLine();
            if (isDrawn(line)) {
                int w = width(line);
                drawRect(c, line, right, top + dp2px(line.getStartPaddingDp()), right + w, bottom - dp2px(line.getEndPaddingDp()));
            }
            line = divider.getBottomSideLine();
            if (isDrawn(line)) {
                int w = width(line);
                drawRect(c, line, left + dp2px(line.getStartPaddingDp()), bottom, right - dp2px(line.getEndPaddingDp()), bottom + w);
            }
        }
    }

    private void drawRect(Canvas c, Y_SideLine line, int left, int top, int right, int bottom) {
        paint.setColor(line.getColor());
        c.drawRect(left, top, right, bottom, paint);
    }

    private boolean isDrawn(Y_SideLine line) {
        // A side is drawn only when it exists, is marked present and has a positive width.
        return line != null && line.isHave() && line.getWidthDp() > 0;
    }

    /**
     * Pixel width of a drawn side, at least 1: 0.2 dp at density 2 rounds to (int)(0.4 + 0.5) = 0
     * and becomes 1. Sides that are not drawn give 0.
     */
    private int width(Y_SideLine line) {
        if (!isDrawn(line)) {
            return 0;
        }
        // A line thinner than a pixel still takes one pixel.
        return Math.max(1, dp2px(line.getWidthDp()));
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3 is 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
