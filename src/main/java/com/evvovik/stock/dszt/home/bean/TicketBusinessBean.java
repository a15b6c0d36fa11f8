/*
 * Holds three strings, iv_security, tv_security_name and tv_security_introduce, each null until
 * set and returned unchanged by its getter. There is no other logic or check.
 */
package com.evvovik.stock.dszt.home.bean;

/**
 * No constructor is declared, so the default no-argument one creates an empty instance.
 */
public class TicketBusinessBean {

    private String iv_security;
    private String tv_security_name;
    private String tv_security_introduce;

    public String getIv_security() {
        return iv_security;
    }

    public void setIv_security(String iv_security) {
        this.iv_security = iv_security;
    }

    public String getTv_security_name() {
        return tv_security_name;
    }

    public void setTv_security_name(String tv_security_name) {
        this.tv_security_name = tv_security_name;
    }

    public String getTv_security_introduce() {
        return tv_security_introduce;
    }

    public void setTv_security_introduce(String tv_security_introduce) {
        this.tv_security_introduce = tv_security_introduce;
    }
}
