package com.evvovik.android.stock.style.chartview;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import java.util.List;

public class TrendKLineChart extends BaseLineChart {

    /**
     * 显示的K线数据
     */
    private List<KLineData> currentShowKLineData;
    private Paint yinLinePaint;
    private Paint yangLinePaint;
    private Paint avgLinePaint;


    private Paint macdPaint, deaPaint, diffPaint;
    /**
     * 画布底部（留下一定空间给交易量画图用）
     */
    private float bottomLineOffset;
    /**
     * 阴阳烛宽度
     */
    private float yinYangLineBodyWidth;
    /**
     * 交易额区域的高度
     */
    private float tradeAmountAreaHeight;
    /**
     * 均线颜色
     */
    private int avgLineColor1, avgLineColor2, avgLineColor3, avgLineColor4, avgLineM5Color,
            avgLineM10Color;
    /**
     * 设置K线数据中最低值
     */
    private float minPrice = -1.00f;
    /**
     * 设置K线数据中最高值
     */
    private float maxPrice = -1.00f;

    private double minMacd = -1.00;
    private double maxMacd = -1.00;
    /**
     * 是否显示第一条均线
     */
    private boolean showAvgLine1 = true;
    private boolean showAvgLine2 = false;
    private boolean showAvgLine3 = false;
    private boolean showAvgLine4 = false;
    /**
     * 是否显示成交量的第一条均线
     */
    private boolean showAvgLineM5 = true;
    private boolean showAvgLineM10 = true;
    /**
     * 绘制dea（中间线）的数据集合
     */
    private float[] mDeaBuffer = new float[4];
    /**
     * 绘制diff（快线）的数据集合
     */
    private float[] mDiffBuffer = new float[4];

    /**
     * 绘制均线m5的数据集合
     */
    private float[] mAmoutAvgLineOneBuffer = new float[4];
    /**
     * 绘制均线m10的数据集合
     */
    private float[] mAmoutAvgLineTwoBuffer = new float[4];
    /**
     * 绘制均线的数据集合
     */
    private float[] mAvgLineOneBuffer = new float[4];
    private float[] mAvgLineTwoBuffer = new float[4];
    private float[] mAvgLineThreeBuffer = new float[4];
    private float[] mAvgLineFourBuffer = new float[4];

    /**
     * 绘制macd图
     */
    private void drawMacd(Canvas canvas) {
        // macdPositiveY works out to |minMacd|, so macdPositiveHeight is the part of the area
        // below the zero axis. The zero axis sits macdPositiveHeight above macdBottom. Example:
        // maxMacd 2, minMacd -1, area 90px gives a range of 3 and a zero axis 30px above the
        // bottom. maxMacd and minMacd must not both be zero, or the float divisions give NaN or
        // infinite heights.
        float macdRangY = NumberUtil.formatNum(Math.abs(maxMacd) + Math.abs(minMacd));
        float macdPositiveY = NumberUtil.formatNum(macdRangY - Math.abs(maxMacd));
        float macdPositiveHeight = macdPositiveY / macdRangY * tradeAmountAreaHeight;
        float macdBottom = getMeasuredHeight() - paddingBottom - bottomOffset;
        for (int i = 0; i < currentShowKLineData.size(); i++) {
            KLineData kLineData = currentShowKLineData.get(i);
            float kLineDatex = kLineData.kLinedateX;
            if (kLineData.macd > 0) {
                // A positive bar is scaled against the whole range and drawn upward from the zero
                // axis. With the numbers above, macd 1.5 gives 1.5 / 3 * 90 = 45px.
                float macdHeight = NumberUtil.formatNum(Math.abs(kLineData.macd)) / macdRangY * tradeAmountAreaHeight;
                canvas.drawLine(kLineDatex, macdBottom - macdPositiveHeight - macdHeight, kLineDatex, macdBottom - macdPositiveHeight, yangLinePaint);
            } else if (kLineData.macd < 0) {
                // A negative bar is scaled against |minMacd| and the lower part, and drawn
                // downward from the zero axis. Example: -0.5 / 1 * 30 = 15px. A macd of exactly 0
                // draws nothing.
                float macdHeight = (float) (NumberUtil.formatNum(Math.abs(kLineData.macd)) / Math.abs(minMacd) *
                        macdPositiveHeight);
                canvas.drawLine(kLineDatex, macdBottom - macdPositiveHeight,
                        kLineDatex, macdBottom - (macdPositiveHeight - macdHeight), macdPaint);
            }
        }
    }

