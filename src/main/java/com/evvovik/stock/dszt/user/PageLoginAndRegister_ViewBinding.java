/*
 * Binds PageLoginAndRegister's three annotated fields by looking each id up under a root view and
 * casting it to the field's type. unbind later nulls the fields and can run only once per binding.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.PagerSlidingTabStrip;

public class PageLoginAndRegister_ViewBinding implements Unbinder {
    private PageLoginAndRegister target;
    @UiThread
    public PageLoginAndRegister_ViewBinding(PageLoginAndRegister target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public PageLoginAndRegister_ViewBinding(PageLoginAndRegister target, View source) {
        this.target = target;
        // Throws if the id is absent or the view has another type; the quoted string names the
        // field in that error.
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.cp_login_register, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.vp_content_view = Utils.findRequiredViewAsType(source, R.id.vp_content_view, "field 'vp_content_view'", ViewPager.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        PageLoginAndRegister target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pagerSlidingTabStrip = null;
        target.vp_content_view = null;
        target.tvVersion = null;
    }
}
