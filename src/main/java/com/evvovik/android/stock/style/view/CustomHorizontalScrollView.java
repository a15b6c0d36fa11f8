/*
 * Passes each scroll change of a horizontal scroller on to one listener, so code can copy the
 * offset to linked scrollers.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports its scroll changes, so linked rows can follow.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChange(CustomHorizontalScrollView view, int x, int y, int oldX, int oldY);
    }

    private OnCustomScrollChangeListener listener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called after super, so the view already reports the new scroll position
        // when the listener reads it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // The view passes itself along, so one listener shared by several scrollers can tell
            // which of them moved.
            listener.onCustomScrollChange(this, l, t, oldl, oldt);
        }
    }
}
