// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum ErrorCode.
package com.android.mltcode.blecorelib.mode;

public enum ErrorCode {
    NOT_CONNECTED, NO_PACKAGE
}
