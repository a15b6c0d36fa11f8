/*
 * Holds one trading session's open and close times as plain ints. The no-argument constructor
 * leaves both at -1, so callers must treat -1 as unset before comparing times.
 */
package com.wellebex.quotewidget.item;

import java.io.Serializable;

/**
 * One trading session as HHmm values, e.g. (930, 1130); -1 when unknown.
 */
public class TradeTime implements Serializable {
    private int openTime = -1;
    private int closeTime = -1;

    public TradeTime() {
    }

    public TradeTime(int openTime, int closeTime) {
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    public int getOpenTime() {
        return openTime;
    }

    public int getCloseTime() {
        return closeTime;
    }
}
