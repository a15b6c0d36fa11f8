/*
 * Plain holder pairing a time string with a heart-rate string; both stay null after the
 * no-argument constructor until the setters run, and no value is parsed or validated here.
 */
package com.evvovik.stock.dszt.bluetooth.bean;

/**
 * Heart-rate reading stored for upload (table HEARTS_RATE_BEAN).
 */
public class HeartsRateBean {
    private String time;
    private String heartRate;

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public HeartsRateBean(String time, String heartRate) {
        this.time = time;
        this.heartRate = heartRate;
    }

    public HeartsRateBean() {
    }
}
