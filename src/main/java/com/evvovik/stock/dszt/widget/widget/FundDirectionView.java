/*
 * Draws signed fund amounts as a bar chart with a horizontal zero line and one bar per list entry.
 * Positive values get red bars rising above the line and negative values get green bars hanging
 * below it, each labelled with its value plus "万". setFundDataList stores the list, calcDrawData
 * records its smallest and largest values in mixFund and maxFund, and invalidate leads to onDraw,
 * which reads the measured height and hands off to drawZeroLine. Both bar directions use one
 * scale: the view height divided by |max| + |min|.
 */
package com.evvovik.stock.dszt.widget.widget;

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

/*
 *
 * 板块主力净流入净流出，dataList 需要注意分别存储的是各个的金额
 *
 */
public class FundDirectionView extends View {

    /**
     * Amounts to plot, one bar per entry in list order; a null or empty list draws nothing.
     */
    private  List<Integer> fundDataList;
    private Paint linePaint;
    private int textSizeOffset;
    private int redColor;
    private int greenColor;
    private int zeroOffset;

    private int viewHeight;

    /**
     * Set to 40dp; drawZeroLine uses it as the horizontal gap between neighbouring bars.
     */
    private int perHeight;
    private float mixFund;
    private float maxFund;
    private int zeroFund;
    private Paint greenPaint;
    private Paint redPaint;
    private int textOffset;
    private float drawDirectionWidth;

    public FundDirectionView(Context context) {
        this(context, null);
    }

    public FundDirectionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundDirectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        drawDirectionWidth = UiUtil.dipTopx(getContext(), 60);
        perHeight = UiUtil.dipTopx(getContext(), 40);
        zeroOffset = UiUtil.dipTopx(getContext(), 2);

        redColor = ContextCompat.getColor(getContext(), R.color.red_a);
        greenColor = ContextCompat.getColor(getContext(), R.color.green_a);

        //正方向画笔
        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(redColor);
        redPaint.setTextSize(UiUtil.dipTopx(getContext(), 14));
        redPaint.setTextAlign(Paint.Align.CENTER);
        //反方向画笔
        greenPaint = new Paint();
        greenPaint.setAntiAlias(true);
        greenPaint.setStyle(Paint.Style.FILL);
        greenPaint.setColor(greenColor);
        greenPaint.setTextSize(UiUtil.dipTopx(getContext(), 14));
        greenPaint.setTextAlign(Paint.Align.CENTER);

        //线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(UiUtil.dipTopx(getContext(), 1));
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.three_six_d));


        textOffset = UiUtil.dipTopx(getContext(), 6);
        textSizeOffset = UiUtil.dipTopx(getContext(), 14);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fundDataList == null || fundDataList.size() == 0) {
            return;
        }
        viewHeight = getMeasuredHeight();
        drawZeroLine(canvas);
    }


    /**
     * 绘制顶部正负向票数资金走向图
     */
    private void drawZeroLine(Canvas canvas) {
        //将总金额全部转换为正
        String sumF = "" + (Math.abs(maxFund) + Math.abs(mixFund));
        double sum = NumberUtil.parseDouble(sumF);
        float sumT = NumberUtil.formatNum(sum);

        float beginX = getLeftPaddingOffset() + getPaddingLeft();
        // zeroY is the line's distance up from the bottom, H × |min| / (|max| + |min|). For values
        // [300, -100] and H = 200, the sum is 400 and zeroY = 50, so the line sits at y = 150. A
        // zero sum puts the line on the bottom edge and avoids dividing by zero.
        float zeroY = sumT == 0 ? 0 : viewHeight * ((sumT - Math.abs(maxFund)) / sumT);
        canvas.drawLine(beginX, viewHeight - zeroY, getMeasuredWidth() - beginX, viewHeight - zeroY, linePaint);

        float perLineDirWidth = getPaddingLeft() + getLeftPaddingOffset();
        for (int i = 0; i < fundDataList.size(); i++) {
            float currentDirValue = fundDataList.get(i);

            // Bars are 60dp wide and step by 60dp + 40dp from the left padding.
            float left = perLineDirWidth + i * (drawDirectionWidth + perHeight);
            if (currentDirValue > 0) {
                // A positive bar rises value / sum × H above the line; 300 / 400 × 200 = 150 spans
                // y = 0 down to zeroOffset above the line.
                float top = getMeasuredHeight() - zeroY - ((Math.abs(currentDirValue) / sumT) * viewHeight);
                float bottom = getMeasuredHeight() - zeroY - zeroOffset;
                float right = left + drawDirectionWidth;
                canvas.drawRect(left, top, right, bottom, redPaint);
                // The label for a positive bar sits under the zero line, its baseline textOffset +
                // textSizeOffset below it.
                canvas.drawText(fundDataList.get(i) + "万", left + drawDirectionWidth / 2, textOffset + (viewHeight - zeroY) + textSizeOffset, redPaint);

            } else if (currentDirValue < 0) {
                //获取当前占比
                float percent = Math.abs(currentDirValue) / Math.abs(mixFund);
                //按占比计算负向柱的高度
                float temp = new BigDecimal(percent * zeroY).setScale(2, RoundingMode.HALF_UP).floatValue();

                // A negative bar hangs |value| / |min| × zeroY, which equals |value| / sum × H, so
                // both directions share one scale; -100 gives 1 × 50, filling y = 150 + zeroOffset
                // to 200.
                float top = getMeasuredHeight() - zeroY + zeroOffset;
                float bottom = getMeasuredHeight() - (zeroY - temp);
                float right = left + drawDirectionWidth;
                canvas.drawRect(left, top, right, bottom, greenPaint);

                // The label for a negative bar sits above the line. A value of zero gets neither a
                // bar nor a label.
                canvas.drawText(fundDataList.get(i) + "万", left + drawDirectionWidth / 2, (viewHeight - zeroY) - zeroOffset - textOffset, greenPaint);

            }

        }
    }

    public void setFundDataList(List<Integer> dataList) {
        this.fundDataList = dataList;
        // The minimum and maximum must be recomputed before the redraw, because drawZeroLine reads
        // them.
        calcDrawData();
        invalidate();
    }

    /**
     * 计算数据中的最小值与最大值
     */
    private void calcDrawData() {
        if (fundDataList != null && fundDataList.size() > 0) {
            // Seeding from the first element keeps both values actual list entries, so an
            // all-positive list has a positive minimum.
            mixFund = fundDataList.get(0);
            maxFund = fundDataList.get(0);
            for (Integer temp : fundDataList) {
                mixFund = mixFund < temp ? mixFund : temp;
                maxFund = maxFund > temp ? maxFund : temp;
            }
        }
    }

}
