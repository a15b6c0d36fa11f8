// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean AllDayHeartRateBean: the all-day heart-rate switch.
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.SwithMode;

public class AllDayHeartRateBean {
    public SwithMode mode;
}
