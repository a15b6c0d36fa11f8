/*
 * Draws a chip distribution: horizontal bars of traded volume at each price level, laid over the
 * base chart view. onDraw first draws simple levels from values and prices when values is set;
 * then, if a ChipBean is set, it maps each entry's price to a y position between minPrcie and
 * maxPrcie and its volume to a bar length across the width. Bars at or above the closing price
 * take one color and those below take another. One entry near the average cost is drawn as a
 * yellow line at the average cost's own height instead of its bar. Each setter invalidates so the
 * new data shows at once.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.chartview.bean.ChipBean;

import java.util.List;

public class ChipLineChart extends BaseLineChart {

    ChipBean chipBean;
    /**
     * Kept between draws: onDraw replaces them only when the bean's value is not -1, so -1 keeps
     * the previous range.
     */
    double minPrcie;
    double maxPrcie;

    public ChipLineChart(Context context) {
        super(context);
        init();
    }

    public ChipLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    public ChipLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    Paint paint;

    /**
     * Runs after the base constructor, so labelSize already holds its attribute or default value;
     * this one paint serves bars and text, and its color is set before each use.
     */
    void init() {
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(true);
        paint.setTextSize(labelSize);
    }

    /** Price labels of the levels, highest first; drawn down the left side. */
    String[] prices;
    /** Share of the volume at each level in percent, lowest level first. */
    float[] values;

    public void setPrices(String[] prices) {
        this.prices = prices;
        invalidate();
    }

    public void setValues(float[] values) {
        this.values = values;
        invalidate();
    }

    public void setData(ChipBean chipBean) {
        this.chipBean = chipBean;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Levels are drawn whether or not chipBean is set, so both can appear on one canvas.
        if (values != null && values.length > 0) {
            drawLevels(canvas);
        }

        if (null == chipBean) {
            return;
        }

        List<ChipBean.DataBean.ListBean> datas = chipBean.getData().getList();

        double dataMinPrice = chipBean.getData().getMinPrice();
        double dataMaxrice = chipBean.getData().getMaxPrice();

        if (dataMinPrice != -1) {
            this.minPrcie = dataMinPrice;
        }

        if (dataMaxrice != -1) {
            this.maxPrcie = dataMaxrice;
        }

        // Pixels per price unit and per volume unit; for example, height 300 and prices 10 to 20
        // give 30 px per unit, so price 15 sits at y = 300 − 5 × 30 = 150, and the minimum volume
        // gives a bar of length 0.
        double y_scale = (0.0 +getMeasuredHeight()) / (maxPrcie - minPrcie);
        double width_scale = (0.0+getMeasuredWidth()) / (0.0+chipBean.getData().getMaxVolume() - chipBean.getData().getMinVolume());

        double avgCost = chipBean.getData().getAvg_cost();
        double avg_vol = -1;

        for (int i = 0; i < datas.size(); i++) {
            ChipBean.DataBean.ListBean bean = datas.get(i);

            double positionY =  (0.0+getMeasuredHeight()) - ((bean.getPrice() - minPrcie) * y_scale);
            double endX = (bean.getVolume() - chipBean.getData().getMinVolume()) * width_scale;
            if (bean.getPrice() >= chipBean.getData().getClosingPrice()) {
                paint.setColor(ContextCompat.getColor(context, R.color.kline_blue_color));
            } else {
                paint.setColor(ContextCompat.getColor(context, R.color.kline_red_color));
            }

            // 平均成本所在位置画黄线
            if (avg_vol == -1 && bean.getPrice() <= avgCost) {
                // With entries in rising price order, this picks the entry at or below the average
                // cost whose next entry is above it; the yellow line uses that entry's volume for
                // its length, and continue skips its normal bar.
                if (i + 1 < datas.size()) {
                    if (datas.get(i + 1).getPrice() > avgCost) {
                        avg_vol = datas.get(i).getVolume();
                        paint.setColor(ContextCompat.getColor(context, R.color.kline_yellow_color));

                        double avg_positionY = (0.0+getMeasuredHeight()) - ((chipBean.getData().getAvg_cost() - minPrcie) * y_scale);
                        double avg_endX = (avg_vol - chipBean.getData().getMinVolume()) * width_scale;
                        canvas.drawLine(0, (float) avg_positionY, (float) avg_endX, (float) avg_positionY, paint);
                        continue;
                    }
                }else if(i + 1 >= datas.size()){
                    avg_vol = datas.get(i).getVolume();
                    paint.setColor(ContextCompat.getColor(context, R.color.kline_yellow_color));

                    double avg_positionY = (0.0+getMeasuredHeight()) - ((chipBean.getData().getAvg_cost() - minPrcie) * y_scale);
                    double avg_endX = (avg_vol - chipBean.getData().getMinVolume()) * width_scale;
                    canvas.drawLine(0, (float) avg_positionY, (float) avg_endX, (float) avg_positionY, paint);
                    continue;
                }
            }

            // Each bar starts at the left edge and runs to the scaled volume.
            canvas.drawLine(0, (float)positionY, (float)endX, (float)positionY, paint);
        }
    }

    /**
     * One bar per level from the bottom up, its length the level's share against the largest
     * share, with the highest, middle and lowest price labels on the left.
     */
    private void drawLevels(Canvas canvas) {
        // max starts at 0, so when every value is 0 or negative the max <= 0 branch gives every
        // bar length 0.
        float max = 0;
        for (float v : values) max = Math.max(max, v);
        float step = (float) getMeasuredHeight() / values.length;
        for (int i = 0; i < values.length; i++) {
            // Bar i is centered in its slice counted from the bottom; height 300 and 3 values give
            // step 100 and centers at 250, 150 and 50.
            float y = getMeasuredHeight() - (i + 0.5f) * step;
            // Lengths are relative to the largest share; value 20 with max 40 on a 200 px width
            // reaches x = 100.
            float endX = max <= 0 ? 0 : values[i] / max * getMeasuredWidth();
            paint.setColor(ContextCompat.getColor(context, R.color.kline_red_color));
            canvas.drawLine(0, y, endX, y, paint);
        }
        if (prices != null && prices.length > 0) {
            paint.setColor(ContextCompat.getColor(context, R.color.kline_blue_color));
            // The first, middle and last labels, e.g. indices 0, 2 and 4 for five prices; with one
            // or two prices an index repeats and that label is drawn twice.
            int[] shown = {0, prices.length / 2, prices.length - 1};
            for (int i : shown) {
                // Price i is drawn with its baseline at the center of slice i counted from the
                // top, matching the highest-first order of prices.
                canvas.drawText(prices[i], 0, (i + 0.5f) * getMeasuredHeight() / prices.length, paint);
            }
        }
    }
}
