/*
 * Holds one public static Context, null until some code assigns it.
 */
package com.evvovik.stock.dszt.utils;

import android.content.Context;

public class InitUtil {
    public static Context mAppContext;

}
