/*
 * Fills the four @BindView fields of TimeTrendTurnFragment from the inflated layout and clears
 * them again in unbind.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.TrendOfTurnChartView;
import com.evvovik.stock.dszt.R;

public class TimeTrendTurnFragment_ViewBinding implements Unbinder {
  private TimeTrendTurnFragment target;

  @UiThread
  public TimeTrendTurnFragment_ViewBinding(TimeTrendTurnFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or of the wrong type, and the quoted
    // field name appears in the error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.trendChartView = Utils.findRequiredViewAsType(source, R.id.trend_chart_view, "field 'trendChartView'", TrendOfTurnChartView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceRatio = Utils.findRequiredViewAsType(source, R.id.tv_price_ratio, "field 'tvPriceRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTrendTurnFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.trendChartView = null;
    target.tvPrice = null;
    target.tvPriceRatio = null;
  }
}
