package com.evvovik.stock.dszt.bluetooth.sport.heart;

/**
 * The month chart of HeardDayFragment.
 */
public class HeartMonthFragment extends HeardDayFragment {
    @Override
    protected String getTimeType() {
        return "month";
    }
}
