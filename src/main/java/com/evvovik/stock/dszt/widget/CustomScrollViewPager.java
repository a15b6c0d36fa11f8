/*
 * Keeps ViewPager's adapter and programmatic paging but turns off its own touch handling, so the
 * user cannot drag between pages.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that is not swiped by hand: pages change only through setCurrentItem.
 */
public class CustomScrollViewPager extends ViewPager {
    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepting leaves touches to the children of the page, and never consuming them
     * below stops drags from moving the pager.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
