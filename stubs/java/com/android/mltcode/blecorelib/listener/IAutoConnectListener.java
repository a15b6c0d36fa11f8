// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) listener IAutoConnectListener.
package com.android.mltcode.blecorelib.listener;


public interface IAutoConnectListener {
    void onAutoConnectStateChange(boolean isAutoConnect, int retryCount);
}
