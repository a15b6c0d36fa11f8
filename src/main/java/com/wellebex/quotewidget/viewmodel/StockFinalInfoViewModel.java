/*
 * Turns a StockFinalInfoData record, whose financial statement fields are held as strings, into
 * display text. Per-share figures are parsed as floats and rounded to two decimals by a shared
 * DecimalFormat, while the asset, liability and equity totals go through
 * QWFormatUtils.numberToStringWithUnit with two decimals. Each formatting getter returns "--" when
 * no record has been set through setFinalData or when its field is empty.
 */
package com.wellebex.quotewidget.viewmodel;

import android.text.TextUtils;

import com.wellebex.quotewidget.item.StockFinalInfoData;
import com.wellebex.quotewidget.utils.QWFormatUtils;

import java.text.DecimalFormat;

public class StockFinalInfoViewModel {
    private static final String EMPTY = "--";
    private StockFinalInfoData finalData;
    /**
     * Shared by all instances; the pattern "0.00" always prints two decimals, e.g. 0.8761 becomes
     * "0.88" and 3 becomes "3.00".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");

    public StockFinalInfoData getFinalData() {
        return finalData;
    }

    public void setFinalData(StockFinalInfoData finalData) {
        this.finalData = finalData;
    }

    public String getBasicEps() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getBasicEps();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return parserFloatData(data);
    }

    public String getTotalOperRevenueps() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getTotalOperRevenueps();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return parserFloatData(data);
    }

    public String getEps() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getEps();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return parserFloatData(data);
    }

    public String getEbitps() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getEbitps();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return parserFloatData(data);
    }

    public String getNaps() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getNaps();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return parserFloatData(data);
    }

    public String getTotalNonCurrentAssets() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getTotalNonCurrentAssets();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        // Totals are passed as the raw string with 2 decimals to numberToStringWithUnit for
        // unit-scaled output, not parsed here.
        return QWFormatUtils.numberToStringWithUnit(data, 2);
    }

    public String getTotalCurrentAssets() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getTotalCurrentAssets();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return QWFormatUtils.numberToStringWithUnit(data, 2);
    }

    public String getTotalAssets() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getTotalAssets();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return QWFormatUtils.numberToStringWithUnit(data, 2);
    }

    public String getTotalCurrentLiability() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getTotalCurrentLiability();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return QWFormatUtils.numberToStringWithUnit(data, 2);
    }

    public String getTotalLiability() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getTotalLiability();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return QWFormatUtils.numberToStringWithUnit(data, 2);
    }

    public String getTotalShareHolderEquity() {
        if (finalData == null) {
            return EMPTY;
        }
        String data = finalData.getTotalShareHolderEquity();
        if (TextUtils.isEmpty(data)) {
            return EMPTY;
        }
        return QWFormatUtils.numberToStringWithUnit(data, 2);
    }

    private String parserFloatData(String data) {
        // Every caller in this class already rejects empty input, so the "" result is reached only
        // from other callers.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        float def = 0f;
        try {
            def = Float.parseFloat(data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return EMPTY;
        }
        return df.format(def);
    }
}
