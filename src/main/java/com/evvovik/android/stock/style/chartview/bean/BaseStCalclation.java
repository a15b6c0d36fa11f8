/*
 * A computed index result, made of its name and an array of line series.
 */
package com.evvovik.android.stock.style.chartview.bean;

public interface BaseStCalclation {
    public BaseStLinePety[] getStLineProperty();

    public String getSzName();
}