    /**
     * 绘制dea（中间线）
     */
    private void drawDea(Canvas canvas) {
        float macdRangY = NumberUtil.formatNum(Math.abs(maxMacd) + Math.abs(minMacd));
        float macdPositiveY = NumberUtil.formatNum(macdRangY - Math.abs(maxMacd));
        float macdPositiveHeight = macdPositiveY / macdRangY * tradeAmountAreaHeight;
        if (currentShowKLineData == null || currentShowKLineData.size() <= 0 ||
                currentShowKLineData.get(0) == null) {
            return;
        }
        int size = currentShowKLineData.size();
        // Each segment takes 4 floats (x0, y0, x1, y1), and there are size - 1 segments. Five
        // points give 16 floats. A single point still gets 4 floats for one segment from the point
        // to itself.
        mDeaBuffer = new float[(Math.max((size - 1) * 2, 2)) * 2];
        int count = 0;
        // The loop starts at 1 so that each pass joins point i - 1 to point i. With only one
        // point, both ends are index 0.
        for (int i = size > 1 ? 1 : 0; i < size; i++) {
            KLineData lastPoint = currentShowKLineData.get(i == 0 ? 0 : i - 1);
            KLineData point = currentShowKLineData.get(i);
            if (lastPoint == null || point == null)
                continue;
            float startY = 0f, endY = 0f;
            // A dea above 0 is placed above the zero axis, scaled like positive MACD bars. A dea
            // of 0 or below is placed below the axis, scaled against |minMacd|.
            if (lastPoint.dea > 0) {
                float lastPointDea = NumberUtil.formatNum(Math.abs(lastPoint.dea)) / macdRangY * tradeAmountAreaHeight;
                startY = getMeasuredHeight() - paddingBottom - bottomOffset - macdPositiveHeight - lastPointDea;
            } else {
                float lastPointDea = NumberUtil.formatNum(Math.abs(lastPoint.dea)) / macdPositiveY * macdPositiveHeight;
                startY = getMeasuredHeight() - paddingBottom - bottomOffset - (macdPositiveHeight - lastPointDea);
            }
            if (point.dea > 0) {
                float pointDea = NumberUtil.formatNum(Math.abs(point.dea)) / macdRangY * tradeAmountAreaHeight;
                endY = getMeasuredHeight() - paddingBottom - bottomOffset - macdPositiveHeight - pointDea;
            } else {
                float pointDea = NumberUtil.formatNum(Math.abs(point.dea)) / macdPositiveY * macdPositiveHeight;
                endY = getMeasuredHeight() - paddingBottom - bottomOffset - (macdPositiveHeight - pointDea);
            }

            mDeaBuffer[count++] = lastPoint.kLinedateX;
            mDeaBuffer[count++] = startY;
            mDeaBuffer[count++] = point.kLinedateX;
            mDeaBuffer[count++] = endY;
        }
        if (count > 0) {
            canvas.drawLines(mDeaBuffer, 0, mDeaBuffer.length, deaPaint);
        }
    }

    /**
     * 绘制diff（快线）
     */
    private void drawDiff(Canvas canvas) {
        float macdRangY = NumberUtil.formatNum(Math.abs(maxMacd) + Math.abs(minMacd));
        float macdPositiveY = NumberUtil.formatNum(macdRangY - Math.abs(maxMacd));
        float macdPositiveHeight = macdPositiveY / macdRangY * tradeAmountAreaHeight;
        if (currentShowKLineData == null || currentShowKLineData.size() <= 0 || currentShowKLineData.get(0) == null) {
            return;
        }
        int size = currentShowKLineData.size();
        mDiffBuffer = new float[(Math.max((size - 1) * 2, 2)) * 2];
        int count = 0;
        for (int i = size > 1 ? 1 : 0; i < size; i++) {
            KLineData lastPoint = currentShowKLineData.get(i == 0 ? 0 : i - 1);
            KLineData point = currentShowKLineData.get(i);
            float startY = 0f, endY = 0f;
            // Same placement rule as dea: diff above 0 goes above the zero axis, 0 or below goes
            // under it.
            if (lastPoint.diff > 0) {
                float lastPointDiff = NumberUtil.formatNum(Math.abs(lastPoint.diff)) / macdRangY * tradeAmountAreaHeight;
                startY = getMeasuredHeight() - paddingBottom - bottomOffset - macdPositiveHeight - lastPointDiff;
            } else {
                float lastPointDiff = NumberUtil.formatNum(Math.abs(lastPoint.diff)) / macdPositiveY * macdPositiveHeight;
                startY = getMeasuredHeight() - paddingBottom - bottomOffset - (macdPositiveHeight - lastPointDiff);
            }
            if (point.diff > 0) {
                float pointDiff = NumberUtil.formatNum(Math.abs(point.diff)) / macdRangY * tradeAmountAreaHeight;
                endY = getMeasuredHeight() - paddingBottom - bottomOffset - macdPositiveHeight - pointDiff;
            } else {
                float pointDiff = NumberUtil.formatNum(Math.abs(point.diff)) / macdPositiveY * macdPositiveHeight;
                endY = getMeasuredHeight() - paddingBottom - bottomOffset - (macdPositiveHeight - pointDiff);
            }

            mDiffBuffer[count++] = lastPoint.kLinedateX;
            mDiffBuffer[count++] = startY;
            mDiffBuffer[count++] = point.kLinedateX;
            mDiffBuffer[count++] = endY;
        }
        if (count > 0) {
            canvas.drawLines(mDiffBuffer, 0, mDiffBuffer.length, diffPaint);
        }
    }


