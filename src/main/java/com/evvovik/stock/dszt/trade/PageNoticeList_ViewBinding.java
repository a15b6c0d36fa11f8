/*
 * Connects PageNoticeList's web view field to the view with id notice_webView inside the given
 * source. The lookup fails when that view is missing or of another type. unbind sets the field
 * back to null.
 */
package com.evvovik.stock.dszt.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageNoticeList_ViewBinding implements Unbinder {
    private PageNoticeList target;

    @UiThread
    public PageNoticeList_ViewBinding(PageNoticeList target, View source) {
        this.target = target;

        target.noticeWebView = Utils.findRequiredViewAsType(source, R.id.notice_webView, "field 'noticeWebView'", BridgeWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageNoticeList target = this.target;
        // Clearing target first makes a second unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeWebView = null;
    }
}
