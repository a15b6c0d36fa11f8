/*
 * Computes WR on demand from the bar list it was given, with no cache, so each call rescans its
 * window. The max and min helpers call getWR with PARAM_VALUE[0], which is 14, for each bar in a
 * half-open range clamped to the data.
 */
package com.wellebex.quotewidget.kline;

import java.util.List;

/**
 * Williams %R: WR(n) = (highest high - close) / (highest high - lowest low) * 100 over n bars.
 */
public class KlineWR {
    /**
     * The range methods here read only the first entry.
     */
    public static final int[] PARAM_VALUE = {14, 6};
    private final List<StockKline.Item> mData;

    public KlineWR(List<StockKline.Item> data) {
        mData = data;
    }

    public double getWR(int n, int i) {
        if (i < 0 || i >= mData.size()) {
            return 0;
        }
        double high = Double.NEGATIVE_INFINITY, low = Double.POSITIVE_INFINITY;
        // The window shrinks near the start: with n 14, bar 5 uses bars 0 to 5.
        for (int x = Math.max(0, i - n + 1); x <= i; x++) {
            high = Math.max(high, mData.get(x).getHighPrice());
            low = Math.min(low, mData.get(x).getLowPrice());
        }
        // A flat window gives 0 instead of dividing by zero. Otherwise a close at the high gives 0
        // and a close at the low gives 100.
        return high == low ? 0 : (high - mData.get(i).getClosePrice()) / (high - low) * 100;
    }

    /** Largest WR(PARAM_VALUE[0]) of the bars from start (inclusive) to end (exclusive). */
    public double getWRMaxValue(int start, int end) {
        double max = 0;
        for (int i = Math.max(0, start); i < Math.min(end, mData.size()); i++) {
            max = Math.max(max, getWR(PARAM_VALUE[0], i));
        }
        return max;
    }

    public double getWRMinValue(int start, int end) {
        // WR lies in 0..100, so any bar can lower a start of 100. An empty range returns 0.
        double min = 100;
        boolean any = false;
        for (int i = Math.max(0, start); i < Math.min(end, mData.size()); i++) {
            min = Math.min(min, getWR(PARAM_VALUE[0], i));
            any = true;
        }
        return any ? min : 0;
    }
}
