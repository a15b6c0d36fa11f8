/*
 * Partial CompatImpl whose check passes op code 24 to FloatWinPermissionCompat.checkOp on KitKat
 * (API 19) and later, and returns true on older releases.
 */
package com.evvovik.android.stock.impl.float_window.fw_permission;

import android.content.Context;
import android.os.Build;

/**
 * Below Api 23  权限Service 类实现
 */
public abstract class BelowApi23CompatImpl implements FloatWinPermissionCompat.CompatImpl {

    @Override
    public boolean check(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return FloatWinPermissionCompat.checkOp(context, 24);
        } else {
            return true;
        }
    }
}
