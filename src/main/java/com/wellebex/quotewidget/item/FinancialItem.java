/*
 * Carries ten figures of a security, each kept as display-ready text rather than a number, so
 * nothing here parses, rounds or checks them. Each getter returns what its setter stored, and
 * unset fields stay null. Being Serializable, an instance is written out along with any Realtime
 * that holds it.
 */
package com.wellebex.quotewidget.item;

import java.io.Serializable;

/**
 * Financial figures shown with a quote, already formatted as text.
 */
public class FinancialItem implements Serializable {
    private String totalShares;
    private String circulationShares;
    private String netAsset;
    /**
     * ROE, PE, EPS and PBRate keep upper-case names, and so do their accessors, e.g. getROE and
     * getPBRate.
     */
    private String ROE;
    private String PE;
    private String EPS;
    private String stockHolders;
    private String marketValue;
    private String circulationValue;
    /**
     * equals and hashCode are not overridden, so two items with the same text are still different
     * objects.
     */
    private String PBRate;

    public String getTotalShares() { return totalShares; }
    public void setTotalShares(String v) { totalShares = v; }
    public String getCirculationShares() { return circulationShares; }
    public void setCirculationShares(String v) { circulationShares = v; }
    public String getNetAsset() { return netAsset; }
    public void setNetAsset(String v) { netAsset = v; }
    public String getROE() { return ROE; }
    public void setROE(String v) { ROE = v; }
    public String getPE() { return PE; }
    public void setPE(String v) { PE = v; }
    public String getEPS() { return EPS; }
    public void setEPS(String v) { EPS = v; }
    public String getStockHolders() { return stockHolders; }
    public void setStockHolders(String v) { stockHolders = v; }
    public String getMarketValue() { return marketValue; }
    public void setMarketValue(String v) { marketValue = v; }
    public String getCirculationValue() { return circulationValue; }
    public void setCirculationValue(String v) { circulationValue = v; }
    public String getPBRate() { return PBRate; }
    public void setPBRate(String v) { PBRate = v; }
}
