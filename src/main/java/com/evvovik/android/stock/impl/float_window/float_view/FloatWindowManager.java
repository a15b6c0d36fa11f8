/*
 * Keeps at most one FloatVideoView per manager, added to the activity's decor view at the bottom
 * right. sClose and sTmpClose are static, so every manager shares them. Showing is refused while
 * sClose is set or a view already exists. sTmpClose is only stored and returned here.
 */
package com.evvovik.android.stock.impl.float_window.float_view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvovik.android.stock.util.UiUtil;

/**
 * Shows the float video window over a page's content. A full close lasts for the process,
 * a temporary close until it is reset.
 */
public class FloatWindowManager {

    /**
     * Static, so these flags outlive any manager or activity until the process ends.
     */
    private static boolean sClose;
    private static boolean sTmpClose;

    private FloatVideoView floatView;

    public void showFloatWindow(Activity activity, int type, String url) {
        if (sClose || floatView != null) {
            return;
        }
        floatView = new FloatVideoView(activity, url);
        // The type is kept as the view's tag.
        floatView.setTag(type);
        // The window is 160dp wide at 16:9; at 3 px per dp that is 480 by 270 px.
        int width = UiUtil.dipTopx(activity, 160);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width * 9 / 16,
                Gravity.RIGHT | Gravity.BOTTOM);
        lp.bottomMargin = UiUtil.dipTopx(activity, 80);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(floatView, lp);
    }

    public void dismissFloatWindow() {
        if (floatView != null) {
            // Playback stops before the view is detached. Clearing the field lets the next
            // showFloatWindow create a fresh view.
            floatView.stop();
            if (floatView.getParent() != null) {
                ((ViewGroup) floatView.getParent()).removeView(floatView);
            }
            floatView = null;
        }
    }

    public boolean isFloatWindowShowing() {
        return floatView != null;
    }

    public IFloatView getFloatView() {
        return floatView;
    }

    public void pause() {
        if (floatView != null) floatView.pause();
    }

    public void start() {
        if (floatView != null) floatView.start();
    }

    public void setClose(boolean close) {
        sClose = close;
    }

    public boolean getClose() {
        return sClose;
    }

    public void setTmpClose(boolean close) {
        sTmpClose = close;
    }

    public boolean getTmpClose() {
        return sTmpClose;
    }
}
