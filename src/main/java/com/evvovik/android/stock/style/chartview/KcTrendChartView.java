/*
 * Draws a chart of buy and sell volumes over a time axis cut into DATA_COUNT equal slots, with
 * trade-amount bars in a strip below, grid lines, time labels, a legend and a touch crosshair.
 * setData stores the list, finds the volume and amount maxima and clears isCalculate. The next
 * onDraw then runs calPos, which writes pixel positions back into each bean, and every later draw
 * reads those cached positions. Touches go through touchLine, which stores the nearest item in
 * index and redraws. A single tap resets index to -1, and onDraw, drawAmountBalance and the legend
 * all read that shared selection.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.chartview.bean.KcPhBuyBean;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;

import java.text.DecimalFormat;
import java.util.List;

public class KcTrendChartView extends BaseLineChart {

    /**
     * Number of equal horizontal slots the plot width is split into; each bean's getTime() is read
     * as a slot number, so x = startX + time * width / DATA_COUNT. It is static and not final, so
     * changing it affects every instance.
     */
    private static int DATA_COUNT = 1500;

    private int itemLineColor;
    private Drawable itemLineDrawable;
    private float maxPriceRatio;
    private int avgLineColor;

    private int trendLineColor;
    private float maxPrice, minPrice;
    private float preClosePrice = -1;
    private boolean hideTouchLine = false;
    private boolean keepSlide = false;
    private float[] mLineBuffer = new float[4];
    private float touchLineY;
    private float eventDownX, eventDownY;
    /**
     * Selected item position, or -1 for none; set by touchLine, reset by a single tap, clamped in
     * drawAmountBalance and read in onDraw.
     */
    int index = -1;

    private float tradeAmountWidth;
    private float maxTradeAmount;

    /**
     * Set by calPos to two thirds of the usable height; stays 0 until the first calPos run.
     */
    private float trendLineAreaHeight;
    /**
     * Set by calPos to one third of the usable height; drawGridLine, drawAmountBalance and the bar
     * heights all depend on it.
     */
    private float tradeAmountAreaHeight;

    private float tradeAmountBalanceSize;

    private float topXLabelOffset;
    private float bottomXLabelOffset;

    private boolean isPort;

    private Paint trendLinePaint;
    private Paint tradeAmountPaint;
    private Paint tradeAmountBalancePaint;
    private Paint buyPaint;
    private Paint sellPaint;
    Paint titleTopPatin;
    Paint bluePaint;

    int redColor;
    int greenColor;

    //所有的数据
    List<KcPhBuyBean> dataList;
    //负责小数格式化
    DecimalFormat decimalFormat;
    private ViewGroup subViewAtViewPager;
    int hideLine;
    /**
     * Buy and sell values shown in the legend; onDraw refreshes them from the selected item or the
     * last item, and they keep their old values while the list is empty.
     */
    float buyN = 0;
    float sellN = 0;

    /**
     * Receives every event before the switch in onTouchEvent; of its callbacks, only the
     * single-tap one changes state.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {//执行单击事件

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A quick tap first selects an item on ACTION_DOWN, then clears it here on release, so
            // only a press that is held or dragged keeps the crosshair. Long press is enabled, so
            // holding past the long-press timeout stops this callback from firing.
            index = -1;
            invalidate();
            return super.onSingleTapUp(e);
        }


        @Override
        public void onLongPress(MotionEvent e) {
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    });

    /**
     * This constructor skips initAttrs, so the attribute-backed sizes, offsets and colors keep
     * their Java defaults of 0 or null when initData builds the paints.
     */
    public KcTrendChartView(Context context) {
        super(context);

        // The context field must be set first, because initAttrs and initData both read it.
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initData();
    }

    public KcTrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        // initAttrs must run before initData, since initData copies tradeAmountBalanceSize and
        // trendLineColor into paints.
        initAttrs(attrs);
        initData();
    }

    public KcTrendChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initAttrs(attrs);
        initData();
    }


    @Override
    public void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
        // Each attribute falls back to a dp value converted to pixels, or to a color resource,
        // when the layout does not set it. The TypedArray is recycled once all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrendChartView);
        tradeAmountBalanceSize = typedArray.getDimension(R.styleable.TrendChartView_tradeAmountBalanceSize, UiUtil.dipTopx(context, 12f));
        topXLabelOffset = typedArray.getDimension(R.styleable.TrendChartView_trendTopXLabelOffset, UiUtil.dipTopx(context, 3f));
        bottomXLabelOffset = typedArray.getDimension(R.styleable.TrendChartView_trendBottomXLabelOffset, UiUtil.dipTopx(context, 3f));
        trendLineColor = typedArray.getColor(R.styleable.TrendChartView_trendLineColor, context.getResources().getColor(R.color.red_a));
        itemLineColor = typedArray.getColor(R.styleable.TrendChartView_itemLineColor, context.getResources().getColor(R.color.blue_d));
        avgLineColor = typedArray.getColor(R.styleable.TrendChartView_avgLineColor, context.getResources().getColor(R.color.orange_d));
        itemLineDrawable = typedArray.getDrawable(R.styleable.TrendChartView_itemLineDrawable);
        typedArray.recycle();
    }

    @Override
    public void initData() {
        super.initData();
        // The pattern "0" prints whole numbers with no grouping; for example, a value of 12345
        // divided by 100 gives 123.45, printed as "123".
        decimalFormat = new DecimalFormat("0");

        trendLinePaint = new Paint();
        trendLinePaint.setAntiAlias(true);
        trendLinePaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        trendLinePaint.setStyle(Paint.Style.STROKE);
        trendLinePaint.setColor(trendLineColor);

        tradeAmountPaint = new Paint();
        tradeAmountPaint.setAntiAlias(true);
        tradeAmountPaint.setStyle(Paint.Style.STROKE);
        tradeAmountPaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));


        tradeAmountBalancePaint = new Paint();
        tradeAmountBalancePaint.setAntiAlias(true);
        tradeAmountBalancePaint.setStyle(Paint.Style.FILL);
        tradeAmountBalancePaint.setTextSize(tradeAmountBalanceSize);

        redColor = Color.parseColor("#ec4c4c");
        greenColor = Color.parseColor("#06AA30");

        buyPaint = new Paint();
        buyPaint.setAntiAlias(true);
        buyPaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        buyPaint.setStyle(Paint.Style.STROKE);
        buyPaint.setColor(redColor);

        sellPaint = new Paint();
        sellPaint.setAntiAlias(true);
        sellPaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        sellPaint.setStyle(Paint.Style.STROKE);
        sellPaint.setColor(greenColor);

        // These pixel offsets replace the base class values and frame every area computed in
        // calPos, drawGridLine and onDraw.
        topOffset = UiUtil.dipTopx(context, 1f);
        bottomOffset = UiUtil.dipTopx(context, 2.5f);
        leftOffset = UiUtil.dipTopx(context, 0.5f);
        rightOffset = UiUtil.dipTopx(context, 0.5f);
        //时间从左向右递增
        isChangeXOrder = true;
        isPort = true;
        canSlide = true;


        /****图例***/
        titleTopPatin = new Paint();
        titleTopPatin.setAntiAlias(true);
        titleTopPatin.setStyle(Paint.Style.FILL);
        titleTopPatin.setTextSize(titleSize);
        titleTopPatin.setColor(titleLegendsColor);

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        bluePaint.setStyle(Paint.Style.FILL);
        bluePaint.setColor(Color.BLUE);
        bluePaint.setTextSize(UiUtil.dipTopx(context, 10f));
        bluePaint.setTextAlign(Paint.Align.CENTER);

        // Full font height of the x labels; calPos and drawGridLine reserve this band between the
        // volume area and the bar strip.
        xLabelHeight = xLabelPaint.getFontMetrics().bottom - xLabelPaint.getFontMetrics().top;


    }

    /**
     * Writes the amount and balance readouts at the top-left of the bar strip, each divided by 100
     * and shown as a whole number. With no selection it uses the first item's "Last" values;
     * otherwise it uses the selected item. The balance is parsed with Double.parseDouble, which
     * throws on a null or non-numeric string.
     */
    private void drawAmountBalance(Canvas canvas) {

        String tradeAmount = "";
        String tradeBalance = "";

        if (dataList != null && dataList.size() > 0) {
            if (index < 0) {
                tradeAmount = decimalFormat.format(dataList.get(0).getTradeAmountLast() / 100);
                tradeBalance = decimalFormat.format(Double.parseDouble(dataList.get(0).getTotalBalanceLast()) / 100);
            } else {
                // If a shorter list was set after a selection, the stale index is clamped to the
                // last item, and the field itself is changed.
                if (index > dataList.size() - 1) {
                    index = dataList.size() - 1;
                }
                tradeAmount = "" + decimalFormat.format(dataList.get(index).getTradeAmount() / 100);
                tradeBalance = "" + decimalFormat.format(Double.parseDouble(dataList.get(index).getTotalBalance()) / 100);
            }
        }

        float leftXOffset = UiUtil.dipTopx(context, 2f);
        float bottomYOffset = UiUtil.dipTopx(context, 2f);

        float startX = leftOffset + paddingLeft;
        // Top edge of the bar strip: the view height minus bottom offset, padding and the strip
        // height.
        float startY = getMeasuredHeight() - bottomOffset - paddingBottom - tradeAmountAreaHeight;

        float baseOffset = 0;
        Paint.FontMetrics fontMetrics = tradeAmountBalancePaint.getFontMetrics();
        // The ascent is negative, so leading minus ascent is the distance from a text's top to its
        // baseline; adding it places text below startY.
        baseOffset = fontMetrics.leading - fontMetrics.ascent;

        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));
        float LiangText = tradeAmountBalancePaint.measureText("量:");
        float amoutText = tradeAmountBalancePaint.measureText("额:");
        float tradeAmountXOffset = tradeAmountBalancePaint.measureText(tradeAmount);

        canvas.drawText("量:", startX + leftXOffset, startY + baseOffset + bottomYOffset, tradeAmountBalancePaint);
        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.red_a));
        canvas.drawText(tradeAmount + "", startX + leftXOffset + LiangText, startY + baseOffset + bottomYOffset, tradeAmountBalancePaint);


        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));
        // Each piece starts where the last ended: after the label width and the amount width, plus
        // a 12dp gap before the balance label.
        canvas.drawText("额:", startX + leftXOffset + LiangText + tradeAmountXOffset + UiUtil.dipTopx(context, 12f), startY + baseOffset + bottomYOffset, tradeAmountBalancePaint);
        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.red_a));
        canvas.drawText(tradeBalance + "", startX + leftXOffset + LiangText + tradeAmountXOffset + amoutText + UiUtil.dipTopx(context, 12f), startY + baseOffset + bottomYOffset, tradeAmountBalancePaint);

    }


    /**
     * Draws the fixed time labels in the band just below the volume area: "15:05" at the left and
     * "15:30" right-aligned at the right edge.
     */
    private void drawLabels(Canvas canvas) {
        float startX = leftOffset + paddingLeft;
        float stopX = getMeasuredWidth() - rightOffset - paddingRight;
        float startY = topOffset + paddingTop + trendLineAreaHeight;

        float leftXOffset = UiUtil.dipTopx(context, 2f);
        float rightXOffset = UiUtil.dipTopx(context, 2f);
        float topYOffset = UiUtil.dipTopx(context, 2f);
        float bottomYOffset = UiUtil.dipTopx(context, 2f);

        Paint.FontMetrics fontMetrics = xLabelPaint.getFontMetrics();

        float baseOffset = fontMetrics.leading - fontMetrics.ascent;
        float rightTimeXOffset = xLabelPaint.measureText("15:30");

        // Text y is the top of the label band plus topXLabelOffset plus the baseline offset.
        canvas.drawText("15:05", startX + leftXOffset, startY + topXLabelOffset + baseOffset, xLabelPaint);

        canvas.drawText("15:30", stopX - rightTimeXOffset - rightXOffset, startY + topXLabelOffset + baseOffset, xLabelPaint);

        // Draws an empty string, centered by the width of "11:30".
        canvas.drawText("", startX + (stopX - startX) / 2 - xLabelPaint.measureText("11:30") / 2, startY + topXLabelOffset + baseOffset, xLabelPaint);


        yLabelPaint.setColor(getResources().getColor(R.color.green_a));
        String leftTopString = String.format("%.2f%%", maxPriceRatio * 100);
        float leftTopXOffset = yLabelPaint.measureText(leftTopString);
        yLabelPaint.setColor(getResources().getColor(R.color.blk_a));

        yLabelPaint.setColor(getResources().getColor(R.color.red_a));
        String rightTopString = String.format("%.2f%%", maxPriceRatio * 100);
        float rightTopXOffset = yLabelPaint.measureText(rightTopString);

        yLabelPaint.setColor(getResources().getColor(R.color.blk_a));

        String halfTradeAmountString = NumberUtil.getWholeFloat(NumberUtil.getNumA(maxTradeAmount / 2, 0));
        float halfTradeAmountX = yLabelPaint.measureText(halfTradeAmountString);
        String maxTradeAmountString = NumberUtil.getWholeFloat(maxTradeAmount);
        float maxTradeAmountX = yLabelPaint.measureText(maxTradeAmountString);

    }

    /**
     * 绘制网格
     *
     * @param canvas
     */
    private void drawGridLine(Canvas canvas) {
        // axisPaint is shared, and the previous pass left a dash effect on it, so the effect is
        // cleared before the solid lines.
        axisPaint.setPathEffect(null);
        float startX = leftOffset + paddingLeft;
        float stopX = getMeasuredWidth() - rightOffset - paddingRight;
        float startY = topOffset + paddingTop;
        // Bottom of the volume grid: the view height with the padding, offsets, label band and bar
        // strip taken away.
        float stopY = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset - tradeAmountAreaHeight;
        canvas.drawLine(startX, startY, startX, stopY, axisPaint);
        canvas.drawLine(startX, stopY, stopX, stopY, axisPaint);
        //水平线
        float horzLineInterval = (stopY - startY) / horzLineCount;
        for (int i = 1; i <= horzLineCount; i++) {
            float y = stopY - i * horzLineInterval;
            canvas.drawLine(startX, y, stopX, y, axisPaint);
        }
        if (isPort) {
            canvas.drawLine(stopX, startY, stopX, stopY, axisPaint);
        }

        //虚线效果
        //垂直线
        //  线宽为 10px、间隔为 10px
        DashPathEffect dottedParams = new DashPathEffect(new float[]{10, 10}, 0);
        // Dashes are 10 px on and 10 px off; the loop draws vertLineCount - 1 inner verticals,
        // because the outer edges are drawn solid.
        axisPaint.setPathEffect(dottedParams);
        float vertLineInterval = (stopX - startX) / vertLineCount;
        for (int i = 1; i < vertLineCount; i++) {
            Path mPath = new Path();
            float x = startX + i * vertLineInterval;
            mPath.moveTo(x, startY);
            mPath.lineTo(x, stopY);
            canvas.drawPath(mPath, axisPaint);
        }

        //绘制底部柱图线
        axisPaint.setPathEffect(null);
        startX = leftOffset + paddingLeft;
        stopX = getMeasuredWidth() - rightOffset - paddingRight;
        // Second pass covers the bar strip, from tradeAmountAreaHeight above the bottom offset
        // down to the bottom edge.
        startY = getMeasuredHeight() - tradeAmountAreaHeight - paddingBottom - bottomOffset;
        stopY = getMeasuredHeight() - paddingBottom - bottomOffset;
        //左
        canvas.drawLine(startX, startY, startX, stopY, axisPaint);
        System.out.println("top" + startY + "," + stopY);
        //下
        canvas.drawLine(startX, stopY, stopX, stopY, axisPaint);
        //水平线
        horzLineInterval = (stopY - startY) / 2;
        for (int i = 1; i <= 2; i++) {
            float y = stopY - i * horzLineInterval;
            canvas.drawLine(startX, y, stopX, y, axisPaint);
        }
        //右
        if (isPort) {
            canvas.drawLine(stopX, startY, stopX, stopY, axisPaint);
        }
        axisPaint.setPathEffect(dottedParams);
        vertLineInterval = (stopX - startX) / vertLineCount;
        for (int i = 1; i < vertLineCount; i++) {
            Path myPath = new Path();
            float x = startX + i * vertLineInterval;
            myPath.moveTo(x, startY);
            myPath.lineTo(x, stopY);
            canvas.drawPath(myPath, axisPaint);
        }
    }

    public void setSubViewAtViewPager(ViewGroup subViewAtViewPager) {
        this.subViewAtViewPager = subViewAtViewPager;
    }

    /**
     * Always returns true, so this view keeps receiving the whole gesture. The detector gets each
     * event first, so a tap's ACTION_UP can clear a selection made on ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //让手势处理gestureDetector处理拖动和点击事件
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eventDownX = event.getX();
                eventDownY = event.getY();
                touchLine(eventDownX);
                break;
            case MotionEvent.ACTION_MOVE:
                // While dragging, the ancestor four levels up is told not to intercept, so a swipe
                // across the chart moves the crosshair instead of its container. This needs at
                // least four ancestors; getParent() returns null past the root.
                getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                float eventX = event.getX();
                float moveDelta = Math.abs(eventDownX - eventX);
                // The change is measured from the down point, not the previous move, so any
                // horizontal offset from where the finger landed updates the selection.
                if (moveDelta > 0) {
                    touchLine(eventX);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lets the same ancestor intercept touches again once the finger lifts.
                getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

    /**
     * Maps a touch x to the nearest item and redraws only when the selection changes. A null or
     * empty list leaves index unchanged.
     */
    void touchLine(float eventX) {
        if (dataList != null && dataList.size() > 0) {
            // Converts the touch x into a slot number: the plot width is split into DATA_COUNT
            // equal slots. For example, a 750 px plot gives 0.5 px per slot, so a touch 100 px
            // from the left edge is slot 200. That slot is then matched to the item with the
            // nearest time slot.
            float candleLineUnit = (getMeasuredWidth() - paddingLeft - leftOffset - paddingRight - rightOffset) / DATA_COUNT;
            int slot = (int) ((eventX - paddingLeft - leftOffset) / candleLineUnit);
            // Selects the item whose time slot is nearest to the touched slot.
            int count = 0;
            // A strict less-than keeps the earlier item on ties. For example, with items at slots
            // 198 and 202 and a touch at slot 200, the one at 198 wins.
            for (int i = 1; i < dataList.size(); i++) {
                if (Math.abs(dataList.get(i).getTime() - slot) < Math.abs(dataList.get(count).getTime() - slot)) {
                    count = i;
                }
            }
            if (count > dataList.size() - 1) {
                count = dataList.size() - 1;
            } else if (count < 0) {
                count = 0;
            }
            // Skipping invalidate when the same item is hit avoids a redraw on every move event
            // inside one slot.
            if (count != index) {
                index = count;
                invalidate();
            }
        }

    }

    @Override
    public void recycle() {
        super.recycle();
    }

    /**
     * Extremes found by setData; maxVolume1 is the divisor calPos uses to scale both lines.
     */
    public float maxBuyVolume1 = 0, minBuyVolume1 = 0, maxSellVolume1 = 0, minSellVolume1 = 0,
            maxVolume1 = 0, minVolume1 = 0;
    public float maxAmount = 0;
    /**
     * 数据描点
     *
     * @param dataList
     */
    public void setData(List<KcPhBuyBean> dataList) {
        this.dataList = dataList;
        // Clearing this flag makes the next onDraw rerun calPos for the new list.
        isCalculate = false;

        if (dataList != null && dataList.size() > 0) {
            KcPhBuyBean firstData = dataList.get(0);
            maxBuyVolume1 = firstData.getBuyVolume1();
            minBuyVolume1 = firstData.getBuyVolume1();
            maxSellVolume1 = firstData.getSellVolume1();
            minSellVolume1 = firstData.getSellVolume1();
            maxAmount = 0;

            for (KcPhBuyBean model : dataList) {

                maxBuyVolume1 = maxBuyVolume1 > model.getBuyVolume1() ? maxBuyVolume1 : model.getBuyVolume1();
                minBuyVolume1 = minBuyVolume1 < model.getBuyVolume1() ? minBuyVolume1 : model.getBuyVolume1();

                maxSellVolume1 = maxSellVolume1 > model.getSellVolume1() ? maxSellVolume1 : model.getSellVolume1();
                minSellVolume1 = minSellVolume1 < model.getSellVolume1() ? minSellVolume1 : model.getSellVolume1();

                maxAmount = maxAmount > model.getTradeAmount() ? maxAmount : model.getTradeAmount();
            }
            maxVolume1 = maxBuyVolume1 > maxSellVolume1 ? maxBuyVolume1 : maxSellVolume1;
            minVolume1 = minBuyVolume1 < minSellVolume1 ? minBuyVolume1 : minSellVolume1;

        }

        calculateLabel();
        getScrollViewChildView();
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The flag turns true only when there is data, so with an empty list calPos runs on every
        // frame. Otherwise positions are cached from the view size at the first draw after
        // setData.
        if (!isCalculate) {
            if (dataList != null && dataList.size() > 0) {
                isCalculate = true;
            }
            calPos(canvas);
        }


        drawGridLine(canvas);//网格

        float startX = leftOffset + paddingLeft;

        float labelTitleYOffset = UiUtil.dipTopx(context, 2f);
        float labelTitleXOffset = UiUtil.dipTopx(context, 2f);

        if (dataList != null && dataList.size() > 0) {

            // Each line starts with moveTo at the first item and joins the rest with lineTo; sell
            // is drawn first, so the buy line lies on top where they overlap.
            Path mBuyPath = new Path();
            Path mSellPath = new Path();

            if (dataList.size() > 0) {
                KcPhBuyBean myCmtData = dataList.get(0);
                mBuyPath.moveTo(myCmtData.getX(), myCmtData.getBuyY());
                mSellPath.moveTo(myCmtData.getX(), myCmtData.getSellY());
                System.out.println("slyslyx" + myCmtData.getX() + "y" + myCmtData.getSellY());
            }
            for (int i = 1; i < dataList.size(); i++) {
                KcPhBuyBean myCmtData = dataList.get(i);
                mBuyPath.lineTo(myCmtData.getX(), myCmtData.getBuyY());
                mSellPath.lineTo(myCmtData.getX(), myCmtData.getSellY());
                System.out.println("slyslyx`" + myCmtData.getX() + "y" + myCmtData.getSellY());
            }
            canvas.drawPath(mSellPath, sellPaint);
            canvas.drawPath(mBuyPath, buyPaint);

        }

        startX = leftOffset + paddingLeft;
        float stopX = getMeasuredWidth() - rightOffset - paddingRight;
        // startY and stopY both sit at the bottom of the bar strip, and the bars grow upward from
        // there.
        float startY = getMeasuredHeight() - bottomOffset - paddingBottom;
        float stopY = getMeasuredHeight() - bottomOffset - paddingBottom;
        // One slot's width. Each bar spans from half a slot left of the item's x to a quarter slot
        // right of it.
        float klineWidth = (stopX - startX) / (DATA_COUNT);

        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                KcPhBuyBean model = dataList.get(i);
                float x = model.getX();
                double up = model.getAmountFlag();
                // Flag 0 picks greenColor and 1 picks redColor; any other value keeps the color
                // left by the previous bar.
                if (up == 0) {
                    tradeAmountPaint.setColor(greenColor);

                } else if (up == 1) {
                    tradeAmountPaint.setColor(redColor);

                }
                // Zero heights are skipped. So is NaN, which calPos produces when maxAmount is 0,
                // because NaN > 0 is false.
                if (model.getTradeAmountHeight() > 0) {
                    canvas.drawRect(x - 0.5f * klineWidth, startY - model.getTradeAmountHeight(), x + 0.25f * klineWidth, startY, tradeAmountPaint);
                }


            }
        }

        drawLabels(canvas);//绘制坐标

        drawAmountBalance(canvas);//底部柱图实时显示值

        /***点击显示更新**/
        if (dataList != null && dataList.size() > 0) {
            if (index >= 0 && index < dataList.size()) {
                KcPhBuyBean myCmtData = dataList.get(index);

                float x = myCmtData.getX();
                float y = myCmtData.getBuyY();

                // The vertical crosshair runs from below the header down to the bottom of the bar
                // strip; the horizontal one crosses at the buy line's y.
                canvas.drawLine(x, topOffset + paddingTop + headerHeight, x, stopY, choosePaint);

                canvas.drawLine(startX, y, stopX, y, choosePaint);


                float timeTextXOffset = bluePaint.measureText(myCmtData.getTimeName()) / 2;
                Paint.FontMetrics fontMetrics = xLabelPaint.getFontMetrics();
                float baseOffset = fontMetrics.leading - fontMetrics.ascent;


                //特殊处理时间值显示
                RectF rectF = null;
                // The time tag box is 2 * (half text width + 10) wide. If it would pass stopX it
                // is aligned to the right edge, if it would pass startX to the left edge, and
                // otherwise it is centered on x. For example, with stopX 700, x 690 and a half
                // width of 15, 690 + 25 >= 700, so the box spans 650 to 700.
                if ((x + timeTextXOffset + 10) >= stopX) {
                    rectF = new RectF(stopX - (timeTextXOffset + 10) * 2, topOffset + paddingTop + trendLineAreaHeight + topXLabelOffset, stopX, topOffset + paddingTop + trendLineAreaHeight + topXLabelOffset + baseOffset + 20f);
                } else {
                    if (x - timeTextXOffset - 10 <= startX) {
                        rectF = new RectF(startX, topOffset + paddingTop + trendLineAreaHeight + topXLabelOffset, startX + (timeTextXOffset + 10) * 2, topOffset + paddingTop + trendLineAreaHeight + topXLabelOffset + baseOffset + 20f);
                    } else {
                        rectF = new RectF(x - timeTextXOffset - 10, topOffset + paddingTop + trendLineAreaHeight + topXLabelOffset, x + timeTextXOffset + 10, topOffset + paddingTop + trendLineAreaHeight + topXLabelOffset + baseOffset + 20f);
                    }
                }

                bluePaint.setColor(Color.parseColor("#3898ff"));
                canvas.drawRect(rectF, bluePaint);

                bluePaint.setColor(Color.WHITE);
                Paint.FontMetrics fontMetricsInt = bluePaint.getFontMetrics();
                // Adding (bottom - top) / 2 - bottom to the box's center y gives a baseline that
                // centers the text vertically.
                float baseline = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
                float baseYOff = rectF.centerY() + baseline;
                canvas.drawText(myCmtData.getTimeName(), rectF.centerX(), baseYOff, bluePaint);

                buyN = myCmtData.getBuyVolume1();
                sellN = myCmtData.getSellVolume1();
            } else {
                KcPhBuyBean myCmtData = dataList.get(dataList.size() - 1);

                buyN = myCmtData.getBuyVolume1();
                sellN = myCmtData.getSellVolume1();


            }
        }

        Paint.FontMetrics baseTextOffset = titleTopPatin.getFontMetrics();
        // The legend baseline is measured from the view's top edge, with labelTitleXOffset as its
        // only margin; no padding is added.
        float baseOffset = baseTextOffset.leading - baseTextOffset.ascent + labelTitleXOffset;

        // Both values are divided by 100 and rounded to whole numbers; the trailing space in the
        // buy text widens the gap before the sell text.
        String sellString = "卖一:" + decimalFormat.format(sellN / 100);
        String buyString = "买一:" + decimalFormat.format(buyN / 100) + " ";
        String wtString = "委托趋势";

        float wtStringX = titleTopPatin.measureText(wtString);

        float amoutText = titleTopPatin.measureText(buyString);

        titleTopPatin.setColor(Color.parseColor("#ff9100"));
        canvas.drawText(wtString, startX + labelTitleYOffset, baseOffset, titleTopPatin);

        titleTopPatin.setColor(redColor);
        canvas.drawText(buyString, startX + labelTitleYOffset + wtStringX + 10, baseOffset, titleTopPatin);

        titleTopPatin.setColor(greenColor);
        // Sell text x: the title width and the buy text width, plus a 10 px gap.
        canvas.drawText(sellString, 10 + startX + labelTitleYOffset + wtStringX + amoutText, baseOffset, titleTopPatin);

    }

    /**
     * Sets the area heights and each bean's x, line y values and bar height. Volumes are scaled so
     * maxVolume1 reaches the top of the plot and 0 sits on its bottom. For example, with a plot
     * height of 200 and maxVolume1 of 1000, a buy of 250 rises 50 px, giving y = top + title +
     * 150.
     */
    private void calPos(Canvas canvas) {
        float startX = leftOffset + paddingLeft;

        float titleYOffset = UiUtil.dipTopx(context, 2f);

        Paint.FontMetrics titleOffset = titleTopPatin.getFontMetrics();
        // Space kept at the top for the legend text, 10 px more than the legend's baseline offset.
        float titleBaseOffset = titleOffset.leading - titleOffset.ascent + titleYOffset + 10;

        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));

        float stopX = getMeasuredWidth() - rightOffset - paddingRight;
        // Holds the usable height, not a coordinate: the view height with paddings, offsets and
        // the label band taken away.
        float startY = getMeasuredHeight() - paddingTop - paddingBottom - topOffset - bottomOffset - topXLabelOffset - bottomXLabelOffset - xLabelHeight;

        trendLineAreaHeight = startY * 2 / 3;
        tradeAmountAreaHeight = startY * 1 / 3;
        float stopY = trendLineAreaHeight;
        // Plot height for the lines; 50 px below and the legend band above are kept free.
        float ineH = stopY - 50 - titleBaseOffset;
        float inX = (stopX - startX) / (DATA_COUNT);

        // Pixels per volume unit. If maxVolume1 is 0 the result is not finite, so every y becomes
        // infinite or NaN.
        float volume_Y = ineH / maxVolume1;


        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                KcPhBuyBean myCmtData = dataList.get(i);

                float sellHeight = volume_Y * myCmtData.getSellVolume1();
                float buyHeight = volume_Y * myCmtData.getBuyVolume1();
                myCmtData.setSellY(paddingTop + topOffset + ineH - sellHeight + titleBaseOffset);
                myCmtData.setBuyY(paddingTop + topOffset + ineH - buyHeight + titleBaseOffset);
                // x is the item's time slot times the slot width, measured from the left edge of
                // the plot.
                myCmtData.setX(inX * myCmtData.getTime() + startX);

                // Bars share the strip height minus the legend band, scaled so the largest amount
                // fills it; when maxAmount is 0 the result is NaN.
                myCmtData.setTradeAmountHeight(myCmtData.getTradeAmount() / maxAmount * (tradeAmountAreaHeight - titleBaseOffset));
            }
        }


    }

}
