/*
 * Connects PressColumnarActivity's view fields to views found by id under a root view, and sends
 * clicks on the button view to the activity's onClick through a listener that drops rapid repeat
 * clicks. The one-argument constructor searches the window's decor view, so it has to run after
 * the activity has set its content view. unbind undoes this: it nulls every bound field and
 * removes the click listener, and a second call throws IllegalStateException because target is
 * already null.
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

public class PressColumnarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private PressColumnarActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View clickView;

  @UiThread
  public PressColumnarActivity_ViewBinding(PressColumnarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PressColumnarActivity_ViewBinding(final PressColumnarActivity target, View source) {
    this.target = target;

    View view;
    target.aySportTabTb = Utils.findRequiredViewAsType(source, R.id.ay_sport_tab_tb, "field 'aySportTabTb'", MagicIndicator.class);
    target.aySportPanelVp = Utils.findRequiredViewAsType(source, R.id.ay_sport_panel_vp, "field 'aySportPanelVp'", ViewPager.class);
    target.aySportBackgroundLl = Utils.findRequiredViewAsType(source, R.id.ay_sport_background_ll, "field 'aySportBackgroundLl'", LinearLayout.class);
    target.aySportRecyclerDayRv = Utils.findRequiredViewAsType(source, R.id.ay_sport_recycler_day_rv, "field 'aySportRecyclerDayRv'", RecyclerView.class);
    target.aySportRecyclerCheckRv = Utils.findRequiredViewAsType(source, R.id.ay_sport_recycler_check_rv, "field 'aySportRecyclerCheckRv'", RecyclerView.class);
    // Looked up untyped and cast afterwards, because the same view both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.ay_sport_btn_tv, "field 'aySportBtnTv' and method 'onClick'");
    target.aySportBtnTv = Utils.castView(view, R.id.ay_sport_btn_tv, "field 'aySportBtnTv'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PressColumnarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the null check above instead of
    // touching the activity again.
    this.target = null;

    target.aySportTabTb = null;
    target.aySportPanelVp = null;
    target.aySportBackgroundLl = null;
    target.aySportRecyclerDayRv = null;
    target.aySportRecyclerCheckRv = null;
    target.aySportBtnTv = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
