/*
 * Stores four values with plain accessors: isPush is an int that reads 0 until set, while
 * productId, if_open and subname are Strings that read null until set.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIQueryPushApi {

    private int isPush;
    private String productId;
    /**
     * if_open is text rather than a boolean, so callers compare it with equals against the
     * expected string.
     */
    private String if_open;
    private String subname;

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIf_open() {
        return if_open;
    }

    public void setIf_open(String if_open) {
        this.if_open = if_open;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

}
