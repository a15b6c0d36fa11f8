/*
 * Factor holder with two display strings and infoNum, all three plain getter/setter fields.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIFactorsInfo {

    /**
     * infoName : 近5日行业资金净流入排名
     * factorName : 近5日行业资金净流入排名第1
     * infoNum : 911
     */

    private String infoName;
    private String factorName;
    /**
     * infoNum is text although the sample value is numeric, so parse it before any arithmetic.
     */
    private String infoNum;

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public String getInfoNum() {
        return infoNum;
    }

    public void setInfoNum(String infoNum) {
        this.infoNum = infoNum;
    }
}
