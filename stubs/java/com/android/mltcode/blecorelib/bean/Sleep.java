// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean Sleep: one sleep segment (epoch ms).
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.SleepMode;

public class Sleep {
    private long startTime;
    private long endTime;
    private SleepMode mode;

    public Sleep(long startTime, long endTime, SleepMode mode) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.mode = mode;
    }

    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public SleepMode getMode() { return mode; }
}
