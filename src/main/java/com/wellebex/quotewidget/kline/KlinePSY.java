/*
 * Fills PSY and PSYMA for every bar in the constructor. PSY counts the rises between consecutive
 * closes, and PSYMA then averages the PSY values already stored. The range methods scan both
 * series over a half-open range clamped to the data, for chart scaling.
 */
package com.wellebex.quotewidget.kline;

import java.util.List;

/**
 * Psychological line PSY(12): share of rising closes among the last 12 bars, in percent; PSYMA is
 * its 6-bar average.
 */
public class KlinePSY {
    private static final int N = 12;
    private static final int M = 6;
    private final double[] psy;
    private final double[] psyMa;

    public KlinePSY(List<StockKline.Item> data) {
        int n = data.size();
        psy = new double[n];
        psyMa = new double[n];
        for (int i = 0; i < n; i++) {
            int up = 0;
            int count = 0;
            // Starts at 1 because each bar is compared with the one before it. Bar 0 has no pairs,
            // so count is 0 and its PSY is 0.
            for (int x = Math.max(1, i - N + 1); x <= i; x++) {
                count++;
                if (data.get(x).getClosePrice() > data.get(x - 1).getClosePrice()) {
                    up++;
                }
            }
            // Divides by N even when fewer than 12 comparisons exist, so bar 3 with 3 rises gives
            // 25.
            psy[i] = count == 0 ? 0 : up * 100.0 / N;
            double sum = 0;
            int c = 0;
            // The average covers only the bars that exist, so bar 2 is the mean of bars 0 to 2.
            for (int x = Math.max(0, i - M + 1); x <= i; x++) {
                sum += psy[x];
                c++;
            }
            psyMa[i] = sum / c;
        }
    }

    public double getPSY(int i) {
        return i >= 0 && i < psy.length ? psy[i] : 0;
    }

    public double getPSYMA(int i) {
        return i >= 0 && i < psyMa.length ? psyMa[i] : 0;
    }

    /**
     * end is exclusive and both bounds are clamped to the data. The maximum starts at 0, so an
     * empty range gives 0.
     */
    public double getPSYAndPSYMATopValue(int start, int end) {
        double max = 0;
        for (int i = Math.max(0, start); i < Math.min(end, psy.length); i++) {
            max = Math.max(max, Math.max(psy[i], psyMa[i]));
        }
        return max;
    }

    public double getPSYAndPSYMABottomValue(int start, int end) {
        // Starting at 100 works because PSY and PSYMA lie in 0..100. An empty range returns 0.
        double min = 100;
        boolean any = false;
        for (int i = Math.max(0, start); i < Math.min(end, psy.length); i++) {
            min = Math.min(min, Math.min(psy[i], psyMa[i]));
            any = true;
        }
        return any ? min : 0;
    }
}
