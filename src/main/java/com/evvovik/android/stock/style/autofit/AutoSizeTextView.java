/*
 * Keeps text on one line by shrinking its font. fit runs after setAutoSizeText and on each size
 * change. It steps the size down one pixel at a time, starting from the size captured at
 * construction, until the text fits the padded width or reaches a floor of six scaled pixels.
 */
package com.evvovik.android.stock.style.autofit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose auto-size text shrinks until it fits on one line.
 */
public class AutoSizeTextView extends AppCompatTextView {

    private float maxTextSize;

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once; later setTextSize calls made by fit never raise this ceiling, so text can
        // shrink but never grow past its original size.
        maxTextSize = getTextSize();
        setSingleLine();
    }

    public void setAutoSizeText(CharSequence text) {
        setText(text);
        // Before the first layout getWidth is 0, so fit returns at once and onSizeChanged does the
        // fitting later.
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    private void fit(int width) {
        int avail = width - getPaddingLeft() - getPaddingRight();
        if (avail <= 0 || getText() == null) {
            return;
        }
        float size = maxTextSize;
        // For example, a scaledDensity of 2 gives a 12-pixel floor. The loop may stop there with
        // the text still wider than avail.
        float min = getResources().getDisplayMetrics().scaledDensity * 6;
        getPaint().setTextSize(size);
        while (size > min && getPaint().measureText(getText().toString()) > avail) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
