/*
 * Holds eleven per-share and balance-sheet figures of one report as Strings; each getter returns
 * exactly what its setter stored, or null before any set. No parsing, units or arithmetic happen
 * here. The class is not Serializable and does not override equals, so instances compare by
 * identity.
 */
package com.wellebex.quotewidget.item;

/**
 * F10 finance figures of one report period, as text.
 */
public class StockFinalInfoData {
    /**
     * basicEps and eps are separate fields; neither is derived from the other here.
     */
    private String basicEps;
    private String totalOperRevenueps;
    private String eps;
    private String naps;
    private String ebitps;
    /**
     * The asset totals are independent strings: totalAssets is not computed as totalCurrentAssets
     * plus totalNonCurrentAssets, so the three agree only if the caller sets them consistently.
     */
    private String totalAssets;
    private String totalCurrentAssets;
    private String totalNonCurrentAssets;
    /**
     * The same holds for the liability and equity figures; nothing relates totalLiability,
     * totalCurrentLiability and totalShareHolderEquity to each other or to the assets.
     */
    private String totalLiability;
    private String totalCurrentLiability;
    private String totalShareHolderEquity;

    public String getBasicEps() { return basicEps; }
    public void setBasicEps(String v) { basicEps = v; }
    public String getTotalOperRevenueps() { return totalOperRevenueps; }
    public void setTotalOperRevenueps(String v) { totalOperRevenueps = v; }
    public String getEps() { return eps; }
    public void setEps(String v) { eps = v; }
    public String getNaps() { return naps; }
    public void setNaps(String v) { naps = v; }
    public String getEbitps() { return ebitps; }
    public void setEbitps(String v) { ebitps = v; }
    public String getTotalAssets() { return totalAssets; }
    public void setTotalAssets(String v) { totalAssets = v; }
    public String getTotalCurrentAssets() { return totalCurrentAssets; }
    public void setTotalCurrentAssets(String v) { totalCurrentAssets = v; }
    public String getTotalNonCurrentAssets() { return totalNonCurrentAssets; }
    public void setTotalNonCurrentAssets(String v) { totalNonCurrentAssets = v; }
    public String getTotalLiability() { return totalLiability; }
    public void setTotalLiability(String v) { totalLiability = v; }
    public String getTotalCurrentLiability() { return totalCurrentLiability; }
    public void setTotalCurrentLiability(String v) { totalCurrentLiability = v; }
    public String getTotalShareHolderEquity() { return totalShareHolderEquity; }
    public void setTotalShareHolderEquity(String v) { totalShareHolderEquity = v; }
}
