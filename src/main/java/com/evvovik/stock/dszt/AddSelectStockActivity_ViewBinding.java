/*
 * Binds AddSelectStockActivity's list and its three button layouts to views in the given root and
 * routes their clicks to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root. findRequiredView throws if an id is absent, naming the field in its
 * message. unbind may run once: it clears the target's fields and removes the click listeners held
 * in the three view fields, and a second call throws IllegalStateException.
 */
package com.evvovik.stock.dszt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddSelectStockActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks a released binding.
     */
    private AddSelectStockActivity target;

    /**
     * Kept so that unbind can detach the click listener without looking the view up again. This
     * field holds the create layout, and the next two hold cancel and cause.
     */
    private View view7f09019c;
    private View view7f09019a;
    private View view7f09019b;

    @UiThread
    public AddSelectStockActivity_ViewBinding(AddSelectStockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSelectStockActivity_ViewBinding(final AddSelectStockActivity target, View source) {
        this.target = target;

        View view;
        target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_select_list_lv, "field 'mListLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ay_select_create_ll, "field 'mCreateLl' and method 'onClick'");
        target.mCreateLl = Utils.castView(view, R.id.ay_select_create_ll, "field 'mCreateLl'", LinearLayout.class);
        view7f09019c = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap triggers onClick once and sends one add request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_select_cancel_ll, "field 'mCancelLl' and method 'onClick'");
        target.mCancelLl = Utils.castView(view, R.id.ay_select_cancel_ll, "field 'mCancelLl'", LinearLayout.class);
        view7f09019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_select_cause_ll, "field 'mCauseLl' and method 'onClick'");
        target.mCauseLl = Utils.castView(view, R.id.ay_select_cause_ll, "field 'mCauseLl'", LinearLayout.class);
        view7f09019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSelectStockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLv = null;
        target.mCreateLl = null;
        target.mCancelLl = null;
        target.mCauseLl = null;

        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
        view7f09019a.setOnClickListener(null);
        view7f09019a = null;
        view7f09019b.setOnClickListener(null);
        view7f09019b = null;
    }
}
