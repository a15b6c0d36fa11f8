/*
 * Mutable holder of ranking options: lookType, orderType, styleId, type, profitType and addressId,
 * each read and written through a plain getter and setter with no checks.
 */
package com.evvovik.stock.dszt.home.bean;

public class EventRank {

    private String lookType;
    private int orderType;

    private String styleId;
    private String type;
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The only constructor takes lookType, so every instance is created with one passed in, though
     * it may be null. The other strings start null and orderType starts at 0.
     */
    public EventRank(String lookType) {
        this.lookType = lookType;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    private String profitType;
    private String addressId;

    public String getLookType() {
        return lookType;
    }

    public void setLookType(String lookType) {
        this.lookType = lookType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
}
