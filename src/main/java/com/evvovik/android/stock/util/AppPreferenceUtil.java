/*
 * Reads and writes string, int, boolean and float values by key in one private SharedPreferences
 * file named by SP_NAME. Every call looks the file up again through sp(context), so any Context of
 * the app reaches the same store. Setters use apply(), which updates memory at once and writes to
 * disk in the background, so a read right after a set already sees the new value.
 */
package com.evvovik.android.stock.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences store; the user and runtime stores extend it.
 */
public class AppPreferenceUtil {

    public static final String SP_NAME = "AppPreference";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key is absent; a key stored with a different type makes the
     * SharedPreferences getter throw ClassCastException.
     */
    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return sp(context).getFloat(key, defValue);
    }

    public static void setFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }
}
