/*
 * Measures and empties two cache folders: the internal cache every time, and the external one only
 * while external storage is mounted. Both paths walk the folders recursively. Sizes are summed in
 * bytes and turned into a short text with a unit, and clearing reports whether every file and
 * subfolder was removed.
 */
package com.evvovik.stock.dszt.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static boolean clearAllCache(Context context) {
        boolean done = deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // &= does not short-circuit, so the external cache is still cleared when clearing the
            // internal one failed, while the result stays false.
            done &= deleteDir(context.getExternalCacheDir());
        }
        return done;
    }

    /**
     * Empties dir but leaves dir itself in place; a null or missing folder counts as done. It
     * stops at the first file or subfolder that cannot be deleted.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        // listFiles gives null on an I/O error, and the folder is then treated as empty.
        if (children != null) {
            for (File child : children) {
                // A subfolder is emptied first, because File.delete fails on a directory that is
                // not empty.
                if (child.isDirectory() ? !deleteDir(child) || !child.delete() : !child.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A file counts by its length; a directory counts as the sum of its children.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Units are tried from the smallest up. For example, 500 bytes gives "0K", 1536 bytes is
        // 1.5 KB and gives "1.50KB", and 3,145,728 bytes gives "3.00MB". Values round half up to
        // two decimals.
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
