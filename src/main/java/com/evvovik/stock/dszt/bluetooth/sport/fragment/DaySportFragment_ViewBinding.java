package com.evvovik.stock.dszt.bluetooth.sport.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.mikephil.charting.charts.BarChart;

public class DaySportFragment_ViewBinding implements Unbinder {
  private DaySportFragment target;

  @UiThread
  public DaySportFragment_ViewBinding(DaySportFragment target, View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.ftChartDataTv = Utils.findRequiredViewAsType(source, R.id.ft_chart_data_tv, "field 'ftChartDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaySportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.ftChartDataTv = null;
  }
}
