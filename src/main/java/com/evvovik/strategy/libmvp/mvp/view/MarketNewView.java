/*
 * Empty callbacks for index lists and the order-book panel (盘口), each split into a success method
 * with the typed response and an error method with a String.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIPkDishBean;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;

import java.util.List;

//指数列表
public class MarketNewView {
    /**
     * The type string is passed alongside the list, so one override can handle several list kinds
     * by branching on it.
     */
    public void onIndexMarketSuccess(ResponseEntity<List<UIPkMarketBean>> response, String type) {
    }

    public void onIndexMarketError(String e) {
    }

    /*
    * 盘口
    * */
    public void onDishMarketSuccess(ResponseEntity<UIPkDishBean> response) {
    }

    public void onDishMarketError(String e) {
    }

}
