/*
 * Binds the reminder-settings activity to its layout. The constructor looks up fourteen views by
 * ID, casts each to its declared widget type and stores it in a field of the activity. Five of
 * those views are also wired to the activity's single onClick method through debounced listeners.
 * unbind reverses all of this by clearing every field and detaching those listeners, and it may
 * run only once per binding instance. Construction must happen after the layout is in place,
 * because every lookup is required and fails at once if a view is absent.
 */
package com.evvovik.stock.dszt.bluetooth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.zyyoona7.wheel.WheelView;

public class SettingRemindActivity_ViewBinding implements Unbinder {
    private SettingRemindActivity target;
    /**
     * References to the five clickable views, held only so that unbind can remove their listeners;
     * the other bound views need no such handle.
     */
    private View view7f0901a6;

    private View view7f0901a2;

    private View view7f09019f;

    private View view7f0901a0;

    private View view7f0901a1;

    @UiThread
    public SettingRemindActivity_ViewBinding(SettingRemindActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingRemindActivity_ViewBinding(final SettingRemindActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, quoting the given field description,
        // when the ID is not found under source; castView likewise throws if the view found is not
        // of the requested class.
        view = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = Utils.castView(view, R.id.title_bar, "field 'titleBar'", UITitleBar.class);
        view = Utils.findRequiredView(source, R.id.ay_setting_remind_sw, "field 'aySettingRemindSw'");
        target.aySettingRemindSw = Utils.castView(view, R.id.ay_setting_remind_sw, "field 'aySettingRemindSw'", Switch.class);
        view = Utils.findRequiredView(source, R.id.ay_setting_time_tv, "field 'aySettingTimeTv'");
        target.aySettingTimeTv = Utils.castView(view, R.id.ay_setting_time_tv, "field 'aySettingTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ay_setting_start_tv, "field 'aySettingStartTv'");
        target.aySettingStartTv = Utils.castView(view, R.id.ay_setting_start_tv, "field 'aySettingStartTv'", TextView.class);
        // The description names both the field and onClick, so a missing view is reported against
        // both of its bindings.
        view = Utils.findRequiredView(source, R.id.ay_setting_start_ll, "field 'aySettingStartLl' and method 'onClick'");
        target.aySettingStartLl = Utils.castView(view, R.id.ay_setting_start_ll, "field 'aySettingStartLl'", LinearLayout.class);
        view7f0901a6 = view;
        // All five clickable views forward to the same target.onClick with the clicked view, so
        // the activity must tell them apart from that argument. The debouncing base class ignores
        // a click that follows too quickly after an earlier one, so a fast double tap yields a
        // single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_setting_end_tv, "field 'aySettingEndTv'");
        target.aySettingEndTv = Utils.castView(view, R.id.ay_setting_end_tv, "field 'aySettingEndTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ay_setting_end_ll, "field 'aySettingEndLl' and method 'onClick'");
        target.aySettingEndLl = Utils.castView(view, R.id.ay_setting_end_ll, "field 'aySettingEndLl'", LinearLayout.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wheelView, "field 'wheelView'");
        target.wheelView = Utils.castView(view, R.id.wheelView, "field 'wheelView'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.ay_setting_time_tp, "field 'aySettingTimeTp'");
        target.aySettingTimeTp = Utils.castView(view, R.id.ay_setting_time_tp, "field 'aySettingTimeTp'", TimePicker.class);
        view = Utils.findRequiredView(source, R.id.ay_setting_cancel_tv, "field 'aySettingCancelTv' and method 'onClick'");
        target.aySettingCancelTv = Utils.castView(view, R.id.ay_setting_cancel_tv, "field 'aySettingCancelTv'", TextView.class);
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_setting_cause_tv, "field 'aySettingCauseTv' and method 'onClick'");
        target.aySettingCauseTv = Utils.castView(view, R.id.ay_setting_cause_tv, "field 'aySettingCauseTv'", TextView.class);
        view7f0901a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_setting_sd_ll, "field 'aySettingSdLl'");
        target.aySettingSdLl = Utils.castView(view, R.id.ay_setting_sd_ll, "field 'aySettingSdLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ay_setting_duration_ll, "field 'aySettingDurationLl' and method 'onClick'");
        target.aySettingDurationLl = Utils.castView(view, R.id.ay_setting_duration_ll, "field 'aySettingDurationLl'", LinearLayout.class);
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_setting_title_tv, "field 'aySettingTitleTv'");
        target.aySettingTitleTv = Utils.castView(view, R.id.ay_setting_title_tv, "field 'aySettingTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingRemindActivity target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so any later call is rejected from this point
        // on.
        this.target = null;

        target.titleBar = null;
        target.aySettingRemindSw = null;
        target.aySettingTimeTv = null;
        target.aySettingStartTv = null;
        target.aySettingStartLl = null;
        target.aySettingEndTv = null;
        target.aySettingEndLl = null;
        target.wheelView = null;
        target.aySettingTimeTp = null;
        target.aySettingCancelTv = null;
        target.aySettingCauseTv = null;
        target.aySettingSdLl = null;
        target.aySettingDurationLl = null;
        target.aySettingTitleTv = null;

        // Each anonymous listener captures the activity, so detaching them stops the views from
        // keeping it reachable.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
    }
}
