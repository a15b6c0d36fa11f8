/*
 * Connects a TimeShareFragment to the views of an inflated layout and later releases them, under
 * ButterKnife's Unbinder contract. The constructor finds each view by resource id inside the given
 * source view and stores it straight into a field of the fragment. unbind must run once, when
 * those views go away, to null every bound field. The only state kept here is the target
 * reference, and clearing it makes a second unbind fail.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.TrendChartView;
import com.evvovik.stock.dszt.R;

public class TimeShareFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, which then uses null here to detect a
     * repeated call.
     */
    private TimeShareFragment target;

    /**
     * Must run on the UI thread, with source as the root view whose hierarchy holds every id
     * looked up below.
     */
    @UiThread
    public TimeShareFragment_ViewBinding(TimeShareFragment target, View source) {
        this.target = target;

        // A required lookup throws an IllegalStateException naming the quoted field when the id is
        // missing or the view has another type. A layout that lacks any of these ids therefore
        // fails here rather than later. The price and amount pairs cover five sell levels and five
        // buy levels.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSellPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price5, "field 'tvSellPrice5'", TextView.class);
        target.tvSellAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount5, "field 'tvSellAmount5'", TextView.class);
        target.tvSellPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price4, "field 'tvSellPrice4'", TextView.class);
        target.tvSellAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount4, "field 'tvSellAmount4'", TextView.class);
        target.tvSellPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price3, "field 'tvSellPrice3'", TextView.class);
        target.tvSellAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount3, "field 'tvSellAmount3'", TextView.class);
        target.tvSellPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price2, "field 'tvSellPrice2'", TextView.class);
        target.tvSellAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount2, "field 'tvSellAmount2'", TextView.class);
        target.tvSellPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price1, "field 'tvSellPrice1'", TextView.class);
        target.tvSellAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount1, "field 'tvSellAmount1'", TextView.class);
        target.tvBuyPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price1, "field 'tvBuyPrice1'", TextView.class);
        target.tvBuyAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount1, "field 'tvBuyAmount1'", TextView.class);
        target.tvBuyPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price2, "field 'tvBuyPrice2'", TextView.class);
        target.tvBuyAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount2, "field 'tvBuyAmount2'", TextView.class);
        target.tvBuyPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price3, "field 'tvBuyPrice3'", TextView.class);
        target.tvBuyAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount3, "field 'tvBuyAmount3'", TextView.class);
        target.tvBuyPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price4, "field 'tvBuyPrice4'", TextView.class);
        target.tvBuyAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount4, "field 'tvBuyAmount4'", TextView.class);
        target.tvBuyPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price5, "field 'tvBuyPrice5'", TextView.class);
        target.tvBuyAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount5, "field 'tvBuyAmount5'", TextView.class);
        target.trendChartView = Utils.findRequiredViewAsType(source, R.id.trend_chart_view, "field 'trendChartView'", TrendChartView.class);
        // An optional lookup sets the field to null instead of throwing when the layout has no
        // such id, so code using llRightPanel or llBottomPanel must check for null.
        target.llRightPanel = Utils.findOptionalViewAsType(source, R.id.il_right_panel, "field 'llRightPanel'", LinearLayout.class);
        target.llBottomPanel = Utils.findOptionalViewAsType(source, R.id.il_bottom_panel, "field 'llBottomPanel'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceRatio = Utils.findRequiredViewAsType(source, R.id.tv_price_ratio, "field 'tvPriceRatio'", TextView.class);
        target.tvPriceAvg = Utils.findRequiredViewAsType(source, R.id.tv_price_avg, "field 'tvPriceAvg'", TextView.class);
    }

    /**
     * A subclass overriding unbind must call this version so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy still reaches the fragment after the field is cleared just below.
        TimeShareFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field, including the optional panels, drops the fragment's references to
        // the old views, and they must be bound again before any use.
        target.tvTime = null;
        target.tvSellPrice5 = null;
        target.tvSellAmount5 = null;
        target.tvSellPrice4 = null;
        target.tvSellAmount4 = null;
        target.tvSellPrice3 = null;
        target.tvSellAmount3 = null;
        target.tvSellPrice2 = null;
        target.tvSellAmount2 = null;
        target.tvSellPrice1 = null;
        target.tvSellAmount1 = null;
        target.tvBuyPrice1 = null;
        target.tvBuyAmount1 = null;
        target.tvBuyPrice2 = null;
        target.tvBuyAmount2 = null;
        target.tvBuyPrice3 = null;
        target.tvBuyAmount3 = null;
        target.tvBuyPrice4 = null;
        target.tvBuyAmount4 = null;
        target.tvBuyPrice5 = null;
        target.tvBuyAmount5 = null;
        target.trendChartView = null;
        target.llRightPanel = null;
        target.llBottomPanel = null;
        target.tvPrice = null;
        target.tvPriceRatio = null;
        target.tvPriceAvg = null;
    }
}
