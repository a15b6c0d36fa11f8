/*
 * Connects PageAttenList's fields to its layout views and forwards taps on the delete text to
 * target.onClick. Views are looked up under the window's decor view, and unbind drops every
 * reference it set.
 */
package com.evvovik.stock.dszt.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageAttenList_ViewBinding implements Unbinder {
  private PageAttenList target;

  private View mDelTvView;

  @UiThread
  public PageAttenList_ViewBinding(PageAttenList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageAttenList_ViewBinding(final PageAttenList target, View source) {
    this.target = target;

    View view;
    target.pv_att_refresh = Utils.findRequiredViewAsType(source, R.id.pv_att_refresh, "field 'pv_att_refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lr_att_list, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout, so a layout without the delete
    // text fails at bind time.
    view = Utils.findRequiredView(source, R.id.ay_att_del_tv, "field 'mDelTv' and method 'onClick'");
    target.mDelTv = Utils.castView(view, R.id.ay_att_del_tv, "field 'mDelTv'", TextView.class);
    mDelTvView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before forwarding to
    // onClick.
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
    PageAttenList target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv_att_refresh = null;
    target.recyclerView = null;
    target.mDelTv = null;

    // Removing the listener stops the view from keeping a reference back to the page.
    mDelTvView.setOnClickListener(null);
    mDelTvView = null;
  }
}
