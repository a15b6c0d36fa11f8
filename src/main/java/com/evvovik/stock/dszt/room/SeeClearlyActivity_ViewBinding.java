/*
 * Connects SeeClearlyActivity to its list views. The constructor finds the RecyclerView and
 * SmartRefreshLayout under a source view and writes them into the activity's fields. unbind nulls
 * those fields so the activity no longer holds them.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeeClearlyActivity_ViewBinding implements Unbinder {
    private SeeClearlyActivity target;
    
    @UiThread
    public SeeClearlyActivity_ViewBinding(SeeClearlyActivity target) {
        // The decor view is the root here, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public SeeClearlyActivity_ViewBinding(SeeClearlyActivity target, View source) {
        this.target = target;
        
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        SeeClearlyActivity target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
