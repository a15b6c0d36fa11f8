// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) scan filter: accepts bands whose name starts "BAND BRY".
package com.android.mltcode.blecorelib.scanner;

public class BluetoothDeviceUUIDFilter {
    public boolean accept(WristDevice device) {
        return device.getName() != null && device.getName().startsWith("BAND BRY");
    }
}
