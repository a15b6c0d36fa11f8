// Stand-in for the wristband SDK's (com.android.mltcode.blecorelib) toast helper.
package com.android.mltcode.blecorelib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void toast(Context context, String text) {
        showShort(context, text);
    }

    public static void showShort(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
