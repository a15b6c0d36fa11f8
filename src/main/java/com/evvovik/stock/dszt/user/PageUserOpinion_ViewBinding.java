/*
 * Binds PageUserOpinion's annotated fields and its onClick handler to views in the layout. The
 * one-argument constructor uses the activity's decor view as the lookup root and delegates to the
 * two-argument one. That constructor finds each required view, casts it into the target's field,
 * and gives the text field, submit button and record row a debouncing listener that forwards to
 * target.onClick; the spinner is only assigned. The clickable views are kept so unbind can detach
 * their listeners, and target doubles as the bound flag, so unbind works once and throws on a
 * second call.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageUserOpinion_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PageUserOpinion target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View editOpinionView;

  private View btnAddOpinionView;

  private View llOpinionRecordView;

  @UiThread
  public PageUserOpinion_ViewBinding(PageUserOpinion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageUserOpinion_ViewBinding(final PageUserOpinion target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.edit_opinion, "field 'editOpinion' and method 'onClick'");
    target.editOpinion = Utils.castView(view, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    editOpinionView = view;
    // The debouncing listener ignores further clicks that follow in quick succession, so a double
    // tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_opinion, "field 'btnAddOpinion' and method 'onClick'");
    target.btnAddOpinion = Utils.castView(view, R.id.btn_add_opinion, "field 'btnAddOpinion'", Button.class);
    btnAddOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opinion_record, "field 'llOpinionRecord' and method 'onClick'");
    target.llOpinionRecord = Utils.castView(view, R.id.ll_opinion_record, "field 'llOpinionRecord'", LinearLayout.class);
    llOpinionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spinner has no click binding, so it is only looked up, cast and stored.
    target.opinionSpinner = Utils.findRequiredViewAsType(source, R.id.opinion_spinner, "field 'opinionSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageUserOpinion target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOpinion = null;
    target.btnAddOpinion = null;
    target.llOpinionRecord = null;
    target.opinionSpinner = null;

    // Clearing the listeners stops the views from holding the page through the anonymous click
    // handlers.
    editOpinionView.setOnClickListener(null);
    editOpinionView = null;
    btnAddOpinionView.setOnClickListener(null);
    btnAddOpinionView = null;
    llOpinionRecordView.setOnClickListener(null);
    llOpinionRecordView = null;
  }
}
