/*
 * Draws a candlestick chart with moving averages on top and a lower area that a tap cycles among
 * volume, MACD, WR, KDJ and PSY. addKlineData converts raw items into KLineData and prepends them
 * to allKLineData; calcKlineData copies a window of showCount bars into currentShowKLineData and
 * sets the value ranges. onDraw runs calculatePosition whenever isCalculate has been cleared,
 * storing pixel coordinates on each bar, then draws grid, candles, indicator, averages, labels and
 * cross-hair. Gestures move the cross-hair and report bars through OnSlideListener, pinch zoom
 * changes bar width and showCount, and moveLeft/moveRight slide the window and request older bars
 * near the start.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewGroup;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.chartview.BaseLineChart;
import com.evvovik.android.stock.style.chartview.ViewPortHandler;
import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.wellebex.quotewidget.kline.KlineKDJ;
import com.wellebex.quotewidget.kline.KlineMACD;
import com.wellebex.quotewidget.kline.KlinePSY;
import com.wellebex.quotewidget.kline.KlineVOL;
import com.wellebex.quotewidget.kline.KlineWR;
import com.wellebex.quotewidget.kline.StockKline;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 日K线图，下方可切换显示成交量、MACD、WR、KDJ、PSY
 */
public class KLineChart extends BaseLineChart {

    /**
     * Number of bars in the visible window. The 49 is only a starting value: setShowKLineData
     * replaces it with usable width divided by (body width + prePadding), and pinch zoom
     * recomputes it the same way. The touch handlers also divide the width by it to find the
     * pressed bar while the window holds fewer bars than this.
     */
    private int showCount = 49;

    /**
     * Y of the horizontal cross-hair line; each touch handler clamps it between the top and bottom
     * of the price area before drawing.
     */
    private float touchLineY;
    /**
     * The visible window. Its entries are the same objects held in allKLineData, which lets
     * moveLeft, moveRight, isMoveToLeft and calculatePosition find a bar's position in the full
     * list with indexOf; KLineData does not override equals, so that lookup compares identity.
     */
    private List<KLineData> currentShowKLineData;/*日K线单位*/
    /**
     * Every bar held, with older batches inserted at index 0 by addKlineData; calcKlineData takes
     * the window from the end of this list and moveLeft walks toward index 0.
     */
    private List<KLineData> allKLineData;

    /**
     * Price and volume ranges of the window; -1 marks "not computed" and calcKlineData seeds all
     * of them from the first bar it adds only while price, volume and both MACD bounds are still
     * -1.
     */
    private float minPrice = -1;
    private float maxPrice = -1;
    private float maxTradeAmount = -1;

    /**
     * One range shared by the MACD bars, DEA and DIFF lines, so all three use the same zero line
     * and scale in the lower area.
     */
    private double minMacd = -1;
    private double maxMacd = -1;

    /**
     * WR range: set over the first batch in addKlineData and recomputed over the window by
     * calcKlineData only during a zoom rebuild.
     */
    private double maxWR = -1;
    private double minWR = -1;
    /**
     * KDJ and PSY ranges come only from the batch that builds the first window; only reset(true)
     * sets them back to -1.
     */
    private double minKdj = -1;
    private double maxKdj = -1;
    private double minPSY = -1;
    private double maxPSY = -1;

    /**
     * Position of the last ACTION_DOWN, used while long-press dragging to measure how far the
     * finger has moved.
     */
    private float eventDownX;
    private float eventDownY;

    /**
     * Parent that is asked not to intercept touches once a press, long press or scale gesture
     * starts, so the chart keeps the event stream.
     */
    private ViewGroup subViewAtViewPager;
    /**
     * Flipped on each tap that reaches the end of onSingleTapUp; when it is already true at such a
     * tap the cross-hair is cleared, so alternate taps show and hide it.
     */
    private boolean hideTouchLine = false;/*是否隐藏TouchLine*/
    /**
     * Set when a long press starts and cleared by a double tap.
     */
    private boolean keepSlide = false;/*保持滑动,不可取消*/
    private OnSlideListener onSlideListener;
    private OnGetNewDataListener onGetNewDataListener;
    private OnLoadCompleteListener onLoadCompleteListener;

    /*均线*/
    private int avgLineColor1;
    private int avgLineColor2;
    private int avgLineColor3;
    private int avgLineColor4;

    /**
     * Periods of the four closing-price averages. The largest of them bounds how many earlier
     * closes calculatePosition sums for each bar.
     */
    private int avgLineCount1 = 5;
    private int avgLineCount2 = 10;
    private int avgLineCount3 = 20;
    private int avgLineCount4 = 30;
    private boolean showAvgLine1 = true;
    private boolean showAvgLine2 = true;
    private boolean showAvgLine3 = true;
    private boolean showAvgLine4 = true;


    /**
     * Set whenever the ranges are recomputed; onDraw consumes it once and passes the cross-hair
     * bar, or the last bar when there is none, to OnLoadCompleteListener.
     */
    private boolean isLoadOperate = false;/*是否要回调加载完成的具体数据*/

    private int avgLineM5Color;
    private int avgLineM10Color;

    private boolean showAvgLineM5 = true;
    private boolean showAvgLineM10 = true;

    /**
     * Stops moveLeft from requesting older data again until addKlineData delivers the next batch
     * and clears it.
     */
    private boolean isGettingData = false;
    private boolean isIndex;/*是否为指数行情*/


    /**
     * Number of bars moveLeft and moveRight shift the window per call; the shift stops early at
     * either end of allKLineData.
     */
    private int moveCount = 1;

