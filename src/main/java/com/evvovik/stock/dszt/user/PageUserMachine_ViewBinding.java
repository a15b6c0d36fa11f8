/*
 * Binds PageUserMachine's title bar and three row layouts, and routes taps on the rows to the
 * page's onclick. Each row is both a field and a click target, so it is found once, cast to
 * LinearLayout for the field, and kept in its own view field so unbind can remove the listener.
 * unbind clears the page's fields, the listeners and this object's reference.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;

public class PageUserMachine_ViewBinding implements Unbinder {
  private PageUserMachine target;

  private View view7f0907b9;

  private View view7f0907ba;

  private View view7f0901d7;

  @UiThread
  public PageUserMachine_ViewBinding(PageUserMachine target) {
    // The decor view is used as the source, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageUserMachine_ViewBinding(final PageUserMachine target, View source) {
    this.target = target;

    View view;
    // The title bar is only a field and gets no listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UITitleBar.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_user_box, "field 'llUserBox' and method 'onclick'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.llUserBox = Utils.castView(view, R.id.ll_user_box, "field 'llUserBox'", LinearLayout.class);
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_box_help, "field 'llUserBoxHelp' and method 'onclick'");
    target.llUserBoxHelp = Utils.castView(view, R.id.ll_user_box_help, "field 'llUserBoxHelp'", LinearLayout.class);
    view7f0907ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_user_bluetooth_ll, "field 'mBluetoothLl' and method 'onclick'");
    target.mBluetoothLl = Utils.castView(view, R.id.ay_user_bluetooth_ll, "field 'mBluetoothLl'", LinearLayout.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageUserMachine target = this.target;
    // A second unbind fails fast, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llUserBox = null;
    target.llUserBoxHelp = null;
    target.mBluetoothLl = null;

    // Removing each listener stops the rows from calling onclick on a page whose fields were just
    // cleared.
    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    view7f0907ba.setOnClickListener(null);
    view7f0907ba = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
  }
}
