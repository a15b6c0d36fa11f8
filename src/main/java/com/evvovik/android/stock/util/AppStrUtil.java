package com.evvovik.android.stock.util;

import android.widget.TextView;

/**
 * Text helpers for input fields.
 */
public class AppStrUtil {

    public static String getString(TextView view) {
        return view.getText().toString().trim();
    }
}
