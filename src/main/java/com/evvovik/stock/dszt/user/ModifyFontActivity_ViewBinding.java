/*
 * Butter Knife binding for ModifyFontActivity: the constructor finds the radio buttons, radio
 * group and preview text under a root view and assigns them to the activity's fields. unbind
 * clears those fields and the stored target, and may run only once.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class ModifyFontActivity_ViewBinding implements Unbinder {
  private ModifyFontActivity target;

  @UiThread
  public ModifyFontActivity_ViewBinding(ModifyFontActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyFontActivity_ViewBinding(ModifyFontActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field name goes into that error message.
    target.rbStandard = Utils.findRequiredViewAsType(source, R.id.rb_standard, "field 'rbStandard'", RadioButton.class);
    target.rbLager = Utils.findRequiredViewAsType(source, R.id.rb_lager, "field 'rbLager'", RadioButton.class);
    target.rgSizeSelect = Utils.findRequiredViewAsType(source, R.id.rg_size_select, "field 'rgSizeSelect'", RadioGroup.class);
    target.tvPreViewSize = Utils.findRequiredViewAsType(source, R.id.tv_preview_size, "field 'tvPreViewSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyFontActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStandard = null;
    target.rbLager = null;
    target.rgSizeSelect = null;
    target.tvPreViewSize = null;
  }
}
