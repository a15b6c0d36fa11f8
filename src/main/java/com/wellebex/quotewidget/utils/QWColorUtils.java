package com.wellebex.quotewidget.utils;

import android.graphics.Color;

/**
 * Quote colours: red above the previous close, green below, grey when equal or unknown; and the
 * line colours of the trend and fund charts.
 */
public class QWColorUtils {
    public static final int RISE_COLOR = Color.rgb(0xE8, 0x3A, 0x3A);
    public static final int FALL_COLOR = Color.rgb(0x1A, 0xA2, 0x4B);
    public static final int EQUAL_COLOR = Color.rgb(0x66, 0x66, 0x66);
    public static final int BORDER_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);
    public static final int FOCUS_LINE_COLOR = Color.rgb(0x33, 0x66, 0xCC);
    public static final int TREND_PRICE_LINE_COLOR = Color.rgb(0x2F, 0x7B, 0xE5);
    public static final int TREND_PRICE_LINE_COLOR_BG = Color.argb(0x33, 0x2F, 0x7B, 0xE5);
    public static final int TREND_AVG_LINE_COLOR = Color.rgb(0xF5, 0xA6, 0x23);

    public static int getColor(double now, double pre) {
        if (now == 0 || pre == 0 || now == pre) {
            return EQUAL_COLOR;
        }
        return now > pre ? RISE_COLOR : FALL_COLOR;
    }
}
