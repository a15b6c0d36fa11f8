/*
 * Extends NestedScrollView to pass each scroll-position change to one optional listener, along
 * with the view itself and the new and previous x and y origins.
 */
package com.evvovik.stock.dszt.widget.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NestedChangerScrollView extends NestedScrollView {

    /**
     * Only one listener is held; setting another replaces it, and null stops the callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public NestedChangerScrollView(@NonNull Context context) {
        super(context);
    }

    public NestedChangerScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedChangerScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 滚动回调的Listener
     *
     * @param scrollViewListener
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * @param x    Current horizontal scroll origin
     * @param y    Current vertical scroll origin
     * @param ox   Previous horizontal scroll origin
     * @param oy   Previous vertical scroll origin
     */
    @Override
    protected void onScrollChanged(int x, int y, int ox, int oy) {
        // The base class handles the scroll change first, and only then is the listener told.
        super.onScrollChanged(x, y, ox, oy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, ox, oy);
        }
    }

    /**
     * The callback receives the scroll view itself, so one listener can serve several views and
     * tell them apart.
     */
    public interface ScrollViewListener {
        void onScrollChanged(NestedChangerScrollView scrollView, int x, int y, int ox, int oy);
    }
}
