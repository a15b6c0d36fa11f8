/*
 * Advertising bar holder with an action name and a photo string.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * @apiNote 广告栏
 */
public class UIAdvertsing {

    /**
     * action : activity
     */

    private String action;
    private String advertisingPhoto;

    /**
     * The sample action value equals ActionGotoUtil.Action_Activity, though nothing here checks
     * it.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAdvertisingPhoto() {
        return advertisingPhoto;
    }

    public void setAdvertisingPhoto(String advertisingPhoto) {
        this.advertisingPhoto = advertisingPhoto;
    }
}
