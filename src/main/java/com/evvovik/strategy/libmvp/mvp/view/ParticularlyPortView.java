/*
 * Empty callbacks for the 点股成金 screen, in success/error pairs for the news list, a single news
 * item's details, and stock search. Successes receive a typed ResponseEntity and errors a String
 * message.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UINewsDetails;
import com.evvovik.android.stock.netlayer.api.UISearchStockList;
import com.evvovik.android.stock.netlayer.api.UIStockNewsList;

import java.util.List;

/**
 * 点股成金
 */
public class ParticularlyPortView {
    public void onGetNewsListSuccess(ResponseEntity<List<UIStockNewsList>> response) {

    }

    public void onGetNewsListError(String e) {

    }

    /**
     * Takes a single UINewsDetails rather than a list, unlike the other two success callbacks.
     */
    public void onGetNewsDetailsSuccess(ResponseEntity<UINewsDetails> response) {

    }

    public void onGetNewsDetailsError(String e) {

    }

    public void onSearchStockListSuccess(ResponseEntity<List<UISearchStockList>> response) {

    }

    public void onSearchStockListError(String e) {

    }
}
