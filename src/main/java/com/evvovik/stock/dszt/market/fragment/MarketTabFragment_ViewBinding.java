/*
 * Finds the tab strip and the ViewPager in the given layout and stores them in the tab fragment's
 * fields; unbind clears both fields, and a second unbind call throws because the target reference
 * is already null.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketTabFragment_ViewBinding implements Unbinder {
  private MarketTabFragment target;

  @UiThread
  public MarketTabFragment_ViewBinding(MarketTabFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from the layout or the view found has a different
    // type.
    target.miMarketTab = Utils.findRequiredViewAsType(source, R.id.mi_market_tab, "field 'miMarketTab'", MagicIndicator.class);
    target.vwMarketPanel = Utils.findRequiredViewAsType(source, R.id.vw_market_panel, "field 'vwMarketPanel'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miMarketTab = null;
    target.vwMarketPanel = null;
  }
}
