// Stand-in for the wristband SDK's (com.android.mltcode.blecorelib) logger.
package com.android.mltcode.blecorelib.utils;

import android.util.Log;

public class DebugLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
