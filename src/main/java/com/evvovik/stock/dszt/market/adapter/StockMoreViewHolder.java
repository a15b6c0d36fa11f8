/*
 * Holds one plate row, caching its cs_right_view scroll view for the adapter's scroll syncing and
 * a flag the adapter sets once the shared offset has been applied after layout.
 */
package com.evvovik.stock.dszt.market.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.stock.dszt.R;

public class StockMoreViewHolder extends BaseViewHolder {
    public CustomHorizontalScrollView customHorizontalScrollView;

    public StockMoreViewHolder(View view) {
        super(view);
        customHorizontalScrollView = view.findViewById(R.id.cs_right_view);
    }

    private boolean isLayoutFinish;

    public boolean isLayoutFinish() {
        return isLayoutFinish;
    }

    public void setLayoutFinish(boolean isLayoutFinish) {
        this.isLayoutFinish = isLayoutFinish;
    }
}
