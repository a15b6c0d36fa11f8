/*
 * Carries a permissions string with an int code and a msg string. An unset code reads 0 and unset
 * strings read null; the class only stores and returns them.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIPermission {
    private String permissions;
    private int code;
    private String msg;

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
