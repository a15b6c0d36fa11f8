// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum SyncStatusMode.
package com.android.mltcode.blecorelib.mode;

public enum SyncStatusMode {
    START, FINISH
}
