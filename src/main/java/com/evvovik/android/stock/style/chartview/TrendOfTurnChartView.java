/*
 * Draws an intraday price chart: a filled price line with an average-price line in an upper area,
 * per-minute volume bars in a lower band, a grid, axis labels, a volume and turnover readout and a
 * touch crosshair. setTrendData turns incoming models into TrendData points and tracks the price
 * and volume extremes. A previous close, stored before or after the points, lets
 * calculatePriceChange make the price range symmetric around it. onDraw draws nothing of its own
 * until both points and a previous close exist. The first such frame runs calculatePosition once,
 * guarded by isCalculate, to turn every point into the pixel values all draw steps read.
 * onTouchEvent maps the finger's x to an index in lineIndex, which drawTouchLine and
 * drawAmountBalance read, reports selections through OnSlideListener, and coordinates touch
 * intercepts with an enclosing pager and scroll view.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.ptr.PullToRefreshView;
import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class TrendOfTurnChartView extends BaseLineChart {

    /**
     * Number of one-minute slots across the x axis: 09:30 to 11:30 fills slots 0 to 120 and 13:00
     * to 15:00 continues at 120 to 240, so 241 slots. The x unit is the plot width divided by
     * this, and setTrendData keeps at most this many points.
     */
    private final static int DATA_COUNT = 241;

    /**
     * One plotted minute. price, wavgPrice, time, tradeAmount, tradeBalace and priceChangeRatio
     * are copied from the model in setTrendData. x, priceY, avgPriceY and tradeAmountHeight are
     * pixel values filled by calculatePosition. priceChange is price minus the previous close, set
     * by calculatePriceChange.
     */
    public class TrendData {
        public float tradeAmountHeight, tradeBalace, x;
        public long tradeAmount;
        public String time;
        public float price, priceChangeRatio, priceY, wavgPrice, avgPriceY;
        public float priceChange;
    }

    public interface OnSlideListener {
        /**
         * action is a MotionEvent action, and ACTION_UP whenever the selection is released. index
         * is lineIndex and is -1 when nothing is selected. trendData is the selected point on an
         * index change and the last point otherwise. hideTouchLine is true when the crosshair is
         * being cleared.
         */
        void onSlide(int action, int index, TrendData trendData, boolean hideTouchLine);
    }

    public interface OnLoadCompleteListener {
        /**
         * Called at the end of setTrendData with the last stored point, and only when at least one
         * point was stored.
         */
        void onLoadComplete(TrendData lastData);
    }

    /**
     * Count of floats written into mLineBuffer by readydrawTrendLine, four per segment; zero makes
     * onDraw skip the price line.
     */
    private int trendCount;

    private int avgLineColor;
    private Paint avgLinePaint;

    private int trendLineColor;
    private Paint trendLinePaint;

    private Paint tradeAmountPaint;
    /**
     * Height of the lower volume band, one third of the space left after margins and time labels.
     * Set by calculatePosition and read by the fill, grid, readout and bar steps.
     */
    private float tradeAmountAreaHeight;

    private Paint tradeAmountBalancePaint;
    private float tradeAmountBalanceSize;

    /**
     * Previous close. -1 means not yet set, which makes onDraw return early and keeps setTrendData
     * from calling calculatePriceChange.
     */
    private float preClosePrice = -1;

    /**
     * Vertical price range of the upper area: first the extremes of price and wavgPrice, then
     * widened by calculatePriceChange to be symmetric around preClosePrice.
     */
    private float minPrice, maxPrice;
    private int itemLineColor;

    /**
     * Parent whose intercepts are switched off while a selection is held. Long press and release
     * call it directly, so it needs to be set before the chart is touched.
     */
    private ViewGroup subViewAtViewPager;
    /**
     * Largest scaled tradeAmount among the points; each bar height is tradeAmount over this, times
     * the volume band height.
     */
    private float maxTradeAmount;

    private Drawable itemLineDrawable;

    protected List<TrendData> trendData;

    /**
     * Gaps above and below the time labels under the price area; both are subtracted when the plot
     * is sized.
     */
    private float topXLabelOffset, bottomXLabelOffset;
    /**
     * When true, drawGridLine also draws the right edge of both areas.
     */
    private boolean isPort;
    /**
     * Two thirds of the plot height, set by calculatePosition; the price scale and the label
     * positions use it.
     */
    private float trendLineAreaHeight;

    private OnSlideListener slideListener;
    /**
     * Largest deviation from the previous close as a fraction of it. For example, a previous close
     * of 10 and a widest move of 0.3 give 0.03, printed as 3.00%.
     */
    private float maxPriceRatio;
    /**
     * Toggled on each ACTION_UP and cleared by any move of more than 1dp; when it is true at
     * release, lineIndex is set to -1.
     */
    private boolean hideTouchLine = false;
    /**
     * Set by a long press, or by a stationary tap while the crosshair is shown. It keeps the pager
     * from intercepting and stops a drag from clearing the selection.
     */
    private boolean keepSlide = false;
    /**
     * Position of the last ACTION_DOWN. A tap is detected by exact equality with the up position,
     * and drag distance is measured from here.
     */
    private float eventDownX;
    private float eventDownY;
    /**
     * Segment endpoints for Canvas.drawLines as x0, y0, x1, y1 per segment; readydrawTrendLine
     * rebuilds it at its exact size on every call.
     */
    private float[] mLineBuffer = new float[4];
    private OnLoadCompleteListener loadCompleteListener;

    /**
     * Long press must be enabled so onLongPress can lock the selection. Unlike the other
     * constructors, this one skips initAttrs, so the colors, text size and label gaps keep their
     * zero field values when initData builds the paints.
     */
    public TrendOfTurnChartView(Context context) {
        super(context);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initData();
    }

    public TrendOfTurnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        // initAttrs has to run before initData, because initData copies the line colors and the
        // text size into new paints.
        initAttrs(attrs);
        initData();
    }

    public TrendOfTurnChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initAttrs(attrs);
        initData();
    }

    /**
     * Each attribute falls back to a default when absent: 12dp readout text, 3dp time-label gaps,
     * and the red_a, blue_d and orange_d color resources for the price line, fill and average
     * line. The fill drawable has no default; when it is null, readydrawTrendLine fills with
     * itemLineColor instead.
     */
    @Override
    public void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrendChartView);
        tradeAmountBalanceSize = typedArray.getDimension(R.styleable.TrendChartView_tradeAmountBalanceSize, UiUtil.dipTopx(context, 12));
        topXLabelOffset = typedArray.getDimension(R.styleable.TrendChartView_trendTopXLabelOffset, UiUtil.dipTopx(context, 3));
        bottomXLabelOffset = typedArray.getDimension(R.styleable.TrendChartView_trendBottomXLabelOffset, UiUtil.dipTopx(context, 3));
        trendLineColor = typedArray.getColor(R.styleable.TrendChartView_trendLineColor, context.getResources().getColor(R.color.red_a));
        itemLineColor = typedArray.getColor(R.styleable.TrendChartView_itemLineColor, context.getResources().getColor(R.color.blue_d));
        avgLineColor = typedArray.getColor(R.styleable.TrendChartView_avgLineColor, context.getResources().getColor(R.color.orange_d));
        itemLineDrawable = typedArray.getDrawable(R.styleable.TrendChartView_itemLineDrawable);
        typedArray.recycle();
    }

    /**
     * Creates the empty point list and the four paints, sets small margins around the plot, and
     * turns on portrait edges and sliding; canSlide gates onTouchEvent.
     */
    @Override
    public void initData() {
        super.initData();
        trendData = new ArrayList<>();
        trendLinePaint = new Paint();
        trendLinePaint.setAntiAlias(true);
        trendLinePaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        trendLinePaint.setStyle(Paint.Style.STROKE);
        trendLinePaint.setColor(trendLineColor);
        tradeAmountPaint = new Paint();
        tradeAmountPaint.setAntiAlias(true);
        tradeAmountPaint.setStyle(Paint.Style.FILL);
        tradeAmountBalancePaint = new Paint();
        tradeAmountBalancePaint.setAntiAlias(true);
        tradeAmountBalancePaint.setStyle(Paint.Style.FILL);
        tradeAmountBalancePaint.setTextSize(tradeAmountBalanceSize);
        avgLinePaint = new Paint();
        avgLinePaint.setAntiAlias(true);
        avgLinePaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
        avgLinePaint.setStyle(Paint.Style.STROKE);
        avgLinePaint.setColor(avgLineColor);

        // Margins around the plot are 1dp at the top, 2.5dp at the bottom and 0.5dp on each side;
        // every layout step starts from these plus padding.
        topOffset = UiUtil.dipTopx(context, 1);
        bottomOffset = UiUtil.dipTopx(context, 2.5f);
        leftOffset = UiUtil.dipTopx(context, 0.5f);
        rightOffset = UiUtil.dipTopx(context, 0.5f);

        isChangeXOrder = true;
        isPort = true;
        canSlide = true;
    }

    public void setPort(boolean isPort) {
        this.isPort = isPort;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing more is drawn until there are points and a previous close. Positions are
        // computed once per data set, on the first frame that has both, because reset clears
        // isCalculate.
        if (trendData == null || trendData.size() <= 0 || preClosePrice == -1) {
            return;
        } else {
            if (!isCalculate) {
                isCalculate = true;
                calculatePosition();
            }
        }

        // The fill goes first so the grid, lines, bars and text paint over it, and the crosshair
        // goes last to stay on top. readydrawTrendLine also refills mLineBuffer for the line drawn
        // just after it.
        readydrawTrendLine(canvas);
        drawGridLine(canvas);
        if (trendCount > 0) {
            canvas.drawLines(mLineBuffer, trendLinePaint);
        }
        drawTradeAmount(canvas);
        drawAvgLine(canvas);
        drawLabels(canvas);
        drawAmountBalance(canvas);
        drawTouchLine(canvas);

    }

    /**
     * Joins each point's avgPriceY in list order into one path; the first point gets a moveTo and
     * then a lineTo to itself.
     */
    private void drawAvgLine(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < trendData.size(); i++) {
            if (i == 0) {
                path.moveTo(trendData.get(i).x, trendData.get(i).avgPriceY);
            }
            path.lineTo(trendData.get(i).x, trendData.get(i).avgPriceY);
        }
        canvas.drawPath(path, avgLinePaint);
    }

    /**
     * Prints volume and turnover for the selected point, or for the last point when lineIndex is
     * negative. The text sits at the top left of the volume band: the labels 量: and 额: in blk_a,
     * each followed by its value in red_a, with 12dp between the pairs.
     */
    private void drawAmountBalance(Canvas canvas) {
        String amountStr, balanceStr;

        if (trendData != null && trendData.size() > 0) {
            if (lineIndex < 0) {
                amountStr = trendData.get(trendData.size() - 1).tradeAmount + "";
                // tradeBalace was already divided by 10000 in setTrendData, which matches the 万
                // (ten thousand) suffix. For example, a raw 1234567 is stored as 123.4567 and
                // shown as 123.46万.
                balanceStr = String.format("%.2f", trendData.get(trendData.size() - 1).tradeBalace) + "万";
            } else {
                // A selection past the end is clamped to the last point, and the clamped value is
                // written back into lineIndex.
                if (lineIndex > trendData.size() - 1) {
                    lineIndex = trendData.size() - 1;
                }
                amountStr = trendData.get(lineIndex).tradeAmount + "";
                balanceStr = String.format("%.2f", trendData.get(lineIndex).tradeBalace) + "万";
            }
        } else {
            amountStr = "" + 0;
            balanceStr = "" + 0;
        }

        float xLength = UiUtil.dipTopx(context, 2);
        float yLength = UiUtil.dipTopx(context, 2);

        float x = leftOffset + paddingLeft;
        // Top of the volume band. The baseline is moved down by leading minus ascent (ascent is
        // negative) so the text's top sits on this line, then 2dp further.
        float y = getMeasuredHeight() - bottomOffset - paddingBottom - tradeAmountAreaHeight;

        Paint.FontMetrics fm = tradeAmountBalancePaint.getFontMetrics();
        float adjustY = fm.leading - fm.ascent;

        float baseY = y + adjustY;

        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));

        float amountLabelLength = tradeAmountBalancePaint.measureText("量:");
        float balanceLabelLength = tradeAmountBalancePaint.measureText("额:");
        float amountLength = tradeAmountBalancePaint.measureText(amountStr);

        canvas.drawText("量:", x + xLength, baseY + yLength, tradeAmountBalancePaint);

        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.red_a));

        canvas.drawText(amountStr, x + xLength + amountLabelLength, baseY + yLength, tradeAmountBalancePaint);

        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));

        canvas.drawText("额:", x + xLength + amountLabelLength + amountLength + UiUtil.dipTopx(context, 12), baseY + yLength, tradeAmountBalancePaint);

        tradeAmountBalancePaint.setColor(getResources().getColor(R.color.red_a));

        canvas.drawText(balanceStr, x + xLength + amountLabelLength + amountLength + UiUtil.dipTopx(context, 12) + balanceLabelLength, baseY + yLength, tradeAmountBalancePaint);
    }

    // 计算趋势线位置
    private void readydrawTrendLine(Canvas canvas) {
        // Builds a closed path from the bottom of the price area up to the first point, along
        // every price, and back down at the last point, then clips the canvas to it to fill under
        // the line. It also fills mLineBuffer with one segment per neighbouring pair, so four
        // points give three segments and twelve floats.
        if (trendData == null || trendData.size() <= 0 || trendData.get(0) == null)
            return;
        Path path = new Path();

        float x = leftOffset + paddingLeft;
        float xSub = getMeasuredWidth() - rightOffset - paddingRight;

        float y = topOffset + paddingTop;
        // Bottom of the price area. Subtracting the volume band from the span used in
        // calculatePosition leaves topOffset + paddingTop + trendLineAreaHeight.
        float ySub = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset - tradeAmountAreaHeight;

        int size = trendData.size();
        // Four floats per segment: size - 1 segments for two or more points, and one zero-length
        // segment when there is a single point.
        mLineBuffer = new float[Math.max((size - 1) * 2, 2) * 2];
        trendCount = 0;

        path.moveTo(trendData.get(0).x, ySub);
        path.lineTo(trendData.get(0).x, trendData.get(0).priceY);
        TrendData tmpPre, tmpCur;

        tmpPre = null;
        // The loop starts at 1 so each step pairs a point with the one before it; with a single
        // point it runs once at 0 and pairs that point with itself.
        for (int i = (size <= 1 ? 0 : 1); i < size; i++) {
            path.lineTo(trendData.get(i).x, trendData.get(i).priceY);
            tmpPre = trendData.get((i == 0 ? 0 : i - 1));
            tmpCur = trendData.get(i);
            if (tmpPre != null && tmpCur != null) {
                mLineBuffer[trendCount++] = tmpPre.x;
                mLineBuffer[trendCount++] = tmpPre.priceY;
                mLineBuffer[trendCount++] = tmpCur.x;
                mLineBuffer[trendCount++] = tmpCur.priceY;
            }
        }

        if (trendCount <= 0 || tmpPre == null) return;
        path.lineTo(trendData.get(size - 1).x, ySub);
        path.close();

        if (itemLineDrawable != null) {
            // Saving and restoring around the clip lets later steps draw on the whole canvas
            // again.
            int savedCount = canvas.save();
            canvas.clipPath(path);
            // The drawable is stretched over the whole price area, and only the part under the
            // line survives the clip.
            itemLineDrawable.setBounds((int) x, (int) y, (int) xSub, (int) ySub);
            itemLineDrawable.draw(canvas);
            canvas.restoreToCount(savedCount);
        } else {
            int savedCount = canvas.save();
            canvas.clipPath(path);
            canvas.drawColor(itemLineColor);
            canvas.restoreToCount(savedCount);
        }
    }

    // 交易量
    private void drawTradeAmount(Canvas canvas) {
        // Draws one bar per point, one slot wide and centered on the point's x, rising
        // tradeAmountHeight from the bottom of the volume band.
        float x = leftOffset + paddingLeft;
        float xSub = getMeasuredWidth() - rightOffset - paddingRight;

        float y = getMeasuredHeight() - bottomOffset - paddingBottom;
        float ySub;

        // Same slot width as calculatePosition uses, so bars for adjacent minutes touch without
        // overlapping.
        float unit = (xSub - x) / DATA_COUNT;
        float rectLeft, rectRight;

        for (int i = 0; i < trendData.size(); i++) {
            TrendData tmp = trendData.get(i);
            ySub = y - tmp.tradeAmountHeight;
            float centerX = tmp.x;
            // The color compares the price with the point before, or with the previous close for
            // the first point: higher uses red_a, lower uses green_a, and equal uses gray_a.
            float prePrice = i == 0 ? preClosePrice : trendData.get(i - 1).price;
            if (tmp.price > prePrice) {
                tradeAmountPaint.setColor(getResources().getColor(R.color.red_a));
            } else if (tmp.price < prePrice) {
                tradeAmountPaint.setColor(getResources().getColor(R.color.green_a));
            } else {
                tradeAmountPaint.setColor(getResources().getColor(R.color.gray_a));
            }
            rectLeft = centerX - unit * .5f;
            rectRight = centerX + unit * .5f;
            canvas.drawRect(rectLeft, ySub, rectRight, y, tradeAmountPaint);

        }
    }

    // 坐标轴标识
    private void drawLabels(Canvas canvas) {
        // Writes fixed session times under the price area, price labels on the left and percentage
        // labels on the right of the price grid, and two volume scale values at the right of the
        // volume band.
        float x = leftOffset + paddingLeft;
        float xSub = getMeasuredWidth() - rightOffset - paddingRight;

        float y = topOffset + paddingTop;
        float ySub = y + trendLineAreaHeight;

        float xLeftLength = UiUtil.dipTopx(context, 2);
        float xRightLength = UiUtil.dipTopx(context, 2);

        float yBottomLength = UiUtil.dipTopx(context, 2);
        float yTopLength = UiUtil.dipTopx(context, 2);

        Paint.FontMetrics fm = xLabelPaint.getFontMetrics();
        float adjustY = fm.leading - fm.ascent;

        float baseY = ySub + adjustY;

        // 09:30 sits at the left and 15:00 is right-aligned. 11:30 is centered, which is the
        // middle of the 241 slots, where the morning close and the afternoon open share slot 120.
        float textLength = xLabelPaint.measureText("15:00");
        canvas.drawText("09:30", x + xLeftLength, baseY + topXLabelOffset, xLabelPaint);
        canvas.drawText("15:00", xSub - textLength - xRightLength, baseY + topXLabelOffset, xLabelPaint);
        canvas.drawText("11:30", x + (xSub - x) / 2f - xLabelPaint.measureText("11:30") / 2, baseY + topXLabelOffset, xLabelPaint);

        // Height of one grid step in the price area; the label offsets below are counted in these
        // steps.
        float yUnit = (ySub - y) / horzLineCount;

        yLabelPaint.setColor(getResources().getColor(R.color.green_a));

        // decimalPlace sets the digits; for example, 2 builds the format %.2f.
        String minPriceStr = String.format("%." + decimalPlace + "f", minPrice);
        // The minimum is written 2dp above the bottom line of the price area.
        float adjustMinY = ySub - yBottomLength;
        canvas.drawText(minPriceStr, x + xLeftLength, adjustMinY, yLabelPaint);

        // The bottom-right ratio is printed from maxPriceRatio. The range is symmetric, so the
        // drop to minPrice is the same size as the rise to maxPrice.
        String minRatioStr = String.format("%.2f%%", (maxPriceRatio * 100));
        float minRatioLength = yLabelPaint.measureText(minRatioStr);
        canvas.drawText(minRatioStr, xSub - minRatioLength - xRightLength, adjustMinY, yLabelPaint);

        yLabelPaint.setColor(getResources().getColor(R.color.blk_a));

        String prePriceStr = String.format("%." + decimalPlace + "f", preClosePrice);
        // The previous close sits two grid steps up and maxPrice four steps up. Each is shifted
        // down by leading minus ascent plus 2dp, so the text hangs just under its line.
        float adjustPreY = ySub - yUnit * 2 + adjustY + yBottomLength;
        canvas.drawText(prePriceStr, x + xLeftLength, adjustPreY, yLabelPaint);

        yLabelPaint.setColor(getResources().getColor(R.color.red_a));

        String maxPriceStr = String.format("%." + decimalPlace + "f", maxPrice);
        float adjustMaxY = ySub - yUnit * 4 + adjustY + yBottomLength;
        canvas.drawText(maxPriceStr, x + xLeftLength, adjustMaxY, yLabelPaint);

        String maxRatioStr = String.format("%.2f%%", (maxPriceRatio * 100));
        float maxRatioLength = yLabelPaint.measureText(maxRatioStr);
        canvas.drawText(maxRatioStr, xSub - maxRatioLength - xRightLength, adjustMaxY, yLabelPaint);

        yLabelPaint.setColor(getResources().getColor(R.color.blk_a));

        // y moves to the bottom of the volume band; the volume labels reuse the price area's yUnit
        // as their step.
        y = getMeasuredHeight() - paddingBottom - bottomOffset;

        // Half of maxTradeAmount goes one step above the bottom and the full maximum two steps
        // above, both right-aligned and formatted through NumberUtil.
        String maxAmount = NumberUtil.getWholeFloat(NumberUtil.getNumA(maxTradeAmount / 2, 0));
        float maxAmountHalfLength = yLabelPaint.measureText(maxAmount);
        String minAmount = NumberUtil.getWholeFloat(maxTradeAmount);
        float maxAmountMaxLength = yLabelPaint.measureText(minAmount);

        canvas.drawText(maxAmount, xSub - maxAmountHalfLength - xRightLength, y - yUnit + adjustY + yTopLength, yLabelPaint);
        canvas.drawText(minAmount, xSub - maxAmountMaxLength - xRightLength, y - yUnit * 2 + adjustY + yTopLength, yLabelPaint);
    }

    // 坐标轴
    private void drawGridLine(Canvas canvas) {

        // axisPaint still carries the dash effect from the previous call, so it is cleared before
        // the solid axes. The method draws solid axes and horizontal lines and dashed vertical
        // lines, first over the price area with horzLineCount steps, then over the volume band
        // with two steps.
        axisPaint.setPathEffect(null);

        float x = leftOffset + paddingLeft;
        float xSub = getMeasuredWidth() - rightOffset - paddingRight;

        float y = topOffset + paddingTop;
        float ySub = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset - tradeAmountAreaHeight;

        canvas.drawLine(x, y, x, ySub, axisPaint);
        canvas.drawLine(x, ySub, xSub, ySub, axisPaint);

        float yUnit = (ySub - y) / horzLineCount;

        for (int i = 1; i <= horzLineCount; i++) {
            float upDownLineY = ySub - i * yUnit;
            canvas.drawLine(x, upDownLineY, xSub, upDownLineY, axisPaint);
        }

        if (isPort)
            canvas.drawLine(xSub, y, xSub, ySub, axisPaint);

        // Dashes and gaps are 10px each. vertLineCount columns give vertLineCount - 1 inner dashed
        // lines, because the outer edges are the solid axes.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
        axisPaint.setPathEffect(effect);

        float xUnit = (xSub - x) / vertLineCount;
        for (int i = 1; i < vertLineCount; i++) {
            Path path = new Path();
            path.moveTo(leftOffset + paddingLeft + xUnit * i, y);
            path.lineTo(leftOffset + paddingLeft + xUnit * i, ySub);
            canvas.drawPath(path, axisPaint);
        }

        axisPaint.setPathEffect(null);

        // Switches to the volume band, from its top to the bottom margin. The columns reuse xUnit,
        // so the dashed lines line up with the upper area.
        y = getMeasuredHeight() - tradeAmountAreaHeight - paddingBottom - bottomOffset;
        ySub = getMeasuredHeight() - paddingBottom - bottomOffset;

        canvas.drawLine(x, y, x, ySub, axisPaint);
        canvas.drawLine(x, ySub, xSub, ySub, axisPaint);

        yUnit = (ySub - y) / 2f;

        for (int i = 1; i <= 2; i++) {
            float upDownLineY = ySub - i * yUnit;
            canvas.drawLine(x, upDownLineY, xSub, upDownLineY, axisPaint);
        }

        if (isPort)
            canvas.drawLine(xSub, y, xSub, ySub, axisPaint);

        axisPaint.setPathEffect(effect);

        for (int i = 1; i < vertLineCount; i++) {
            Path path = new Path();
            path.moveTo(leftOffset + paddingLeft + xUnit * i, y);
            path.lineTo(leftOffset + paddingLeft + xUnit * i, ySub);
            canvas.drawPath(path, axisPaint);
        }
    }

    /**
     * Clears the points, ranges, selection and bgBitmapReference and lineBitmapReference, and sets
     * isCalculate to false so the next frame recomputes positions. preClosePrice is kept; only
     * resetPreClosePrice clears it.
     */
    public void reset() {

        bgBitmapReference.clear();
        lineBitmapReference.clear();

        minPrice = 0;
        maxPrice = 0;
        maxTradeAmount = 0;
        isCalculate = false;
        hideTouchLine = false;
        lineIndex = -1;
        trendData.clear();
        animatorPercent = 0;

    }

    /**
     * Restores the -1 sentinel, so onDraw stops drawing the chart until a new previous close is
     * set.
     */
    public void resetPreClosePrice() {
        preClosePrice = -1;
    }

    public void setSubViewAtViewPager(ViewGroup subViewAtViewPager) {
        this.subViewAtViewPager = subViewAtViewPager;
    }

    /**
     * Turns every point into pixels. The plot height below the margins and labels is split into
     * two thirds price area and one third volume band. Prices map linearly between minPrice at the
     * area bottom and maxPrice at its top, volume maps onto the band, and the time picks the x
     * slot.
     */
    private void calculatePosition() {

        float x = leftOffset + paddingLeft;
        float xSub = getMeasuredWidth() - rightOffset - paddingRight;

        float y = topOffset + paddingTop;
        float ySub = getMeasuredHeight() - paddingBottom - bottomOffset - topXLabelOffset - bottomXLabelOffset - xLabelHeight;

        trendLineAreaHeight = (ySub - y) * 2 / 3;
        tradeAmountAreaHeight = (ySub - y) * 1 / 3;

        float priceY, priceInterval, avgPriceY;
        int timeInt;
        float unit;
        for (int i = 0; i < trendData.size(); i++) {

            TrendData tmp = trendData.get(i);
            priceInterval = tmp.price - minPrice;
            // Example: minPrice 9.7, maxPrice 10.3, price 10.0 and a 300px area give 150px from
            // the bottom, so priceY is the area top plus 150. The two bounds differ here because
            // calculatePriceChange, which runs before any drawing, opens a zero range.
            priceY = priceInterval / (maxPrice - minPrice) * trendLineAreaHeight;
            tmp.priceY = paddingTop + topOffset + trendLineAreaHeight - priceY;

            priceInterval = tmp.wavgPrice - minPrice;
            avgPriceY = priceInterval / (maxPrice - minPrice) * trendLineAreaHeight;
            // The long tradeAmount is divided by the float maxTradeAmount in float arithmetic, so
            // the largest volume fills the whole band.
            tmp.tradeAmountHeight = tmp.tradeAmount / maxTradeAmount * tradeAmountAreaHeight;
            tmp.avgPriceY = paddingTop + topOffset + trendLineAreaHeight - avgPriceY;

            unit = (xSub - x) / DATA_COUNT;
            // Minutes since midnight are taken from the HH:mm time and moved to a slot. For
            // example, 10:00 gives 600 - 570 = 30 and 13:30 gives 810 - 780 + 120 = 150, while
            // 11:30 and 13:00 both land on 120.
            timeInt = (int) NumberUtil.parseLong(DateUtil.optimizeFormatDate(tmp.time, "HH:mm", "HH"));
            timeInt *= 60;
            timeInt += (int) NumberUtil.parseLong(DateUtil.optimizeFormatDate(tmp.time, "HH:mm", "mm"));
            // morning session counts from 09:30, afternoon session continues after the 11:30 close
            if (timeInt <= (11 * 60 + 30)) {
                timeInt -= (9 * 60 + 30);
            } else {
                timeInt -= (13 * 60);
                timeInt += 2 * 60;
            }
            // Half a slot is added so the point sits in the middle of its slot; slot 0 is centered
            // unit / 2 to the right of the left edge.
            tmp.x = x + timeInt * unit + unit * .5f;
        }
    }

    /**
     * This field initializer runs after the super constructor, so getContext() is available. A
     * long press shows the crosshair and locks it, and stops the pager from intercepting; onScroll
     * only defers to the default behavior.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            hideTouchLine = false;
            keepSlide = true;
            subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    });

    /**
     * Every event goes to the gesture detector first so long presses are seen. ACTION_DOWN and
     * ACTION_MOVE fall through to the index lookup below, ACTION_UP settles the tap state and
     * returns, and other actions are consumed with no effect.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!canSlide)
            return false;

        try {
            int action = event.getAction();
            gestureDetector.onTouchEvent(event);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    eventDownX = event.getX();
                    eventDownY = event.getY();
                    // A selection locked earlier keeps the pager from taking the new gesture. With
                    // a scroll view, its parents' intercepts and an enclosing PullToRefreshView
                    // are switched off until release.
                    if (keepSlide && subViewAtViewPager != null)
                        subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
                    if (hasScrollView) {
                        scrollViewChildView.requestDisallowInterceptTouchEvent(true);
                        if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
                            ((PullToRefreshView) scrollViewChildView.getParent().getParent()).setEnabled(false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // Tap cycle: a stationary release while hideTouchLine is false locks the
                    // crosshair, then hideTouchLine flips to true. The next stationary release
                    // unlocks, clears lineIndex and flips it back. A move of more than 1dp sets
                    // hideTouchLine to false, so releasing a drag does not clear lineIndex.
                    if (event.getX() == eventDownX && event.getY() == eventDownY) {
                        if (hideTouchLine == true) {
                            keepSlide = false;
                        } else {
                            keepSlide = true;
                        }
                    }
                    if (hideTouchLine == true) {
                        lineIndex = -1;
                    }
                    if (!keepSlide) {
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
                    // The release report always carries the last point, not the selected one.
                    if (slideListener != null) {
                        TrendData trendData = this.trendData.get(this.trendData.size() - 1);
                        slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, trendData, hideTouchLine);
                    }
                    // The toggle comes after the report, so listeners see the value that decided
                    // whether lineIndex was cleared.
                    hideTouchLine = !hideTouchLine ? true : false;
                    return true;
                default:
                    return true;
            }

            float touchX = event.getX(), touchY = event.getY();
            float absX, absY, sqrt;

            absX = Math.abs(eventDownX - touchX);
            absY = Math.abs(eventDownY - touchY);
            // Straight-line distance from the down point in pixels; for example, 3 across and 4
            // down gives 5.
            sqrt = (float) Math.sqrt(absX * absX + absY * absY);

            if (sqrt > UiUtil.dipTopx(context, 1)) {
                hideTouchLine = false;
            }

            // Until the drag passes consumerLength, a mostly vertical move hands the gesture back
            // to the scroll view. For example, absX 10 and absY 40 pass both tests (40 > 30 and 4
            // > 1.5), so the selection is cleared and reported hidden. absX != 0 avoids dividing
            // by zero, and once consumerEvent is set, later moves skip this check.
            if (!consumerEvent && hasScrollView) {
                if (sqrt > consumerLength) {
                    consumerEvent = true;
                }

                if (absX != 0 && absY > 30 && absY / absX > 1.5) {
                    lineIndex = -1;
                    consumerEvent = false;
                    scrollViewChildView.requestDisallowInterceptTouchEvent(false);
                    if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
                        ((PullToRefreshView) scrollViewChildView.getParent().getParent()).setEnabled(true);
                    }
                    invalidate();
                    if (slideListener != null) {
                        TrendData trendData = this.trendData.get(this.trendData.size() - 1);
                        slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, trendData, true);
                    }
                    return true;
                }
            }

            // A touch left of the first point selects index 0, and one right of the last point
            // selects the last index. In between, the slot under the finger is used as the index,
            // which matches the list position when points are one per minute from 09:30.
            // drawAmountBalance clamps the result and drawTouchLine range-checks it.
            int prevIndex = lineIndex, curIndex = 0;
            if (trendData != null && trendData.size() > 0 && touchX < trendData.get(0).x) {
                curIndex = 0;
            } else if (trendData != null && trendData.size() > 0 && touchX > trendData.get(trendData.size() - 1).x) {
                curIndex = trendData.size() - 1;
            } else if (trendData != null && trendData.size() > 0) {
                // xSub here is the plot width, so unit equals the slot width used in
                // calculatePosition. For example, a 482px plot gives 2px slots, and a touch 100px
                // in selects 50.
                float xSub = getMeasuredWidth() - paddingLeft - leftOffset - paddingRight - rightOffset;
                float unit = xSub / DATA_COUNT;
                float x = touchX - paddingLeft - leftOffset;
                curIndex = (int) (x / unit);
            }

            // Only a change of index redraws and notifies, so moves within one slot do nothing.
            if (trendData != null && trendData.size() > 0 && curIndex != prevIndex) {
                lineIndex = curIndex;
                this.invalidate();
                if (slideListener != null) {
                    TrendData trendData = lineIndex >= 0 && lineIndex < this.trendData.size() ? this.trendData.get(lineIndex) : this.trendData.get(this.trendData.size() - 1);
                    slideListener.onSlide(action, lineIndex, trendData, false);
                }
            }
            // Without a lock from a long press or a tap, any drag away from the down point
            // releases the pager, clears the selection and reports it hidden. An unlocked
            // crosshair therefore does not stay while dragging.
            if (!keepSlide && !(event.getX() == eventDownX && event.getY() == eventDownY)) {
                subViewAtViewPager.requestDisallowInterceptTouchEvent(false);
                lineIndex = -1;
                invalidate();
                if (slideListener != null) {
                    TrendData trendData = this.trendData.get(this.trendData.size() - 1);
                    slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, trendData, true);
                }
            }
        } catch (Exception e) {
            // Any exception raised while handling the event is logged with its message, and the
            // event is still reported as consumed.
            Logger.d(getClass().getName(), e.getMessage());
        }
        return true;
    }

    // 滑动标识
    private void drawTouchLine(Canvas canvas) {

        // Draws the crosshair for lineIndex with choosePaint: a vertical line at the point's x
        // from below the header to the bottom of the volume band, and a horizontal line across the
        // plot at its priceY. A negative or out-of-range index draws nothing.
        if (lineIndex >= 0 && lineIndex < trendData.size()) {

            float x = leftOffset + paddingLeft;
            float xSub = getMeasuredWidth() - rightOffset - paddingRight;

            float y = topOffset + paddingTop + headerHeight;
            float ySub = getMeasuredHeight() - bottomOffset - paddingBottom;

            canvas.drawLine(trendData.get(lineIndex).x, y, trendData.get(lineIndex).x, ySub, choosePaint);
            canvas.drawLine(x, trendData.get(lineIndex).priceY, xSub, trendData.get(lineIndex).priceY, choosePaint);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    /**
     * Returns the last point's price as text, so at least one point must be stored.
     */
    public String getCurrentPrice() {
        return trendData.get(trendData.size() - 1).price + "";
    }

    /**
     * Stores the value as the previous close and, when points exist, re-centers the price range on
     * it. With no points yet, setTrendData centers the range later.
     */
    public void setPreClosePrice(double currentPrice) {
        preClosePrice = (float) currentPrice;
        if (trendData != null && trendData.size() > 0)
            calculatePriceChange();
    }

    /**
     * Replaces all points. reset clears the old data and selection, then up to 241 models are
     * converted: tradeAmount by integer division by 100 (12345 becomes 123) and turnover divided
     * by 10000. The first point seeds the price range and the volume maximum, and later points
     * widen them, with the price range covering both price and wavgPrice.
     */
    public void setTrendData(List<TrendDataModel> trendData) {
        reset();
        if (trendData != null && trendData.size() > 0) {
            int count = trendData.size();
            // Models beyond the 241 slots are dropped.
            if (trendData.size() > 241) {
                count = 241;
            }
            TrendData trendMode;
            TrendDataModel tmp;
            for (int i = 0; i < count; i++) {
                tmp = trendData.get(i);
                trendMode = new TrendData();
                trendMode.price = tmp.getPrice();
                trendMode.time = tmp.getTime();
                trendMode.wavgPrice = tmp.getWavgPrice();
                trendMode.tradeAmount = tmp.getTradeAmount() / 100;
                trendMode.tradeBalace = tmp.getTradeBalance() / (float) 10000;
                trendMode.priceChangeRatio = NumberUtil.formatNum(tmp.getM_chgRatio());
                if (i == 0) {
                    maxPrice = trendMode.price;
                    minPrice = trendMode.price;
                    maxTradeAmount = trendMode.tradeAmount;
                }
                maxPrice = maxPrice > trendMode.price ? maxPrice : trendMode.price;
                minPrice = minPrice < trendMode.price ? minPrice : trendMode.price;
                maxPrice = maxPrice > trendMode.wavgPrice ? maxPrice : trendMode.wavgPrice;
                minPrice = minPrice < trendMode.wavgPrice ? minPrice : trendMode.wavgPrice;
                maxTradeAmount = maxTradeAmount > trendMode.tradeAmount ? maxTradeAmount : trendMode.tradeAmount;
                this.trendData.add(trendMode);
            }

            // The range is centered now only when a previous close is known; otherwise
            // setPreClosePrice centers it later.
            if (preClosePrice != -1) {
                calculatePriceChange();
            }
        }
        if (loadCompleteListener != null && !this.trendData.isEmpty()) {
            loadCompleteListener.onLoadComplete(this.trendData.get(this.trendData.size() - 1));
        }
    }

    /**
     * Sets each point's priceChange, then makes the range symmetric around the previous close
     * using the larger deviation. For example, a previous close of 10 with maxPrice 10.3 and
     * minPrice 9.9 gives 0.3, so the range becomes 9.7 to 10.3 and maxPriceRatio becomes 0.03.
     */
    private void calculatePriceChange() {
        for (int i = 0; i < trendData.size(); i++) {
            TrendData tmp = trendData.get(i);
            tmp.priceChange = tmp.price - preClosePrice;
        }

        float x = (Math.abs(maxPrice - preClosePrice) > Math.abs(minPrice - preClosePrice) ? maxPrice - preClosePrice : minPrice - preClosePrice);
        float absX = Math.abs(x);

        maxPrice = preClosePrice + absX;
        minPrice = preClosePrice - absX;
        maxPriceRatio = absX / preClosePrice;

        // If every price equals the previous close, the range is zero, and calculatePosition would
        // divide by it. It is opened by 0.02 each way instead, so 10 becomes 9.98 to 10.02 with a
        // ratio of 0.002.
        if (minPrice == maxPrice) {
            minPrice -= .02f;
            maxPrice += .02f;
            maxPriceRatio = .02f / preClosePrice;
        }

        calculateLabel();
        getScrollViewChildView();

        // Schedules a redraw so the next frame uses the new range.
        invalidate();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    public void setOnLoadComplete(OnLoadCompleteListener loadComplete) {
        loadCompleteListener = loadComplete;
    }

}
