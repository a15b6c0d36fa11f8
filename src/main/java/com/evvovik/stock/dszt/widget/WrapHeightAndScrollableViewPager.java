/*
 * Sizes a ViewPager to the height of one registered page view. resetHeight records which position
 * to follow and asks for a new layout. onMeasure then measures that page's view and fixes the
 * pager's height to match.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height follows the page shown: each page registers its view with
 * setViewForPosition, and resetHeight(position) measures that page again.
 */
public class WrapHeightAndScrollableViewPager extends ViewPager {
    /**
     * Page views keyed by position; a later call for the same position replaces the earlier view.
     */
    private final Map<Integer, View> views = new HashMap<>();
    private int current;

    public WrapHeightAndScrollableViewPager(Context context) {
        super(context);
    }

    public WrapHeightAndScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        views.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no view registered for the current position, the pager measures with the height
        // spec it was given.
        View view = views.get(current);
        if (view != null) {
            // An UNSPECIFIED height lets the page report its full content height instead of being
            // limited by the pager's current size.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The pager is then forced to exactly that height: a page that measures 800 px makes
            // the pager 800 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
