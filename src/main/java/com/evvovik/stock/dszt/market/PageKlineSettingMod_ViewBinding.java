/*
 * Connects the views of a PageKlineSettingMod screen to that screen. The constructor fills its
 * seven EditText and seven SwitchButton fields from the layout by id and type. It routes clicks on
 * btn_reset to target.click through a debouncing listener. unbind nulls those fields and detaches
 * that one listener; a second call throws.
 */
package com.evvovik.stock.dszt.market;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.stock.dszt.R;

public class PageKlineSettingMod_ViewBinding implements Unbinder {
  private PageKlineSettingMod target;

  private View btnResetView;

  @UiThread
  public PageKlineSettingMod_ViewBinding(PageKlineSettingMod target) {
    // The decor view is the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageKlineSettingMod_ViewBinding(final PageKlineSettingMod target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view is not an
    // EditText or SwitchButton.
    target.ed_day0 = Utils.findRequiredViewAsType(source, R.id.ed_day0, "field 'ed_day0'", EditText.class);
    target.ed_day1 = Utils.findRequiredViewAsType(source, R.id.ed_day1, "field 'ed_day1'", EditText.class);
    target.ed_day2 = Utils.findRequiredViewAsType(source, R.id.ed_day2, "field 'ed_day2'", EditText.class);
    target.ed_day3 = Utils.findRequiredViewAsType(source, R.id.ed_day3, "field 'ed_day3'", EditText.class);
    target.ed_day4 = Utils.findRequiredViewAsType(source, R.id.ed_day4, "field 'ed_day4'", EditText.class);
    target.ed_day5 = Utils.findRequiredViewAsType(source, R.id.ed_day5, "field 'ed_day5'", EditText.class);
    target.ed_day6 = Utils.findRequiredViewAsType(source, R.id.ed_day6, "field 'ed_day6'", EditText.class);
    target.sw_day0 = Utils.findRequiredViewAsType(source, R.id.sw_day0, "field 'sw_day0'", SwitchButton.class);
    target.sw_day1 = Utils.findRequiredViewAsType(source, R.id.sw_day1, "field 'sw_day1'", SwitchButton.class);
    target.sw_day2 = Utils.findRequiredViewAsType(source, R.id.sw_day2, "field 'sw_day2'", SwitchButton.class);
    target.sw_day3 = Utils.findRequiredViewAsType(source, R.id.sw_day3, "field 'sw_day3'", SwitchButton.class);
    target.sw_day4 = Utils.findRequiredViewAsType(source, R.id.sw_day4, "field 'sw_day4'", SwitchButton.class);
    target.sw_day5 = Utils.findRequiredViewAsType(source, R.id.sw_day5, "field 'sw_day5'", SwitchButton.class);
    target.sw_day6 = Utils.findRequiredViewAsType(source, R.id.sw_day6, "field 'sw_day6'", SwitchButton.class);
    View view;
    // btn_reset is kept only as the owner of the click listener; the screen has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'click'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageKlineSettingMod target = this.target;
    // The first unbind leaves target null, so this check turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_day0 = null;
    target.ed_day1 = null;
    target.ed_day2 = null;
    target.ed_day3 = null;
    target.ed_day4 = null;
    target.ed_day5 = null;
    target.ed_day6 = null;
    target.sw_day0 = null;
    target.sw_day1 = null;
    target.sw_day2 = null;
    target.sw_day3 = null;
    target.sw_day4 = null;
    target.sw_day5 = null;
    target.sw_day6 = null;

    // Detaching the listener removes its reference to the screen before the view reference is
    // dropped.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
