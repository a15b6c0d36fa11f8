/*
 * Holds five String values, productId, isBuy, subname, prodtype and expiry_date, with plain
 * getters and setters; nothing is parsed or checked, and each reads null until its setter runs.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIUserBuyInfo {

    private String productId;
    /**
     * isBuy is text rather than a boolean, so callers compare it with equals against the expected
     * string.
     */
    private String isBuy;
    private String subname;
    private String prodtype;
    /**
     * Kept as raw text, so comparing two dates as strings orders them correctly only if they share
     * a fixed-width, most-significant-first format.
     */
    private String expiry_date;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public String getProdtype() {
        return prodtype;
    }

    public void setProdtype(String prodtype) {
        this.prodtype = prodtype;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }
}
