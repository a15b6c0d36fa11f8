/*
 * Connects the views of a PageKLineSetting screen to that screen. The constructor looks up each
 * view by its resource id under a root view. It casts the view to the widget type the field needs
 * and stores it in the target's fields. Clicks on nine views are routed through debouncing
 * listeners to the single target.onClick(View). The nine clickable views are also kept here so
 * that unbind can detach their listeners later. Build this on the UI thread once the layout is in
 * place, and call unbind only once, because a second call throws.
 */
package com.evvovik.stock.dszt.market;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.stock.dszt.R;

public class PageKLineSetting_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind sets it to null, and unbind checks that null to refuse a
   * second call.
   */
  private PageKLineSetting target;

  /**
   * These views keep a click listener and are held so unbind can remove it without searching the
   * layout again. tvRestoreView and btnSaveView have no matching field on the target.
   */
  private View rbForwardView;
  private View rbBackwardView;
  private View rbOriginalView;
  private View cbLine1View;
  private View cbLine2View;
  private View cbLine3View;
  private View cbLine4View;
  private View tvRestoreView;
  private View btnSaveView;

  @UiThread
  public PageKLineSetting_ViewBinding(PageKLineSetting target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // window. setContentView must already have run, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageKLineSetting_ViewBinding(final PageKLineSetting target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is missing from the
    // layout or the view is of another type. A layout change therefore breaks binding at
    // construction, not later.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    View view;
    // The description names both the field and the method because this one view fills rbForward
    // and also carries a click handler.
    view = Utils.findRequiredView(source, R.id.rb_forward, "field 'rbForward' and method 'onClick'");
    target.rbForward = Utils.castView(view, R.id.rb_forward, "field 'rbForward'", RadioButton.class);
    rbForwardView = view;
    // The debouncing listener drops a second rapid tap, so quick double taps call onClick only
    // once. Every clickable view here calls the same target.onClick, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_backward, "field 'rbBackward' and method 'onClick'");
    target.rbBackward = Utils.castView(view, R.id.rb_backward, "field 'rbBackward'", RadioButton.class);
    rbBackwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_original, "field 'rbOriginal' and method 'onClick'");
    target.rbOriginal = Utils.castView(view, R.id.rb_original, "field 'rbOriginal'", RadioButton.class);
    rbOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLine1Title = Utils.findRequiredViewAsType(source, R.id.tv_line1_title, "field 'tvLine1Title'", TextView.class);
    target.sbLine1 = Utils.findRequiredViewAsType(source, R.id.sb_line1, "field 'sbLine1'", SeekBar.class);
    target.tvLine2Title = Utils.findRequiredViewAsType(source, R.id.tv_line2_title, "field 'tvLine2Title'", TextView.class);
    target.sbLine2 = Utils.findRequiredViewAsType(source, R.id.sb_line2, "field 'sbLine2'", SeekBar.class);
    target.tvLine3Title = Utils.findRequiredViewAsType(source, R.id.tv_line3_title, "field 'tvLine3Title'", TextView.class);
    target.tvLine4Title = Utils.findRequiredViewAsType(source, R.id.tv_line4_title, "field 'tvLine4Title'", TextView.class);
    target.sbLine3 = Utils.findRequiredViewAsType(source, R.id.sb_line3, "field 'sbLine3'", SeekBar.class);
    target.sbLine4 = Utils.findRequiredViewAsType(source, R.id.sb_line4, "field 'sbLine4'", SeekBar.class);
    // The four line switches are SwitchButton views, bound like the radio buttons: the field is
    // cast and clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.cb_line1, "field 'cbLine1' and method 'onClick'");
    target.cbLine1 = Utils.castView(view, R.id.cb_line1, "field 'cbLine1'", SwitchButton.class);
    cbLine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line2, "field 'cbLine2' and method 'onClick'");
    target.cbLine2 = Utils.castView(view, R.id.cb_line2, "field 'cbLine2'", SwitchButton.class);
    cbLine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line3, "field 'cbLine3' and method 'onClick'");
    target.cbLine3 = Utils.castView(view, R.id.cb_line3, "field 'cbLine3'", SwitchButton.class);
    cbLine3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line4, "field 'cbLine4' and method 'onClick'");
    target.cbLine4 = Utils.castView(view, R.id.cb_line4, "field 'cbLine4'", SwitchButton.class);
    cbLine4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvRestore and btnSave are looked up only to attach a click handler. The target gets no field
    // for them, so "method 'onClick'" is the only description used.
    view = Utils.findRequiredView(source, R.id.tv_restore, "method 'onClick'");
    tvRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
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
    PageKLineSetting target = this.target;
    // Guards against a second unbind: the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the work below, so any later unbind throws even if this call
    // were cut short.
    this.target = null;

    // Nulls every field this binding filled, so the screen does not keep views after unbinding.
    target.titleTxt = null;
    target.rbForward = null;
    target.rbBackward = null;
    target.rbOriginal = null;
    target.tvLine1Title = null;
    target.sbLine1 = null;
    target.tvLine2Title = null;
    target.sbLine2 = null;
    target.tvLine3Title = null;
    target.tvLine4Title = null;
    target.sbLine3 = null;
    target.sbLine4 = null;
    target.cbLine1 = null;
    target.cbLine2 = null;
    target.cbLine3 = null;
    target.cbLine4 = null;

    // Removing each listener drops the anonymous class that refers to the target. Each held view
    // is then cleared so this binding keeps no views either.
    rbForwardView.setOnClickListener(null);
    rbForwardView = null;
    rbBackwardView.setOnClickListener(null);
    rbBackwardView = null;
    rbOriginalView.setOnClickListener(null);
    rbOriginalView = null;
    cbLine1View.setOnClickListener(null);
    cbLine1View = null;
    cbLine2View.setOnClickListener(null);
    cbLine2View = null;
    cbLine3View.setOnClickListener(null);
    cbLine3View = null;
    cbLine4View.setOnClickListener(null);
    cbLine4View = null;
    tvRestoreView.setOnClickListener(null);
    tvRestoreView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
