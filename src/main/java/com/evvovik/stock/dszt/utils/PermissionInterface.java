package com.evvovik.stock.dszt.utils;

/**
 * 当前Activity必须实现该接口，进行业务界面的处理
 */

public interface PermissionInterface {

    /**
     * 配置请求权限的请求码
     */
    int getPermissionsRequestCode();

    /**
     * 配置需要请求的权限组
     */
    String[] getPermissions();

    /**
     * 请求权限成功后的回调
     */
    void requestPermissionsSuccess();

    /**
     * 请求权限失败后的回调
     */
    void requestPermissionsFail();
}
