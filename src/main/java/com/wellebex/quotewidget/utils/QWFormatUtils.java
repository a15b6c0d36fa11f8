package com.wellebex.quotewidget.utils;

import android.text.TextUtils;

import com.wellebex.quotewidget.item.Stock;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text formats of quote numbers: prices by the market's precision, big numbers with 万/亿,
 * percents, volumes in hands, tick times.
 */
public class QWFormatUtils {
    private static final String EMPTY = "--";

    /** Fixed-point text with the given number of decimals, "--" for NaN/infinite. */
    public static String format(int precision, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return EMPTY;
        }
        return BigDecimal.valueOf(value).setScale(Math.max(0, precision), RoundingMode.HALF_UP).toPlainString();
    }

    public static int getPricePrecision(String codeType) {
        return QWQuoteBase.getPricePrecision(codeType);
    }

    public static String formatPrice(Stock stock, double price) {
        return format(getPricePrecision(stock == null ? "" : stock.getCodeType()), price);
    }

    /** 12345678 → "1234.57万", 1.2e9 → "12.00亿"; below 10000 as is (two decimals if fractional). */
    public static String formatBigNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return EMPTY;
        }
        double abs = Math.abs(value);
        if (abs >= 1e12) {
            return format(2, value / 1e12) + "万亿";
        } else if (abs >= 1e8) {
            return format(2, value / 1e8) + "亿";
        } else if (abs >= 1e4) {
            return format(2, value / 1e4) + "万";
        }
        return value == Math.rint(value) ? format(0, value) : format(2, value);
    }

    public static String formatBigNumber(float value) {
        return formatBigNumber((double) value);
    }

    /** 0.1234 is already percent points: 1.5 → "1.50%". */
    public static String formatPercent(double value) {
        return format(2, value) + "%";
    }

    /** Volume in hands with 万/亿 units. */
    public static String formatStockVolume(Stock stock, double hands) {
        return formatBigNumber(Math.rint(hands));
    }

    /** Tick time "93015" or "093015" → "09:30:15", "0930" → "09:30". */
    public static String formatZhubiTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return EMPTY;
        }
        if (time.length() == 5 || time.length() == 3) {
            time = "0" + time;
        }
        if (time.length() == 6) {
            return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
        }
        if (time.length() == 4) {
            return time.substring(0, 2) + ":" + time.substring(2, 4);
        }
        return time;
    }

    /** A number given as text, shown with 万/亿 and the given decimals; the text itself if not numeric. */
    public static String numberToStringWithUnit(String number, int precision) {
        try {
            double v = Double.parseDouble(number.trim());
            double abs = Math.abs(v);
            if (abs >= 1e8) {
                return format(precision, v / 1e8) + "亿";
            } else if (abs >= 1e4) {
                return format(precision, v / 1e4) + "万";
            }
            return format(precision, v);
        } catch (Exception e) {
            return TextUtils.isEmpty(number) ? EMPTY : number;
        }
    }

    /** As numberToStringWithUnit, for counts given in units of 万 (e.g. share capital). */
    public static String numberToStringWithUnit2(String number, int precision) {
        try {
            double v = Double.parseDouble(number.trim()) * 1e4;
            return numberToStringWithUnit(String.valueOf(v), precision);
        } catch (Exception e) {
            return TextUtils.isEmpty(number) ? EMPTY : number;
        }
    }

    /** "1.5亿" → 150000000, "20万" → 200000, "123" → 123; 0 when not a number. */
    public static long stringAmountReturnLNumberValue(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }
        double unit = 1;
        String s = amount.trim();
        if (s.endsWith("万亿")) {
            unit = 1e12;
            s = s.substring(0, s.length() - 2);
        } else if (s.endsWith("亿")) {
            unit = 1e8;
            s = s.substring(0, s.length() - 1);
        } else if (s.endsWith("万")) {
            unit = 1e4;
            s = s.substring(0, s.length() - 1);
        }
        try {
            return (long) (Double.parseDouble(s) * unit);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
