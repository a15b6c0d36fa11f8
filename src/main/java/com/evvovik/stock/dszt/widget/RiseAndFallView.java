/*
 * Draws a thin horizontal bar split into three adjacent segments: rising (red_a), then the
 * remainder (blk_avg), then falling (green_a), each as wide as its count's share of the total.
 * setValue stores the three counts and requests a redraw. onDraw reads the measured width on every
 * pass and chains the segments so that each one starts where the previous one ends.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;

public class RiseAndFallView extends View {
//    总个数
    private float totalCount;
//    涨的个数
    private float riseCount;
//    跌的个数
    private float fallCount;

    private int width;
    private int height;
    private Paint risePaint;
    private Paint fallPaint;
    private Paint avgPaint;

    private int barHeight ;

    public RiseAndFallView(Context context) {
        this(context, null);
    }

    public RiseAndFallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RiseAndFallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * The paints are created once here and reused by every onDraw call.
     */
    private void initView() {
        risePaint = new Paint() ;
        fallPaint = new Paint() ;
        avgPaint = new Paint() ;
        risePaint.setColor(ContextCompat.getColor(getContext(), R.color.red_a));
        fallPaint.setColor(ContextCompat.getColor(getContext(), R.color.green_a));
        avgPaint.setColor(ContextCompat.getColor(getContext(), R.color.blk_avg));

        // The bar is 4 dp tall, converted to pixels once, and is drawn from the top of the view
        // whatever the view's height.
        barHeight = UiUtil.dipTopx(getContext(), 4);
    }


    /**
     * The middle segment is not passed in; it is whatever the total leaves after rise and fall.
     */
    public void setValue(float totalCount, float riseCount, float fallCount) {
        this.totalCount = totalCount ;
        this.riseCount = riseCount ;
        this.fallCount = fallCount ;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getMeasuredWidth();
        height = getMeasuredHeight() ;

        // For example, a width of 300 with total 10, rise 4 and fall 3 gives segments of 120, 90
        // and 90. While all counts are still 0, as before setValue is called, these float
        // divisions give NaN.
        float width_rise = width * (riseCount/totalCount);
        float width_fall = width * (fallCount/totalCount);

        RectF rectF_rise = new RectF();
        rectF_rise.top = 0 ;
        rectF_rise.bottom = barHeight ;
        rectF_rise.left = getLeftPaddingOffset() + getPaddingLeft();
        rectF_rise.right = rectF_rise.left + width_rise ;
        canvas.drawRect(rectF_rise, risePaint);

        RectF rectF_avg = new RectF();
        rectF_avg.top = 0 ;
        rectF_avg.bottom = barHeight ;
        rectF_avg.left = rectF_rise.right;
        rectF_avg.right = rectF_avg.left +(width * ((totalCount-riseCount-fallCount)/totalCount));
        canvas.drawRect(rectF_avg, avgPaint);

        RectF rectF_fall = new RectF();
        rectF_fall.top = 0 ;
        rectF_fall.bottom = barHeight ;
        rectF_fall.left = rectF_avg.right;
        rectF_fall.right = rectF_fall.left +(width_fall);
        canvas.drawRect(rectF_fall, fallPaint);
    }
}
