/*
 * Connects OptionMesActivity's refresh layout, list and delete text to the views with their ids,
 * and routes clicks on the delete text to the activity's onClick. The one-argument constructor
 * looks the views up in the window's decor view; unbind reverses every assignment.
 */
package com.evvovik.stock.dszt.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OptionMesActivity_ViewBinding implements Unbinder {
    private OptionMesActivity target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View delTvClickView;

    @UiThread
    public OptionMesActivity_ViewBinding(OptionMesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OptionMesActivity_ViewBinding(final OptionMesActivity target1, View source) {
        target = target1;

        target1.pv_att_refresh = Utils.findRequiredViewAsType(source, R.id.pv_att_refresh, "field 'pv_att_refresh'", SmartRefreshLayout.class);
        target1.recyclerView = Utils.findRequiredViewAsType(source, R.id.lr_att_list, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler; if the id is absent, the
        // description text goes into the thrown error.
        View view = Utils.findRequiredView(source, R.id.ay_att_del_tv, "field 'mDelTv' and method 'onClick'");
        target1.mDelTv = Utils.castView(view, R.id.ay_att_del_tv, "field 'mDelTv'", TextView.class);
        delTvClickView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so the
        // confirmation dialog is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target1.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OptionMesActivity target1 = target;
        // A second unbind throws, because target is set to null on the first.
        if (target1 == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        target1.pv_att_refresh = null;
        target1.recyclerView = null;
        target1.mDelTv = null;

        delTvClickView.setOnClickListener(null);
        delTvClickView = null;
    }
}
