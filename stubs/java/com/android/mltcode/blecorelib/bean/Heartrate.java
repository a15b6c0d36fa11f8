// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean Heartrate: one heart-rate sample.
package com.android.mltcode.blecorelib.bean;

public class Heartrate {
    private int heartrate;
    private String date;
    private String times;

    public Heartrate(String date, String times, int heartrate) {
        this.date = date;
        this.times = times;
        this.heartrate = heartrate;
    }

    public int getHeartrate() { return heartrate; }
    public String getDate() { return date; }
    public String getTimes() { return times; }
}
