/*
 * Draws a gray battery outline with a small terminal on the right, plus a fill whose width follows
 * the stored power value; setPower clamps the value and redraws.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery outline filled to the power level (0..100); red below 20.
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int power = 100;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power) {
        // Values outside 0..100 are clamped, so -5 draws an empty battery and 150 draws a full
        // one.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 2f;
        // The last tenth of the width is the terminal. For a 100 × 40 px view, the outline runs
        // from 2 to 88 and the terminal covers 90..100 across y 10..30. At power 50 the fill spans
        // 82 × 0.5 = 41 px, from x 4 to 45.
        float headWidth = getWidth() / 10f;
        float bodyRight = getWidth() - headWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.GRAY);
        canvas.drawRect(stroke, stroke, bodyRight - stroke, getHeight() - stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, paint);
        // A power of 19 draws red; 20 and above draw green.
        paint.setColor(power < 20 ? Color.RED : Color.parseColor("#4CAF50"));
        float inner = (bodyRight - 4 * stroke) * power / 100f;
        canvas.drawRect(2 * stroke, 2 * stroke, 2 * stroke + inner, getHeight() - 2 * stroke, paint);
    }
}
