// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) device link: one simulated band
// ("BAND BRY02") in range. Connects, carries packets to the band's CmdHandler and hands what the band
// reports to the app's listeners on the main thread; firmware/UI OTA from the vendor's package list.
package com.android.mltcode.blecorelib.imp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IAutoConnectListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.OnCheckOtaListener;
import com.android.mltcode.blecorelib.listener.OnOtaListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;
import com.android.mltcode.blecorelib.manager.Callback;
import com.android.mltcode.blecorelib.manager.IBleDevice;
import com.android.mltcode.blecorelib.manager.IUpdateManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.ErrorCode;
import com.android.mltcode.blecorelib.mode.OtaState;
import com.android.mltcode.blecorelib.mode.OtaType;
import com.android.mltcode.blecorelib.mode.ResultMode;
import com.android.mltcode.blecorelib.mode.UpdateType;
import com.android.mltcode.blecorelib.scanner.WristDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simulates the link to one band without any Bluetooth scan or radio. Connecting works only for
 * ADDRESS and posts the connection states in order to the main thread. Each write goes straight to
 * the in-process CmdHandler. OTA checks and transfers compare against, and install, the fixed
 * LATEST_ versions behind timed progress callbacks rather than updating a physical band.
 */
public class WristBand implements IBleDevice, CmdHandler.Reporter {
    public static final String NAME = "BAND BRY02";
    public static final String ADDRESS = "D4:36:39:A1:0B:02";
    /** The vendor's OTA packages, for its company id 1000. */
    static final int COMPANY_ID = 1000;
    static final String LATEST_FIRMWARE = "1.0.4";
    static final String LATEST_UI = "2.1.1";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final SharedPreferences prefs;
    private final CmdHandler band = new CmdHandler(this);
    private final List<BleDataListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<IConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private DeviceStatus status = DeviceStatus.NONE;
    private UpdateType otaType;

    public WristBand(Context context) {
        prefs = context.getSharedPreferences("blecorelib", Context.MODE_PRIVATE);
    }

    /** How often the band was told to vibrate (find band). */
    public int getFindCount() {
        return band.findCount;
    }

    /** The last notification the band showed. */
    public String getLastNotification() {
        return band.lastNotification;
    }

    @Override
    public void registerDataListenr(BleDataListener listener) {
        if (!dataListeners.contains(listener)) dataListeners.add(listener);
    }

    @Override
    public void registerConnectListener(IConnectListener listener) {
        if (!connectListeners.contains(listener)) connectListeners.add(listener);
    }

    @Override
    public void setAutoConnect(final boolean autoConnect, int retryCount, final IAutoConnectListener listener) {
        final String last = prefs.getString("last", null);
        if (autoConnect && last != null && (status == DeviceStatus.NONE || status == DeviceStatus.DISCONNECT)) {
            main.post(() -> listener.onAutoConnectStateChange(true, 0));
            connect(last);
        }
    }

    @Override
    public void connect(final String address) {
        if (!ADDRESS.equals(address)) {
            main.post(() -> {
                for (IConnectListener l : connectListeners) l.onConnectFailure("device not found: " + address);
            });
            return;
        }
        if (status == DeviceStatus.DISCOVERSERVICES_COMPLETED) return;
        prefs.edit().putString("last", address).apply();
        moveTo(DeviceStatus.CONNECTING);
        moveTo(DeviceStatus.CONNECTED);
        moveTo(DeviceStatus.DISCOVERSERVICESING);
        moveTo(DeviceStatus.DISCOVERSERVICES_COMPLETED);
    }

    private void moveTo(final DeviceStatus next) {
        main.post(() -> {
            status = next;
            for (IConnectListener l : connectListeners) l.onConectListener(next);
        });
    }

    @Override
    public void disconnect() {
        prefs.edit().remove("last").apply();
        if (status != DeviceStatus.NONE && status != DeviceStatus.DISCONNECT) moveTo(DeviceStatus.DISCONNECT);
    }

