/*
 * Binds views found under a source view into the fields of a PageTabDeal and routes clicks on four
 * of them to its onViewClicked method. The constructor looks up each view by id, casts it to the
 * field's type and keeps its own reference to every clickable view. unbind reverses this by
 * clearing the page's fields and detaching the click listeners through those kept references. It
 * may run only once per binding.
 */
package com.evvovik.stock.dszt.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PageTabDeal_ViewBinding implements Unbinder {
  /**
   * The page being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private PageTabDeal target;

  /**
   * Each clickable view is also held here so that unbind can still reach it to remove the listener
   * after it has nulled the page's own fields.
   */
  private View btnOpenAccountView;

  private View tvAddBusinessView;

  private View llChooseBussinessView;

  private View btnLoginView;

  @UiThread
  public PageTabDeal_ViewBinding(final PageTabDeal target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted field description when the id is absent
    // under source or the view has a different type, so a layout mismatch fails at bind time
    // instead of leaving a null field.
    target.ivChooseBussiness = Utils.findRequiredViewAsType(source, R.id.iv_choose_bussiness, "field 'ivChooseBussiness'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_account, "field 'btnOpenAccount' and method 'onViewClicked'");
    target.btnOpenAccount = Utils.castView(view, R.id.btn_open_account, "field 'btnOpenAccount'", QMUIRoundButton.class);
    btnOpenAccountView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All four clickable views share
    // onViewClicked, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_business, "field 'tvAddBusiness' and method 'onViewClicked'");
    target.tvAddBusiness = Utils.castView(view, R.id.tv_add_business, "field 'tvAddBusiness'", TextView.class);
    tvAddBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_bussiness, "field 'llChooseBussiness' and method 'onViewClicked'");
    target.llChooseBussiness = Utils.castView(view, R.id.ll_choose_bussiness, "field 'llChooseBussiness'", LinearLayout.class);
    llChooseBussinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clMainContent = Utils.findRequiredViewAsType(source, R.id.cl_main_content, "field 'clMainContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", QMUIRoundButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clMainLogin = Utils.findRequiredViewAsType(source, R.id.cl_main_login, "field 'clMainLogin'", ConstraintLayout.class);
    target.recyclerRv = Utils.findRequiredViewAsType(source, R.id.ft_deal_recycler_rv, "field 'recyclerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTabDeal target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the page object lives on.
    target.ivChooseBussiness = null;
    target.btnOpenAccount = null;
    target.tvAddBusiness = null;
    target.llChooseBussiness = null;
    target.clMainContent = null;
    target.btnLogin = null;
    target.clMainLogin = null;
    target.recyclerRv = null;

    // Removing the listeners ends the hold their anonymous classes keep on the page through the
    // captured target.
    btnOpenAccountView.setOnClickListener(null);
    btnOpenAccountView = null;
    tvAddBusinessView.setOnClickListener(null);
    tvAddBusinessView = null;
    llChooseBussinessView.setOnClickListener(null);
    llChooseBussinessView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
