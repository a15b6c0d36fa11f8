/*
 * Adapts one real-time quote snapshot, held in the inherited mRealtime field, into display values
 * for a quote widget: raw prices and limits, volume strings converted to lots, order-book totals
 * and ratios, financial fields, market-breadth counts and the first rise-leading constituent.
 * Almost every getter checks mRealtime first and falls back to a placeholder ("--", "0", "0.00" or
 * zero) when no snapshot is set, so after reset() the views show empty values. Share counts are
 * divided by the lot size from getPerHandAmount or getStocksPerHand before formatting, except for
 * futures and, for total volume, Hong Kong stocks. All text formatting is delegated to
 * QWFormatUtils.
 */
package com.wellebex.quotewidget.viewmodel;

import android.text.TextUtils;

import com.wellebex.quotewidget.item.FinancialItem;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWQuoteBase;

import java.util.ArrayList;

/**
 * 实时信息ViewModel
 */
public class RealtimeViewModel extends ViewModel {
    public String stockCodeTypeComplexShow;
    /**
     * Placeholder for text fields when there is no snapshot or no financial item.
     */
    private String defaultTxt = "--";
    /**
     * Returned by the market-breadth counters instead of "--", so missing counts read as zero.
     */
    private String defaultNum = "0";
    private double defaultValue = 0.0;
    private long defaultLValue = 0;
    /**
     * Decimal places for the amplitude percentage, taken once at construction from an empty code,
     * so it does not follow the stock that is later loaded.
     */
    private int mPricePrecision = QWFormatUtils.getPricePrecision("");

    public String getStockCodeTypeComplexShow() {
        return stockCodeTypeComplexShow;
    }

    public void setStockCodeTypeComplexShow(String stockCodeTypeComplexShow) {
        this.stockCodeTypeComplexShow = stockCodeTypeComplexShow;
    }

    @Override
    public Realtime getRealtime() {
        return mRealtime;
    }

    /**
     * Drops the snapshot; afterwards the null-checked getters return their placeholders, while
     * getTotalVolume and the 52-week and pre/post-market getters need a snapshot set again before
     * they are called.
     */
    public void reset() {
        mRealtime = null;
    }

    //------------------------------------详情基础数据-----------------------------------
    public double getHighPrice() {
        // The raw price getters return 0.0 with no snapshot, which getAmplitude relies on to
        // detect missing data.
        if (mRealtime != null) {
            return mRealtime.getHighPrice();
        }
        return defaultValue;
    }

    public double getOpenPrice() {
        if (mRealtime != null) {
            return mRealtime.getOpenPrice();
        }
        return defaultValue;
    }

    public double getLowPrice() {
        if (mRealtime != null) {
            return mRealtime.getLowPrice();
        }
        return defaultValue;
    }

    public double getPreClosePrice() {
        if (mRealtime != null) {
            return mRealtime.getPreClosePrice();
        }
        return defaultValue;
    }

    public double getNewPrice() {
        if (mRealtime != null) {
            return mRealtime.getNewPrice();
        }
        return defaultValue;
    }

    public double getAveragePrice() {
        if (mRealtime != null) {
            return mRealtime.getAveragePrice();
        }
        return defaultValue;
    }

    public double getWeightAveragedPrice() {
        if (mRealtime != null) {
            return mRealtime.getWeightingAveragePrice();
        }
        return defaultValue;
    }

    /**
     * @return 总量+手数
     */

    public String getTotalVolumeStr() {
        if (mRealtime == null) {
            return defaultTxt;
        }
        //期货和港股显示总量+股
        if (QWQuoteBase.isFuture(mRealtime.getStock()) || QWQuoteBase.isHk(mRealtime.getStock())) {
            // Futures and Hong Kong quotes show the raw share total followed by the 股 suffix
            // rather than a lot count.
            return QWFormatUtils.formatBigNumber((float) mRealtime.getTotalVolume()) + "股";
        } else {
            // Other markets show lots: 250000 shares at 100 per lot gives 2500.0, which is passed
            // with the stock to formatStockVolume.
            float amountPerHand = getStocksPerHand();
            float vol = mRealtime.getTotalVolume() / amountPerHand;
            return QWFormatUtils.formatStockVolume(mRealtime.getStock(), vol
            );
        }
    }