    /**
     * Field initializers such as gestureDetector have already run after super(context) returns, so
     * it can be configured here. This constructor skips initAttrs, so sizes and colors keep Java's
     * zero defaults when initData builds the paints.
     */
    public KLineChart(Context context) {
        super(context);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);//设置是否允许出现长按
        initData();
    }

    public KLineChart(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);//设置是否允许出现长按
        // initAttrs must come before initData, because initData copies the widths and colors read
        // here into the paints.
        initAttrs(attr);
        initData();

    }

    public KLineChart(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);//设置是否允许出现长按
        initAttrs(attr);
        initData();
    }

    @Override
    public void initAttrs(AttributeSet attr) {
        super.initAttrs(attr);
        TypedArray a;
        a = context.obtainStyledAttributes(attr, R.styleable.KLineChartView);
        yinYangLineBodyWidth = a.getDimension(R.styleable.KLineChartView_kSignBodyWidth,
                UiUtil.dipTopx(context, 4.5f));
        yinYangLineWidth = a.getDimension(R.styleable.KLineChartView_kSignWidth,
                UiUtil.dipTopx(context, 1));
        topXLabelOffset = a.getDimension(R.styleable.KLineChartView_topXLabelOffset,
                UiUtil.dipTopx(context, 3));
        bottomXLabelOffset = a.getDimension(R.styleable.KLineChartView_bottomXLabelOffset,
                UiUtil.dipTopx(context, 3));

        yinLineColor = a.getColor(R.styleable.KLineChartView_kYinColor,
                context.getResources().getColor(R.color.green_a));

        yangLineColor = a.getColor(R.styleable.KLineChartView_kYangColor,
                context.getResources().getColor(R.color.red_a));

        avgLineColor1 = a.getColor(R.styleable.KLineChartView_avgLineColor1,
                context.getResources().getColor(R.color.blue_a));
        avgLineColor2 = a.getColor(R.styleable.KLineChartView_avgLineColor2,
                context.getResources().getColor(R.color.orange_a));
        avgLineColor3 = a.getColor(R.styleable.KLineChartView_avgLineColor3,
                context.getResources().getColor(R.color.gray_a));
        avgLineColor4 = a.getColor(R.styleable.KLineChartView_avgLineColor4,
                context.getResources().getColor(R.color.green_b));
        avgLineM5Color = a.getColor(R.styleable.KLineChartView_avgLineM5Color,
                context.getResources().getColor(R.color.avg_line1_color));
        avgLineM10Color = a.getColor(R.styleable.KLineChartView_avgLineM10Color,
                context.getResources().getColor(R.color.avg_line2_color));
        DeaColor = a.getColor(R.styleable.KLineChartView_deaColor,
                context.getResources().getColor(R.color.orange_b));
        diffColor = a.getColor(R.styleable.KLineChartView_diffColor,
                context.getResources().getColor(R.color.blk_a));
        kColor = a.getColor(R.styleable.KLineChartView_kColor,
                context.getResources().getColor(R.color.blk_a));
        dColor = a.getColor(R.styleable.KLineChartView_dColor,
                context.getResources().getColor(R.color.orange_b));
        jColor = a.getColor(R.styleable.KLineChartView_jColor,
                context.getResources().getColor(R.color.pink_color));


        // A TypedArray has to be recycled after its values are read.
        a.recycle();
    }

    @Override
    public void initData() {
        super.initData();
        allKLineData = new ArrayList<KLineData>();

        yinLinePaint = new Paint();
        yinLinePaint.setAntiAlias(true);
        yinLinePaint.setStrokeWidth(yinYangLineWidth);
        yinLinePaint.setStyle(Paint.Style.FILL);
        yinLinePaint.setColor(yinLineColor);

        yangLinePaint = new Paint();
        yangLinePaint.setAntiAlias(true);
        yangLinePaint.setStrokeWidth(yinYangLineWidth);
        yangLinePaint.setStyle(Paint.Style.STROKE);
        yangLinePaint.setColor(yangLineColor);

        // Negative MACD bars are stroked in the yin color with this paint; positive bars use
        // yangLinePaint.
        macdPaint = new Paint();
        macdPaint.setAntiAlias(true);
        macdPaint.setStrokeWidth(yinYangLineWidth);
        macdPaint.setStyle(Paint.Style.STROKE);
        macdPaint.setColor(yinLineColor);

        deaPaint = new Paint();
        deaPaint.setAntiAlias(true);
        deaPaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        deaPaint.setStyle(Paint.Style.STROKE);
        deaPaint.setColor(DeaColor);

        diffPaint = new Paint();
        diffPaint.setAntiAlias(true);
        diffPaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        diffPaint.setStyle(Paint.Style.STROKE);
        diffPaint.setColor(diffColor);

        kPaint = new Paint();
        kPaint.setAntiAlias(true);
        kPaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        kPaint.setStyle(Paint.Style.STROKE);
        kPaint.setColor(kColor);

        dPaint = new Paint();
        dPaint.setAntiAlias(true);
        dPaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        dPaint.setStyle(Paint.Style.STROKE);
        dPaint.setColor(dColor);

        jPaint = new Paint();
        jPaint.setAntiAlias(true);
        jPaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        jPaint.setStyle(Paint.Style.STROKE);
        jPaint.setColor(jColor);

        // One paint serves all four price averages and both volume averages; each draw sets its
        // color just before drawing a path.
        avgLinePaint = new Paint();
        avgLinePaint.setAntiAlias(true);
        avgLinePaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        avgLinePaint.setStyle(Paint.Style.STROKE);
        avgLinePaint.setColor(avgLineColor1);

        // The large text size is used only to measure label bounds in drawLabels, not to draw
        // text; the measured box is stroked in white.
        rectPaint = new Paint();
        rectPaint.setTextSize(120);
        rectPaint.setTextAlign(Paint.Align.LEFT);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.WHITE);
        topOffset = UiUtil.dipTopx(context, 1);/*视图偏移量*/
        bottomOffset = UiUtil.dipTopx(context, 1);
        leftOffset = UiUtil.dipTopx(context, 1);
        rightOffset = UiUtil.dipTopx(context, 1);
        // Gap between neighbouring candles; together with yinYangLineBodyWidth it sets each bar's
        // x step and the window size.
        prePadding = UiUtil.dipTopx(context, 2);/*两个k线之间的间隔*/
        isChangeXOrder = false;
        canSlide = true;/*可以滑动*/
        // Lower and upper bounds for the candle body width while pinch zooming.
        mixYinYangLineWidth = UiUtil.dipTopx(getContext(), 0.9f);
        maxYinYangLineWidth = UiUtil.dipTopx(getContext(), 10);

        // Pinch spans at or below this distance are ignored by the zoom code in onTouchEvent.
        mMinScalePointerDistance = UiUtil.dipTopx(context, 3.5f);
        portHandler = new ViewPortHandler();


    }

    /**
     * 绘制日K及下方指标
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a window exists, so the lazily computed layout below never runs
        // on an empty list.
        super.onDraw(canvas);
        if (null == currentShowKLineData || currentShowKLineData.size() <= 0) {
            return;
        }

        // Layout is recomputed only after something cleared isCalculate (reset, a window move or a
        // zoom). After a zoom, isClearData makes this block empty the window with reset(false),
        // which keeps allKLineData, and refill it with calcKlineData under the new showCount
        // before coordinates are computed.
        if (!isCalculate) {
            isCalculate = true;
            if (isClearData) {
                reset(false);
                calcKlineData();
                isClearData = false;
            }
            calculatePosition();
        }

        drawGridLine(canvas);/*画背景网格*/
        drawYinYangLine(canvas);/*画阴线阳线*/
        // touchId chooses what fills the lower area: -1 volume with its two averages, 0 MACD bars
        // with DEA and DIFF lines, 1 WR, 2 KDJ, 3 PSY.
        if (touchId == -1) {
            drawTradeAmount(canvas);/*画交易量*/
            drawAvgVol(canvas);
        }
        else if (touchId == 0) {
            drawMacd(canvas);
            drawDea(canvas);
            drawDiff(canvas);
        }
        else if (touchId == 1) {
            drawWR(canvas);
        }
        else if (touchId == 2) {
            drawKdj(canvas);
        }
        else if (touchId == 3) {
            drawPsy(canvas);
        }

        // Averages, labels and the cross-hair come after the candles and indicator so they are
        // painted on top of them.
        drawAvgLine(canvas);/*画均线*/
        drawLabels(canvas);/*画坐标标签*/
        drawTouchLine(canvas);
        Logger.d(getClass().getName(), "currentShowKLineData.size():" + currentShowKLineData.size());
        // Fires once per range recomputation; a stale lineIndex outside the window falls back to
        // the newest bar.
        if (isLoadOperate && onLoadCompleteListener != null) {
            isLoadOperate = false;
            if (lineIndex >= 0 && lineIndex < currentShowKLineData.size()) {
                onLoadCompleteListener.onLoadComplete(currentShowKLineData.get(lineIndex));
            } else {
                onLoadCompleteListener.onLoadComplete(currentShowKLineData.get(currentShowKLineData.size() - 1));
            }
        }

    }


    /**
     * PSY and its average are plotted from the bottom of the lower area with height |value| /
     * (|maxPSY| + |minPSY|) × area height, each after NumberUtil.formatNum. Example: range 0 to
     * 100 and area 150 px put a PSY of 40 60 px up. The loop runs from the newest bar back, so
     * each path starts at the right edge.
     */
    private void drawPsy(Canvas canvas) {
        float psyAmountValue = NumberUtil.formatNum(Math.abs(maxPSY) + Math.abs(minPSY));
        /*画PSY 的曲线*/
        Path PSYPath = new Path();
        Path PSYMAPath = new Path();
        boolean ispsyPathHasStart = false;
        boolean ispsyMAPathHasStart = false;
        for (int i = currentShowKLineData.size() - 1; i >= 0; i--) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            float psyHeight = NumberUtil.formatNum(Math.abs(currentKLineData.psy)) / psyAmountValue * tradeAmountAreaHeight;
            float psyMAHeight = NumberUtil.formatNum(Math.abs(currentKLineData.psyMA)) / psyAmountValue * tradeAmountAreaHeight;

            float psyY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - psyHeight;
            float psyMAY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - psyMAHeight;
            if (!ispsyPathHasStart) {
                ispsyPathHasStart = true;
                PSYPath.moveTo(currentKLineData.kLinedateX, psyY);
            } else {
                PSYPath.lineTo(currentKLineData.kLinedateX, psyY);
            }

            if (!ispsyMAPathHasStart) {
                ispsyMAPathHasStart = true;
                PSYMAPath.moveTo(currentKLineData.kLinedateX, psyMAY);
            } else {
                PSYMAPath.lineTo(currentKLineData.kLinedateX, psyMAY);
            }
            canvas.drawPath(PSYPath, kPaint);
            canvas.drawPath(PSYMAPath, dPaint);
        }
    }


    /**
     * K, D and J are plotted up from the indicator baseline over |maxKdj| + |minKdj|, a negative
     * minimum on the baseline. With 0 to 100 and height 200, a K of 50 is 100px up.
     */
    private void drawKdj(Canvas canvas) {
        float kdjAmountValue = NumberUtil.formatNum(Math.abs(maxKdj) + Math.abs(minKdj));
        /*画KDJ 的曲线*/
        Path kPath = new Path();
        Path dPath = new Path();
        Path jPath = new Path();
        boolean isKPathHasStart = false;
        boolean isDPathHasStart = false;
        boolean isJPathHasStart = false;
        for (int i = currentShowKLineData.size() - 1; i >= 0; i--) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            // Subtracting Math.min(minKdj, 0) lifts every value by the size of a negative minimum;
            // when minKdj is positive nothing is subtracted and 0 stays on the baseline. Example:
            // range -20 to 110 gives 130, so J = -20 sits on the baseline and K = 45 is 65/130 of
            // the area height up.
            float kHeight = NumberUtil.formatNum(currentKLineData.kData - Math.min(minKdj, 0)) / kdjAmountValue * tradeAmountAreaHeight;
            float dHeight = NumberUtil.formatNum(currentKLineData.dData - Math.min(minKdj, 0)) / kdjAmountValue * tradeAmountAreaHeight;
            float jHeight = NumberUtil.formatNum(currentKLineData.jData - Math.min(minKdj, 0)) / kdjAmountValue * tradeAmountAreaHeight;

            float kY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - kHeight;
            float dY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - dHeight;
            float jY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - jHeight;
            if (!isKPathHasStart) {
                isKPathHasStart = true;
                kPath.moveTo(currentKLineData.kLinedateX, kY);
            } else {
                kPath.lineTo(currentKLineData.kLinedateX, kY);
            }

            if (!isDPathHasStart) {
                isDPathHasStart = true;
                dPath.moveTo(currentKLineData.kLinedateX, dY);
            } else {
                dPath.lineTo(currentKLineData.kLinedateX, dY);
            }

            if (!isJPathHasStart) {
                isJPathHasStart = true;
                jPath.moveTo(currentKLineData.kLinedateX, jY);
            } else {
                jPath.lineTo(currentKLineData.kLinedateX, jY);
            }
            canvas.drawPath(kPath, kPaint);
            canvas.drawPath(dPath, dPaint);
            canvas.drawPath(jPath, jPaint);
        }
    }


    /**
     * WR uses the absolute value over |maxWR| + |minWR|. Example: range -100 to 0 gives 100, so
     * with an area of 120 px a WR of -30 is drawn 36 px above the bottom.
     */
    private void drawWR(Canvas canvas) {
        float wrAmountValue = NumberUtil.formatNum(Math.abs(maxWR) + Math.abs(minWR));
        /*画WR 的曲线*/
        Path MACDPath = new Path();
        boolean isMACDPAthHasStart = false;
        for (int i = currentShowKLineData.size() - 1; i >= 0; i--) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            float MACDHeight = NumberUtil.formatNum(Math.abs(currentKLineData.wr14)) / wrAmountValue * tradeAmountAreaHeight;
            float MACDY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - MACDHeight;
            if (!isMACDPAthHasStart) {
                isMACDPAthHasStart = true;
                MACDPath.moveTo(currentKLineData.kLinedateX, MACDY);
            } else {
                MACDPath.lineTo(currentKLineData.kLinedateX, MACDY);
            }
            canvas.drawPath(MACDPath, diffPaint);
        }
    }


    /**
     * The zero line sits (|maxMacd| + |minMacd| − |maxMacd|) / range × area height above the
     * bottom. Example: max 2, min -1, area 90 px gives range 3 and zero 30 px up; MACD 1 rises 30
     * px from it and MACD -0.5 drops |−0.5| / |−1| × 30 = 15 px. A MACD of exactly 0 draws
     * nothing.
     */
    private void drawMacd(Canvas canvas) {
        float MACDAmountValue = NumberUtil.formatNum(Math.abs(maxMacd) + Math.abs(minMacd));
        float maxMACDHeight = NumberUtil.formatNum(MACDAmountValue - Math.abs(maxMacd));
        maxMACDHeight = maxMACDHeight / MACDAmountValue * tradeAmountAreaHeight;

        float lineBottom = (float) getMeasuredHeight() - paddingBottom - bottomOffset;
        for (int i = 0; i < currentShowKLineData.size(); i++) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            float klineDataX = currentKLineData.kLinedateX;
            /*macd*/
            if (currentKLineData.macd > 0) {
                float MACDHeight = NumberUtil.formatNum(Math.abs(currentKLineData.macd)) / MACDAmountValue * tradeAmountAreaHeight;
                canvas.drawLine(klineDataX, lineBottom - maxMACDHeight - MACDHeight, klineDataX, lineBottom - maxMACDHeight, yangLinePaint);
            } else if (currentKLineData.macd < 0) {
                float MACDHeight = (float) (NumberUtil.formatNum(Math.abs(currentKLineData.macd)) / Math.abs(minMacd) * maxMACDHeight);
                canvas.drawLine(klineDataX, lineBottom - maxMACDHeight, klineDataX, lineBottom - (maxMACDHeight - MACDHeight), macdPaint);
            }
        }
    }

    /**
     * Point buffers for Canvas.drawLines, replaced on every draw with one sized for the current
     * window.
     */
    private float[] mDeaBuffer = new float[4];
    private float[] mDiffBuffer = new float[4];


    /**
     * DEA uses the same zero line as drawMacd: a positive value rises |v| / range × area above it,
     * and zero or negative falls |v| / (range − |maxMacd|) × zero height below it, so both scales
     * agree. Each pair of neighbouring bars becomes one segment.
     */
    private void drawDea(Canvas canvas) {
        float MACDAmountValue = NumberUtil.formatNum(Math.abs(maxMacd) + Math.abs(minMacd));
        float maxMACDHeight = NumberUtil.formatNum(MACDAmountValue - Math.abs(maxMacd));
        float dDifffVaule = maxMACDHeight;
        maxMACDHeight = maxMACDHeight / MACDAmountValue * tradeAmountAreaHeight;

        if (null != currentShowKLineData && currentShowKLineData.size() > 0 && currentShowKLineData.get(0) != null) {
            int dataCount = currentShowKLineData.size();
            // Four floats per segment and one segment per neighbouring pair: 35 bars give 34
            // segments and 136 floats; one bar still gets room for a single segment.
            mDeaBuffer = new float[Math.max((dataCount - 1) * 2, 2) * 2];/*每条线段占4个值*/
            // With one bar the loop starts at 0 and index 0 is used as both ends, giving a
            // zero-length segment.
            int startIndex = dataCount > 1 ? 1 : 0;/*多于1个点时从1开始，每次连接前一个点*/
            int i = startIndex;
            int j = 0;
            while (i < dataCount) {
                KLineData currentPreKLineData = currentShowKLineData.get(i == 0 ? 0 : i - 1);
                KLineData currentKLineData = currentShowKLineData.get(i);
                // A null entry is passed over and its segment slot stays unfilled.
                if (currentPreKLineData == null || currentKLineData == null) {
                    i++;
                    continue;
                }
                float startY, stopY;/*startY，stopY是相对于底部*/
                float startX, stopX;/*startX，stopX相对于左边*/
                startX = currentPreKLineData.kLinedateX;
                stopX = currentKLineData.kLinedateX;

                if (currentPreKLineData.dea > 0) {
                    startY = NumberUtil.formatNum(Math.abs(currentPreKLineData.dea)) / MACDAmountValue * tradeAmountAreaHeight;
                    startY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - maxMACDHeight - startY;
                } else {
                    startY = NumberUtil.formatNum(Math.abs(currentPreKLineData.dea)) / dDifffVaule * maxMACDHeight;
                    startY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - (maxMACDHeight - startY);
                }
                if (currentKLineData.dea > 0) {
                    stopY = NumberUtil.formatNum(Math.abs(currentKLineData.dea)) / MACDAmountValue * tradeAmountAreaHeight;
                    stopY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - maxMACDHeight - stopY;
                } else {
                    stopY = NumberUtil.formatNum(Math.abs(currentKLineData.dea)) / dDifffVaule * maxMACDHeight;
                    stopY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - (maxMACDHeight - stopY);
                }

                mDeaBuffer[j++] = startX;// x
                mDeaBuffer[j++] = startY;// y
                mDeaBuffer[j++] = stopX;// x
                mDeaBuffer[j++] = stopY;// y
                i++;
            }

            if (j > 0)
                canvas.drawLines(mDeaBuffer, 0, mDeaBuffer.length, deaPaint);

        }
    }


    /**
     * Same mapping and segment layout as drawDea, applied to DIFF and drawn with diffPaint.
     */
    private void drawDiff(Canvas canvas) {
        float MACDAmountValue = NumberUtil.formatNum(Math.abs(maxMacd) + Math.abs(minMacd));
        float maxMACDHeight = NumberUtil.formatNum(MACDAmountValue - Math.abs(maxMacd));
        float dDifffVaule = maxMACDHeight;
        maxMACDHeight = maxMACDHeight / MACDAmountValue * tradeAmountAreaHeight;

        if (null != currentShowKLineData && currentShowKLineData.size() > 0 && currentShowKLineData.get(0) != null) {
            int dataCount = currentShowKLineData.size();
            mDiffBuffer = new float[Math.max((dataCount - 1) * 2, 2) * 2];/*每条线段占4个值*/
            int startIndex = dataCount > 1 ? 1 : 0;/*多于1个点时从1开始，每次连接前一个点*/
            int i = startIndex;
            int j = 0;
            while (i < dataCount) {
                KLineData currentPreKLineData = currentShowKLineData.get(i == 0 ? 0 : i - 1);
                KLineData currentKLineData = currentShowKLineData.get(i);

                float startY, stopY;/*startY，stopY是相对于底部*/
                float startX, stopX;/*startX，stopX相对于左边*/

                if (currentPreKLineData.diff > 0) {
                    startY = NumberUtil.formatNum(Math.abs(currentPreKLineData.diff)) / MACDAmountValue * tradeAmountAreaHeight;
                    startY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - maxMACDHeight - startY;
                } else {
                    startY = NumberUtil.formatNum(Math.abs(currentPreKLineData.diff)) / dDifffVaule * maxMACDHeight;
                    startY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - (maxMACDHeight - startY);
                }
                if (currentKLineData.diff > 0) {
                    stopY = NumberUtil.formatNum(Math.abs(currentKLineData.diff)) / MACDAmountValue * tradeAmountAreaHeight;
                    stopY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - maxMACDHeight - stopY;
                } else {
                    stopY = NumberUtil.formatNum(Math.abs(currentKLineData.diff)) / dDifffVaule * maxMACDHeight;
                    stopY = (float) getMeasuredHeight() - paddingBottom - bottomOffset - (maxMACDHeight - stopY);
                }
                startX = currentPreKLineData.kLinedateX;
                stopX = currentKLineData.kLinedateX;

                mDiffBuffer[j++] = startX;// x
                mDiffBuffer[j++] = startY;// y
                mDiffBuffer[j++] = stopX;// x
                mDiffBuffer[j++] = stopY;// y
                i++;
            }

            if (j > 0)
                canvas.drawLines(mDiffBuffer, 0, mDiffBuffer.length, diffPaint);

        }
    }

    /**
     * avgLineM5 and avgLineM10 already hold pixel Y from calculatePosition; only bars whose
     * average value is above 0 join a path, so bars with no average yet (-1) are passed over.
     * Walking from the newest bar back, each path starts at the first such bar.
     */
    private void drawAvgVol(Canvas canvas) {
        /*画成交量的均线*/
        Path m5Path = new Path();
        Path m10Path = new Path();
        boolean isM5PAthHasStart = false;
        boolean isM10PathHasStart = false;
        for (int i = currentShowKLineData.size() - 1; i >= 0; i--) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            if (currentKLineData.avgLineM5Value > 0) {/*当m5的值大于0时才画*/
                if (!isM5PAthHasStart) {
                    isM5PAthHasStart = true;
                    m5Path.moveTo(currentKLineData.kLinedateX, currentKLineData.avgLineM5);
                } else {
                    m5Path.lineTo(currentKLineData.kLinedateX, currentKLineData.avgLineM5);
                }
            }

            if (currentKLineData.avgLineM10Value > 0) {/*当m10的值大于0时才画*/
                if (!isM10PathHasStart) {
                    isM10PathHasStart = true;
                    m10Path.moveTo(currentKLineData.kLinedateX, currentKLineData.avgLineM10);
                } else {
                    m10Path.lineTo(currentKLineData.kLinedateX, currentKLineData.avgLineM10);
                }
            }
            if (showAvgLineM5) {
                avgLinePaint.setColor(avgLineM5Color);
                canvas.drawPath(m5Path, avgLinePaint);
            }
            if (showAvgLineM10) {
                avgLinePaint.setColor(avgLineM10Color);
                canvas.drawPath(m10Path, avgLinePaint);
            }
        }
    }

    /**
     * 画均线
     *
     * @param canvas
     */
    private void drawAvgLine(Canvas canvas) {
        /*画均线*/
        Path avgLine1Path = new Path();
        Path avgLine2Path = new Path();
        Path avgLine3Path = new Path();
        Path avgLine4Path = new Path();
        boolean isAvgLine1PathHasStart = false;
        boolean isAvgLine2PathHasStart = false;
        boolean isAvgLine3PathHasStart = false;
        boolean isAvgLine4PathHasStart = false;

        boolean isAvgLine1EndPathHasStart = false;
        boolean isAvgLine2EndPathHasStart = false;
        boolean isAvgLine3EndPathHasStart = false;
        boolean isAvgLine4EndPathHasStart = false;

        for (int i = currentShowKLineData.size() - 1; i >= 0; i--) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            if (currentKLineData.avgLineValue1 > 0 && !isAvgLine1EndPathHasStart) {/*当均线1的值大于0时才画，超出价格范围后不再画*/
                if (!isAvgLine1PathHasStart) {
                    if (isAvgLineDataCanDraw(currentKLineData.avgLineValue1)) {
                        isAvgLine1PathHasStart = true;
                        avgLine1Path.moveTo(currentKLineData.kLinedateX, currentKLineData.avgLineY1);
                    }
                } else {
                    if (isAvgLineDataCanDraw(currentKLineData.avgLineValue1)) {
                        avgLine1Path.lineTo(currentKLineData.kLinedateX, currentKLineData.avgLineY1);
                    } else {
                        isAvgLine1EndPathHasStart = true;
                    }
                }
            }

            if (currentKLineData.avgLineValue2 > 0 && !isAvgLine2EndPathHasStart) {/*当均线2的值大于0时才画，超出价格范围后不再画*/
                if (!isAvgLine2PathHasStart) {
                    if (isAvgLineDataCanDraw(currentKLineData.avgLineValue2)) {
                        isAvgLine2PathHasStart = true;
                        avgLine2Path.moveTo(currentKLineData.kLinedateX, currentKLineData.avgLineY2);
                    }
                } else {
                    if (isAvgLineDataCanDraw(currentKLineData.avgLineValue2)) {
                        avgLine2Path.lineTo(currentKLineData.kLinedateX, currentKLineData.avgLineY2);
                    } else {
                        isAvgLine2EndPathHasStart = true;
                    }
                }
            }
            if (currentKLineData.avgLineValue3 > 0 && !isAvgLine3EndPathHasStart) {/*当均线3的值大于0时才画，超出价格范围后不再画*/
                if (!isAvgLine3PathHasStart) {
                    if (isAvgLineDataCanDraw(currentKLineData.avgLineValue3)) {
                        isAvgLine3PathHasStart = true;
                        avgLine3Path.moveTo(currentKLineData.kLinedateX, currentKLineData.avgLineY3);
                    }
                } else {
                    if (isAvgLineDataCanDraw(currentKLineData.avgLineValue3)) {
                        avgLine3Path.lineTo(currentKLineData.kLinedateX, currentKLineData.avgLineY3);
                    } else {
                        isAvgLine3EndPathHasStart = true;
                    }
                }
            }
            if (currentKLineData.avgLineValue4 > 0 && !isAvgLine4EndPathHasStart) {/*当均线4的值大于0时才画，超出价格范围后不再画*/
                if (!isAvgLine4PathHasStart) {
                    if (isAvgLineDataCanDraw(currentKLineData.avgLineValue4)) {
                        isAvgLine4PathHasStart = true;
                        avgLine4Path.moveTo(currentKLineData.kLinedateX, currentKLineData.avgLineY4);
                    }
                } else {
                    if (isAvgLineDataCanDraw(currentKLineData.avgLineValue4)) {
                        avgLine4Path.lineTo(currentKLineData.kLinedateX, currentKLineData.avgLineY4);
                    } else {
                        isAvgLine4EndPathHasStart = true;
                    }
                }
            }

        }

        // The shared paint gets each line's own color right before its path is drawn; hidden lines
        // are still built but not drawn.
        if (showAvgLine1) {
            avgLinePaint.setColor(avgLineColor1);
            canvas.drawPath(avgLine1Path, avgLinePaint);
        }
        if (showAvgLine2) {
            avgLinePaint.setColor(avgLineColor2);
            canvas.drawPath(avgLine2Path, avgLinePaint);
        }
        if (showAvgLine3) {
            avgLinePaint.setColor(avgLineColor3);
            canvas.drawPath(avgLine3Path, avgLinePaint);
        }
        if (showAvgLine4) {
            avgLinePaint.setColor(avgLineColor4);
            canvas.drawPath(avgLine4Path, avgLinePaint);
        }
    }

    /**
     * Inclusive check against the padded range: calcKlineData and the move methods widen minPrice
     * and maxPrice by one grid step, so values slightly outside the window's real high and low
     * still pass.
     */
    private boolean isAvgLineDataCanDraw(float value) {
        if (value < minPrice || value > maxPrice) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each volume bar spans from tradeAmountTopY, set in calculatePosition, down to the bottom of
     * the lower area, centered on the candle x with the body width. Yin bars are filled and yang
     * bars stroked through the paints' styles.
     */
    private void drawTradeAmount(Canvas canvas) {
        for (int i = 0; i < currentShowKLineData.size(); i++) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            float klineDataX = currentKLineData.kLinedateX;

            /*交易量*/
            if (currentKLineData.type == KLineData.YIN_TYPE) {
                canvas.drawRect(
                        klineDataX - (yinYangLineBodyWidth / 2),
                        currentKLineData.tradeAmountTopY,
                        klineDataX + (yinYangLineBodyWidth / 2),
                        getMeasuredHeight() - paddingBottom - bottomOffset, yinLinePaint);
            } else if (currentKLineData.type == KLineData.YANG_TYPE) {
                canvas.drawRect(
                        klineDataX - (yinYangLineBodyWidth / 2),
                        currentKLineData.tradeAmountTopY,
                        klineDataX + (yinYangLineBodyWidth / 2),
                        getMeasuredHeight() - paddingBottom - bottomOffset,
                        yangLinePaint);
            }
        }
    }

    /**
     * 画阴阳线
     *
     * @param canvas
     */
    private void drawYinYangLine(Canvas canvas) {
        for (int i = 0; i < currentShowKLineData.size(); i++) {
            KLineData currentKLineData = currentShowKLineData.get(i);

            float klineDataX = currentKLineData.kLinedateX;
            /*阴阳线*/
            if (currentKLineData.type == KLineData.YIN_TYPE) {
                canvas.drawLine(klineDataX, currentKLineData.highestPriceY,
                        klineDataX, currentKLineData.openingPriceY, yinLinePaint);
                if (currentKLineData.openingPriceY != currentKLineData.closingPriceY) {
                    // A yin body thinner than one dipTopx unit is stroked rather than filled so it
                    // stays visible; the style goes back to FILL because the same paint fills
                    // later bodies and volume bars.
                    if (Math.abs(currentKLineData.openingPriceY - currentKLineData.closingPriceY)
                            < UiUtil.dipTopx(context, 1)) {
                        yinLinePaint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(klineDataX - (yinYangLineBodyWidth / 2),
                                currentKLineData.openingPriceY, klineDataX + (yinYangLineBodyWidth / 2),
                                currentKLineData.closingPriceY, yinLinePaint);
                        yinLinePaint.setStyle(Paint.Style.FILL);
                    } else {
                        canvas.drawRect(klineDataX - (yinYangLineBodyWidth / 2),
                                currentKLineData.openingPriceY, klineDataX + (yinYangLineBodyWidth / 2),
                                currentKLineData.closingPriceY, yinLinePaint);
                    }
                } else {/*开盘价等于收盘价用线*/
                    canvas.drawLine(klineDataX - (yinYangLineBodyWidth / 2),
                            currentKLineData.openingPriceY, klineDataX + (yinYangLineBodyWidth / 2),
                            currentKLineData.closingPriceY, yinLinePaint);
                }
                canvas.drawLine(klineDataX, currentKLineData.closingPriceY,
                        klineDataX, currentKLineData.lowestPriceY, yinLinePaint);
            } else {
                canvas.drawLine(klineDataX, currentKLineData.highestPriceY,
                        klineDataX, currentKLineData.closingPriceY, yangLinePaint);
                if (currentKLineData.openingPriceY != currentKLineData.closingPriceY)
                    canvas.drawRect(klineDataX - (yinYangLineBodyWidth / 2),
                            currentKLineData.closingPriceY, klineDataX + (yinYangLineBodyWidth / 2),
                            currentKLineData.openingPriceY, yangLinePaint);
                else {
                    canvas.drawLine(klineDataX - (yinYangLineBodyWidth / 2),
                            currentKLineData.closingPriceY, klineDataX + (yinYangLineBodyWidth / 2),
                            currentKLineData.openingPriceY, yangLinePaint);
                }
                canvas.drawLine(klineDataX, currentKLineData.openingPriceY,
                        klineDataX, currentKLineData.lowestPriceY, yangLinePaint);
            }

        }

    }

    /**
     * Returns the live window list, not a copy, so changes made by a caller affect drawing.
     */
    public List<KLineData> getCurrentShowKLineData() {
        return currentShowKLineData;
    }

    /**
     * 画坐标标签
     *
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {
        float lineLeft = leftOffset + paddingLeft;
        float lineRight = (float) getMeasuredWidth() - rightOffset - paddingRight;

        float lineTop = topOffset + paddingTop;
        float lineBottom = lineTop + yinYangAreaHeight;

        kLineRect.set(lineLeft, lineTop, lineRight, lineBottom);
        Paint.FontMetrics fontMetrics = xLabelPaint.getFontMetrics();
        // Ascent is negative in FontMetrics, so leading minus ascent yields a positive text
        // height.
        float lableFontHeight = fontMetrics.leading - fontMetrics.ascent;
        float leftPadding = UiUtil.dipTopx(context, 2);
        float topPadding = UiUtil.dipTopx(context, 2);
        float bottomPadding = UiUtil.dipTopx(context, 2);
        float oneYLabelOffset = (lineBottom - lineTop) / (float) horzLineCount;/*y轴上表示文字的纵坐标之间的距离*/
        float oneYLabelValue = (maxPrice - minPrice) / (float) horzLineCount;/*y轴上文字代表的价格*/
        for (int i = 0; i < horzLineCount + 1; i++) {
            String labelText;
            // The percent sign goes into the format pattern, so "%%" prints as a single %.
            String symbol = isPercentage ? "%%" : "";
            if (isChangeYOrder) {
                labelText = String.format("%." + decimalPlace + "f" + symbol, maxPrice - i * oneYLabelValue);
            } else {
                labelText = String.format("%." + decimalPlace + "f" + symbol, minPrice + i * oneYLabelValue);
            }

            if (i == 0) {
                canvas.drawText(labelText, lineLeft + leftPadding,//
                        lineBottom - bottomPadding, yLabelPaint);
            } else {
                canvas.drawText(labelText, lineLeft + leftPadding,//
                        lineBottom - i * oneYLabelOffset + lableFontHeight
                                + topPadding, yLabelPaint);
            }
        }

        // Volume mode labels half of and the full maxTradeAmount, placed one and two price-label
        // steps above the bottom. Above 10000 the figures are divided by 10000, kept to two
        // decimals and suffixed with 万; otherwise they are shown with no decimals.
        if (touchId == -1) {
            String labelText;
            String labelText1;
            if (maxTradeAmount > 10000) {
                float tradeAmountInWan = maxTradeAmount / 10000;
                labelText1 = NumberUtil.getWholeFloat(NumberUtil.getNumA(tradeAmountInWan, 2));
                labelText1 += "万";
                labelText = NumberUtil.getWholeFloat(NumberUtil.getNumA(tradeAmountInWan / 2, 2));
                labelText += "万";
            } else {
                labelText1 = NumberUtil.getWholeFloat(NumberUtil.getNumA(maxTradeAmount, 0));
                labelText = NumberUtil.getWholeFloat(NumberUtil.getNumA(maxTradeAmount / 2, 0));
            }

            lineBottom = (float) getMeasuredHeight() - paddingBottom - bottomOffset;
            canvas.drawText(labelText, lineLeft + leftPadding,//
                    lineBottom - oneYLabelOffset + lableFontHeight + topPadding, yLabelPaint);
            canvas.drawText(labelText1, lineLeft + leftPadding,//
                    lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding, yLabelPaint);
        } else if (touchId == 0) {
            // For each indicator mode its name is printed near the bottom area, and a white box is
            // stroked from the name's bounds measured at rectPaint's size, stretched from the top
            // of the price area down to the text baseline.
            lineBottom = (float) getMeasuredHeight() - paddingBottom - bottomOffset;
            Rect macdRect = new Rect();
            String macd = "MACD";
            rectPaint.getTextBounds(macd, 0, macd.length(), macdRect);
            macdRect.top = (int) lineTop;
            macdRect.bottom = (int) (lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding);
            canvas.drawRect(macdRect, rectPaint);
            canvas.drawText(macd, lineLeft + leftPadding,//
                    lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding, yLabelPaint);
        } else if (touchId == 1) {
            lineBottom = (float) getMeasuredHeight() - paddingBottom - bottomOffset;
            Rect rect = new Rect();
            String str = "WR";
            rectPaint.getTextBounds(str, 0, str.length(), rect);
            rect.top = (int) lineTop;
            rect.bottom = (int) (lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding);
            canvas.drawRect(rect, rectPaint);
            canvas.drawText(str, lineLeft + leftPadding,//
                    lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding, yLabelPaint);
        } else if (touchId == 2) {
            lineBottom = (float) getMeasuredHeight() - paddingBottom - bottomOffset;
            Rect rect = new Rect();
            String str = "KDJ";
            rectPaint.getTextBounds(str, 0, str.length(), rect);
            rect.top = (int) lineTop;
            rect.bottom = (int) (lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding);
            canvas.drawRect(rect, rectPaint);
            canvas.drawText(str, lineLeft + leftPadding,//
                    lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding, yLabelPaint);
        } else if (touchId == 3) {
            lineBottom = (float) getMeasuredHeight() - paddingBottom - bottomOffset;
            Rect rect = new Rect();
            String str = "PSY";
            rectPaint.getTextBounds(str, 0, str.length(), rect);
            rect.top = (int) lineTop;
            rect.bottom = (int) (lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding);
            canvas.drawRect(rect, rectPaint);
            canvas.drawText(str, lineLeft + leftPadding,//
                    lineBottom - 2 * oneYLabelOffset + lableFontHeight + topPadding, yLabelPaint);
        }
    }

    /**
     * 画分割线
     *
     * @param canvas
     */
    private void drawGridLine(Canvas canvas) {

        axisPaint.setPathEffect(null);/*网格线为实线*/
        float startX = leftOffset + paddingLeft;
        float stopX = (float) getMeasuredWidth() - rightOffset - paddingRight;
        float startY = topOffset + paddingTop;
        float stopY = (float) getMeasuredHeight() - bottomOffset
                - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset - tradeAmountAreaHeight;
        canvas.drawLine(startX, startY, startX, stopY, axisPaint);/*左*/
        canvas.drawLine(startX, stopY, stopX, stopY, axisPaint);/*下*/

        float avgHorzlineOffset = (stopY - startY) / (float) horzLineCount;
        for (int i = 1; i <= horzLineCount; i++) {/*水平*/
            canvas.drawLine(startX, stopY - i * avgHorzlineOffset,
                    stopX, stopY - i * avgHorzlineOffset, axisPaint);
        }
        canvas.drawLine(stopX, startY, stopX, stopY, axisPaint);//右
        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0f);
        axisPaint.setPathEffect(effect);/*虚线*/

        float avgVerlineOffset = (stopX - startX) / (float) vertLineCount;
        for (int i = 1; i < vertLineCount; i++) {/*垂直*/
            Path path = new Path();
            path.moveTo(startX + i * avgVerlineOffset, startY);
            path.lineTo(startX + i * avgVerlineOffset, stopY);
            canvas.drawPath(path, axisPaint);
        }

        axisPaint.setPathEffect(null);
        startX = leftOffset + paddingLeft;
        stopX = (float) getMeasuredWidth() - rightOffset - paddingRight;
        // Second grid for the lower area: a solid frame split in half by one horizontal line, with
        // the same dashed vertical lines.
        startY = (float) getMeasuredHeight() - tradeAmountAreaHeight - paddingBottom - bottomOffset;
        stopY = (float) getMeasuredHeight() - paddingBottom - bottomOffset;
        canvas.drawLine(startX, startY, startX, stopY, axisPaint);/*左*/
        canvas.drawLine(startX, stopY, stopX, stopY, axisPaint);/*下*/
        avgHorzlineOffset = (stopY - startY) / (float) 2;
        for (int i = 1; i <= 2; i++) {/*水平*/
            canvas.drawLine(startX, stopY - i * avgHorzlineOffset,
                    stopX, stopY - i * avgHorzlineOffset, axisPaint);
        }

        canvas.drawLine(stopX, startY, stopX, stopY, axisPaint);//右
        axisPaint.setPathEffect(effect);
        avgVerlineOffset = (stopX - startX) / (float) vertLineCount;
        for (int i = 1; i < vertLineCount; i++) {/*垂直*/
            Path path = new Path();
            path.moveTo(startX + i * avgVerlineOffset, startY);
            path.lineTo(startX + i * avgVerlineOffset, stopY);
            canvas.drawPath(path, axisPaint);
        }

    }

    /**
     * Sets every range back to the -1 sentinel so calcKlineData reseeds them, clears the cached
     * bitmaps and the cross-hair, and empties the window. With false, allKLineData and the KDJ/PSY
     * ranges are kept, which is how the zoom rebuild in onDraw uses it; with true everything is
     * dropped and the next addKlineData builds a fresh window.
     */
    public void reset(boolean isClearAllData) {
        bgBitmapReference.clear();
        lineBitmapReference.clear();
        minPrice = -1;
        maxPrice = -1;
        maxMacd = -1;
        minMacd = -1;
        minWR = -1;
        maxWR = -1;
        maxTradeAmount = -1;
        isCalculate = false;
        hideTouchLine = false;
        lineIndex = -1;
        if (isClearAllData) {
            minKdj = -1;
            maxKdj = -1;
            minPSY = -1;
            maxPSY = -1;
            if (null != allKLineData) allKLineData.clear();
        }
        if (null != currentShowKLineData) {
            currentShowKLineData.clear();
        }
        animatorPercent = 0;
    }

    public void setSubViewAtViewPager(ViewGroup subViewAtViewPager) {
        this.subViewAtViewPager = subViewAtViewPager;
    }

    /**
     * One bar: its prices and indicator values from addKlineData, and pixel coordinates filled by
     * calculatePosition on each layout pass. Average values of -1 mean "not computed yet", which
     * both calculatePosition and the draw methods check. tradeAmount is the raw volume divided by
     * 100.
     */
    public class KLineData {
        public static final int YIN_TYPE = 0;
        public static final int YANG_TYPE = 1;
        public double macd;
        public double dea;
        public double diff;
        /*KDJ值*/
        public double kData;
        public double dData;
        public double jData;
        public double psy;
        public double psyMA;
        public double wr14;

        public float avgLineY1;/*均线1的y值*/
        public float avgLineY2;/*均线2的y值*/
        public float avgLineY3;/*均线3的y值*/
        public float avgLineY4;/*均线4的y值*/

        public float avgLineM5;
        public float avgLineM10;


        public float avgLineValue1 = -1;/*均线1价格*/
        public float avgLineValue2 = -1;/*均线2价格*/
        public float avgLineValue3 = -1;/*均线3价格*/
        public float avgLineValue4 = -1;/*均线4价格*/
        public float avgLineM5Value = -1;/*成交量均线5*/
        public float avgLineM10Value = -1;/*成交量均线10*/
        public float tradeAmountTopY;

        //        日期
        public long date;
        public String kLinedate;
        //        当天交易金额
        public long tradeMoney;
        //       开盘价格
        public float openingPrice;
        //        收盘价格
        public float closingPrice;
        //        最高价格
        public float highestPrice;
        //       最低价格
        public float lowestPrice;
        //       开盘位置
        public float openingPriceY;
        //       收盘位置
        public float closingPriceY;
        //       最高位置
        public float highestPriceY;
        //        最低位置
        public float lowestPriceY;
        //       前一交易日收盘价
        public float preClosePrice;
        //       涨跌额
        public float changePrice;
        //      涨跌幅
        public float changeRatioPrice;
        //        K柱x位置
        public float kLinedateX;
        //        每天阴阳线类型
        public int type;
        //        当天成交量
        public long tradeAmount;
        public StockKline.Item data;
    }

    /**
     * Straight-line distance between the first two pointers, e.g. points 3 px and 4 px apart on
     * the two axes give 5 px; callers call it only when at least two pointers are down.
     */
    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private float mTouchCenterPointX;
    private float mTouchCenterPointY;

    /**
     * Stores the midpoint of the first two pointers when a pinch begins.
     */
    private void midPoint(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        mTouchCenterPointX = x / 2;
        mTouchCenterPointY = y / 2;
    }

    private float mTouchStartPointX;
    private float mTouchStartPointY;

    /**
     * Touch mode entered when a second finger lands at least 10 px from the first; ACTION_UP sets
     * mode back to 0.
     */
    protected static final int PINCH_ZOOM = 4;
    private int mTouchMode;
    /**
     * Usable drawing width, recomputed by calculatePosition on each layout pass.
     */
    private float mWidth;

    private void saveTouchStart(MotionEvent event) {
        mTouchStartPointX = event.getX();
        mTouchStartPointY = event.getY();
    }

    private float mMinScalePointerDistance;

    private float maxYinYangLineWidth;
    private float mixYinYangLineWidth;

    /**
     * Receives every event from onTouchEvent before its own switch runs, so tap, double tap and
     * long press callbacks act before the move handling. The constructors turn long-press
     * detection on.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(),new GestureDetector.SimpleOnGestureListener() {


        @Override
        public boolean onDown(MotionEvent e) {
            mIsTouchPressed = true;
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            if (null != subViewAtViewPager) {
                subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mIsLongPressed) {
                lineIndex = -1;

                if (null != onSlideListener) {
                    KLineData currentKLineData;
                    currentKLineData = currentShowKLineData.get(currentShowKLineData.size() - 1);
                    onSlideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, currentKLineData, hideTouchLine, touchId);
                }
                mIsLongPressed = false;
                invalidate();
                return true;
            }
            if(mIsTouchPressed ){
                if (null != bottomRect ) {
                    float trackballX = e.getX();
                    float trackballY=e.getY();
                    if(bottomRect.contains((int)trackballX,(int)trackballY)){
                        /*点击下方区域依次切换：成交量 -> MACD -> WR -> KDJ -> PSY*/
                        if(touchId==-1){
                            touchId=0;
                        }else if(touchId==0){
                            touchId=1;
                        }else if(touchId==1){
                            touchId=2;
                        }else if(touchId==2){
                            touchId=3;
                        }else if(touchId==3){
                            touchId=-1;
                        }
                        invalidate();
                        return true;
                    }

                }

            }

            // Finds the tapped bar: left of the first bar gives 0, right of the last gives the
            // last index, otherwise the x offset is divided by the usable width split into
            // showCount slots, or into the window size when the window is full. Example: usable
            // 490 px, 49 slots → 10 px each, so 125 px in gives index 12.
            int drawIndex = 0;
            if (null != currentShowKLineData && currentShowKLineData.size() > 0 && e.getX() < currentShowKLineData.get(0).kLinedateX) {/*若点击的点小于第一个K柱的x轴位置*/
                drawIndex = 0;
            } else if (null != currentShowKLineData && currentShowKLineData.size() > 0 && e.getX() > currentShowKLineData.get(currentShowKLineData.size() - 1).kLinedateX) {
                drawIndex = currentShowKLineData.size() - 1;
            } else if (null != currentShowKLineData && currentShowKLineData.size() > 0) {
                float oneWidth;
                if (currentShowKLineData.size() < showCount) {
                    oneWidth = (getMeasuredWidth() - paddingLeft
                            - paddingRight - leftOffset - rightOffset)
                            / (float) showCount;
                } else {
                    oneWidth = (getMeasuredWidth() - paddingLeft
                            - paddingRight - leftOffset - rightOffset)
                            / (float) currentShowKLineData.size();
                }
                drawIndex = (int) ((e.getX() - paddingLeft - leftOffset) / oneWidth);/*点击处所在的显示的K柱的位置*/
            }

            if (null != currentShowKLineData && currentShowKLineData.size() > 0) {
                // The listener hears ACTION_MOVE only when the chosen bar changes; an index
                // outside the window falls back to the newest bar.
                if (drawIndex != lineIndex) {
                    Logger.d(getClass().getName(), "drawIndex!=lineIndex" + lineIndex);
                    lineIndex = drawIndex;

                    if (null != onSlideListener) {
                        KLineData currentKLineData;
                        if (lineIndex >= 0 && lineIndex < currentShowKLineData.size()) {
                            currentKLineData = currentShowKLineData.get(lineIndex);
                        } else {
                            currentKLineData = currentShowKLineData.get(currentShowKLineData.size() - 1);
                        }
                        onSlideListener.onSlide(MotionEvent.ACTION_MOVE, lineIndex, currentKLineData, false, touchId);
                    }
                }
                Logger.d(getClass().getName(), "drawIndex" + drawIndex);
            }
            // Clamps the horizontal line to the price area so it never enters the lower indicator
            // area.
            touchLineY = e.getY();
            if (touchLineY > yinYangAreaHeight + topOffset + paddingTop) {
                touchLineY = yinYangAreaHeight + topOffset + paddingTop;
            }
            if (touchLineY < topOffset + paddingTop) {
                touchLineY = topOffset + paddingTop;
            }


            // On every second tap the cross-hair is cleared and ACTION_UP is reported; flipping
            // the flag after invalidate sets up the next tap.
            if (hideTouchLine) {
                lineIndex = -1;
                if (null != onSlideListener && null != currentShowKLineData && currentShowKLineData.size() > 0) {
                    KLineData currentKLineData;
                    currentKLineData = currentShowKLineData.get(currentShowKLineData.size() - 1);
                    onSlideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, currentKLineData, hideTouchLine, touchId);
                }
            }
            invalidate();
            hideTouchLine = !hideTouchLine;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            keepSlide = false;
            lineIndex = -1;
            invalidate();

            if (null != onSlideListener && null != currentShowKLineData && currentShowKLineData.size() > 0) {
                KLineData currentKLineData;
                currentKLineData = currentShowKLineData.get(
                        currentShowKLineData.size() - 1);
                onSlideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, currentKLineData, true, touchId);
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mIsLongPressed = true;
            Logger.d(getClass().getName(), "onLongPress");
            if (null != subViewAtViewPager) {
                subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
            }
            hideTouchLine = false;

            keepSlide = true;
            int drawIndex = 0;
            if (null != currentShowKLineData && currentShowKLineData.size() > 0 && e.getX() < currentShowKLineData.get(0).kLinedateX) {/*若点击的点小于第一个K柱的x轴位置*/
                drawIndex = 0;
            } else if (null != currentShowKLineData && currentShowKLineData.size() > 0 && e.getX() > currentShowKLineData.get(currentShowKLineData.size() - 1).kLinedateX) {
                drawIndex = currentShowKLineData.size() - 1;
            } else if (null != currentShowKLineData && currentShowKLineData.size() > 0) {
                float oneWidth;
                if (currentShowKLineData.size() < showCount) {
                    oneWidth = (getMeasuredWidth() - paddingLeft
                            - paddingRight - leftOffset - rightOffset)
                            / (float) showCount;
                } else {
                    oneWidth = (getMeasuredWidth() - paddingLeft
                            - paddingRight - leftOffset - rightOffset)
                            / (float) currentShowKLineData.size();
                }
                drawIndex = (int) ((e.getX() - paddingLeft - leftOffset) / oneWidth);/*点击处所在的显示的K柱的位置*/
            }
            if (null != currentShowKLineData && currentShowKLineData.size() > 0) {
                if (drawIndex != lineIndex) {
                    Logger.d(getClass().getName(), "drawIndex!=lineIndex" + lineIndex);
                    lineIndex = drawIndex;

                    if (null != onSlideListener) {
                        KLineData currentKLineData;
                        if (lineIndex >= 0 && lineIndex < currentShowKLineData.size()) {
                            currentKLineData = currentShowKLineData.get(lineIndex);
                        } else {
                            currentKLineData = currentShowKLineData.get(currentShowKLineData.size() - 1);
                        }
                        onSlideListener.onSlide(MotionEvent.ACTION_MOVE, lineIndex, currentKLineData, false, touchId);
                    }
                }
                Logger.d(getClass().getName(), "drawIndex" + drawIndex);
            }
            touchLineY = e.getY();
            if (touchLineY > yinYangAreaHeight + topOffset + paddingTop) {
                touchLineY = yinYangAreaHeight + topOffset + paddingTop;
            }
            if (touchLineY < topOffset + paddingTop) {
                touchLineY = topOffset + paddingTop;
            }
            invalidate();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            return true;
        }
    });

    /**
     * Scale listener that keeps its own preScale and lastScaleCount, separate from the fields of
     * the same names used by the pinch code in onTouchEvent.
     */
    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private float preScale = 1;
        private int lastScaleCount = 0;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            isScale = true;
            if (null != subViewAtViewPager) {
                subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            isScale = true;
            if (null != subViewAtViewPager) {
                subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
            }
            Logger.e(getClass().getName(), "getCurrentSpan" + detector.getCurrentSpan());
            Logger.e(getClass().getName(), "getPreviousSpan" + detector.getPreviousSpan());
            Logger.e(getClass().getName(), "getFocusX" + detector.getFocusX());
            preScale *= detector.getScaleFactor();
            preScale = Math.max(0.03f, Math.min(preScale, 2.0f));
            yinYangLineBodyWidth = yinYangLineBodyWidth * preScale;
            Logger.i(getClass().getName(), "preScale之后" + preScale);
            if (yinYangLineBodyWidth > maxYinYangLineWidth) {
                yinYangLineBodyWidth = maxYinYangLineWidth;
            } else if (yinYangLineBodyWidth < mixYinYangLineWidth) {
                yinYangLineBodyWidth = mixYinYangLineWidth;
            }
            // BigDecimal.intValue drops the fraction, so 33.78 becomes 33 bars.
            lastScaleCount = new BigDecimal((getMeasuredWidth() - paddingLeft - paddingRight - leftOffset - rightOffset) / (yinYangLineBodyWidth + prePadding)).setScale(2, RoundingMode.HALF_UP).intValue();
            showCount = lastScaleCount;
            Logger.i(getClass().getName(), "showCount" + showCount);
            isClearData = true;
            isCalculate = false;
            invalidate();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            isScale = false;
        }
    });

    private VelocityTracker mVelocityTracker;

    /**
     * Paint used only to measure and outline the indicator name box in drawLabels.
     */
    private Paint rectPaint;

    private int prePadding;
    private boolean mIsLongPressed = false;
    private boolean mIsTouchPressed=false;
    private boolean mIsDoubleTouchPressed=false;

    private final RectF kLineRect = new RectF();

    private int yinLineColor;
    private int yangLineColor;
    private Paint yinLinePaint;
    private Paint yangLinePaint;
    private float yinYangLineBodyWidth;
    private float yinYangLineWidth;
    private ViewPortHandler portHandler;
    private Matrix mMatrix = new Matrix();

    private int DeaColor;
    private int diffColor;
    private int kColor;
    private int dColor;
    private int jColor;
    private Paint deaPaint;
    private Paint diffPaint;
    private Paint kPaint;
    private Paint dPaint;
    private Paint jPaint;
    private float topXLabelOffset;
    private float bottomXLabelOffset;
    private Paint avgLinePaint;

    private Paint macdPaint;
    /*下方区域显示内容：-1成交量，0 MACD，1 WR，2 KDJ，3 PSY*/
    private int touchId = -1;
    /**
     * Set by zooming; tells onDraw to rebuild the window, and while it is still set, calcKlineData
     * also recomputes the WR range over the new window.
     */
    private boolean isClearData = false;
    /**
     * True during a pinch; ACTION_MOVE returns early while it is set so a zoom does not also drag
     * the cross-hair.
     */
    private boolean isScale = false;
    private KlineWR klineWR;
    private KlineKDJ klineKDJ;
    private KlinePSY klinePSY;
    /**
     * Span of the previous pinch step; each move divides the new span by it and then replaces it.
     */
    private float mSavedDist = 1f;


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canSlide) {
            return false;
        }

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
        final int action = e.getAction();
        gestureDetector.onTouchEvent(e);
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                eventDownX = e.getX();
                eventDownY = e.getY();
                touchLineY = e.getY();
                saveTouchStart(e);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch: the scroll parent from the base class stops
                // intercepting, and the span is saved as the zoom reference.
                if (e.getPointerCount() >= 2) {
                    isScale=true;
                    scrollViewChildView.requestDisallowInterceptTouchEvent(true);
                    saveTouchStart(e);
                    mSavedDist = spacing(e);
                    if (mSavedDist > 10f) {
                        mTouchMode = PINCH_ZOOM;
                    }
                    midPoint(e);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            // Lifting the last finger ends pinch mode and scaling.
            case MotionEvent.ACTION_UP:
                mTouchMode = 0;
                mIsDoubleTouchPressed=false;
                isScale = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pinch zoom. Example: span grows 200 → 220 px, scale 1.1 (clamped to 0.1–2), body
                // 8 → 8.8 px; with usable width 490 and prePadding 6 the count is 490 / 14.8 =
                // 33.1 → 33 bars. The chart is rebuilt only when that count changes. This uses the
                // class fields preScale and lastScaleCount.
                if (mTouchMode == PINCH_ZOOM) {
                    scrollViewChildView.requestDisallowInterceptTouchEvent(true);
                    if (e.getPointerCount() >= 2) {
                        float totalDist = spacing(e);
                        // Spans under 3.5dp are ignored. mSavedDist is set on ACTION_POINTER_DOWN
                        // and after every move, so scale is the ratio to the previous span.
                        if (totalDist > mMinScalePointerDistance) {
                            float scale = totalDist / mSavedDist;
                            mSavedDist = totalDist;
                            preScale = scale;
                            preScale = Math.max(0.1f, Math.min(preScale, 2.0f));
                            yinYangLineBodyWidth *= preScale;
                            Logger.i(getClass().getName(), "preScale之后" + preScale);
                            if (yinYangLineBodyWidth > maxYinYangLineWidth) {
                                yinYangLineBodyWidth = maxYinYangLineWidth;
                            } else if (yinYangLineBodyWidth < mixYinYangLineWidth) {
                                yinYangLineBodyWidth = mixYinYangLineWidth;
                            }

                            lastScaleCount = new BigDecimal((getMeasuredWidth() - paddingLeft - paddingRight - leftOffset - rightOffset) / (yinYangLineBodyWidth + prePadding)).setScale(2, RoundingMode.HALF_UP).intValue();
                            if (lastScaleCount != showCount) {
                                showCount = lastScaleCount;
                                isClearData = true;
                                isCalculate = false;
                                invalidate();
                            }
                            Logger.i(getClass().getName(), "showCount" + showCount);
                            Logger.d(getClass().getName(), "scale" + scale);
                        }
                    }
                    return true;
                }
                /* 若正在缩放则交给缩放处理，避免同时出发 */
                if (isScale) {
                    return true;
                }
                // Only a long press turns moves into cross-hair dragging; without one, moves are
                // claimed but change nothing.
                if (mIsLongPressed) {
                    float absMoveX = Math.abs(eventDownX - e.getX());
                    float absMoveY = Math.abs(eventDownY - e.getY());

                    float moveDistance = (float) Math.sqrt((absMoveX) * absMoveX
                            + (absMoveY) * (absMoveY));
                    // Any movement beyond one dipTopx unit from the down position resets
                    // hideTouchLine.
                    if (moveDistance > UiUtil.dipTopx(context, 1)) {/*检测手指是否按下之后移动了*/
                        hideTouchLine = false;
                    }
                    if (absMoveX != 0 && absMoveY > 30 && absMoveY/absMoveX > 1.5
                            && !mIsLongPressed && !isScale) {
                        mIsTouchPressed = false;
                        Logger.d(
                                getClass().getName(), "事件被外部滚动控件获取，取消滑动");
                        lineIndex = -1;
                        consumerEvent = false;
                        scrollViewChildView.requestDisallowInterceptTouchEvent(false);
                        invalidate();
                        if (null != onSlideListener) {
                            KLineData currentKLineData;
                            currentKLineData = currentShowKLineData.get(
                                    currentShowKLineData.size() - 1);
                            onSlideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, currentKLineData, true, touchId);
                        }
                        break;
                    }
                    touchLineY = e.getY();
                    if (touchLineY > yinYangAreaHeight + topOffset + paddingTop) {
                        touchLineY = yinYangAreaHeight + topOffset + paddingTop;
                    }
                    if (touchLineY < topOffset + paddingTop) {
                        touchLineY = topOffset + paddingTop;
                    }

                    // Same bar lookup as in the tap handlers; the listener receives the raw action
                    // of this event.
                    int drawIndex = 0;
                    if (null != currentShowKLineData && currentShowKLineData.size() > 0 && e.getX() < currentShowKLineData.get(0).kLinedateX) {/*若点击的点小于第一个K柱的x轴位置*/
                        drawIndex = 0;
                    } else if (null != currentShowKLineData && currentShowKLineData.size() > 0 && e.getX() > currentShowKLineData.get(currentShowKLineData.size() - 1).kLinedateX) {
                        drawIndex = currentShowKLineData.size() - 1;
                    } else if (null != currentShowKLineData && currentShowKLineData.size() > 0) {
                        float oneWidth;
                        if (currentShowKLineData.size() < showCount) {
                            oneWidth = (getMeasuredWidth() - paddingLeft
                                    - paddingRight - leftOffset - rightOffset)
                                    / (float) showCount;
                        } else {
                            oneWidth = (getMeasuredWidth() - paddingLeft
                                    - paddingRight - leftOffset - rightOffset)
                                    / (float) currentShowKLineData.size();
                        }
                        drawIndex = (int) ((e.getX() - paddingLeft - leftOffset) / oneWidth);/*点击处所在的显示的K柱的位置*/
                    }

                    if (null != currentShowKLineData && currentShowKLineData.size() > 0) {
                        if (drawIndex != lineIndex) {
                            Logger.d(getClass().getName(), "drawIndex!=lineIndex" + lineIndex);
                            lineIndex = drawIndex;
                            invalidate();
                            if (null != onSlideListener) {
                                KLineData currentKLineData;
                                if (lineIndex >= 0 && lineIndex < currentShowKLineData.size()) {
                                    currentKLineData = currentShowKLineData.get(lineIndex);
                                } else {
                                    currentKLineData = currentShowKLineData.get(
                                            currentShowKLineData.size() - 1);
                                }
                                onSlideListener.onSlide(action, lineIndex, currentKLineData, false, touchId);
                            }
                        } else {
                            Logger.d(getClass().getName(), "drawIndex==lineIndex" + lineIndex);
                            // The same bar with vertical movement of at least (0.01 / (maxPrice −
                            // minPrice)) × area height redraws only the horizontal line. Example:
                            // range 2, area 400 px → 2 px; distance is measured from the down
                            // position.
                            if (absMoveY >= (0.01f / (maxPrice - minPrice))
                                    * yinYangAreaHeight) {
                                invalidate();
                            }
                        }
                        Logger.d(getClass().getName(), "drawIndex" + drawIndex);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Vertical line through the chosen bar from below headerHeight to the bottom of the lower
     * area, horizontal line across the full width at touchLineY; nothing is drawn while lineIndex
     * is -1 or outside the window.
     */
    private void drawTouchLine(Canvas canvas) {
        Logger.d(getClass().getName(), "lineIndex" + lineIndex);
        if (lineIndex >= 0 && lineIndex < currentShowKLineData.size()) {
            float lineLeft = leftOffset + paddingLeft;
            float lineRight = (float) getMeasuredWidth() - rightOffset - paddingRight;

            float lineTop = topOffset + paddingTop + headerHeight;
            float lineBottom = (float) getMeasuredHeight() - bottomOffset - paddingBottom;

            canvas.drawLine(currentShowKLineData.get(lineIndex).kLinedateX, lineTop,
                    currentShowKLineData.get(lineIndex).kLinedateX, lineBottom,
                    choosePaint);
            /*水平方向的线*/
            canvas.drawLine(lineLeft, touchLineY, lineRight, touchLineY,
                    choosePaint);
            Logger.d(getClass().getName(), "lineIndex绘制" + lineIndex);
        }
    }

    /**
     * 获取一共有多少数据
     *
     * @return
     */
    public int getTotalCount() {
        // Counts every bar held, not just the window; 0 if the list is missing.
        return allKLineData == null ? 0 : allKLineData.size();
    }

    /**
     * 计算各K柱、成交量与均线的位置
     */
    private void calculatePosition() {
        float kLinedateY;

        /*K线区与下方指标区的总高度，K线区占2/3，指标区占1/3*/
        float topPadding = (float) getMeasuredHeight() - paddingTop - paddingBottom - topOffset - bottomOffset - topXLabelOffset - bottomXLabelOffset
                - xLabelHeight;
        yinYangAreaHeight = 2f / 3 * topPadding;
        tradeAmountAreaHeight = topPadding * (1f / 3);

        bottomRect = new Rect();
        bottomRect.set((int) (leftOffset + paddingLeft), (int) ((float) getMeasuredHeight() - paddingBottom - bottomOffset - tradeAmountAreaHeight),
                (int) ((float) (getMeasuredWidth()) - paddingRight - rightOffset),
                (int) ((float) getMeasuredHeight() - paddingBottom - bottomOffset));
        mWidth = (float) getMeasuredWidth() - leftOffset - paddingLeft - rightOffset - paddingRight;

        for (int i = 0; i < currentShowKLineData.size(); i++) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            /*得到各个点的y值的位置*/
            kLinedateY = yinYangAreaHeight
                    * ((currentKLineData.openingPrice - minPrice)
                    / (maxPrice - minPrice));
            currentKLineData.openingPriceY = paddingTop + topOffset
                    + yinYangAreaHeight - kLinedateY;
            /*得到收盘点的y值的位置*/
            kLinedateY = yinYangAreaHeight
                    * ((currentKLineData.closingPrice - minPrice)
                    / (maxPrice - minPrice));
            currentKLineData.closingPriceY = paddingTop + topOffset
                    + yinYangAreaHeight - kLinedateY;
            /*得到最高点的y值的位置*/
            kLinedateY = yinYangAreaHeight
                    * ((currentKLineData.highestPrice - minPrice)
                    / (maxPrice - minPrice));
            currentKLineData.highestPriceY = paddingTop + topOffset
                    + yinYangAreaHeight - kLinedateY;
            kLinedateY = yinYangAreaHeight
                    * ((currentKLineData.lowestPrice - minPrice)
                    / (maxPrice - minPrice));
            currentKLineData.lowestPriceY = paddingTop + topOffset + yinYangAreaHeight - kLinedateY;

            /*取得交易量的y值*/
            kLinedateY = tradeAmountAreaHeight
                    * ((float) (currentKLineData.tradeAmount) / maxTradeAmount);
            currentKLineData.tradeAmountTopY = getMeasuredHeight()
                    - kLinedateY - paddingBottom - bottomOffset;

            /*成交量5日均线*/
            kLinedateY = tradeAmountAreaHeight
                    * ((currentKLineData.avgLineM5Value / 100f) / maxTradeAmount);
            currentKLineData.avgLineM5 = getMeasuredHeight()
                    - kLinedateY - paddingBottom - bottomOffset;

            /*成交量10日均线*/
            kLinedateY = tradeAmountAreaHeight
                    * ((currentKLineData.avgLineM10Value / 100f) / maxTradeAmount);
            currentKLineData.avgLineM10 = getMeasuredHeight()
                    - kLinedateY - paddingBottom - bottomOffset;

            /*得到各个点的x值的位置*/
            float oneKLineDateWidth = (getMeasuredWidth()
                    - paddingLeft - paddingRight - leftOffset - rightOffset)
                    / (float) (currentShowKLineData.size());
            Logger.d(getClass().getName(), "perWidth" + oneKLineDateWidth);

            // Bars are laid out from the left in steps of body width + prePadding. Example: left
            // 3, body 8, gap 6 → bar 0 at 7, bar 2 at 35.
            currentKLineData.kLinedateX = leftOffset + paddingLeft + yinYangLineBodyWidth / 2 + i * (yinYangLineBodyWidth + prePadding);
            Logger.d("Kline_width", "kLinedateX" + currentKLineData.kLinedateX);
            /*确定当日k线的这种类型*/
            if (currentKLineData.closingPrice > currentKLineData.openingPrice) {
                currentKLineData.type = KLineData.YANG_TYPE;
            } else if (currentKLineData.closingPrice < currentKLineData.openingPrice) {
                currentKLineData.type = KLineData.YIN_TYPE;
            } else {
                // When open equals close the close is compared with the previous bar's close,
                // whose type this loop has already set; ties inherit that type and the first bar
                // defaults to yang.
                if (i == 0) {
                    currentKLineData.type = KLineData.YANG_TYPE;
                } else {
                    int preType = currentShowKLineData.get(i - 1).type;
                    float preClosePrice = currentShowKLineData.get(i - 1).closingPrice;
                    if (currentKLineData.closingPrice > preClosePrice) {
                        currentKLineData.type = KLineData.YANG_TYPE;
                    } else if (currentKLineData.closingPrice < preClosePrice) {
                        currentKLineData.type = KLineData.YIN_TYPE;
                    } else {
                        currentKLineData.type = preType;/*当开盘与收盘价相等且与前一日收盘价相等时，则沿用前一交易日的类型*/
                    }
                }
            }


        }
        // This local shadows the field: it is the longest average period and bounds how many
        // closes are summed, while the loop below uses this.showCount, the window size.
        int showCount = Math.max(Math.max(Math.max(
                avgLineCount1, avgLineCount2), avgLineCount3), avgLineCount4);
        for (int i = 0; i < this.showCount && i <= currentShowKLineData.size() - 1; i++) {
            KLineData currentKLineData = currentShowKLineData.get(i);
            // Averages are computed for bars with any of the four values still unset (-1 from
            // KLineData). Once all of them are positive, the cached prices are kept and only their
            // Y is remapped. Bars already processed therefore keep their old values after
            // setAvgLineCount.
            if (!(currentKLineData.avgLineValue1 > 0) || !(currentKLineData.avgLineValue2 > 0)
                    || !(currentKLineData.avgLineValue3 > 0) || !(currentKLineData.avgLineValue4 > 0)) {
                float sumPrice = 0;
                // Sums closes backward from this bar's place in allKLineData, so sumPrice at step
                // j covers j + 1 closes. Example: closes 10, 11, 12, 13, 14 ending here give 60/5
                // = 12 for a 5-period line. The walk stops at index 0, so a bar with too little
                // history keeps -1 for the longer periods.
                int allDataIndex = allKLineData.indexOf(currentKLineData);
                for (int j = 0; j < showCount; j++) {
                    int temp = allDataIndex - j;
                    if (temp < 0) {
                        break;
                    }
                    KLineData tempData = allKLineData.get(temp);

                    sumPrice = sumPrice + tempData.closingPrice;
                    /*得到均线1的价格并且计算价格所在的Y值的位置*/
                    if (j == avgLineCount1 - 1) {
                        currentKLineData.avgLineValue1 = sumPrice / (float) (avgLineCount1);
                        kLinedateY = yinYangAreaHeight
                                * ((currentKLineData.avgLineValue1 - minPrice)
                                / (maxPrice - minPrice));
                        currentKLineData.avgLineY1 = paddingTop + topOffset
                                + yinYangAreaHeight - kLinedateY;
                    }
                    /*得到均线2的价格并且计算价格所在的Y值的位置*/
                    if (j == avgLineCount2 - 1) {
                        currentKLineData.avgLineValue2 = sumPrice / (float) (avgLineCount2);
                        kLinedateY = yinYangAreaHeight
                                * ((currentKLineData.avgLineValue2 - minPrice)
                                / (maxPrice - minPrice));
                        currentKLineData.avgLineY2 = paddingTop + topOffset
                                + yinYangAreaHeight - kLinedateY;
                    }
                    /*得到均线3的价格并且计算价格所在的Y值的位置*/
                    if (j == avgLineCount3 - 1) {
                        currentKLineData.avgLineValue3 = sumPrice / (float) (avgLineCount3);
                        kLinedateY = yinYangAreaHeight
                                * ((currentKLineData.avgLineValue3 - minPrice)
                                / (maxPrice - minPrice));
                        currentKLineData.avgLineY3 = paddingTop + topOffset
                                + yinYangAreaHeight - kLinedateY;
                    }
                    /*得到均线4的价格并且计算价格所在的Y值的位置*/
                    if (j == avgLineCount4 - 1) {
                        currentKLineData.avgLineValue4 = sumPrice / (float) (avgLineCount4);
                        kLinedateY = yinYangAreaHeight
                                * ((currentKLineData.avgLineValue4 - minPrice)
                                / (maxPrice - minPrice));
                        currentKLineData.avgLineY4 = paddingTop + topOffset
                                + yinYangAreaHeight - kLinedateY;
                    }
                }
            } else {
                kLinedateY = yinYangAreaHeight
                        * ((currentKLineData.avgLineValue1 - minPrice)
                        / (maxPrice - minPrice));
                currentKLineData.avgLineY1 = paddingTop + topOffset
                        + yinYangAreaHeight - kLinedateY;

                kLinedateY = yinYangAreaHeight
                        * ((currentKLineData.avgLineValue2 - minPrice)
                        / (maxPrice - minPrice));
                currentKLineData.avgLineY2 = paddingTop + topOffset
                        + yinYangAreaHeight - kLinedateY;

                kLinedateY = yinYangAreaHeight
                        * ((currentKLineData.avgLineValue3 - minPrice)
                        / (maxPrice - minPrice));
                currentKLineData.avgLineY3 = paddingTop + topOffset
                        + yinYangAreaHeight - kLinedateY;

                kLinedateY = yinYangAreaHeight
                        * ((currentKLineData.avgLineValue4 - minPrice)
                        / (maxPrice - minPrice));
                currentKLineData.avgLineY4 = paddingTop + topOffset
                        + yinYangAreaHeight - kLinedateY;
            }

        }

    }

    /**
     * Only stores the periods; nothing is recomputed or redrawn until the next layout pass.
     */
    public void setAvgLineCount(int avgLineday1, int avgLineday2, int avgLineday3, int avgLineday4) {
        avgLineCount1 = avgLineday1;
        avgLineCount2 = avgLineday2;
        avgLineCount3 = avgLineday3;
        avgLineCount4 = avgLineday4;
    }

    public int geAvgtLineDayCount1() {
        return avgLineCount1;
    }

    public int geAvgtLineDayCount2() {
        return avgLineCount2;
    }

    public int geAvgtLineDayCount3() {
        return avgLineCount3;
    }

    public int geAvgtLineDayCount4() {
        return avgLineCount4;
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    /**
     * Converts one batch of raw bars and puts it in front of allKLineData, so each later batch is
     * taken as older than what is already held. Indicators are computed over this batch alone, and
     * the PSY, KDJ and WR ranges are taken only from the batch that builds the window.
     */
    public void addKlineData(List<StockKline.Item> stockKlineResponseList) {
        // Clearing this lets moveLeft request the next batch once this one arrives.
        isGettingData = false;
        List<KLineData> stockKLineDataListTemp = new ArrayList<>();
        /*转化为KlineData*/
        KlineVOL klineVOL = new KlineVOL(stockKlineResponseList);
        KlineMACD klineMACD = new KlineMACD(stockKlineResponseList);
        klineWR = new KlineWR(stockKlineResponseList);
        klineKDJ = new KlineKDJ(stockKlineResponseList);
        klinePSY = new KlinePSY(stockKlineResponseList);

        /*计算极值*/
        if (currentShowKLineData == null || currentShowKLineData.size() == 0) {
            minPSY = klinePSY.getPSYAndPSYMABottomValue(0,stockKlineResponseList.size());
            maxPSY = klinePSY.getPSYAndPSYMATopValue(0,stockKlineResponseList.size());
            minKdj = klineKDJ.getKDJBottomValue();
            maxKdj = klineKDJ.getKDJTopValue();
            minWR = klineWR.getWRMinValue(0, stockKlineResponseList.size());
            maxWR = klineWR.getWRMaxValue(0, stockKlineResponseList.size());
        }

        for (int i = 0; i < stockKlineResponseList.size(); i++) {
            StockKline.Item kline = stockKlineResponseList.get(i);
            KLineData kLineData = new KLineData();
            kLineData.dea = klineMACD.getDea(i);
            kLineData.diff = klineMACD.getDIFF(i);
            kLineData.macd = klineMACD.getMACD(i);

            kLineData.kData = klineKDJ.getKData(i);
            kLineData.dData = klineKDJ.getDData(i);
            kLineData.jData = klineKDJ.getJData(i);

            kLineData.psy = klinePSY.getPSY(i);
            kLineData.psyMA = klinePSY.getPSYMA(i);

            // Indicators are read by the loop index, so every indicator list must line up with the
            // input list, including bars filtered out below.
            kLineData.wr14 = klineWR.getWR(KlineWR.PARAM_VALUE[0], i);

            kLineData.avgLineM5Value = klineVOL.getVOLList(5).get(i);
            kLineData.avgLineM10Value = klineVOL.getVOLList(10).get(i);

            kLineData.tradeMoney = kline.getMoney();
            kLineData.date = kline.getDate();
            kLineData.kLinedate = DateUtil.formatDate(kline.getDate() + "", "yyyyMMdd", "yyyy/MM/dd");
            kLineData.openingPrice = (float) kline.getOpenPrice();
            kLineData.highestPrice = (float) kline.getHighPrice();
            kLineData.lowestPrice = (float) kline.getLowPrice();
            kLineData.closingPrice = (float) kline.getClosePrice();
            // Integer division: a volume of 12345 becomes 123.
            kLineData.tradeAmount = kline.getVolume() / 100;
            // Bars with any price at or below zero are dropped after their indicators were read;
            // indicator values were still computed over the full batch.
            if (kLineData.openingPrice <= 0 || kLineData.highestPrice <= 0 || kLineData.lowestPrice <= 0 || kLineData.closingPrice <= 0) {/*停牌了,过滤*/
                continue;
            }
            kLineData.data = kline;
            // The previous close comes from the last kept bar of this batch. The first kept bar
            // keeps 0 for preClosePrice and for both change fields. changeRatioPrice is
            // a fraction: 10 to 10.5 gives 0.05.
            if (stockKLineDataListTemp.size() > 0) {/*不是第一个数据*/
                kLineData.preClosePrice = stockKLineDataListTemp.get(stockKLineDataListTemp.size() - 1).closingPrice;
                kLineData.changePrice = kLineData.closingPrice - kLineData.preClosePrice;
                kLineData.changeRatioPrice = kLineData.changePrice / kLineData.preClosePrice;
            }
            stockKLineDataListTemp.add(kLineData);
        }
        // Inserts the converted batch before everything already held, so earlier indices shift by
        // its size; the window keeps its objects and is found again by indexOf.
        allKLineData.addAll(0, stockKLineDataListTemp);
        if (scrollViewChildView == null) getScrollViewChildView();/*获取父容器*/
        // Only the first batch builds a window; later batches just extend history for moveLeft.
        if (currentShowKLineData == null || currentShowKLineData.size() == 0) {
            setShowKLineData();
        }
    }

    /**
     * Appends up to showCount bars, the last showCount of allKLineData or all of it when fewer,
     * without clearing the window first, so callers start from an empty window. Ranges grow from
     * the sentinel seed, then the price range is widened by one grid step each side: 9–11 with
     * four lines becomes 8.5–11.5.
     */
    public void calcKlineData() {
        for (int i = 0; i < showCount && i <= allKLineData.size() - 1; i++) {
            KLineData currentKLineData;
            if (allKLineData.size() < showCount) {
                currentKLineData = allKLineData.get(i);
            } else {
                currentKLineData = allKLineData.get(allKLineData.size() - showCount + i);
            }
            currentShowKLineData.add(currentKLineData);
            if (maxPrice == -1 && minPrice == -1 && maxTradeAmount == -1 && maxMacd == -1 && minMacd == -1) {
                maxPrice = currentKLineData.highestPrice;
                minPrice = currentKLineData.lowestPrice;
                maxTradeAmount = currentKLineData.tradeAmount;
                double max = currentKLineData.macd > currentKLineData.dea ? currentKLineData.macd : currentKLineData.dea;
                double min = currentKLineData.macd < currentKLineData.dea ? currentKLineData.macd : currentKLineData.dea;
                min = min < currentKLineData.diff ? min : currentKLineData.diff;
                max = max > currentKLineData.diff ? max : currentKLineData.diff;
                minMacd = min;
                maxMacd = max;
            } else {
                double min;
                double max;
                min = currentKLineData.macd < currentKLineData.dea ? currentKLineData.macd : currentKLineData.dea;
                max = currentKLineData.macd > currentKLineData.dea ? currentKLineData.macd : currentKLineData.dea;
                min = min < currentKLineData.diff ? min : currentKLineData.diff;
                max = max > currentKLineData.diff ? max : currentKLineData.diff;
                minMacd = minMacd < min ? minMacd : min;
                maxMacd = maxMacd > max ? maxMacd : max;
                maxPrice = maxPrice > currentKLineData.highestPrice ? maxPrice : currentKLineData.highestPrice;
                minPrice = minPrice < currentKLineData.lowestPrice ? minPrice : currentKLineData.lowestPrice;
                maxTradeAmount = maxTradeAmount > currentKLineData.tradeAmount ? maxTradeAmount : currentKLineData.tradeAmount;
            }
        }

        if(isClearData){
            for (int i = 0; i < currentShowKLineData.size(); i++) {
                double wr = currentShowKLineData.get(i).wr14;
                minWR = i == 0 || wr < minWR ? wr : minWR;
                maxWR = i == 0 || wr > maxWR ? wr : maxWR;
            }
        }

        Logger.d(getClass().getName(), "minPrice---" + minPrice);
        Logger.d(getClass().getName(), "maxPrice---" + maxPrice);
        /*确定最大值最小值之间的一个距离*/
        float tempFloat = (maxPrice - minPrice) / (float) horzLineCount;
        maxPrice = maxPrice + tempFloat;/*具体最大价格*/
        minPrice = minPrice - tempFloat;
        /*设置Y轴标签值*/
        float decimal = (float) Math.pow(10, decimalPlace);
        // Y label bounds: the minimum is truncated to decimalPlace digits and the maximum pushed
        // up by one unit then truncated, e.g. 10.234 at two decimals becomes 10.24. With no
        // decimals the span is widened alternately down and up until divisible by 4: 3–8 → 2–8 →
        // 2–9 → 1–9.
        yLabelMinValue = (int) (yLabelMinValue * decimal) / decimal;

        yLabelMaxValue = (int) (yLabelMaxValue * decimal + 1) / decimal;
        if (decimalPlace == 0 && ((yLabelMaxValue - yLabelMinValue) % 4 != 0)) {
            boolean i = true;
            while ((yLabelMaxValue - yLabelMinValue) % 4 != 0) {
                if (i) {
                    yLabelMinValue = yLabelMinValue - 1;
                } else {
                    yLabelMaxValue = yLabelMaxValue + 1;
                }
                i = !i;
            }
        }
        calculateLabel();
        isLoadOperate = true;
    }

    /**
     * Sets the window size from the measured width at the time of the call, e.g. 490 px usable
     * with 8 px bodies and a 6 px gap gives 35, then fills the window and requests a redraw.
     */
    public void setShowKLineData() {
        if (null == currentShowKLineData) {
            currentShowKLineData = new ArrayList<>();
        }
        showCount = (int) ((getMeasuredWidth() - paddingLeft - paddingRight - leftOffset - rightOffset) / (yinYangLineBodyWidth + prePadding));/*显示的个数*/
        calcKlineData();
        invalidate();
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    public void setOnGetNewData(OnGetNewDataListener onGetNewDataListener) {
        this.onGetNewDataListener = onGetNewDataListener;
    }

    public void setOnLoadComplete(OnLoadCompleteListener onLoadComplete) {
        this.onLoadCompleteListener = onLoadComplete;
    }


    /**
     * action is ACTION_MOVE when the cross-hair moves to a new bar and ACTION_UP when it is
     * cleared, with index -1 and the newest bar; isFull is true when it is cleared by a double
     * tap.
     */
    public interface OnSlideListener {/*当手指滑动时需要做的处理*/
        void onSlide(int action, int index, KLineData currentKLineData, boolean isFull, int touchId);
    }

    public interface OnGetNewDataListener {/*当拖到数据的头部时需要获取更多数据*/
        /**
         * Receives the date of the oldest bar held; the reply is expected through addKlineData.
         */
        void onGetNewData(long date);
    }

    public interface OnLoadCompleteListener {/*加载或切换数据之后获取当前数据*/
        void onLoadComplete(KLineData currentKLineData);
    }

    public void setIndex(boolean isIndex) {
        this.isIndex = isIndex;
    }

    /**
     * True only when there are more bars than the window can show.
     */
    public boolean canMove() {
        return allKLineData.size() > showCount;
    }

    /**
     * True when the window ends at the newest bar held, or when no window exists.
     */
    public boolean isMoveToRight() {
        if (null != allKLineData && null != currentShowKLineData && currentShowKLineData.size() > 0) {
            if (allKLineData.size() - 1 == allKLineData.indexOf(currentShowKLineData.get(currentShowKLineData.size() - 1))) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * True when the window starts at index 0 of allKLineData, or when no window exists.
     */
    public boolean isMoveToLeft() {
        if (null != allKLineData && null != currentShowKLineData && currentShowKLineData.size() > 0) {
            if (allKLineData.indexOf(currentShowKLineData.get(0))
                    == 0) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shifts the window toward older bars by up to moveCount, dropping from the newest end: with
     * start 5 and moveCount 3 it adds indices 4, 3, 2. Price, volume and MACD ranges are then
     * rebuilt over the whole window, seeded from its first bar; WR, KDJ and PSY ranges are left as
     * they were.
     */
    public boolean moveLeft() {
        if (null == currentShowKLineData || currentShowKLineData.size() <= 0) {
            return true;
        }
        lineBitmapReference.clear();
        int start = allKLineData.indexOf(currentShowKLineData.get(0));
        if (start <= 0) {
            return true;
        }

        for (int i = 0; i < moveCount; i++) {
            int index = start - 1 - i;
            if (index < 0) {
                break;
            }
            currentShowKLineData.remove(currentShowKLineData.size() - 1);
            currentShowKLineData.add(0, allKLineData.get(index));
        }


        isCalculate = false;
        double max = currentShowKLineData.get(0).macd > currentShowKLineData.get(0).dea ? currentShowKLineData.get(0).macd : currentShowKLineData.get(0).dea;
        double min = currentShowKLineData.get(0).macd < currentShowKLineData.get(0).dea ? currentShowKLineData.get(0).macd : currentShowKLineData.get(0).dea;
        min = min < currentShowKLineData.get(0).diff ? min : currentShowKLineData.get(0).diff;
        max = max > currentShowKLineData.get(0).diff ? max : currentShowKLineData.get(0).diff;
        maxMacd = max;
        minMacd = min;
        maxPrice = currentShowKLineData.get(0).highestPrice;
        minPrice = currentShowKLineData.get(0).lowestPrice;
        maxTradeAmount = currentShowKLineData.get(0).tradeAmount;
        for (int i = 0; i < currentShowKLineData.size(); i++) {
            double max1;
            double min1;
            max1 = currentShowKLineData.get(i).macd > currentShowKLineData.get(i).dea ? currentShowKLineData.get(i).macd : currentShowKLineData.get(i).dea;
            min1 = currentShowKLineData.get(i).macd < currentShowKLineData.get(i).dea ? currentShowKLineData.get(i).macd : currentShowKLineData.get(i).dea;
            min1 = min1 < currentShowKLineData.get(i).diff ? min1 : currentShowKLineData.get(i).diff;
            max1 = max1 > currentShowKLineData.get(i).diff ? max1 : currentShowKLineData.get(i).diff;

            minMacd = minMacd < min1 ? minMacd : min1;
            maxMacd = maxMacd > max1 ? maxMacd : max1;

            maxPrice = maxPrice > currentShowKLineData.get(i).highestPrice ? maxPrice : currentShowKLineData.get(i).highestPrice;
            minPrice = minPrice < currentShowKLineData.get(i).lowestPrice ? minPrice : currentShowKLineData.get(i).lowestPrice;
            maxTradeAmount = maxTradeAmount > currentShowKLineData.get(i).tradeAmount ? maxTradeAmount : currentShowKLineData.get(i).tradeAmount;
        }

        /*确定最大值最小值之间的一个距离*/
        float tempFloat = (maxPrice - minPrice) / (float) horzLineCount;
        maxPrice = maxPrice + tempFloat;/*具体最大价格*/
        minPrice = minPrice - tempFloat;
        /*设置Y轴标签值*/
        float decimal = (float) Math.pow(10, decimalPlace);
        yLabelMinValue = (int) (yLabelMinValue * decimal) / decimal;

        yLabelMaxValue = (int) (yLabelMaxValue * decimal + 1) / decimal;
        if (decimalPlace == 0 && ((yLabelMaxValue - yLabelMinValue) % 4 != 0)) {
            boolean i = true;
            while ((yLabelMaxValue - yLabelMinValue) % 4 != 0) {
                if (i) {
                    yLabelMinValue = yLabelMinValue - 1;
                } else {
                    yLabelMaxValue = yLabelMaxValue + 1;
                }
                i = !i;
            }
        }

        isLoadOperate = true;
        calculateLabel();

        invalidate();
        // When fewer than 100 older bars remain before the window, asks once for data older than
        // the oldest held bar.
        if (start < 100 && null != onGetNewDataListener && !isGettingData) {
            isGettingData = true;
            onGetNewDataListener.onGetNewData(allKLineData.get(0).date);
        }
        // Reports whether the shift just reached index 0; start is the window's first index before
        // the move.
        return start - 1 == 0;
    }

    /**
     * Mirror of moveLeft toward newer bars: drops from the front, appends from the newest side,
     * rebuilds the same ranges, and never requests data.
     */
    public boolean moveRight() {
        if (null == currentShowKLineData || currentShowKLineData.size() <= 0) {
            return true;
        }
        lineBitmapReference.clear();
        int end = allKLineData.indexOf(currentShowKLineData.get(currentShowKLineData.size() - 1));

        if (end == allKLineData.size() - 1) {
            return true;
        }
        for (int i = 0; i < moveCount; i++) {
            int index = end + 1 + i;
            if (index > allKLineData.size() - 1) {
                break;
            }
            currentShowKLineData.remove(0);
            currentShowKLineData.add(currentShowKLineData.size(), allKLineData.get(index));
        }


        isCalculate = false;
        double max = currentShowKLineData.get(0).macd > currentShowKLineData.get(0).dea ? currentShowKLineData.get(0).macd : currentShowKLineData.get(0).dea;
        double min = currentShowKLineData.get(0).macd < currentShowKLineData.get(0).dea ? currentShowKLineData.get(0).macd : currentShowKLineData.get(0).dea;
        min = min < currentShowKLineData.get(0).diff ? min : currentShowKLineData.get(0).diff;
        max = max > currentShowKLineData.get(0).diff ? max : currentShowKLineData.get(0).diff;
        maxMacd = max;
        minMacd = min;
        maxPrice = currentShowKLineData.get(0).highestPrice;
        minPrice = currentShowKLineData.get(0).lowestPrice;
        maxTradeAmount = currentShowKLineData.get(0).tradeAmount;
        maxTradeAmount = currentShowKLineData.get(0).tradeAmount;
        for (int i = 0; i < currentShowKLineData.size(); i++) {
            double max1;
            double min1;
            max1 = currentShowKLineData.get(i).macd > currentShowKLineData.get(i).dea ? currentShowKLineData.get(i).macd : currentShowKLineData.get(i).dea;
            min1 = currentShowKLineData.get(i).macd < currentShowKLineData.get(i).dea ? currentShowKLineData.get(i).macd : currentShowKLineData.get(i).dea;
            min1 = min1 < currentShowKLineData.get(i).diff ? min1 : currentShowKLineData.get(i).diff;
            max1 = max1 > currentShowKLineData.get(i).diff ? max1 : currentShowKLineData.get(i).diff;

            minMacd = minMacd < min1 ? minMacd : min1;
            maxMacd = maxMacd > max1 ? maxMacd : max1;

            maxPrice = maxPrice > currentShowKLineData.get(i).highestPrice ? maxPrice : currentShowKLineData.get(i).highestPrice;
            minPrice = minPrice < currentShowKLineData.get(i).lowestPrice ? minPrice : currentShowKLineData.get(i).lowestPrice;
            maxTradeAmount = maxTradeAmount > currentShowKLineData.get(i).tradeAmount ? maxTradeAmount : currentShowKLineData.get(i).tradeAmount;
        }

        /*确定最大值最小值之间的一个距离*/
        float tempFloat = (maxPrice - minPrice) / (float) horzLineCount;
        maxPrice = maxPrice + tempFloat;/*具体最大价格*/
        minPrice = minPrice - tempFloat;
        /*设置Y轴标签值*/
        float decimal = (float) Math.pow(10, decimalPlace);
        yLabelMinValue = (int) (yLabelMinValue * decimal) / decimal;

        yLabelMaxValue = (int) (yLabelMaxValue * decimal + 1) / decimal;
        if (decimalPlace == 0 && ((yLabelMaxValue - yLabelMinValue) % 4 != 0)) {
            boolean i = true;
            while ((yLabelMaxValue - yLabelMinValue) % 4 != 0) {
                if (i) {
                    yLabelMinValue = yLabelMinValue - 1;
                } else {
                    yLabelMaxValue = yLabelMaxValue + 1;
                }
                i = !i;
            }
        }

        calculateLabel();
        isLoadOperate = true;
        invalidate();
        // Reports whether the shift just reached the newest bar, compared against the last index
        // before the move.
        return (end + 1) == (allKLineData.size() - 1);
    }

    public void setMoveCount(int moveCount) {
        this.moveCount = moveCount;
    }

    /**
     * Stores the visibility flags and clears the cached line bitmap; the caller has to trigger the
     * redraw.
     */
    public void setAvglineShow(boolean showAvgLine1, boolean showAvgLine2, boolean showAvgLine3, boolean showAvgLine4) {
        this.showAvgLine1 = showAvgLine1;
        this.showAvgLine2 = showAvgLine2;
        this.showAvgLine3 = showAvgLine3;
        this.showAvgLine4 = showAvgLine4;
        lineBitmapReference.clear();
    }

    /**
     * Tap area of the lower indicator region, set on each layout pass; null until the first one,
     * which onSingleTapUp checks.
     */
    private Rect bottomRect;
    private float tradeAmountAreaHeight;
    private float yinYangAreaHeight;

    /**
     * Used by the pinch code in onTouchEvent; the scale listener keeps its own fields with these
     * names.
     */
    private int lastScaleCount;
    private float preScale=1;

}
