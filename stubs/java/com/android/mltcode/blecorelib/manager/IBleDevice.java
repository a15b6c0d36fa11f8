// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) device handle.
package com.android.mltcode.blecorelib.manager;

import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IAutoConnectListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.OnCheckOtaListener;
import com.android.mltcode.blecorelib.listener.OnOtaListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.UpdateType;
import com.android.mltcode.blecorelib.scanner.WristDevice;

public interface IBleDevice {
    void registerDataListenr(BleDataListener listener);

    void registerConnectListener(IConnectListener listener);

    void setAutoConnect(boolean autoConnect, int retryCount, IAutoConnectListener listener);

    void connect(String address);

    void disconnect();

    DeviceStatus getStatus();

    /** The connected band, or null when none is connected. */
    WristDevice getDeviceInfo();

    void writeData(Command command);

    void writeData(OnReplyCallback callback, Command command);

    void checkOtaVersion(int companyId, boolean force, OnCheckOtaListener listener);

    void checkOtaVersion(int companyId, boolean force, UpdateType type, OnCheckOtaListener listener);

    IUpdateManager startOta(OnOtaListener listener);
}
