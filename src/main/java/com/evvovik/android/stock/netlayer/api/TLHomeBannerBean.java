/*
 * Banner holder that pairs an image string with a target url. The sample url has no scheme prefix,
 * so callers cannot assume one.
 */
package com.evvovik.android.stock.netlayer.api;

public class TLHomeBannerBean {

    /**
     * url : www.baidu.com
     */

    private String banner_image;
    private String url;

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
