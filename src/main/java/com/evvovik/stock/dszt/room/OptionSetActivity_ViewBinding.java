/*
 * Binds the views of an OptionSetActivity's layout to the activity's fields: text labels, checkbox
 * and edit-text controls, a single linear layout, a refresh layout and a RecyclerView. Either
 * constructor does all the lookups. The one-argument form searches the window's decor view, and
 * the two-argument form searches any root the caller gives. Any missing view or view of the wrong
 * type throws during construction. No listeners are attached, so unbind only nulls the same fields
 * the constructor set, and it may be called once.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OptionSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  private OptionSetActivity target;

  @UiThread
  public OptionSetActivity_ViewBinding(OptionSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionSetActivity_ViewBinding(OptionSetActivity target, View source) {
    this.target = target;

    target.ayOptionCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_option_code_tv, "field 'ayOptionCodeTv'", TextView.class);
    target.ayOptionNameTv = Utils.findRequiredViewAsType(source, R.id.ay_option_name_tv, "field 'ayOptionNameTv'", TextView.class);
    target.ayOptionPriceTv = Utils.findRequiredViewAsType(source, R.id.ay_option_price_tv, "field 'ayOptionPriceTv'", TextView.class);
    target.ayOptionRatioTv = Utils.findRequiredViewAsType(source, R.id.ay_option_ratio_tv, "field 'ayOptionRatioTv'", TextView.class);
    // The rose, fall, height and low options each pair a CheckBox with an EditText, while signal
    // and n have only a CheckBox.
    target.ayOptionRoseCk = Utils.findRequiredViewAsType(source, R.id.ay_option_rose_ck, "field 'ayOptionRoseCk'", CheckBox.class);
    target.ayOptionRoseEt = Utils.findRequiredViewAsType(source, R.id.ay_option_rose_et, "field 'ayOptionRoseEt'", EditText.class);
    target.ayOptionFallCk = Utils.findRequiredViewAsType(source, R.id.ay_option_fall_ck, "field 'ayOptionFallCk'", CheckBox.class);
    target.ayOptionFallEt = Utils.findRequiredViewAsType(source, R.id.ay_option_fall_et, "field 'ayOptionFallEt'", EditText.class);
    target.ayOptionHeightCk = Utils.findRequiredViewAsType(source, R.id.ay_option_height_ck, "field 'ayOptionHeightCk'", CheckBox.class);
    target.ayOptionHeightEt = Utils.findRequiredViewAsType(source, R.id.ay_option_height_et, "field 'ayOptionHeightEt'", EditText.class);
    target.ayOptionLowCk = Utils.findRequiredViewAsType(source, R.id.ay_option_low_ck, "field 'ayOptionLowCk'", CheckBox.class);
    target.ayOptionLowEt = Utils.findRequiredViewAsType(source, R.id.ay_option_low_et, "field 'ayOptionLowEt'", EditText.class);
    target.ayOptionSignalCk = Utils.findRequiredViewAsType(source, R.id.ay_option_signal_ck, "field 'ayOptionSignalCk'", CheckBox.class);
    target.ayOptionNCk = Utils.findRequiredViewAsType(source, R.id.ay_option_n_ck, "field 'ayOptionNCk'", CheckBox.class);
    target.ayOptionCauseTv = Utils.findRequiredViewAsType(source, R.id.ay_option_cause_tv, "field 'ayOptionCauseTv'", TextView.class);
    target.ayOptionCalTv = Utils.findRequiredViewAsType(source, R.id.ay_option_cal_tv, "field 'ayOptionCalTv'", TextView.class);
    target.ayOptionSingleLl = Utils.findRequiredViewAsType(source, R.id.ay_option_single_ll, "field 'ayOptionSingleLl'", LinearLayout.class);
    target.ayOptionRefreshSl = Utils.findRequiredViewAsType(source, R.id.ay_option_refresh_sl, "field 'ayOptionRefreshSl'", SmartRefreshLayout.class);
    // The field name mOptionRv differs from the id ay_option_rv; the description uses the field
    // name, so an error names mOptionRv.
    target.mOptionRv = Utils.findRequiredViewAsType(source, R.id.ay_option_rv, "field 'mOptionRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind throws
    // IllegalStateException rather than running again.
    OptionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling covers the same 19 fields bound in the constructor, so a field added there must
    // also be nulled here.
    target.ayOptionCodeTv = null;
    target.ayOptionNameTv = null;
    target.ayOptionPriceTv = null;
    target.ayOptionRatioTv = null;
    target.ayOptionRoseCk = null;
    target.ayOptionRoseEt = null;
    target.ayOptionFallCk = null;
    target.ayOptionFallEt = null;
    target.ayOptionHeightCk = null;
    target.ayOptionHeightEt = null;
    target.ayOptionLowCk = null;
    target.ayOptionLowEt = null;
    target.ayOptionSignalCk = null;
    target.ayOptionNCk = null;
    target.ayOptionCauseTv = null;
    target.ayOptionCalTv = null;
    target.ayOptionSingleLl = null;
    target.ayOptionRefreshSl = null;
    target.mOptionRv = null;
  }
}
