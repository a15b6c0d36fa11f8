/*
 * Links PageDiagnoseListNew to its BridgeWebView. The only constructor looks the view up by id
 * under the source view the caller passes. unbind nulls the field and fails if it is called a
 * second time.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageDiagnoseListNew_ViewBinding implements Unbinder {
  private PageDiagnoseListNew target;

  @UiThread
  public PageDiagnoseListNew_ViewBinding(PageDiagnoseListNew target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageDiagnoseListNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
