/*
 * Hosts a full-size ImageView that follows one-finger drags through its translation, and draws a
 * white square outline centred over it after the children. The square's side is the shorter of
 * width and height, less 20dp on each side. clip renders the moved picture into a bitmap the size
 * of the layout and cuts out that square, clamping every size to at least 1 pixel.
 */
package com.evvovik.stock.dszt.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Avatar clipper: the picture can be dragged under a square frame (screen width less 20dp on
 * each side); clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    private final ImageView zoomImageView;
    /**
     * 20dp in pixels for this display: the gap between the frame and the layout's shorter edges.
     */
    private final int horizontalPadding;
    private final Paint borderPaint = new Paint();
    private float lastX, lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        zoomImageView = new ImageView(context);
        zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(zoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
    }

    public ImageView getZoomImageView() {
        return zoomImageView;
    }

    private int frameSize() {
        // Example: for a 1080x1920 layout at 3x density the padding is 60px, so the side is 1080 -
        // 120 = 960.
        return Math.min(getWidth(), getHeight()) - 2 * horizontalPadding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds only the movement since the last event, so the picture moves with the drag
                // instead of jumping to the finger.
                zoomImageView.setTranslationX(zoomImageView.getTranslationX() + event.getX() - lastX);
                zoomImageView.setTranslationY(zoomImageView.getTranslationY() + event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the frame lies on top of the picture.
        super.dispatchDraw(canvas);
        int size = frameSize();
        // Centres the square: in the 1080x1920 example, left is 60 and top is 480.
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        canvas.drawRect(left, top, left + size, top + size, borderPaint);
    }

    /** The part of the picture inside the frame. */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // getX and getY include the translation, so the picture is drawn where the screen shows
        // it.
        canvas.translate(zoomImageView.getX(), zoomImageView.getY());
        zoomImageView.draw(canvas);
        int size = Math.max(1, frameSize());
        int left = Math.max(0, (getWidth() - size) / 2);
        int top = Math.max(0, (getHeight() - size) / 2);
        // Trims the square so it cannot run past the bitmap's right or bottom edge.
        size = Math.min(size, Math.min(bitmap.getWidth() - left, bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, size), Math.max(1, size));
    }
}
