/*
 * Binds the progress bar, web view and divider line of a PageScoreBrowser from its view tree into
 * its BindView fields, and sets them back to null on unbind; ButterKnife.bind reaches this from
 * onCreate after setContentView, so the layout must already contain all three ids.
 */
package com.evvovik.stock.dszt.browser;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;

public class PageScoreBrowser_ViewBinding implements Unbinder {
  private PageScoreBrowser target;

  @UiThread
  public PageScoreBrowser_ViewBinding(PageScoreBrowser target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageScoreBrowser_ViewBinding(PageScoreBrowser target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomeWebView.class);
    // The untyped lookup is used because the field is a plain View, so any view type with this id
    // is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PageScoreBrowser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webview = null;
    target.line = null;
  }
}
