/*
 * Implements NdkInterface by passing each call straight to the static native
 * NdkTools.calcIndexData. Code that only knows the interface can reach the native calculation this
 * way.
 */
package com.evvovik.stock.dszt.ndk;

import com.evvovik.android.stock.style.chartview.bean.NdkInterface;
import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;
import com.evvovik.stock.dszt.ndk.model.StCalculationParam;
import com.wellebex.quotewidget.kline.StockKline;

import java.util.List;

public class NdkTransitionTools implements NdkInterface {


    @Override
    public StCalculationParam calcIndexData(StockUserInfo stockUserInfo, List<StockKline.Item> klineList) {
        return NdkTools.calcIndexData(stockUserInfo, klineList);
    }
}