    @Override
    public void dropLink() {
        prefs.edit().remove("last").apply();
        status = DeviceStatus.DISCONNECT;
        for (IConnectListener l : connectListeners) l.onConectListener(DeviceStatus.DISCONNECT);
    }

    @Override
    public DeviceStatus getStatus() {
        return status;
    }

    @Override
    public WristDevice getDeviceInfo() {
        return status == DeviceStatus.DISCOVERSERVICES_COMPLETED ? new WristDevice(NAME, ADDRESS) : null;
    }

    @Override
    public void report(CallbackMode mode, Object data) {
        Callback callback = new Callback(mode, data);
        for (BleDataListener l : dataListeners) l.onDataCallback(callback);
    }

    @Override
    public void writeData(final Command command) {
        main.post(() -> {
            if (status != DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                for (BleDataListener l : dataListeners) l.onCallbackFailure("device not connected");
            } else {
                band.handle(command.data);
            }
        });
    }

    @Override
    public void writeData(final OnReplyCallback callback, final Command command) {
        main.post(() -> {
            if (status != DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                callback.error(band, command, "device not connected");
            } else if (band.handle(command.data)) {
                callback.success(band, command, null);
            } else {
                callback.error(band, command, "unknown command");
            }
        });
    }

    @Override
    public void checkOtaVersion(int companyId, boolean force, OnCheckOtaListener listener) {
        checkOtaVersion(companyId, force, UpdateType.FIRMWARE, listener);
    }

    @Override
    public void checkOtaVersion(final int companyId, boolean force, final UpdateType type, final OnCheckOtaListener listener) {
        main.post(() -> {
            if (status != DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                listener.onError(ErrorCode.NOT_CONNECTED, "device not connected");
                return;
            }
            if (companyId != COMPANY_ID) {
                listener.onError(ErrorCode.NO_PACKAGE, "no package for company " + companyId);
                return;
            }
            String latest = type == UpdateType.UI ? LATEST_UI : LATEST_FIRMWARE;
            String current = type == UpdateType.UI ? band.uiVersion : band.firmwareVersion;
            boolean newer = compare(latest, current) > 0;
            otaType = newer ? type : null;
            listener.onResult(newer ? OtaState.CAN_OTA : OtaState.LASTER_VERSION, companyId,
                    band.firmwareVersion, band.uiVersion, latest, System.currentTimeMillis());
        });
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Downloads the package found by the last check, then writes it to the band, 100 ms a step. */
    @Override
    public IUpdateManager startOta(final OnOtaListener listener) {
        final UpdateType type = otaType;
        final List<Runnable> steps = new ArrayList<>();
        if (type == null) {
            main.post(() -> listener.fail(OtaType.UPDATE, ErrorCode.NO_PACKAGE, "no update package"));
            return () -> { };
        }
        final int[] done = {0};
        for (final OtaType phase : OtaType.values()) {
            steps.add(() -> listener.start(phase));
            for (int i = 1; i <= 4; i++) {
                final float progress = i * 25f;
                steps.add(() -> listener.onProgress(phase, progress));
            }
            steps.add(() -> {
                if (phase == OtaType.UPDATE) {
                    if (type == UpdateType.UI) band.uiVersion = LATEST_UI;
                    else band.firmwareVersion = LATEST_FIRMWARE;
                    otaType = null;
                }
                listener.finish(phase);
            });
        }
        final int downloadSteps = steps.size() / 2;
        for (int i = 0; i < steps.size(); i++) {
            final Runnable step = steps.get(i);
            steps.set(i, () -> {
                done[0]++;
                step.run();
            });
            main.postDelayed(steps.get(i), 100L * (i + 1));
        }
        return () -> {
            if (done[0] < downloadSteps) {
                for (Runnable r : steps) main.removeCallbacks(r);
                main.post(() -> listener.cancelDownload(OtaType.DOWNLOAD, ResultMode.SUCCESS));
            }
        };
    }
}
