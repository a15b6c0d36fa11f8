package com.evvovik.stock.dszt.mvp.view;

import com.evvovik.android.stock.style.chartview.bean.ChipBean;

/**
 * No-op default, so subclasses override only the chip-distribution result.
 */
public abstract class StockView {
    public StockView() {
    }

    public void getChipDistributionSuccess(ChipBean chipBean) {
    }
}
