/*
 * ButterKnife binding for HealthManagerActivity. The constructor finds 57 views by id in source,
 * casts each to its field type and stores it on the target. For 15 of them it also installs a
 * debouncing click listener that forwards to the single target.onClick(View), which must tell them
 * apart by the view passed in. Those 15 views are also kept in this object so that unbind() can
 * detach their listeners. unbind() may run once: it nulls this.target first, then every target
 * field, then each listener. A second call throws IllegalStateException.
 */
package com.evvovik.stock.dszt.bluetooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zyyoona7.wheel.WheelView;

/**
 * Implements Unbinder so the owner can release every binding with one unbind() call. Apart from
 * the target and the 15 click views, it holds no state.
 */
public class HealthManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value marks the bindings as
   * already released.
   */
  private HealthManagerActivity target;

  /**
   * Each of these 15 fields keeps the exact View that got a click listener, apart from the typed
   * target field. This lets unbind() still remove the listener after the target's fields are
   * nulled.
   */
  private View ayHealthHeartRlView;
  private View ayHealthDistanceRlView;
  private View ayHealthCaloriesRlView;
  private View ayHealthBloodRlView;
  private View ayHealthRunLlView;
  private View ayHealthDetectionRlView;
  private View ayHealthLookTvView;
  private View ayHealthFactoryTvView;
  private View ayHealthCancelTvView;
  private View ayHealthCauseTvView;
  private View ayHealthStepRlView;
  private View ayHealthPressRlView;
  private View ayHealthSleepRlView;
  private View ayHealthSettingLlView;
  private View ayHealthUpdateLlView;

  /**
   * Searches the activity's decor view, so setContentView must already have run, or the required
   * lookups throw.
   */
  @UiThread
  public HealthManagerActivity_ViewBinding(HealthManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Passing another root runs the same bindings against
   * any view tree that holds these ids.
   */
  @UiThread
  public HealthManagerActivity_ViewBinding(final HealthManagerActivity target, View source) {
    this.target = target;

    // One scratch reference reused for each clickable view between the lookup, the cast and the
    // listener set-up.
    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, naming the
    // field and method from this description. castView then checks the type on its own, so the
    // plain View can still be kept below.
    view = Utils.findRequiredView(source, R.id.ay_health_cancel_tv, "field 'ayHealthCancelTv' and method 'onClick'");
    target.ayHealthCancelTv = Utils.castView(view, R.id.ay_health_cancel_tv, "field 'ayHealthCancelTv'", TextView.class);
    ayHealthCancelTvView = view;
    // Drops further taps until its reset runs on the main thread, so a quick double tap calls
    // onClick once. The listener uses the final constructor parameter target, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 15 listeners call this same onClick, so the activity has to branch on the view
        // passed in or on its id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step and throws when the id
    // is missing or the view is not a LinearLayout.
    target.ayHealthRemindLl = Utils.findRequiredViewAsType(source, R.id.ay_health_remind_ll, "field 'ayHealthRemindLl'", LinearLayout.class);
    // The view declared for this id must be the com.zyyoona7.wheel WheelView class, or a subclass
    // of it, for the cast check to pass.
    target.ayHealthWheelViewWv = Utils.findRequiredViewAsType(source, R.id.ay_health_wheelView_wv, "field 'ayHealthWheelViewWv'", WheelView.class);
    // Same pattern as the cancel view: look up, cast to the typed field, keep the raw View for
    // unbind, then send clicks to onClick.
    view = Utils.findRequiredView(source, R.id.ay_health_cause_tv, "field 'ayHealthCauseTv' and method 'onClick'");
    target.ayHealthCauseTv = Utils.castView(view, R.id.ay_health_cause_tv, "field 'ayHealthCauseTv'", TextView.class);
    ayHealthCauseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthNameTv = Utils.findRequiredViewAsType(source, R.id.ay_health_name_tv, "field 'ayHealthNameTv'", TextView.class);
    // Cast to the app's BatteryView widget; if the layout uses a different view type, the error
    // shows up here at bind time rather than later.
    target.ayHealthBteBv = Utils.findRequiredViewAsType(source, R.id.ay_health_bte_bv, "field 'ayHealthBteBv'", BatteryView.class);
    // The field name and the id differ here: ay_health_title_tv is stored in mTitle, so search by
    // id when renaming either one.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ay_health_title_tv, "field 'mTitle'", TextView.class);
    // Likewise, ay_health_code_tv is stored in mCodeTv.
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_health_code_tv, "field 'mCodeTv'", TextView.class);
    target.ayHealthElectricTv = Utils.findRequiredViewAsType(source, R.id.ay_health_electric_tv, "field 'ayHealthElectricTv'", TextView.class);
    // The typed field and the saved raw View point to the same object, and both are set before the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.ay_health_look_tv, "field 'ayHealthLookTv' and method 'onClick'");
    target.ayHealthLookTv = Utils.castView(view, R.id.ay_health_look_tv, "field 'ayHealthLookTv'", TextView.class);
    ayHealthLookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Its clicks can be told apart in onClick only by view or id, because every listener forwards
    // in exactly the same way.
    view = Utils.findRequiredView(source, R.id.ay_health_factory_tv, "field 'ayHealthFactoryTv' and method 'onClick'");
    target.ayHealthFactoryTv = Utils.castView(view, R.id.ay_health_factory_tv, "field 'ayHealthFactoryTv'", TextView.class);
    ayHealthFactoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthLineTv = Utils.findRequiredViewAsType(source, R.id.ay_health_line_tv, "field 'ayHealthLineTv'", TextView.class);
    // The field name ends in Ll but the cast is to RelativeLayout, so the layout must declare a
    // RelativeLayout, or a subclass, for ay_health_run_ll, or binding throws.
    view = Utils.findRequiredView(source, R.id.ay_health_run_ll, "field 'ayHealthRunLl' and method 'onClick'");
    target.ayHealthRunLl = Utils.castView(view, R.id.ay_health_run_ll, "field 'ayHealthRunLl'", RelativeLayout.class);
    ayHealthRunLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ay_health_count_tv is stored in mCountTv, another field whose name does not follow its id.
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.ay_health_count_tv, "field 'mCountTv'", TextView.class);
    // This binding gives switches no listener; only the 15 views held in the fields above get one.
    target.ayHealthRunSw = Utils.findRequiredViewAsType(source, R.id.ay_health_run_sw, "field 'ayHealthRunSw'", Switch.class);
    // A clickable RelativeLayout, bound in the same four steps as ayHealthRunLl above.
    view = Utils.findRequiredView(source, R.id.ay_health_detection_rl, "field 'ayHealthDetectionRl' and method 'onClick'");
    target.ayHealthDetectionRl = Utils.castView(view, R.id.ay_health_detection_rl, "field 'ayHealthDetectionRl'", RelativeLayout.class);
    ayHealthDetectionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthAgainSw = Utils.findRequiredViewAsType(source, R.id.ay_health_again_sw, "field 'ayHealthAgainSw'", Switch.class);
    // The TimePicker is bound without any time-change listener; this binding neither sets nor
    // reads its time.
    target.ayHealthClockTp = Utils.findRequiredViewAsType(source, R.id.ay_health_clock_tp, "field 'ayHealthClockTp'", TimePicker.class);
    target.ayHealthClockIv = Utils.findRequiredViewAsType(source, R.id.ay_health_clock_iv, "field 'ayHealthClockIv'", ImageView.class);
    target.ayHealthClockSw = Utils.findRequiredViewAsType(source, R.id.ay_health_clock_sw, "field 'ayHealthClockSw'", Switch.class);
    target.ayHealthPhoneSw = Utils.findRequiredViewAsType(source, R.id.ay_health_phone_sw, "field 'ayHealthPhoneSw'", Switch.class);
    target.ayHealthSmSw = Utils.findRequiredViewAsType(source, R.id.ay_health_sm_sw, "field 'ayHealthSmSw'", Switch.class);
    target.ayHealthQqSw = Utils.findRequiredViewAsType(source, R.id.ay_health_qq_sw, "field 'ayHealthQqSw'", Switch.class);
    target.ayHealthWeSw = Utils.findRequiredViewAsType(source, R.id.ay_health_we_sw, "field 'ayHealthWeSw'", Switch.class);
    target.ayHealthHeartSw = Utils.findRequiredViewAsType(source, R.id.ay_health_heart_sw, "field 'ayHealthHeartSw'", Switch.class);
    target.ayHealthCuffSw = Utils.findRequiredViewAsType(source, R.id.ay_health_cuff_sw, "field 'ayHealthCuffSw'", Switch.class);
    target.ayHealthCuffIv = Utils.findRequiredViewAsType(source, R.id.ay_health_cuff_iv, "field 'ayHealthCuffIv'", ImageView.class);
    target.ayHealthOpenLl = Utils.findRequiredViewAsType(source, R.id.ay_health_open_ll, "field 'ayHealthOpenLl'", LinearLayout.class);
    target.ayHealthCloseLl = Utils.findRequiredViewAsType(source, R.id.ay_health_close_ll, "field 'ayHealthCloseLl'", LinearLayout.class);
    target.ayHealthTableLl = Utils.findRequiredViewAsType(source, R.id.ay_health_table_ll, "field 'ayHealthTableLl'", LinearLayout.class);
    // Cast to the app's NoScrollListView; this binding sets no adapter on it.
    target.ayHealthTableLv = Utils.findRequiredViewAsType(source, R.id.ay_health_table_lv, "field 'ayHealthTableLv'", NoScrollListView.class);
    target.ayHealthCloseTv = Utils.findRequiredViewAsType(source, R.id.ay_health_close_tv, "field 'ayHealthCloseTv'", TextView.class);
    target.ayHealthConnectTv = Utils.findRequiredViewAsType(source, R.id.ay_health_connect_tv, "field 'ayHealthConnectTv'", TextView.class);
    // A clickable LinearLayout; setOnClickListener also makes the view clickable, as it does for
    // every clickable view here.
    view = Utils.findRequiredView(source, R.id.ay_health_setting_ll, "field 'ayHealthSettingLl' and method 'onClick'");
    target.ayHealthSettingLl = Utils.castView(view, R.id.ay_health_setting_ll, "field 'ayHealthSettingLl'", LinearLayout.class);
    ayHealthSettingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with the same four steps as ayHealthSettingLl just above.
    view = Utils.findRequiredView(source, R.id.ay_health_update_ll, "field 'ayHealthUpdateLl' and method 'onClick'");
    target.ayHealthUpdateLl = Utils.castView(view, R.id.ay_health_update_ll, "field 'ayHealthUpdateLl'", LinearLayout.class);
    ayHealthUpdateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthIconIv = Utils.findRequiredViewAsType(source, R.id.ay_health_icon_iv, "field 'ayHealthIconIv'", ImageView.class);
    // ayHealthHeartRl and the six clickable RelativeLayouts after it sit among plain text and
    // image lookups. The pattern is the same each time, and only the id and the field change.
    view = Utils.findRequiredView(source, R.id.ay_health_heart_rl, "field 'ayHealthHeartRl' and method 'onClick'");
    target.ayHealthHeartRl = Utils.castView(view, R.id.ay_health_heart_rl, "field 'ayHealthHeartRl'", RelativeLayout.class);
    ayHealthHeartRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthHeartTv = Utils.findRequiredViewAsType(source, R.id.ay_health_heart_tv, "field 'ayHealthHeartTv'", TextView.class);
    target.ayHealthHeartIv = Utils.findRequiredViewAsType(source, R.id.ay_health_heart_iv, "field 'ayHealthHeartIv'", ImageView.class);
    // ayHealthStepRl is checked against RelativeLayout on the inflated view when the binding runs.
    view = Utils.findRequiredView(source, R.id.ay_health_step_rl, "field 'ayHealthStepRl' and method 'onClick'");
    target.ayHealthStepRl = Utils.castView(view, R.id.ay_health_step_rl, "field 'ayHealthStepRl'", RelativeLayout.class);
    ayHealthStepRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthStepTv = Utils.findRequiredViewAsType(source, R.id.ay_health_step_tv, "field 'ayHealthStepTv'", TextView.class);
    target.ayHealthDistanceTv = Utils.findRequiredViewAsType(source, R.id.ay_health_distance_tv, "field 'ayHealthDistanceTv'", TextView.class);
    // The plain text view is bound before its clickable layout; the order does not matter, because
    // each id is found on its own in source.
    view = Utils.findRequiredView(source, R.id.ay_health_distance_rl, "field 'ayHealthDistanceRl' and method 'onClick'");
    target.ayHealthDistanceRl = Utils.castView(view, R.id.ay_health_distance_rl, "field 'ayHealthDistanceRl'", RelativeLayout.class);
    ayHealthDistanceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthDistanceIv = Utils.findRequiredViewAsType(source, R.id.ay_health_distance_iv, "field 'ayHealthDistanceIv'", ImageView.class);
    // ayHealthCaloriesRl keeps its raw View for unbind, just as the heart and step layouts do.
    view = Utils.findRequiredView(source, R.id.ay_health_calories_rl, "field 'ayHealthCaloriesRl' and method 'onClick'");
    target.ayHealthCaloriesRl = Utils.castView(view, R.id.ay_health_calories_rl, "field 'ayHealthCaloriesRl'", RelativeLayout.class);
    ayHealthCaloriesRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthCaloriesIv = Utils.findRequiredViewAsType(source, R.id.ay_health_calories_iv, "field 'ayHealthCaloriesIv'", ImageView.class);
    target.ayHealthCaloriesTv = Utils.findRequiredViewAsType(source, R.id.ay_health_calories_tv, "field 'ayHealthCaloriesTv'", TextView.class);
    // If this id is missing, the exception aborts the constructor and leaves the fields after it
    // unassigned.
    view = Utils.findRequiredView(source, R.id.ay_health_sleep_rl, "field 'ayHealthSleepRl' and method 'onClick'");
    target.ayHealthSleepRl = Utils.castView(view, R.id.ay_health_sleep_rl, "field 'ayHealthSleepRl'", RelativeLayout.class);
    ayHealthSleepRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthSleepTv = Utils.findRequiredViewAsType(source, R.id.ay_health_sleep_tv, "field 'ayHealthSleepTv'", TextView.class);
    target.ayHealthSleepIv = Utils.findRequiredViewAsType(source, R.id.ay_health_sleep_iv, "field 'ayHealthSleepIv'", ImageView.class);
    // ayHealthBloodRl follows the same order as the other clickable views: lookup, cast, save,
    // then listener.
    view = Utils.findRequiredView(source, R.id.ay_health_blood_rl, "field 'ayHealthBloodRl' and method 'onClick'");
    target.ayHealthBloodRl = Utils.castView(view, R.id.ay_health_blood_rl, "field 'ayHealthBloodRl'", RelativeLayout.class);
    ayHealthBloodRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthBloodTv = Utils.findRequiredViewAsType(source, R.id.ay_health_blood_tv, "field 'ayHealthBloodTv'", TextView.class);
    target.ayHealthBloodIv = Utils.findRequiredViewAsType(source, R.id.ay_health_blood_iv, "field 'ayHealthBloodIv'", ImageView.class);
    // The last clickable binding; the three plain views after it complete the 57 fields that
    // unbind() clears.
    view = Utils.findRequiredView(source, R.id.ay_health_press_rl, "field 'ayHealthPressRl' and method 'onClick'");
    target.ayHealthPressRl = Utils.castView(view, R.id.ay_health_press_rl, "field 'ayHealthPressRl'", RelativeLayout.class);
    ayHealthPressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayHealthSixTv = Utils.findRequiredViewAsType(source, R.id.ay_health_six_tv, "field 'ayHealthSixTv'", TextView.class);
    target.ayHealthSevenTv = Utils.findRequiredViewAsType(source, R.id.ay_health_seven_tv, "field 'ayHealthSevenTv'", TextView.class);
    target.ayHealthPressIv = Utils.findRequiredViewAsType(source, R.id.ay_health_press_iv, "field 'ayHealthPressIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthManagerActivity target = this.target;
    // A second call throws instead of running again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared up front and the local copy is used from here on, so the released
    // state is set before any other work.
    this.target = null;

    // Nulling every target field drops the activity's references to the view tree; using one of
    // these fields after unbind gives a NullPointerException.
    target.ayHealthCancelTv = null;
    target.ayHealthRemindLl = null;
    target.ayHealthWheelViewWv = null;
    target.ayHealthCauseTv = null;
    target.ayHealthNameTv = null;
    target.ayHealthBteBv = null;
    target.mTitle = null;
    target.mCodeTv = null;
    target.ayHealthElectricTv = null;
    target.ayHealthLookTv = null;
    target.ayHealthFactoryTv = null;
    target.ayHealthLineTv = null;
    target.ayHealthRunLl = null;
    target.mCountTv = null;
    target.ayHealthRunSw = null;
    target.ayHealthDetectionRl = null;
    target.ayHealthAgainSw = null;
    target.ayHealthClockTp = null;
    target.ayHealthClockIv = null;
    target.ayHealthClockSw = null;
    target.ayHealthPhoneSw = null;
    target.ayHealthSmSw = null;
    target.ayHealthQqSw = null;
    target.ayHealthWeSw = null;
    target.ayHealthHeartSw = null;
    target.ayHealthCuffSw = null;
    target.ayHealthCuffIv = null;
    target.ayHealthOpenLl = null;
    target.ayHealthCloseLl = null;
    target.ayHealthTableLl = null;
    target.ayHealthTableLv = null;
    target.ayHealthCloseTv = null;
    target.ayHealthConnectTv = null;
    target.ayHealthSettingLl = null;
    target.ayHealthUpdateLl = null;
    target.ayHealthIconIv = null;
    target.ayHealthHeartRl = null;
    target.ayHealthHeartTv = null;
    target.ayHealthHeartIv = null;
    target.ayHealthStepRl = null;
    target.ayHealthStepTv = null;
    target.ayHealthDistanceTv = null;
    target.ayHealthDistanceRl = null;
    target.ayHealthDistanceIv = null;
    target.ayHealthCaloriesRl = null;
    target.ayHealthCaloriesIv = null;
    target.ayHealthCaloriesTv = null;
    target.ayHealthSleepRl = null;
    target.ayHealthSleepTv = null;
    target.ayHealthSleepIv = null;
    target.ayHealthBloodRl = null;
    target.ayHealthBloodTv = null;
    target.ayHealthBloodIv = null;
    target.ayHealthPressRl = null;
    target.ayHealthSixTv = null;
    target.ayHealthSevenTv = null;
    target.ayHealthPressIv = null;

    // Listeners are removed through the saved raw View fields, because the typed target fields are
    // already null here. Each saved field is then nulled as well.
    ayHealthHeartRlView.setOnClickListener(null);
    ayHealthHeartRlView = null;
    ayHealthDistanceRlView.setOnClickListener(null);
    ayHealthDistanceRlView = null;
    ayHealthCaloriesRlView.setOnClickListener(null);
    ayHealthCaloriesRlView = null;
    ayHealthBloodRlView.setOnClickListener(null);
    ayHealthBloodRlView = null;
    ayHealthRunLlView.setOnClickListener(null);
    ayHealthRunLlView = null;
    ayHealthDetectionRlView.setOnClickListener(null);
    ayHealthDetectionRlView = null;
    ayHealthLookTvView.setOnClickListener(null);
    ayHealthLookTvView = null;
    ayHealthFactoryTvView.setOnClickListener(null);
    ayHealthFactoryTvView = null;
    ayHealthCancelTvView.setOnClickListener(null);
    ayHealthCancelTvView = null;
    ayHealthCauseTvView.setOnClickListener(null);
    ayHealthCauseTvView = null;
    ayHealthStepRlView.setOnClickListener(null);
    ayHealthStepRlView = null;
    ayHealthPressRlView.setOnClickListener(null);
    ayHealthPressRlView = null;
    ayHealthSleepRlView.setOnClickListener(null);
    ayHealthSleepRlView = null;
    ayHealthSettingLlView.setOnClickListener(null);
    ayHealthSettingLlView = null;
    // The removal order differs from the binding order and has no effect; all 15 listeners are
    // detached.
    ayHealthUpdateLlView.setOnClickListener(null);
    ayHealthUpdateLlView = null;
  }
}
