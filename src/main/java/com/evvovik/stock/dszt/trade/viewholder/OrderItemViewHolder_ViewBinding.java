/*
 * Generated ButterKnife binder for OrderItemViewHolder: the constructor looks up eight TextViews
 * by id under the source view and stores them in the holder's fields. unbind clears those fields
 * again. The only state is the target reference, which unbind nulls, so each binder can be unbound
 * once.
 */
package com.evvovik.stock.dszt.trade.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class OrderItemViewHolder_ViewBinding implements Unbinder {
  private OrderItemViewHolder target;

  @UiThread
  public OrderItemViewHolder_ViewBinding(OrderItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView; the quoted field name appears in that error.
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.avgPrice = Utils.findRequiredViewAsType(source, R.id.avg_price, "field 'avgPrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.dealNum = Utils.findRequiredViewAsType(source, R.id.deal_num, "field 'dealNum'", TextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'tradeType'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemViewHolder target = this.target;
    // Makes unbind one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fill and style methods would hit null views, so the holder must not
    // be used once unbound.
    target.stockName = null;
    target.orderTime = null;
    target.orderPrice = null;
    target.avgPrice = null;
    target.orderNum = null;
    target.dealNum = null;
    target.tradeType = null;
    target.status = null;
  }
}
