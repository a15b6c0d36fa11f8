/*
 * Looks up sixteen of the fragment's views by resource id and stores them in its fields. Eleven of
 * them also get a click listener that calls the fragment's single onClick, so that method must
 * branch on the clicked view. The refresh layout, the RecyclerView and the three AutoSizeTextViews
 * only get field assignments. Each clickable view is also kept in a private field of its own so
 * unbind can detach its listener after the fragment's fields are cleared.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.autofit.AutoSizeTextView;
import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOptionalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind call
   * fail.
   */
  private MyOptionalFragment target;

  /**
   * One reference per clickable view, held only so unbind can remove the listeners; the fragment's
   * matching fields are nulled first, so these are the remaining way back to the views.
   */
  private View tv_tobottom_floatView;

  private View tv_stock_newpriceView;

  private View tv_stock_codesView;

  private View ll_no_dataView;

  private View mEditIvView;

  private View mSetLlView;

  private View mNewLlView;

  private View mInfoLlView;

  private View mNoticeLlView;

  private View mIndexRlView;

  private View mOptionLlView;

  @UiThread
  public MyOptionalFragment_ViewBinding(MyOptionalFragment target, View source) {
    this.target = target;

    View view;
    target.pv_refresh_stock = Utils.findRequiredViewAsType(source, R.id.pv_refresh_stock, "field 'pv_refresh_stock'", SmartRefreshLayout.class);
    target.lr_stock_list = Utils.findRequiredViewAsType(source, R.id.lr_stock_list, "field 'lr_stock_list'", RecyclerView.class);
    // Clickable views use a two-step lookup: findRequiredView returns the plain View for the
    // listener and the private field, and castView checks the type the fragment field needs.
    // Either step throws with a message naming the field.
    view = Utils.findRequiredView(source, R.id.tv_tobottom_float, "field 'tv_tobottom_float' and method 'onClick'");
    target.tv_tobottom_float = Utils.castView(view, R.id.tv_tobottom_float, "field 'tv_tobottom_float'", TextView.class);
    tv_tobottom_floatView = view;
    // The debouncing listener filters rapid repeat taps, so they are not each delivered to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_newprice, "field 'tv_stock_newprice' and method 'onClick'");
    target.tv_stock_newprice = Utils.castView(view, R.id.tv_stock_newprice, "field 'tv_stock_newprice'", TextView.class);
    tv_stock_newpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tv_stock_codes is bound to the id tv_stock_code; the names differ, so a rename on
    // either side must keep the pair in step.
    view = Utils.findRequiredView(source, R.id.tv_stock_code, "field 'tv_stock_codes' and method 'onClick'");
    target.tv_stock_codes = Utils.castView(view, R.id.tv_stock_code, "field 'tv_stock_codes'", TextView.class);
    tv_stock_codesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data' and method 'onClick'");
    target.ll_no_data = Utils.castView(view, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    ll_no_dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_stock_edit_iv, "field 'mEditIv' and method 'onClick'");
    target.mEditIv = Utils.castView(view, R.id.ft_stock_edit_iv, "field 'mEditIv'", ImageView.class);
    mEditIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_option_set_ll, "field 'mSetLl' and method 'onClick'");
    target.mSetLl = Utils.castView(view, R.id.ft_option_set_ll, "field 'mSetLl'", LinearLayout.class);
    mSetLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_option_news_ll, "field 'mNewLl' and method 'onClick'");
    target.mNewLl = Utils.castView(view, R.id.ft_option_news_ll, "field 'mNewLl'", LinearLayout.class);
    mNewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_option_info_ll, "field 'mInfoLl' and method 'onClick'");
    target.mInfoLl = Utils.castView(view, R.id.ft_option_info_ll, "field 'mInfoLl'", LinearLayout.class);
    mInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_option_notice_ll, "field 'mNoticeLl' and method 'onClick'");
    target.mNoticeLl = Utils.castView(view, R.id.ft_option_notice_ll, "field 'mNoticeLl'", LinearLayout.class);
    mNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are display-only: no listener is attached and no private reference is
    // kept, so unbind simply nulls their fields.
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.ft_option_price_tv, "field 'mPriceTv'", AutoSizeTextView.class);
    target.mFuTv = Utils.findRequiredViewAsType(source, R.id.ft_option_fu_tv, "field 'mFuTv'", AutoSizeTextView.class);
    target.mLvTv = Utils.findRequiredViewAsType(source, R.id.ft_option_lv_tv, "field 'mLvTv'", AutoSizeTextView.class);
    // mIndexRl is a RelativeLayout, unlike the LinearLayout option rows, and castView throws if
    // the layout changes its type.
    view = Utils.findRequiredView(source, R.id.ft_option_index_rl, "field 'mIndexRl' and method 'onClick'");
    target.mIndexRl = Utils.castView(view, R.id.ft_option_index_rl, "field 'mIndexRl'", RelativeLayout.class);
    mIndexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_option_option_ll, "field 'mOptionLl' and method 'onClick'");
    target.mOptionLl = Utils.castView(view, R.id.ft_option_option_ll, "field 'mOptionLl'", LinearLayout.class);
    mOptionLlView = view;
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
    MyOptionalFragment target = this.target;
    // Guards against a second unbind: target is nulled just below, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the constructor's target parameter, not this.target, so nulling these
    // fields alone does not release the fragment from the views; removing the listeners below does
    // that.
    target.pv_refresh_stock = null;
    target.lr_stock_list = null;
    target.tv_tobottom_float = null;
    target.tv_stock_newprice = null;
    target.tv_stock_codes = null;
    target.ll_no_data = null;
    target.mEditIv = null;
    target.mSetLl = null;
    target.mNewLl = null;
    target.mInfoLl = null;
    target.mNoticeLl = null;
    target.mPriceTv = null;
    target.mFuTv = null;
    target.mLvTv = null;
    target.mIndexRl = null;
    target.mOptionLl = null;

    // Setting each listener to null drops the anonymous listener and with it the view's reference
    // to the fragment; the private field is then nulled so this binding stops holding the view.
    tv_tobottom_floatView.setOnClickListener(null);
    tv_tobottom_floatView = null;
    tv_stock_newpriceView.setOnClickListener(null);
    tv_stock_newpriceView = null;
    tv_stock_codesView.setOnClickListener(null);
    tv_stock_codesView = null;
    ll_no_dataView.setOnClickListener(null);
    ll_no_dataView = null;
    mEditIvView.setOnClickListener(null);
    mEditIvView = null;
    mSetLlView.setOnClickListener(null);
    mSetLlView = null;
    mNewLlView.setOnClickListener(null);
    mNewLlView = null;
    mInfoLlView.setOnClickListener(null);
    mInfoLlView = null;
    mNoticeLlView.setOnClickListener(null);
    mNoticeLlView = null;
    mIndexRlView.setOnClickListener(null);
    mIndexRlView = null;
    mOptionLlView.setOnClickListener(null);
    mOptionLlView = null;
  }
}
