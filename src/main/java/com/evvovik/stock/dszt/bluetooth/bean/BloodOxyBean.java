/*
 * Plain holder for one reading as two strings, time and value; neither constructor nor setter
 * checks format or null, so any string, including null, is stored as given.
 */
package com.evvovik.stock.dszt.bluetooth.bean;

/**
 * Blood oxygen reading stored for upload (table BLOOD_OXY_BEAN).
 */
public class BloodOxyBean {
    private String time;
    private String value;

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BloodOxyBean(String time, String value) {
        this.time = time;
        this.value = value;
    }

    public BloodOxyBean() {
    }
}
