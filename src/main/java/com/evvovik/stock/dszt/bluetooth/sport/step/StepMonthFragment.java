package com.evvovik.stock.dszt.bluetooth.sport.step;

/**
 * The month chart of StepDayFragment.
 */
public class StepMonthFragment extends StepDayFragment {
    @Override
    protected String getTimeType() {
        return "month";
    }
}
