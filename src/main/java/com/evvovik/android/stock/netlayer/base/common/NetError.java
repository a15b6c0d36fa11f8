package com.evvovik.android.stock.netlayer.base.common;

/**
 * A network error: a code (negative for transport failures) and its message.
 */
public class NetError {
    private int code;
    private String msg;

    public NetError(int code, String msg) {
        this.code = code;
        this.msg = msg;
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
