/*
 * Connects the search screen's views to a DiagnosisSearchActivity. The constructor looks up each
 * view under a root view, stores six of them in the activity's fields and routes three clickable
 * views to the activity's single onClick. unbind later reverses all of it, and may run only once.
 */
package com.evvovik.stock.dszt.browser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class DiagnosisSearchActivity_ViewBinding implements Unbinder {
  private DiagnosisSearchActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners;
   * tv_clear_history gets a listener but has no field in the activity.
   */
  private View view2131296583;

  private View view2131297470;

  private View view2131297372;

  @UiThread
  public DiagnosisSearchActivity_ViewBinding(DiagnosisSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosisSearchActivity_ViewBinding(final DiagnosisSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout that drops one of these ids fails here rather than later.
    target.edt_stock_search = Utils.findRequiredViewAsType(source, R.id.edt_stock_search, "field 'edt_stock_search'", EditText.class);
    target.rv_stock_search = Utils.findRequiredViewAsType(source, R.id.rv_stock_search, "field 'rv_stock_search'", RecyclerView.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", LinearLayout.class);
    target.rcv_history = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcv_history'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131296583 = view;
    // The debouncing listener drops clicks that follow the previous one too quickly. All three
    // views share the activity's onClick, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tv_search_cancel' and method 'onClick'");
    target.tv_search_cancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
    view2131297372 = view;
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
    DiagnosisSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, a second unbind fails fast with the exception above.
    this.target = null;

    target.edt_stock_search = null;
    target.rv_stock_search = null;
    target.btn_clear = null;
    target.rcv_history = null;
    target.iv_clear = null;
    target.tv_search_cancel = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, held
    // through the final target.
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
  }
}
