/*
 * Keeps the tick list's DealDetails alongside the inherited stock. getStock falls back to the
 * stock inside the details when no stock has been set.
 */
package com.wellebex.quotewidget.viewmodel;

import com.wellebex.quotewidget.item.DealDetails;
import com.wellebex.quotewidget.item.Stock;

/**
 * Ticks (逐笔) of one stock for the tick list.
 */
public class TickViewModel extends ViewModel {
    private DealDetails mDealDetails;

    public DealDetails getDealDetailsData() {
        return mDealDetails;
    }

    public void setDealDetailsData(DealDetails dealDetails) {
        mDealDetails = dealDetails;
    }

    @Override
    public Stock getStock() {
        // A stock set directly or through setRealtime takes precedence over the one in the
        // details.
        if (mStock == null && mDealDetails != null) {
            return mDealDetails.getStock();
        }
        return mStock;
    }
}
