package com.evvovik.stock.dszt.bluetooth.sport.press;

/**
 * The day chart of blood pressure: PressWeekFragment asking for the day.
 */
public class PressDayFragment extends PressWeekFragment {
    @Override
    protected String getTimeType() {
        return "day";
    }
}
