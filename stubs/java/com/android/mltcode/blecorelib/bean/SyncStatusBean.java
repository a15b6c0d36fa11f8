// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean SyncStatusBean: start/end of a sync and the data kinds it covers (bit mask).
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.SyncStatusMode;

public class SyncStatusBean {
    private SyncStatusMode statusMode;
    private int dataType;

    public SyncStatusBean(SyncStatusMode statusMode, int dataType) {
        this.statusMode = statusMode;
        this.dataType = dataType;
    }

    public SyncStatusMode getStatusMode() { return statusMode; }
    public int getDataType() { return dataType; }
}
