/*
 * Reply whose payload is a bare string, with rmurl beside data at the top level, differing from
 * BaseBean<String> only by that extra field.
 */
package com.evvovik.stock.dszt.mvp.bean;

public class LiveBean {
    private String code;
    private String msg;
    private String data;
    private String rmurl;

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

    public String getRmurl() {
        return rmurl;
    }

    public void setRmurl(String rmurl) {
        this.rmurl = rmurl;
    }
}
