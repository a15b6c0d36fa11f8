// Stand-in for MPAndroidChart (com.github.mikephil.charting): a labelled set of bars with colours and value text.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    private final String label;
    private List<Integer> colors = Collections.singletonList(0xFF8CEAFF);
    private boolean drawValues = true;
    private IValueFormatter valueFormatter;
    private int valueTextColor = 0xFF333333;
    private float valueTextSize = 9f;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<BarEntry>() : values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values == null ? new ArrayList<BarEntry>() : values;
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** The legend's form is drawn at one fixed size. */
    public void setFormLineWidth(float width) {
    }

    /** The legend's form is drawn at one fixed size. */
    public void setFormSize(float size) {
    }

    public void setValueFormatter(IValueFormatter f) {
        valueFormatter = f;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** Text size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor(int index) {
        // An empty colour list gives the default colour here, where MPAndroidChart's modulo by the
        // zero list size throws.
        return colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size());
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }
}
