package com.evvovik.stock.dszt.bluetooth.sport.cal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.mikephil.charting.charts.BarChart;

public class CalDayFragment_ViewBinding implements Unbinder {
  private CalDayFragment target;

  @UiThread
  public CalDayFragment_ViewBinding(CalDayFragment target, View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.ftChartDataTv = Utils.findRequiredViewAsType(source, R.id.ft_chart_data_tv, "field 'ftChartDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.ftChartDataTv = null;
  }
}
