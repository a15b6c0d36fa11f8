/*
 * Keeps three parallel lists with one entry per minute, filled by addPoint in time order.
 * QwTrendView reads them by index and scales them with getMaxOffset and getMaxVolume. When no
 * previous close has been set, it falls back to the inherited realtime snapshot.
 */
package com.wellebex.quotewidget.viewmodel;

import java.util.ArrayList;

/**
 * Intraday trend of one stock: per-minute price, average price and volume, the previous close and
 * the number of minutes in the trading day.
 */
public class TrendViewModel extends ViewModel {
    /**
     * The same index is the same minute in all three lists. Only addPoint and clear change them,
     * which keeps their sizes equal.
     */
    private final ArrayList<Double> mPrices = new ArrayList<>();
    private final ArrayList<Double> mAvgPrices = new ArrayList<>();
    private final ArrayList<Long> mVolumes = new ArrayList<>();
    private double mPreClosePrice;
    /**
     * Defaults to 241. The trend view uses it to spread minute indexes across its width.
     */
    private int mTotalMinutes = 241;

    public void addPoint(double price, double avgPrice, long volume) {
        mPrices.add(price);
        mAvgPrices.add(avgPrice);
        mVolumes.add(volume);
    }

    /**
     * Leaves the previous close and the minute count unchanged.
     */
    public void clear() {
        mPrices.clear();
        mAvgPrices.clear();
        mVolumes.clear();
    }

    public int getCount() {
        return mPrices.size();
    }

    /**
     * Has no bounds check; an index outside 0..getCount()-1 makes ArrayList.get throw.
     */
    public double getPrice(int i) {
        return mPrices.get(i);
    }

    public double getAvgPrice(int i) {
        return mAvgPrices.get(i);
    }

    public long getVolume(int i) {
        return mVolumes.get(i);
    }

    public double getPreClosePrice() {
        // A value of 0 counts as unset, so the realtime snapshot's previous close is used instead.
        if (mPreClosePrice == 0 && mRealtime != null) {
            return mRealtime.getPreClosePrice();
        }
        return mPreClosePrice;
    }

    public void setPreClosePrice(double preClosePrice) {
        mPreClosePrice = preClosePrice;
    }

    public int getTotalMinutes() {
        return mTotalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        mTotalMinutes = totalMinutes;
    }

    /** Largest distance of any price from the previous close (for a chart symmetric about it). */
    public double getMaxOffset() {
        double pre = getPreClosePrice();
        double max = 0;
        for (int i = 0; i < mPrices.size(); i++) {
            max = Math.max(max, Math.abs(mPrices.get(i) - pre));
            max = Math.max(max, Math.abs(mAvgPrices.get(i) - pre));
        }
        // When every price equals the close, the range falls back to 1% of the close; for example,
        // 10.00 gives 0.10. The result is 0 only when the close is also 0.
        return max == 0 ? pre * 0.01 : max;
    }

    public long getMaxVolume() {
        long max = 0;
        for (long v : mVolumes) {
            max = Math.max(max, v);
        }
        return max;
    }
}
