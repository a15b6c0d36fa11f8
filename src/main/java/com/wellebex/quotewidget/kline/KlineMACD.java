/*
 * Walks the closing prices once, in the constructor, updating the two EMAs and DEA bar by bar, and
 * stores DIFF, DEA and MACD for each bar. The getters return 0 for an index out of range.
 */
package com.wellebex.quotewidget.kline;

import java.util.List;

/**
 * MACD(12, 26, 9) of the closing prices: DIFF = EMA12 - EMA26, DEA = EMA9(DIFF),
 * MACD = 2 * (DIFF - DEA).
 */
public class KlineMACD {
    private final double[] mDiff;
    private final double[] mDea;
    private final double[] mMacd;

    public KlineMACD(List<StockKline.Item> data) {
        int n = data.size();
        mDiff = new double[n];
        mDea = new double[n];
        mMacd = new double[n];
        double ema12 = 0, ema26 = 0, dea = 0;
        for (int i = 0; i < n; i++) {
            double close = data.get(i).getClosePrice();
            // Seeding both EMAs with the first close makes DIFF, DEA and MACD all 0 on bar 0.
            if (i == 0) {
                ema12 = close;
                ema26 = close;
            } else {
                // The weights 2/13 and 2/27 are 2/(n+1) for n 12 and 26.
                ema12 = (2 * close + 11 * ema12) / 13;
                ema26 = (2 * close + 25 * ema26) / 27;
            }
            double diff = ema12 - ema26;
            // DEA uses 2/10, which is 2/(9+1), and starts equal to the first DIFF.
            dea = i == 0 ? diff : (2 * diff + 8 * dea) / 10;
            mDiff[i] = diff;
            mDea[i] = dea;
            mMacd[i] = 2 * (diff - dea);
        }
    }

    public double getDIFF(int i) {
        return i >= 0 && i < mDiff.length ? mDiff[i] : 0;
    }

    public double getDea(int i) {
        return i >= 0 && i < mDea.length ? mDea[i] : 0;
    }

    public double getMACD(int i) {
        return i >= 0 && i < mMacd.length ? mMacd[i] : 0;
    }
}
