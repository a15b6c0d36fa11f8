/*
 * Connects a PageStockCompile screen to its drag-sort list and its cancel text view, found by id
 * under a root view. The cancel view also gets a click listener that calls the screen's onClick.
 * unbind nulls both fields and removes that listener, and it can run only once.
 */
package com.evvovik.stock.dszt.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

import dslv.DragSortListView;

public class PageStockCompile_ViewBinding implements Unbinder {
  private PageStockCompile target;

  /**
   * The cancel view is kept here so that unbind can remove its listener after the screen's field
   * is cleared.
   */
  private View tvCancelView;

  @UiThread
  public PageStockCompile_ViewBinding(PageStockCompile target) {
    // The window's decor view is used as the root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageStockCompile_ViewBinding(final PageStockCompile target, View source) {
    this.target = target;

    target.lvAttension = Utils.findRequiredViewAsType(source, R.id.lv_attension, "field 'lvAttension'", DragSortListView.class);
    View view;
    // One lookup serves both the tvCancel field and the click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores a click that comes too quickly after the previous one
    // before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageStockCompile target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAttension = null;
    target.tvCancel = null;

    // Removing the listener stops later clicks from reaching the screen once it is unbound.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
