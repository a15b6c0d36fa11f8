/*
 * Identifies a security by code and code type, with a name and two extra values. It derives a
 * market label and a product category from those strings by prefix and substring tests. Two stocks
 * are equal when they have the same non-null code and equal or both-null code types. The hash uses
 * the code alone, so equal stocks always hash alike.
 */
package com.wellebex.quotewidget.item;

import java.io.Serializable;

/**
 * A security: code (e.g. "600000" or "600000.SH"), code type (e.g. "XSHG.ESA"), name.
 */
public class Stock implements Serializable {

    public enum ProductType {
        PRODUCT_STOCK, PRODUCT_INDEX, PRODUCT_FUND, PRODUCT_BOND, PRODUCT_FURTURE
    }

    private String stockcode;
    private String codeType;
    private String stockName;
    private long specialMarker;
    private double preClosePrice;

    public Stock() {
    }

    /**
     * Name, specialMarker and preClosePrice stay null or zero until set.
     */
    public Stock(String code, String codeType) {
        this.stockcode = code;
        this.codeType = codeType;
    }

    public String getStockcode() {
        return stockcode;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public long getSpecialMarker() {
        return specialMarker;
    }

    public void setSpecialMarker(long specialMarker) {
        this.specialMarker = specialMarker;
    }

    public double getPreClosePrice() {
        return preClosePrice;
    }

    public void setPreClosePrice(double preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    /**
     * "SH" or "SZ": the suffix of a code like "600000.SH", else from the exchange of the code type
     * (XSHG = Shanghai, XSHE = Shenzhen); the code type itself when neither applies.
     */
    public String getMarketType() {
        // A dotted code wins over the code type: "600000.SH" gives "SH" even with an XSHE code
        // type, and lastIndexOf takes the text after the last dot.
        if (stockcode != null && stockcode.contains(".")) {
            return stockcode.substring(stockcode.lastIndexOf('.') + 1);
        }
        // An undotted code with a null code type gives an empty string, not null.
        if (codeType == null) {
            return "";
        }
        if (codeType.startsWith("XSHG")) {
            return "SH";
        }
        if (codeType.startsWith("XSHE")) {
            return "SZ";
        }
        // Any other code type is returned whole, so the result is not limited to "SH" or "SZ".
        return codeType;
    }

    /**
     * From the code type's kind part ("XSHG.ESA" stock, ".MRI" index, ".FUND" fund, ".BOND" bond,
     * futures exchanges CCFX/XSGE/XDCE/XZCE).
     */
    public ProductType getProductType() {
        // Upper-casing makes the tests case-insensitive, and a null code type becomes an empty
        // string, which falls through to PRODUCT_STOCK.
        String t = codeType == null ? "" : codeType.toUpperCase();
        // The order of tests decides ties: futures prefixes first, then index, fund and bond
        // substrings; e.g. "XSHG.MRI" gives PRODUCT_INDEX, and a type containing both FUND and
        // BOND gives PRODUCT_FUND.
        if (t.startsWith("CCFX") || t.startsWith("XSGE") || t.startsWith("XDCE") || t.startsWith("XZCE")) {
            return ProductType.PRODUCT_FURTURE;
        }
        if (t.contains("MRI") || t.contains("INDEX")) {
            return ProductType.PRODUCT_INDEX;
        }
        if (t.contains("FUND")) {
            return ProductType.PRODUCT_FUND;
        }
        if (t.contains("BOND")) {
            return ProductType.PRODUCT_BOND;
        }
        return ProductType.PRODUCT_STOCK;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Stock)) {
            return false;
        }
        Stock s = (Stock) o;
        return stockcode != null && stockcode.equals(s.stockcode)
                && (codeType == null ? s.codeType == null : codeType.equals(s.codeType));
    }

    @Override
    public int hashCode() {
        // Hashing only the code agrees with equals, since equal stocks must share a code.
        return stockcode == null ? 0 : stockcode.hashCode();
    }
}
