package com.evvovik.stock.dszt.bluetooth.sport.oxy;

/**
 * The week chart of OxyDayFragment.
 */
public class OxyWeekFragment extends OxyDayFragment {
    @Override
    protected String getTimeType() {
        return "week";
    }
}
