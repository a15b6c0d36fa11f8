/*
 * Binds a KlineStockNewFragment's view fields to views found under a layout root, and later
 * releases them. The constructor looks up each view by id, stores it in the matching field of the
 * target, and attaches a click handler to the settings view. unbind sets those same fields to null
 * and detaches the listener. Binding happens once, in the constructor. A second unbind throws,
 * because the first one has already set target to null.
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

public class KlineStockNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private KlineStockNewFragment target;

  /**
   * Holds the settings view so that unbind can remove the click listener attached to it in the
   * constructor.
   */
  private View view7f0906a7;

  @UiThread
  public KlineStockNewFragment_ViewBinding(final KlineStockNewFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view is of another
    // type; the quoted string names the field in that error.
    target.kline_chart = Utils.findRequiredViewAsType(source, R.id.kline_chart, "field 'kline_chart'", KLineChart.class);
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    target.tvAvg1 = Utils.findRequiredViewAsType(source, R.id.tv_avg1, "field 'tvAvg1'", TextView.class);
    target.tvAvg2 = Utils.findRequiredViewAsType(source, R.id.tv_avg2, "field 'tvAvg2'", TextView.class);
    target.tvAvg3 = Utils.findRequiredViewAsType(source, R.id.tv_avg3, "field 'tvAvg3'", TextView.class);
    target.tvAvg4 = Utils.findRequiredViewAsType(source, R.id.tv_avg4, "field 'tvAvg4'", TextView.class);
    target.tv_avg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tv_avg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
    target.ll_content_data = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'll_content_data'", LinearLayout.class);
    target.tv_left_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_left_klinedata, "field 'tv_left_klinedata'", TextView.class);
    target.tv_kline_ma5 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma5, "field 'tv_kline_ma5'", TextView.class);
    target.tv_kline_ma10 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma10, "field 'tv_kline_ma10'", TextView.class);
    target.tv_right_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_right_klinedata, "field 'tv_right_klinedata'", TextView.class);
    target.mOpenIv = Utils.findRequiredViewAsType(source, R.id.ft_kline_open_iv, "field 'mOpenIv'", ImageView.class);
    target.mOpenLl = Utils.findRequiredViewAsType(source, R.id.ft_kline_open_ll, "field 'mOpenLl'", LinearLayout.class);
    // This is the only optional lookup, so rvFeatureIndex is left null when the layout has no such
    // id, where the other lookups would throw.
    target.rvFeatureIndex = Utils.findOptionalViewAsType(source, R.id.rv_feature_index, "field 'rvFeatureIndex'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onSettingClick'");
    view7f0906a7 = view;
    // The debouncing listener drops rapid repeat taps, so quick double taps do not run
    // onSettingClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineStockNewFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a fragment that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees the bindings as gone.
    this.target = null;

    target.kline_chart = null;
    target.vLeft = null;
    target.vRight = null;
    target.tvAvg1 = null;
    target.tvAvg2 = null;
    target.tvAvg3 = null;
    target.tvAvg4 = null;
    target.tv_avg = null;
    target.tvTime = null;
    target.llController = null;
    target.ll_content_data = null;
    target.tv_left_klinedata = null;
    target.tv_kline_ma5 = null;
    target.tv_kline_ma10 = null;
    target.tv_right_klinedata = null;
    target.mOpenIv = null;
    target.mOpenLl = null;
    target.rvFeatureIndex = null;

    // Removing the listener releases the anonymous class, which still refers to the fragment
    // through the captured target.
    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
  }
}
