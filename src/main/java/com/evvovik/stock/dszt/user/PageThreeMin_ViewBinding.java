/*
 * Binds PageThreeMin's annotated view fields to the views in its layout and sends clicks on the
 * previous, play and next images to its single OnClick method. Each lookup throws an exception
 * naming the field if the id is missing or has the wrong view type, so the layout must contain all
 * eleven ids. The three clickable views are kept in fields, so unbind can remove their listeners
 * after it nulls every bound field.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageThreeMin_ViewBinding implements Unbinder {
    private PageThreeMin target;
    private View view7f090159;
    private View view7f09015c;
    private View view7f090157;

    /**
     * Binds against the window's decor view, so setContentView must already have run, as
     * PageThreeMin's onCreate does before ButterKnife.bind.
     */
    @UiThread
    public PageThreeMin_ViewBinding(PageThreeMin target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageThreeMin_ViewBinding(final PageThreeMin target, View source) {
        this.target = target;

        View view;
        target.ayMinTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_min_time_tv, "field 'ayMinTimeTv'", TextView.class);
        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
        // untyped View so both the click listener and unbind can use it.
        view = Utils.findRequiredView(source, R.id.ay_min_on_iv, "field 'ayMinOnIv' and method 'OnClick'");
        target.ayMinOnIv = Utils.castView(view, R.id.ay_min_on_iv, "field 'ayMinOnIv'", ImageView.class);
        view7f090159 = view;
        // The debouncing listener filters rapid repeated taps before they reach OnClick, which
        // matters because each call there moves the track index.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_min_star_iv, "field 'ayMinStarIv' and method 'OnClick'");
        target.ayMinStarIv = Utils.castView(view, R.id.ay_min_star_iv, "field 'ayMinStarIv'", ImageView.class);
        view7f09015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_min_next_iv, "field 'ayMinNextIv' and method 'OnClick'");
        target.ayMinNextIv = Utils.castView(view, R.id.ay_min_next_iv, "field 'ayMinNextIv'", ImageView.class);
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The list, the refresh layout and the text fields are only read or updated by the
        // activity, so they need no listener or stored reference here.
        target.ayMinScrollRv = Utils.findRequiredViewAsType(source, R.id.ay_min_scroll_rv, "field 'ayMinScrollRv'", RecyclerView.class);
        target.ayMinRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_min_refresh_rl, "field 'ayMinRefreshRl'", SmartRefreshLayout.class);
        target.ayMinBeginTv = Utils.findRequiredViewAsType(source, R.id.ay_min_begin_tv, "field 'ayMinBeginTv'", TextView.class);
        target.ayMinTotalTv = Utils.findRequiredViewAsType(source, R.id.ay_min_total_tv, "field 'ayMinTotalTv'", TextView.class);
        target.ayMinNameTv = Utils.findRequiredViewAsType(source, R.id.ay_min_name_tv, "field 'ayMinNameTv'", TextView.class);
        target.ayMinNumberTv = Utils.findRequiredViewAsType(source, R.id.ay_min_number_tv, "field 'ayMinNumberTv'", TextView.class);
        target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    }

    /**
     * Calling unbind twice throws; after it, the activity's view fields are null and must not be
     * used.
     */
    @Override
    @CallSuper
    public void unbind() {
        PageThreeMin target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ayMinTimeTv = null;
        target.ayMinOnIv = null;
        target.ayMinStarIv = null;
        target.ayMinNextIv = null;
        target.ayMinScrollRv = null;
        target.ayMinRefreshRl = null;
        target.ayMinBeginTv = null;
        target.ayMinTotalTv = null;
        target.ayMinNameTv = null;
        target.ayMinNumberTv = null;
        target.tv_loading = null;

        // Removing the listeners releases the anonymous classes that capture the target.
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
        view7f09015c.setOnClickListener(null);
        view7f09015c = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
    }
}
