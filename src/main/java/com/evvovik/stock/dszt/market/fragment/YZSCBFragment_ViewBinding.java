/*
 * Connects YZSCBFragment to its views. The constructor looks up the list view, refresh layout and
 * title text by id in the given root and assigns them into the fragment. If any view is missing or
 * has the wrong type, the lookup throws during construction. unbind nulls those three fields and
 * detaches the fragment, so only the first call succeeds.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YZSCBFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private YZSCBFragment target;

  @UiThread
  public YZSCBFragment_ViewBinding(YZSCBFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the view is missing or of another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YZSCBFragment target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaches the fragment before its fields are cleared so the binding cannot act on it again.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitle = null;
  }
}
