/*
 * Holds the preference file name and shortcut key as constants, alongside two static methods for a
 * shortcut-created flag.
 */
package com.evvovik.android.stock.runtime;

/**
 * App缓存管理类
 */
public class AppCfg {

	public static final String SP_APP = "SP_APP";

    /**
     * 添加桌面快捷方式
     */
    public static final String KEY_ADD_SHORTCUT = "add_shortcut";
    public static void setCreatedShortCut(boolean isSuccess) {
    }
    public static boolean hasCreatedShortCut() {
        return false;
    }

}
