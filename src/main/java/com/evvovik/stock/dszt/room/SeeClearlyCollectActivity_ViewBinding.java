/*
 * Connects SeeClearlyCollectActivity's annotated fields to the views with matching ids and sends
 * clicks on the select-all and delete buttons to its onViewClicked. Both click listeners filter
 * rapid repeated clicks. unbind reverses the binding: it nulls the activity's view fields and
 * detaches the two listeners, and it may be called only once.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife
 */
public class SeeClearlyCollectActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; it is set to null once unbind runs.
     */
    private SeeClearlyCollectActivity target;
    
    /**
     * The two buttons are held separately so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View viewBtnSelectAll;
    private View viewBtnDelete;
    
    @UiThread
    public SeeClearlyCollectActivity_ViewBinding(SeeClearlyCollectActivity target) {
        // Binding from an activity searches its window's decor view, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public SeeClearlyCollectActivity_ViewBinding(final SeeClearlyCollectActivity target, View source) {
        this.target = target;
        
        View view;
        // A required lookup fails at once if the layout has no view with this id or the view has
        // the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
        target.btnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
        viewBtnSelectAll = view;
        // Both buttons call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llManageBar = Utils.findRequiredViewAsType(source, R.id.ll_manage_bar, "field 'llManageBar'", LinearLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        SeeClearlyCollectActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.recyclerView = null;
        target.refreshLayout = null;
        target.btnSelectAll = null;
        target.btnDelete = null;
        target.llManageBar = null;
        
        // Removing the listeners stops the buttons from keeping a reference to the activity.
        viewBtnSelectAll.setOnClickListener(null);
        viewBtnSelectAll = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
    }
}
