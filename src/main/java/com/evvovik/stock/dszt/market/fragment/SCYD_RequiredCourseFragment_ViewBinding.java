/*
 * Binds SCYD_RequiredCourseFragment's mRecyclerView to the recycler_view child of the given root,
 * and unbind later drops that reference; each binding can be unbound only once.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class SCYD_RequiredCourseFragment_ViewBinding implements Unbinder {
  private SCYD_RequiredCourseFragment target;

  @UiThread
  public SCYD_RequiredCourseFragment_ViewBinding(SCYD_RequiredCourseFragment target, View source) {
    this.target = target;

    // Throws at bind time, with the field name in the message, if the root has no recycler_view or
    // that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCYD_RequiredCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
