/*
 * Binds DealActivity to its content FrameLayout by finding it under a source view and storing it
 * on the activity. unbind clears that field again, and a binding can be unbound only once.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class DealActivity_ViewBinding implements Unbinder {
    private DealActivity target;
    
    @UiThread
    public DealActivity_ViewBinding(DealActivity target) {
        // The window's decor view is the lookup root, so the layout holding R.id.content must
        // already be set, or the required lookup fails.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public DealActivity_ViewBinding(DealActivity target, View source) {
        this.target = target;
        
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        DealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.content = null;
    }
}
