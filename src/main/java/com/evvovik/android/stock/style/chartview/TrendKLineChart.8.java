package com.evvovik.android.stock.style.chartview;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.evvovik.android.stock.hsapi.model.CotrunStockLine;
import com.evvovik.android.stock.style.chartview.bean.KLineDateEvent;
import com.evvovik.android.stock.style.chartview.bean.KLineMoreAndEmpty;
import com.evvovik.android.stock.style.chartview.bean.NdkInterface;
import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;
import com.wellebex.quotewidget.kline.KlineKDJ;
import com.wellebex.quotewidget.kline.KlineMACD;
import com.wellebex.quotewidget.kline.KlinePSY;
import com.wellebex.quotewidget.kline.KlineVOL;
import com.wellebex.quotewidget.kline.KlineWR;
import com.wellebex.quotewidget.kline.StockKline;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrendKLineChart extends BaseLineChart {

    //滑动监听
    private OnSlideListener onSlideListener;
    //加载新数据监听
    private OnGetNewDataListener onGetNewDataListener;
    private OnLoadCompleteListener onLoadCompleteListener;

    //当前显示的所有k线数据
    private List<KLineData> currentShowKLineData;

    private int showCount = 49;// 屏幕中显示的k线个数


    //当前屏幕中Y轴最小值
    private float minPrice = -1;
    //当前屏幕中Y轴最大值
    private float maxPrice = -1;
    //当前屏幕中成交量最大值
    private float maxTradeAmount = -1;
    //当前屏幕中5日和10日均线最大值，m5和m10谁大为谁
    private float maxAvgLine = -1;// m5大于m10时等于m5;

    private int avgLineCount1 = 15;
    private int avgLineCount2 = 10;
    private int avgLineCount3 = 20;
    private int avgLineCount4 = 30;


    //所有的k线数据
    private List<KLineData> allKLineData;
    private List<StockKline.Item> mOriginalData;

    private boolean isLoadOperate = false;
    //因为可以向左或向加载，所以需要知道是否在加载过程中,
    private boolean isGettingData = false;
    //刷新数据标识
    private boolean isRefresh = false;
    private boolean isAddQuery = false;

    private double maxMacd = -1;
    private double minMacd = -1;

    private double maxWR = -1;
    private double minWR = -1;

    private double maxPSY = -1;
    private double minPSY = -1;

    private double minKdj = -1;
    private double maxKdj = -1;
    private KlineKDJ klineKDJ;
    private KlineWR klineWR;
    private KlinePSY klinePSY;
    /**
     * The DKFJ, BDMM and HJMD ranges start at the opposite float extremes, so the first value sets
     * each bound. They are widened by every batch and never shrink.
     */
    private double maxDKFJ = -Float.MAX_VALUE;
    private double minDKFJ = Float.MAX_VALUE;
    private double minCDXX = 0;
    private double maxCDXX = 100;
    private double maxBDMM = -Float.MAX_VALUE;
    private double minBDMM = Float.MAX_VALUE;
    private double minHJMD = Float.MAX_VALUE;
    private double maxHJMD = -Float.MAX_VALUE;

    private KLineMoreAndEmpty kLineMoreAndEmpty;
    private KLineMoreAndEmpty kLineBearBottom;
    private KLineMoreAndEmpty kLineOption;
    private KLineMoreAndEmpty kLineWaveBuySell;
    private KLineMoreAndEmpty kLineGoldBuy;


    private StockUserInfo stockUserInfo;
    private NdkInterface ndkInterface;
    private float yinYangLineBodyWidth;
    private int prePadding;

    private Drawable redArrowDrawable;


    private int period;

    private boolean isIndex;

    private float touchLineY;

    private void drawTouchLine(Canvas canvas) {

        // lineIndex may be -1 or stale after the data changes, so the crosshair is drawn only for
        // a valid visible index. The vertical line sits on the candle's x position, and the
        // horizontal line on the touch y position.
        if (lineIndex >= 0 && lineIndex < currentShowKLineData.size()) {

            float startX = leftOffset + paddingLeft;
            float stopX = getMeasuredWidth() - rightOffset - paddingRight;
            float startY = topOffset + paddingTop + headerHeight;
            float stopY = getMeasuredHeight() - bottomOffset - paddingBottom;

            //竖线
            canvas.drawLine(currentShowKLineData.get(lineIndex).kLinedateX, startY, currentShowKLineData.get(lineIndex).kLinedateX, stopY, choosePaint);

            //长按时，在手指屏幕触点形成横线
            canvas.drawLine(startX, touchLineY, stopX, touchLineY, choosePaint);
        }
    }

    public int getTotalCount() {
        // Returns 0 before any data has been loaded.
        return allKLineData == null ? 0 : allKLineData.size();
    }

    /*设置均线天数，第一条固定为15*/
    public void setAvgLineCount(int count1, int avgLineCount2, int avgLineCount3, int avgLineCount4) {
        // The first average line is always 15 days, and count1 is ignored.
        this.avgLineCount1 = 15;
        this.avgLineCount2 = avgLineCount2;
        this.avgLineCount3 = avgLineCount3;
        this.avgLineCount4 = avgLineCount4;
    }

    public int geAvgtLineDayCount1() {
        return this.avgLineCount1;
    }

    public int geAvgtLineDayCount2() {
        return this.avgLineCount2;
    }

    public int geAvgtLineDayCount3() {
        return this.avgLineCount3;
    }

    public int geAvgtLineDayCount4() {
        return this.avgLineCount4;
    }


    @Override
    public void recycle() {
        super.recycle();
    }

    public List<StockKline.Item> getOriginalData() {
        return mOriginalData;
    }

    public List<KLineData> getAllKLineData() {
        return allKLineData;
    }

    public void addKlineData(List<StockKline.Item> newDatas) {

        // Clearing this flag first lets the next left or right load start, even if this call fails
        // later on.
        isGettingData = false;
        // The original list is replaced only on the first load or when isAddQuery is set.
        // Otherwise it keeps the earlier list, while the indicators below are still built from
        // newDatas alone.
        if (mOriginalData != null && mOriginalData.size() > 0) {
            //添加数据
            if (isAddQuery) {
                isAddQuery = false;
                mOriginalData = newDatas;
            }
        } else {
            mOriginalData = newDatas;
        }
        List<KLineData> kLineData = new ArrayList<>();
        //计算相关数据
        KlineVOL klineVOL = new KlineVOL(newDatas);
        KlineMACD klineMACD = new KlineMACD(newDatas);
        klineWR = new KlineWR(newDatas);
        klineKDJ = new KlineKDJ(newDatas);
        klinePSY = new KlinePSY(newDatas);
        // The NDK-based indicators are built only when ndkInterface is set. The per-item copies
        // below check it again, so those fields stay at their defaults when it is missing.
        if (ndkInterface != null) {
            kLineOption = new KLineMoreAndEmpty(ndkInterface, stockUserInfo, newDatas, 26);

            double optionMaxValue = kLineOption.getBargainMaxMinValue()[0];
            double optionMinValue = kLineOption.getBargainMaxMinValue()[1];

            // The CDXX range starts at 0 to 100 and can only grow, both here and across later
            // batches.
            minCDXX = minCDXX > optionMinValue ? optionMinValue : minCDXX;
            maxCDXX = maxCDXX > optionMaxValue ? maxCDXX : optionMaxValue;

            kLineGoldBuy = new KLineMoreAndEmpty(ndkInterface, stockUserInfo, newDatas, 14);
            //金叉
            double goldMaxValue = kLineGoldBuy.getGoldMaxMinValue()[0];
            double minHJValue = kLineGoldBuy.getGoldMaxMinValue()[1];

            if (redArrowDrawable != null) {
                // Room is added above and below the gold range for the arrow drawn at the
                // extremes. The division is on an int, so a height of 30 adds 10.
                goldMaxValue += redArrowDrawable.getIntrinsicHeight() / 3;
                minHJValue -= redArrowDrawable.getIntrinsicHeight() / 3;
            }

            maxHJMD = maxHJMD < goldMaxValue ? goldMaxValue : maxHJMD;
            minHJMD = minHJMD > minHJValue ? minHJValue : minHJMD;


            kLineWaveBuySell = new KLineMoreAndEmpty(ndkInterface, stockUserInfo, newDatas, 53);
            //买点

            double maxSpeedValue = kLineWaveBuySell.getBDBSMaxMinValue()[0];
            double minSpeedValue = kLineWaveBuySell.getBDBSMaxMinValue()[1];
            maxBDMM = maxBDMM < maxSpeedValue ? maxSpeedValue : maxBDMM;

            minBDMM = minBDMM > minSpeedValue ? minSpeedValue : minBDMM;


            kLineMoreAndEmpty = new KLineMoreAndEmpty(ndkInterface, stockUserInfo, newDatas, 15);
            double maxDKFJValue = kLineMoreAndEmpty.getMaxMinValue()[0];
            double minDKFJValue = kLineMoreAndEmpty.getMaxMinValue()[1];

            maxDKFJ = maxDKFJ > maxDKFJValue ? maxDKFJ : maxDKFJValue;
            minDKFJ = minDKFJ < minDKFJValue ? minDKFJ : minDKFJValue;


            kLineBearBottom = new KLineMoreAndEmpty(ndkInterface, stockUserInfo, newDatas, 27);


        }
        // These PSY, KDJ and WR ranges cover the whole batch. The WR values are overwritten later
        // with the visible-window range in calcKlineData.
        minPSY = klinePSY.getPSYAndPSYMABottomValue(0, newDatas.size());
        maxPSY = klinePSY.getPSYAndPSYMATopValue(0, newDatas.size());
        minKdj = klineKDJ.getKDJBottomValue();
        maxKdj = klineKDJ.getKDJTopValue();
        minWR = klineWR.getWRMinValue(0, newDatas.size());
        maxWR = klineWR.getWRMaxValue(0, newDatas.size());
        for (int i = 0; i < newDatas.size(); i++) {

            StockKline.Item item = newDatas.get(i);
            KLineData data = new KLineData();
            data.dea = klineMACD.getDea(i);
            data.diff = klineMACD.getDIFF(i);
            data.macd = klineMACD.getMACD(i);
            data.kData = klineKDJ.getKData(i);
            data.dData = klineKDJ.getDData(i);
            data.jData = klineKDJ.getJData(i);
            data.psy = klinePSY.getPSY(i);
            data.psyMA = klinePSY.getPSYMA(i);
            if (ndkInterface != null && kLineMoreAndEmpty != null) {

                data.moreMarketValue = kLineMoreAndEmpty.getMoreAndEmptyValue(3, i);
                data.emptyMarketValue = kLineMoreAndEmpty.getMoreAndEmptyValue(2, i);
                data.emptyRealValue = kLineMoreAndEmpty.getMoreAndEmptyValue(13, i);

            }
            if (ndkInterface != null && kLineBearBottom != null) {
                data.searchBottomValue = kLineBearBottom.getMoreAndEmptyValue(16, i);
                data.drawSearchBottomValue = kLineBearBottom.getMoreAndEmptyValue(19, i);

                data.breakThroughValue = kLineBearBottom.getMoreAndEmptyValue(23, i);
                data.drawBreakThroughValue = kLineBearBottom.getMoreAndEmptyValue(24, i);
            }
            if (ndkInterface != null && kLineGoldBuy != null) {
                data.goldDiffValue = kLineGoldBuy.getMoreAndEmptyValue(0, i);
                data.goldDeaValue = kLineGoldBuy.getMoreAndEmptyValue(1, i);
                data.redArrowValue = kLineGoldBuy.getMoreAndEmptyValue(7, i);
                data.greenArrowValue = kLineGoldBuy.getMoreAndEmptyValue(8, i);
                data.goldBuyReadyValue = kLineGoldBuy.getMoreAndEmptyValue(9, i);
                data.goldBuyPointOpenValue = kLineGoldBuy.getMoreAndEmptyValue(10, i);
                data.goldBargainBottomValue = kLineGoldBuy.getMoreAndEmptyValue(12, i);

            }
            if (ndkInterface != null && kLineOption != null) {
                data.waveValue = kLineOption.getMoreAndEmptyValue(4, i);
                data.paragraphValue = kLineOption.getMoreAndEmptyValue(5, i);
                data.redOptionOneValue = kLineOption.getMoreAndEmptyValue(8, i);

                data.greenOptionOneValue = kLineOption.getMoreAndEmptyValue(10, i);
                data.drawVarValue = kLineOption.getMoreAndEmptyValue(21, i);
                data.redOptionTwoValue = kLineOption.getMoreAndEmptyValue(23, i);
                data.yellowOptionValue = kLineOption.getMoreAndEmptyValue(24, i);
                data.greenOptionTwoValue = kLineOption.getMoreAndEmptyValue(25, i);


            }

            if (ndkInterface != null && kLineWaveBuySell != null) {
                data.kValue = kLineWaveBuySell.getMoreAndEmptyValue(3, i);
                data.dValue = kLineWaveBuySell.getMoreAndEmptyValue(4, i);

                data.subtractPositionValue = kLineWaveBuySell.getMoreAndEmptyValue(6, i);

                data.shortLineValue = kLineWaveBuySell.getMoreAndEmptyValue(9, i);
                data.speedinessValue = kLineWaveBuySell.getMoreAndEmptyValue(12, i);
                data.intermediateSpeedValue = kLineWaveBuySell.getMoreAndEmptyValue(16, i);
                data.lowSpeedValue = kLineWaveBuySell.getMoreAndEmptyValue(17, i);


            }
            // wr14 uses the first period in KlineWR.PARAM_VALUE.
            data.wr14 = klineWR.getWR(KlineWR.PARAM_VALUE[0], i);
            // The volume average lists are indexed by the same position i as newDatas.
            data.avgLineM5Value = (Float) klineVOL.getVOLList(5).get(i);
            data.avgLineM10Value = (Float) klineVOL.getVOLList(10).get(i);


            data.tradeMoney = item.getMoney();
            // The after-hours amount and balance are filled only for CotrunStockLine items. Other
            // items keep their defaults.
            if (item instanceof CotrunStockLine) {
                data.afterAmount = ((CotrunStockLine) item).getAfterAmount();
                data.afterBalance = ((CotrunStockLine) item).getAfterBalance();
            }

            data.date = item.getDate();
            data.openingPrice = (float) item.getOpenPrice();
            data.highestPrice = (float) item.getHighPrice();
            data.lowestPrice = (float) item.getLowPrice();
            data.closingPrice = (float) item.getClosePrice();
            data.changRate = (float) item.getSettlement();
            // Volume is stored divided by 100.
            data.tradeAmount = item.getVolume() / 100;

            // Rows with any non-positive price are skipped, so indexes in kLineData can differ
            // from indexes in newDatas.
            if (data.openingPrice > 0 && data.highestPrice > 0 && data.lowestPrice > 0 && data.closingPrice > 0) {
                data.data = item;
                if (i > 0) {
                    // The previous close comes from the neighbouring raw item in newDatas. The
                    // first item of a batch keeps its default previous close and change values.
                    data.preClosePrice = (float) newDatas.get(i - 1).getClosePrice();
                    data.changePrice = data.closingPrice - data.preClosePrice;
                    data.changeRatioPrice = data.changePrice / data.preClosePrice;
                }
                kLineData.add(data);
            }

        }
        //刷新
        if (isRefresh) {
            isRefresh = false;
            // The merge depends on the size difference between the stored list and the new batch.
            // For example, with 100 stored and 3 new, moreValue is 97 and only positions 97 to 99
            // are overwritten. If the batch is larger, it is prepended without removing anything.
            int moreValue = allKLineData.size() - kLineData.size();
            if (moreValue < 0) {
                //添加
                allKLineData.addAll(0, kLineData);
            } else if (moreValue == 0) {
                //全部替换
                allKLineData.clear();
                allKLineData.addAll(0, kLineData);
            } else if (moreValue > 0) {
                //替换后N个
                for (int k = 0; k < kLineData.size(); k++) {
                    allKLineData.set(moreValue + k, kLineData.get(k));
                }
            }
        } else {
            // Outside a refresh, each batch is inserted at index 0, so it is treated as older data
            // loaded to the left of what is already held.
            allKLineData.addAll(0, kLineData);
        }

        if (scrollViewChildView == null) {
            getScrollViewChildView();
        }
        // The visible window is built only on the first load. Later batches leave the current view
        // unchanged.
        if (currentShowKLineData == null || currentShowKLineData.size() == 0)
            setShowKLineData();
    }

    /*计算对应的k线数据*/
    public void calcKlineData() {
        // Only the rightmost showCount items are shown. For example, with 120 items and showCount
        // 49, indices 71 to 119 are added. With fewer items than showCount, all of them are shown.
        for (int i = 0; i < showCount && i <= (allKLineData.size() - 1); i++) {

            KLineData kLineData;

            if (allKLineData.size() < showCount) {
                kLineData = allKLineData.get(i);

            } else {
                kLineData = allKLineData.get(allKLineData.size() - showCount + i);
            }


            // Items are appended without clearing, so this relies on the list being empty.
            // addKlineData only calls setShowKLineData when that is the case.
            currentShowKLineData.add(kLineData);
            // The -1 values act as "not yet set", so the first visible item seeds every range.
            // None of these fields are reset here, so a later call widens the old ranges instead
            // of starting over.
            if (maxPrice == -1 && minPrice == -1 && maxTradeAmount == -1 && maxMacd == -1 && minMacd == -1) {
                maxPrice = kLineData.highestPrice;
                minPrice = kLineData.lowestPrice;
                maxAvgLine = kLineData.avgLineM5Value > kLineData.avgLineM10Value ? kLineData.avgLineM5Value : kLineData.avgLineM10Value;
                maxTradeAmount = kLineData.tradeAmount;
                maxMacd = kLineData.macd > kLineData.dea ? kLineData.macd : kLineData.dea;
                minMacd = kLineData.macd < kLineData.dea ? kLineData.macd : kLineData.dea;
                minMacd = minMacd < kLineData.diff ? minMacd : kLineData.diff;
                maxMacd = maxMacd > kLineData.diff ? maxMacd : kLineData.diff;

                minWR = kLineData.wr14;
                maxWR = kLineData.wr14;

            } else {


                double maxMacdValue = kLineData.macd > kLineData.dea ? kLineData.macd : kLineData.dea;
                double minMacdValue = kLineData.macd < kLineData.dea ? kLineData.macd : kLineData.dea;
                float maxAvgLineValue = kLineData.avgLineM5Value > kLineData.avgLineM10Value ? kLineData.avgLineM5Value : kLineData.avgLineM10Value;
                maxAvgLine = maxAvgLineValue > maxAvgLine ? maxAvgLineValue : maxAvgLine;
                minMacdValue = minMacdValue < kLineData.diff ? minMacdValue : kLineData.diff;
                maxMacdValue = maxMacdValue > kLineData.diff ? maxMacdValue : kLineData.diff;
                minMacd = minMacd < minMacdValue ? minMacd : minMacdValue;
                maxMacd = maxMacd > maxMacdValue ? maxMacd : maxMacdValue;
                maxPrice = maxPrice > kLineData.highestPrice ? maxPrice : kLineData.highestPrice;
                minPrice = minPrice < kLineData.lowestPrice ? minPrice : kLineData.lowestPrice;
                maxTradeAmount = maxTradeAmount > kLineData.tradeAmount ? maxTradeAmount : kLineData.tradeAmount;
                minWR = minWR < kLineData.wr14 ? minWR : kLineData.wr14;
                maxWR = maxWR > kLineData.wr14 ? maxWR : kLineData.wr14;

            }


        }

        //留点空间
        float space = (maxPrice - minPrice) / horzLineCount;
        // This pads the price range by one grid step on each side. For example, max 12, min 8 and
        // horzLineCount 4 give a step of 1 and a range of 7 to 13.
        maxPrice += space;
        minPrice -= space;

        //根据精确位数处理数据
        float step = (float) Math.pow(10, decimalPlace);//这是为了不丢失精度,0.9*10
        // Casting to int truncates toward zero, which drops digits beyond decimalPlace. For
        // example, with two places 9.876 becomes 9.87.
        yLabelMinValue = (int) (yLabelMinValue * step) / step;
        // The added 1 moves the top label up by one unit at that precision. For example, 10.234
        // becomes (int)(1023.4 + 1) / 100 = 10.24.
        yLabelMaxValue = (int) (yLabelMaxValue * step + 1) / step;
        //整数刻度时，交替调整最小和最大刻度值，直到差值能被4整除
        if (decimalPlace == 0) {
            boolean decreaseFlag = true;//默认先减少最小刻度值
            // The loop lowers the minimum and raises the maximum in turn until the span splits
            // into four equal parts. For example, 7 to 13 (span 6) becomes 6 to 14. It always ends
            // within three steps.
            while ((yLabelMaxValue - yLabelMinValue) % 4 != 0) {//除不尽均分
                if (decreaseFlag) {
                    //向下调节一个步长
                    yLabelMinValue--;
                } else {
                    //向上调节步长
                    yLabelMaxValue++;
                }
                //标记刚好反转
                decreaseFlag = !decreaseFlag;
            }
        }

        this.calculateLabel();

        isLoadOperate = true;


        // The event carries the period and the dates of the leftmost and rightmost visible
        // candles.
        KLineDateEvent event=new KLineDateEvent();
        event.setPeriod(period);
        event.setAction("Msg_MoveLeft_Event");

        // This requires at least one visible item. With no data, get(0) throws.
        event.setLeftDate(currentShowKLineData.get(0).date);
        event.setRightDate(currentShowKLineData.get(currentShowKLineData.size() - 1).date);
        EventBus.getDefault().post(event);



    }


    //设置需要显示的k线数据
    public void setShowKLineData() {
        if (currentShowKLineData == null) {
            currentShowKLineData = new ArrayList<>();
        }

        // Usable width divided by one candle's width plus its gap gives the candle count. For
        // example, 980 / (15 + 5) = 49. The view must already be measured, because a width of 0
        // gives no candles.
        showCount = (int) ((getMeasuredWidth() - paddingLeft - paddingRight - leftOffset - rightOffset) / (yinYangLineBodyWidth + prePadding));
        calcKlineData();
        invalidate();

    }


    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    public void setOnGetNewData(OnGetNewDataListener onGetNewDataListener) {
        this.onGetNewDataListener = onGetNewDataListener;
    }

    public void setOnLoadComplete(OnLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
    }


    /**
     * 滑动监听
     */
    public interface OnSlideListener {
        /**
         * 滑动监听
         *
         * @param leftIndex  屏幕左边数据索引
         * @param rightIndex 屏幕右边边数据索引
         * @param kLineData  k线图数据
         */
        public void onSlide(int leftIndex, int rightIndex, KLineData kLineData, boolean canMoveLeft, int rureGoldHeight);

    }

    public void setIndex(boolean isIndex) {
        this.isIndex = isIndex;
    }

    public interface OnLoadCompleteListener {
        public void onLoadComplete(KLineData kLineData);
    }

    /**
     * 加载新数据监听
     */
    public interface OnGetNewDataListener {
        /**
         * 获取新数据接口
         *
         * @param kLineData k线数据
         * @param endDate   获取新数据时需要的时间参数
         * @param count     请求数
         */
        void onGetNewData(KLineData kLineData, int endDate, long count);
    }

    /*判断是否能左右移动*/
    public boolean canMove() {
        // Scrolling is possible only when there are more items than fit on screen.
        return allKLineData.size() > showCount;
    }

    /*是否移动到最右边*/
    public boolean isMoveToRight() {

        if (allKLineData == null || currentShowKLineData == null || currentShowKLineData.size() <= 0) {
            return true;
        }

        // This compares the last visible item against the last stored item. Empty or missing data
        // counts as already at the right edge.
        return (allKLineData.size() - 1) == allKLineData.indexOf(currentShowKLineData.get(currentShowKLineData.size() - 1)) ? true : false;
    }


}
