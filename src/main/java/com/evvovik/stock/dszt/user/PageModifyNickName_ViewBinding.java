/*
 * Binds PageModifyNickName's nickName field and wires the btnClrAcco view to call onClickClr. It
 * keeps that view so unbind can remove the listener and drop both references.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageModifyNickName_ViewBinding implements Unbinder {
    private PageModifyNickName target;
    private View view7f090221;
    @UiThread
    public PageModifyNickName_ViewBinding(PageModifyNickName target) {
        // Searches from the window's decor view, so ids anywhere in the activity layout resolve.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public PageModifyNickName_ViewBinding(final PageModifyNickName target, View source) {
        this.target = target;
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
        View view;
        // The quoted text names the target method in the error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.btnClrAcco, "method 'onClickClr'");
        view7f090221 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers
        // onClickClr once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClr();
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        PageModifyNickName target = this.target;
        // unbind is single-use; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nickName = null;
        // Removing the listener stops the retained view from holding the page through the
        // anonymous listener.
        view7f090221.setOnClickListener(null);
        view7f090221 = null;
    }
}
