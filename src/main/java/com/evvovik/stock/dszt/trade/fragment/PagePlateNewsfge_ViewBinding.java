/*
 * Wires the news fragment's RecyclerView and SmartRefreshLayout fields: the constructor looks up
 * both ids in source, failing if either is absent or of the wrong type, and unbind sets both
 * fields back to null.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PagePlateNewsfge_ViewBinding implements Unbinder {
  private PagePlateNewsfge target;

  @UiThread
  public PagePlateNewsfge_ViewBinding(PagePlateNewsfge target, View source) {
    this.target = target;

    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateNewsfge target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.refresh_layout = null;
  }
}
