// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum OtaState.
package com.android.mltcode.blecorelib.mode;

public enum OtaState {
    CAN_OTA, LASTER_VERSION, UPDATE_APP
}
