/*
 * Binds PageNoticeContent's web view field to its layout id and clears it on unbind.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageNoticeContent_ViewBinding implements Unbinder {
    private PageNoticeContent target;

    @UiThread
    public PageNoticeContent_ViewBinding(PageNoticeContent target) {
        // This form searches the activity window's decor view, so it works only after
        // setContentView has been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageNoticeContent_ViewBinding(PageNoticeContent target, View source) {
        this.target = target;


        // Throws if the id is absent or is not a BridgeWebView, instead of leaving the field null.
        target.noticeBridgeWebView = Utils.findRequiredViewAsType(source, R.id.notice_bridgeWebView, "field 'noticeBridgeWebView'", BridgeWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageNoticeContent target = this.target;
        // Unbinding twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeBridgeWebView = null;
    }
}
