/*
 * Extends the raw ResponseEntity with one liveStatus string, so this reply also carries code and
 * msg.
 */
package com.evvovik.android.stock.netlayer.api;

public class UILiveShow extends ResponseEntity {
    private String liveStatus;

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }
}
