/*
 * Binds the activity's recycler view and refresh layout by id and clears them again on unbind. The
 * one-argument constructor looks the views up in the window's decor view, so it must run after
 * setContentView. unbind may be called only once, since it throws when the target has already been
 * cleared.
 */
package com.evvovik.stock.dszt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DPTJMoreListActivity_ViewBinding implements Unbinder {
  private DPTJMoreListActivity target;

  @UiThread
  public DPTJMoreListActivity_ViewBinding(DPTJMoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DPTJMoreListActivity_ViewBinding(DPTJMoreListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPTJMoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
