/*
 * Binds PageLoginFragment to its layout through ButterKnife's Unbinder contract. The constructor
 * looks up each required view by id, casts it and stores it in the fragment's fields. For the four
 * clickable views, it also installs a click listener that calls the matching fragment method:
 * login, clrPwd, clrUid or forgetPassword. unbind() reverses this by nulling the fragment fields,
 * removing the listeners and dropping its own references. It must be called at most once.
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

public class PageLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private PageLoginFragment target;

  /**
   * These four references are kept only so that unbind() can remove the click listeners it
   * installed.
   */
  private View loginButtonView;
  private View clrPwdButtonView;
  private View clrAccoButtonView;
  private View forgetPasswordView;

  @UiThread
  public PageLoginFragment_ViewBinding(final PageLoginFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or has the wrong type, this throws. The quoted
    // description goes into the error message.
    target.edt_account_input = Utils.findRequiredViewAsType(source, R.id.edt_account_input, "field 'edt_account_input'", EditText.class);
    target.edt_password_input = Utils.findRequiredViewAsType(source, R.id.edt_password_input, "field 'edt_password_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls login() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClrPass, "field 'btnClrPwd' and method 'clrPwd'");
    target.btnClrPwd = Utils.castView(view, R.id.btnClrPass, "field 'btnClrPwd'", ImageView.class);
    clrPwdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clrPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClrAcco, "field 'btnClrAcco' and method 'clrUid'");
    target.btnClrAcco = Utils.castView(view, R.id.btnClrAcco, "field 'btnClrAcco'", ImageView.class);
    clrAccoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clrUid();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'forgetPassword'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageLoginFragment target = this.target;
    // A second unbind() fails fast here instead of hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_account_input = null;
    target.edt_password_input = null;
    target.btnLogin = null;
    target.btnClrPwd = null;
    target.btnClrAcco = null;
    target.tv_forget_password = null;

    // Removing the listeners breaks the view-to-fragment reference held by each anonymous
    // listener.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    clrPwdButtonView.setOnClickListener(null);
    clrPwdButtonView = null;
    clrAccoButtonView.setOnClickListener(null);
    clrAccoButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
