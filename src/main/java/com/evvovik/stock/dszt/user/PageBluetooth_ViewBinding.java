/*
 * Binds three clickable LinearLayout rows of a PageBluetooth activity by resource id and stores
 * them on the target. Each row forwards clicks through a debouncing listener to the target's
 * single onClick(View). unbind() nulls the fields and detaches the listeners, and may run only
 * once.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageBluetooth_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which makes a second unbind() call throw IllegalStateException.
     */
    private PageBluetooth target;

    private View bluetoothLlClickView;
    private View helpLlClickView;
    private View pushLlClickView;

    /**
     * Uses the window decor view as the search root, so the layout must already be set on the
     * activity.
     */
    @UiThread
    public PageBluetooth_ViewBinding(PageBluetooth target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageBluetooth_ViewBinding(final PageBluetooth target, View source) {
        this.target = target;

        // A missing id, or a view that is not a LinearLayout, makes ButterKnife throw
        // IllegalStateException naming the field and the method.
        View ay_page_bluetooth_ll = Utils.findRequiredView(source, R.id.ay_page_bluetooth_ll, "field 'mBluetoothLl' and method 'onClick'");
        target.mBluetoothLl = Utils.castView(ay_page_bluetooth_ll, R.id.ay_page_bluetooth_ll, "field 'mBluetoothLl'", LinearLayout.class);
        bluetoothLlClickView = ay_page_bluetooth_ll;
        ay_page_bluetooth_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_page_help_ll = Utils.findRequiredView(source, R.id.ay_page_help_ll, "field 'mHelpLl' and method 'onClick'");
        target.mHelpLl = Utils.castView(ay_page_help_ll, R.id.ay_page_help_ll, "field 'mHelpLl'", LinearLayout.class);
        helpLlClickView = ay_page_help_ll;
        ay_page_help_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_page_push_ll = Utils.findRequiredView(source, R.id.ay_page_push_ll, "field 'mPushLl' and method 'onClick'");
        target.mPushLl = Utils.castView(ay_page_push_ll, R.id.ay_page_push_ll, "field 'mPushLl'", LinearLayout.class);
        pushLlClickView = ay_page_push_ll;
        ay_page_push_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PageBluetooth target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBluetoothLl = null;
        target.mHelpLl = null;
        target.mPushLl = null;

        // The listeners capture the target, so each is detached before its kept view reference is
        // dropped.
        bluetoothLlClickView.setOnClickListener(null);
        bluetoothLlClickView = null;
        helpLlClickView.setOnClickListener(null);
        helpLlClickView = null;
        pushLlClickView.setOnClickListener(null);
        pushLlClickView = null;
    }
}
