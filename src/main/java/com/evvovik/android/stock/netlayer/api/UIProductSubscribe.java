/*
 * Carries five String values, amount, amountCH, bankno, bankname and compname, through plain
 * accessors; nothing is parsed, formatted or validated, and every field reads null until its
 * setter runs.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIProductSubscribe {

    private String amount;
    private String bankno;
    /**
     * amount and amountCH are set independently; nothing here derives one from the other or checks
     * that they agree.
     */
    private String amountCH;
    private String bankname;
    private String compname;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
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

    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
    }
}
