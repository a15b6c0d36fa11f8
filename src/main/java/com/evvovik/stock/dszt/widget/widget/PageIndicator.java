/*
 * Contract for an indicator tied to a ViewPager: it hears page changes and can be re-bound, moved
 * to a page or refreshed.
 */
package com.evvovik.stock.dszt.widget.widget;

import androidx.viewpager.widget.ViewPager;

/**
 *每页指示器
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
