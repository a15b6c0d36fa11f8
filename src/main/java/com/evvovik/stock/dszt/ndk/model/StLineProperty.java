/*
 * Data for one line of a calculated index: an array of double values and a separate size count.
 * Both are exposed through the BaseStLinePety getters.
 */
package com.evvovik.stock.dszt.ndk.model;

import com.evvovik.android.stock.style.chartview.bean.BaseStLinePety;

public class StLineProperty  implements BaseStLinePety {
    private double[] mSzData;

    private int mNSize;

    @Override
    public double[] getmSzData() {
        return mSzData;
    }

    @Override
    public int getmNSize() {
        return mNSize;
    }

    public void setmSzData(double[] mSzData) {
        this.mSzData = mSzData;
    }

    public void setmNSize(int mNSize) {
        this.mNSize = mNSize;
    }
}
