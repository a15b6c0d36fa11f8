/*
 * Turns a chart axis value into a label by rounding it to the nearest index of the list given at
 * construction.
 */
package com.evvovik.stock.dszt.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Axis labels taken from a list of names by the entry's index.
 */
public class StringAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> values;

    public StringAxisValueFormatter(List<String> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Rounding lets values that sit slightly off a whole number still find their label: 2.4
        // gives index 2 and 2.6 gives index 3.
        int index = Math.round(value);
        // A null list or an index outside 0..size-1, such as -1 or size, yields an empty label
        // instead of throwing.
        if (values == null || index < 0 || index >= values.size()) {
            return "";
        }
        return values.get(index);
    }
}
