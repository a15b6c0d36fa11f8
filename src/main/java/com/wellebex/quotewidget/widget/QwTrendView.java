/*
 * Draws the whole chart from a TrendViewModel each time onDraw runs. It draws the frame and grid
 * first, then, if there are points, the price and average paths scaled about the previous close,
 * the volume bars coloured by rise or fall, and two range labels. getX maps a minute index to x,
 * and the touchable subclass reuses it for its focus line. One Paint is reused throughout, so each
 * step sets the style, width and colour it needs.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.viewmodel.TrendViewModel;

/**
 * Intraday chart: price and average lines about the previous close (upper 3/4), volume bars
 * (lower 1/4), with a frame; axis labels inside or outside the frame.
 */
public class QwTrendView extends View {
    protected TrendViewModel mTrendViewModel;
    /**
     * Only shifts the label x by 4 pixels. This setter does not invalidate, so the change shows at
     * the next redraw.
     */
    protected boolean mIsDrawAxisInside = true;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QwTrendView(Context context) {
        this(context, null);
    }

    public QwTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrendViewModel(TrendViewModel trendViewModel) {
        mTrendViewModel = trendViewModel;
        invalidate();
    }

    public void setIsDrawAxisInside(boolean isDrawAxisInside) {
        mIsDrawAxisInside = isDrawAxisInside;
    }

    /** X of minute index i. */
    protected float getX(int i) {
        // The total is kept at 2 or more so total - 1 is never 0. With 241 minutes, index 120
        // lands at half the width.
        int total = mTrendViewModel == null ? 241 : Math.max(2, mTrendViewModel.getTotalMinutes());
        return getWidth() * i / (float) (total - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The upper three quarters hold prices, with the previous close on their middle line; the
        // lower quarter holds volume.
        float priceH = h * 3 / 4;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(QWColorUtils.BORDER_COLOR);
        canvas.drawRect(0, 0, w - 1, h - 1, mPaint);
        canvas.drawLine(0, priceH / 2, w, priceH / 2, mPaint);
        canvas.drawLine(0, priceH, w, priceH, mPaint);
        TrendViewModel vm = mTrendViewModel;
        // The frame and grid are drawn before this check, so an empty chart still shows its grid.
        if (vm == null || vm.getCount() == 0) {
            return;
        }
        double pre = vm.getPreClosePrice();
        double offset = vm.getMaxOffset();
        Path price = new Path();
        Path avg = new Path();
        for (int i = 0; i < vm.getCount(); i++) {
            float x = getX(i);
            // A price equal to pre lands on priceH/2, pre + offset lands at 0 and pre - offset
            // lands at priceH. For example, pre 10, offset 0.5 and price 10.25 give y = priceH/4.
            float yp = (float) (priceH / 2 - (vm.getPrice(i) - pre) / offset * priceH / 2);
            float ya = (float) (priceH / 2 - (vm.getAvgPrice(i) - pre) / offset * priceH / 2);
            if (i == 0) {
                price.moveTo(x, yp);
                avg.moveTo(x, ya);
            } else {
                price.lineTo(x, yp);
                avg.lineTo(x, ya);
            }
        }
        mPaint.setStrokeWidth(2);
        mPaint.setColor(QWColorUtils.TREND_PRICE_LINE_COLOR);
        canvas.drawPath(price, mPaint);
        mPaint.setColor(QWColorUtils.TREND_AVG_LINE_COLOR);
        canvas.drawPath(avg, mPaint);
        // Kept at 1 or more so an all-zero volume day divides by 1 and draws bars of no height.
        long maxVol = Math.max(1, vm.getMaxVolume());
        mPaint.setStrokeWidth(1);
        for (int i = 0; i < vm.getCount(); i++) {
            // Each bar is coloured by comparing its price with the minute before; the first minute
            // is compared with the previous close.
            double last = i == 0 ? pre : vm.getPrice(i - 1);
            mPaint.setColor(QWColorUtils.getColor(vm.getPrice(i), last));
            float x = getX(i);
            // Bars grow up from the bottom edge, and the largest volume fills the whole lower
            // quarter.
            canvas.drawLine(x, h, x, h - (h - priceH) * vm.getVolume(i) / (float) maxVol, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(20);
        mPaint.setColor(QWColorUtils.RISE_COLOR);
        float textX = mIsDrawAxisInside ? 4 : 0;
        // The labels show the top and bottom of the symmetric range with two decimals, drawn in
        // the rise and fall colours.
        canvas.drawText(String.format("%.2f", pre + offset), textX, 20, mPaint);
        mPaint.setColor(QWColorUtils.FALL_COLOR);
        canvas.drawText(String.format("%.2f", pre - offset), textX, priceH - 4, mPaint);
    }
}
