// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum ResultMode.
package com.android.mltcode.blecorelib.mode;

public enum ResultMode {
    SUCCESS, WAIT, FAIL
}
