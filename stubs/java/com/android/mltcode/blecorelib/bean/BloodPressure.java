// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean BloodPressure: one blood-pressure sample; timestamps is the minute of the day.
package com.android.mltcode.blecorelib.bean;

public class BloodPressure {
    private int high;
    private int low;
    private int timestamps;
    private String date;

    public BloodPressure(String date, int timestamps, int high, int low) {
        this.date = date;
        this.timestamps = timestamps;
        this.high = high;
        this.low = low;
    }

    public int getHigh() { return high; }
    public int getLow() { return low; }
    public int getTimestamps() { return timestamps; }
    public String getDate() { return date; }
}
