/*
 * One line series, made of its data values and an int size.
 */
package com.evvovik.android.stock.style.chartview.bean;

public interface BaseStLinePety {
    double[] getmSzData();
    int getmNSize();
}
