/*
 * Mutable holder of three strings, min, data and status, filled only through setters since the
 * class declares no constructor; each field stays null until its setter is called.
 */
package com.evvovik.stock.dszt.bluetooth.bean;

/**
 * One segment of the sleep strip: hour, duration text and status.
 */
public class SleepDataBean {
    private String min;
    private String data;
    private String status;

    public String getMin() {
        return this.min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
