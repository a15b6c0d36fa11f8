/*
 * Binds the views of a PageReservationSuccess screen to that object's fields and sends clicks on
 * its three buttons to its single onClick method; unbind undoes all of it. The constructor must
 * run after the screen's layout is in place, because every lookup is required and fails if its id
 * is absent or has the wrong type. Each button view is also kept in a private field of this
 * binder, so unbind can still detach its listener after the target's fields have been nulled.
 * unbind works once: it clears the target reference first, so a second call throws.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageReservationSuccess_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private PageReservationSuccess target;

  /**
   * Kept apart from target.btn_done_order so unbind can remove the listener after the target's
   * field is set to null.
   */
  private View btnDoneOrderView;

  private View btnCancelOrderView;

  private View btnTalkServiceView;

  @UiThread
  public PageReservationSuccess_ViewBinding(PageReservationSuccess activity) {
    // The activity form uses the window's decor view as the root, so the lookups search the whole
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PageReservationSuccess_ViewBinding(final PageReservationSuccess target, View source) {
    this.target = target;

    View view;
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_bank = Utils.findRequiredViewAsType(source, R.id.tv_user_bank, "field 'tv_user_bank'", TextView.class);
    target.tv_user_account = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tv_user_account'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_big_money = Utils.findRequiredViewAsType(source, R.id.tv_big_money, "field 'tv_big_money'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.btn_done_order, "field 'btn_done_order' and method 'onClick'");
    target.btn_done_order = Utils.castView(view, R.id.btn_done_order, "field 'btn_done_order'", Button.class);
    btnDoneOrderView = view;
    // All three buttons call the same target.onClick, which has to tell them apart by the view it
    // receives. The debouncing listener keeps a rapid double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'onClick'");
    target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'", Button.class);
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_service, "field 'btn_talk_service' and method 'onClick'");
    target.btn_talk_service = Utils.castView(view, R.id.btn_talk_service, "field 'btn_talk_service'", Button.class);
    btnTalkServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageReservationSuccess target = this.target;
    // The check and the clearing of target come before any nulling, so a repeated unbind throws
    // rather than running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_user_bank = null;
    target.tv_user_account = null;
    target.tv_pay_money = null;
    target.tv_big_money = null;
    target.tv_product_name = null;
    target.btn_done_order = null;
    target.btn_cancel_order = null;
    target.btn_talk_service = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the page.
    btnDoneOrderView.setOnClickListener(null);
    btnDoneOrderView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnTalkServiceView.setOnClickListener(null);
    btnTalkServiceView = null;
  }
}
