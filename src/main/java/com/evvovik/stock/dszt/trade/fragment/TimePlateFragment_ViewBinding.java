/*
 * Binds the four chart and label views of TimePlateFragment by id and clears them on unbind. Each
 * lookup throws if its view is missing or has another type, so the layout must contain all four.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.TrendPlateChartView;
import com.evvovik.stock.dszt.R;

public class TimePlateFragment_ViewBinding implements Unbinder {
  private TimePlateFragment target;

  @UiThread
  public TimePlateFragment_ViewBinding(TimePlateFragment target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.trendChartView = Utils.findRequiredViewAsType(source, R.id.trend_chart_view, "field 'trendChartView'", TrendPlateChartView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceRatio = Utils.findRequiredViewAsType(source, R.id.tv_price_ratio, "field 'tvPriceRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePlateFragment target = this.target;
    // unbind works once. The target reference is cleared first, so a second call throws
    // IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.trendChartView = null;
    target.tvPrice = null;
    target.tvPriceRatio = null;
  }
}
