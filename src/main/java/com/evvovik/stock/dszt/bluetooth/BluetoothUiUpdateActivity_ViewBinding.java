/*
 * ButterKnife view binding for BluetoothUiUpdateActivity. The constructor looks up five views by
 * id in source, which defaults to the window's decor view, casts them to the field types and
 * assigns them to the target. Clicks on ayCuffCheckTv go to target.onClick through a debouncing
 * listener. unbind() clears those fields and that listener, and a second call throws.
 */
package com.evvovik.stock.dszt.bluetooth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.DialProgress;

public class BluetoothUiUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is how a repeated unbind is detected.
   */
  private BluetoothUiUpdateActivity target;

  /**
   * Keeps the raw View that got the click listener, so unbind() can remove the listener after the
   * typed field is cleared.
   */
  private View ayCuffCheckTvView;

  @UiThread
  public BluetoothUiUpdateActivity_ViewBinding(BluetoothUiUpdateActivity target) {
    // Uses the decor view, so setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothUiUpdateActivity_ViewBinding(final BluetoothUiUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.ayCuffPlanTv = Utils.findRequiredViewAsType(source, R.id.ay_cuff_plan_tv, "field 'ayCuffPlanTv'", TextView.class);
    target.ayCuffVersionTv = Utils.findRequiredViewAsType(source, R.id.ay_cuff_version_tv, "field 'ayCuffVersionTv'", TextView.class);
    target.ayCuffProgressDp = Utils.findRequiredViewAsType(source, R.id.ay_cuff_progress_dp, "field 'ayCuffProgressDp'", DialProgress.class);
    // Throws IllegalStateException, naming the field and method from this description, when the id
    // is missing. castView then checks the type separately so the plain View can be kept.
    view = Utils.findRequiredView(source, R.id.ay_cuff_check_tv, "field 'ayCuffCheckTv' and method 'onClick'");
    target.ayCuffCheckTv = Utils.castView(view, R.id.ay_cuff_check_tv, "field 'ayCuffCheckTv'", TextView.class);
    ayCuffCheckTvView = view;
    // A quick double tap reaches target.onClick once; the listener uses the constructor's final
    // target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ayCuffContentTv = Utils.findRequiredViewAsType(source, R.id.ay_cuff_content_tv, "field 'ayCuffContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothUiUpdateActivity target = this.target;
    // A second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ayCuffPlanTv = null;
    target.ayCuffVersionTv = null;
    target.ayCuffProgressDp = null;
    target.ayCuffCheckTv = null;
    target.ayCuffContentTv = null;

    // The listener is removed through the saved View, because the typed field is already null at
    // this point.
    ayCuffCheckTvView.setOnClickListener(null);
    ayCuffCheckTvView = null;
  }
}
