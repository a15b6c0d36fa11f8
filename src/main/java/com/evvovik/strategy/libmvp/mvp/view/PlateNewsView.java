/*
 * Two empty hooks for plate news: one takes a list of PlateNewsBean items and the other a single
 * String, and neither returns anything.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.PlateNewsBean;

import java.util.List;

public class PlateNewsView {
    public void update(List<PlateNewsBean> list) {
    }

    public void toDateStr(String s) {
    }
}
