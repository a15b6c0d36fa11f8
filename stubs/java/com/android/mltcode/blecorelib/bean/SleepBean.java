// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean SleepBean: last night's segments and their total in minutes.
package com.android.mltcode.blecorelib.bean;

import java.util.List;

public class SleepBean {
    private int sleepTimeSum;
    private List<Sleep> sleepList;

    public SleepBean(List<Sleep> sleepList) {
        this.sleepList = sleepList;
        for (Sleep sleep : sleepList) {
            sleepTimeSum += (int) ((sleep.getEndTime() - sleep.getStartTime()) / 60000);
        }
    }

    public int getSleepTimeSum() { return sleepTimeSum; }
    public List<Sleep> getSleepList() { return sleepList; }
}
