/*
 * Extends the widget's realtime quote with an estimated issue size and two after-hours figures,
 * amount and balance. The fields are protected, so subclasses can read them directly as well as
 * through the accessors, and each starts at zero until set.
 */
package com.evvovik.android.stock.hsapi.model;

import com.wellebex.quotewidget.item.Realtime;

public class CoturnRealtime extends Realtime {
    /**
     * 预估发行规模
     */
    protected int osovRate;
    /**
     * 盘后成交数量
     */
    protected double mAfterAmount;
    /**
     * 盘后成交金额
     */
    protected double mAfterBalance;




    public int getOsovRate() {
        return osovRate;
    }

    public void setOsovRate(int osovRate) {
        this.osovRate = osovRate;
    }

    public double getmAfterAmount() {
        return mAfterAmount;
    }

    public void setmAfterAmount(double mAfterAmount) {
        this.mAfterAmount = mAfterAmount;
    }

    public double getmAfterBalance() {
        return mAfterBalance;
    }

    public void setmAfterBalance(double mAfterBalance) {
        this.mAfterBalance = mAfterBalance;
    }
}
