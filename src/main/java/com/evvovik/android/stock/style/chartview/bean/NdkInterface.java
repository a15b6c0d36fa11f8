/*
 * Calculator contract that turns user info and K-line items into a computed index result.
 */
package com.evvovik.android.stock.style.chartview.bean;

import com.wellebex.quotewidget.kline.StockKline;

import java.util.List;

public interface NdkInterface {
    public BaseStCalclation calcIndexData(StockUserInfo stockUserInfo, List<StockKline.Item> data);
}
