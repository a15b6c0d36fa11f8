// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean BloodOxygen: one SpO2 sample; timestamps is the minute of the day.
package com.android.mltcode.blecorelib.bean;

public class BloodOxygen {
    private int value;
    private int timestamps;
    private String date;

    public BloodOxygen(String date, int timestamps, int value) {
        this.date = date;
        this.timestamps = timestamps;
        this.value = value;
    }

    public int getValue() { return value; }
    public int getTimestamps() { return timestamps; }
    public String getDate() { return date; }
}
