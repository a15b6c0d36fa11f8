/*
 * Connects SimulateFragment to its views. The constructor looks up the progress bar, text field
 * and web view by id in the given root and stores them in the fragment's fields. If any view is
 * missing or has the wrong type, the lookup throws and the binding fails at construction. unbind
 * sets those fields back to null and detaches the fragment, so it can succeed only once.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;

public class SimulateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SimulateFragment target;

  @UiThread
  public SimulateFragment_ViewBinding(SimulateFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view is absent or of another type.
    target.ftWebviewProgressBar = Utils.findRequiredViewAsType(source, R.id.ft_webview_progress_bar, "field 'ftWebviewProgressBar'", ProgressBar.class);
    target.ftEd = Utils.findRequiredViewAsType(source, R.id.ft_ed, "field 'ftEd'", EditText.class);
    target.ftWebview = Utils.findRequiredViewAsType(source, R.id.ft_webview, "field 'ftWebview'", CustomeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulateFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is detached before its fields are cleared, so a failed or repeated call cannot
    // clear them twice.
    this.target = null;

    target.ftWebviewProgressBar = null;
    target.ftEd = null;
    target.ftWebview = null;
  }
}
