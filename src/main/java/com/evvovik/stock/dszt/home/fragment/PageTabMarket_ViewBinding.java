/*
 * Binds the views in a PageTabMarket's layout to its fields and sends clicks on the compile and
 * search views to its onClick, then releases all of them on unbind. The constructor looks up each
 * view by id under the given root, and the two clickable views are also kept here so their
 * listeners can be detached later. unbind may be called once only: a second call throws.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomScrollViewPager;

public class PageTabMarket_ViewBinding implements Unbinder {
  private PageTabMarket target;

  /**
   * Kept only so unbind can remove the click listener set on the compile view; the next field does
   * the same for the search view.
   */
  private View view7f090c42;

  private View view7f090c43;

  @UiThread
  public PageTabMarket_ViewBinding(final PageTabMarket target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or it has another type; the quoted text
    // names the field in that error.
    target.rbMarketLefVip = Utils.findRequiredViewAsType(source, R.id.rb_market_lef_vip, "field 'rbMarketLefVip'", RadioButton.class);
    target.rbMarketRightVip = Utils.findRequiredViewAsType(source, R.id.rb_market_right_vip, "field 'rbMarketRightVip'", RadioButton.class);
    target.rgGroupVip = Utils.findRequiredViewAsType(source, R.id.rg_group_vip, "field 'rgGroupVip'", RadioGroup.class);
    // Fetched untyped first so one lookup serves both the typed field and the listener below.
    view = Utils.findRequiredView(source, R.id.tv_market_compile, "field 'tv_market_compile' and method 'onClick'");
    target.tv_market_compile = Utils.castView(view, R.id.tv_market_compile, "field 'tv_market_compile'", TextView.class);
    view7f090c42 = view;
    // Both listeners call the same onClick, so the fragment must tell the views apart by the
    // passed view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market_search, "field 'tv_market_search' and method 'onClick'");
    target.tv_market_search = Utils.castView(view, R.id.tv_market_search, "field 'tv_market_search'", ImageView.class);
    view7f090c43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vp_market = Utils.findRequiredViewAsType(source, R.id.vp_market, "field 'vp_market'", CustomScrollViewPager.class);
    target.rgGroupTitle = Utils.findRequiredViewAsType(source, R.id.rg_group_title, "field 'rgGroupTitle'", RadioGroup.class);
    target.rbMarketLeft = Utils.findRequiredViewAsType(source, R.id.rb_market_left, "field 'rbMarketLeft'", RadioButton.class);
    target.rbMarketRight = Utils.findRequiredViewAsType(source, R.id.rb_market_right, "field 'rbMarketRight'", RadioButton.class);
    // The field rbMarketMid is filled from the id rb_market_mid_vip.
    target.rbMarketMid = Utils.findRequiredViewAsType(source, R.id.rb_market_mid_vip, "field 'rbMarketMid'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else makes a repeated unbind throw instead of clearing
    // twice.
    PageTabMarket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMarketLefVip = null;
    target.rbMarketRightVip = null;
    target.rgGroupVip = null;
    target.tv_market_compile = null;
    target.tv_market_search = null;
    target.vp_market = null;
    target.rgGroupTitle = null;
    target.rbMarketLeft = null;
    target.rbMarketRight = null;
    target.rbMarketMid = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    view7f090c42.setOnClickListener(null);
    view7f090c42 = null;
    view7f090c43.setOnClickListener(null);
    view7f090c43 = null;
  }
}
