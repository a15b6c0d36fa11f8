package com.evvovik.android.stock.style.chartview;

import com.wellebex.quotewidget.kline.StockKline;
import java.util.List;

public class TrendKLineChart extends BaseLineChart {
    // ### 现在显示的数据
    private List<KLineData> currentShowKLineData;
    // ### k线绘制部分的实体
    private List<KLineData> allKLineData;

    /**
     * This is an inner class, so each bar must be created through a TrendKLineChart instance.
     */
    public class KLineData{
        public StockKline.Item data;
        ////用来在图表上画边界坐标
        //均线起始X坐标
        public float kLinedateX;

        //均线五日坐标
        public float avgLineM5;
        //均线十日坐标
        public float avgLineM10;
        //均线坐标
        public float avgLineY1;
        //均线坐标
        public float avgLineY2;
        //均线坐标
        public float avgLineY3;
        //均线坐标
        public float avgLineY4;

        //获取k线信息
        public long tradeAmount;//成交量
        public float closingPrice;//收盘价
        public float openingPrice;//开盘价
        public float highestPrice;//最高价
        public float lowestPrice;//最低价
        public float changePrice;//涨跌额
        public float changeRatioPrice;//涨跌幅
        public float tradeAmountTopY;//成交量高度在坐标轴上的高度
        public float closingPriceY;//收盘坐标高度
        public float openingPriceY;//开盘坐标高度
        public float highestPriceY;//最高坐标高度
        public float lowestPriceY;//最低坐标高度

        public static final int YIN_TYPE = 0;//阴线
        public static final int YANG_TYPE = 1;//阳线
        /**
         * Holds YIN_TYPE or YANG_TYPE.
         */
        public int type;//类型
        public float preClosePrice;//前一天的收盘价
        public float avgLineValue1 = -1;
        public float avgLineValue2 = -1;
        public float avgLineValue3 = -1;
        public float avgLineValue4 = -1;
        public float avgLineValue5 = -1;
        public float avgLineM5Value = -1;//M5的均线
        public float avgLineM10Value = -1;//M10的均线
        public long tradeMoney;//成交额
        public float changRate;//换手率

         //MACD
         public double diff;
        public double dea;
        public double macd;

        //KDJ
        public double kValue, dValue, kData, dData, jData;

        //AmountBalance
        public double afterBalance,afterAmount;

        /**
         * 优化后的WR(14)绿色为上升趋势，红色为下降趋势
         */
        public double wr14;

        /**
         * 心理PSY
         */
        public double psy,psyMA;

        /** 金叉黄色点位的数值 */
        public double goldDeaValue,goldDiffValue;


        /** 缩量之后的突破 */
        public double breakThroughValue;

        /** 交叉柱上窄下宽的突破 */
        public double paragraphValue;

        /**
         * 小波浪
         */
        public double waveValue;

        /**
         * 金叉购买位绘制的值
         */
        public double goldBuyPointOpenValue,lowSpeedValue,intermediateSpeedValue;

        public double drawBreakThroughValue;

        /** 根据DIFF和weekcci,alps生成 */
        public double speedinessValue;

        /** 准备买黄色点*/
        public double yellowOptionValue;
        public double redOptionOneValue,redOptionTwoValue;
        public double greenOptionOneValue,greenOptionTwoValue;
        public double subtractPositionValue;

        /** 金叉准备购买 */
        public double goldBuyReadyValue;

        /**
         * 底部信号的拐点
         */
        public double searchBottomValue;

        /**
         * 底部出现直接上涨5%
         */
        public double goldBargainBottomValue;

        //方框
        public double redArrowValue;
        /** 空仓 */
        public double emptyMarketValue;
        /** 开仓 */
        public double moreMarketValue;

        /** 一般卖点，参考的是最大量成交出现的时候 */
        public double shortLineValue;

        /** 空的实际位置 */
        public double emptyRealValue;

        /** 记录vardata的变化 */
        public double drawVarValue;

        public double drawSearchBottomValue;

        //绿色箭头
        public double greenArrowValue;

        public long date;

        /**
         * Two bars are equal only when both wrap a non-null Item with the same field values; the
         * rest of the bar, such as coordinates and indicators, is ignored. A bar whose data is
         * null equals only itself.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o instanceof KLineData) {
                final KLineData kd = (KLineData) o;
                if (this.data != null && kd.data != null) {
                    return childEquals(kd.data);
                }
            }
            return false;
        }

        public boolean childEquals(final Object o) {
            if (data == o) return true;
            if (o instanceof StockKline.Item) {
                final StockKline.Item rd = (StockKline.Item) o;
                if (rd == null || data == null) {
                    return false;
                }
                // Every listed field must match exactly, so the same period with a changed price
                // or volume counts as a different bar.
                return     data.getDate() == rd.getDate()
                        && data.getTime() == rd.getTime()
                        && data.getClosePrice() == rd.getClosePrice()
                        && data.getVolume() == rd.getVolume()
                        && data.getOpenPrice() == rd.getOpenPrice()
                        && data.getMoney() == rd.getMoney()
                        && data.getHighPrice() == rd.getHighPrice()
                        && data.getLowPrice() == rd.getLowPrice()
                        && data.getSettlement() == rd.getSettlement();
            }
            return false;
        }
    }

    /**
     * Reports whether the first shown bar is the first bar of the full list. It returns true when
     * either list is null or nothing is shown, so callers treat missing data as already at the
     * left edge.
     */
    public boolean isMoveToLeft() {
        if (allKLineData != null && currentShowKLineData != null && currentShowKLineData.size() > 0){
            // indexOf matches by equals(), so a shown bar is found in the full list by the
            // contents of its Item, not by object identity. A bar that is not found gives -1,
            // which also counts as not at the left edge.
            int indexOfAll = allKLineData.indexOf(currentShowKLineData.get(0));
            if (indexOfAll != 0){
                return false;
            }
        }
        return true;
    }

    /**
     * 获取最新的时间
     */
    public Long getLastDate() {
        // Returns null rather than a date when there are no bars, so callers must check before
        // unboxing.
        if (allKLineData != null && allKLineData.size() > 0) {
            return allKLineData.get(allKLineData.size() - 1).date;
        }
        return null;
    }

    public interface OnGetNewDataListener{
        public void onGetNewData(KLineData lastData, int startIndex, long endIndex);
    }

    public interface OnLoadCompleteListener {
        public void onLoadComplete(KLineData kLineData);
    }

    public interface OnSlideListener {
        /**
         * 切换显示数值
         */
        public void onSlide(int startIndex, int stopIndex, KLineData kLineData, boolean isSliding,int type);
    }
}