    /**
     * 绘制m5、m10的均线
     */
    private void drawAvgVol(Canvas canvas) {
        int counAvgVolOne = 0;
        int countAvgVolTwo = 0;

        if (currentShowKLineData == null || currentShowKLineData.size() <= 0 ||
                currentShowKLineData.get(0) == null) {
        } else {
            int size = currentShowKLineData.size();
            mAmoutAvgLineOneBuffer = new float[(Math.max((size - 1) * 2, 2)) * 2];
            mAmoutAvgLineTwoBuffer = new float[(Math.max((size - 1) * 2, 2)) * 2];
            for (int i = size > 1 ? 1 : 0; i < size; i++) {
                KLineData lastPoint = currentShowKLineData.get(i == 0 ? 0 : i - 1);
                KLineData point = currentShowKLineData.get(i);
                if (lastPoint == null || point == null)
                    continue;
                // The volume averages are added point by point, and only where the value is 0 or
                // more. Pairs are then drawn as segments by Canvas.drawLines.
                if (lastPoint.avgLineM5Value >= 0) {
                    mAmoutAvgLineOneBuffer[counAvgVolOne++] = lastPoint.kLinedateX;
                    mAmoutAvgLineOneBuffer[counAvgVolOne++] = lastPoint.avgLineM5;
                }
                if (point.avgLineM5Value >= 0) {
                    mAmoutAvgLineOneBuffer[counAvgVolOne++] = point.kLinedateX;
                    mAmoutAvgLineOneBuffer[counAvgVolOne++] = point.avgLineM5;
                }

                if (lastPoint.avgLineM10Value >= 0) {
                    mAmoutAvgLineTwoBuffer[countAvgVolTwo++] = lastPoint.kLinedateX;
                    mAmoutAvgLineTwoBuffer[countAvgVolTwo++] = lastPoint.avgLineM10;
                }
                if (point.avgLineM10Value >= 0) {
                    mAmoutAvgLineTwoBuffer[countAvgVolTwo++] = point.kLinedateX;
                    mAmoutAvgLineTwoBuffer[countAvgVolTwo++] = point.avgLineM10;
                }
            }
        }

        if (showAvgLineM5) {
            // avgLinePaint is shared by every average line, so its colour must be set before each
            // drawLines call.
            avgLinePaint.setColor(avgLineM5Color);
            if (counAvgVolOne > 0)
                canvas.drawLines(mAmoutAvgLineOneBuffer, avgLinePaint);
        }
        if (showAvgLineM10) {
            avgLinePaint.setColor(avgLineM10Color);
            if (counAvgVolOne > 0)
                canvas.drawLines(mAmoutAvgLineTwoBuffer, avgLinePaint);
        }
    }


