/*
 * Binds PageMessageCenter's RecyclerView field from the view tree, and clears it again on unbind.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageMessageCenter_ViewBinding implements Unbinder {
    private PageMessageCenter target;
    @UiThread
    public PageMessageCenter_ViewBinding(PageMessageCenter target) {
        // Looks up views from the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public PageMessageCenter_ViewBinding(PageMessageCenter target, View source) {
        this.target = target;
        target.msgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msgList'", RecyclerView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        PageMessageCenter target = this.target;
        // unbind may run once; a repeat call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.msgList = null;
    }
}
