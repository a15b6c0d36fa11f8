/*
 * Converts quote numbers between text and double with fixed decimals, rounding half up through
 * BigDecimal. The parsers turn null or unreadable text into 0, so the string formatters built on
 * them do not throw on bad input.
 */
package com.evvovik.android.stock.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number parsing and formatting for quotes and charts.
 */
public class NumberUtil {

    public static String getNumA(double value, int scale) {
        // NaN and infinities become 0 so that BigDecimal.valueOf does not throw. For example,
        // (2.345, 2) gives "2.35" and (NaN, 2) gives "0.00".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getNumA(String value, int scale) {
        return getNumA(parseDouble(value), scale);
    }

    public static float formatNum(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // NaN and infinities pass through unchanged, only narrowed to float.
            return (float) value;
        }
        // Rounds to two places before narrowing; for example, 1.005 becomes 1.01.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public static double doubleDecimal(double value, int scale) {
        // Rounds through the text form, so (3.14159, 3) gives 3.142.
        return new BigDecimal(getNumA(value, scale)).doubleValue();
    }

    /** The whole value as plain text, without exponent or trailing zeros. */
    public static String getWholeFloat(String value) {
        // For example, "1.2300" gives "1.23" and "1000" stays "1000", because toPlainString prints
        // the stripped 1E+3 without an exponent.
        return BigDecimal.valueOf(parseDouble(value)).stripTrailingZeros().toPlainString();
    }

    public static String getWholeFloat(float value) {
        // Goes through String.valueOf(float) first, so 0.1f gives "0.1" rather than the float's
        // longer double expansion.
        return getWholeFloat(String.valueOf(value));
    }

    public static String getNum2(String value) {
        return getNumA(parseDouble(value), 2);
    }

    public static String formatNumber(String value) {
        return getNumA(parseDouble(value), 2);
    }

    /** Amount in 万/亿 units with two decimals. */
    public static String getMoney(String value) {
        double d = parseDouble(value);
        // The thresholds test the absolute value, so negative amounts get units too. For example,
        // -25000 gives "-2.50万" and 300000000 gives "3.00亿".
        if (Math.abs(d) >= 100000000) {
            return getNumA(d / 100000000, 2) + "亿";
        } else if (Math.abs(d) >= 10000) {
            return getNumA(d / 10000, 2) + "万";
        }
        return getNumA(d, 2);
    }

    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            // Text that Long cannot read, such as "12.9", falls back to the double parse and
            // truncates toward zero, giving 12; unreadable text gives 0.
            return (long) parseDouble(value);
        }
    }
}
