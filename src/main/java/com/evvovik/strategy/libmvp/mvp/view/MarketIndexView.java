/*
 * Holds one empty success/error pair for market index results: the success side gets
 * UIMarketIndexBean.DataBean items inside a ResponseEntity, and the error side gets a String.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIMarketIndexBean;

import java.util.List;

public class MarketIndexView {
    public void onMarketIndexSuccess(ResponseEntity<List<UIMarketIndexBean.DataBean>> response) {
    }

    public void onMarketIndexError(String e) {
    }
}
