// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum CallbackMode.
package com.android.mltcode.blecorelib.mode;

public enum CallbackMode {
    BIND_RESULT, BATTERY, MSG_SWITCH, SPORTS_DATA, SLEEP_DATA, HEART_RATE, BLOOD_OXYGEN, BLOOD_PRESSURE, STEP_TARGET, ALL_DAY_HEART_RATE, TIME_STYLE, DISPLAY_ITEMS, FIND_PHONE, SYSNC_STATUS, VERSION, NOT_REMIND, CLOCK, LONG_SIT, LIGHT_SCREEN_SWITCH
}
