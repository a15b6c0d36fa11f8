/*
 * Binds the page's BridgeWebView field from the inflated view by id and clears it on unbind. The
 * constructor throws if the view is missing or of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageStockZj_ViewBinding implements Unbinder {
  private PageStockZj target;

  @UiThread
  public PageStockZj_ViewBinding(PageStockZj target, View source) {
    this.target = target;

    target.newsWebView = Utils.findRequiredViewAsType(source, R.id.news_webView, "field 'newsWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageStockZj target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsWebView = null;
  }
}
