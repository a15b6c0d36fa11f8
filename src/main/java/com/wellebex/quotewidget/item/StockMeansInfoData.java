/*
 * Holds a company's descriptive text and share capital figures as Strings, plus a list of
 * shareholder entries. The accessors store and return values without copying or checking them.
 * Field and accessor names keep their underscores and spelling as they are, e.g. getChi_name and
 * getIndurstry.
 */
package com.wellebex.quotewidget.item;

/**
 * F10 company profile: name, industry, address, introduction, share capital, ten largest holders.
 */
public class StockMeansInfoData {
    private String chi_name;
    private String indurstry;
    private String reg_addr;
    private String brief_intro;
    private String capitalStockTotal;
    private String capitalStockCirculateA;
    /**
     * A separate string, not computed here from capitalStockCirculateA and capitalStockTotal.
     */
    private String capitalStockCirculateARadio;
    /**
     * Null until set; the list reference is stored as given, so a caller's later edits show
     * through the getter, and no limit of ten entries is enforced.
     */
    private java.util.ArrayList<StockFinalInfoTenShareHolder> tenShareHolderLists;

    public String getChi_name() { return chi_name; }
    public void setChi_name(String v) { chi_name = v; }
    public String getIndurstry() { return indurstry; }
    public void setIndurstry(String v) { indurstry = v; }
    public String getReg_addr() { return reg_addr; }
    public void setReg_addr(String v) { reg_addr = v; }
    public String getBrief_intro() { return brief_intro; }
    public void setBrief_intro(String v) { brief_intro = v; }
    public String getCapitalStockTotal() { return capitalStockTotal; }
    public void setCapitalStockTotal(String v) { capitalStockTotal = v; }
    public String getCapitalStockCirculateA() { return capitalStockCirculateA; }
    public void setCapitalStockCirculateA(String v) { capitalStockCirculateA = v; }
    public String getCapitalStockCirculateARadio() { return capitalStockCirculateARadio; }
    public void setCapitalStockCirculateARadio(String v) { capitalStockCirculateARadio = v; }
    public java.util.ArrayList<StockFinalInfoTenShareHolder> getTenShareHolderLists() { return tenShareHolderLists; }
    public void setTenShareHolderLists(java.util.ArrayList<StockFinalInfoTenShareHolder> v) { tenShareHolderLists = v; }
}
