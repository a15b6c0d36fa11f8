/*
 * Fills a KlineStockNewFragment's chip summary with the figures from a ChipBean: price range,
 * concentration, profit ratio and average cost. It also wires a 90%/70% toggle and hands the bean
 * to the fragment's chip chart. Before charting, it stores the list's smallest and largest volume
 * and the fragment's current closing price on the data bean. A null bean or code -1 resets every
 * label to zero, clears the chart and shows the no-data view instead.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.style.chartview.bean.ChipBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.mvp.view.StockView;

import java.util.List;

/**
 * 记录筹码分布获取数据 实现类
 */
class ChipDistributionView extends StockView {
    /**
     * Source of the root view, the chart, the no-data label, view_kd and currentClosingPrice; all
     * are read at call time, never cached here.
     */
    final KlineStockNewFragment fragment;

    ChipDistributionView(KlineStockNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChipDistributionSuccess(ChipBean chipBean) {
        // All six lookups go through fragment.getView(), so this callback must arrive while the
        // fragment's view exists; getView() is null before creation and after destruction, and
        // findViewById would then throw.
        TextView tv_get_ratio = fragment.getView().findViewById(R.id.tv_get_ratio);
        TextView tv_avg_cost = fragment.getView().findViewById(R.id.tv_avg_cost);
        TextView tv_nine_chip = fragment.getView().findViewById(R.id.tv_nine_chip);
        TextView tv_seven_chip = fragment.getView().findViewById(R.id.tv_seven_chip);
        TextView tv_price_interval = fragment.getView().findViewById(R.id.tv_price_interval);
        TextView tv_canter_radio = fragment.getView().findViewById(R.id.tv_canter_radio);
        // A code of -1 is the only failure code checked; any other code, with a non-null bean, is
        // treated as usable data.
        if (chipBean != null && chipBean.getCode() != -1) {
            ChipBean.DataBean data = chipBean.getData();
            // Tag "1" means the 90% band is selected; any other tag, including null before any
            // click, falls through to the 70% band.
            if ("1".equals(tv_nine_chip.getTag())) {
                tv_price_interval.setText("价格区间：" + data.getMin_90() + "-" + data.getMax_90());
                tv_canter_radio.setText("集  中  度：" + data.getConcentration_90() + "%");
            } else {
                tv_price_interval.setText("价格区间：" + data.getMin_70() + "-" + data.getMax_70());
                tv_canter_radio.setText("集  中  度：" + data.getConcentration_70() + "%");
            }
            // The listeners capture this response's data, and each successful call installs new
            // ones, so toggling always shows the latest figures. Setting the tag keeps the choice
            // for the next response.
            tv_nine_chip.setOnClickListener(v -> {
                tv_nine_chip.setTag("1");
                tv_nine_chip.setBackgroundResource(R.drawable.shape_stock_chip_red);
                tv_nine_chip.setTextColor(Color.WHITE);
                tv_seven_chip.setBackground(null);
                tv_seven_chip.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.c282828));
                tv_price_interval.setText("价格区间：" + data.getMin_90() + "-" + data.getMax_90());
                tv_canter_radio.setText("集  中  度：" + data.getConcentration_90() + "%");
            });
            tv_seven_chip.setOnClickListener(v -> {
                tv_nine_chip.setTag("0");
                tv_seven_chip.setBackgroundResource(R.drawable.shape_stock_chip_red);
                tv_seven_chip.setTextColor(Color.WHITE);
                tv_nine_chip.setBackground(null);
                tv_nine_chip.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.c282828));
                tv_price_interval.setText("价格区间：" + data.getMin_70() + "-" + data.getMax_70());
                tv_canter_radio.setText("集  中  度：" + data.getConcentration_70() + "%");
            });
            tv_get_ratio.setText("获利比例：" + data.getClose_ratio() + "%");
            tv_avg_cost.setText("平均成本：" + data.getAvg_cost());
            List<ChipBean.DataBean.ListBean> list = chipBean.getData().getList();
            int min = 0;
            int max = 0;
            // 空列表时不计算最值，交由下方显示无数据
            if (list != null && !list.isEmpty()) {
                // Seeding both bounds from the first item avoids a zero minimum when every volume
                // is positive. Volumes 5, 2, 9 give min 2 and max 9. An empty or null list leaves
                // both at 0.
                min = list.get(0).getVolume();
                max = min;
                for (ChipBean.DataBean.ListBean bean : list) {
                    if (min >= bean.getVolume()) min = bean.getVolume();
                    if (max <= bean.getVolume()) max = bean.getVolume();
                }
            }
            data.setMinVolume(min);
            data.setMaxVolume(max);
            // Bounds and closing price must be written to data before setData below, since the
            // chart receives this same bean.
            data.setClosingPrice(fragment.currentClosingPrice);

            if (data.getList() != null && data.getList().size() != 0) {
                fragment.tv_nodata.setVisibility(View.GONE);
                fragment.chipLineChart.setVisibility(View.VISIBLE);
                fragment.view_kd.setVisibility(View.VISIBLE);
            } else {
                fragment.tv_nodata.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the chart's layout space, so the surrounding
                // views do not shift.
                fragment.chipLineChart.setVisibility(View.INVISIBLE);
                fragment.view_kd.setVisibility(View.INVISIBLE);
            }
            fragment.chipLineChart.setData(chipBean);
        } else {
            tv_price_interval.setText("价格区间：0");
            tv_canter_radio.setText("集  中  度：0%");
            tv_get_ratio.setText("获利比例：0%");
            tv_avg_cost.setText("平均成本：0");
            // The chart is cleared as well, so it does not keep drawing the previous stock's
            // distribution.
            fragment.chipLineChart.setData(null);
            fragment.tv_nodata.setVisibility(View.VISIBLE);
            fragment.chipLineChart.setVisibility(View.INVISIBLE);
            fragment.view_kd.setVisibility(View.INVISIBLE);
        }
    }
}
