/*
 * Binds the search page's views and clicks. The constructor fills six view fields on
 * PageHomeSearch and routes taps on the cancel text, the clear icon and the clear-history text to
 * its single onClick, which tells them apart by the view passed in. unbind nulls the fields, then
 * detaches the three click listeners, and may run once per binding.
 */
package com.evvovik.stock.dszt.trade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageHomeSearch_ViewBinding implements Unbinder {
  private PageHomeSearch target;

  /**
   * The clicked views are kept here because tv_clear_history has no field on the target, and
   * unbind still needs each of these views to clear its listener.
   */
  private View viewIvClear;

  private View viewTvSearchCancel;

  private View viewTvClearHistory;

  @UiThread
  public PageHomeSearch_ViewBinding(PageHomeSearch target) {
    // Views are resolved from the window's decor view, so the page's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageHomeSearch_ViewBinding(final PageHomeSearch target, View source) {
    this.target = target;

    View view;
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", LinearLayout.class);
    target.rcv_history = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcv_history'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tv_search_cancel' and method 'onClick'");
    target.tv_search_cancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
    viewTvSearchCancel = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable has run on the
    // main thread, so rapid repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_stock_search = Utils.findRequiredViewAsType(source, R.id.edt_stock_search, "field 'edt_stock_search'", EditText.class);
    target.rv_stock_search = Utils.findRequiredViewAsType(source, R.id.rv_stock_search, "field 'rv_stock_search'", RecyclerView.class);
    // This view is bound only for its click; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
    viewTvClearHistory = view;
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
    PageHomeSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_clear = null;
    target.rcv_history = null;
    target.tv_search_cancel = null;
    target.iv_clear = null;
    target.edt_stock_search = null;
    target.rv_stock_search = null;

    // Each listener captures the page, so it is detached here to let the page go once it is
    // unbound.
    viewTvSearchCancel.setOnClickListener(null);
    viewTvSearchCancel = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
  }
}
