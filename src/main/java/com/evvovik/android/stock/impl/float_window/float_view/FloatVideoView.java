/*
 * A FrameLayout filled by a CusVideoView, with two small text buttons over its top corners. The
 * whole view moves by translation while it is dragged. Touches go both to its own drag logic and
 * to a GestureDetector that reports taps to the FloatViewListener. The listener may be set at any
 * time, and every callback checks it for null.
 */
package com.evvovik.android.stock.impl.float_window.float_view;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvovik.android.stock.impl.widget.CusVideoView;
import com.evvovik.android.stock.util.UiUtil;

/**
 * Picture-in-picture video: plays a url, can be dragged, tap/double tap and close buttons.
 */
public class FloatVideoView extends FrameLayout implements IFloatView {

    private final CusVideoView videoView;
    private FloatViewListener listener;
    private final GestureDetector detector;
    /**
     * The offset between the finger's raw position and the current translation, taken at
     * ACTION_DOWN, so the view keeps its grab point while moving.
     */
    private float downX, downY;

    public FloatVideoView(Context context, String url) {
        super(context);
        setBackgroundColor(Color.BLACK);
        videoView = new CusVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A null or empty url leaves the video with no path and not started.
        if (url != null && url.length() > 0) {
            videoView.setVideoPath(url);
            videoView.start();
        }
        // Both buttons are 24dp squares.
        int size = UiUtil.dipTopx(context, 24);
        // The "×" button at top right reports onClose, and the "－" button at top left reports
        // onTmpClose.
        addView(button(context, "×", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClose();
            }
        }), new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        addView(button(context, "－", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTmpClose();
            }
        }), new LayoutParams(size, size, Gravity.TOP | Gravity.LEFT));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector see the rest of the gesture; without
                // it, taps are not reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleClick();
                return true;
            }
        });
    }

    private static TextView button(Context context, String text, OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(l);
        return tv;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a raw x of 300 and a translation of 50, downX is 250. A move to raw 320 then sets
        // the translation to 70.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX() - getTranslationX();
            downY = event.getRawY() - getTranslationY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(event.getRawX() - downX);
            setTranslationY(event.getRawY() - downY);
        }
        // Returns the detector's result, which is true on down because of onDown, so the view
        // keeps receiving move events.
        return detector.onTouchEvent(event);
    }

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void start() {
        videoView.start();
    }

    /**
     * Used by FloatWindowManager on dismiss, and not part of IFloatView.
     */
    public void stop() {
        videoView.stopPlayback();
    }
}
