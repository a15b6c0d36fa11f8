// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) listener InitializeListener.
package com.android.mltcode.blecorelib.listener;


public interface InitializeListener {
    void onInitializeSuccess();

    void onInitializeFailure(String message);
}
