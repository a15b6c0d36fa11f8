/*
 * Static helpers with no shared state apart from one request-code constant and, in trustAllHosts,
 * the process-wide default socket factory of HttpsURLConnection. The date methods convert between
 * time stamps, formatted strings and epoch seconds in the device's default time zone. The
 * permission pair first finds which permissions are missing and then asks for them. The settings,
 * sound and version helpers hand their work to the platform.
 */
package com.evvovik.stock.dszt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Small helpers shared by the wristband screens, the browsers and the permission helper:
 * dates, byte values, permissions, notification settings, the app version.
 */
public class BluetoothPreferenceUtils {
    /**
     * Request code that callers can pass to requestPermissions and match again in
     * onRequestPermissionsResult.
     */
    public static final int mainPermissionCode = 10000;

    /** Today as yyyy-MM-dd, the date the health endpoints take. */
    public static String getTime() {
        // A new formatter is made on each call, as SimpleDateFormat keeps mutable state and is not
        // thread-safe; Locale.CHINA fixes the digits and separators whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** A time stamp (milliseconds, or seconds when it has 10 digits) as HH:mm. */
    public static String getTime(String stamp) {
        long time = Long.parseLong(stamp);
        // Ten digits or fewer is taken as seconds, so "1700000000" becomes 1700000000000 ms, while
        // a 13-digit stamp is used as it is. Text that is not a number throws
        // NumberFormatException.
        if (stamp.length() <= 10) {
            time *= 1000;
        }
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** A time stamp in milliseconds as yyyy-MM-dd HH:mm:ss. */
    public static String stampToDate(String stamp) {
        // Unlike getTime(String), there is no seconds detection here: a 10-digit stamp is read as
        // milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }

    /** A yyyy-MM-dd HH:mm:ss date as seconds since the epoch. */
    public static String getTimes(String date) {
        try {
            // The date is parsed in the default time zone and divided by 1000, dropping the
            // milliseconds; text that does not match the pattern gives "0".
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }

    /** A span of seconds in whole minutes. */
    public static String convertSecToTimeString(long seconds) {
        // Integer division drops the remainder: 125 seconds gives "2".
        return String.valueOf(seconds / 60);
    }

    public static int px2dp(int px) {
        // Adding 0.5 before the cast rounds to the nearest value: 301 px at density 2.0 is 150.5,
        // plus 0.5 gives 151 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int byte2Int(int b) {
        // Reads a signed byte as unsigned: (byte) -1 becomes 255.
        return b & 0xFF;
    }

    public static boolean memcmp(byte[] a, byte[] b, int len) {
        // A null array, or one shorter than len, counts as unequal; with len 0, any two non-null
        // arrays are equal.
        if (a == null || b == null || a.length < len || b.length < len) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /** Whether an alarm's repeat days name at least one day; a one-off alarm has none. */
    public static boolean hasRepeatDay(byte[] repeat) {
        if (repeat == null) {
            return false;
        }
        for (byte b : repeat) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

    public static void playSound(Context context, int rawId) {
        // create returns null when the resource cannot be prepared, and then nothing plays.
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            // Releasing on completion frees the player, since no reference to it is kept anywhere
            // else.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings. */
    public static void goToSet(Activity activity) {
        Intent intent = new Intent();
        // Android 8.0 and later have a page for the app's notification settings; older versions
        // fall back to the app's details page, found through its package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // A null array gives an empty result; the order of the input is kept.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static String getVerName(Context context) {
        try {
            // Gives an empty string when the package info cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Sets up HttpsURLConnection with the platform's certificate and host checks ("信任证书问题" at the callers). */
    public static void trustAllHosts() {
        try {
            // Calling init with null key and trust managers takes the platform defaults. The
            // resulting factory then becomes the default for every HttpsURLConnection opened
            // afterwards in the process. On any failure the stack trace is printed and the earlier
            // factory stays in place.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
