/*
 * Carries success and msg as strings; success is text rather than a boolean, so callers compare
 * its value.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIBaseMsg {
    private String success;
    private String msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
