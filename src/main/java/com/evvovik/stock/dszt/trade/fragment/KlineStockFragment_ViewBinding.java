/*
 * Binds views in a source layout to a KlineStockFragment's fields by resource id, and sends
 * settings-icon clicks to onSettingClick through a debouncing listener. Required lookups throw,
 * naming the field, when their id is missing. rv_feature_index is looked up optionally and may
 * stay null. unbind() clears each bound field and the listener, and a second call throws
 * IllegalStateException.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.stock.dszt.R;

public class KlineStockFragment_ViewBinding implements Unbinder {
  private KlineStockFragment target;

  /**
   * Held so unbind() can detach the click listener from the same view it was set on.
   */
  private View settingView;

  @UiThread
  public KlineStockFragment_ViewBinding(final KlineStockFragment target, View source) {
    this.target = target;

    target.kline_chart = Utils.findRequiredViewAsType(source, R.id.kline_chart, "field 'kline_chart'", KLineChart.class);
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    target.tvAvg1 = Utils.findRequiredViewAsType(source, R.id.tv_avg1, "field 'tvAvg1'", TextView.class);
    target.tvAvg2 = Utils.findRequiredViewAsType(source, R.id.tv_avg2, "field 'tvAvg2'", TextView.class);
    target.tvAvg3 = Utils.findRequiredViewAsType(source, R.id.tv_avg3, "field 'tvAvg3'", TextView.class);
    target.tvAvg4 = Utils.findRequiredViewAsType(source, R.id.tv_avg4, "field 'tvAvg4'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
    View view;
    // The same view instance becomes both the iv_setting field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onSettingClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    settingView = view;
    // Repeated taps in quick succession are filtered, so one burst yields a single onSettingClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    target.ll_content_data = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'll_content_data'", LinearLayout.class);
    target.tv_left_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_left_klinedata, "field 'tv_left_klinedata'", TextView.class);
    target.tv_kline_ma5 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma5, "field 'tv_kline_ma5'", TextView.class);
    target.tv_kline_ma10 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma10, "field 'tv_kline_ma10'", TextView.class);
    target.tv_right_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_right_klinedata, "field 'tv_right_klinedata'", TextView.class);
    // Optional binding: the field is null when the inflated layout has no rv_feature_index.
    target.rvFeatureIndex = Utils.findOptionalViewAsType(source, R.id.rv_feature_index, "field 'rvFeatureIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineStockFragment target = this.target;
    // A null target means unbind() already ran; bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kline_chart = null;
    target.vLeft = null;
    target.vRight = null;
    target.tvAvg1 = null;
    target.tvAvg2 = null;
    target.tvAvg3 = null;
    target.tvAvg4 = null;
    target.tvTime = null;
    target.llController = null;
    target.iv_setting = null;
    target.ll_content_data = null;
    target.tv_left_klinedata = null;
    target.tv_kline_ma5 = null;
    target.tv_kline_ma10 = null;
    target.tv_right_klinedata = null;
    target.rvFeatureIndex = null;

    // Detaching the listener releases the fragment captured by the anonymous class.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
