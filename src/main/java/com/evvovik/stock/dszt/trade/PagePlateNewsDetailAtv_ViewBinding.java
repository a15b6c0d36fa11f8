/*
 * Connects PagePlateNewsDetailAtv's web view, refresh layout and progress bar to the views with
 * matching ids under a source view. Each lookup fails when its view is missing or of the wrong
 * type. unbind sets all three fields back to null, and a second unbind throws.
 */
package com.evvovik.stock.dszt.trade;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PagePlateNewsDetailAtv_ViewBinding implements Unbinder {
    private PagePlateNewsDetailAtv target;

    @UiThread
    public PagePlateNewsDetailAtv_ViewBinding(PagePlateNewsDetailAtv target) {
        // The window's decor view contains the whole content layout, so views with these ids
        // anywhere on the screen are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PagePlateNewsDetailAtv_ViewBinding(PagePlateNewsDetailAtv target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_bar, "field 'webviewProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagePlateNewsDetailAtv target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.refreshLayout = null;
        target.webviewProgressBar = null;
    }
}
