package com.evvovik.android.stock.util;

/**
 * String helpers.
 */
public class StringUtil {

    /** null becomes "", other text is trimmed. */
    public static String formatStr(String str) {
        return str == null ? "" : str.trim();
    }
}
