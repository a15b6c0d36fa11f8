/*
 * Draws a two-series profit-rate line chart with a title and legend header, a grid, axis labels
 * and a touch-selected vertical marker. setData resets state, turns each row into one point per
 * series and derives a padded y range. On the next draw, pixel positions are computed once, then
 * the header, grid and labels are rendered into one cached bitmap and the lines into another, both
 * held by weak references. The line bitmap is cropped while the reveal animation runs, and the
 * touch line is drawn fresh on top. onTouchEvent maps the finger's x to the nearest point of the
 * first series, stores it in lineIndex, redraws and notifies the OnSlideListener, while keeping a
 * scrolling parent and a PullToRefreshView grandparent from taking horizontal drags.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.ptr.PullToRefreshView;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProfitLineChartView extends BaseLineChart {
    private Paint signLabelPaint;
    private float signLabelSize;
    private int signLabelColor;
    private Paint signBgPaint;
    private int signBgColor;

    /**
     * Finger position at ACTION_DOWN, used to measure how far the finger has travelled on later
     * events.
     */
    private float eventDownX;
    private float eventDownY;

    /**
     * Set once the finger moves more than 1dp from the down point; on ACTION_UP it decides whether
     * the marker is cleared or left on the tapped point.
     */
    private boolean hideTouchLine = false;

    private boolean drawLastSign = false;

    public ProfitLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // initAttrs must run before initData, because initData copies signLabelSize and the sign
        // colors into the paints.
        initAttrs(attrs);
        initData();
    }

    public ProfitLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        initData();
    }

    /**
     * With no attributes, initAttrs is skipped, so the sign label size and both sign colors keep
     * their zero field defaults.
     */
    public ProfitLineChartView(Context context) {
        super(context);
        this.context = context;
        initData();
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProfitLineChartView);
        // Defaults apply when the layout omits an attribute: 10dp text, the white_a label color
        // and the red_a background color.
        signLabelSize = ta.getDimension(R.styleable.ProfitLineChartView_signLabelSize, UiUtil.dipTopx(context, 10));
        signLabelColor = ta.getColor(R.styleable.ProfitLineChartView_signLabelColor, context.getResources().getColor(R.color.white_a));
        signBgColor = ta.getColor(R.styleable.ProfitLineChartView_signBgColor, context.getResources().getColor(R.color.red_a));
        ta.recycle();
    }

    @Override
    public void initData() {
        super.initData();

        signLabelPaint = new Paint();
        signLabelPaint.setAntiAlias(true);
        signLabelPaint.setStyle(Paint.Style.STROKE);
        signLabelPaint.setTextSize(signLabelSize);
        signLabelPaint.setColor(signLabelColor);

        signBgPaint = new Paint();
        signBgPaint.setAntiAlias(true);
        signBgPaint.setStyle(Paint.Style.FILL);
        signBgPaint.setColor(signBgColor);

        // Fixes the header band at 30dp after the base setup; every layout calculation below
        // offsets the plot area by this height.
        headerHeight = UiUtil.dipTopx(context, 30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no series or no points there is nothing to scale against, so even the grid and
        // labels are skipped.
        if (linesData == null || linesData.size() <= 0 || linesData.get(0).size() <= 0) {
            return;
        }
        // Positions are computed only on the first draw after reset, because they need the
        // measured size. Later frames, such as animation steps, reuse the x and y stored in each
        // point.
        if (!isCalculate) {
            isCalculate = true;
            calculatePosition();
        }
        // 画背景
        Bitmap bgBitmap = bgBitmapReference.get();
        if (bgBitmap == null) {
            bgBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            bgBitmapReference = new WeakReference<Bitmap>(bgBitmap);
            Canvas bgBitmapCanvas = new Canvas(bgBitmap);
            drawHeader(bgBitmapCanvas);
            drawGridLine(bgBitmapCanvas);
            drawLabels(bgBitmapCanvas);
        }
        canvas.drawBitmap(bgBitmap, 0, 0, null);

        // 画线
        Bitmap lineBitmap = lineBitmapReference.get();
        if (lineBitmap == null) {
            lineBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
                                                       Bitmap.Config.ARGB_8888);
            lineBitmapReference = new WeakReference<Bitmap>(lineBitmap);
            Canvas lineBitmapCanvas = new Canvas(lineBitmap);
            drawLine(lineBitmapCanvas);
        }
        // While animating, only the left animatorPercent fraction of the line bitmap is copied,
        // which reveals the lines from left to right. For example, a width of 1000 and a percent
        // of 0.35 copies columns 0 to 349 to the same place.
        if (!showAnimator) {
            canvas.drawBitmap(lineBitmap, 0, 0, null);
        } else {
            if (src == null) {
                src = new Rect(0, 0, (int) (getMeasuredWidth() * animatorPercent), getMeasuredHeight());
            } else {
                src.right = (int) (getMeasuredWidth() * animatorPercent);
            }

            if (dst == null) {
                dst = new Rect(0, 0, (int) (getMeasuredWidth() * animatorPercent), getMeasuredHeight());
            } else {
                dst.right = (int) (getMeasuredWidth() * animatorPercent);
            }

            if (lineBitmapReference.get() != null) {
                canvas.drawBitmap(lineBitmap, src, dst, null);
            }
        }

        // The touch marker is drawn on every frame rather than cached, so moving the finger only
        // needs an invalidate.
        drawTouchLine(canvas);

    }
    /**
     * Kept across frames so each animation step only updates the right edge instead of allocating
     * new rectangles.
     */
    Rect src,dst;

    private void drawLine(Canvas bgBitmapCanvas) {
        // The gradient runs horizontally across the full width from startColor to endColor. Once a
        // shader is set on a paint, it supplies the color, so the per-line colors below no longer
        // show.
        if (shaderEnable)	{
            LinearGradient mShader = new LinearGradient(
                    0, 0,
                    getMeasuredWidth(),0,
                    startColor, //这一句为渐变开始的颜色
                    endColor, //这一句是渐变结束的颜色
                    Shader.TileMode.REPEAT);
            linePaint.setShader(mShader);
        }
        for (int i = 0; i < linesData.size(); i++) {
            // Each series i takes color i from linesColor when one is given; otherwise the paint
            // keeps its previous color.
            if (linesColor != null && linesColor.get(i) != null) {
                linePaint.setColor(linesColor.get(i));
            }
            List<LineChartData> list = linesData.get(i);
            Path path = new Path();
            for (int j = 0; j < list.size(); j++) {
                // The first point starts the path; every point, including the first, then extends
                // it, joining the points in list order.
                if (j == 0) {
                    path.moveTo(list.get(j).x, list.get(j).y);
                }
                path.lineTo(list.get(j).x, list.get(j).y);
            }
            bgBitmapCanvas.drawPath(path, linePaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.d(getClass().getName(), "caonmo"+getMeasuredHeight());
        Logger.d(getClass().getName(), "caonmo"+getHeight());
    }

    /**
     * Draws the x labels of the first series under the plot and one y label per horizontal grid
     * line to its left, using the same plot bounds as drawGridLine.
     */
    private void drawLabels(Canvas bgBitmapCanvas) {
        List<LineChartData> data = linesData.get(0);// 取第一组数据
        float startHeight = topOffset + paddingTop + headerHeight;
        float startWidth = leftOffset + yLabelWidth + paddingLeft;
        float endHeight = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom;
        float endWidth = getMeasuredWidth() - rightOffset - paddingRight;

        String lastLabel = data.get(data.size() - 1).xValue;
        Paint.FontMetrics fontMetrics = xLabelPaint.getFontMetrics();
        // ascent is negative, so leading minus ascent is the positive text height above the
        // baseline; it drops labels below the axis and half-centers the y labels on grid lines.
        float fontTotalHeight = fontMetrics.leading - fontMetrics.ascent;
        float labelWidth = xLabelPaint.measureText(lastLabel);
        // x标签
        bgBitmapCanvas.drawText(data.get(0).xValue, startWidth, endHeight + bottomOffset + fontTotalHeight,
                xLabelPaint);
        bgBitmapCanvas.drawText(lastLabel, endWidth - labelWidth, endHeight + bottomOffset + fontTotalHeight,
                xLabelPaint);
        // A middle label is added only when there are more than two points. It sits at the x of
        // point size/2 and is centered using the width of the last label. For example, 7 points
        // over 600px put it at start+300, minus half that width.
        if (data.size() > 2) {
            float middleLabelWidth = (endWidth - startWidth) / (data.size() - 1);
            bgBitmapCanvas.drawText(data.get(data.size() / 2).xValue,
                    startWidth + middleLabelWidth * (data.size() / 2) - labelWidth / 2.0f,
                    endHeight + bottomOffset + fontTotalHeight, xLabelPaint);
        }

        // y标签
        float yPerHeight = (endHeight - startHeight - extraLength) / (horzLineCount);
        float yPerLabel = (yLabelMaxValue - yLabelMinValue) / horzLineCount;
        for (int i = 0; i < horzLineCount + 1; i++) {
            String percentage = "";
            if (isPercentage) {
                // Inside the format pattern, %% prints a single literal percent sign after the
                // number.
                percentage = "%%";
            }
            String labelValue = "";
            // Labels normally rise from yLabelMinValue at the bottom. With isChangeYOrder they
            // fall from yLabelMaxValue instead. For example, min 0, max 12 and 4 lines give 0, 3,
            // 6, 9 and 12, or the reverse.
            if (isChangeYOrder) {
                labelValue = String.format("%." + decimalPlace + "f" + percentage, ((yLabelMaxValue - i * yPerLabel)));
            } else {
                labelValue = String.format("%." + decimalPlace + "f" + percentage, ((yLabelMinValue + i * yPerLabel)));
            }
            // Right-aligns each label so its right edge ends leftOffset short of the plot's left
            // border.
            bgBitmapCanvas.drawText(labelValue, startWidth - yLabelPaint.measureText(labelValue) - leftOffset,
                    endHeight - i * yPerHeight + fontTotalHeight / 2.0f, yLabelPaint);
        }
    }

    /**
     * Draws the optional title at the top left and a legend for each entry of legendTxt, packed
     * from the right edge leftward.
     */
    private void drawHeader(Canvas bgBitmapCanvas) {
        float startWidth = paddingLeft;
        float endWidth = getMeasuredWidth() - paddingRight;
        float startHeight = paddingTop;

        // 标题
        if (!TextUtils.isEmpty(title)) {
            Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.leading - fontMetrics.ascent;
            bgBitmapCanvas.drawText(title, startWidth, fontTotalHeight + startHeight, titlePaint);
        }

        float perLegendTxtOffset = UiUtil.dipTopx(context, 25);
        float legendTxtLineOffset = UiUtil.dipTopx(context, 4);
        float legendTxtLineW = UiUtil.dipTopx(context, 12);
        float legendTxtLineH = UiUtil.dipTopx(context, 3);
        float nextLegendTxtOffset = 0;

        Paint pint = new Paint();
        pint.setAntiAlias(true);
        pint.setStyle(Paint.Style.FILL);
        // 说明
        for (int i = 0; i < legendTxt.size(); i++) {
            String lTxt = legendTxt.get(i);
            Paint.FontMetrics fontMetrics = legendPaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.leading - fontMetrics.ascent;
            float llTextWidth = legendPaint.measureText(lTxt);
            bgBitmapCanvas.drawText(lTxt, endWidth - nextLegendTxtOffset - llTextWidth, startHeight + fontTotalHeight,
                    legendPaint);
            nextLegendTxtOffset += (llTextWidth + legendTxtLineOffset);

            // 说明线条
            pint.setColor(linesColor.get(i));
            float endWidthRect = endWidth - nextLegendTxtOffset;
            // Centers the 3dp bar vertically within the text height measured from the top padding.
            float startHeightRect = startHeight + (fontTotalHeight - legendTxtLineH) / 2.0f;
            bgBitmapCanvas.drawRect(endWidthRect - legendTxtLineW, startHeightRect, endWidthRect,
                    startHeightRect + legendTxtLineH, pint);
            nextLegendTxtOffset += (legendTxtLineW + perLegendTxtOffset);
        }
    }

    private void drawGridLine(Canvas bgBitmapCanvas) {
        // The dash effect set for the vertical lines stays on axisPaint after this call, so it is
        // cleared first to keep the border and horizontal lines solid on every rebuild.
        axisPaint.setPathEffect(null);

        float startWidth = leftOffset + yLabelWidth + paddingLeft;
        float endWidth = getMeasuredWidth() - rightOffset - paddingRight;
        float startHeight = topOffset + paddingTop + headerHeight;
        float endHeight = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom;
        // 外边框
        // 最左边
        bgBitmapCanvas.drawLine(startWidth, startHeight, startWidth, endHeight, axisPaint);
        // 最底边
        bgBitmapCanvas.drawLine(startWidth, endHeight, endWidth, endHeight, axisPaint);
        // 横线
        float yaxispace = (endHeight - startHeight - extraLength) / horzLineCount;
        for (int i = 1; i <= horzLineCount; i++) {
            float yaxis = endHeight - i * yaxispace;
            bgBitmapCanvas.drawLine(startWidth, yaxis, endWidth, yaxis, axisPaint);
        }
        // 最右边
        bgBitmapCanvas.drawLine(endWidth, startHeight, endWidth, endHeight, axisPaint);
        // 竖线
        float effects[] = { 10, 10 };
        DashPathEffect effect = new DashPathEffect(effects, 0);
        axisPaint.setPathEffect(effect);
        float xaxispace = (endWidth - startWidth) / vertLineCount;

        for (int k = 1; k < vertLineCount; k++) {
            Path path = new Path();
            float xaxis = startWidth + k * xaxispace;
            path.moveTo(xaxis, startHeight);
            path.lineTo(xaxis, endHeight);
            bgBitmapCanvas.drawPath(path, axisPaint);
        }
    }

    /**
     * Clearing both bitmap references and isCalculate forces the next draw to recompute positions
     * and re-render everything. A lineIndex of -1 hides the touch marker, and an animatorPercent
     * of 0 restarts the reveal.
     */
    public void reset() {
        bgBitmapReference.clear();
        lineBitmapReference.clear();
        yLabelMaxValue = 0;
        yLabelMinValue = 0;
        isCalculate = false;
        hideTouchLine = false;
        lineIndex = -1;
        linesData.clear();
        animatorPercent = 0;
    }

    // 判断数据是否全是同一年的
    private boolean isSameYear(List<Object[]> datas, int column) {
        Date startDate = null;
        for (int i = 0; i < datas.size(); i++) {
            Object[] objs = datas.get(i);
            if (objs != null && objs.length > column && objs[column] != null) {
                String xStr = objs[column] + "";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    startDate = sdf.parse(xStr);
                    break;
                } catch (ParseException e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        }
        Date endDate = null;
        for (int i = datas.size() - 1; i >= 0; i--) {
            Object[] objs = datas.get(i);
            if (objs != null && objs.length > column && objs[column] != null) {
                String xStr = objs[column] + "";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    endDate = sdf.parse(xStr);
                    break;
                } catch (ParseException e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        }

        if (endDate == null || startDate == null) {
            return true;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        int startYear = cal.get(Calendar.YEAR);
        cal.setTime(endDate);
        int endYear = cal.get(Calendar.YEAR);

        return startYear == endYear;
    }

    /**
     * Maps every point of every series to pixels inside the plot. The height excludes the header,
     * the label band, the offsets, the paddings and extraLength, so the range from yLabelMinValue
     * to yLabelMaxValue fills the gridded area exactly. For example, with min -2, max 10 and a
     * height of 400, a value of 4 lands 200px below the top grid line.
     */
    private void calculatePosition() {
        for (int i = 0; i < linesData.size(); i++) {
            List<LineChartData> list = linesData.get(i);
            for (int j = 0; j < list.size(); j++) {
                float yValue = NumberUtil.parseFloat(list.get(j).yValue);
                float height = getMeasuredHeight() - headerHeight - xLabelHeight - topOffset - bottomOffset
                                   - extraLength
                                   - paddingBottom - paddingTop;
                float width = getMeasuredWidth() - yLabelWidth - leftOffset - rightOffset - paddingRight - paddingLeft;
                if (isChangeYOrder) {
                    yValue = ((yValue - yLabelMinValue) / (yLabelMaxValue - yLabelMinValue)) * height;
                } else {
                    yValue = height - ((yValue - yLabelMinValue) / (yLabelMaxValue - yLabelMinValue)) * height;
                }
                list.get(j).y = topOffset + extraLength + paddingTop + headerHeight + yValue;
                // Points are spread evenly by index, not by their x value. For example, 7 points
                // over 600px are 100px apart. A single point gets a spacing of 0 and sits on the
                // left border.
                float withOffset = list.size() > 1 ? width / (list.size() - 1) : 0;
                list.get(j).x = leftOffset + yLabelWidth + paddingLeft + j * withOffset;
            }
        }
    }

    private OnSlideListener mListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when sliding is off leaves the whole gesture to parent views.
        if (!canSlide) {
            return false;
        }
        try {
            List<LineChartData> list = linesData.get(0);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isDrawingTouchLine = true;
                    hideTouchLine = false;
                    eventDownX = event.getX();
                    eventDownY = event.getY();
                    // Claims the gesture at touch-down, so the scrolling ancestor stops
                    // intercepting and the PullToRefreshView two levels up is disabled until
                    // release or a vertical handoff.
                    if (hasScrollView) {
                        scrollViewChildView.requestDisallowInterceptTouchEvent(true);
                        if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
                            final PullToRefreshView scrollView = (PullToRefreshView) scrollViewChildView.getParent().getParent();
                            scrollView.setEnabled(false);
                        }
                    }
                    // Breaks rather than returns, so a down event also runs the positioning code
                    // below and places the marker under the finger at once.
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                // A tap that stayed within 1dp leaves the marker on the tapped point. A drag
                // clears it. Either way the parents get their interception back and the listener
                // gets ACTION_UP with the current index and the last row's data.
                case MotionEvent.ACTION_UP:
                    if (hideTouchLine) {
                        isDrawingTouchLine = false;
                        lineIndex = -1;
                    }
                    consumerEvent = false;
                    if (hasScrollView) {
                        scrollViewChildView.requestDisallowInterceptTouchEvent(false);
                        if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
                            final PullToRefreshView scrollView = (PullToRefreshView) scrollViewChildView.getParent().getParent();
                            scrollView.setEnabled(true);
                        }
                    }
                    invalidate();
                    if (mListener != null) {
                        mListener.onSlide(MotionEvent.ACTION_UP, lineIndex,
                                (Object[]) list.get(list.size() - 1).itemData, hideTouchLine);
                    }
                    return true;
                // Other actions, such as a cancel, are consumed without changing the marker or
                // giving control back to the parents.
                default:
                    return true;
            }
            // 按下与移动时都定位到触点对应的数据
            float eventMoveX = event.getX();
            float eventMoveY = event.getY();
            float offsetX = Math.abs(eventDownX - eventMoveX);
            float offsetY = Math.abs(eventDownY - eventMoveY);
            float offset = (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
            if (offset > UiUtil.dipTopx(context, 1)) {
                hideTouchLine = true;
            }
            // While the gesture is still undecided, movement past consumerLength makes the chart
            // keep it. A move of more than 30px vertically with a slope above 1.5, such as dx 20
            // and dy 40, is treated as a scroll: the marker is cleared and the gesture goes back
            // to the parents as if released.
            if (!consumerEvent) {
                if (hasScrollView) {
                    if (offset > consumerLength) {
                        consumerEvent = true;
                    }
                    if (offsetX != 0 && offsetY > 30 && offsetY / offsetX > 1.5) {
                        isDrawingTouchLine = false;
                        lineIndex = -1;
                        consumerEvent = false;
                        scrollViewChildView.requestDisallowInterceptTouchEvent(false);
                        if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
                            final PullToRefreshView scrollView = (PullToRefreshView) scrollViewChildView.getParent().getParent();
                            scrollView.setEnabled(true);
                        }
                        invalidate();
                        if (mListener != null) {
                            mListener.onSlide(MotionEvent.ACTION_UP, lineIndex,
                                    (Object[]) list.get(list.size() - 1).itemData, hideTouchLine);
                        }
                        return true;
                    }
                }
            }
            // 判断触屏是在一点之间
            int touchIndex = 0;
            if ((list != null && list.size() > 0 && eventMoveX < list.get(0).x)) {
                touchIndex = 0;
            } else if (list != null && list.size() > 0 && eventMoveX > list.get(list.size() - 1).x) {
                touchIndex = list.size() - 1;
            } else if (list != null && list.size() > 0) {
                float numFloat = eventMoveX - list.get(0).x
                                         + ((list.get(list.size() - 1).x - list.get(0).x) / (list.size() - 1))
                                          / 2.0f;
                float pointSpacing = (list.get(list.size() - 1).x - list.get(0).x) / (list.size() - 1);
                touchIndex = (int) (numFloat / pointSpacing);
            }
            // The listener and redraw fire only when the selected index changes, so small moves
            // within one point's band produce no callbacks.
            if (list != null && list.size() > 0 && touchIndex != lineIndex) {
                lineIndex = touchIndex;
                invalidate();
                if (mListener != null) {
                    Object[] itemData;
                    if (lineIndex >= 0 && lineIndex < list.size()) {
                        itemData = (Object[]) list.get(lineIndex).itemData;
                    } else {
                        itemData = (Object[]) list.get(list.size() - 1).itemData;
                    }
                    mListener.onSlide(action, lineIndex, itemData, hideTouchLine);
                }
            }
            return true;
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
        return true;
    }

    /**
     * Draws a vertical line through the selected point of the first series across the full plot
     * height. When lineIndex is -1 or out of range, nothing is drawn.
     */
    private void drawTouchLine(Canvas canvas) {
        List<LineChartData> list = linesData.get(0);
        if (lineIndex >= 0 && lineIndex < list.size()) {
            float startHeight = topOffset + paddingTop + headerHeight;
            float endHeight = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom;
            canvas.drawLine(list.get(lineIndex).x, startHeight, list.get(lineIndex).x, endHeight, choosePaint);
        }
    }

    /**
     * 收益率曲线：第0列为x值，第1、2列为两条曲线的值
     */
    public void setData(List<Object[]> data) {
        // Starts from cleared data and a 0 to 0 range, so each call replaces the previous chart
        // rather than adding to it.
        reset();
        List<LineChartData> yearRateList = new ArrayList<LineChartData>();
        List<LineChartData> yearRateAveList = new ArrayList<LineChartData>();
        for (int i = 0; i < data.size(); i++) {
            Object[] objs = data.get(i);
            // Rows with fewer than three columns are skipped, as are rows whose x or formatted
            // values come back empty. Both series keep a reference to the same whole row as
            // itemData, which the listener later receives.
            if (objs.length >= 3) {
                String x = objs[0] + "";
                float oImpl = NumberUtil.parseFloat(objs[1] + "");
                // Each raw value is multiplied by 100 and formatted to 2 places. That string is
                // the stored y value and is parsed again for the range checks below.
                String yearRate = NumberUtil.getNumA(oImpl * 100, 2);
                float twoImpl = NumberUtil.parseFloat(objs[2] + "");
                String yearRateAve = NumberUtil.getNumA(twoImpl * 100, 2);
                if (TextUtils.isEmpty(x) || TextUtils.isEmpty(yearRate) || TextUtils.isEmpty(yearRateAve)) {
                    continue;
                }

                // Seeds the range from the first row's first value. If row 0 is skipped, the range
                // stays at 0 to 0 from reset, so 0 remains inside the final range.
                if (i == 0 && yLabelMinValue == 0 && yLabelMaxValue == 0) {
                    yLabelMinValue = NumberUtil.parseFloat(yearRate);
                    yLabelMaxValue = NumberUtil.parseFloat(yearRate);
                }
                LineChartData chartOne = new LineChartData(x, yearRate);
                chartOne.itemData = objs;
                yearRateList.add(chartOne);
                LineChartData chartTwo = new LineChartData(x, yearRateAve);
                chartTwo.itemData = objs;
                yearRateAveList.add(chartTwo);
                yLabelMinValue = yLabelMinValue > NumberUtil.parseFloat(yearRate) ? NumberUtil.parseFloat(yearRate)
                                         : yLabelMinValue;
                yLabelMaxValue = yLabelMaxValue < NumberUtil.parseFloat(yearRate) ? NumberUtil.parseFloat(yearRate)
                                         : yLabelMaxValue;
                yLabelMinValue = yLabelMinValue > NumberUtil.parseFloat(yearRateAve) ? NumberUtil.parseFloat(yearRateAve)
                                         : yLabelMinValue;
                yLabelMaxValue = yLabelMaxValue < NumberUtil.parseFloat(yearRateAve) ? NumberUtil.parseFloat(yearRateAve)
                                         : yLabelMaxValue;
            }
        }
        // Reverses both series together so the indices still line up row for row.
        if (isChangeXOrder) {
            List<LineChartData> yearRateList2 = new ArrayList<LineChartData>();
            for (int i = yearRateList.size() - 1; i >= 0; i--) {
                yearRateList2.add(yearRateList.get(i));
            }
            yearRateList = yearRateList2;
            yearRateList2 = new ArrayList<LineChartData>();

            for (int i = yearRateAveList.size() - 1; i >= 0; i--) {
                yearRateList2.add(yearRateAveList.get(i));
            }
            yearRateAveList = yearRateList2;
        }

        linesData.add(yearRateList);
        linesData.add(yearRateAveList);

        // Pads the range by one grid step at each end. It then truncates the minimum and bumps the
        // maximum at decimalPlace digits. For example, with 2 places, 4 lines and values from 2 to
        // 10, the step is 2 and the range becomes 0 to 12.01.
        float perHei = (yLabelMaxValue - yLabelMinValue) / horzLineCount;
        yLabelMaxValue = yLabelMaxValue + perHei;
        yLabelMinValue = yLabelMinValue - perHei;
        float decimal = (float) Math.pow(10, decimalPlace);
        yLabelMinValue = (int)(yLabelMinValue * decimal) / decimal;
        yLabelMaxValue = (int)(yLabelMaxValue * decimal + 1) / decimal;
        // With whole-number labels, the range is widened one unit at a time until it divides by 4,
        // alternating between lowering the minimum and raising the maximum. For example, 0 to 9
        // becomes -1 to 9, then -1 to 10, then -2 to 10.
        if (decimalPlace == 0 && (yLabelMaxValue - yLabelMinValue) % 4 != 0) {
            boolean max = true;
            while ((yLabelMaxValue - yLabelMinValue) % 4 != 0) {
                if (max) {
                    yLabelMinValue = yLabelMinValue - 1;
                    max = false;
                } else {
                    yLabelMaxValue = yLabelMaxValue + 1;
                    max = true;
                }
            }
        }
        // Label values and the scroll-parent lookup are refreshed before the redraw, which later
        // runs calculatePosition with the new range.
        calculateLabel();

        getScrollViewChildView();
        invalidate();
        if (showAnimator) {
            showAnimate();
        }
    }

    public void setDrawLastSign(boolean drawSign) {
        this.drawLastSign = drawSign;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.mListener = listener;
    }

    public interface OnSlideListener {
        /**
         * <p>
         * 功能：触屏滑动事件
         * </p>
         * 
         * @param eventType [MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
         *            MotionEvent.ACTION_UP]
         * @param index 当前滑动到的index
         * @param data 当前index对应的数据
         * @param touch 当前是否滑动交互提示线
         */
        void onSlide(int eventType, int index, Object[] data, boolean touch);
    }
}
