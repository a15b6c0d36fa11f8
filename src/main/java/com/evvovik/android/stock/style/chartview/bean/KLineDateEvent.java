package com.evvovik.android.stock.style.chartview.bean;

/**
 * Posted on EventBus when a K-line chart moves: the period and the dates of the first and last
 * visible candles.
 */
public class KLineDateEvent {
    private int period;
    private String action;
    private long leftDate;
    private long rightDate;

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getLeftDate() {
        return leftDate;
    }

    public void setLeftDate(long leftDate) {
        this.leftDate = leftDate;
    }

    public long getRightDate() {
        return rightDate;
    }

    public void setRightDate(long rightDate) {
        this.rightDate = rightDate;
    }
}
