/*
 * Holds two strings, selfChoice and focusPlate, whose sample values are a two-letter prefix
 * followed by six digits; nothing here splits or validates them.
 */
package com.evvovik.android.stock.netlayer.api;

public class StockInfoBean {

    /**
     * selfChoice : SH601162
     * focusPlate : SW850423
     */

    private String selfChoice;
    private String focusPlate;

    public String getSelfChoice() {
        return selfChoice;
    }

    public void setSelfChoice(String selfChoice) {
        this.selfChoice = selfChoice;
    }

    public String getFocusPlate() {
        return focusPlate;
    }

    public void setFocusPlate(String focusPlate) {
        this.focusPlate = focusPlate;
    }
}
