/*
 * Checks app ops by calling AppOpsManager's checkOp through reflection, with the caller's uid and
 * the app's package name. CompatImpl is a one-method Context check.
 */
package com.evvovik.android.stock.impl.float_window.fw_permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

/**
 * Float window (SYSTEM_ALERT_WINDOW) permission checks.
 */
public class FloatWinPermissionCompat {

    public interface CompatImpl {
        boolean check(Context context);
    }

    /** Asks AppOpsManager for the app op; true when it is allowed. */
    public static boolean checkOp(Context context, int op) {
        // Any failure, including a missing method, a refused access or an exception from the call
        // itself, returns false. A check that cannot run therefore reads as not allowed.
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Outside an incoming binder call, getCallingUid returns this process's own uid.
            return AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, op, Binder.getCallingUid(),
                    context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }
}
