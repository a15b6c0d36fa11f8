/*
 * Binds PageUpdateNumber's input container and number field. It routes clicks on the layout's
 * submit, call and cancel buttons to the page's onClick. Each button is kept in its own field so
 * unbind can remove its listener. unbind then clears the page's fields and this object's
 * reference.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageUpdateNumber_ViewBinding implements Unbinder {
  private PageUpdateNumber target;

  private View view7f09025e;

  private View view7f09025f;

  private View view7f09022e;

  @UiThread
  public PageUpdateNumber_ViewBinding(PageUpdateNumber target) {
    // Uses the activity window's decor view as the source, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageUpdateNumber_ViewBinding(final PageUpdateNumber target, View source) {
    this.target = target;

    View view;
    target.ll_water_content = Utils.findRequiredViewAsType(source, R.id.ll_water_content, "field 'll_water_content'", LinearLayout.class);
    target.edit_water_number = Utils.findRequiredViewAsType(source, R.id.edit_water_number, "field 'edit_water_number'", EditText.class);
    // A required lookup: if the layout lacks btn_submit_water, btn_talk_service or
    // btn_cancel_order, binding fails here and reports the given description.
    view = Utils.findRequiredView(source, R.id.btn_submit_water, "method 'onClick'");
    view7f09025e = view;
    // Each click is passed on with the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_service, "method 'onClick'");
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onClick'");
    view7f09022e = view;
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
    PageUpdateNumber target = this.target;
    // Calling unbind twice fails, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_water_content = null;
    target.edit_water_number = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the page.
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
  }
}