    /**
     * 总量按每手股数换算后四舍五入
     *
     * @return 手数
     */
    public long getTotalVolume() {
        // Needs a loaded snapshot, as there is no null check. Adding 0.5 before the long cast
        // rounds half up for non-negative volumes: 12350 shares at 100 per lot gives 123.5, then
        // 124; 12349 gives 123.49, then 123.
        float amountPerHand = getStocksPerHand();
        double vol = mRealtime.getTotalVolume() / amountPerHand;
        return (long) (vol + 0.5);
    }

    public String getTotalMoneyStr() {
        if (mRealtime == null) {
            return defaultTxt;
        }
        return QWFormatUtils.formatBigNumber(mRealtime.getTotalMoney());
    }

    /**
     * Numeric counterpart of getTotalMoneyStr for calculations, giving 0 rather than "--" when no
     * snapshot is loaded.
     */
    public double getTotalMoney() {
        if (mRealtime == null) {
            return 0;
        }
        return mRealtime.getTotalMoney();
    }

    public String getCurrent() {
        if (mRealtime == null) {
            return defaultTxt;
        }
        return QWFormatUtils.formatBigNumber(mRealtime.getCurrent());
    }

    public String getOutside() {
        if (mRealtime == null) {
            return defaultTxt;
        }
        String result = "";
        // Futures volume is formatted as-is; other instruments are divided by getPerHandAmount,
        // e.g. 35000 shares at 100 per lot gives 350 lots.
        if (QWQuoteBase.isFuture(mRealtime.getStock())) {
            result = QWFormatUtils.formatBigNumber(mRealtime.getOutside());
        } else {
            double amount = mRealtime.getOutside();
            double amountPerHand = getPerHandAmount();
            result = QWFormatUtils.formatStockVolume(mRealtime.getStock(), amount / amountPerHand
            );
        }
        return result;
    }

    public String getInside() {
        if (mRealtime == null) {
            return defaultTxt;
        }
        String result = "";
        // Same unit rule as getOutside, so the outer and inner volumes are shown in matching
        // units.
        if (QWQuoteBase.isFuture(mRealtime.getStock())) {
            result = QWFormatUtils.formatBigNumber(mRealtime.getInside());
        } else {
            double amount = mRealtime.getInside();
            double amountPerHand = getPerHandAmount();
            result = QWFormatUtils.formatStockVolume(mRealtime.getStock(), amount / amountPerHand);
        }
        return result;
    }



    //----------------------------------------------辅助方法----------------------------------------------------------------------------------------------
    public int getPerHandAmount() {
        // A lot size of 0 from the snapshot, or no snapshot at all, falls back to 100 shares,
        // which keeps the divisions in the volume getters from dividing by zero.
        int hand = 0;
        if (mRealtime != null) {
            hand = mRealtime.getHand();
        }
        if (hand != 0) {
            return hand;
        } else {
            return 100;
        }
    }

    /**
     * 获取买盘档位信息
     */
    public ArrayList<Realtime.PriceVolumeItem> getBuyPriceList() {
        // Returns null, not an empty list, when no snapshot is loaded, so callers must check
        // before iterating.
        if (mRealtime == null) {
            return null;
        }
        return mRealtime.getBuyPriceList();
    }

    /**
     * 获取卖盘档位信息
     */
    public ArrayList<Realtime.PriceVolumeItem> getSellPriceList() {
        if (mRealtime == null) {
            return null;
        }
        return mRealtime.getSellPriceList();
    }

    public double getUpperLimitPrice() {
        if (mRealtime == null) {
            return 0;
        }
        return mRealtime.getHighLimitPrice();
    }

    public double getLowerLimitPrice() {
        if (mRealtime == null) {
            return 0;
        }
        return mRealtime.getLowLimitPrice();
    }

    public int getTradeMinute() {
        if (mRealtime == null) {
            return 0;
        }
        return mRealtime.getTradeMinutes();
    }

    /**
     * 涨跌幅
     */
    public String getPriceChangePercent() {
        if (mRealtime == null) {
            return "0.00";
        }
        return mRealtime.getPriceChangePrecent();
    }

    /**
     * 涨跌
     */
    public String getPriceChange() {
        if (mRealtime == null) {
            return "0.00";
        }
        return mRealtime.getPriceChange();
    }

