/*
 * A ViewPager whose touch paging is off unless setScanScroll(true) is called. Only touch input is
 * blocked.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts as false, so swiping is off until it is turned on.
     */
    private boolean scanScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, super is never called, so the pager neither intercepts touches nor
        // tracks them.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets the touch go back to the parent; pages can still be changed from
        // code.
        return scanScroll && super.onTouchEvent(ev);
    }
}
