package com.evvovik.stock.dszt.bluetooth.sport.step;

/**
 * The week chart of StepDayFragment.
 */
public class StepWeekFragment extends StepDayFragment {
    @Override
    protected String getTimeType() {
        return "week";
    }
}
