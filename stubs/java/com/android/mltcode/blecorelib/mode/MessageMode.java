// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum MessageMode.
package com.android.mltcode.blecorelib.mode;

public enum MessageMode {
    CALL, SMSS, WETCHAT, QQ
}
