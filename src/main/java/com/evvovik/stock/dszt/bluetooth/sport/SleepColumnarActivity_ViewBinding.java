/*
 * Connects SleepColumnarActivity's view fields to views found by id under a root view, and sends
 * clicks on the date container to the activity's onClick, which opens the date picker, through a
 * listener that drops rapid repeat clicks. The one-argument constructor uses the window's decor
 * view as root, so it needs the content view set first. unbind nulls the fields and removes the
 * listener, and throws IllegalStateException if called a second time.
 */
package com.evvovik.stock.dszt.bluetooth.sport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class SleepColumnarActivity_ViewBinding implements Unbinder {
  private SleepColumnarActivity target;

  /**
   * Kept only so unbind can remove the click listener from the date container.
   */
  private View clickView;

  @UiThread
  public SleepColumnarActivity_ViewBinding(SleepColumnarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepColumnarActivity_ViewBinding(final SleepColumnarActivity target, View source) {
    this.target = target;

    View view;
    target.aySleepBackgroundLl = Utils.findRequiredViewAsType(source, R.id.ay_sleep_background_ll, "field 'aySleepBackgroundLl'", LinearLayout.class);
    target.aySleepRecyclerRv = Utils.findRequiredViewAsType(source, R.id.ay_sleep_recycler_rv, "field 'aySleepRecyclerRv'", RecyclerView.class);
    target.aySleepViewRv = Utils.findRequiredViewAsType(source, R.id.ay_sleep_view_lv, "field 'aySleepViewRv'", RecyclerView.class);
    target.aySleepLineLl = Utils.findRequiredViewAsType(source, R.id.ay_sleep_line_ll, "field 'aySleepLineLl'", LinearLayout.class);
    target.aySleepTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_sleep_time_tv, "field 'aySleepTimeTv'", TextView.class);
    // The container is both a field and the click source, so it is looked up untyped, cast
    // afterwards and remembered in clickView.
    view = Utils.findRequiredView(source, R.id.ay_sleep_time_ll, "field 'aySleepTimeLl' and method 'onClick'");
    target.aySleepTimeLl = Utils.castView(view, R.id.ay_sleep_time_ll, "field 'aySleepTimeLl'", LinearLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepColumnarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind stops at the null check above.
    this.target = null;

    target.aySleepBackgroundLl = null;
    target.aySleepRecyclerRv = null;
    target.aySleepViewRv = null;
    target.aySleepLineLl = null;
    target.aySleepTimeTv = null;
    target.aySleepTimeLl = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
