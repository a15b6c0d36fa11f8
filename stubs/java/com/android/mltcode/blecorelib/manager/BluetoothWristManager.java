// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) entry point: set-up, the device
// handle and scanning for bands in range (the simulated band of imp.WristBand, while it is not connected).
package com.android.mltcode.blecorelib.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.mltcode.blecorelib.imp.WristBand;
import com.android.mltcode.blecorelib.listener.InitializeListener;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.ScannerStatus;
import com.android.mltcode.blecorelib.scanner.BluetoothDeviceUUIDFilter;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;
import com.android.mltcode.blecorelib.scanner.WristDevice;

public class BluetoothWristManager {
    private static BluetoothWristManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private WristBand device;
    private WristScannerListener scanListener;

    public static synchronized BluetoothWristManager getInstance() {
        if (instance == null) instance = new BluetoothWristManager();
        return instance;
    }

    /** Binds the SDK to the application; a new application gets a new link. */
    public void initialize(Context context, String appKey, String appSecret, InitializeListener listener) {
        Context app = context.getApplicationContext();
        if (device == null || app != this.context) {
            this.context = app;
            device = new WristBand(app);
        }
        listener.onInitializeSuccess();
    }

    public IBleDevice getBleDevice() {
        return device;
    }

    public void startWristScanner(final BluetoothDeviceUUIDFilter filter, final WristScannerListener listener) {
        BluetoothAdapter adapter = context == null ? null
                : ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            main.post(() -> {
                listener.onScannerStatus(ScannerStatus.BLUETOOTH_OFF);
                listener.onScanFailure("bluetooth is off");
            });
            return;
        }
        scanListener = listener;
        main.post(() -> {
            if (scanListener != listener) return;
            listener.onScannerStatus(ScannerStatus.SCANNING);
            // a connected band stops advertising
            WristDevice band = new WristDevice(WristBand.NAME, WristBand.ADDRESS);
            if (device.getStatus() != DeviceStatus.DISCOVERSERVICES_COMPLETED && filter.accept(band)) {
                listener.onScanSuccess(new ExtendedBluetoothDevice(band, -58));
            }
        });
    }

    public void stopWristScanner() {
        final WristScannerListener listener = scanListener;
        scanListener = null;
        if (listener != null) main.post(() -> listener.onScannerStatus(ScannerStatus.STOPPED));
    }
}
