/*
 * Shows a given view inside an Activity's decor FrameLayout at a fixed rectangle, with a
 * full-screen blank cover view stacked above it. show() adds both views. The cover's touch
 * listener calls dismiss() for any touch outside the rectangle, and dismiss() removes both views
 * on a later pass of the root's message queue. When the decor view is not a FrameLayout, both show
 * and dismiss return without doing anything.
 */
package com.evvovik.android.stock.style.dialog;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvovik.android.stock.util.Logger;

public class FloatDlg {
    private View mView;
    private View mCoverView;
    private Activity mContext;
    /**
     * Placement rectangle in decor-view pixels: its width and height size the view, and its left
     * and top become the view's margins.
     */
    private Rect mArea;

    private FloatDlg(){}

    public FloatDlg(Activity context, View view, Rect area) {
        mView = view;
        mContext = context;
        mArea = area;

        mCoverView = new View(context);
        mCoverView.setOnTouchListener(touchListener);
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The cover fills the decor view, so these coordinates are in the same frame as
            // mArea's margins.
            PointF point = new PointF(event.getX(), event.getY());

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

            }

            // a touch outside the shown area closes the dialog
            if (!contains(point)) {
                dismiss();
            }

            return false;
        }
    };

    private boolean contains(PointF point) {

        // Bounds are exclusive, so with an area of (0,0,100,50) a touch at x=100 or y=0 counts as
        // outside and dismisses.
        if (point.x > mArea.left && point.x < mArea.right && point.y > mArea.top && point.y < mArea.bottom) {
            return true;
        }

        return false;
    }

    public FloatDlg show() {

        // Passing null keeps the rectangle given to the constructor.
        showAtArea(null);
        return this;
    }

    private void showAtArea(Rect area) {
        if (mContext == null ||  !(mContext.getWindow().getDecorView() instanceof FrameLayout)) {
            return;
        }
        FrameLayout root = (FrameLayout) mContext.getWindow().getDecorView();

        if (area != null) {
            mArea = area;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mArea.width(), mArea.height());
        lp.setMargins(mArea.left, mArea.top, 0, 0);

        // Both views are detached first so that a repeated show() re-attaches them instead of
        // calling addView on a view that still has a parent.
        if (mView.getParent() != null){
            root.removeView(mView);
        }

        if (mCoverView.getParent() != null) {
            root.removeView(mCoverView);
        }
        // The cover is added after the view, so it sits on top and gets touches before the view
        // does.
        root.addView(mView, lp);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        root.addView(mCoverView, lp2 );
    }

    public View getView() {
        return mView;
    }

    public void dismiss() {
        if (mContext == null ||  !(mContext.getWindow().getDecorView() instanceof FrameLayout)) {
            return;
        }

        final FrameLayout root = (FrameLayout) mContext.getWindow().getDecorView();
        // Removal is posted so that a dismiss called from the cover's own touch handler does not
        // change the hierarchy while that touch is still being dispatched.
        root.post( new Runnable() {
            @Override
            public void run() {
                try {
                    root.removeView(mView);
                    root.removeView(mCoverView);
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
         } );
    }
}
