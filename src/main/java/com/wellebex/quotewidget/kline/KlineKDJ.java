/*
 * Computes K, D and J for every bar once, in the constructor, and stores them in three arrays as
 * long as the bar list. The getters read those arrays by bar index. The top and bottom methods
 * scan all three series to give a chart its value range.
 */
package com.wellebex.quotewidget.kline;

import java.util.List;

/**
 * KDJ(9, 3, 3): RSV over 9 bars, K = 2/3 K' + 1/3 RSV, D = 2/3 D' + 1/3 K, J = 3K - 2D.
 */
public class KlineKDJ {
    private static final int N = 9;
    private final double[] k;
    private final double[] d;
    private final double[] j;

    public KlineKDJ(List<StockKline.Item> data) {
        int n = data.size();
        k = new double[n];
        d = new double[n];
        j = new double[n];
        // Both smoothed values start at 50, so the first bar gives K = (100 + RSV) / 3. For
        // example, RSV 80 gives K 60, D 53.33 and J 73.33.
        double pk = 50, pd = 50;
        for (int i = 0; i < n; i++) {
            double high = Double.NEGATIVE_INFINITY, low = Double.POSITIVE_INFINITY;
            // The window is the last nine bars and is shorter near the start; bar 3 looks at bars
            // 0 to 3.
            for (int x = Math.max(0, i - N + 1); x <= i; x++) {
                high = Math.max(high, data.get(x).getHighPrice());
                low = Math.min(low, data.get(x).getLowPrice());
            }
            // A flat window would divide by zero, so RSV is taken as the neutral 50.
            double rsv = high == low ? 50 : (data.get(i).getClosePrice() - low) / (high - low) * 100;
            pk = (2 * pk + rsv) / 3;
            pd = (2 * pd + pk) / 3;
            k[i] = pk;
            d[i] = pd;
            j[i] = 3 * pk - 2 * pd;
        }
    }

    public double getKData(int i) {
        return i >= 0 && i < k.length ? k[i] : 0;
    }

    public double getDData(int i) {
        return i >= 0 && i < d.length ? d[i] : 0;
    }

    public double getJData(int i) {
        return i >= 0 && i < j.length ? j[i] : 0;
    }

    public double getKDJTopValue() {
        // Starts at 0, so the top is never below 0 even when every value is negative.
        double max = 0;
        for (int i = 0; i < k.length; i++) {
            max = Math.max(max, Math.max(k[i], Math.max(d[i], j[i])));
        }
        return max;
    }

    public double getKDJBottomValue() {
        // An empty series returns 0 instead of Double.MAX_VALUE.
        double min = k.length == 0 ? 0 : Double.MAX_VALUE;
        for (int i = 0; i < k.length; i++) {
            min = Math.min(min, Math.min(k[i], Math.min(d[i], j[i])));
        }
        return min;
    }
}
