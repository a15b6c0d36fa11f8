/*
 * Attaches CreateSelectStockActivity's back icon, finish text and name field from the given root,
 * or from the window's decor view, and routes clicks on the first two to the activity's onClick.
 * findRequiredView fails with a message naming the field if an id is missing. unbind clears the
 * three fields and detaches both listeners, and it throws IllegalStateException when called again.
 */
package com.evvovik.stock.dszt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateSelectStockActivity_ViewBinding implements Unbinder {
    private CreateSelectStockActivity target;

    /**
     * These hold the back and finish views so that unbind can remove their listeners; the name
     * field has no listener and is not kept.
     */
    private View view7f090106;
    private View view7f090107;

    @UiThread
    public CreateSelectStockActivity_ViewBinding(CreateSelectStockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateSelectStockActivity_ViewBinding(final CreateSelectStockActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ay_create_back_iv, "field 'mBackIv' and method 'onClick'");
        target.mBackIv = Utils.castView(view, R.id.ay_create_back_iv, "field 'mBackIv'", ImageView.class);
        view7f090106 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a double tap on finish sends a single create request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_create_finish_tv, "field 'mFinishTv' and method 'onClick'");
        target.mFinishTv = Utils.castView(view, R.id.ay_create_finish_tv, "field 'mFinishTv'", TextView.class);
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_create_name_et, "field 'mNameEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateSelectStockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mFinishTv = null;
        target.mNameEt = null;

        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
    }
}
