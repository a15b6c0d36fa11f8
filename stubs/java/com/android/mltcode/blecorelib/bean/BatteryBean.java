// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean BatteryBean: battery level in percent.
package com.android.mltcode.blecorelib.bean;

public class BatteryBean {
    public int percent;
}
