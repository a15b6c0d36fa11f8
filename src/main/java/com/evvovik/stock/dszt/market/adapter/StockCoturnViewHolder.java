/*
 * Row holder for CoturnListAdapter that adds a flag recording whether its scroll view has already
 * been moved to the shared offset after layout.
 */
package com.evvovik.stock.dszt.market.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class StockCoturnViewHolder extends BaseViewHolder {
    public StockCoturnViewHolder(View view) {
        super(view);
    }


    //是否布局完成
    private boolean isLayoutFinish;


    public boolean isLayoutFinish() {
        return isLayoutFinish;
    }

    public void setLayoutFinish(boolean layoutFinish) {
        isLayoutFinish = layoutFinish;
    }
}
