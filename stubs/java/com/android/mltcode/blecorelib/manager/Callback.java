// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) data callback: what the band reported.
package com.android.mltcode.blecorelib.manager;

import com.android.mltcode.blecorelib.mode.CallbackMode;

public class Callback {
    public CallbackMode mode;
    public Object data;

    public Callback(CallbackMode mode, Object data) {
        this.mode = mode;
        this.data = data;
    }
}
