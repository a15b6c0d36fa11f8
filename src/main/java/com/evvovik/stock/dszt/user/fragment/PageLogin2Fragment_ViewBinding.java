/*
 * Binds PageLogin2Fragment's views and click handlers from a root view and clears them on unbind.
 * The constructor finds each required view by ID, casts it to the field's type and attaches
 * debounced listeners that call onViewClicked, login and clrUid. The three clickable views are
 * kept so unbind can detach their listeners. unbind works once: a second call throws because
 * target is already cleared.
 */
package com.evvovik.stock.dszt.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageLogin2Fragment_ViewBinding implements Unbinder {
  private PageLogin2Fragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131299341;

  private View view2131296804;

  private View view2131296801;

  @UiThread
  public PageLogin2Fragment_ViewBinding(final PageLogin2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is missing from the layout; the description names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131299341 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.edt_account_input = Utils.findRequiredViewAsType(source, R.id.edt_account_input, "field 'edt_account_input'", EditText.class);
    target.edt_password_input = Utils.findRequiredViewAsType(source, R.id.edt_password_input, "field 'edt_password_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClrAcco, "field 'btnClrAcco' and method 'clrUid'");
    target.btnClrAcco = Utils.castView(view, R.id.btnClrAcco, "field 'btnClrAcco'", ImageView.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clrUid();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageLogin2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.tvGetCode = null;
    target.edt_account_input = null;
    target.edt_password_input = null;
    target.btnLogin = null;
    target.btnClrAcco = null;

    // Removing the listeners drops their captured reference to the fragment.
    view2131299341.setOnClickListener(null);
    view2131299341 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
