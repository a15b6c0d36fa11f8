/*
 * Assigns PageLiveH5Fge's six view fields from the source view by id and clears them again in
 * unbind. The constructor throws if an id is missing or has the wrong type, and the message names
 * the field. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageLiveH5Fge_ViewBinding implements Unbinder {
  private PageLiveH5Fge target;

  @UiThread
  public PageLiveH5Fge_ViewBinding(PageLiveH5Fge target, View source) {
    this.target = target;

    target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_bar, "field 'webviewProgressBar'", ProgressBar.class);
    target.browse = Utils.findRequiredViewAsType(source, R.id.browse, "field 'browse'", CustomeWebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // This is the layout's view; fullViewAddView later replaces the field with a new holder.
    target.videoFullView = Utils.findRequiredViewAsType(source, R.id.video_fullview, "field 'videoFullView'", FrameLayout.class);
    target.pv_home_refresh = Utils.findRequiredViewAsType(source, R.id.pv_home_refresh, "field 'pv_home_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageLiveH5Fge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.webviewProgressBar = null;
    target.browse = null;
    target.container = null;
    target.content = null;
    target.videoFullView = null;
    target.pv_home_refresh = null;
  }
}
