/*
 * Adds range and value queries over the series computed by KLineIndexBase. Each range method picks
 * fixed slots of the line property array, scans the first originalData.size() entries, skips
 * values equal to Integer.MAX_VALUE, and returns {max, min}. If the result or a chosen series is
 * null or empty, it returns its seed pair unchanged. The seeds differ: two methods start from
 * {-Float.MAX_VALUE, Float.MAX_VALUE}, so an empty scan leaves them inverted. The bargain and gold
 * variants start from {100, 0} and {60, 0}, so their range always covers those bounds.
 */
package com.evvovik.android.stock.style.chartview.bean;

import com.wellebex.quotewidget.kline.StockKline;

import java.util.List;

public class KLineMoreAndEmpty extends KLineIndexBase {
    public KLineMoreAndEmpty(NdkInterface ndkInterface, StockUserInfo userInfo, List<StockKline.Item> data, int indexType) {
        super(ndkInterface, userInfo, data, indexType);
    }

    //最大值和最小值
    public double[] getMaxMinValue() {
        // Slot 3 alone feeds the maximum and slot 2 alone the minimum, unlike the other range
        // methods, which fold every series into both ends.
        double[] doubles = new double[]{-Float.MAX_VALUE, Float.MAX_VALUE};
        if (stCalculationParam == null || stCalculationParam.getStLineProperty() == null)
            return doubles;
        BaseStLinePety[] baseStLinePeties = stCalculationParam.getStLineProperty();
        BaseStLinePety dataSj5 = baseStLinePeties[2];
        BaseStLinePety dataSj6 = baseStLinePeties[3];
        if (dataSj6 == null || dataSj5 == null || dataSj6.getmSzData() == null || dataSj6.getmSzData().length <= 0 || dataSj5.getmSzData() == null || dataSj5.getmSzData().length <= 0)
            return doubles;
        // The count comes from originalData, not from the series lengths, so each series is read
        // up to index size()-1.
        int dataLength = originalData == null || originalData.size() <= 0 ? 0 : originalData.size();
        for (int i = 0; i < dataLength; i++) {
            double highest = dataSj6.getmSzData()[i];
            double lowest = dataSj5.getmSzData()[i];
            // Only Integer.MAX_VALUE entries are skipped; any other value, including 0 or a
            // negative, can set an end.
            if (highest != Integer.MAX_VALUE && doubles[0] < highest)
                doubles[0] = highest;
            if (lowest != Integer.MAX_VALUE && doubles[1] > lowest)
                doubles[1] = lowest;
        }
        return doubles;
    }

    //最大值和最小值
    public double[] getBargainMaxMinValue() {
        // Seeded at 100 and 0, the maximum can only grow and the minimum only shrink. Series
        // values of 20 to 80 yield {100, 0}, and one value of 120 yields {120, 0}.
        double[] doubles = new double[]{100, 0};
        if (stCalculationParam == null || stCalculationParam.getStLineProperty() == null)
            return doubles;
        BaseStLinePety[] baseStLinePeties = stCalculationParam.getStLineProperty();
        // Slots 21 and 20 both feed both ends of the range, so swapping them would not change the
        // result.
        BaseStLinePety dataSj5 = baseStLinePeties[21];
        BaseStLinePety dataSj6 = baseStLinePeties[20];
        if (dataSj6 == null || dataSj5 == null || dataSj6.getmSzData() == null || dataSj6.getmSzData().length <= 0 || dataSj5.getmSzData() == null || dataSj5.getmSzData().length <= 0)
            return doubles;
        int dataLength = originalData == null || originalData.size() <= 0 ? 0 : originalData.size();
        for (int i = 0; i < dataLength; i++) {
            double highest = dataSj6.getmSzData()[i];
            double lowest = dataSj5.getmSzData()[i];
            if (highest != Integer.MAX_VALUE) {
                if (doubles[0] < highest)
                    doubles[0] = highest;
                if (doubles[1] > highest)
                    doubles[1] = highest;
            }
            if (lowest != Integer.MAX_VALUE) {
                if (doubles[0] < lowest)
                    doubles[0] = lowest;
                if (doubles[1] > lowest)
                    doubles[1] = lowest;
            }
        }
        return doubles;
    }

