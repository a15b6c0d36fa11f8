// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) listener BleDataListener.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.manager.Callback;

public interface BleDataListener {
    void onDataCallback(Callback callback);

    default void onCallbackFailure(String error) {
    }
}
