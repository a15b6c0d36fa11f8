/*
 * Connects the fragment's web view field to the view with id webview, and fails if that view is
 * absent or is not a CustomeWebView; unbind clears the field again.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;

public class PageF10List_ViewBinding implements Unbinder {
  private PageF10List target;

  @UiThread
  public PageF10List_ViewBinding(PageF10List target, View source) {
    this.target = target;

    target.newsWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'newsWebView'", CustomeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageF10List target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws instead of running twice.
    this.target = null;

    target.newsWebView = null;
  }
}
