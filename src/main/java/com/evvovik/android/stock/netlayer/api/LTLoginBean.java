/*
 * Carries a token, a user id and a mobile string through plain getters and setters; nothing is
 * validated, and fields never set read as null.
 */
package com.evvovik.android.stock.netlayer.api;

public class LTLoginBean {
    /**
     * Stored and returned as given, with no expiry or format check.
     */
    private String token;
    private String userid;
    private String mobile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
