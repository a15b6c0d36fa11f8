/*
 * Extends the raw ResponseEntity, so it also has code, msg and the hasError and hasSuccess checks,
 * and adds six string fields: an order id, two amounts, and bank and company details. Because it
 * is Serializable, it can pass through Java serialization.
 */
package com.evvovik.android.stock.netlayer.api;

public class UICompanyInfo extends ResponseEntity implements java.io.Serializable {
    private String orderid;
    /**
     * amount and amountCH are each stored as given; nothing here derives one from the other.
     */
    private String amount;
    private String amountCH;
    private String bankname;
    private String bankno;
    private String compname;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountCH() {
        return amountCH;
    }

    public void setAmountCH(String amountCH) {
        this.amountCH = amountCH;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
    }
}
