/*
 * Runs one runtime permission request for an Activity on behalf of a PermissionInterface, which
 * supplies the permissions and request code and receives the outcome. requestPermissions asks only
 * for the permissions BluetoothPreferenceUtils reports as denied, or reports success at once. The
 * Activity must forward onRequestPermissionsResult to requestPermissionsResult, which turns the
 * grant results into a single success or fail call.
 */
package com.evvovik.stock.dszt.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * 权限帮助类
 */

public class PermissionHelper {
    private Activity mActivity;
    private PermissionInterface mPermissionInterface;

    /**
     * 实现PermissionInterface接口对象(必须)
     */
    public PermissionHelper(@NonNull Activity activity, @NonNull PermissionInterface permissionInterface) {
        this.mActivity = activity;
        this.mPermissionInterface = permissionInterface;
    }


    public void requestPermissions() {
        //判断是否拥有权限
        String[] deniedPermissions = BluetoothPreferenceUtils.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        // A null denied list and an empty one both mean everything is already granted.
        if (null != deniedPermissions && deniedPermissions.length > 0) {
            //弹出权限请求
            BluetoothPreferenceUtils.requestPermissions(mActivity, deniedPermissions, mPermissionInterface.getPermissionsRequestCode());
        } else {
            mPermissionInterface.requestPermissionsSuccess();
        }
    }

    /**
     * Activity的onRequestPermissionsResult()方法中直接调用本方法
     *
     * @param requestCode  请求码
     * @param permissions  权限组
     * @param grantResults 授权结果
     */
    public boolean requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes return false untouched so the caller can handle them;
        // true means this helper consumed them.
        if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
            boolean isAllGrandted = grantResults.length > 0;
            // An empty grantResults array means the request was interrupted, so it counts as not granted.
            for (int grandResult : grantResults) {
                // One denial fails the whole group: results GRANTED, DENIED lead to
                // requestPermissionsFail.
                if (grandResult == PackageManager.PERMISSION_DENIED) {
                    isAllGrandted = false;
                    break;
                }
            }
            if (isAllGrandted) {
                //用户同意所有权限
                mPermissionInterface.requestPermissionsSuccess();
            } else {
                //用户拒接其中一个权限
                mPermissionInterface.requestPermissionsFail();
            }
            return true;
        }
        return false;
    }
}
