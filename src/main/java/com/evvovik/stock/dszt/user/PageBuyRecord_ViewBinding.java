/*
 * Looks up the two views that PageBuyRecord declares with @BindView and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.loadmore.LoadMoreRecyclerView;
import com.evvovik.android.stock.style.ptr.PullToRefreshView;
import com.evvovik.stock.dszt.R;

public class PageBuyRecord_ViewBinding implements Unbinder {
  private PageBuyRecord target;

  @UiThread
  public PageBuyRecord_ViewBinding(PageBuyRecord target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageBuyRecord_ViewBinding(PageBuyRecord target, View source) {
    this.target = target;

    target.ptr_buy_record = Utils.findRequiredViewAsType(source, R.id.ptr_buy_record, "field 'ptr_buy_record'", PullToRefreshView.class);
    target.rv_buy_record = Utils.findRequiredViewAsType(source, R.id.rv_buy_record, "field 'rv_buy_record'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageBuyRecord target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr_buy_record = null;
    target.rv_buy_record = null;
  }
}
