/*
 * Holds one blood-pressure reading as three plain strings: a time plus lower and upper values.
 * Nothing is parsed or checked, so any text, including null, is stored as given.
 */
package com.evvovik.stock.dszt.bluetooth.bean;

public class BloodPressBean {
    private String minBp;
    private String maxBp;
    private String time;

    public String getMaxBp() {
        return this.maxBp;
    }

    public void setMaxBp(String maxBp) {
        this.maxBp = maxBp;
    }

    public String getMinBp() {
        return this.minBp;
    }

    public void setMinBp(String minBp) {
        this.minBp = minBp;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Argument order is time, minBp, maxBp, which is the column order BloodPressBeanDao reads.
     */
    public BloodPressBean(String time, String minBp, String maxBp) {
        this.time = time;
        this.minBp = minBp;
        this.maxBp = maxBp;
    }
    public BloodPressBean() {
    }

}
