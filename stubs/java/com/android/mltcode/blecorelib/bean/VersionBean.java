// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean VersionBean: the band's firmware and UI versions.
package com.android.mltcode.blecorelib.bean;

public class VersionBean {
    private String firewareVersion;
    private String uiVersion;

    public VersionBean(String firewareVersion, String uiVersion) {
        this.firewareVersion = firewareVersion;
        this.uiVersion = uiVersion;
    }

    public String getFirewareVersion() { return firewareVersion; }
    public String getUiVersion() { return uiVersion; }
}
