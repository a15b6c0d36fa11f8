// Stand-in for SideBarLayout (com.lzj.sidebar): an A-Z letter strip; touching a letter reports it, and the
// list's scrolling can mark the current letter.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SideBarLayout extends FrameLayout {
    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String key);
    }

    private static final String[] LETTERS = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #".split(" ");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSideBarLayoutListener listener;
    private String current = "";
    private final float stripWidth;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        stripWidth = 24 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    public void OnItemScrollUpdateText(String word) {
        current = word == null ? "" : word;
        invalidate();
    }

    private float rowHeight() {
        return (float) getHeight() / LETTERS.length;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getX() >= getWidth() - stripWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getX() < getWidth() - stripWidth && ev.getActionMasked() == MotionEvent.ACTION_DOWN) return false;
        int i = (int) (ev.getY() / Math.max(rowHeight(), 1));
        if (i >= 0 && i < LETTERS.length && !LETTERS[i].equals(current)) {
            OnItemScrollUpdateText(LETTERS[i]);
            if (listener != null) listener.onSideBarScrollUpdateItem(LETTERS[i]);
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float h = rowHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(LETTERS[i].equals(current) ? 0xFFE84E40 : 0xFF666666);
            canvas.drawText(LETTERS[i], getWidth() - stripWidth / 2, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }
}
