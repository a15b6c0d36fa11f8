package com.evvovik.stock.dszt.bluetooth.sport.cal;

/**
 * The week chart of CalDayFragment.
 */
public class CalWeekFragment extends CalDayFragment {
    @Override
    protected String getTimeType() {
        return "week";
    }
}
