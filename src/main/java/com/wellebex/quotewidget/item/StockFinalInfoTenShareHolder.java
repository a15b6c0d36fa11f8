package com.wellebex.quotewidget.item;

/**
 * One of the ten largest shareholders: name and share of the total.
 */
public class StockFinalInfoTenShareHolder {
    private String shLst;
    private String pctOfTotalShares;

    public String getShLst() { return shLst; }
    public void setShLst(String v) { shLst = v; }
    public String getPctOfTotalShares() { return pctOfTotalShares; }
    public void setPctOfTotalShares(String v) { pctOfTotalShares = v; }
}