    /**
     * 绘制均线
     */
    private void drawAvgLine(Canvas canvas) {
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        int count4 = 0;
        if (currentShowKLineData == null || currentShowKLineData.size() <= 0 || currentShowKLineData.get(0) == null) {

        } else {
            int size = currentShowKLineData.size();
            mAvgLineOneBuffer = new float[(Math.max((size - 1) * 2, 2)) * 2];
            mAvgLineTwoBuffer = new float[(Math.max((size - 1) * 2, 2)) * 2];
            mAvgLineThreeBuffer = new float[(Math.max((size - 1) * 2, 2)) * 2];
            mAvgLineFourBuffer = new float[(Math.max((size - 1) * 2, 2)) * 2];
            // set once a value falls outside the price range; that line is not extended further
            boolean cancanLine1 = false,
                    cancanLine2 = false,
                    cancanLine3 = false,
                    cancanLine4 = false;
            for (int i = size > 1 ? 1 : 0; i < size; i++) {
                KLineData lastPoint = currentShowKLineData.get(i == 0 ? 0 : i - 1);
                KLineData point = currentShowKLineData.get(i);
                if (lastPoint == null || point == null)
                    continue;
                if (lastPoint.avgLineValue1 > 0 && !cancanLine1) {
                    // While minPrice and maxPrice still hold their starting -1, every positive
                    // average fails this check. The line then stops at its first value.
                    if (isAvgLineDataCanDraw(lastPoint.avgLineValue1)) {
                        mAvgLineOneBuffer[count1++] = lastPoint.kLinedateX;
                        mAvgLineOneBuffer[count1++] = lastPoint.avgLineY1;
                        mAvgLineOneBuffer[count1++] = point.kLinedateX;
                        mAvgLineOneBuffer[count1++] = point.avgLineY1;
                    } else {
                        cancanLine1 = true;
                    }
                }
                if (lastPoint.avgLineValue2 > 0 && !cancanLine2) {
                    if (isAvgLineDataCanDraw(lastPoint.avgLineValue2)) {
                        mAvgLineTwoBuffer[count2++] = lastPoint.kLinedateX;
                        mAvgLineTwoBuffer[count2++] = lastPoint.avgLineY2;
                        mAvgLineTwoBuffer[count2++] = point.kLinedateX;
                        mAvgLineTwoBuffer[count2++] = point.avgLineY2;
                    } else {
                        cancanLine2 = true;
                    }
                }
                if (lastPoint.avgLineValue3 > 0 && !cancanLine3) {
                    if (isAvgLineDataCanDraw(lastPoint.avgLineValue3)) {
                        mAvgLineThreeBuffer[count3++] = lastPoint.kLinedateX;
                        mAvgLineThreeBuffer[count3++] = lastPoint.avgLineY3;
                        mAvgLineThreeBuffer[count3++] = point.kLinedateX;
                        mAvgLineThreeBuffer[count3++] = point.avgLineY3;
                    } else {
                        cancanLine3 = true;
                    }
                }
                if (lastPoint.avgLineValue4 > 0 && !cancanLine4) {
                    if (isAvgLineDataCanDraw(lastPoint.avgLineValue4)) {
                        mAvgLineFourBuffer[count4++] = lastPoint.kLinedateX;
                        mAvgLineFourBuffer[count4++] = lastPoint.avgLineY4;
                        mAvgLineFourBuffer[count4++] = point.kLinedateX;
                        mAvgLineFourBuffer[count4++] = point.avgLineY4;
                    } else {
                        cancanLine4 = true;
                    }
                }

            }
        }

        if (showAvgLine1) {
            avgLinePaint.setColor(avgLineColor1);
            if (count1 > 0) {
                canvas.drawLines(mAvgLineOneBuffer, avgLinePaint);
            }

        }
        if (showAvgLine2) {
            avgLinePaint.setColor(avgLineColor2);
            if (count2 > 0) {
                canvas.drawLines(mAvgLineTwoBuffer, avgLinePaint);
            }
        }
        if (showAvgLine3) {
            avgLinePaint.setColor(avgLineColor3);
            if (count3 > 0) {
                canvas.drawLines(mAvgLineThreeBuffer, avgLinePaint);
            }
        }
        if (showAvgLine4) {
            avgLinePaint.setColor(avgLineColor4);
            if (count4 > 0) {
                canvas.drawLines(mAvgLineFourBuffer, avgLinePaint);
            }
        }
    }

    private boolean isAvgLineDataCanDraw(float avgLineValue) {
        // Both bounds are inclusive. An average equal to minPrice or maxPrice is still drawn.
        return avgLineValue >= minPrice && avgLineValue <= maxPrice;
    }

