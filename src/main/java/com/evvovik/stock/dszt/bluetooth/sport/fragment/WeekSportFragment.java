package com.evvovik.stock.dszt.bluetooth.sport.fragment;

/**
 * The week chart of DaySportFragment.
 */
public class WeekSportFragment extends DaySportFragment {
    @Override
    protected String getTimeType() {
        return "week";
    }
}
