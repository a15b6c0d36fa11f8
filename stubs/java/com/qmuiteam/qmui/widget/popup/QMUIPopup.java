// Stand-in for QMUI 1.x's QMUIPopup (the served qmui 2.0.1 has another API): a PopupWindow shown
// under its anchor, or above it when the preferred direction is up.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Only the given view is shown here, with no arrow and on a transparent background; QMUI 1.x's
 * popup frames it in its own bubble with an arrow pointing at the anchor.
 */
public class QMUIPopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    private final PopupWindow mWindow;
    private int mDirection;
    private int mOffsetYWhenTop;

    public QMUIPopup(Context context, int direction) {
        mWindow = new PopupWindow(context);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setOutsideTouchable(true);
        mDirection = direction;
    }

    public void setContentView(View view) {
        mWindow.setContentView(view);
    }

    /** The 1.x grow animations are not played here. */
    public void setAnimStyle(int animStyle) {
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void setPositionOffsetYWhenTop(int offsetY) {
        mOffsetYWhenTop = offsetY;
    }

    public PopupWindow getPopupWindow() {
        return mWindow;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public void show(View anchor) {
        View content = mWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (mDirection == DIRECTION_TOP)
            mWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight() + mOffsetYWhenTop));
        else
            mWindow.showAsDropDown(anchor);
    }
}
