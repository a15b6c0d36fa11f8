/*
 * Assigns PageTabHome's view fields from the source view and wires three views (the message icon,
 * the search row and the service icon) so that clicks go to target.onViewClicked through
 * debouncing listeners. The clicked views are kept in fields only so that unbind can remove their
 * listeners. unbind nulls the target's fields and these references and may run only once. A
 * missing required id throws at construction, with a message naming the field or method.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageTabHome_ViewBinding implements Unbinder {
  private PageTabHome target;

  /**
   * Kept so unbind can detach the listener set on iv_message.
   */
  private View view7f090688;

  private View view7f0907a0;

  private View view7f0906a4;

  @UiThread
  public PageTabHome_ViewBinding(final PageTabHome target, View source) {
    this.target = target;

    target.rv_home_list = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rv_home_list'", RecyclerView.class);
    target.pv_home_refresh = Utils.findRequiredViewAsType(source, R.id.pv_home_refresh, "field 'pv_home_refresh'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ConstraintLayout.class);
    // Found without a cast, unlike iv_service below, which gets a click listener but no field.
    target.iv_servicebtn = Utils.findRequiredView(source, R.id.iv_servicebtn, "field 'iv_servicebtn'");
    View view;
    // This one view both fills mMesIv, cast to ImageView, and receives a click listener, which is
    // why the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mMesIv' and method 'onViewClicked'");
    target.mMesIv = Utils.castView(view, R.id.iv_message, "field 'mMesIv'", ImageView.class);
    view7f090688 = view;
    // The debouncing listener filters rapid repeated taps, so a burst of clicks calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMesCount = Utils.findRequiredViewAsType(source, R.id.iv_mes_count, "field 'ivMesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view7f0907a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    view7f0906a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTabHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home_list = null;
    target.pv_home_refresh = null;
    target.titleBar = null;
    target.iv_servicebtn = null;
    target.mMesIv = null;
    target.ivMesCount = null;

    // Listeners are removed so the views stop holding callbacks that reference the unbound target.
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f0907a0.setOnClickListener(null);
    view7f0907a0 = null;
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
  }
}
