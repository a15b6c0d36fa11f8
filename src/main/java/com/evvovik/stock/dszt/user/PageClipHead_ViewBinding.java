/*
 * Finds the crop layout that PageClipHead declares with @BindView and assigns it to the page's
 * field; unbind sets the field back to null.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.user.view.ClipImageLayout;

public class PageClipHead_ViewBinding implements Unbinder {
  private PageClipHead target;

  @UiThread
  public PageClipHead_ViewBinding(PageClipHead target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageClipHead_ViewBinding(PageClipHead target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ClipImageLayout.
    target.idClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'idClipImageLayout'", ClipImageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageClipHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idClipImageLayout = null;
  }
}
