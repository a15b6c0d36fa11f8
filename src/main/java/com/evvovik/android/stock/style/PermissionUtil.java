/*
 * Checks, requests and explains Android runtime permissions for the fixed DANGEROUS_PERMISSIONS
 * list. Results are reported as an int: RLT_OK (-1) means all granted, and any other value is the
 * index of the first permission not granted, which isRltOK tests. checkAllPermission builds that
 * result from live checks, and onRequestPermissionsResult builds it from a request callback.
 * getRationaleStr4Perms turns a list of refused permissions into a multi-line explanation from
 * string resources.
 */
package com.evvovik.android.stock.style;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.evvovik.android.stock.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * -1 cannot clash with an array index, so every other result is a position starting at 0.
     */
    public static final int RLT_OK = -1;


    /**
     * 应用需要动态申请的危险权限
     */
    public static final String[] DANGEROUS_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * android 6.0以上判断某权限是否已获取
     *
     * @param context 上下文
     * @param perStr  权限字符串
     * @return 权限是否已授予
     */
    public static boolean checkPermission(Context context, String perStr) {
        // From API 23, Context.checkSelfPermission is called through reflection, and any
        // reflection or invocation failure counts as not granted. Older devices ask the
        // PackageManager about this app's own package instead.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission",
                        String.class);
                int rest = (Integer) method.invoke(context, perStr);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(perStr, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 动态赋权
     *
     * @param requesterAct 请求的Activity
     * @param requestCode  请求码
     * @param permissions  需要赋权的权限码
     */
    public static void requestPermission(Activity requesterAct,
                                         int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(requesterAct, permissions,
                requestCode);
    }

    /**
     * Request code that requestAllPermission sends with its request.
     */
    public final static int requestAllPermissionCode = 98;

    /**
     * 动态申请所有危险权限
     *
     * @param requesterAct 请求的Activity
     */
    public static void requestAllPermission(Activity requesterAct) {
        try {
            // Requests all eight permissions in one dialog flow; a thrown exception is only
            // logged.
            ActivityCompat.requestPermissions(requesterAct, DANGEROUS_PERMISSIONS,
                    requestAllPermissionCode);
        } catch (Exception ignore) {
            Logger.d(PermissionUtil.class.getName(), ignore.getMessage());
        }

    }

    /**
     * 动态赋权过程中，申请所有权限的回调判断
     *
     * @param grantResults 授权结果
     * @return 结论-1-RltOK | 其他-第一个未授予权限的下标
     * @see #onRequestPermissionsResult(int, String[], int[])
     * @see #isRltOK(int)
     **/
    public static int isAllPermissionGranted(@NonNull int[] grantResults) {
        // A null or empty results array means the request was interrupted, so it returns 0 (not granted).
        if (grantResults == null || grantResults.length == 0) {
            return 0;
        }
        // Returns the first denied position, so results {GRANTED, DENIED, DENIED} give 1, while
        // all granted gives RLT_OK.
        for (int i = 0; grantResults != null && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return i;
            }
        }
        return RLT_OK;
    }

    /**
     * 动态赋权过程中，申请权限的回调判断
     *
     * @param requestCode  请求码 发起授权时使用的权限码
     * @param permissions  需要授权的权限码
     * @param grantResults 授权结果
     * @return 结论{@link #RLT_OK} | 其他-第一个未授予权限的下标
     * @see #isAllPermissionGranted(int[])
     * @see #isRltOK(int)
     **/
    public static int onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        // Both branches run the same check, so every request code, 98 or any other, is judged only
        // by grantResults, and permissions is never read.
        switch (requestCode) {
            case requestAllPermissionCode:
                return isAllPermissionGranted(grantResults);
            default:
                return isAllPermissionGranted(grantResults);
        }
    }

    public static int isAllPermissionOK(Context context) {
        return checkAllPermission(context);
    }

    public static int checkAllPermission(Context context) {
        // Checks in array order and stops at the first missing permission; if only CAMERA is
        // missing, the result is 2, its index. isAllPermissionOK just forwards here.
        for (int i = 0; i < DANGEROUS_PERMISSIONS.length; i++) {
            if (!checkPermission(context, DANGEROUS_PERMISSIONS[i])) {
                return i;
            }
        }
        return RLT_OK;
    }

    public static String getRationaleStr4Perms(@NonNull Context context, List<String> perms) {
        String rationaleStr = "";
        String sp = System.getProperties().getProperty("line.separator");
        // Starts with the needPerms line and appends one resource line per recognised permission,
        // each ending in the system line separator; unknown permissions add nothing.
        rationaleStr += context.getString(R.string.needPerms) + sp;
        for (int i = 0; perms != null && i < perms.size(); i++) {
            if (perms.get(i).equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || perms.get(i).equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Storage and location each cover two permissions that share one line, so the
                // contains check keeps that line from being added twice; the camera, audio,
                // accounts and phone lines are appended each time their permission appears.
                if (!rationaleStr.contains(context.getString(R.string.storage_rationale_ask_again))) {
                    rationaleStr += context.getString(R.string.storage_rationale_ask_again) + sp;
                }
            } else if (perms.get(i).equalsIgnoreCase(Manifest.permission.CAMERA)) {
                rationaleStr += context.getString(R.string.camera_rationale_ask_again) + sp;
            } else if (perms.get(i).equalsIgnoreCase(Manifest.permission.RECORD_AUDIO)) {
                rationaleStr += context.getString(R.string.RECORD_AUDIO_rationale_ask_again) + sp;
            } else if (perms.get(i).equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)
                    || perms.get(i).equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (!rationaleStr.contains(context.getString(R.string.LOCATION_rationale_ask_again))) {
                    rationaleStr += context.getString(R.string.LOCATION_rationale_ask_again) + sp;
                }
            } else if (perms.get(i).equalsIgnoreCase(Manifest.permission.GET_ACCOUNTS)) {
                rationaleStr += context.getString(R.string.ACCOUNTS_rationale_ask_again) + sp;
            } else if (perms.get(i).equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                rationaleStr += context.getString(R.string.PHONE_rationale_ask_again) + sp;
            }
        }
        return rationaleStr.length() == 0 ? context.getString(R.string.whyWeNeedUPermissions) : rationaleStr;
    }

    /**
     * Copies the varargs into a list, treating a null array as empty, and delegates to the list
     * version.
     */
    public static String getRationaleStr4Perms(@NonNull Context context, String... perms) {
        List<String> permsList = new ArrayList<String>();
        for (int i = 0; perms != null && i < perms.length; i++) {
            permsList.add(perms[i]);
        }
        return getRationaleStr4Perms(context, permsList);
    }

    /**
     * 普遍意义上允许授权的判断结论
     *
     * @param rlt 结论 -1-授权 | 其他-未授权
     * @return true-授权 | false-未授权
     **/
    public static boolean isRltOK(int rlt) {
        return rlt == RLT_OK;
    }

}
