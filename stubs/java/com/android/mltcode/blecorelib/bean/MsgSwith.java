// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean MsgSwith: whether one message kind is forwarded to the band.
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.SwithMode;

public class MsgSwith {
    private MessageMode type;
    private SwithMode mode = SwithMode.OFF;

    public MessageMode getType() { return type; }
    public void setType(MessageMode type) { this.type = type; }
    public SwithMode getMode() { return mode; }
    public void setMode(SwithMode mode) { this.mode = mode; }

    @Override
    public String toString() {
        return type + "=" + mode;
    }
}
