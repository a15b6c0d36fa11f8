/*
 * Looks up each of the activity's view fields by id under a root view, checks its type and assigns
 * it, then nulls the same fields in unbind. Construct on the UI thread, and call unbind at most
 * once per instance. No listeners are attached here, so unbinding only drops the activity's view
 * references.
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
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.BatteryView;
import com.evvovik.stock.dszt.widget.NoScrollListView;

public class BluetoothAppPushActivity_ViewBinding implements Unbinder {
  /**
   * Needed so unbind knows whose fields to clear; it becomes null after the first unbind, which is
   * how a repeat call is detected.
   */
  private BluetoothAppPushActivity target;

  /**
   * Searches from the window's decor view, so the lookups reach any id in the activity's window;
   * the content view must already be set or the lookups throw.
   */
  @UiThread
  public BluetoothAppPushActivity_ViewBinding(BluetoothAppPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view has
   * another type, so no partly bound activity is returned; the quoted string only names the field
   * in that error.
   */
  @UiThread
  public BluetoothAppPushActivity_ViewBinding(BluetoothAppPushActivity target, View source) {
    this.target = target;

    target.ayPushCuffIv = Utils.findRequiredViewAsType(source, R.id.ay_push_cuff_iv, "field 'ayPushCuffIv'", ImageView.class);
    target.ayPushCloseTv = Utils.findRequiredViewAsType(source, R.id.ay_push_close_tv, "field 'ayPushCloseTv'", TextView.class);
    target.ayPushCloseLl = Utils.findRequiredViewAsType(source, R.id.ay_push_close_ll, "field 'ayPushCloseLl'", LinearLayout.class);
    target.ayPushNameTv = Utils.findRequiredViewAsType(source, R.id.ay_push_name_tv, "field 'ayPushNameTv'", TextView.class);
    target.ayPushBteBv = Utils.findRequiredViewAsType(source, R.id.ay_push_bte_bv, "field 'ayPushBteBv'", BatteryView.class);
    target.ayPushElectricTv = Utils.findRequiredViewAsType(source, R.id.ay_push_electric_tv, "field 'ayPushElectricTv'", TextView.class);
    target.ayPushConnectTv = Utils.findRequiredViewAsType(source, R.id.ay_push_connect_tv, "field 'ayPushConnectTv'", TextView.class);
    target.ayPushCuffSw = Utils.findRequiredViewAsType(source, R.id.ay_push_cuff_sw, "field 'ayPushCuffSw'", Switch.class);
    target.ayPushOpenLl = Utils.findRequiredViewAsType(source, R.id.ay_push_open_ll, "field 'ayPushOpenLl'", LinearLayout.class);
    target.ayPushTableLv = Utils.findRequiredViewAsType(source, R.id.ay_push_table_lv, "field 'ayPushTableLv'", NoScrollListView.class);
    target.ayPushTableLl = Utils.findRequiredViewAsType(source, R.id.ay_push_table_ll, "field 'ayPushTableLl'", LinearLayout.class);
    target.ayPushFaultTv = Utils.findRequiredViewAsType(source, R.id.ay_push_fault_tv, "field 'ayPushFaultTv'", TextView.class);
    target.ayPushDisturbSw = Utils.findRequiredViewAsType(source, R.id.ay_push_disturb_sw, "field 'ayPushDisturbSw'", Switch.class);
    target.ayPushBeginTp = Utils.findRequiredViewAsType(source, R.id.ay_push_begin_tp, "field 'ayPushBeginTp'", TimePicker.class);
    target.ayPushEndTp = Utils.findRequiredViewAsType(source, R.id.ay_push_end_tp, "field 'ayPushEndTp'", TimePicker.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_push_list_lv, "field 'mListLv'", NoScrollListView.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_push_code_tv, "field 'mCodeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothAppPushActivity target = this.target;
    // Copying target to a local and nulling the field before clearing means a second call sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ayPushCuffIv = null;
    target.ayPushCloseTv = null;
    target.ayPushCloseLl = null;
    target.ayPushNameTv = null;
    target.ayPushBteBv = null;
    target.ayPushElectricTv = null;
    target.ayPushConnectTv = null;
    target.ayPushCuffSw = null;
    target.ayPushOpenLl = null;
    target.ayPushTableLv = null;
    target.ayPushTableLl = null;
    target.ayPushFaultTv = null;
    target.ayPushDisturbSw = null;
    target.ayPushBeginTp = null;
    target.ayPushEndTp = null;
    target.mListLv = null;
    target.mCodeTv = null;
  }
}
