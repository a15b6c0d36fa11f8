// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum UpdateType.
package com.android.mltcode.blecorelib.mode;

public enum UpdateType {
    FIRMWARE, UI
}
