/*
 * Turns one StockMeansInfoData record into display strings for a company-profile view. A caller
 * stores the record with setMeansData, and each getter then reads one field from it. The four text
 * getters fall back to an empty string, while the share-count and ratio getters fall back to "--"
 * and otherwise format through QWFormatUtils or the shared two-decimal DecimalFormat. The
 * shareholder getter can rewrite each holder's percentage in place into the same two-decimal form.
 */
package com.wellebex.quotewidget.viewmodel;

import android.text.TextUtils;

import com.wellebex.quotewidget.item.StockFinalInfoTenShareHolder;
import com.wellebex.quotewidget.item.StockMeansInfoData;
import com.wellebex.quotewidget.utils.QWFormatUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StockMeansInfoViewModel {
    /**
     * Shared by every instance through parserFloatData; the pattern always prints exactly two
     * decimals, so 5.5 becomes "5.50" and 3 becomes "3.00".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Fallback for the free-text company fields, which show nothing when missing.
     */
    private static final String EMPTY_TXT = "";
    /**
     * Fallback for numeric fields when the record or the value is missing.
     */
    private static final String EMPTY = "--";

    /**
     * Null until setMeansData is called; every getter checks for null before reading it.
     */
    private StockMeansInfoData meansData;

    ArrayList<StockFinalInfoTenShareHolder> tenShareHolderLists;

    public StockMeansInfoData getMeansData() {
        return meansData;
    }

    public void setMeansData(StockMeansInfoData meansData) {
        this.meansData = meansData;
    }

    public String getCompanyName() {
        // A null record and an empty name both give EMPTY_TXT; the next three text getters follow
        // the same pattern.
        if (null == meansData) {
            return EMPTY_TXT;
        }
        String chi_name = meansData.getChi_name();
        if (TextUtils.isEmpty(chi_name)) {
            chi_name = EMPTY_TXT;
        }
        return chi_name;
    }

    public String getCompanyIndustry() {
        if (null == meansData) {
            return EMPTY_TXT;
        }
        String indurstry = meansData.getIndurstry();
        if (TextUtils.isEmpty(indurstry)) {
            indurstry = EMPTY_TXT;
        }
        return indurstry;
    }

    public String getCompanyWorkAddress() {
        if (null == meansData) {
            return EMPTY_TXT;
        }
        String reg_addr = meansData.getReg_addr();
        if (TextUtils.isEmpty(reg_addr)) {
            reg_addr = EMPTY_TXT;
        }
        return reg_addr;
    }

    public String getCompanyIntruduce() {
        if (null == meansData) {
            return EMPTY_TXT;
        }
        String brief_intro = meansData.getBrief_intro();
        if (TextUtils.isEmpty(brief_intro)) {
            brief_intro = EMPTY_TXT;
        }
        return brief_intro;
    }

    public String getCapitalStockTotal() {
        if (null == meansData) {
            return EMPTY;
        }
        String capitalStockTotal = meansData.getCapitalStockTotal();
        // An empty value gives "--" with no suffix. Otherwise QWFormatUtils scales the number with
        // a unit to two decimals, and a fixed suffix character is added after it.
        if (TextUtils.isEmpty(capitalStockTotal)) {
            capitalStockTotal = EMPTY;
        } else {
            capitalStockTotal = QWFormatUtils.numberToStringWithUnit2(capitalStockTotal, 2)
                    + "\u80a1";
        }
        return capitalStockTotal;
    }

    public String getCapitalStockCirculateA() {
        if (null == meansData) {
            return EMPTY;
        }
        String capitalStockCirculateA = meansData.getCapitalStockCirculateA();
        if (TextUtils.isEmpty(capitalStockCirculateA)) {
            capitalStockCirculateA = EMPTY;
        } else {
            capitalStockCirculateA = QWFormatUtils.numberToStringWithUnit2(capitalStockCirculateA,2)
                    + "\u80a1";
        }
        return capitalStockCirculateA;
    }

    public String getCapitalStockCirculateARadio() {
        if (null == meansData) {
            return EMPTY;
        }
        String capitalStockCirculateARadio = meansData.getCapitalStockCirculateARadio();
        // Cuts the first percent sign and everything after it before parsing. For example,
        // "45.678%" becomes "45.678", is formatted to "45.68", and gets one "%" added back. A
        // value with no "%" goes straight to parsing.
        if (!TextUtils.isEmpty(capitalStockCirculateARadio)
                && capitalStockCirculateARadio.contains("%"))
            capitalStockCirculateARadio = capitalStockCirculateARadio.substring(0,
                    capitalStockCirculateARadio.indexOf("%"));

        // Checked again because the cut can leave an empty string: an input of "%" alone ends up
        // as "--".
        if (TextUtils.isEmpty(capitalStockCirculateARadio)) {
            capitalStockCirculateARadio = EMPTY;
        } else {
            capitalStockCirculateARadio = parserFloatData(capitalStockCirculateARadio) + "%";
        }
        return capitalStockCirculateARadio;
    }

    /**
     * 描述：解析浮点数据，保留两位小数
     */
    private String parserFloatData(String num) {
        if (TextUtils.isEmpty(num)) {
            return EMPTY_TXT;
        }

        // Starting at 0 means unparsable text formats as "0.00" instead of failing; the exception
        // is only printed.
        float temp = 0;

        try {
            temp = Float.parseFloat(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return df.format(temp);
    }

    /**
     * Returns null when no record is set. With ispercent true, each holder in the record's own
     * list has its percentage rewritten in place, e.g. "12.5%" to "12.50%", so anyone else holding
     * that list sees the change. With false, the list is returned untouched.
     */
    public ArrayList<StockFinalInfoTenShareHolder> getTenShareHolderLists(boolean ispercent) {
        if (null == meansData) {
            return null;
        }
        ArrayList<StockFinalInfoTenShareHolder> tenShareHolderLists = meansData
                .getTenShareHolderLists();
        if (ispercent && tenShareHolderLists != null) {
            int len = tenShareHolderLists.size();
            for (int i = 0; i < len; i++) {
                StockFinalInfoTenShareHolder tenShareHolder = tenShareHolderLists.get(i);
                String pctOfTotalShares = tenShareHolder.getPctOfTotalShares();
                if (!TextUtils.isEmpty(pctOfTotalShares) && pctOfTotalShares.contains("%"))
                    pctOfTotalShares = pctOfTotalShares.substring(0, pctOfTotalShares.indexOf("%"));
                // A "%" is appended on this line even when the input had none, so "3.1" becomes
                // "3.10%".
                tenShareHolder.setPctOfTotalShares(parserFloatData(pctOfTotalShares) + "%");
            }
        }

        return tenShareHolderLists;
    }
}
