// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) listener IConnectListener.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.mode.DeviceStatus;

public interface IConnectListener {
    void onConectListener(DeviceStatus status);

    void onConnectFailure(String error);
}
