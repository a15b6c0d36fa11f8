/*
 * Extends the kline widget's item with two after-hours figures, amount and balance, kept as
 * doubles that read zero until set; everything else comes from the parent item unchanged.
 */
package com.evvovik.android.stock.hsapi.model;

import com.wellebex.quotewidget.kline.StockKline;

public class CotrunStockLine extends StockKline.Item {

    private double afterAmount;
    private double afterBalance;


    public double getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(double afterAmount) {
        this.afterAmount = afterAmount;
    }

    public double getAfterBalance() {
        return afterBalance;
    }

    public void setAfterBalance(double afterBalance) {
        this.afterBalance = afterBalance;
    }
}
