/*
 * Reads this app's version from the package manager. The version code falls back to 0 if the
 * package lookup fails, while for the version name that failure is passed on to the caller.
 */
package com.evvovik.stock.dszt.update;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version, for the update check and the "my" tab.
 */
public class Utils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
