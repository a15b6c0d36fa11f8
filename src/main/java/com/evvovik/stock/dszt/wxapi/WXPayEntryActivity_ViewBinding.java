/*
 * Connects WXPayEntryActivity's annotated view fields and its onClick method to views in its
 * layout, and undoes that on unbind. The constructor looks up each required view by id and casts
 * it to the field's type. On the five clickable views it installs a listener that forwards to
 * target.onClick, and it keeps those views so that unbind can detach the listeners. unbind nulls
 * the target's fields and works only once.
 */
package com.evvovik.stock.dszt.wxapi;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private WXPayEntryActivity target;

  /**
   * The five views below are kept only so unbind can remove their click listeners.
   */
  private View ayPayAlipayRbView;

  private View ayPayAlipayRlView;

  private View ayPayWxRbView;

  private View ayPayWxRlView;

  private View ayPayPayTvView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.ayPayCountTv = Utils.findRequiredViewAsType(source, R.id.ay_pay_count_tv, "field 'ayPayCountTv'", TextView.class);
    View view;
    // Looked up once as a plain View so that the same instance can be cast into the field and also
    // get the click listener.
    view = Utils.findRequiredView(source, R.id.ay_pay_alipay_rb, "field 'ayPayAlipayRb' and method 'onClick'");
    target.ayPayAlipayRb = Utils.castView(view, R.id.ay_pay_alipay_rb, "field 'ayPayAlipayRb'", RadioButton.class);
    ayPayAlipayRbView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the clicked
    // view, whose id selects the branch in target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_pay_alipay_rl, "field 'ayPayAlipayRl' and method 'onClick'");
    target.ayPayAlipayRl = Utils.castView(view, R.id.ay_pay_alipay_rl, "field 'ayPayAlipayRl'", RelativeLayout.class);
    ayPayAlipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_pay_wx_rb, "field 'ayPayWxRb' and method 'onClick'");
    target.ayPayWxRb = Utils.castView(view, R.id.ay_pay_wx_rb, "field 'ayPayWxRb'", RadioButton.class);
    ayPayWxRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_pay_wx_rl, "field 'ayPayWxRl' and method 'onClick'");
    target.ayPayWxRl = Utils.castView(view, R.id.ay_pay_wx_rl, "field 'ayPayWxRl'", RelativeLayout.class);
    ayPayWxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_pay_pay_tv, "field 'ayPayPayTv' and method 'onClick'");
    target.ayPayPayTv = Utils.castView(view, R.id.ay_pay_pay_tv, "field 'ayPayPayTv'", TextView.class);
    ayPayPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a click listener, since the adapter handles taps on its items.
    target.priceRcv = Utils.findRequiredViewAsType(source, R.id.priceRcv, "field 'priceRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails at the check above.
    this.target = null;

    target.ayPayCountTv = null;
    target.ayPayAlipayRb = null;
    target.ayPayAlipayRl = null;
    target.ayPayWxRb = null;
    target.ayPayWxRl = null;
    target.ayPayPayTv = null;
    target.priceRcv = null;

    // Detaching the listeners drops their references to the activity, and nulling the fields lets
    // the views be released too.
    ayPayAlipayRbView.setOnClickListener(null);
    ayPayAlipayRbView = null;
    ayPayAlipayRlView.setOnClickListener(null);
    ayPayAlipayRlView = null;
    ayPayWxRbView.setOnClickListener(null);
    ayPayWxRbView = null;
    ayPayWxRlView.setOnClickListener(null);
    ayPayWxRlView = null;
    ayPayPayTvView.setOnClickListener(null);
    ayPayPayTvView = null;
  }
}
