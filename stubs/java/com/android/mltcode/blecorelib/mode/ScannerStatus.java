// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum ScannerStatus.
package com.android.mltcode.blecorelib.mode;

public enum ScannerStatus {
    SCANNING, STOPPED, BLUETOOTH_OFF
}
