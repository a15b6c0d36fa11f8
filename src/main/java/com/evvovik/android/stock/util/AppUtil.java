/*
 * Static helpers that work on a Context. They cover the connectivity check delegated to
 * NetWorkUtils, reading the global airplane-mode flag, opening the airplane-mode settings or the
 * dialer, and the app's version name.
 */
package com.evvovik.android.stock.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;

/**
 * App and device helpers.
 */
public class AppUtil {

    public static boolean isConnected(Context context) {
        return NetWorkUtils.checkNetwork(context);
    }

    public static boolean getAirplaneMode(Context context) {
        // A missing setting reads as 0, so absent counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    /** Apps may not switch airplane mode; this opens its settings screen when asked to turn it off. */
    public static void setAirplaneModeOn(Context context, boolean enabling) {
        // Opens the settings screen only when the current state differs from the requested one;
        // the user makes the change there. NEW_TASK lets a non-Activity context start it.
        if (getAirplaneMode(context) != enabling) {
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static String getVersion(Context context) {
        try {
            // Flags 0 asks for no extra package data. Any failure here, such as a missing package,
            // returns an empty string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Opens the dialer with the number. */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only places the number in the dialer, for example "tel:123", and the user
        // starts the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
