// Stand-in for WheelView 1.x (com.zyyoona7.wheel): a vertical wheel of items; a fling or drag settles on one
// item and reports it to the listener.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private List<T> data = new ArrayList<>();
    private OnItemSelectedListener<T> listener;
    private int selected;
    private float downY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Item height and text size are fixed here, while WheelView takes them from attributes and
        // setters.
        itemHeight = 36 * context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        selected = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
        if (listener != null) listener.onItemSelected(this, data.get(selected), selected);
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * 5), heightMeasureSpec));
    }

    /**
     * Nothing moves while the finger is down: on release, a drag under a third of an item counts
     * as a tap on that row and a longer one moves by whole items, whereas WheelView follows the
     * finger and flings.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            int steps = Math.abs(dy) < itemHeight / 3 ? (int) ((e.getY() - getHeight() / 2f) / itemHeight) : -Math.round(dy / itemHeight);
            if (steps != 0) setSelectedItemPosition(selected + steps);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = Math.max(0, selected - 3); i < Math.min(data.size(), selected + 4); i++) {
            paint.setColor(i == selected ? 0xFF333333 : 0xFFAAAAAA);
            float y = cy + (i - selected) * itemHeight + paint.getTextSize() / 3;
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y, paint);
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, paint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, paint);
    }
}
