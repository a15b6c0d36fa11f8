/*
 * Mutable holder for one stock's plate code and name, index flag, secode and exchange. Each getter
 * returns exactly what its setter stored, with no checks, so unset strings read null and isIndex
 * reads 0.
 */
package com.evvovik.stock.dszt.user.others;

public class UIStockInfo {
    private String plateCode;
    private String plateName;
    /**
     * Kept as an int rather than a boolean; no range is enforced.
     */
    private int isIndex;
    private String secode;
    private String exchange;

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public int getIsIndex() {
        return isIndex;
    }
    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    public String getSecode() {
        return secode;
    }
    public void setSecode(String secode) {
        this.secode = secode;
    }


    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }
}
