/*
 * Binds the phone, code and two password fields of a PageResetPwdAuthSms to its annotated fields.
 * It also wires the Next button to next() and the get-code text to sms(). Every lookup is
 * required, so the layout must already be set on the target. unbind nulls the target's fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageResetPwdAuthSms_ViewBinding implements Unbinder {
  private PageResetPwdAuthSms target;

  /**
   * Stored so its listener can be removed after target.btnNext is nulled.
   */
  private View btnNextView;

  private View btnVerifyCodeView;

  @UiThread
  public PageResetPwdAuthSms_ViewBinding(PageResetPwdAuthSms activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PageResetPwdAuthSms_ViewBinding(final PageResetPwdAuthSms target, View source) {
    this.target = target;

    View view;
    // The edit texts are looked up by their layout ids, which differ from the field names
    // (edt_phone goes to acco, edt_code to verifyCode).
    target.acco = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'acco'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'verifyCode'", EditText.class);
    // Next uses one lookup both for the field and for the debounced call to next().
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.edtPsw1 = Utils.findRequiredViewAsType(source, R.id.edt_psw1, "field 'edtPsw1'", EditText.class);
    target.edtPsw2 = Utils.findRequiredViewAsType(source, R.id.edt_psw2, "field 'edtPsw2'", EditText.class);
    // The get-code control is bound as a TextView, not a Button, and its clicks go to sms().
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'btnVerifyCode' and method 'sms'");
    target.btnVerifyCode = Utils.castView(view, R.id.tv_get_code, "field 'btnVerifyCode'", TextView.class);
    btnVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageResetPwdAuthSms target = this.target;
    // Clearing target before the nulling makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acco = null;
    target.verifyCode = null;
    target.btnNext = null;
    target.edtPsw1 = null;
    target.edtPsw2 = null;
    target.btnVerifyCode = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnVerifyCodeView.setOnClickListener(null);
    btnVerifyCodeView = null;
  }
}
