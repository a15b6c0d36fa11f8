/*
 * Holds a status string and an orderid string, both null until set; the class only stores and
 * returns them.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIQueryBuyJurisdiction {
    private String status;
    private String orderid;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
