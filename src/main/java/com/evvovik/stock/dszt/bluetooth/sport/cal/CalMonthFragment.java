package com.evvovik.stock.dszt.bluetooth.sport.cal;

/**
 * The month chart of CalDayFragment.
 */
public class CalMonthFragment extends CalDayFragment {
    @Override
    protected String getTimeType() {
        return "month";
    }
}
