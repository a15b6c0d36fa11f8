// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) listener WristScannerListener.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.mode.ScannerStatus;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;

public interface WristScannerListener {
    void onScanSuccess(ExtendedBluetoothDevice device);

    void onScanFailure(String error);

    void onScannerStatus(ScannerStatus status);
}
