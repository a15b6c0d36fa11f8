package com.evvovik.android.stock.style.chartview;

import android.graphics.RectF;

/**
 * The drawing area of a chart.
 */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
}