    /**
     * 委买量
     */
    public int getEntrustBuy() {
        if (mRealtime == null) {
            return 0;
        }
        int value = 0;
        // Sums the volume of every bid level, e.g. levels of 300, 500 and 200 give 1000; the total
        // stays in the item's own units and is not divided by the lot size.
        for (Realtime.PriceVolumeItem item : mRealtime.getBuyPriceList()) {
            value += item.volume;
        }
        return value;
    }

    /**
     * 委卖量
     */
    public int getEntrustSell() {
        if (mRealtime == null) {
            return 0;
        }
        int value = 0;
        // Same summation over the ask levels.
        for (Realtime.PriceVolumeItem item : mRealtime.getSellPriceList()) {
            value += item.volume;
        }
        return value;
    }


    /**
     * 委比
     */
    public String getEntrustRatio() {
        if (mRealtime == null) {
            return defaultTxt;
        }
        return QWFormatUtils.formatPercent(mRealtime.getEntrustRate());
    }

    /**
     * 委差
     */
    public String getEntrustDifference() {
        if (mRealtime == null) {
            return defaultTxt;
        }
        int amountPerHand = getPerHandAmount();
        // Divides the raw order difference by the lot size and formats it with zero decimals, e.g.
        // 25000 at 100 per lot gives 250.
        return QWFormatUtils.format(0, mRealtime.getEntrustDiff() / amountPerHand);
    }

    /**
     * 量比 两位小数
     */
    public String getVolumeRatio() {
        if (mRealtime == null) {
            return defaultTxt;
        }
        // The 2 is the number of decimals requested from QWFormatUtils.format.
        return QWFormatUtils.format(2, mRealtime.getVolumeRatio());
    }

    /**
     * 量比
     */
    public String getLiangBi() {
        // Always the placeholder; the computed volume ratio is served by getVolumeRatio.
        return defaultTxt;
    }

    /**
     * 换手率
     */
    public String getChangedHandRatio() {
        String result = defaultTxt;
        // Shows "--" when there is no snapshot, the latest price is 0 or the turnover ratio is 0,
        // so a zero ratio is never rendered as a percentage.
        if (mRealtime != null && mRealtime.getNewPrice() != 0.0) {
            double ratio = mRealtime.getTurnoverRatio();
            if (ratio != 0) {
                result = QWFormatUtils.formatPercent(ratio);
            }
        }
        return result;
    }

    /**
     * 总股本
     */
    public String getTotalShares() {
        String result = defaultTxt;
        if (mRealtime != null) {


            // Financial fields come from the snapshot's FinancialItem; a null snapshot or a null
            // item leaves "--". The share, asset, ratio and market-value getters below follow the
            // same pattern.
            FinancialItem item = mRealtime.getFinancial();

            if (item != null) {
                result = item.getTotalShares();
            }
        }
        return result;
    }

