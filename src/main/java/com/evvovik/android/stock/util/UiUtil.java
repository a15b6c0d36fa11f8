/*
 * Reads the display metrics of the context's resources to convert dp to pixels and to report the
 * screen width and height in pixels.
 */
package com.evvovik.android.stock.util;

import android.content.Context;

/**
 * Screen sizes and dp conversion.
 */
public class UiUtil {

    public static int dipTopx(Context context, float dip) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel; for example,
        // 3 dp at density 1.5 gives 4.5 + 0.5, which is 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
