/*
 * Draws a 270-degree gray track, an orange arc over it whose sweep is proportional to the value,
 * and the value as whole-percent text in the center; setValue clamps the value and redraws.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round dial showing a percentage (0..100) as an arc and as text in the middle.
 */
public class DialProgress extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public DialProgress(Context context) {
        this(context, null);
    }

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40f);
    }

    public void setValue(float value) {
        // Clamped so the arc never sweeps past the track: 120 is drawn as 100.
        this.value = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by the 12 px stroke width keeps the stroke, which is drawn centered
        // on the oval, inside the view.
        float size = Math.min(getWidth(), getHeight()) - 12f;
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2,
                (getWidth() + size) / 2, (getHeight() + size) / 2);
        arcPaint.setColor(Color.LTGRAY);
        // Starting at 135 degrees clockwise from three o'clock leaves a 90-degree gap at the
        // bottom; a value of 50 sweeps 135 degrees.
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#FF8A21"));
        canvas.drawArc(oval, 135, 270 * value / 100f, false, arcPaint);
        // The cast truncates, so 99.9 shows "99%"; the 14 px shift lowers the baseline so the 40
        // px text sits near the middle.
        canvas.drawText((int) value + "%", getWidth() / 2f, getHeight() / 2f + 14f, textPaint);
    }
}
