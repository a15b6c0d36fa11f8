/*
 * Holds an id, icon name, icon image and url as strings, the same four fields LTHomeIconBean has,
 * with plain accessors and no checks.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIHomeIcon {
    private String id;
    private String icon_name;
    private String icon_image;
    /**
     * Returned unchanged; nothing here validates it.
     */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
