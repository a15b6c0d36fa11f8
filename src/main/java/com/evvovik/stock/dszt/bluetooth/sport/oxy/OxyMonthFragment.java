package com.evvovik.stock.dszt.bluetooth.sport.oxy;

/**
 * The month chart of OxyDayFragment.
 */
public class OxyMonthFragment extends OxyDayFragment {
    @Override
    protected String getTimeType() {
        return "month";
    }
}
