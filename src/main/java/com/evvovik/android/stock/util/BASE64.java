package com.evvovik.android.stock.util;

import android.util.Base64;

/**
 * Base64 encoding without line breaks.
 */
public class BASE64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
