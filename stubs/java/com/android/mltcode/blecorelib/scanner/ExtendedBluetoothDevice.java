// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) scan result.
package com.android.mltcode.blecorelib.scanner;

import com.android.mltcode.blecorelib.manager.BluetoothWristManager;

public class ExtendedBluetoothDevice {
    public WristDevice device;
    public boolean isBonded;
    public int rssi;

    public ExtendedBluetoothDevice(WristDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public void connect() {
        if (BluetoothWristManager.getInstance().getBleDevice() != null) {
            BluetoothWristManager.getInstance().getBleDevice().connect(device.getAddress());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtendedBluetoothDevice && ((ExtendedBluetoothDevice) o).device.getAddress().equals(device.getAddress());
    }

    @Override
    public int hashCode() {
        return device.getAddress().hashCode();
    }
}
