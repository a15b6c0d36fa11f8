/*
 * Checks and requests two single permissions, writing to external storage and recording audio.
 * Each request is tagged with its own code so the result callback can tell them apart.
 */
package com.evvovik.stock.dszt.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage and microphone permission checks and requests for the audio bridge.
 */
public class PermissionUtil {
    /**
     * Request codes the activity gets back in onRequestPermissionsResult, one for each permission
     * asked for.
     */
    public static final int REQUEST_SDCARD_WRITE = 101;
    public static final int REQUEST_RECORD = 102;

    public static boolean isHasSDCardWritePermission(Context context) {
        // True only while the permission is granted at the moment of the call; nothing here
        // handles a rationale or a retry.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestSDCardWrite(Activity activity) {
        // The request shows the system dialog asynchronously; the outcome arrives later in the
        // activity's result callback with REQUEST_SDCARD_WRITE.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SDCARD_WRITE);
    }

    public static boolean isHasRecordPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestRecordPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD);
    }
}
