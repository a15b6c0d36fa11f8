/*
 * Draws an intraday price chart with a 09:30–15:00 time axis: a filled area under the price line,
 * a grid, price and percentage labels, a volume bar panel below it, and a touch crosshair.
 * setTrendData turns UIPlateTimeLine rows into TrendData and tracks the price and volume extremes.
 * setPreClosePrice, or setTrendData when a previous close is already stored, makes the price range
 * symmetric around that close. onDraw computes pixel positions through calculatePosition only
 * while isCalculate is false. It then paints the fill, grid, line, volume bars, labels,
 * volume/turnover text and crosshair in that order. onTouchEvent and a long-press GestureDetector
 * move lineIndex, which picks the highlighted row, report it to OnSlideListener, and keep
 * enclosing scroll containers from taking the touch while the crosshair is active.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evvovik.android.stock.hsapi.model.UIPlateTimeLine;
import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.ptr.PullToRefreshView;
import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on state inherited from BaseLineChart, such as lineIndex, isCalculate, the offsets,
 * horzLineCount, vertLineCount and the label paints. lineIndex is -1 when no row is selected;
 * otherwise it indexes trendData.
 */
public class TrendPlateChartView extends BaseLineChart {

    /**
     * Minute slots 0 to 240. 09:30 to 11:30 fills slots 0 to 120 and 13:00 to 15:00 fills 120 to
     * 240, so 11:30 and 13:00 share slot 120.
     */
    private static final int DATA_COUNT = 241;

    /**
     * Rebuilt by setTrendData. calculatePosition later fills in each row's pixel fields, and
     * lineIndex indexes into this list.
     */
    protected List<TrendData> trendData; // 实时数据集合

    private Paint tradeAmountBalancePaint; // 画成交量、额文字
    private Paint tradeAmountPaint; // 画成交量
    private Paint trendLinePaint; // 画趋势图

    /**
     * Holds segment endpoints as x0, y0, x1, y1 quadruples for Canvas.drawLines.
     * readydrawTrendLine reallocates it on every draw.
     */
    private float[] mLineBuffer = new float[4]; // 直线的线条数组
    private float topXLabelOffset; // 底部X轴上label与X轴顶部的距离
    private float bottomXLabelOffset; // 底部X轴label与View底部距离

    private float maxPrice;              // 价格最大值
    private float minPrice;              // 价格最小值
    /**
     * Used for both the top and bottom percentage labels, because calculatePriceChange makes the
     * range symmetric around the previous close.
     */
    private float maxPriceRatio; // 也可理解为涨跌幅最大值
    /**
     * -1 means no previous close has been set. Several methods test for exactly this value.
     */
    private float preClosePrice = -1; // 昨收价

    private float maxTradeAmount;              // 成交量最大值

    /**
     * Both heights are zero until calculatePosition has run once with a measured size.
     */
    private float tradeAmountAreaHeight; // 成交量区域高度
    private float trendLineAreaHeight;   // 趋势线区域高度

    /**
     * True while no crosshair is shown. It turns false after a drag of more than 1dp or on a long
     * press, and is set back to true at the end of each gesture.
     */
    private boolean hideTouchLine = true; // 隐藏X,Y轴十字线
    // 在显示十字线的情况下，需要防止其他手势冲突的问题，如横向滚动和ScrollView滚动的冲突问题
    private boolean keepSlide = false;

    /**
     * Counts floats written into mLineBuffer (four per segment), not lines.
     */
    private int trendCount; // 线条份数

    private int trendLineColor; // 趋势线颜色
    private int itemLineColor;     // 或者趋势图颜色区域
    private Drawable itemLineDrawable; // 或区域的图片
    private float tradeAmountBalanceSize; // 文字大小




