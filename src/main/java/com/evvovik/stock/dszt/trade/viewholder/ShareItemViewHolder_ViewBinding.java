/*
 * Generated ButterKnife binder for ShareItemViewHolder: the constructor looks up eight TextViews
 * by id under the source view and assigns them to the holder's fields. unbind nulls them again.
 * Its only state is the target reference, and clearing it in unbind makes a repeated unbind throw
 * instead of silently doing nothing.
 */
package com.evvovik.stock.dszt.trade.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class ShareItemViewHolder_ViewBinding implements Unbinder {
  private ShareItemViewHolder target;

  @UiThread
  public ShareItemViewHolder_ViewBinding(ShareItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView; the quoted field name
    // labels that error.
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.stockMarketVal = Utils.findRequiredViewAsType(source, R.id.stock_marketVal, "field 'stockMarketVal'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", TextView.class);
    target.profitRadio = Utils.findRequiredViewAsType(source, R.id.profit_radio, "field 'profitRadio'", TextView.class);
    target.hold = Utils.findRequiredViewAsType(source, R.id.hold, "field 'hold'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareItemViewHolder target = this.target;
    // Guard against a second unbind: target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the holder unusable, since fillData and the style setters
    // dereference these fields.
    target.stockName = null;
    target.stockMarketVal = null;
    target.profit = null;
    target.profitRadio = null;
    target.hold = null;
    target.free = null;
    target.cost = null;
    target.last = null;
  }
}
