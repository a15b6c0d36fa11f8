// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) enum SyncDataMode.
package com.android.mltcode.blecorelib.mode;

public enum SyncDataMode {
    ALL
}
