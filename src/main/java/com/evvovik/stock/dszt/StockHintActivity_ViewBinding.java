/*
 * Connects StockHintActivity's fourteen view fields to views in its layout and routes clicks on
 * six views to its onClick. The constructor finds each view by id and casts the five field-backed
 * clickable views to their types. It keeps all six clickable views in fields so unbind can detach
 * their listeners. The finish view only gets a click listener and is stored on no activity field.
 * unbind nulls every activity field and every stored view and may run only once.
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

import com.evvovik.android.stock.style.SwitchButton;

public class StockHintActivity_ViewBinding implements Unbinder {
  private StockHintActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners set in the constructor.
   */
  private View upSbView;
  private View downSbView;
  private View widthSbView;
  private View backIvView;
  private View lowSbView;
  private View finishTvView;

  @UiThread
  public StockHintActivity_ViewBinding(final StockHintActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockHintActivity_ViewBinding(final StockHintActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view in turn: it is found, cast to its field
    // type, stored, and given a listener.
    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ay_stock_name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.ay_stock_price_tv, "field 'mPriceTv'", TextView.class);
    target.mWidthTv = Utils.findRequiredViewAsType(source, R.id.ay_stock_width_tv, "field 'mWidthTv'", TextView.class);
    target.mFallTv = Utils.findRequiredViewAsType(source, R.id.ay_stock_fall_tv, "field 'mFallTv'", TextView.class);
    target.mUpEt = Utils.findRequiredViewAsType(source, R.id.ay_stock_up_et, "field 'mUpEt'", EditText.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ay_stock_up_sb, "field 'mUpSb' and method 'onClick'");
    target.mUpSb = Utils.castView(view, R.id.ay_stock_up_sb, "field 'mUpSb'", SwitchButton.class);
    upSbView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // clicked view to target.onClick, whose id switch picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDownEt = Utils.findRequiredViewAsType(source, R.id.ay_stock_down_et, "field 'mDownEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ay_stock_down_sb, "field 'mDownSb' and method 'onClick'");
    target.mDownSb = Utils.castView(view, R.id.ay_stock_down_sb, "field 'mDownSb'", SwitchButton.class);
    downSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_stock_width_sb, "field 'mWidthSb' and method 'onClick'");
    target.mWidthSb = Utils.castView(view, R.id.ay_stock_width_sb, "field 'mWidthSb'", SwitchButton.class);
    widthSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWidthEt = Utils.findRequiredViewAsType(source, R.id.ay_stock_width_et, "field 'mWidthEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ay_stock_back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.ay_stock_back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLowEt = Utils.findRequiredViewAsType(source, R.id.ay_stock_low_et, "field 'mLowEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ay_stock_low_sb, "field 'mLowSb' and method 'onClick'");
    target.mLowSb = Utils.castView(view, R.id.ay_stock_low_sb, "field 'mLowSb'", SwitchButton.class);
    lowSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_stock_code_tv, "field 'mCodeTv'", TextView.class);
    // The finish view has no activity field; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.ay_stock_finish_tv, "method 'onClick'");
    finishTvView = view;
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
    StockHintActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mPriceTv = null;
    target.mWidthTv = null;
    target.mFallTv = null;
    target.mUpEt = null;
    target.mUpSb = null;
    target.mDownEt = null;
    target.mDownSb = null;
    target.mWidthSb = null;
    target.mWidthEt = null;
    target.mBackIv = null;
    target.mLowEt = null;
    target.mLowSb = null;
    // Once these fields are null, the activity no longer holds the views after unbind.
    target.mCodeTv = null;

    // Clearing the listeners drops the anonymous listeners that hold a reference to the activity.
    // Each stored view is then nulled.
    upSbView.setOnClickListener(null);
    upSbView = null;
    downSbView.setOnClickListener(null);
    downSbView = null;
    widthSbView.setOnClickListener(null);
    widthSbView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    lowSbView.setOnClickListener(null);
    lowSbView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
  }
}
