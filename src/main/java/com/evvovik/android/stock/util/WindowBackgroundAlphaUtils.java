/*
 * Sets the whole activity window's alpha, 0 transparent to 1 opaque, by writing the changed
 * attributes back to the window.
 */
package com.evvovik.android.stock.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the window behind a popup.
 */
public class WindowBackgroundAlphaUtils {

    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
