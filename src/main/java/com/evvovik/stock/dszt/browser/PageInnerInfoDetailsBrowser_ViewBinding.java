/*
 * Binds the views of a browser page layout to fields on PageInnerInfoDetailsBrowser, sends clicks
 * on the collect and share rows to its onViewClicked, and undoes all of this in unbind. The
 * constructor must run after the target's content view is set, because every lookup throws when
 * its id is missing from the given root view. The two clickable rows are also kept in this
 * object's own fields. That lets unbind detach their listeners after it has cleared the target's
 * references.
 */
package com.evvovik.stock.dszt.browser;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageInnerInfoDetailsBrowser_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private PageInnerInfoDetailsBrowser target;

    /**
     * Kept only so unbind can remove the click listener after target.llCollect has been set to
     * null.
     */
    private View llCollectView;
    private View llShareView;

    @UiThread
    public PageInnerInfoDetailsBrowser_ViewBinding(PageInnerInfoDetailsBrowser target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageInnerInfoDetailsBrowser_ViewBinding(final PageInnerInfoDetailsBrowser target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_bar, "field 'webviewProgressBar'", ProgressBar.class);
        target.browse = Utils.findRequiredViewAsType(source, R.id.browse, "field 'browse'", BridgeWebView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.networkInavailable = Utils.findRequiredViewAsType(source, R.id.network_inavailable, "field 'networkInavailable'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UITitleBar.class);
        target.addLl = Utils.findRequiredViewAsType(source, R.id.ll_browser_add, "field 'addLl'", LinearLayout.class);
        target.addIv = Utils.findRequiredViewAsType(source, R.id.iv_browser_add, "field 'addIv'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_browser_name, "field 'tvName'", TextView.class);
        target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
        View view;
        // llCollect is stored as a plain View, so unlike llShare it gets no cast or type check.
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = view;
        llCollectView = view;
        // The debouncing listener lets ButterKnife drop a second click that arrives before the
        // first one is handled, so onViewClicked runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        // castView checks that the view found under ll_share is a LinearLayout before it is
        // assigned.
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llCollectShareBar = Utils.findRequiredViewAsType(source, R.id.ll_collect_share_bar, "field 'llCollectShareBar'", LinearLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageInnerInfoDetailsBrowser target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewProgressBar = null;
        target.browse = null;
        target.textView = null;
        target.button = null;
        target.networkInavailable = null;
        target.container = null;
        target.content = null;
        target.titleBar = null;
        target.addLl = null;
        target.addIv = null;
        target.tvName = null;
        target.tv_collect = null;
        target.llCollect = null;
        target.llShare = null;
        target.llCollectShareBar = null;
        target.ivCollect = null;

        // The listeners are removed so these views no longer hold the target through the anonymous
        // listener classes.
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
    }
}
