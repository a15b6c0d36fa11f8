// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum DeviceStatus.
package com.android.mltcode.blecorelib.mode;

public enum DeviceStatus {
    NONE, CONNECTING, CONNECTED, DISCOVERSERVICESING, DISCOVERSERVICES_COMPLETED, DISCONNECT
}
