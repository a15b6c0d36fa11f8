/*
 * Draws one bar per integer around a horizontal zero line, with positive values as red bars above
 * it and negative values as green bars below it. Each bar is labelled with its value and 万 on the
 * opposite side of the line. setFundDataList stores the list, scans it for its extremes into
 * maxFund and mixFund, then invalidates so that onDraw can scale everything against the measured
 * height. Bars sit in fixed-width slots counted from the left padding, so the chart is not fitted
 * to the view width.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FundDirectionView extends View {

    private List<Integer> fundDataList;

    /**
     * maxFund and mixFund hold the largest and smallest entries found by calcDrawData. A null or
     * empty list leaves the earlier values in place.
     */
    private float maxFund;
    private float mixFund;
    private int zeroFund;
    private int redColor;
    private int greenColor;
    private int viewHeight;
    private Paint redPaint;
    private Paint greenPaint;
    /**
     * Gap after each bar, so one slot is drawDirectionWidth plus perHeight wide.
     */
    private int perHeight;
    private int zeroOffset;
    private float drawDirectionWidth;
    private int textOffset;
    private Paint linePaint;
    private int textSizeOffset;


    public FundDirectionView(Context context) {
        this(context, null);
    }

    public FundDirectionView(Context context,
                             @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundDirectionView(Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        drawDirectionWidth = UiUtil.dipTopx(getContext(),60);
        perHeight = UiUtil.dipTopx(getContext(),40);
        zeroOffset = UiUtil.dipTopx(getContext(),2);
        redColor = ContextCompat.getColor(getContext(), R.color.red_a);
        greenColor = ContextCompat.getColor(getContext(), R.color.green_a);
        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(redColor);
        redPaint.setTextSize(UiUtil.dipTopx(getContext(),14));
        redPaint.setTextAlign(Paint.Align.CENTER);
        greenPaint = new Paint();
        greenPaint.setAntiAlias(true);
        greenPaint.setStyle(Paint.Style.FILL);
        greenPaint.setColor(greenColor);
        greenPaint.setTextSize(UiUtil.dipTopx(getContext(),14));
        greenPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(UiUtil.dipTopx(getContext(),1));
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.three_six_d));
        textOffset = UiUtil.dipTopx(getContext(),6);
        textSizeOffset = UiUtil.dipTopx(getContext(),14);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data there are no extremes to scale by, so even the zero line is skipped.
        if (fundDataList == null || fundDataList.size() == 0) {
            return;
        }
        viewHeight = getMeasuredHeight();
        drawZeroLine(canvas);
    }

    private void drawZeroLine(Canvas canvas) {
        float total = NumberUtil.formatNum(NumberUtil.parseDouble("" + (Math.abs(maxFund) + Math.abs(mixFund))));
        float drawZeroPadding = getLeftPaddingOffset() + getPaddingLeft();
        // The zero line sits |mixFund|/total of the height above the bottom, because total minus
        // |maxFund| equals |mixFund|. Example: maxFund 300, mixFund -100 and a height of 400px
        // give total 400, zeroHeight 100 and zeroLineY 300. When total is 0 the line goes to the
        // bottom instead of dividing by zero.
        float zeroHeight = total == 0 ? 0 : (total - Math.abs(maxFund)) / total * viewHeight;
        float zeroLineY = viewHeight - zeroHeight;
        canvas.drawLine(drawZeroPadding, zeroLineY,
                getMeasuredWidth() - drawZeroPadding, zeroLineY, linePaint);

        float firstDrawDirectionLeft = getPaddingLeft() + getLeftPaddingOffset();


        for (int i = 0; i < fundDataList.size(); i++) {
            float data = fundDataList.get(i);

            // Slot i starts i whole slots from the left padding. With 60dp bars and 40dp gaps, the
            // bar at i = 2 starts 200dp in.
            float perDirectionLeft = firstDrawDirectionLeft + i * (drawDirectionWidth + perHeight);


            if (data > 0) {
                // Continuing the example, a value of 150 gives a 150px bar running from y 150 down
                // to 2dp above the zero line at 300. A value of zero matches neither branch and
                // leaves its slot empty.
                float perDirectionHeight = Math.abs(data) / total * viewHeight;
                float perDirectionTop = getMeasuredHeight() - zeroHeight - perDirectionHeight;
                float perDirectionBottom = getMeasuredHeight() - zeroHeight - zeroOffset;
                canvas.drawRect(perDirectionLeft, perDirectionTop,
                        perDirectionLeft + drawDirectionWidth, perDirectionBottom, redPaint);
                // The positive label goes below the line, one text size plus 6dp down, because
                // drawText positions text by its baseline.
                canvas.drawText(fundDataList.get(i) + "万", perDirectionLeft + drawDirectionWidth / 2,
                        zeroLineY + textOffset + textSizeOffset, redPaint);
            } else if (data < 0) {
                // Negative bars scale against |mixFund| over the space below the line, so the
                // smallest value fills all of it. In the example, -50 gives 50/100 × 100 = 50px,
                // rounded to two decimals, and the bar runs from 2dp below the line down to y 350.
                float singleHeightScale = new BigDecimal(Math.abs(data) / Math.abs(mixFund) * zeroHeight)
                        .setScale(2, RoundingMode.HALF_UP)
                        .floatValue();
                float perDirectionTop = getMeasuredHeight() - zeroHeight + zeroOffset;
                float perDirectionBottom = getMeasuredHeight() - (zeroHeight - singleHeightScale);
                canvas.drawRect(perDirectionLeft, perDirectionTop,
                        perDirectionLeft + drawDirectionWidth, perDirectionBottom, greenPaint);
                canvas.drawText(fundDataList.get(i) + "万", perDirectionLeft + drawDirectionWidth / 2,
                        zeroLineY - zeroOffset - textOffset, greenPaint);
            }

        }

    }

    /**
     * Extremes are recomputed only here, so changed data must come back through this method before
     * invalidate triggers onDraw.
     */
    public void setFundDataList(List<Integer> fundDataList) {
        this.fundDataList = fundDataList;
        calcDrawData();
        invalidate();
    }

    private void calcDrawData() {
        if (fundDataList != null && fundDataList.size() > 0) {
            mixFund = fundDataList.get(0);
            maxFund = fundDataList.get(0);
            for (Integer fund : fundDataList) {
                mixFund = mixFund < fund ? mixFund : fund;
                maxFund = maxFund > fund ? maxFund : fund;
            }
        }
    }
}
