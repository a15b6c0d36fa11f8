// Stand-in for MPAndroidChart (com.github.mikephil.charting): an axis's line, grid, labels and range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected float[] mGridDash;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected IAxisValueFormatter mFormatter;
    protected Float mAxisMinimum;
    protected Float mAxisMaximum;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getGridDash() {
        return mGridDash;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /**
     * Stores any count as given; MPAndroidChart clamps it to between 2 and 25.
     */
    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        mFormatter = f;
    }

    public String getFormattedLabel(float value) {
        if (mFormatter != null) return mFormatter.getFormattedValue(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /**
     * Null until setAxisMinimum is called; MPAndroidChart returns a float it computes from the
     * data.
     */
    public Float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public Float getAxisMaximum() {
        return mAxisMaximum;
    }
}
