/*
 * Finds the web view that PageComplainActivity declares with @BindView and assigns it to the
 * page's field; unbind sets the field back to null.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;

public class PageComplainActivity_ViewBinding implements Unbinder {
  private PageComplainActivity target;

  @UiThread
  public PageComplainActivity_ViewBinding(PageComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageComplainActivity_ViewBinding(PageComplainActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a CustomeWebView.
    target.ayComplainWebWv = Utils.findRequiredViewAsType(source, R.id.ay_complain_web_wv, "field 'ayComplainWebWv'", CustomeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageComplainActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ayComplainWebWv = null;
  }
}