    /**
     * 绘制成交量柱状图
     */
    private void drawTradeAmount(Canvas canvas) {
        for (int i = 0; i < currentShowKLineData.size(); i++) {
            KLineData kLineData = currentShowKLineData.get(i);
            float kLineDatex = kLineData.kLinedateX;
            // Only type 0 (yin) and type 1 (yang) get a volume bar; any other type is left out.
            // Each bar runs from tradeAmountTopY down to the bottom edge, raised by
            // bottomLineOffset.
            if (kLineData.type == 0) {
                //阴线
                canvas.drawRect(kLineDatex - yinYangLineBodyWidth / 2, kLineData.tradeAmountTopY,
                        kLineDatex + yinYangLineBodyWidth / 2,
                        getMeasuredHeight() - paddingBottom - bottomOffset - bottomLineOffset,
                        yinLinePaint);

            } else if (kLineData.type == 1) {
                //阳线
                canvas.drawRect(kLineDatex - yinYangLineBodyWidth / 2, kLineData.tradeAmountTopY,
                        kLineDatex + yinYangLineBodyWidth / 2,
                        getMeasuredHeight() - paddingBottom - bottomOffset - bottomLineOffset,
                        yangLinePaint);
            }
        }

    }

    /**
     * 绘制阴阳线
     */
    private void drawYinYangLine(Canvas canvas) {
        for (int i = 0; i < currentShowKLineData.size(); i++) {
            KLineData kLineData = currentShowKLineData.get(i);
            float kLineDatex = kLineData.kLinedateX;
            // Screen y grows downward. For a yin candle the open lies above the close, so the
            // upper shadow ends at the open and the lower shadow starts at the close.
            if (kLineData.type == 0) {
                //阴线
                //上影线
                canvas.drawLine(kLineDatex, kLineData.highestPriceY,
                        kLineDatex, kLineData.openingPriceY, yinLinePaint);
                if (kLineData.openingPriceY != kLineData.closingPriceY) {
                    // A body thinner than 1dp is drawn as an outline so that it stays visible.
                    if (Math.abs(kLineData.openingPriceY - kLineData.closingPriceY) < UiUtil.dipTopx(context, 1f)) {
                        yinLinePaint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(kLineDatex - yinYangLineBodyWidth / 2, kLineData.openingPriceY,
                                kLineDatex + yinYangLineBodyWidth / 2, kLineData.closingPriceY, yinLinePaint);
                        // The style goes back to FILL straight away. yinLinePaint is shared with
                        // the other candles and the volume bars, which expect a filled body.
                        yinLinePaint.setStyle(Paint.Style.FILL);
                    } else {
                        canvas.drawRect(kLineDatex - yinYangLineBodyWidth / 2, kLineData.openingPriceY,
                                kLineDatex + yinYangLineBodyWidth / 2, kLineData.closingPriceY, yinLinePaint);
                    }
                } else {
                    // When open equals close, a zero-height rect would draw nothing, so a
                    // horizontal line marks the body instead.
                    canvas.drawLine(kLineDatex - yinYangLineBodyWidth / 2, kLineData.openingPriceY,
                            kLineDatex + yinYangLineBodyWidth / 2, kLineData.closingPriceY, yinLinePaint);
                }
                //下影线
                canvas.drawLine(kLineDatex, kLineData.closingPriceY,
                        kLineDatex, kLineData.lowestPriceY, yinLinePaint);

            } else {
                //阳线
                //上影线
                canvas.drawLine(kLineDatex, kLineData.highestPriceY,
                        kLineDatex, kLineData.closingPriceY, yangLinePaint);
                if (kLineData.openingPriceY != kLineData.closingPriceY) {
                    canvas.drawRect(kLineDatex - yinYangLineBodyWidth / 2, kLineData.closingPriceY,
                            kLineDatex + yinYangLineBodyWidth / 2, kLineData.openingPriceY, yangLinePaint);
                } else {
                    canvas.drawLine(kLineDatex - yinYangLineBodyWidth / 2, kLineData.closingPriceY,
                            kLineDatex + yinYangLineBodyWidth / 2, kLineData.openingPriceY, yangLinePaint);
                }
                // The lower shadow is drawn only when the low lies at or below the open on screen,
                // which is the body's bottom for a yang candle.
                if(kLineData.lowestPriceY >= kLineData.openingPriceY)
                    //下影线
                    canvas.drawLine(kLineDatex, kLineData.openingPriceY,
                            kLineDatex, kLineData.lowestPriceY, yangLinePaint);
            }
        }
    }


    /**
     * Returns the same list reference the chart draws from.
     */
    public List<KLineData> getCurrentShowKLineData() {
        return currentShowKLineData;
    }


}
