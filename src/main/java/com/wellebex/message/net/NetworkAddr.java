/*
 * Holds one server endpoint as a name, an IP string and a port, all set through plain accessors
 * with no checks.
 */
package com.wellebex.message.net;

/**
 * 平台地址包含名称、域名和端口
 */
public class NetworkAddr {
    private String mServerIP;
    private String mServerName;
    private int mServerPort;

    public NetworkAddr(){

    }

    /**
     * Only the name is set here; the IP stays null and the port stays 0 until their setters are
     * called.
     */
    public NetworkAddr(String mServerName) {
        this.mServerName = mServerName;
    }

    public String getmServerName() {
        return mServerName;
    }

    public void setServerName(String mServerName) {
        this.mServerName = mServerName;
    }

    public String getServerIP() {
        return mServerIP;
    }

    public void setServerIP(String mServerIP) {
        this.mServerIP = mServerIP;
    }

    public int getServerPort() {
        return mServerPort;
    }

    public void setServerPort(int mServerPort) {
        this.mServerPort = mServerPort;
    }

}
