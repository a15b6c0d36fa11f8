package com.evvovik.stock.dszt.bluetooth.sport.fragment;

/**
 * The month chart of DaySportFragment.
 */
public class MonthSportFragment extends DaySportFragment {
    @Override
    protected String getTimeType() {
        return "month";
    }
}
