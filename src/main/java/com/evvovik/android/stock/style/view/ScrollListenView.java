/*
 * Extends a scroll view to tell a listener whenever a scroll change leaves the bottom of the
 * viewport at or past the bottom of its last child.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollListenView extends ScrollView {

    private OnScrollToBottomListener onScrollToBottomListener;

    public ScrollListenView(Context context) {
        super(context);
    }

    public ScrollListenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on every scroll change, so the listener fires each time the view moves while at the
     * bottom, not once; for example height 800 plus scrollY 1200 reaches a child bottom of 2000
     * and fires.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 滚动到底部
        if (getChildCount() > 0 && this.getHeight() + this.getScrollY() >= getChildAt(getChildCount() - 1).getBottom()) {
            if (null != onScrollToBottomListener) {
                onScrollToBottomListener.onScrollToBottom();
            }
        }
    }

    /**
     * Passing null stops notifications, since the bottom check skips a null listener.
     */
    public void setOnScrollToBottomListener(OnScrollToBottomListener onScrollToBottomListener) {
        this.onScrollToBottomListener = onScrollToBottomListener;
    }

    public interface OnScrollToBottomListener {

        /**
         * 滚动到底部
         */
        void onScrollToBottom();
    }

}
