/*
 * Holder of one segment as start time, end time and status, all kept as strings, with no check
 * that the start comes before the end or that the status is in range.
 */
package com.evvovik.stock.dszt.bluetooth.bean;

/**
 * Sleep segment stored for upload (table SLEEPS_BEAN); status 0 awake, 1 light, 2 deep.
 */
public class SleepsBean {
    private String startTime;
    private String endTime;
    private String status;

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets all three fields at once, in the same order SleepsBeanDao reads the columns back:
     * start, end, status.
     */
    public SleepsBean(String startTime, String endTime, String status) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
    }

    public SleepsBean() {
    }
}
