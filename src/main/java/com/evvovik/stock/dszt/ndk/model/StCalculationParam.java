/*
 * Result object returned by the native NdkTools.calcIndexData. It holds a formula type, a name, a
 * line count and an array of StLineProperty line data, and exposes the name and lines through
 * BaseStCalclation.
 */
package com.evvovik.stock.dszt.ndk.model;

import com.evvovik.android.stock.style.chartview.bean.BaseStCalclation;

public class StCalculationParam implements BaseStCalclation {

    private int nFormulaIndexType;

    private String szName;

    private int nLineCount;

    private StLineProperty[] stLineProperty;


    @Override
    public String getSzName() {
        return szName;
    }

    @Override
    public StLineProperty[] getStLineProperty() {
        // Returns the stored array itself, not a copy, so changes made by the caller show up in
        // this object.
        return stLineProperty;
    }

    public void setSzName(String szName) {
        this.szName = szName;
    }

    public int getnFormulaIndexType() {
        return nFormulaIndexType;
    }

    public void setnFormulaIndexType(int nFormulaIndexType) {
        this.nFormulaIndexType = nFormulaIndexType;
    }

    public int getnLineCount() {
        return nLineCount;
    }

    public void setnLineCount(int nLineCount) {
        this.nLineCount = nLineCount;
    }

    public void setStLineProperty(StLineProperty[] stLineProperty) {
        this.stLineProperty = stLineProperty;
    }
}
