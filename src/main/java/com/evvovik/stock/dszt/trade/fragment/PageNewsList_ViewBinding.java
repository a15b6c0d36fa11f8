/*
 * Connects PageNewsList's newsWebView field to the BridgeWebView with id news_webView when
 * constructed, and clears that field on unbind. A second unbind throws instead of passing
 * silently.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageNewsList_ViewBinding implements Unbinder {
  private PageNewsList target;

  @UiThread
  public PageNewsList_ViewBinding(PageNewsList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not a
    // BridgeWebView.
    target.newsWebView = Utils.findRequiredViewAsType(source, R.id.news_webView, "field 'newsWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageNewsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsWebView = null;
  }
}
