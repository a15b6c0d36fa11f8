/*
 * An edit field limited to six characters that draws its own six boxes and a dot for each typed
 * character in place of the text itself.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-box payment password field: each entered character shows as a dot in its box.
 */
public class PwdInputView extends AppCompatEditText {

    private static final int MAX = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PwdInputView(Context context) {
        this(context, null);
    }

    public PwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The length filter stops input at six characters, so the number of dots never exceeds the
        // number of boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a width of 600px, each box is 100px wide, and box i spans from i*100+1 to
        // (i+1)*100-1 so that neighbouring borders do not overlap.
        float box = getWidth() / (float) MAX;
        float h = getHeight();
        int len = getText() == null ? 0 : getText().length();
        for (int i = 0; i < MAX; i++) {
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, h - 1, borderPaint);
            if (i < len) {
                // The dot is centred in its box, with a radius of one eighth of the smaller of box
                // width and height: a 100px box that is 80px high gets a 10px radius.
                canvas.drawCircle(i * box + box / 2, h / 2, Math.min(box, h) / 8, dotPaint);
            }
        }
    }
}
