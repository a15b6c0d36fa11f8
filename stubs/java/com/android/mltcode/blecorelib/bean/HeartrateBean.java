// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean HeartrateBean: the latest heart rate and the samples it came from; date "0" means none.
package com.android.mltcode.blecorelib.bean;

import java.util.ArrayList;
import java.util.List;

public class HeartrateBean {
    private int heartrate;
    private String date = "0";
    private List<Heartrate> mList = new ArrayList<>();

    public HeartrateBean(List<Heartrate> list) {
        mList = list;
        if (!list.isEmpty()) {
            Heartrate last = list.get(list.size() - 1);
            heartrate = last.getHeartrate();
            date = last.getDate();
        }
    }

    public int getHeartrate() { return heartrate; }
    public String getDate() { return date; }
    public List<Heartrate> getmList() { return mList; }
}
