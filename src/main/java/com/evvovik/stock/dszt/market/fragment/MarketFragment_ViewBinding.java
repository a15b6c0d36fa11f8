/*
 * Looks up the market fragment's views in the inflated layout by resource id and stores them in
 * the fragment's fields: nine TextViews, an ExpandableListView, a NestedScrollView, a
 * SmartRefreshLayout, the web view and three LinearLayouts. The three LinearLayouts also get click
 * listeners that all call the fragment's single onClick, so that method has to tell them apart by
 * the clicked view. unbind reverses this work by clearing every field and detaching the listeners,
 * and it can succeed only once.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is what marks the binding as
   * spent.
   */
  private MarketFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still remove the click listener after
   * that field has been nulled.
   */
  private View llShangzhengView;

  private View llShenzhengView;

  private View llChuangyebanView;

  @UiThread
  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error message.
    target.shangzhengZs = Utils.findRequiredViewAsType(source, R.id.shangzheng_zs, "field 'shangzhengZs'", TextView.class);
    target.shenzhengZs = Utils.findRequiredViewAsType(source, R.id.shenzheng_zs, "field 'shenzhengZs'", TextView.class);
    target.chuangyebanZs = Utils.findRequiredViewAsType(source, R.id.chuangyeban_zs, "field 'chuangyebanZs'", TextView.class);
    target.shangzhengZdz = Utils.findRequiredViewAsType(source, R.id.shangzheng_zdz, "field 'shangzhengZdz'", TextView.class);
    target.shangzhengZdf = Utils.findRequiredViewAsType(source, R.id.shangzheng_zdf, "field 'shangzhengZdf'", TextView.class);
    target.shenzhengZdz = Utils.findRequiredViewAsType(source, R.id.shenzheng_zdz, "field 'shenzhengZdz'", TextView.class);
    target.shenzhengZdf = Utils.findRequiredViewAsType(source, R.id.shenzheng_zdf, "field 'shenzhengZdf'", TextView.class);
    target.chuangyebanZdz = Utils.findRequiredViewAsType(source, R.id.chuangyeban_zdz, "field 'chuangyebanZdz'", TextView.class);
    target.chuangyebanZdf = Utils.findRequiredViewAsType(source, R.id.chuangyeban_zdf, "field 'chuangyebanZdf'", TextView.class);
    target.els_stock_list = Utils.findRequiredViewAsType(source, R.id.els_stock_list, "field 'els_stock_list'", ExpandableListView.class);
    // The lookup is split so the untyped view can be kept for unbind and given a listener; the
    // single view variable is reused for each clickable layout.
    view = Utils.findRequiredView(source, R.id.ll_shangzheng, "field 'll_shangzheng' and method 'onClick'");
    target.ll_shangzheng = Utils.castView(view, R.id.ll_shangzheng, "field 'll_shangzheng'", LinearLayout.class);
    llShangzhengView = view;
    // The debouncing listener filters rapid repeat taps, so they do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ns_market_list = Utils.findRequiredViewAsType(source, R.id.ns_market_list, "field 'ns_market_list'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_shenzheng, "field 'll_shenzheng' and method 'onClick'");
    target.ll_shenzheng = Utils.castView(view, R.id.ll_shenzheng, "field 'll_shenzheng'", LinearLayout.class);
    llShenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chuangyeban, "field 'll_chuangyeban' and method 'onClick'");
    target.ll_chuangyeban = Utils.castView(view, R.id.ll_chuangyeban, "field 'll_chuangyeban'", LinearLayout.class);
    llChuangyebanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field name differs from the layout id els_stock_web_bv, so renaming either side must
    // keep this pairing intact.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.els_stock_web_bv, "field 'bridgeWebView'", CustomeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shangzhengZs = null;
    target.shenzhengZs = null;
    target.chuangyebanZs = null;
    target.shangzhengZdz = null;
    target.shangzhengZdf = null;
    target.shenzhengZdz = null;
    target.shenzhengZdf = null;
    target.chuangyebanZdz = null;
    target.chuangyebanZdf = null;
    target.els_stock_list = null;
    target.ll_shangzheng = null;
    target.ns_market_list = null;
    target.ll_shenzheng = null;
    target.ll_chuangyeban = null;
    target.refreshLayout = null;
    target.bridgeWebView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer reference it.
    llShangzhengView.setOnClickListener(null);
    llShangzhengView = null;
    llShenzhengView.setOnClickListener(null);
    llShenzhengView = null;
    llChuangyebanView.setOnClickListener(null);
    llChuangyebanView = null;
  }
}
