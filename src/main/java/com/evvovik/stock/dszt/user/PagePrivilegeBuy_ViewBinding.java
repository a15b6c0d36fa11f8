/*
 * Connects PagePrivilegeBuy's annotated fields to the views in its layout and sends taps on the
 * buy button to its onClick; unbind removes these links again. Each lookup is required, so it must
 * run after the layout is set or it throws for a missing id.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PagePrivilegeBuy_ViewBinding implements Unbinder {
  private PagePrivilegeBuy target;

  /**
   * Keeps a reference to the buy-button view so unbind can remove its listener.
   */
  private View view7f090738;

  @UiThread
  public PagePrivilegeBuy_ViewBinding(PagePrivilegeBuy target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagePrivilegeBuy_ViewBinding(final PagePrivilegeBuy target, View source) {
    this.target = target;

    View view;
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_info = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tv_product_info'", TextView.class);
    target.rv_buy_list = Utils.findRequiredViewAsType(source, R.id.rv_buy_list, "field 'rv_buy_list'", RecyclerView.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.tv_now_buy = Utils.findRequiredViewAsType(source, R.id.tv_now_buy, "field 'tv_now_buy'", TextView.class);
    target.tv_paytype_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tv_paytype_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_btn, "method 'onClick'");
    view7f090738 = view;
    // The debouncing listener ignores extra taps that arrive before the current click has
    // finished, which limits duplicate order requests.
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
    PagePrivilegeBuy target = this.target;
    // Calling unbind a second time throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_info = null;
    target.rv_buy_list = null;
    target.tv_cancel_time = null;
    target.tv_now_buy = null;
    target.tv_paytype_name = null;

    view7f090738.setOnClickListener(null);
    view7f090738 = null;
  }
}
