/*
 * Connects PageInnerBrowser's fields to the views of its window and makes taps on the collect and
 * share views call its onViewClicked; unbind reverses both. Every view is required: a missing id,
 * or a view of the wrong class, throws during construction with the field's description. Besides
 * these, the fields include mSetLl and line. The collect and share views are also kept in this
 * object's own fields so that unbind can take their listeners off after the target's fields are
 * nulled.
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

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageInnerBrowser_ViewBinding implements Unbinder {
    private PageInnerBrowser target;

    private View llCollectView;
    private View llShareView;

    @UiThread
    public PageInnerBrowser_ViewBinding(PageInnerBrowser target) {
        // The window's decor view is the search root, so binding must come after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageInnerBrowser_ViewBinding(final PageInnerBrowser target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.browse = Utils.findRequiredViewAsType(source, R.id.browse, "field 'browse'", BridgeWebView.class);
        target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_bar, "field 'webviewProgressBar'", ProgressBar.class);
        target.videoFullView = Utils.findRequiredViewAsType(source, R.id.video_fullview, "field 'videoFullView'", FrameLayout.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.networkInavailable = Utils.findRequiredViewAsType(source, R.id.network_inavailable, "field 'networkInavailable'", LinearLayout.class);
        target.mSetTv = Utils.findRequiredViewAsType(source, R.id.ay_stare_set_tv, "field 'mSetTv'", TextView.class);
        target.mSetLl = Utils.findRequiredViewAsType(source, R.id.ay_stare_set_ll, "field 'mSetLl'", LinearLayout.class);
        // Found without a cast and stored as a plain View, because the same view also gets the
        // click listener below.
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = view;
        llCollectView = view;
        // Debounced, so two taps in quick succession lead to one onViewClicked; both views share
        // that one handler, which tells them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        // castView checks the same view against LinearLayout and throws with the field's
        // description if it is another class.
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
        target.llCollectShareBar = Utils.findRequiredViewAsType(source, R.id.ll_collect_share_bar, "field 'llCollectShareBar'", LinearLayout.class);
        // Required but kept as a plain View, so any view class with this id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PageInnerBrowser target = this.target;
        // target is nulled before the fields, so a second unbind fails here with this exception
        // rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.browse = null;
        target.webviewProgressBar = null;
        target.videoFullView = null;
        target.button = null;
        target.content = null;
        target.container = null;
        target.networkInavailable = null;
        target.mSetTv = null;
        target.mSetLl = null;
        target.llCollect = null;
        target.llShare = null;
        target.ivCollect = null;
        target.tv_collect = null;
        target.llCollectShareBar = null;
        target.line = null;

        // Done last, through the views kept here, since target.llCollect and target.llShare are
        // already null; removing the listeners drops their reference to the old activity.
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
    }
}
