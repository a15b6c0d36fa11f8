/*
 * Connects the eighteen display fields of PagePlateHandicapFragment to their views by id when
 * constructed, and sets every one of them back to null on unbind. Sixteen are looked up as
 * TextView and two as AutoSizeTextView. The constructor must run on a view tree that contains all
 * eighteen ids, or it throws.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.autofit.AutoSizeTextView;
import com.evvovik.stock.dszt.R;

public class PagePlateHandicapFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment. It is null once bindings are cleared.
   */
  private PagePlateHandicapFragment target;

  @UiThread
  public PagePlateHandicapFragment_ViewBinding(PagePlateHandicapFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // is used in the error message.
    target.tvPreClose = Utils.findRequiredViewAsType(source, R.id.tv_pre_close, "field 'tvPreClose'", TextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price, "field 'tvOpenPrice'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRiseCount = Utils.findRequiredViewAsType(source, R.id.tv_rise_count, "field 'tvRiseCount'", TextView.class);
    target.tvFallCount = Utils.findRequiredViewAsType(source, R.id.tv_fall_count, "field 'tvFallCount'", TextView.class);
    target.tvUpSpeed = Utils.findRequiredViewAsType(source, R.id.tv_up_speed, "field 'tvUpSpeed'", TextView.class);
    target.tvHandValue = Utils.findRequiredViewAsType(source, R.id.tv_hand_value, "field 'tvHandValue'", TextView.class);
    target.tvAmplitude = Utils.findRequiredViewAsType(source, R.id.tv_amplitude, "field 'tvAmplitude'", TextView.class);
    target.tvAppointThan = Utils.findRequiredViewAsType(source, R.id.tv_appoint_than, "field 'tvAppointThan'", TextView.class);
    target.tvCommissionedBuy = Utils.findRequiredViewAsType(source, R.id.tv_commissioned_buy, "field 'tvCommissionedBuy'", TextView.class);
    target.tvCommissionedSell = Utils.findRequiredViewAsType(source, R.id.tv_commissioned_sell, "field 'tvCommissionedSell'", TextView.class);
    target.tvFlatPlate = Utils.findRequiredViewAsType(source, R.id.tv_flat_plate, "field 'tvFlatPlate'", TextView.class);
    target.tvPeRadio = Utils.findRequiredViewAsType(source, R.id.tv_pe_radio, "field 'tvPeRadio'", TextView.class);
    // These two must be AutoSizeTextView because the fragment calls setAutoSizeText on them for
    // circulation and market value.
    target.tvCirculateStock = Utils.findRequiredViewAsType(source, R.id.tv_circulate_stock, "field 'tvCirculateStock'", AutoSizeTextView.class);
    target.tvTotalMarket = Utils.findRequiredViewAsType(source, R.id.tv_total_market, "field 'tvTotalMarket'", AutoSizeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateHandicapFragment target = this.target;
    // Guards against a second unbind. It fails loudly rather than nulling fields on a stale
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Dropping every view reference lets the layout be released while the fragment object itself
    // lives on.
    target.tvPreClose = null;
    target.tvMaxPrice = null;
    target.tvTotalAmount = null;
    target.tvOpenPrice = null;
    target.tvMinPrice = null;
    target.tvTotalMoney = null;
    target.tvRiseCount = null;
    target.tvFallCount = null;
    target.tvUpSpeed = null;
    target.tvHandValue = null;
    target.tvAmplitude = null;
    target.tvAppointThan = null;
    target.tvCommissionedBuy = null;
    target.tvCommissionedSell = null;
    target.tvFlatPlate = null;
    target.tvPeRadio = null;
    target.tvCirculateStock = null;
    target.tvTotalMarket = null;
  }
}
