// Stand-in for the wristband SDK (com.android.mltcode.blecorelib): name and address of a band in range.
package com.android.mltcode.blecorelib.scanner;

public class WristDevice {
    private final String name;
    private final String address;

    public WristDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
}
