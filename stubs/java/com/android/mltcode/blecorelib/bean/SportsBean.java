// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean SportsBean: the day's step totals, with the hourly entries in listSport.
package com.android.mltcode.blecorelib.bean;

import java.util.ArrayList;
import java.util.List;

public class SportsBean {
    private int step;
    private int distance;
    private int calorie;
    private String date;
    private String times;
    private List<SportsBean> listSport = new ArrayList<>();

    public SportsBean(String date, String times, int step, int distance, int calorie) {
        this.date = date;
        this.times = times;
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
    }

    public int getStep() { return step; }
    public int getDistance() { return distance; }
    public int getCalorie() { return calorie; }
    public String getDate() { return date; }
    public String getTimes() { return times; }
    public List<SportsBean> getListSport() { return listSport; }
}
