/*
 * Carries a status string and a message string through plain getters and setters, with no checks;
 * fields never set read as null.
 */
package com.evvovik.android.stock.netlayer.api;

public class SurveyDateBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
