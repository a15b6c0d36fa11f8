/*
 * Connects SearchStockActivity's view fields to the views in its layout and sends taps on three of
 * them to the activity's onClick. The constructor looks up each view by id and stores it in the
 * matching activity field. For btn_clear, iv_clear and tv_search_cancel it also keeps the view in
 * a private field and attaches a debouncing click listener. unbind reverses this: it clears the
 * activity fields, removes the listeners through the kept views and drops every reference, so it
 * works only once per binding.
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

public class SearchStockActivity_ViewBinding implements Unbinder {
  private SearchStockActivity target;

  private View view7f090237;

  private View view7f090667;

  private View view7f090cc8;

  @UiThread
  public SearchStockActivity_ViewBinding(SearchStockActivity target) {
    // With no explicit root, the lookups search the window's decor view, which holds the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStockActivity_ViewBinding(final SearchStockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.edt_stock_search = Utils.findRequiredViewAsType(source, R.id.edt_stock_search, "field 'edt_stock_search'", EditText.class);
    target.rv_stock_search = Utils.findRequiredViewAsType(source, R.id.rv_stock_search, "field 'rv_stock_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'onClick'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", LinearLayout.class);
    // The view is held here only so that unbind can remove its listener later.
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv_history = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcv_history'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view7f090667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tv_search_cancel' and method 'onClick'");
    target.tv_search_cancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
    view7f090cc8 = view;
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
    SearchStockActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_stock_search = null;
    target.rv_stock_search = null;
    target.btn_clear = null;
    target.rcv_history = null;
    target.iv_clear = null;
    target.tv_search_cancel = null;

    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f090667.setOnClickListener(null);
    view7f090667 = null;
    view7f090cc8.setOnClickListener(null);
    view7f090cc8 = null;
  }
}
