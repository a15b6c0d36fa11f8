/*
 * Connects the heart activity's view fields to views found by id under a root view, and wires the
 * bottom button's click to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root. Lookups throw if an id is missing or a view has the wrong type. Besides
 * the views shared with the calorie screen, it also binds the oxygen list. unbind sets each field
 * to null, detaches the click listener and may run only once.
 */
package com.evvovik.stock.dszt.bluetooth.sport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HeartColumnarActivity_ViewBinding implements Unbinder {
  private HeartColumnarActivity target;

  /**
   * Keeps the button view after binding so unbind can remove its click listener.
   */
  private View aySportBtnView;

  @UiThread
  public HeartColumnarActivity_ViewBinding(HeartColumnarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartColumnarActivity_ViewBinding(final HeartColumnarActivity target, View source) {
    this.target = target;

    View view;
    target.aySportTabTb = Utils.findRequiredViewAsType(source, R.id.ay_sport_tab_tb, "field 'aySportTabTb'", MagicIndicator.class);
    target.aySportPanelVp = Utils.findRequiredViewAsType(source, R.id.ay_sport_panel_vp, "field 'aySportPanelVp'", ViewPager.class);
    target.aySportBackgroundLl = Utils.findRequiredViewAsType(source, R.id.ay_sport_background_ll, "field 'aySportBackgroundLl'", LinearLayout.class);
    target.aySportRecyclerDayRv = Utils.findRequiredViewAsType(source, R.id.ay_sport_recycler_day_rv, "field 'aySportRecyclerDayRv'", RecyclerView.class);
    target.aySportRecyclerCheckRv = Utils.findRequiredViewAsType(source, R.id.ay_sport_recycler_check_rv, "field 'aySportRecyclerCheckRv'", RecyclerView.class);
    // The button is looked up as a plain view first, because it serves both as a click source and,
    // after the cast, as the typed field.
    view = Utils.findRequiredView(source, R.id.ay_sport_btn_tv, "field 'aySportBtnTv' and method 'onClick'");
    target.aySportBtnTv = Utils.castView(view, R.id.ay_sport_btn_tv, "field 'aySportBtnTv'", TextView.class);
    aySportBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aySportRecyclerOxyRv = Utils.findRequiredViewAsType(source, R.id.ay_sport_recycler_oxy_rv, "field 'aySportRecyclerOxyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartColumnarActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aySportTabTb = null;
    target.aySportPanelVp = null;
    target.aySportBackgroundLl = null;
    target.aySportRecyclerDayRv = null;
    target.aySportRecyclerCheckRv = null;
    target.aySportBtnTv = null;
    target.aySportRecyclerOxyRv = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // listener that captured target.
    aySportBtnView.setOnClickListener(null);
    aySportBtnView = null;
  }
}
