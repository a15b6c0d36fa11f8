/*
 * Links the activity's web view field to the view with id ay_research_web_wv and clears it again
 * on unbind, per ButterKnife's Unbinder contract.
 */
package com.evvovik.stock.dszt.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class OptionNoticeActivity_ViewBinding implements Unbinder {
    private OptionNoticeActivity target;

    @UiThread
    public OptionNoticeActivity_ViewBinding(OptionNoticeActivity target) {
        // Takes the window's decor view as the root, so the full activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OptionNoticeActivity_ViewBinding(OptionNoticeActivity target, View source) {
        this.target = target;

        // Throws when the view is absent or is not a BridgeWebView, naming the quoted field in the
        // error message.
        target.ayResearchWebWv = Utils.findRequiredViewAsType(source, R.id.ay_research_web_wv, "field 'ayResearchWebWv'", BridgeWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionNoticeActivity target = this.target;
        // Calling unbind twice fails here, because target is nulled below before the field is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ayResearchWebWv = null;
    }
}
