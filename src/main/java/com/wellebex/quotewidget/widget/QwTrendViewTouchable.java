/*
 * Maps each touch's x to a minute index using the same spacing as getX, stores it in mFocusIndex,
 * reports it to the listener and redraws. onDraw then adds a vertical focus line at that minute on
 * top of the base chart.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.wellebex.quotewidget.utils.QWColorUtils;

/**
 * Trend chart that follows a finger: draws a focus line at the touched minute and reports it
 * through ITrendEvent.
 */
public class QwTrendViewTouchable extends QwTrendView {

    public interface ITrendEvent {
        /** The minute index under the finger, or -1 when the finger is lifted. */
        void onTrendFocus(int index);
    }

    private ITrendEvent mTrendEvent;
    /**
     * -1 means no focus; onDraw draws the line only for 0 or more.
     */
    private int mFocusIndex = -1;

    public QwTrendViewTouchable(Context context) {
        super(context);
    }

    public QwTrendViewTouchable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrendEvent(ITrendEvent trendEvent) {
        mTrendEvent = trendEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no points there is nothing to focus, so the base View handles the touch.
        if (mTrendViewModel == null || mTrendViewModel.getCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int total = Math.max(2, mTrendViewModel.getTotalMinutes());
                // This is the inverse of getX: with 241 minutes on 480 pixels, x 240 gives
                // round(120) = 120.
                int index = Math.round(event.getX() / Math.max(1, getWidth()) * (total - 1));
                // Clamped to the points that exist, so a touch to the right of the last minute
                // focuses the latest one.
                mFocusIndex = Math.max(0, Math.min(index, mTrendViewModel.getCount() - 1));
                break;
            // Any other action, such as up or cancel, clears the focus and reports -1.
            default:
                mFocusIndex = -1;
                break;
        }
        if (mTrendEvent != null) {
            mTrendEvent.onTrendFocus(mFocusIndex);
        }
        invalidate();
        // Returning true consumes the gesture, so the move events that follow keep arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusIndex >= 0) {
            mPaint.setColor(QWColorUtils.FOCUS_LINE_COLOR);
            float x = getX(mFocusIndex);
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
    }
}
