/*
 * Shows an indeterminate spinner tinted with one colour, or cycles the tint through several
 * colours every 600 ms. It does this by reposting a Runnable on the view's own message queue.
 */
package com.evvovik.android.stock.style.empty;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate loading spinner in the given colour(s); with several, it steps through them.
 */
public class UILoadingBar extends ProgressBar {

    private int[] colors;
    private int index;
    /**
     * Moves on to the next colour and wraps around, so with three colours the index runs 0, 1, 2,
     * 0 and so on; it then posts itself again to keep the cycle going.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % colors.length;
            setIndeterminateTintList(ColorStateList.valueOf(colors[index]));
            postDelayed(this, 600);
        }
    };

    public UILoadingBar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public UILoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * The array must hold at least one colour, because the first one is applied right away.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        index = 0;
        // Any step already posted is removed first, so calling setColors again does not start a
        // second, overlapping cycle.
        removeCallbacks(step);
        setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        if (colors.length > 1) {
            postDelayed(step, 600);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle when the view leaves the window; it only starts again after another call
        // to setColors.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
