// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum OtaType.
package com.android.mltcode.blecorelib.mode;

public enum OtaType {
    DOWNLOAD, UPDATE
}
