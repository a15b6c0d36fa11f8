/*
 * Binds the views of a KlineTrendTurnFragment's layout to the fragment's fields and routes taps on
 * the settings icon to the fragment's onSettingClick. The constructor looks up each view by id
 * under the given root. A missing required view or one of the wrong type throws at once, so a
 * layout change fails at bind time rather than later. The settings view is kept so that unbind can
 * remove its listener. unbind works once: it nulls every bound field and detaches the listener,
 * and a second call throws.
 */
package com.evvovik.stock.dszt.room;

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

import com.evvovik.android.stock.style.chartview.TrendKLineChart;
import com.evvovik.stock.dszt.R;

public class KlineTrendTurnFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already cleared.
   */
  private KlineTrendTurnFragment target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own iv_setting field is
   * nulled.
   */
  private View settingView;

  @UiThread
  public KlineTrendTurnFragment_ViewBinding(final KlineTrendTurnFragment target, View source) {
    this.target = target;

    View view;
    target.kline_chart = Utils.findRequiredViewAsType(source, R.id.kline_chart, "field 'kline_chart'", TrendKLineChart.class);
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    target.tvAvg1 = Utils.findRequiredViewAsType(source, R.id.tv_avg1, "field 'tvAvg1'", TextView.class);
    target.tvAvg2 = Utils.findRequiredViewAsType(source, R.id.tv_avg2, "field 'tvAvg2'", TextView.class);
    target.tvAvg3 = Utils.findRequiredViewAsType(source, R.id.tv_avg3, "field 'tvAvg3'", TextView.class);
    target.tvAvg4 = Utils.findRequiredViewAsType(source, R.id.tv_avg4, "field 'tvAvg4'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
    // The description names both the field and the click method, so a missing iv_setting error
    // reports both of the uses that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onSettingClick'");
    // castView checks the view found above is an ImageView before it is assigned.
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    settingView = view;
    // The debouncing listener ignores a tap that comes too soon after one it has just handled, so
    // a quick double tap calls onSettingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingClick();
      }
    });
    target.ll_content_data = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'll_content_data'", LinearLayout.class);
    target.tv_left_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_left_klinedata, "field 'tv_left_klinedata'", TextView.class);
    target.tv_kline_ma5 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma5, "field 'tv_kline_ma5'", TextView.class);
    target.tv_kline_ma10 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma10, "field 'tv_kline_ma10'", TextView.class);
    target.tv_right_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_right_klinedata, "field 'tv_right_klinedata'", TextView.class);
    // rvFeatureIndex is the only optional lookup: it stays null when the layout has no
    // rv_feature_index, so code that uses it must check for null.
    target.rvFeatureIndex = Utils.findOptionalViewAsType(source, R.id.rv_feature_index, "field 'rvFeatureIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and cleared before the fields are nulled, so a repeat call hits the null
    // check and throws instead of clearing twice.
    KlineTrendTurnFragment target = this.target;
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

    // Detaching the listener matters because the anonymous listener holds a reference to the
    // fragment; while the view keeps it, the fragment stays reachable after unbind.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
