/*
 * Binds views in a source layout to a KlinePlateStockFragment's fields by resource id, and routes
 * clicks on the settings icon to onSettingClick. Every lookup except rv_feature_index is required
 * and throws, naming the field, if the id is absent. rv_feature_index is optional and may leave
 * its field null. unbind() nulls every bound field and detaches the click listener. It may run
 * only once; a second call throws IllegalStateException because the target reference has already
 * been cleared.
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

public class KlinePlateStockFragment_ViewBinding implements Unbinder {
  private KlinePlateStockFragment target;

  /**
   * Kept only so unbind() can remove the click listener it installed.
   */
  private View settingView;

  @UiThread
  public KlinePlateStockFragment_ViewBinding(final KlinePlateStockFragment target, View source) {
    this.target = target;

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
    View view;
    // One lookup serves both the iv_setting field and the click binding, so the stored view and
    // the field are the same object.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onSettingClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    settingView = view;
    // A debouncing listener drops rapid repeat clicks, so onSettingClick does not fire several
    // times from one burst of taps.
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
    // Optional lookup: layouts without rv_feature_index leave the field null, so callers must
    // check it before use.
    target.rvFeatureIndex = Utils.findOptionalViewAsType(source, R.id.rv_feature_index, "field 'rvFeatureIndex'", RecyclerView.class);
    target.mOpenIv = Utils.findRequiredViewAsType(source, R.id.ft_kline_open_iv, "field 'mOpenIv'", ImageView.class);
    target.mOpenLl = Utils.findRequiredViewAsType(source, R.id.ft_kline_open_ll, "field 'mOpenLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlinePlateStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind() fail instead of silently
    // nulling fields again.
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
    target.iv_setting = null;
    target.ll_content_data = null;
    target.tv_left_klinedata = null;
    target.tv_kline_ma5 = null;
    target.tv_kline_ma10 = null;
    target.tv_right_klinedata = null;
    target.rvFeatureIndex = null;
    target.mOpenIv = null;
    target.mOpenLl = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so the view no
    // longer keeps it reachable.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
