/*
 * Holds an int ad id, an image url and a jump url through plain getters and setters.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIAdvertisingBean {
    /**
     * A primitive int, so an id that is never set reads as 0.
     */
    private int adId;
    private String adImgUrl;
    private String jumpUrl;

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