    public TrendPlateChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // context must be assigned before initAttrs and initData, because both resolve dimensions
        // and colours through it.
        this.context = context;
        initAttrs(attrs);
        initData();
    }

    public TrendPlateChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initAttrs must run before initData, which reads trendLineColor and
        // tradeAmountBalanceSize into the paints.
        initAttrs(attrs);
        initData();
    }

    public TrendPlateChartView(Context context) {
        super(context);
        this.context = context;
        initAttrs(null);
        initData();
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TrendChartView);
        tradeAmountBalanceSize = ta.getDimension(R.styleable.TrendChartView_tradeAmountBalanceSize, UiUtil.dipTopx(context, 12));
        topXLabelOffset = ta.getDimension(R.styleable.TrendChartView_trendTopXLabelOffset, UiUtil.dipTopx(context, 3));
        bottomXLabelOffset = ta.getDimension(R.styleable.TrendChartView_trendBottomXLabelOffset, UiUtil.dipTopx(context, 3));
        trendLineColor = ta.getColor(R.styleable.TrendChartView_trendLineColor, context.getResources().getColor(R.color.red_a));
        itemLineColor = ta.getColor(R.styleable.TrendChartView_itemLineColor, context.getResources().getColor(R.color.blue_d));
        // May be null. In that case readydrawTrendLine fills the area under the line with
        // itemLineColor instead.
        itemLineDrawable = ta.getDrawable(R.styleable.TrendChartView_itemLineDrawable);
        // A TypedArray must be released once read; all values are copied into fields above.
        ta.recycle();

    }

    @Override
    public void initData() {
        super.initData();
        // 变量初始化
        trendData = new ArrayList<TrendData>();

        // 趋势图初始化
        trendLinePaint = new Paint();
        // The price line is a 1dp anti-aliased stroke in trendLineColor, drawn with drawLines from
        // mLineBuffer.
        trendLinePaint.setAntiAlias(true);
        trendLinePaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        trendLinePaint.setStyle(Paint.Style.STROKE);
        trendLinePaint.setColor(trendLineColor);

        // 成交量、额初始化
        tradeAmountPaint = new Paint();
        tradeAmountPaint.setAntiAlias(true);
        tradeAmountPaint.setStyle(Paint.Style.FILL);

        tradeAmountBalancePaint = new Paint();
        tradeAmountBalancePaint.setAntiAlias(true);
        tradeAmountBalancePaint.setStyle(Paint.Style.FILL);
        // The text size comes from initAttrs, which is why attributes are read before this method.
        tradeAmountBalancePaint.setTextSize(tradeAmountBalanceSize);

        // 重置上下左右padding值
        topOffset = UiUtil.dipTopx(context, 1);
        // Assigned after super.initData(), so these 1dp margins are the ones in effect for all
        // layout maths.
        bottomOffset = UiUtil.dipTopx(context, 1);
        leftOffset = UiUtil.dipTopx(context, 1);
        rightOffset = UiUtil.dipTopx(context, 1);
        isChangeXOrder = true;
        // Without this flag, onTouchEvent returns false and ignores touches.
        canSlide = true;
    }

    public void resetLineIndex() {
        // Clears the selection. The next draw shows no crosshair, and the volume/turnover text
        // falls back to the last row.
        lineIndex = -1;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When there is no data or no previous close, labels are recomputed on every frame.
        // Otherwise calculatePriceChange has already called calculateLabel.
        if (trendData == null || trendData.size() <= 0 || preClosePrice == -1) {
            calculateLabel();
        }
        // Positions are computed here, once the view is measured. reset and setPreClosePrice clear
        // isCalculate to force a recomputation with the new range.
        if (!isCalculate) {
            isCalculate = true;
            calculatePosition();
        }

        // The fill is painted first, so the grid and the price line land on top of it. The amount
        // text and crosshair come last so nothing covers them.
        readydrawTrendLine(canvas);
        drawGridLine(canvas);
        // Draws the price line only if readydrawTrendLine wrote at least one segment.
        if (trendCount > 0) {
            canvas.drawLines(mLineBuffer, trendLinePaint);
        }
        drawTradeAmount(canvas);
        drawLabels(canvas);
        drawAmountBalance(canvas);
        drawTouchLine(canvas);

    }

    /**
     * 画成交量、成交额
     */
    private void drawAmountBalance(Canvas canvas) {
        // Shows volume and turnover for the selected row, or for the last row when lineIndex is
        // negative. With no data, both show "0".
        long curTradeAmount = 0;
        float curTradeBalace = 0;

        String amountShow = "0";
        String balanceShow = "0";
        if (trendData != null && trendData.size() > 0) {
            if (lineIndex < 0) {
                curTradeAmount = trendData.get(trendData.size() - 1).tradeAmount;
                curTradeBalace = trendData.get(trendData.size() - 1).tradeBalace;

                amountShow = MarketUtil.disposeBigData("" + curTradeAmount);
                balanceShow = MarketUtil.disposeBigData(String.format("%.2f", curTradeBalace));
            } else {
                // Clamps a stale selection to the last row, e.g. lineIndex 150 with 120 rows
                // becomes 119. This writes back to the field, so drawTouchLine uses the clamped
                // index too.
                if (lineIndex > trendData.size() - 1) {
                    lineIndex = trendData.size() - 1;
                }
                curTradeAmount = trendData.get(lineIndex).tradeAmount;
                curTradeBalace = trendData.get(lineIndex).tradeBalace;
                amountShow = MarketUtil.disposeBigData("" + curTradeAmount);
                balanceShow = MarketUtil.disposeBigData(String.format("%.2f", curTradeBalace));
            }
        }
        float paddingLeft2 = UiUtil.dipTopx(context, 2);
        float paddingTop2 = UiUtil.dipTopx(context, 2);
        float startX = this.leftOffset + paddingLeft;
        // Top edge of the volume panel. The text hangs just inside its top-left corner.
        float startY = getMeasuredHeight() - bottomOffset - paddingBottom - tradeAmountAreaHeight;

        Paint.FontMetrics fm = tradeAmountBalancePaint.getFontMetrics();
        // ascent is negative, so this converts a top y into a baseline, e.g. ascent -11 and
        // leading 0 put the baseline 11px lower.
        float baselineOffset = fm.leading - fm.ascent;

        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));
        float amountWidthInBlack = tradeAmountBalancePaint.measureText("量:");
        float balanceWidthInBlack = tradeAmountBalancePaint.measureText("额:");
        float amountWidth = tradeAmountBalancePaint.measureText(amountShow);

        canvas.drawText("量:", startX + paddingLeft2, startY + baselineOffset + paddingTop2, tradeAmountBalancePaint);
        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.red_a));
        canvas.drawText(amountShow, startX + paddingLeft2 + amountWidthInBlack, startY + baselineOffset + paddingTop2, tradeAmountBalancePaint);
        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));
        // The turnover label starts after the volume value plus a 12dp gap. All widths are
        // measured with the same paint, so the colour switches do not affect them.
        float showBalanaceX = startX + paddingLeft2 + amountWidthInBlack + amountWidth + UiUtil.dipTopx(context, 12);
        canvas.drawText("额:", showBalanaceX, startY + baselineOffset + paddingTop2, tradeAmountBalancePaint);
        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.red_a));
        canvas.drawText(balanceShow, showBalanaceX + balanceWidthInBlack, startY + baselineOffset + paddingTop2, tradeAmountBalancePaint);

    }

    /**
     * 准备绘制趋势图
     */
    private void readydrawTrendLine(Canvas canvas) {
        // Returns before touching mLineBuffer or trendCount, so both keep their values from the
        // previous draw.
        if (trendData == null || trendData.size() <= 0 || trendData.get(0) == null) {
            return;
        }

        Path pathBgLine = new Path();
        // 第一步：画背景--填充颜色
        // 一.计算各个大致位置
        float startX = this.leftOffset + paddingLeft;
        float endX = getMeasuredWidth() - rightOffset - paddingRight;
        float bgTop = this.topOffset + paddingTop;
        // Bottom of the price panel: the view height minus margins, the x-label band and the
        // volume panel. drawGridLine computes the same y for its bottom axis.
        float bgBottom = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset
                - tradeAmountAreaHeight;

        // 二.构造路径
        int listCount = trendData.size();
        // (n - 1) segments of four floats, but at least one segment. For example, 3 rows give 8
        // floats and 1 row gives 4.
        mLineBuffer = new float[Math.max((listCount - 1) * 2, 2) * 2];
        TrendData td = null;
        trendCount = 0; // 置为0

        // The path starts on the panel bottom under the first point, climbs to it, follows every
        // point, then drops under the last point and closes. This outlines the area below the
        // line.
        pathBgLine.moveTo(trendData.get(0).x, bgBottom);
        pathBgLine.lineTo(trendData.get(0).x, trendData.get(0).priceY);
        // With a single row the loop runs once with i = 0, producing a zero-length segment from
        // that point to itself.
        for (int i = (listCount > 1 ? 1 : 0); i < listCount; i++) {
            pathBgLine.lineTo(trendData.get(i).x, trendData.get(i).priceY);

            td = trendData.get(i == 0 ? 0 : i - 1);
            TrendData td2 = trendData.get(i);
            if (td != null && td2 != null) {
                mLineBuffer[trendCount++] = td.x;
                mLineBuffer[trendCount++] = td.priceY;
                mLineBuffer[trendCount++] = td2.x;
                mLineBuffer[trendCount++] = td2.priceY;
            }
        }

        // 三.画背景
        if (trendCount > 0 && td != null) {
            pathBgLine.lineTo(trendData.get(listCount - 1).x, bgBottom);
            pathBgLine.close();
            if (itemLineDrawable != null) {
                // Clipping to the closed path limits the fill to the area under the line.
                // restoreToCount removes the clip before the grid is drawn.
                int save = canvas.save();
                canvas.clipPath(pathBgLine);

                // The drawable's bounds span the whole price panel, so a gradient is laid out over
                // the panel and only revealed below the line.
                itemLineDrawable.setBounds((int) startX, (int) bgTop, (int) endX, (int) bgBottom);
                itemLineDrawable.draw(canvas);

                canvas.restoreToCount(save);
            } else {
                int save = canvas.save();
                canvas.clipPath(pathBgLine);
                canvas.drawColor(itemLineColor);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * 画成交量
     */
    private void drawTradeAmount(Canvas canvas) {
        // Uses tradeAmountHeight and x, which only calculatePosition sets, so this relies on
        // onDraw having run it first.
        if (trendData == null || trendData.size() <= 0) {
            return;
        }
        float startX = this.leftOffset + paddingLeft;
        float endX = getMeasuredWidth() - rightOffset - paddingRight;
        // 此处减去paddingBottom+bottomOffset为得到底部的两个Y轴数据点的垂直位置，以便顶部成交量从底部开始
        float endY = getMeasuredHeight() - bottomOffset - paddingBottom;

        // Each bar is one of the 241 minute slots wide, centred on the point's x.
        float minuteWidth = (endX - startX) / DATA_COUNT;

        for (int i = 0; i < trendData.size(); i++) {
            TrendData tdata = trendData.get(i);
            float lineX = tdata.x;
            // Bar colour compares the row with the previous row's price: red if higher, green if
            // lower, gray if equal. The first row compares with preClosePrice.
            float preDataPrice = i == 0 ? preClosePrice : trendData.get(i - 1).price;

            if (tdata.price > preDataPrice) {
                tradeAmountPaint.setColor(getResources().getColor(R.color.red_a));
            } else if (tdata.price < preDataPrice) {
                tradeAmountPaint.setColor(getResources().getColor(R.color.green_a));
            } else {
                tradeAmountPaint.setColor(getResources().getColor(R.color.gray_a));
            }
            canvas.drawRect(lineX - 0.5f * minuteWidth, endY - tdata.tradeAmountHeight, lineX + 0.5f * minuteWidth, endY,
                    tradeAmountPaint);
        }
    }

    /**
     * 画X,Y方向上的labels
     */
    private void drawLabels(Canvas canvas) {
        // X轴有左、中、右三个时间label
        float leftBase = this.leftOffset + paddingLeft;
        float rightBase = getMeasuredWidth() - rightOffset - paddingRight;
        float topBase = this.topOffset + paddingTop;
        // Bottom of the price panel, taken from the height set in calculatePosition.
        float bottomBase = topBase + trendLineAreaHeight;

        float paddingLeftX = UiUtil.dipTopx(context, 2);
        float paddingRightX = UiUtil.dipTopx(context, 2);

        float paddingLeftY = UiUtil.dipTopx(context, 2);
        float paddingTopY = UiUtil.dipTopx(context, 2);

        Paint.FontMetrics fm = this.xLabelPaint.getFontMetrics();
        float baselineOffset = fm.leading - fm.ascent;

        // 09:30 is left-aligned and 15:00 right-aligned. 11:30 is centred, since it shares slot
        // 120, the middle of the 241 slots.
        float pointer9Text1Width = xLabelPaint.measureText("15:00");
        canvas.drawText("09:30", leftBase + paddingLeftX, bottomBase + topXLabelOffset + baselineOffset, xLabelPaint);
        canvas.drawText("15:00", rightBase - pointer9Text1Width - paddingRightX, bottomBase + topXLabelOffset + baselineOffset, xLabelPaint);

        float pointner0Text0Width = xLabelPaint.measureText("11:30");
        canvas.drawText("11:30", leftBase + (rightBase - leftBase) / 2f - pointner0Text0Width / 2f, bottomBase + topXLabelOffset
                + baselineOffset, xLabelPaint);

        // One grid row of the price panel. The minimum, previous-close and maximum labels sit 0, 2
        // and 4 rows up, which with horzLineCount 4 are the bottom, middle and top lines.
        float trendHorzMeasu = (bottomBase - topBase) / horzLineCount;
        // decimalPlace from the base class sets the digits, e.g. 2 builds the pattern "%.2f".
        String minPriceText = String.format("%." + decimalPlace + "f", minPrice);
        // The lower percentage uses maxPriceRatio, because the range is symmetric around the
        // previous close.
        String minPriceRatioText = String.format("%.2f%%", maxPriceRatio * 100);

        float minPriceRatioWidth = yLabelPaint.measureText(minPriceRatioText);
        // 最小
        yLabelPaint.setColor(getResources().getColor(R.color.green_a));
        // The bottom labels sit 2dp above the panel bottom with no baselineOffset. The labels
        // higher up hang below their grid line through baselineOffset.
        canvas.drawText(minPriceText, leftBase + paddingLeftY, bottomBase - paddingTopY, yLabelPaint);
        canvas.drawText(minPriceRatioText, rightBase - paddingRightX - minPriceRatioWidth, bottomBase - paddingTopY, yLabelPaint);

        // 0
        yLabelPaint.setColor(getResources().getColor(R.color.blk_a));
        float zeroPrice = preClosePrice;
        String zeroPriceText = "";
        // With no previous close, the middle label shows 0 formatted to decimalPlace digits.
        if (preClosePrice == -1) {
            zeroPrice = 0;
        }
        zeroPriceText = String.format("%." + decimalPlace + "f", zeroPrice);

        canvas.drawText(zeroPriceText, leftBase + paddingLeftY, bottomBase - 2 * trendHorzMeasu + baselineOffset + paddingTopY, yLabelPaint);

        // 最大
        yLabelPaint.setColor(getResources().getColor(R.color.red_a));
        String maxPriceText = String.format("%." + decimalPlace + "f", maxPrice);
        String maxPriceRatioText = String.format("%.2f%%", maxPriceRatio * 100);

        float maxPriceRatioWidth = yLabelPaint.measureText(maxPriceRatioText);
        canvas.drawText(maxPriceText, leftBase + paddingLeftY, bottomBase - 4 * trendHorzMeasu + baselineOffset + paddingTopY, yLabelPaint);
        canvas.drawText(maxPriceRatioText, rightBase - paddingRightX - maxPriceRatioWidth, bottomBase - 4 * trendHorzMeasu + baselineOffset
                + paddingTopY, yLabelPaint);

        //成交量Labels
        yLabelPaint.setColor(getResources().getColor(R.color.blk_a));
        // Volume labels are measured from the volume panel bottom, stepped by one and two
        // price-grid rows (trendHorzMeasu).
        float tradeEndy = getMeasuredHeight() - paddingBottom - bottomOffset;

        String halfTradeAmountText = MarketUtil.disposeBigData(NumberUtil.getWholeFloat(NumberUtil.getNumA(maxTradeAmount / 2, 0)));
        float halfTradeAmountWidth = yLabelPaint.measureText(halfTradeAmountText);

        String maxTradeAmountText = MarketUtil.disposeBigData(NumberUtil.getWholeFloat(maxTradeAmount));
        float maxTradeAmountWidth = yLabelPaint.measureText(maxTradeAmountText);

        canvas.drawText(halfTradeAmountText, rightBase - halfTradeAmountWidth - paddingRightX, tradeEndy - trendHorzMeasu + baselineOffset
                + paddingTopY, yLabelPaint);
        canvas.drawText(maxTradeAmountText, rightBase - maxTradeAmountWidth - paddingRightX, tradeEndy - 2 * trendHorzMeasu + baselineOffset
                + paddingTopY, yLabelPaint);
    }

    /**
     * 画网格
     */
    private void drawGridLine(Canvas canvas) {
        // axisPaint is left dashed by the end of the previous call, so the dash effect is cleared
        // before the solid borders.
        axisPaint.setPathEffect(null);

        float startX = this.leftOffset + paddingLeft;
        float endX = getMeasuredWidth() - rightOffset - paddingRight;
        float topY = this.topOffset + paddingTop;
        // Bottom of the price panel, matching bgBottom in readydrawTrendLine.
        float bottomXLabelY = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset
                - tradeAmountAreaHeight;

        // 上方图标部分
        canvas.drawLine(startX, topY, startX, bottomXLabelY, axisPaint); // 左侧
        canvas.drawLine(startX, bottomXLabelY, endX, bottomXLabelY, axisPaint); // 底部

        float trendHorzMeasu = (bottomXLabelY - topY) / horzLineCount; // 垂直方向距离
        // Draws horzLineCount solid lines spaced one row apart. The last one, at i ==
        // horzLineCount, coincides with the top edge.
        for (int i = 1; i <= horzLineCount; i++) {
            float baseY = bottomXLabelY - i * trendHorzMeasu;
            canvas.drawLine(startX, baseY, endX, baseY, axisPaint);
        }

        canvas.drawLine(endX, topY, endX, bottomXLabelY, axisPaint); // 右侧

        // 10px dashes separated by 10px gaps.
        float[] intervals = {10f, 10}; // 此数组至少为2个数值
        DashPathEffect pe = new DashPathEffect(intervals, 0);
        axisPaint.setPathEffect(pe);
        float trendVerMeasu = (endX - startX) / vertLineCount;
        // Only interior vertical divisions are dashed. The outer borders are drawn solid above.
        for (int i = 1; i < vertLineCount; i++) {
            Path pathBgLine = new Path();
            float totoX = startX + i * trendVerMeasu;
            pathBgLine.moveTo(totoX, topY);
            pathBgLine.lineTo(totoX, bottomXLabelY);
            canvas.drawPath(pathBgLine, axisPaint);
        }

        // 下方成交量部分
        axisPaint.setPathEffect(null);
        float tradeTopY = getMeasuredHeight() - tradeAmountAreaHeight - paddingBottom - bottomOffset;
        float tradeBottomY = getMeasuredHeight() - paddingBottom - bottomOffset;

        canvas.drawLine(startX, tradeTopY, startX, tradeBottomY, axisPaint);
        canvas.drawLine(startX, tradeBottomY, endX, tradeBottomY, axisPaint);

        // The volume panel is split into two rows, matching the half and full volume labels.
        float trendHorzTradeMeasu = (tradeBottomY - tradeTopY) / 2;
        for (int i = 1; i <= 2; i++) {
            float baseY = tradeBottomY - i * trendHorzTradeMeasu;
            canvas.drawLine(startX, baseY, endX, baseY, axisPaint);
        }

        canvas.drawLine(endX, tradeTopY, endX, tradeBottomY, axisPaint); // 右侧

        // The dashed effect stays set on axisPaint after this method, which is why the next call
        // resets it first.
        axisPaint.setPathEffect(pe);
        for (int i = 1; i < vertLineCount; i++) {
            Path pathBgLine = new Path();
            float totoX = startX + i * trendVerMeasu;
            pathBgLine.moveTo(totoX, tradeTopY);
            pathBgLine.lineTo(totoX, tradeBottomY);
            canvas.drawPath(pathBgLine, axisPaint);
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears rows, ranges and cached bitmaps and forces positions to be recomputed.
        // preClosePrice and lineIndex are kept.
        minPrice = 0;
        maxPrice = 0;
        maxTradeAmount = 0;
        isCalculate = false;
        trendData.clear();
        bgBitmapReference.clear();
        lineBitmapReference.clear();
        animatorPercent = 0.0f;
    }

    public void resetPreClosePrice() {
        // Back to the -1 sentinel. onDraw then recomputes labels every frame, and the middle label
        // shows 0.
        preClosePrice = -1;
    }

    public void setSubViewAtViewPager(ViewGroup subViewAtViewPager) {
        this.subViewAtViewPager = subViewAtViewPager;
    }

    /**
     * 计算各数据点的绝对位置
     */
    private void calculatePosition() {
        float startX = this.leftOffset + paddingLeft;
        float endX = getMeasuredWidth() - rightOffset - paddingRight;
        // Drawable height without margins and the x-label band. Two thirds go to the price panel
        // and one third to the volume panel.
        float allHeight = getMeasuredHeight() - paddingTop - paddingBottom - topOffset - bottomOffset - topXLabelOffset - bottomXLabelOffset
                - xLabelHeight;
        trendLineAreaHeight = allHeight * (2f / 3f); // 趋势线区域高度
        tradeAmountAreaHeight = allHeight * (1f / 3f); // 底部成交量区域高度

        for (int i = 0; i < trendData.size(); i++) {
            TrendData tData = trendData.get(i);
            // Linear mapping: minPrice lands on the price panel bottom and maxPrice on its top.
            // For example, a range of 9.8–10.2 with a 300px panel puts 10.0 at 150px, so y = top +
            // 150.
            float volHeight = (tData.price - minPrice) / (maxPrice - minPrice) * trendLineAreaHeight;
            float currentY = paddingTop + topOffset + (trendLineAreaHeight - volHeight);
            tData.priceY = currentY;
            // Bar height relative to the largest volume, so the largest bar fills the whole volume
            // panel.
            tData.tradeAmountHeight = tData.tradeAmount / (maxTradeAmount * 1.0f) * tradeAmountAreaHeight;

            float minuteWidth = (endX - startX) / DATA_COUNT;
            // Minute of the day from the HH:mm time, e.g. 10:00 gives 600.
            int min = (int) NumberUtil.parseLong(DateUtil.optimizeFormatDate(tData.time, "HH:mm", "HH")) * 60
                    + (int) NumberUtil.parseLong(DateUtil.optimizeFormatDate(tData.time, "HH:mm", "mm"));
            // 上午从9:30起算，下午从13:00起接在上午的120分钟之后
            if (min <= 690) {
                // Morning minutes count from 09:30 (570): 10:00 gives 30 and 11:30 gives 120.
                // Afternoon minutes count from 13:00 minus 120: 13:00 gives 120, 14:59 gives 239
                // and 15:00 gives 240.
                min -= 570;
            } else {
                min -= 780 - 120;
            }
            // Half a slot is added so each point sits in the centre of its slot.
            tData.x = startX + min * minuteWidth + (minuteWidth * 0.5f);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass to other views.
        if (!canSlide) {
            return false;
        }

        // Every event goes to the detector first, so it sees the down, move and up it needs for
        // long-press detection.
        gestureDetector.onTouchEvent(event);

        // Any exception while handling is logged and swallowed, and the event is still reported as
        // consumed.
        try {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: // 手指按下时
                    eventDownX = event.getX(); // 按下时相对于子视图X位置--即相对于左边那个Y轴的距离

                    eventDownY = event.getY();

                    // Left over from an earlier long press or tap, keepSlide keeps the ViewPager
                    // from taking a horizontal drag.
                    if (keepSlide && subViewAtViewPager != null) {
                        subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
                    }

                    // 父视图不拦截事件，前提必须是嵌套了ScrollView/ListView/GridView等的情况下
                    if (hasScrollView) {
                        scrollViewChildView.requestDisallowInterceptTouchEvent(true);
                        // The grandparent pull-to-refresh view is disabled while the chart is
                        // touched, and re-enabled on release or on a vertical drag.
                        if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
                            ((PullToRefreshView) scrollViewChildView.getParent().getParent()).setEnabled(false);
                        }
                    }

                    // 按下后继续按移动的逻辑处理
                case MotionEvent.ACTION_MOVE: // 手指移动时
                    // 相对于子视图X位置
                    float moveX = event.getX();
                    float moveY = event.getY();

                    // When reached from ACTION_DOWN through the fall-through, both distances are
                    // 0. Nothing gets selected, and the equality check further down breaks out.
                    float moveChildX = Math.abs(eventDownX - moveX);
                    float moveChildY = Math.abs(eventDownY - moveY);
                    float moveChildZ = (float) Math.sqrt(moveChildX * moveChildX + moveChildY * moveChildY);
                    // A drag beyond 1dp shows the crosshair for the rest of the gesture.
                    if (moveChildZ > UiUtil.dipTopx(context, 1)) {
                        hideTouchLine = false;
                    }

                    if (!consumerEvent && hasScrollView) {
                        // consumerLength comes from the base class. Once the drag exceeds it,
                        // consumerEvent skips the vertical-drag check for the rest of the gesture.
                        if (moveChildZ > consumerLength) {
                            consumerEvent = true;
                        }

                        // Y轴的移动距离远大于X轴的距离，则认为为纵向移动
                        if (moveChildX != 0 && moveChildY > 30 && moveChildY / moveChildX > 1.5) {
                            // 纵向滑动，父视图获取事件，继续滑动父视图
                            lineIndex = -1;
                            // A vertical drag means dy > 30px and dy/dx > 1.5, e.g. dx 20 and dy
                            // 40 give 2. The selection is dropped and the scroll container may
                            // intercept again.
                            consumerEvent = false;

                            scrollViewChildView.requestDisallowInterceptTouchEvent(false);
                            if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
                                ((PullToRefreshView) scrollViewChildView.getParent().getParent()).setEnabled(true);
                            }

                            invalidate();
                            if (slideListener != null) {
                                TrendData trendData = this.trendData.get(this.trendData.size() - 1);
                                hideTouchLine = true;
                                // The listener is told the selection ended, and is passed the last
                                // row with isNeedHide true.
                                slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, trendData, true);
                            }
                            break;
                        }
                    }

                    if (trendData != null && trendData.size() > 0) {
                        int index;
                        // Touches before the first or after the last point clamp to them.
                        // Otherwise the slot number is taken from x, e.g. a 1px slot width and x
                        // 100.7 give 100. The slot is used as a list index, so it matches the
                        // touched row when rows run one per minute from 09:30.
                        if (moveX <= trendData.get(0).x) {
                            index = 0;
                        } else if (moveX >= trendData.get(trendData.size() - 1).x) {
                            index = trendData.size() - 1;
                        } else {
                            // 每根线有多宽
                            float lineSpace = (getMeasuredWidth() - paddingLeft - leftOffset - paddingRight - rightOffset) / DATA_COUNT;
                            index = (int) ((moveX - paddingLeft - leftOffset) / lineSpace);
                        }

                        // Redraws and notifies only when the selected row changes and the
                        // crosshair is visible.
                        if (index != lineIndex && !hideTouchLine) {
                            lineIndex = index;
                            invalidate();
                            if (slideListener != null) {
                                TrendData trendData = null;
                                if (lineIndex >= 0 && lineIndex < this.trendData.size()) {
                                    trendData = this.trendData.get(lineIndex);
                                } else {
                                    // Falls back to the last row if the index is outside the list.
                                    trendData = this.trendData.get(this.trendData.size() - 1);
                                }
                                slideListener.onSlide(action, lineIndex, trendData, false);
                            }
                        }
                    }

                    // Stops here if the crosshair is locked or the finger has not moved. Otherwise
                    // the selection just made is cleared at once and the ViewPager may intercept
                    // again.
                    if (keepSlide || (moveX == eventDownX && moveY == eventDownY)) {
                        break;
                    }

                    subViewAtViewPager.requestDisallowInterceptTouchEvent(false);

                    lineIndex = -1;

                    invalidate();
                    if (slideListener != null) {
                        TrendData trendData = this.trendData.get(this.trendData.size() - 1);
                        hideTouchLine = true;
                        slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, trendData, hideTouchLine);
                    }

                    break;
                case MotionEvent.ACTION_UP: // 手指离开时
                    // A release at the exact down position locks the crosshair if it was visible,
                    // e.g. after a long press without movement, and unlocks it otherwise.
                    if (event.getX() == eventDownX && event.getY() == eventDownY) {
                        keepSlide = !hideTouchLine;
                    }
                    // Without a visible crosshair, the selection does not survive the release.
                    if (hideTouchLine) {
                        lineIndex = -1;
                    }
                    if (!keepSlide && subViewAtViewPager != null) {
                        subViewAtViewPager.requestDisallowInterceptTouchEvent(false);
                    }
                    consumerEvent = false;
                    if (hasScrollView) {
                        scrollViewChildView.requestDisallowInterceptTouchEvent(false);
                        if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
                            ((PullToRefreshView) scrollViewChildView.getParent().getParent()).setEnabled(true);
                        }
                    }

                    invalidate();
                    if (slideListener != null) {
                        TrendData trendData = this.trendData.get(this.trendData.size() - 1);
                        // On release, the listener gets the last row rather than the selected one,
                        // together with the visibility before the reset below.
                        slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, trendData, hideTouchLine);
                    }
                    // Every gesture ends with the crosshair hidden again, so the next drag must
                    // travel past 1dp to show it.
                    hideTouchLine = true;

                    break;
            }
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
        return true;
    }

    /**
     * 画X,Y轴的十字交叉线
     */
    private void drawTouchLine(Canvas canvas) {
        // The range check skips drawing when the selection is cleared or stale.
        if (lineIndex >= 0 && lineIndex < trendData.size()) {
            // 计算各个大致位置
            float startX = leftOffset + paddingLeft;
            float endX = getMeasuredWidth() - rightOffset - paddingRight;
            // headerHeight from the base class shifts the top of the vertical line down.
            float topY = topOffset + paddingTop + headerHeight;
            float bottomY = getMeasuredHeight() - bottomOffset - paddingBottom;

            // The vertical line runs from the top of the price panel down to the bottom of the
            // volume panel. The horizontal line crosses at the row's price y.
            canvas.drawLine(trendData.get(lineIndex).x, topY, trendData.get(lineIndex).x, bottomY, choosePaint);
            canvas.drawLine(startX, trendData.get(lineIndex).priceY, endX, trendData.get(lineIndex).priceY, choosePaint);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    public String getCurrentPrice() {
        // Returns the last row's price as text. The list must be non-empty, or ArrayList.get
        // throws IndexOutOfBoundsException.
        return trendData.get(trendData.size() - 1).price + "";
    }

    /**
     * 设置昨收价格
     *
     * @param parseDouble 昨收价
     */
    public void setPreClosePrice(double parseDouble) {
        // If no rows exist yet, the value is only stored, and setTrendData applies it once data
        // arrives.
        preClosePrice = (float) parseDouble;
        if (trendData != null && trendData.size() > 0) {
            isCalculate = false;
            calculatePriceChange();
        }
    }

    /**
     * 设置趋势返回数据
     *
     * @param nodeList 分时数据
     */
    public void setTrendData(List<UIPlateTimeLine> nodeList) {
        // Clears old rows and ranges but keeps preClosePrice, so the new rows reuse it.
        reset();
        if (nodeList != null && nodeList.size() > 0) {
            float lastAmount = 0;
            for (int i = 0; i < nodeList.size(); i++) {
                UIPlateTimeLine kline = nodeList.get(i);
                TrendData data = new TrendData();
                if (!TextUtils.isEmpty(kline.getHqminute())) {
                    String date = kline.getHqminute();
                    // Three-digit times get a leading zero, e.g. "930" becomes "0930" and then
                    // "09:30".
                    if (date.length() == 3) {
                        date = "0" + date;
                    }
                    data.time = DateUtil.optimizeFormatDate(date, "HHmm", "HH:mm");
                }
                if (!TextUtils.isEmpty(kline.getLastPx())) {
                    data.price = Float.parseFloat(kline.getLastPx());
                }
                if (!TextUtils.isEmpty(kline.getAmount())) {
                    float tempAmount = Float.parseFloat(kline.getAmount());
                    // The amount is cumulative, so each row keeps the difference from the previous
                    // one, e.g. 1000 then 1500 become 1000 and 500. Rows with an empty amount keep
                    // 0 and leave lastAmount unchanged.
                    data.tradeBalace = tempAmount - lastAmount;
                    lastAmount = tempAmount;
                }
                if (!TextUtils.isEmpty(kline.getVolTrade())) {
                    // Parsed as double, truncated to long, then integer-divided by 100, e.g.
                    // "12345.0" becomes 123.
                    data.tradeAmount = Double.valueOf(Double.parseDouble(kline.getVolTrade())).longValue() / 100;
                }

                // The first row seeds the extremes. Every later row widens them as a running max
                // and min.
                if (i == 0) {
                    maxPrice = data.price;
                    minPrice = data.price;
                    maxTradeAmount = data.tradeAmount;
                }
                maxPrice = maxPrice > data.price ? maxPrice : data.price;
                minPrice = minPrice < data.price ? minPrice : data.price;
                maxTradeAmount = maxTradeAmount > data.tradeAmount ? maxTradeAmount : data.tradeAmount;
                trendData.add(data);
            }
            // The range becomes symmetric around the previous close only if one is already known.
            if (preClosePrice != -1) {
                calculatePriceChange();
            }

        }

        // The listener receives the last row and the current crosshair visibility.
        if (loadCompleteListener != null && trendData.size() > 0) {
            loadCompleteListener.onLoadComplete(trendData.get(trendData.size() - 1), hideTouchLine);
        }
    }

    /**
     * Filled in stages: setTrendData sets time, price, tradeAmount and tradeBalace;
     * calculatePriceChange sets the change fields; calculatePosition sets x, priceY and
     * tradeAmountHeight.
     */
    public class TrendData {
        public float x; // 图标中x位置

        public float price;
        public String time;  // 时间 HH:mm

        public long tradeAmount;// 成交量
        public float tradeAmountHeight; // 成交量柱的高度

        public float priceChange; // 涨跌额
        public float priceChangeRatio; // 涨跌幅比率
        public float priceY; // 图中Y轴的绝对位置

        public float tradeBalace; // 当前分钟成交额
    }

    /**
     * Computes each row's change from the previous close, then widens the range to be symmetric.
     * For example, with a close of 10.00, a max of 10.30 and a min of 9.90, the range becomes
     * 9.70–10.30 and the ratio 0.03 (shown as 3.00%).
     */
    private void calculatePriceChange() {
        for (int i = 0; i < trendData.size(); i++) {
            TrendData data = trendData.get(i);
            data.priceChange = data.price - preClosePrice;
            data.priceChangeRatio = data.priceChange / preClosePrice;
        }

        // 最大上下值
        float maxDifferPrice = Math.abs((Math.abs(maxPrice - preClosePrice) > Math.abs(minPrice - preClosePrice)) ? (maxPrice - preClosePrice)
                : (minPrice - preClosePrice));
        // maxDifferPrice is the larger absolute distance of either extreme from the previous
        // close.
        maxPrice = preClosePrice + maxDifferPrice;
        minPrice = preClosePrice - maxDifferPrice;
        maxPriceRatio = maxDifferPrice / preClosePrice;

        // When every price equals the previous close, the range is widened by 0.02 on each side,
        // so calculatePosition has a non-zero span. A close of 10 then gives a ratio of 0.002.
        if (minPrice == maxPrice) {
            minPrice -= 0.02f;
            maxPrice += 0.02f;
            maxPriceRatio = 0.02f / preClosePrice;
        }

        calculateLabel();
        getScrollViewChildView();
        invalidate();
    }

    private OnSlideListener slideListener; // 滑动监听
    private OnLoadCompleteListener loadCompleteListener; // 加载完毕监听

    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    public void setOnLoadComplete(OnLoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    /**
     * lineIndex is -1 once the selection is cleared. isNeedHide tells the receiver whether the
     * crosshair is hidden.
     */
    public interface OnSlideListener {
        public void onSlide(int action, int lineIndex, TrendData trendData, boolean isNeedHide);
    }

    // 加载完毕监听接口
    public interface OnLoadCompleteListener {
        /**
         * 加载完毕
         *
         * @param trendData 最后一条数据
         */
        public void onLoadComplete(TrendData trendData, boolean isNeedHide);
    }

    private ViewGroup subViewAtViewPager;
    /**
     * The press position lets later events tell a tap from a drag.
     */
    private float eventDownX;
    private float eventDownY;
    /**
     * Fed every touch event by onTouchEvent before the touch logic runs.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        // A long press shows the crosshair, locks it with keepSlide, stops the ViewPager from
        // intercepting, and selects the pressed row with the same x-to-index mapping as
        // onTouchEvent.
        @Override
        public void onLongPress(MotionEvent e) {
            // 长按时的操作
            hideTouchLine = false;
            keepSlide = true;

            if (subViewAtViewPager != null) {
                subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
            }

            if (trendData != null && trendData.size() > 0) {
                int index;
                if (e.getX() <= trendData.get(0).x) {
                    index = 0;
                } else if (e.getX() >= trendData.get(trendData.size() - 1).x) {
                    index = trendData.size() - 1;
                } else {
                    // 每根线有多宽
                    float lineSpace = (getMeasuredWidth() - paddingLeft - leftOffset - paddingRight - rightOffset) / DATA_COUNT;
                    index = (int) ((e.getX() - paddingLeft - leftOffset) / lineSpace);
                }

                // hideTouchLine was just set false, so only a change of index decides whether to
                // redraw and notify.
                if (index != lineIndex && !hideTouchLine) {
                    lineIndex = index;
                    invalidate();
                    if (slideListener != null) {
                        TrendData trendData = null;
                        if (TrendPlateChartView.this.lineIndex >= 0 && TrendPlateChartView.this.lineIndex < TrendPlateChartView.this.trendData.size()) {
                            trendData = TrendPlateChartView.this.trendData.get(TrendPlateChartView.this.lineIndex);
                        } else {
                            trendData = TrendPlateChartView.this.trendData.get(TrendPlateChartView.this.trendData.size() - 1);
                        }
                        slideListener.onSlide(e.getAction(), TrendPlateChartView.this.lineIndex, trendData, false);
                    }
                }
            }

        }

        // Scrolling keeps the default detector behaviour; drags are handled in onTouchEvent.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 滑动屏幕时的操作
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    });
}
