// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum SleepMode.
package com.android.mltcode.blecorelib.mode;

public enum SleepMode {
    WAKE, LIGHT, DEEP
}
