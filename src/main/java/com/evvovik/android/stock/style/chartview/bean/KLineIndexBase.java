/*
 * Base for chart index objects that run one index calculation as soon as they are built. The
 * constructor stores the calculator, the user info and the K-line items, then calls init. init
 * maps the index type to a display name, writes that name and the type into the user info, and
 * hands both inputs to calcIndexData. The result is kept in stCalculationParam for subclasses to
 * read. It stays null when the type is not a listed case, an input is null, the item list is
 * empty, or the calculator returns null.
 */
package com.evvovik.android.stock.style.chartview.bean;

import com.evvovik.android.stock.netlayer.rt.Constant;
import com.wellebex.quotewidget.kline.StockKline;

import java.util.List;

public class KLineIndexBase {
    protected int indexType;
    protected NdkInterface ndkInterface;
    protected StockUserInfo stockUserInfo;
    protected BaseStCalclation stCalculationParam;
    protected List<StockKline.Item> originalData;

    public List<StockKline.Item> getOriginalData() {
        return originalData;
    }

    public void setOriginalData(List<StockKline.Item> originalData) {
        this.originalData = originalData;
    }

    public StockUserInfo getStockUserInfo() {
        return stockUserInfo;
    }

    public void setStockUserInfo(StockUserInfo stockUserInfo) {
        this.stockUserInfo = stockUserInfo;
    }

    public NdkInterface getNdkInterface() {
        return ndkInterface;
    }

    public void setNdkInterface(NdkInterface ndkInterface) {
        this.ndkInterface = ndkInterface;
    }

    public KLineIndexBase(NdkInterface ndkInterface, StockUserInfo userInfo, List<StockKline.Item> data, int indexType) {
        this.ndkInterface = ndkInterface;
        this.stockUserInfo = userInfo;
        this.originalData = data;
        this.indexType = indexType;
        // init runs before any subclass field initialisers, so a subclass must not rely on its own
        // fields being set during this call.
        init();
    }

    private void init() {
        String szCode;
        switch (indexType) {
            case Constant.INDEX_PROCEDURE_GOLD_BUY_POINT:
                szCode = "黄金买点";
                break;
            case Constant.INDEX_PROCEDURE_BULL_BEAR_LINE:
                szCode = "多空分界";
                break;
            case Constant.INDEX_PROCEDURE_BARRGAIN_HUNTING_OPTION:
                szCode = "资金监控";
                break;
            case Constant.INDEX_PROCEDURE_BAND_SELECT_BOTTOM:
                // This rewrites the indexType field itself, so the calculator and any later reader
                // see the bargain-hunting constant while the name stays distinct.
                indexType = Constant.INDEX_PROCEDURE_BARRGAIN_HUNTING_OPTION;
                szCode = "波段寻底";
                break;
            case Constant.INDEX_PROCEDURE_BAND_BUY_SELL:
                szCode = "波段买卖";
                break;
            default:
                return;
        }

        if (ndkInterface != null && stockUserInfo != null && originalData != null && originalData.size() > 0) {
            // Name and type are written into the caller's user info object before the call, so
            // calcIndexData receives them and every other holder of that object sees the change.
            stockUserInfo.setM_indexName(szCode);
            stockUserInfo.setnLineCount(indexType);
            BaseStCalclation baseStCalclation = ndkInterface.calcIndexData(stockUserInfo, originalData);
            if (baseStCalclation != null) {
                stCalculationParam = baseStCalclation;
            }
        }
    }
}
