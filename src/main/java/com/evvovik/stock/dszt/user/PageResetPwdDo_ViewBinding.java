/*
 * Binds the two password fields and the Done button of a PageResetPwdDo, and sends Done clicks to
 * onDone() through a debounced listener. Every lookup is required, so the layout must already be
 * set. unbind nulls the fields, detaches the listener and throws on a second call.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageResetPwdDo_ViewBinding implements Unbinder {
  private PageResetPwdDo target;

  /**
   * Stored so unbind can remove the listener after target.btnDone is nulled.
   */
  private View btnDoneView;

  @UiThread
  public PageResetPwdDo_ViewBinding(PageResetPwdDo activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PageResetPwdDo_ViewBinding(final PageResetPwdDo target, View source) {
    this.target = target;

    View view;
    target.passA = Utils.findRequiredViewAsType(source, R.id.pass_a, "field 'passA'", EditText.class);
    target.passB = Utils.findRequiredViewAsType(source, R.id.pass_b, "field 'passB'", EditText.class);
    // One lookup supplies both the btnDone field and the view that gets the click handler.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onDone'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageResetPwdDo target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passA = null;
    target.passB = null;
    target.btnDone = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
