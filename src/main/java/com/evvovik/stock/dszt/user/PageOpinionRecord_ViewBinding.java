/*
 * Binds PageOpinionRecord's recycler field to its list id and clears it on unbind.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageOpinionRecord_ViewBinding implements Unbinder {
    private PageOpinionRecord target;

    @UiThread
    public PageOpinionRecord_ViewBinding(PageOpinionRecord target) {
        // Looks views up in the activity window's decor view, so setContentView must run before
        // this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageOpinionRecord_ViewBinding(PageOpinionRecord target, View source) {
        this.target = target;

        // Throws if the id is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rs_att_list, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PageOpinionRecord target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
