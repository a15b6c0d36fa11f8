/*
 * NestedScrollView that reports every scroll offset change to one optional listener, passing
 * itself along.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NestedChangerScrollView extends NestedScrollView {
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
     * Only one listener is kept. Setting another replaces it, and setting null stops the
     * callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public interface ScrollViewListener {
        void onScrollChanged(NestedChangerScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Forwarded after the superclass has handled the change. x and y are the new scroll
        // offsets, and oldx and oldy are the previous ones.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
