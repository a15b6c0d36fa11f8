/*
 * Finds each of the activity's view fields by id under a root view, casts it and assigns it, and
 * gives seven of those views click listeners. Those seven are also kept in this binding's own
 * fields, because unbind needs them after it has nulled the activity's fields. Each listener is an
 * anonymous class that holds the activity, so unbind detaches all seven, which releases the
 * activity from those views. Construct on the UI thread and call unbind at most once.
 */
package com.evvovik.stock.dszt.bluetooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.BatteryView;
import com.evvovik.stock.dszt.widget.NoScrollListView;

/**
 * Connects the activity's view fields to its layout and clears them in unbind. Seven of the views
 * also get a click listener, and every one of them forwards to target.onClick.
 */
public class BluetoothHealthManagerActivity_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which is how a repeat unbind is detected.
   */
  private BluetoothHealthManagerActivity target;

  /**
   * Kept separately from the activity's own field so unbind can still reach the view to remove its
   * listener. The other six View fields below follow the same pattern.
   */
  private View clockSwView;

  private View againSwView;

  private View heartSwView;

  private View factoryTvView;

  private View lookTvView;

  private View updateLlView;

  private View runSwView;

  /**
   * Searches from the window's decor view, so any id in the activity's window can be found; the
   * content view must already be set or the lookups throw.
   */
  @UiThread
  public BluetoothHealthManagerActivity_ViewBinding(BluetoothHealthManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it, and they keep calling into this
   * activity for as long as they stay attached to their views.
   */
  @UiThread
  public BluetoothHealthManagerActivity_ViewBinding(final BluetoothHealthManagerActivity target,
      View source) {
    this.target = target;

    // Reused for each click-bound view. The view is found once, cast into the activity's field,
    // then stored in a private field, so both fields refer to the same object.
    View view;
    target.ayHealthStepTv = Utils.findRequiredViewAsType(source, R.id.ay_health_step_tv, "field 'ayHealthStepTv'", TextView.class);
    target.ayHealthCuffIv = Utils.findRequiredViewAsType(source, R.id.ay_health_cuff_iv, "field 'ayHealthCuffIv'", ImageView.class);
    target.ayHealthCloseTv = Utils.findRequiredViewAsType(source, R.id.ay_health_close_tv, "field 'ayHealthCloseTv'", TextView.class);
    target.ayHealthCloseLl = Utils.findRequiredViewAsType(source, R.id.ay_health_close_ll, "field 'ayHealthCloseLl'", LinearLayout.class);
    target.ayHealthNameTv = Utils.findRequiredViewAsType(source, R.id.ay_health_name_tv, "field 'ayHealthNameTv'", TextView.class);
    target.ayHealthBteBv = Utils.findRequiredViewAsType(source, R.id.ay_health_bte_bv, "field 'ayHealthBteBv'", BatteryView.class);
    target.ayHealthElectricTv = Utils.findRequiredViewAsType(source, R.id.ay_health_electric_tv, "field 'ayHealthElectricTv'", TextView.class);
    target.ayHealthConnectTv = Utils.findRequiredViewAsType(source, R.id.ay_health_connect_tv, "field 'ayHealthConnectTv'", TextView.class);
    target.ayHealthCuffSw = Utils.findRequiredViewAsType(source, R.id.ay_health_cuff_sw, "field 'ayHealthCuffSw'", Switch.class);
    target.ayHealthOpenLl = Utils.findRequiredViewAsType(source, R.id.ay_health_open_ll, "field 'ayHealthOpenLl'", LinearLayout.class);
    target.ayHealthTableLv = Utils.findRequiredViewAsType(source, R.id.ay_health_table_lv, "field 'ayHealthTableLv'", NoScrollListView.class);
    target.ayHealthTableLl = Utils.findRequiredViewAsType(source, R.id.ay_health_table_ll, "field 'ayHealthTableLl'", LinearLayout.class);
    target.ayHealthHeartIv = Utils.findRequiredViewAsType(source, R.id.ay_health_heart_iv, "field 'ayHealthHeartIv'", ImageView.class);
    target.ayHealthDistanceIv = Utils.findRequiredViewAsType(source, R.id.ay_health_distance_iv, "field 'ayHealthDistanceIv'", ImageView.class);
    target.ayHealthSleepIv = Utils.findRequiredViewAsType(source, R.id.ay_health_sleep_iv, "field 'ayHealthSleepIv'", ImageView.class);
    target.ayHealthCaloriesIv = Utils.findRequiredViewAsType(source, R.id.ay_health_calories_iv, "field 'ayHealthCaloriesIv'", ImageView.class);
    target.ayHealthBloodIv = Utils.findRequiredViewAsType(source, R.id.ay_health_blood_iv, "field 'ayHealthBloodIv'", ImageView.class);
    target.ayHealthPressIv = Utils.findRequiredViewAsType(source, R.id.ay_health_press_iv, "field 'ayHealthPressIv'", ImageView.class);
    target.ayHealthSixTv = Utils.findRequiredViewAsType(source, R.id.ay_health_six_tv, "field 'ayHealthSixTv'", TextView.class);
    target.ayHealthSevenTv = Utils.findRequiredViewAsType(source, R.id.ay_health_seven_tv, "field 'ayHealthSevenTv'", TextView.class);
    target.ayHealthIconIv = Utils.findRequiredViewAsType(source, R.id.ay_health_icon_iv, "field 'ayHealthIconIv'", ImageView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // Switch. The message names both the field and the method, since this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ay_health_run_sw, "field 'ayHealthRunSw' and method 'onClick'");
    target.ayHealthRunSw = Utils.castView(view, R.id.ay_health_run_sw, "field 'ayHealthRunSw'", Switch.class);
    runSwView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick. A Switch
    // still changes its checked state on tap, and this listener only forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ayHealthClockIv = Utils.findRequiredViewAsType(source, R.id.ay_health_clock_iv, "field 'ayHealthClockIv'", ImageView.class);
    target.ayHealthClockTp = Utils.findRequiredViewAsType(source, R.id.ay_health_clock_tp, "field 'ayHealthClockTp'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.ay_health_clock_sw, "field 'ayHealthClockSw' and method 'onClick'");
    target.ayHealthClockSw = Utils.castView(view, R.id.ay_health_clock_sw, "field 'ayHealthClockSw'", Switch.class);
    clockSwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same onClick, so the activity must tell the source apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    // The same find, cast, store and listen sequence as the run switch; only the id and the field
    // differ.
    view = Utils.findRequiredView(source, R.id.ay_health_again_sw, "field 'ayHealthAgainSw' and method 'onClick'");
    target.ayHealthAgainSw = Utils.castView(view, R.id.ay_health_again_sw, "field 'ayHealthAgainSw'", Switch.class);
    againSwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ayHealthHeartTv = Utils.findRequiredViewAsType(source, R.id.ay_health_heart_tv, "field 'ayHealthHeartTv'", TextView.class);
    target.ayHealthDistanceTv = Utils.findRequiredViewAsType(source, R.id.ay_health_distance_tv, "field 'ayHealthDistanceTv'", TextView.class);
    target.ayHealthSleepTv = Utils.findRequiredViewAsType(source, R.id.ay_health_sleep_tv, "field 'ayHealthSleepTv'", TextView.class);
    target.ayHealthCaloriesTv = Utils.findRequiredViewAsType(source, R.id.ay_health_calories_tv, "field 'ayHealthCaloriesTv'", TextView.class);
    target.ayHealthBloodTv = Utils.findRequiredViewAsType(source, R.id.ay_health_blood_tv, "field 'ayHealthBloodTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ay_health_heart_sw, "field 'ayHealthHeartSw' and method 'onClick'");
    target.ayHealthHeartSw = Utils.castView(view, R.id.ay_health_heart_sw, "field 'ayHealthHeartSw'", Switch.class);
    heartSwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four switches get a field only, with no listener, so taps on them never reach onClick
    // through this binding.
    target.ayHealthPhoneSw = Utils.findRequiredViewAsType(source, R.id.ay_health_phone_sw, "field 'ayHealthPhoneSw'", Switch.class);
    target.ayHealthSmSw = Utils.findRequiredViewAsType(source, R.id.ay_health_sm_sw, "field 'ayHealthSmSw'", Switch.class);
    target.ayHealthWeSw = Utils.findRequiredViewAsType(source, R.id.ay_health_we_sw, "field 'ayHealthWeSw'", Switch.class);
    target.ayHealthQqSw = Utils.findRequiredViewAsType(source, R.id.ay_health_qq_sw, "field 'ayHealthQqSw'", Switch.class);
    // Any View accepts a click listener, so a TextView works as a button here. The onClick handler
    // receives it by the same route as the switches.
    view = Utils.findRequiredView(source, R.id.ay_health_factory_tv, "field 'ayHealthFactoryTv' and method 'onClick'");
    target.ayHealthFactoryTv = Utils.castView(view, R.id.ay_health_factory_tv, "field 'ayHealthFactoryTv'", TextView.class);
    factoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_health_look_tv, "field 'ayHealthLookTv' and method 'onClick'");
    target.ayHealthLookTv = Utils.castView(view, R.id.ay_health_look_tv, "field 'ayHealthLookTv'", TextView.class);
    lookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The whole LinearLayout is the click target, so a tap anywhere in the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.ay_health_update_ll, "field 'ayHealthUpdateLl' and method 'onClick'");
    target.ayHealthUpdateLl = Utils.castView(view, R.id.ay_health_update_ll, "field 'ayHealthUpdateLl'", LinearLayout.class);
    updateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothHealthManagerActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second call throw rather than
    // run again on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields can be cleared before the listeners are detached, because detaching
    // uses this binding's own View fields and not the activity's.
    target.ayHealthStepTv = null;
    target.ayHealthCuffIv = null;
    target.ayHealthCloseTv = null;
    target.ayHealthCloseLl = null;
    target.ayHealthNameTv = null;
    target.ayHealthBteBv = null;
    target.ayHealthElectricTv = null;
    target.ayHealthConnectTv = null;
    target.ayHealthCuffSw = null;
    target.ayHealthOpenLl = null;
    target.ayHealthTableLv = null;
    target.ayHealthTableLl = null;
    target.ayHealthHeartIv = null;
    target.ayHealthDistanceIv = null;
    target.ayHealthSleepIv = null;
    target.ayHealthCaloriesIv = null;
    target.ayHealthBloodIv = null;
    target.ayHealthPressIv = null;
    target.ayHealthSixTv = null;
    target.ayHealthSevenTv = null;
    target.ayHealthIconIv = null;
    target.ayHealthRunSw = null;
    target.ayHealthClockIv = null;
    target.ayHealthClockTp = null;
    target.ayHealthClockSw = null;
    target.ayHealthAgainSw = null;
    target.ayHealthHeartTv = null;
    target.ayHealthDistanceTv = null;
    target.ayHealthSleepTv = null;
    target.ayHealthCaloriesTv = null;
    target.ayHealthBloodTv = null;
    target.ayHealthHeartSw = null;
    target.ayHealthPhoneSw = null;
    target.ayHealthSmSw = null;
    target.ayHealthWeSw = null;
    target.ayHealthQqSw = null;
    target.ayHealthFactoryTv = null;
    target.ayHealthLookTv = null;
    target.ayHealthUpdateLl = null;

    // Removing each listener drops the anonymous class and its captured activity from the view,
    // and the field is then nulled. These seven pairs must match the seven setOnClickListener
    // calls in the constructor. A click view added there without a pair here would keep its
    // listener and its reference to the activity.
    clockSwView.setOnClickListener(null);
    clockSwView = null;
    againSwView.setOnClickListener(null);
    againSwView = null;
    heartSwView.setOnClickListener(null);
    heartSwView = null;
    factoryTvView.setOnClickListener(null);
    factoryTvView = null;
    lookTvView.setOnClickListener(null);
    lookTvView = null;
    updateLlView.setOnClickListener(null);
    updateLlView = null;
    // The run switch is bound first but detached last. The detaches are independent of one
    // another, so their order does not matter.
    runSwView.setOnClickListener(null);
    runSwView = null;
  }
}
