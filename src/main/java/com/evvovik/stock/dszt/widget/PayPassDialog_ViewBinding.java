/*
 * Connects a PayPassDialog to the views of its layout and routes their clicks back to it. The
 * constructor looks up the close icon, the password input and the order title and amount text
 * views, and writes them into the dialog's fields. It then registers a debouncing click listener
 * on the close icon, the ten digit keys, the delete key and the forgot-password text, and each one
 * forwards to the dialog's single onClick. unbind undoes all of this once: it nulls the dialog's
 * fields, detaches every listener and drops the stored views, and a second call throws.
 */
package com.evvovik.stock.dszt.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.PwdInputView;
import com.evvovik.stock.dszt.R;

public class PayPassDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PayPassDialog target;

    /**
     * Each of these fields holds one clickable view so that unbind can remove its listener later;
     * views that only fill a dialog field and take no clicks are not kept here.
     */
    private View view2131296637;
    private View view2131296565;
    private View view2131296566;
    private View view2131296567;
    private View view2131296568;
    private View view2131296569;
    private View view2131296570;
    private View view2131296571;
    private View view2131296572;
    private View view2131296573;
    private View view2131296574;
    private View view2131296556;
    private View view2131297196;

    /**
     * Must run on the UI thread with a root view that contains every id looked up below; a missing
     * id makes the lookup throw with the quoted description in its message, so a layout lacking
     * one fails at bind time instead of leaving a null field.
     */
    @UiThread
    public PayPassDialog_ViewBinding(final PayPassDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close_view, "field 'iv_close_view' and method 'onClick'");
        // The view found above is type-checked as an ImageView before it is stored on the dialog;
        // a view of another class throws here.
        target.iv_close_view = Utils.castView(view, R.id.iv_close_view, "field 'iv_close_view'", ImageView.class);
        view2131296637 = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before calling
        // doClick, so a quick double tap on a key reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick with the clicked view, so the dialog has
                // to tell the keys apart by the view's id.
                target.onClick(p0);
            }
        });
        // These three views take no clicks, so they are only found, cast and assigned; this
        // binding does not keep them.
        target.pv_input_password = Utils.findRequiredViewAsType(source, R.id.pv_input_password, "field 'pv_input_password'", PwdInputView.class);
        target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        // Keypad keys are bound only for clicks: the dialog has no field for them, and the view is
        // kept solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.pay_keyboard_one, "method 'onClick'");
        view2131296565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_two, "method 'onClick'");
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_three, "method 'onClick'");
        view2131296566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_four, "method 'onClick'");
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_five, "method 'onClick'");
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_six, "method 'onClick'");
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_seven, "method 'onClick'");
        view2131296571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_eight, "method 'onClick'");
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_nine, "method 'onClick'");
        view2131296573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_zero, "method 'onClick'");
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_del, "method 'onClick'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The forgot-password text shares the same onClick as the keypad and the close icon.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPassDialog target = this.target;
        // Unbinding twice throws instead of returning quietly, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields lets the views be collected even while the dialog object
        // itself lives on.
        target.iv_close_view = null;
        target.pv_input_password = null;
        target.tv_order_title = null;
        target.tv_pay_money = null;

        // Each listener is removed before its view reference is dropped, so a view that outlives
        // this binding no longer calls into the dialog.
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296566.setOnClickListener(null);
        view2131296566 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
    }
}
