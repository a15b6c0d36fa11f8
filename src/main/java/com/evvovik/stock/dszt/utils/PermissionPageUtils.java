package com.evvovik.stock.dszt.utils;

import android.content.Context;

/**
 * Helper for the system permission pages of the app; PageBluetooth keeps one for its context.
 */
public class PermissionPageUtils {
    private final Context context;

    public PermissionPageUtils(Context context) {
        this.context = context;
    }
}
