/*
 * Static entry point to the native index calculation. The static block loads the native library
 * when the class is first initialized, so it is loaded before calcIndexData can run.
 */
package com.evvovik.stock.dszt.ndk;

import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;
import com.evvovik.stock.dszt.ndk.model.StCalculationParam;
import com.wellebex.quotewidget.kline.StockKline;

import java.util.List;

public class NdkTools {
    static {
        System.loadLibrary(".algorithm");
    }

    public static native StCalculationParam calcIndexData(StockUserInfo stockUserInfo, List<StockKline.Item> klineList);
}
