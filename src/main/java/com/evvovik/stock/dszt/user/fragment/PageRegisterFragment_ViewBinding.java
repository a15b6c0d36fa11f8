/*
 * Connects the register page's views to PageRegisterFragment. The constructor looks up each view
 * by id in the source layout, stores eight of them in the fragment's fields, and wires five
 * clickable views to fragment methods through debouncing listeners. unbind reverses this by
 * nulling those fields and removing the five listeners. It must run after the constructor and only
 * once, because a second call throws.
 */
package com.evvovik.stock.dszt.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.google.android.material.textfield.TextInputEditText;

public class PageRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private PageRegisterFragment target;

  /**
   * These five views are kept only so unbind can remove their listeners. The three clear buttons
   * have no fragment field, so these references are the only handle on them.
   */
  private View btnVerifyCodeView;
  private View tvAgreementView;
  private View btnClrAccoView;
  private View btnClrPassView;
  private View btnClrAginPassView;

  @UiThread
  public PageRegisterFragment_ViewBinding(final PageRegisterFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, so the
    // layout and the fragment fields must stay in step.
    target.edt_account_input = Utils.findRequiredViewAsType(source, R.id.edt_account_input, "field 'edt_account_input'", TextInputEditText.class);
    target.edt_password_input = Utils.findRequiredViewAsType(source, R.id.edt_password_input, "field 'edt_password_input'", TextInputEditText.class);
    target.edt_code_input = Utils.findRequiredViewAsType(source, R.id.edt_code_input, "field 'edt_code_input'", TextInputEditText.class);
    target.edt_confirm_pass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edt_confirm_pass'", TextInputEditText.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    View view;
    // The view is fetched once and used twice: it is cast into the fragment field and also given
    // the click handler.
    view = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'btn_verify_code' and method 'getVerifyCode'");
    target.btn_verify_code = Utils.castView(view, R.id.btn_verify_code, "field 'btn_verify_code'", Button.class);
    btnVerifyCodeView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so one rapid double tap does not call getVerifyCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    target.ll_register_content = Utils.findRequiredViewAsType(source, R.id.ll_register_content, "field 'll_register_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'gotoAgreement'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClrAcco, "method 'clrUid'");
    btnClrAccoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clrUid();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClrPass, "method 'clrPwd'");
    btnClrPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clrPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClrAginPass, "method 'clrbtnClrAginPass'");
    btnClrAginPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clrbtnClrAginPass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageRegisterFragment target = this.target;
    // Guards against a second unbind, which would otherwise work on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_account_input = null;
    target.edt_password_input = null;
    target.edt_code_input = null;
    target.edt_confirm_pass = null;
    target.btn_register = null;
    target.btn_verify_code = null;
    target.ll_register_content = null;
    target.tv_agreement = null;

    // Each listener captures the fragment as target, so removing the listeners stops these views
    // from keeping the fragment reachable.
    btnVerifyCodeView.setOnClickListener(null);
    btnVerifyCodeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnClrAccoView.setOnClickListener(null);
    btnClrAccoView = null;
    btnClrPassView.setOnClickListener(null);
    btnClrPassView = null;
    btnClrAginPassView.setOnClickListener(null);
    btnClrAginPassView = null;
  }
}
