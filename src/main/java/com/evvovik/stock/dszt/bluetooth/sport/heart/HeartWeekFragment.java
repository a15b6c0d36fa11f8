package com.evvovik.stock.dszt.bluetooth.sport.heart;

/**
 * The week chart of HeardDayFragment.
 */
public class HeartWeekFragment extends HeardDayFragment {
    @Override
    protected String getTimeType() {
        return "week";
    }
}
