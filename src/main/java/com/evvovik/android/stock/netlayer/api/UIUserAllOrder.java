/*
 * A flat record of one order: orderid, subname, amount, cyclename, enddate, created_time,
 * serialnumber and status. Every field is a String and stays null until set. Unlike several other
 * holders here, it has no nested type or list.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIUserAllOrder {
    private String orderid;
    private String subname;
    /**
     * amount is text; parse it before doing any arithmetic or comparison.
     */
    private String amount;
    private String cyclename;
    private String enddate;
    /**
     * created_time keeps its underscore in both the field and the accessor names (getCreated_time,
     * setCreated_time), unlike its camelCase siblings. Renaming the field changes the names that
     * callers use.
     */
    private String created_time;
    private String serialnumber;
    private String status;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCyclename() {
        return cyclename;
    }

    public void setCyclename(String cyclename) {
        this.cyclename = cyclename;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
