/*
 * Abstract callback base with empty hooks for chip distribution results: one taking a ChipBean,
 * one a ChipDistributionStruct, and one an error message.
 */
package com.evvovik.stock.dszt.mvp.view;

import com.evvovik.android.stock.style.chartview.bean.ChipBean;
import com.evvovik.stock.dszt.mvp.bean.ChipDistributionStruct;

public abstract class StockView {
    public StockView() {
    }

    public void getChipDistributionSuccess(ChipBean chipBean) {
    }

    public void onGetChipDistributionSuccess(ChipDistributionStruct data) {
    }

    public void onGetChipDistributionError(String msg) {
    }
}
