// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum SwithMode.
package com.android.mltcode.blecorelib.mode;

public enum SwithMode {
    ON, OFF
}
