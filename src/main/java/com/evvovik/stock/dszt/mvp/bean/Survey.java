/*
 * Reply of a string code, message and string data: the same shape as BaseBean<String> but a
 * separate type, so the two are not interchangeable.
 */
package com.evvovik.stock.dszt.mvp.bean;

public class Survey {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
