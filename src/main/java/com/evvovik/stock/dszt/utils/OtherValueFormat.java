/*
 * Formats chart value labels through NumberUtil.getNumA with 2, ignoring the entry, data set index
 * and viewport handler.
 */
package com.evvovik.stock.dszt.utils;

import com.evvovik.android.stock.util.NumberUtil;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 两位小数
 */

public class OtherValueFormat implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return NumberUtil.getNumA(value,2);
    }
}
