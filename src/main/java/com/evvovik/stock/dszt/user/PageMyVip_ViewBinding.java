/*
 * Fills PageMyVip's refresh view and recycler from their layout ids, and clears them again on
 * unbind.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.loadmore.LoadMoreRecyclerView;
import com.evvovik.android.stock.style.ptr.PullToRefreshView;
import com.evvovik.stock.dszt.R;

public class PageMyVip_ViewBinding implements Unbinder {
    private PageMyVip target;

    @UiThread
    public PageMyVip_ViewBinding(PageMyVip target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageMyVip_ViewBinding(PageMyVip target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
        // binding fails at once instead of leaving a null field.
        target.ptr_my_vip = Utils.findRequiredViewAsType(source, R.id.ptr_my_vip, "field 'ptr_my_vip'", PullToRefreshView.class);
        target.rv_my_vip = Utils.findRequiredViewAsType(source, R.id.rv_my_vip, "field 'rv_my_vip'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageMyVip target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptr_my_vip = null;
        target.rv_my_vip = null;
    }
}
