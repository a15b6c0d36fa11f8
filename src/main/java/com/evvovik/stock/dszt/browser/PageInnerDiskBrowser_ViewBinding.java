/*
 * Finds each bound view by id under a root view, by default the activity's decor view, and assigns
 * it to the page's fields. unbind clears those fields and the stored target, so a second unbind
 * throws.
 */
package com.evvovik.stock.dszt.browser;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageInnerDiskBrowser_ViewBinding implements Unbinder {
  private PageInnerDiskBrowser target;

  @UiThread
  public PageInnerDiskBrowser_ViewBinding(PageInnerDiskBrowser target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageInnerDiskBrowser_ViewBinding(PageInnerDiskBrowser target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the message names the
    // field.
    target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_bar, "field 'webviewProgressBar'", ProgressBar.class);
    target.browse = Utils.findRequiredViewAsType(source, R.id.browse, "field 'browse'", BridgeWebView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.networkInavailable = Utils.findRequiredViewAsType(source, R.id.network_inavailable, "field 'networkInavailable'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageInnerDiskBrowser target = this.target;
    // The target is set to null on the first unbind, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewProgressBar = null;
    target.browse = null;
    target.textView = null;
    target.button = null;
    target.networkInavailable = null;
    target.container = null;
    target.content = null;
  }
}
