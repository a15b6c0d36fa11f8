package com.evvovik.android.stock.style;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.util.NumberUtil;

/**
 * Rise/fall colouring and formatting of quote numbers.
 */
public class TextStyleHelper {

    /** Red for a rise, green for a fall, black for no change. */
    public static int getColorByNum(Context context, double num) {
        int res = num > 0 ? R.color.red_a : num < 0 ? R.color.green_a : R.color.blk_a;
        return ContextCompat.getColor(context, res);
    }

    /**
     * Shows a change value: times100 scales a ratio to percent, withSign adds "+" to a rise,
     * withPercent appends "%". Returns the colour used.
     */
    public static int tvFormatter(Context context, TextView tv, String value, boolean times100,
                                  boolean withSign, boolean withPercent) {
        double num = NumberUtil.parseDouble(value);
        if (times100) {
            num = num * 100;
        }
        String text = NumberUtil.getNumA(num, 2);
        if (withSign && num > 0) {
            text = "+" + text;
        }
        if (withPercent) {
            text = text + "%";
        }
        int color = getColorByNum(context, num);
        tv.setText(text);
        tv.setTextColor(color);
        return color;
    }

    public static void tvFormatterA(Context context, TextView tv, String value, boolean times100,
                                    boolean withSign, boolean withPercent) {
        tvFormatter(context, tv, value, times100, withSign, withPercent);
    }
}
