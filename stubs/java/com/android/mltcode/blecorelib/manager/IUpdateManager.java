// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) OTA handle.
package com.android.mltcode.blecorelib.manager;

public interface IUpdateManager {
    void cancelDownloadOta();
}
