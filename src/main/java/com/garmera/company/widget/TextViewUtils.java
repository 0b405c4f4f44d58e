/*
 * Animates a TextView's maxLines from its current visible line count to a new limit through an
 * ObjectAnimator on the maxLines property.
 */
package com.garmera.company.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/**
 * TextView helpers.
 */
public class TextViewUtils {

    private static final int DURATION_PER_LINE = 20;

    /**
     * Changes the maximum number of lines, animating the visible line count (expand/collapse);
     * maxLines may be Integer.MAX_VALUE for "no limit".
     */
    public static void setMaxLinesWithAnimation(final TextView textView, final int maxLines) {
        int lineCount = textView.getLineCount();
        int current = textView.getMaxLines();
        // A non-positive current limit counts as showing every line, and both ends are clamped to
        // the text's line count.
        int from = current > 0 ? Math.min(current, lineCount) : lineCount;
        int to = Math.min(maxLines, lineCount);
        if (lineCount == 0 || from == to) {
            textView.setMaxLines(maxLines);
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(textView, "maxLines", from, to);
        // Twenty ms per changed line, capped at 50 lines: going from 3 to 12 lines takes 9 × 20 =
        // 180 ms, and any change of 50 or more lines takes 1000 ms.
        animator.setDuration(Math.min(Math.abs(to - from), 50) * DURATION_PER_LINE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the exact requested limit at the end, since the animation stops at the
                // clamped line count and not at, say, Integer.MAX_VALUE.
                textView.setMaxLines(maxLines);
            }
        });
        animator.start();
    }
}
