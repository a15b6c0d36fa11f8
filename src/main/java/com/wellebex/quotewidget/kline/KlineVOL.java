package com.wellebex.quotewidget.kline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Moving averages of volume (in hands of 100): getVOLList(n) gives MA n for each bar, -1 where
 * fewer than n bars exist.
 */
public class KlineVOL {
    private final List<StockKline.Item> mData;
    private final HashMap<Integer, ArrayList<Float>> mCache = new HashMap<>();

    public KlineVOL(List<StockKline.Item> data) {
        mData = data;
    }

    public ArrayList<Float> getVOLList(int n) {
        ArrayList<Float> list = mCache.get(n);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < mData.size(); i++) {
            sum += mData.get(i).getVolume() / 100.0;
            if (i >= n) {
                sum -= mData.get(i - n).getVolume() / 100.0;
            }
            list.add(i >= n - 1 ? (float) (sum / n) : -1f);
        }
        mCache.put(n, list);
        return list;
    }
}
