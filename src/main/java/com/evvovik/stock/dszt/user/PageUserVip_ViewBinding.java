/*
 * Connects the VIP page's title bar and bridge web view, found in the window's view tree, to the
 * page's fields. unbind clears both fields once.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageUserVip_ViewBinding implements Unbinder {
  private PageUserVip target;

  @UiThread
  public PageUserVip_ViewBinding(PageUserVip target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageUserVip_ViewBinding(PageUserVip target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UITitleBar.class);
    target.bwvTabVip = Utils.findRequiredViewAsType(source, R.id.bwv_tab_vip, "field 'bwvTabVip'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageUserVip target = this.target;
    // target is cleared first, so a second unbind fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bwvTabVip = null;
  }
}
