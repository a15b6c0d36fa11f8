// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum ResetMode.
package com.android.mltcode.blecorelib.mode;

public enum ResetMode {
    FACTORY
}
