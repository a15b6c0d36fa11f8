/*
 * Binds PagePushSetting's list field to rv_push_list when constructed and sets it back to null on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PagePushSetting_ViewBinding implements Unbinder {
  private PagePushSetting target;

  @UiThread
  public PagePushSetting_ViewBinding(PagePushSetting target) {
    // The window's decor view is the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagePushSetting_ViewBinding(PagePushSetting target, View source) {
    this.target = target;

    target.rv_push_list = Utils.findRequiredViewAsType(source, R.id.rv_push_list, "field 'rv_push_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePushSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_push_list = null;
  }
}
