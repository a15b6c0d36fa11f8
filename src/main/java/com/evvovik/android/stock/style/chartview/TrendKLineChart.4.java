package com.evvovik.android.stock.style.chartview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import java.util.List;

/**
 * Draws the indicator area under the K lines: band-bottom signals, volume labels, bull/bear lines,
 * PSY, KDJ and WR. Each is scaled into tradeAmountAreaHeight, measured up from the bottom padding
 * and offset.
 */
public class TrendKLineChart extends BaseLineChart {
    private Paint yellowPaint;
    private Paint greenStrokePaint;
    private Paint redStrokePaint;
    private Paint redFillPaint;
    private int prePadding;
    private float yinYangLineBodyWidth;
    private float tradeAmountAreaHeight;
    private List<KLineData> currentShowKLineData;
    private boolean isDrawKSH;
    private Paint deaPaint;
    private Paint diffPaint;
    private Paint kPaint;
    private Paint dPaint;
    private Paint jPaint;
    /**
     * Scale for the band-bottom signal positions. The offsets in drawBearBottom are divided by it,
     * so they read as percents.
     */
    private double maxBDXD = 100;
    private double maxDKFJ = -Float.MAX_VALUE;
    private double minDKFJ = Float.MAX_VALUE;
    private double maxPSY = -1;
    private double minPSY = -1;
    private double maxKdj = -1;
    private double minKdj = -1;
    private double maxWR = -1;
    private double minWR = -1;
    /**
     * Replaced with an array of the right size on each draw; the initial size of 4 holds one
     * segment.
     */
    private float[] mWRBuffer = new float[4];
    private float[] mKLineBuffer = new float[4];
    private float[] mDLineBuffer = new float[4];
    private float[] mJLineBuffer = new float[4];
    private float[] mDKFJZeroBuffer = new float[4];
    private float[] mDKFJMoreBuffer = new float[4];
    private float[] mDKFJEmptyBuffer = new float[4];
    // draw the band bottom-search and breakthrough signals
    private void drawBearBottom(Canvas canvas) {
        List<KLineData> data = this.currentShowKLineData;
        if (data == null || data.size() <= 0) {
            return;
        }

        int dataSize = data.size();
        double smallSize = maxBDXD;
        double amountH = tradeAmountAreaHeight;

        // maxBDXD is 100, so each constant is a percent of the area height, measured up from its
        // bottom. Example: with a 200 px area, highStartY is 140 px above the bottom and
        // mediumStartY is 60 px above it.
        final float highStartY
                = getMeasuredHeight() - paddingBottom - bottomOffset
                - (float) (amountH * (70 / smallSize));
        final float lowStartY
                = getMeasuredHeight() - paddingBottom - bottomOffset
                - (float) (amountH * (50 / smallSize));
        final float mediumStartY
                = getMeasuredHeight() - paddingBottom - bottomOffset
                - (float) (amountH * (30 / smallSize));
        final float yellowLineY
                = getMeasuredHeight() - paddingBottom - bottomOffset
                - (float) (amountH * (60 / smallSize));
        final float redLineY
                = getMeasuredHeight() - paddingBottom - bottomOffset - tradeAmountAreaHeight;
        final float bottomLineY
                = getMeasuredHeight() - paddingBottom - bottomOffset;
        // The yellow tick and the breakthrough block both use this paint, so it is set to fill
        // here.
        yellowPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < dataSize; i++) {
            KLineData kLineData = data.get(i);
            float kLineDateX = kLineData.kLinedateX;
            double searchBottomValue = data.get(i).drawSearchBottomValue;
            double breakThroughValue = data.get(i).drawBreakThroughValue;
            canvas.drawLine(kLineData.kLinedateX, redLineY,
                    kLineData.kLinedateX, redLineY + prePadding, redFillPaint);
            // yellow tick at the bottom
            canvas.drawLine(kLineData.kLinedateX, bottomLineY,
                    kLineData.kLinedateX, bottomLineY - prePadding, yellowPaint);

            // searchBottom
            if (searchBottomValue == 0) {
                // A value of exactly 0 flags this signal. Its block spans from 70% of the area
                // height down to the bottom.
                canvas.drawText("~波段寻底", kLineDateX + yinYangLineBodyWidth + prePadding,
                        yellowLineY, redFillPaint);
                canvas.drawRect(kLineDateX - yinYangLineBodyWidth - prePadding, highStartY,
                        kLineDateX + yinYangLineBodyWidth + prePadding, bottomLineY, redFillPaint);
            }
            // plot breakthroughValue
            if (breakThroughValue == 0) {
                canvas.drawText("~突破", kLineDateX + yinYangLineBodyWidth + prePadding,
                        mediumStartY, yellowPaint);
                // This block is drawn after the band-bottom block. Where both flags are set, this
                // shorter block covers the lower part of the other one.
                canvas.drawRect(kLineDateX - yinYangLineBodyWidth - prePadding, lowStartY,
                        kLineDateX + yinYangLineBodyWidth + prePadding, bottomLineY, yellowPaint);
            }
        }
    }

    // draw amount balance
    private void drawAmountBalance(Canvas canvas) {
        String tradeAmount;
        String tradeMoney;
        String afterAmount;
        String afterBalance;
        // The list must hold at least one bar. A negative lineIndex means no bar is selected, so
        // the last bar's values are shown.
        int drawIndex = currentShowKLineData.size() - 1;
        if (lineIndex < 0) {
            tradeAmount = MarketUtil.disposeBigData("" + currentShowKLineData.get(drawIndex).tradeAmount);
            tradeMoney = MarketUtil.disposeBigData("" + currentShowKLineData.get(drawIndex).tradeMoney);
            afterAmount = MarketUtil.disposeBigData(
                    String.valueOf(currentShowKLineData.get(drawIndex).afterAmount));
            afterBalance = MarketUtil.disposeBigData(
                    String.valueOf(currentShowKLineData.get(drawIndex).afterBalance));
        } else {
            // A selection past the end is clamped, and the field itself is changed.
            if (lineIndex > drawIndex) {
                lineIndex = drawIndex;
            }
            tradeAmount = MarketUtil.disposeBigData("" + currentShowKLineData.get(lineIndex).tradeAmount);
            tradeMoney = MarketUtil.disposeBigData("" + currentShowKLineData.get(lineIndex).tradeMoney);
            afterAmount = MarketUtil.disposeBigData(
                    String.valueOf(currentShowKLineData.get(lineIndex).afterAmount));
            afterBalance = MarketUtil.disposeBigData(
                    String.valueOf(currentShowKLineData.get(lineIndex).afterBalance));
        }
        float marginLeft = UiUtil.dipTopx(context, 2);
        float marginTop = UiUtil.dipTopx(context, 2);

        final float leftMarginStartX = leftOffset + paddingLeft;
        final float topLineY = getMeasuredHeight() - bottomOffset - paddingBottom
                - tradeAmountAreaHeight;

        Paint.FontMetrics fm = yLabelPaint.getFontMetrics();
        // ascent is negative, so this is the full text height. The baseline sits one text height
        // plus marginTop below the area top.
        float fontHeight = fm.leading - fm.ascent;

        // This sets the colour on the shared label paint, which keeps that colour after this
        // method returns.
        yLabelPaint.setColor(getResources().getColor(R.color.blk_a));

        float tradeAmountWidth = yLabelPaint.measureText("量:");
        float tradeMoneyWidth = yLabelPaint.measureText("额:");
        float amountValueWidth = yLabelPaint.measureText(tradeAmount);
        float moneyValueWidth = yLabelPaint.measureText(tradeMoney);

        int textMargin = UiUtil.dipTopx(context, 12);

        float textY = topLineY + fontHeight + marginTop;

        float tradeAmountStartX = leftMarginStartX + marginLeft;
        canvas.drawText("量:", tradeAmountStartX, textY, yLabelPaint);
        tradeAmountStartX += tradeAmountWidth;

        // trade amount value
        canvas.drawText(tradeAmount, tradeAmountStartX, textY, yLabelPaint);

        tradeAmountStartX += amountValueWidth;
        float tradeMoneyStartX = tradeAmountStartX + textMargin;
        canvas.drawText("额:", tradeMoneyStartX, textY, yLabelPaint);

        // trade money value
        canvas.drawText(tradeMoney, tradeMoneyStartX + tradeMoneyWidth, textY, yLabelPaint);

        if (isDrawKSH) {
            String title = context.getString(R.string.after_amount) + ":";
            float titleWidth = yLabelPaint.measureText(title);
            // tradeAmountStartX is at the end of the amount value here. Adding these widths puts
            // the title one "额:" width past the end of the money value.
            tradeAmountStartX = tradeAmountStartX + tradeMoneyWidth + textMargin + tradeMoneyWidth
                    + moneyValueWidth;
            canvas.drawText(title, tradeAmountStartX, textY, yLabelPaint);

            float valueWidth = yLabelPaint.measureText(afterAmount);
            tradeAmountStartX += titleWidth;
            canvas.drawText(afterAmount, tradeAmountStartX, textY, yLabelPaint);
            tradeAmountStartX = tradeAmountStartX + textMargin + valueWidth;

            title = context.getString(R.string.after_balance) + ":";
            titleWidth = yLabelPaint.measureText(title);
            canvas.drawText(title, tradeAmountStartX, textY, yLabelPaint);
            canvas.drawText(afterBalance, tradeAmountStartX + titleWidth, textY, yLabelPaint);
        }
    }

    // draw the bull/bear boundary lines
    private void drawBullBear(Canvas canvas) {
        List<KLineData> data = this.currentShowKLineData;
        if (data == null || data.size() <= 0) {
            return;
        }

        int dataSize = data.size();

        // Each segment takes four floats (x0, y0, x1, y1), and n bars give at most n-1 segments.
        // So the buffer holds 4*(n-1) floats and never fewer than 4. Example: 10 bars give 36
        // floats.
        int len = (dataSize - 1) * 2;
        if (len < 2) {
            len = 2;
        }
        len *= 2;
        mDKFJZeroBuffer = new float[len];
        mDKFJMoreBuffer = new float[len];
        mDKFJEmptyBuffer = new float[len];
        float dkfjSize = (float) (Math.abs(maxDKFJ) + Math.abs(minDKFJ));
        double biggerExclusive = dkfjSize - maxDKFJ;
        // The zero line sits (size - max) / size of the area height above the bottom. Example: max
        // 30 and min -10 give size 40, so dkfjH is 10/40, a quarter of the area height.
        float dkfjH = (float) biggerExclusive / dkfjSize * tradeAmountAreaHeight;
        double amountH = tradeAmountAreaHeight;

        final float bottomLineY = getMeasuredHeight() - paddingBottom - bottomOffset;
        final float zeroLineY = bottomLineY - dkfjH;

        float bearRectTop = 0;
        float bullRectTop = 0;
        int zeroLineIndex = 0;
        int bullLineIndex = 0;
        int bearLineIndex = 0;

        for (int i = dataSize > 1 ? 1 : 0; i < dataSize; i++) {
            KLineData kLineData = this.currentShowKLineData.get(i);
            KLineData lastKLineData;
            float kLineDateX = kLineData.kLinedateX;

            double moreMarketValue = kLineData.moreMarketValue;
            double emptyMarketValue = kLineData.emptyMarketValue;
            // zero line need two points
            if (i != 0) {
                lastKLineData = this.currentShowKLineData.get(i - 1);
                double lastKline = lastKLineData.moreMarketValue;
                float lastKLineDateX = lastKLineData.kLinedateX;

                mDKFJZeroBuffer[zeroLineIndex++] = lastKLineDateX;
                mDKFJZeroBuffer[zeroLineIndex++] = zeroLineY;
                mDKFJZeroBuffer[zeroLineIndex++] = kLineDateX;
                mDKFJZeroBuffer[zeroLineIndex++] = zeroLineY;

                float currentBullRectTop;
                float bearRectBottom;
                if (moreMarketValue > 0) {
                    // Integer.MAX_VALUE marks a bar with no bull value. 0 then stands for "no
                    // point", and the segment below is drawn only when both of its ends are
                    // non-zero.
                    if (moreMarketValue != Integer.MAX_VALUE) {
                        currentBullRectTop = bottomLineY - (float) (amountH * (moreMarketValue / dkfjSize))
                                - dkfjH;
                    } else {
                        currentBullRectTop = 0;
                    }
                } else if (lastKline > 0 && moreMarketValue == 0) {
                    currentBullRectTop = bottomLineY - (float) (amountH * (moreMarketValue / dkfjSize))
                            - dkfjH;
                    bearRectTop = zeroLineY;
                } else {
                    currentBullRectTop = 0;
                }

                if (moreMarketValue == 0 && emptyMarketValue < 0) {
                    if (emptyMarketValue != Integer.MAX_VALUE) {
                        // Bear values lie below the zero line: the bottom is zeroLineY plus
                        // |empty| / size of the area height.
                        bearRectBottom = bottomLineY - (dkfjH - (float) (amountH * (Math.abs(emptyMarketValue) / dkfjSize)));
                    } else {
                        bearRectBottom = 0;
                    }
                } else if (lastKline == 0 && moreMarketValue > 0) {
                    // lastKline is 0 here, so this puts the previous end on the zero line and the
                    // bull line rises from it.
                    bullRectTop = bottomLineY - (float) (amountH * (lastKline / dkfjSize))
                            - dkfjH;
                    if (emptyMarketValue != Integer.MAX_VALUE) {
                        bearRectBottom = bottomLineY - (dkfjH - (float) (amountH * (Math.abs(emptyMarketValue) / dkfjSize)));
                    } else {
                        bearRectBottom = 0;
                    }
                } else {
                    bearRectBottom = 0;
                }

                // A coordinate of exactly 0 is read as missing, so no segment is drawn to it.
                if (bullRectTop != 0 && currentBullRectTop != 0) {
                    mDKFJMoreBuffer[bullLineIndex++] = lastKLineDateX;
                    mDKFJMoreBuffer[bullLineIndex++] = bullRectTop;
                    mDKFJMoreBuffer[bullLineIndex++] = kLineDateX;
                    mDKFJMoreBuffer[bullLineIndex++] = currentBullRectTop;
                }
                if (bearRectTop != 0 && bearRectBottom != 0) {
                    mDKFJEmptyBuffer[bearLineIndex++] = lastKLineDateX;
                    mDKFJEmptyBuffer[bearLineIndex++] = bearRectTop;
                    mDKFJEmptyBuffer[bearLineIndex++] = kLineDateX;
                    mDKFJEmptyBuffer[bearLineIndex++] = bearRectBottom;
                }
                // The current ends become the next bar's start points, which chains the segments
                // into one continuous line.
                bearRectTop = bearRectBottom;
                bullRectTop = currentBullRectTop;
            } else {
                // Only reached with a single bar; no segment is made, so nothing is drawn.
                bullRectTop = 0;
                bearRectTop = 0;
            }
        }

        if (bullLineIndex > 0) {
            canvas.drawLines(mDKFJMoreBuffer, 0, mDKFJMoreBuffer.length, redStrokePaint);
        }
        if (bearLineIndex > 0) {
            canvas.drawLines(mDKFJEmptyBuffer, 0, mDKFJEmptyBuffer.length, greenStrokePaint);
        }
        if (zeroLineIndex > 0) {
            canvas.drawLines(mDKFJZeroBuffer, 0, mDKFJZeroBuffer.length, deaPaint);
        }
    }

    private void drawPsy(Canvas canvas) {
        // Values are scaled by |max| + |min| and measured from the area bottom, not from min.
        // Example: max 80 and min 20 give 100, so a PSY of 50 sits at half height.
        float psySize = NumberUtil.formatNum(Math.abs(maxPSY) + Math.abs(minPSY));

        Path psyPath = new Path();
        Path psyMAPath = new Path();

        int currentDrawDataIndex = currentShowKLineData.size() - 1;

        boolean isFirstPSYline = true;
        boolean isFirstPSYMALine = true;

        // Walks from the last bar to the first, so both paths run right to left. The first visited
        // point starts each path.
        for (int i = currentDrawDataIndex; i >= 0; i--) {
            KLineData kLineData = currentShowKLineData.get(i);

            float factorPsy = NumberUtil.formatNum(Math.abs(kLineData.psy)) / psySize;
            float plotPsyH = factorPsy * tradeAmountAreaHeight;
            float factorPsyMA = NumberUtil.formatNum(Math.abs(kLineData.psyMA)) / psySize;
            float plotPsyMAH = factorPsyMA * tradeAmountAreaHeight;

            final float psyStartY = getMeasuredHeight() - paddingBottom - bottomOffset - plotPsyH;
            final float psyMAStartY = getMeasuredHeight() - paddingBottom - bottomOffset - plotPsyMAH;

            // draw line psy
            if (isFirstPSYline) {
                psyPath.moveTo(kLineData.kLinedateX, psyStartY);
                isFirstPSYline = false;
            } else {
                psyPath.lineTo(kLineData.kLinedateX, psyStartY);
            }

            if (isFirstPSYMALine) {
                psyMAPath.moveTo(kLineData.kLinedateX, psyMAStartY);
                isFirstPSYMALine = false;
            } else {
                psyMAPath.lineTo(kLineData.kLinedateX, psyMAStartY);
            }

        }
        canvas.drawPath(psyPath, kPaint);
        canvas.drawPath(psyMAPath, dPaint);
    }

    private void drawKdj(Canvas canvas) {
        float kdjSize = NumberUtil.formatNum(Math.abs(maxKdj) + Math.abs(minKdj));

        int kLineIndex = 0;
        int dLineIndex = 0;
        int jLineIndex = 0;

        if (currentShowKLineData != null
                && currentShowKLineData.size() > 0 && currentShowKLineData.get(0) != null) {
            int dataSize = currentShowKLineData.size();
            int len = (dataSize - 1) * 2;
            if (len < 2) {
                len = 2;
            }
            len *= 2;
            this.mKLineBuffer = new float[len];
            this.mDLineBuffer = new float[len];
            this.mJLineBuffer = new float[len];
            // Starting at 1 pairs each bar with the one before it. With a single bar, both ends
            // are the same bar and the segment has zero length.
            for (int i = dataSize > 1 ? 1 : 0; i < dataSize; i++) {
                KLineData lastRsi = currentShowKLineData.get(i == 0 ? 0 : i - 1);
                KLineData rsi = currentShowKLineData.get(i);

                // A skipped pair leaves its four floats at 0 in the buffer.
                if (lastRsi == null || rsi == null) {
                    continue;
                }

                // The previous bar's K, D and J heights give the segment's start points. The
                // current bar's values, computed below, give its end points.
                float factorK = NumberUtil.formatNum(Math.abs(lastRsi.kData)) / kdjSize;
                float plotKH = factorK * tradeAmountAreaHeight;
                float factorD = NumberUtil.formatNum(Math.abs(lastRsi.dData)) / kdjSize;
                float plotDH = factorD * tradeAmountAreaHeight;
                float factorJ = NumberUtil.formatNum(Math.abs(lastRsi.jData)) / kdjSize;
                float plotJH = factorJ * tradeAmountAreaHeight;


                final float lastKStartY
                        = getMeasuredHeight() - paddingBottom - bottomOffset - plotKH;
                final float lastDStartY
                        = getMeasuredHeight() - paddingBottom - bottomOffset - plotDH;
                final float lastJStartY
                        = getMeasuredHeight() - paddingBottom - bottomOffset - plotJH;

                factorK = NumberUtil.formatNum(Math.abs(rsi.kData)) / kdjSize;
                plotKH = factorK * tradeAmountAreaHeight;
                factorD = NumberUtil.formatNum(Math.abs(rsi.dData)) / kdjSize;
                plotDH = factorD * tradeAmountAreaHeight;
                factorJ = NumberUtil.formatNum(Math.abs(rsi.jData)) / kdjSize;
                plotJH = factorJ * tradeAmountAreaHeight;

                final float kStartY = getMeasuredHeight() - paddingBottom - bottomOffset - plotKH;
                final float dStartY = getMeasuredHeight() - paddingBottom - bottomOffset - plotDH;
                final float jStartY = getMeasuredHeight() - paddingBottom - bottomOffset - plotJH;

                mKLineBuffer[kLineIndex++] = lastRsi.kLinedateX;
                mKLineBuffer[kLineIndex++] = lastKStartY;
                mKLineBuffer[kLineIndex++] = rsi.kLinedateX;
                mKLineBuffer[kLineIndex++] = kStartY;

                mDLineBuffer[dLineIndex++] = lastRsi.kLinedateX;
                mDLineBuffer[dLineIndex++] = lastDStartY;
                mDLineBuffer[dLineIndex++] = rsi.kLinedateX;
                mDLineBuffer[dLineIndex++] = dStartY;

                mJLineBuffer[jLineIndex++] = lastRsi.kLinedateX;
                mJLineBuffer[jLineIndex++] = lastJStartY;
                mJLineBuffer[jLineIndex++] = rsi.kLinedateX;
                mJLineBuffer[jLineIndex++] = jStartY;
            }
        }

        if (kLineIndex > 0) {
            canvas.drawLines(mKLineBuffer, kPaint);
        }
        if (dLineIndex > 0) {
            canvas.drawLines(mDLineBuffer, dPaint);
        }
        if (jLineIndex > 0) {
            canvas.drawLines(mJLineBuffer, jPaint);
        }
    }

    private void drawWR(Canvas canvas) {
        float wrSize = NumberUtil.formatNum(Math.abs(maxWR) + Math.abs(minWR));

        int mWRIndex = 0;


        if (currentShowKLineData != null
                && currentShowKLineData.size() > 0
                && currentShowKLineData.get(0) != null) {
            int dataSize = currentShowKLineData.size();
            int len = (dataSize - 1) * 2;
            if (len < 2) {
                len = 2;
            }
            len *= 2;

            this.mWRBuffer = new float[len];

            final float bottomLineY
                    = getMeasuredHeight() - paddingBottom - bottomOffset;

            // Same pairing as drawKdj: segment i runs from bar i-1 to bar i, using the WR14 value.
            for (int i = dataSize > 1 ? 1 : 0; i < dataSize; i++) {

                KLineData lastRsi = currentShowKLineData.get(i == 0 ? 0 : i - 1);
                KLineData rsi = currentShowKLineData.get(i);

                float factor = NumberUtil.formatNum(Math.abs(lastRsi.wr14)) / wrSize;
                float plotH = factor * tradeAmountAreaHeight;

                final float lasrRSIStartY = bottomLineY - plotH;

                factor = NumberUtil.formatNum(Math.abs(rsi.wr14)) / wrSize;
                plotH = factor * tradeAmountAreaHeight;

                final float rsiStartY = bottomLineY - plotH;

                mWRBuffer[mWRIndex++] = lastRsi.kLinedateX;
                mWRBuffer[mWRIndex++] = lasrRSIStartY;
                mWRBuffer[mWRIndex++] = rsi.kLinedateX;
                mWRBuffer[mWRIndex++] = rsiStartY;

            }

            if (mWRIndex > 0) {
                canvas.drawLines(mWRBuffer, 0, mWRBuffer.length, diffPaint);
            }
        }
    }

}