    /**
     * 流通股本
     */
    public String getCirculationShares() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                result = item.getCirculationShares();
            }
        }
        return result;
    }

    /**
     * 净资产
     */
    public String getNetAsset() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                // String.valueOf turns the item's value into text without any rounding or unit
                // formatting.
                result = String.valueOf(item.getNetAsset());
            }
        }

        return result;
    }


    /**
     * 净资产收益率
     */
    public String getROE() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                result = String.valueOf(item.getROE());
            }
        }
        return result;
    }

    /**
     * 市盈率
     */
    public String getPE() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                result = String.valueOf(item.getPE());
            }
        }
        return result;
    }

    /**
     * @return 每股收益
     */
    public String getEPS() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                result = String.valueOf(item.getEPS());
            }
        }
        return result;
    }

    /**
     * @return 股东数
     */
    public String getStockHolders() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                result = String.valueOf(item.getStockHolders());
            }
        }
        return result;
    }

    /**
     * @return 总市值
     */
    public String getTotalMarketValue() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                result = item.getMarketValue();
            }
        }
        return result;
    }
    /**
     * @return 总市值的long 值
     */
    public long getTotalMarketLongValue() {
        long result =defaultLValue;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                // Parses the already formatted market-value string back into a long via
                // QWFormatUtils; stays 0 when the snapshot or financial item is missing.
                result = QWFormatUtils.stringAmountReturnLNumberValue(item.getMarketValue());
            }
        }
        return result;
    }

    /**
     * @return 流通市值
     */
    public String getCirculationMarketValue() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                result = item.getCirculationValue();
            }
        }
        return result;
    }

    /**
     * @return 振幅
     */
    public String getAmplitude() {
        String result = defaultTxt;
        // Reads through the null-checked getters, so a missing snapshot yields zeros here rather
        // than an exception.
        double max = getHighPrice();
        double min = getLowPrice();
        double pre = getPreClosePrice();
        // Computed only when high, low and previous close are all non-zero. With no data both are 0, so the
        // result stays "--".
        if (max != 0 && min != 0 && pre != 0) {
            // E.g. high 10.50, low 9.80 and previous close 10.00 give 0.70 / 10.00 * 100 = 7.0,
            // formatted with mPricePrecision and suffixed with %.
            double value = (max - min) / pre * 100;
            result = QWFormatUtils.format(mPricePrecision, value) + "%";
        }
        return result;
    }


    /**
     * @return 实时数据的实时状态
     */
    public int getTradeStatus() {
        if (mRealtime == null) {
            return 19;
        }
        return mRealtime.getTradeStatus();
    }

    /**
     * @return 获取领涨股集合
     */
    public ArrayList<Realtime> getRiseLeadingStocks() {
        if (mRealtime != null) {
            return mRealtime.getRiseLeading();
        }
        return null;
    }

    /**
     * @return 获取领涨股集合中的第一个领涨股的股票代码
     */
    public String getRiseLeadingStockCode() {
        if (mRealtime != null) {
            // Only the first entry of the rise-leading list is used; a null or empty list, or a
            // null first entry, falls through to "--".
            ArrayList<Realtime> list = mRealtime.getRiseLeading();
            if (list != null && list.size() > 0) {
                Realtime realtime = list.get(0);
                if (realtime != null) {
                    return realtime.getCode();
                }
            }
        }
        return defaultTxt;
    }

    /**
     * @return 获取领涨股集合中的第一个领涨股的股票名称
     */
    public String getRiseLeadingStockName() {
        // Unlike its sibling getters, any exception raised while reading the list or the name is
        // caught and turned into "--".
        try {
            if (mRealtime != null) {
                ArrayList<Realtime> list = mRealtime.getRiseLeading();
                if (list != null && list.size() > 0) {
                    Realtime realtime = list.get(0);
                    if (realtime != null) {
                        return realtime.getName();
                    }
                }
            }
        } catch (Exception e) {
            return defaultTxt;
        }

        return defaultTxt;
    }

    /**
     * @return 获取领涨股集合中的第一个领涨股的股票的涨跌值
     */
    public String getRiseLeadingStockPriceChange() {
        // Placeholders differ by field: "0.00" for the change here, "0.00%" for the percentage and
        // 0 for the two prices.
        if (mRealtime != null) {
            ArrayList<Realtime> list = mRealtime.getRiseLeading();
            if (list != null && list.size() > 0) {
                Realtime realtime = list.get(0);
                if (realtime != null) {
                    return realtime.getPriceChange();
                }
            }
        }
        return "0.00";
    }

    /**
     * @return 获取领涨股集合中的第一个领涨股的股票的涨跌幅
     */
    public String getRiseLeadingStockPriceChangePercent() {
        if (mRealtime != null) {
            ArrayList<Realtime> list = mRealtime.getRiseLeading();
            if (list != null && list.size() > 0) {
                Realtime realtime = list.get(0);
                if (realtime != null) {
                    return realtime.getPriceChangePrecent();
                }
            }
        }
        return "0.00%";
    }

    /**
     * @return 获取领涨股集合中的第一个领涨股的股票实时价格
     */
    public double getRiseLeadingStockNewPrice() {
        if (mRealtime != null) {
            ArrayList<Realtime> list = mRealtime.getRiseLeading();
            if (list != null && list.size() > 0) {
                Realtime realtime = list.get(0);
                if (realtime != null) {
                    return realtime.getNewPrice();
                }
            }
        }
        return 0.0;
    }

    /**
     * @return 获取领涨股集合中的第一个领涨股的股票昨收价格
     */
    public double getRiseLeadingStockPreclose() {
        if (mRealtime != null) {
            ArrayList<Realtime> list = mRealtime.getRiseLeading();
            if (list != null && list.size() > 0) {
                Realtime realtime = list.get(0);
                if (realtime != null) {
                    return realtime.getPreClosePrice();
                }
            }
        }
        return 0;
    }

    /**
     * @return 获取期货基础持仓量
     */
    public String getFuturesAmount() {
        if (mRealtime != null) {
            return QWFormatUtils.formatBigNumber(mRealtime.getFuturesAmount());
        }
        return defaultTxt;
    }

    /**
     * @return 获取期货昨仓
     */
    public String getFuturesPrevAmount() {
        if (mRealtime != null) {
            // Yesterday's open interest is divided by the lot size like stock volumes, whereas
            // getFuturesAmount and getFuturesAmountDelta format their raw values.
            double amount = mRealtime.getFuturesPrevAmount();
            double amountPerHand = getPerHandAmount();
            return QWFormatUtils.formatStockVolume(mRealtime.getStock(), amount / amountPerHand
            );
        }
        return defaultTxt;
    }

    /**
     * @return 获取期货增仓
     */
    public String getFuturesAmountDelta() {
        if (mRealtime != null) {
            return QWFormatUtils.formatBigNumber(mRealtime.getFuturesAmountDelta());
        }
        return defaultTxt;
    }

    /**
     * @return 获取期货昨结算
     */
    public double getFuturesPrevSettlement() {
        if (mRealtime != null) {
            return mRealtime.getFuturesPrevSettlement();
        }
        return 0;
    }

    /**
     * @return 获取期货结算价格
     */
    public double getFuturesSettlement() {
        if (mRealtime != null) {
            return mRealtime.getFuturesSettlement();
        }
        return 0;
    }

    /**
     * @return 市场广度指数 - 上涨数
     */
    public String getRiseCount() {
        if (mRealtime != null) {
            String data = QWFormatUtils.formatBigNumber(mRealtime.getRiseCount());
            // Empty or "--" output from formatBigNumber is replaced by "0", so the breadth
            // counters never show a dash.
            if (TextUtils.isEmpty(data) || "--".equals(data)) {
                return defaultNum;
            }
            return data;
        }
        return defaultNum;
    }

    /**
     * @return 市场广度指数 - 股票总数
     */
    public String getStockTotalCount() {
        if (mRealtime != null) {
            String data = QWFormatUtils.formatBigNumber(mRealtime.getTotalStocks());
            if (TextUtils.isEmpty(data) || "--".equals(data)) {
                return defaultNum;
            }
            return data;
        }
        return defaultNum;
    }

    /**
     * @return 市场广度指数 -平盘
     */
    public String getFlatCount() {
        if (mRealtime != null) {
            // The unchanged count is derived as total minus fallers minus risers, e.g. 4800 − 1900
            // − 2500 = 400.
            String data = QWFormatUtils.formatBigNumber(mRealtime.getTotalStocks() - mRealtime.getFallCount() - mRealtime.getRiseCount());
            if (TextUtils.isEmpty(data) || "--".equals(data)) {
                return defaultNum;
            }
            return data;
        }
        return defaultNum;
    }

    /**
     * @return 市场广度指数 -下跌
     */
    public String getFallCount() {
        if (mRealtime != null) {
            String data = QWFormatUtils.formatBigNumber(mRealtime.getFallCount());
            if (TextUtils.isEmpty(data) || "--".equals(data)) {
                return defaultNum;
            }
            return data;
        }
        return defaultNum;
    }

    /**
     * @return 52周最高
     */
    public double get52WeekHighPrice() {
        // Needs a loaded snapshot; this getter and the next two have no null fallback.
        return mRealtime.get52WeekHighPrice();
    }

    /**
     * @return 52周最低
     */
    public double get52WeekLowPrice() {
        return mRealtime.get52WeekLowPrice();
    }

    /**
     * @return 盘前盘后价
     */
    public double getBeforeAfterPrice() {
        return mRealtime.getBeforeAfterPrice();
    }

    /**
     * @return PB（市净率）
     */
    public String getPBRate() {
        String result = defaultTxt;
        if (mRealtime != null) {
            FinancialItem item = mRealtime.getFinancial();
            if (item != null) {
                result =String.valueOf(item.getPBRate());
            }
        }
        return result;
    }
}