    public double[] getGoldMaxMinValue() {
        // Same scan as the bargain range, over slots 0 and 1 and seeded at 60 and 0. Values from
        // 10 to 75 give {75, 0}.
        double[] doubles = new double[]{60, 0};
        if (stCalculationParam == null || stCalculationParam.getStLineProperty() == null)
            return doubles;
        BaseStLinePety[] baseStLinePeties = stCalculationParam.getStLineProperty();
        BaseStLinePety dataSj1 = baseStLinePeties[0];
        BaseStLinePety dataSj2 = baseStLinePeties[1];
        if (dataSj1 == null || dataSj2 == null || dataSj1.getmSzData() == null || dataSj1.getmSzData().length <= 0 || dataSj2.getmSzData() == null || dataSj2.getmSzData().length <= 0)
            return doubles;
        int dataLength = originalData == null || originalData.size() <= 0 ? 0 : originalData.size();
        for (int i = 0; i < dataLength; i++) {
            double highest = dataSj1.getmSzData()[i];
            double lowest = dataSj2.getmSzData()[i];
            if (highest != Integer.MAX_VALUE) {
                if (doubles[0] < highest)
                    doubles[0] = highest;
                if (doubles[1] > highest)
                    doubles[1] = highest;
            }
            if (lowest != Integer.MAX_VALUE) {
                if (doubles[0] < lowest)
                    doubles[0] = lowest;
                if (doubles[1] > lowest)
                    doubles[1] = lowest;
            }
        }
        return doubles;
    }

    //最大值和最小值
    public double[] getBDBSMaxMinValue() {
        // Seeded like getMaxMinValue, so if every value is Integer.MAX_VALUE the pair stays
        // {-Float.MAX_VALUE, Float.MAX_VALUE}.
        double[] doubles = new double[]{-Float.MAX_VALUE, Float.MAX_VALUE};
        if (stCalculationParam == null || stCalculationParam.getStLineProperty() == null)
            return doubles;
        BaseStLinePety[] baseStLinePeties = stCalculationParam.getStLineProperty();
        // Slots 12, 16 and 17 must all be present and non-empty, or the seed pair is returned.
        BaseStLinePety dataArray1 = baseStLinePeties[12];
        BaseStLinePety dataArray2 = baseStLinePeties[16];
        BaseStLinePety dataArray3 = baseStLinePeties[17];
        if (dataArray1 == null || dataArray2 == null || dataArray3 == null || dataArray1.getmSzData() == null || dataArray1.getmSzData().length <= 0 || dataArray2.getmSzData() == null || dataArray2.getmSzData().length <= 0 || dataArray3.getmSzData() == null || dataArray3.getmSzData().length <= 0)
            return doubles;
        int dataLength = originalData == null || originalData.size() <= 0 ? 0 : originalData.size();
        for (int i = 0; i < dataLength; i++) {
            double value1 = dataArray1.getmSzData()[i];
            double value2 = dataArray2.getmSzData()[i];
            double value3 = dataArray3.getmSzData()[i];
            // Each of the three values, when it is not Integer.MAX_VALUE, can widen either end.
            if (value1 != Integer.MAX_VALUE) {
                if (doubles[0] < value1)
                    doubles[0] = value1;
                if (doubles[1] > value1)
                    doubles[1] = value1;
            }
            if (value2 != Integer.MAX_VALUE) {
                if (doubles[0] < value2)
                    doubles[0] = value2;
                if (doubles[1] > value2)
                    doubles[1] = value2;
            }
            if (value3 != Integer.MAX_VALUE) {
                if (doubles[0] < value3)
                    doubles[0] = value3;
                if (doubles[1] > value3)
                    doubles[1] = value3;
            }
        }
        return doubles;
    }

    //第index条线的第position个位置元素的值
    public double getMoreAndEmptyValue(int index, int position) {
        // Returns 0 when the result, the property array, the chosen series or its data is null,
        // and also when the data is empty.
        if (stCalculationParam == null)
            return 0;
        BaseStLinePety[] baseStLinePeties = stCalculationParam.getStLineProperty();
        if (baseStLinePeties == null)
            return 0;
        BaseStLinePety baseStLinePety = baseStLinePeties[index];
        if (baseStLinePety == null)
            return 0;
        double value = 0;
        if (baseStLinePety.getmSzData() != null && baseStLinePety.getmSzData().length > 0) {
            int baseLength = baseStLinePety.getmSzData().length;
            // A position past the end is clamped to the last element: with 5 values, position 7
            // returns element 4.
            value = position >= baseLength ? baseStLinePety.getmSzData()[baseLength - 1] : baseStLinePety.getmSzData()[position];
        }
        return value;
    }
}
