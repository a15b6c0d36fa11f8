/*
 * Holder of a time string plus three int totals: cal, distance and step.
 */
package com.evvovik.stock.dszt.bluetooth.bean;

/**
 * Step totals stored for upload (table SPORT_BEANS); cal in calories, distance in metres.
 */
public class SportBeans {
    private String time;
    /**
     * The int fields default to 0 after the no-argument constructor, so an unset total reads as
     * zero, never null.
     */
    private int cal;
    private int distance;
    private int step;

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCal() {
        return this.cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Argument order is time, cal, distance, step; swapping two of the ints still compiles,
     * because all three share one type.
     */
    public SportBeans(String time, int cal, int distance, int step) {
        this.time = time;
        this.cal = cal;
        this.distance = distance;
        this.step = step;
    }

    public SportBeans() {
    }
}
