/*
 * Holds a banner id, image string and url through plain getters and setters, with no checking;
 * fields never set read as null.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIHomeBanner {
    private String id;
    private String banner_image;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
