/*
 * Connects the calorie activity's bound view fields to views found by id under a root view, and
 * clears them again. The one-argument constructor uses the window's decor view as that root. Each
 * lookup throws if its id is missing or the view has the wrong type, naming the field in the
 * message. unbind sets every field back to null and may run only once.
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
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CaloriesColumnarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private CaloriesColumnarActivity target;

  @UiThread
  public CaloriesColumnarActivity_ViewBinding(CaloriesColumnarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaloriesColumnarActivity_ViewBinding(CaloriesColumnarActivity target, View source) {
    this.target = target;

    target.aySportTabTb = Utils.findRequiredViewAsType(source, R.id.ay_sport_tab_tb, "field 'aySportTabTb'", MagicIndicator.class);
    target.aySportPanelVp = Utils.findRequiredViewAsType(source, R.id.ay_sport_panel_vp, "field 'aySportPanelVp'", ViewPager.class);
    target.aySportBackgroundLl = Utils.findRequiredViewAsType(source, R.id.ay_sport_background_ll, "field 'aySportBackgroundLl'", LinearLayout.class);
    target.aySportRecyclerDayRv = Utils.findRequiredViewAsType(source, R.id.ay_sport_recycler_day_rv, "field 'aySportRecyclerDayRv'", RecyclerView.class);
    target.aySportRecyclerCheckRv = Utils.findRequiredViewAsType(source, R.id.ay_sport_recycler_check_rv, "field 'aySportRecyclerCheckRv'", RecyclerView.class);
    target.aySportBtnTv = Utils.findRequiredViewAsType(source, R.id.ay_sport_btn_tv, "field 'aySportBtnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaloriesColumnarActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aySportTabTb = null;
    target.aySportPanelVp = null;
    target.aySportBackgroundLl = null;
    target.aySportRecyclerDayRv = null;
    target.aySportRecyclerCheckRv = null;
    target.aySportBtnTv = null;
  }
}
