package com.wellebex.quotewidget.viewmodel;

import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;

/**
 * Base of the quote view-models: the realtime snapshot they format.
 */
public class ViewModel {
    protected Realtime mRealtime;
    protected Stock mStock;

    public Realtime getRealtime() {
        return mRealtime;
    }

    public void setRealtime(Realtime realtime) {
        mRealtime = realtime;
        if (realtime != null && realtime.getStock() != null) {
            mStock = realtime.getStock();
        }
    }

    public Stock getStock() {
        return mStock;
    }

    public void setStock(Stock stock) {
        mStock = stock;
    }

    /** Shares per hand: the snapshot's hand, 100 when unknown. */
    public int getStocksPerHand() {
        if (mRealtime != null && mRealtime.getHand() > 0) {
            return mRealtime.getHand();
        }
        return 100;
    }
}
