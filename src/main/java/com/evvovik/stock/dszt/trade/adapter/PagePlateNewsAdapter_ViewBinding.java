/*
 * Created by ButterKnife.bind for a PagePlateNewsAdapter and a row view: it stores that row's
 * title and date TextViews in the adapter's fields, and unbind clears them once, throwing on a
 * second call.
 */
package com.evvovik.stock.dszt.trade.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PagePlateNewsAdapter_ViewBinding implements Unbinder {
  private PagePlateNewsAdapter target;

  @UiThread
  public PagePlateNewsAdapter_ViewBinding(PagePlateNewsAdapter target, View source) {
    this.target = target;

    // Throws if the row layout lacks either id or the view found is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateNewsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_date = null;
  }
}
