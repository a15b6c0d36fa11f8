/*
 * Custom view that paints one thick red line near its top-left corner and reports a height 2000
 * pixels taller than the space it is offered. Every constructor funnels into init, so the paint
 * exists before the first onDraw.
 */
package com.evvovik.stock.dszt.trade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class QD extends View {

    Paint linePaint;


    public QD(Context context) {
        super(context);
        init();
    }

    public QD(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QD(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public QD(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The 30 px stroke width sets the thickness of the drawn line; FILL style still strokes lines
     * at that width.
     */
    void init() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(30);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.RED);
        linePaint.setTextSize(30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Coordinates are raw pixels, not density-scaled, so the line's on-screen length differs
        // between screens.
        canvas.drawLine(10, 10, 1000, 15, linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure mode: the width is whatever size the spec carries, and the height is
        // that size plus 2000 px, for example 800 becomes 2800.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + 2000);
    }
}
