/*
 * Binds PageSound's two LinearLayout rows to its fields and sends clicks on both to the single
 * onclick method, which must tell them apart by view id. The constructor looks each view up under
 * a root view and keeps the clickable ones, so unbind can later remove their listeners and clear
 * the target's fields. unbind may run only once per binding.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageSound_ViewBinding implements Unbinder {
    private PageSound target;
    private View view7f0901b2;
    private View view7f0901b1;

    /**
     * Uses the activity window's decor view as the lookup root, so the content view must already
     * be set.
     */
    @UiThread
    public PageSound_ViewBinding(PageSound target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageSound_ViewBinding(final PageSound target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ay_sound_yin_ll, "field 'mYinLl' and method 'onclick'");
        target.mYinLl = Utils.castView(view, R.id.ay_sound_yin_ll, "field 'mYinLl'", LinearLayout.class);
        view7f0901b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_sound_help_ll, "field 'mHelpLl' and method 'onclick'");
        target.mHelpLl = Utils.castView(view, R.id.ay_sound_help_ll, "field 'mHelpLl'", LinearLayout.class);
        view7f0901b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PageSound target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYinLl = null;
        target.mHelpLl = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the target.
        view7f0901b2.setOnClickListener(null);
        view7f0901b2 = null;
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
    }
}
