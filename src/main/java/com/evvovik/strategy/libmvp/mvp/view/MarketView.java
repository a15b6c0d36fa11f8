/*
 * Groups the 行情 screen's empty callbacks in success/error pairs. They cover stock info, groups,
 * stare entries (add, delete, update, check), the own-stock list, stock search, and following or
 * unfollowing a stock. Success methods take a ResponseEntity that is typed for stock info, stare
 * checks, the own-stock list and search results, and raw for the others. Error methods take just a
 * String message. With all bodies empty, a subclass overrides only the pairs it needs.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.LTUIStareBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SelectOptionBean;
import com.evvovik.android.stock.netlayer.api.StockInfoBean;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;

import java.util.List;

/**
 * 行情
 */
public class MarketView {
    public void onStockInfoSuccess(ResponseEntity<StockInfoBean> response) {

    }

    public void onStockInfoError(String e) {

    }

    /**
     * Takes a raw ResponseEntity: no payload type is declared for group results, the same as the
     * add, delete and update stare callbacks below.
     */
    public void onStockGroupSuccess(ResponseEntity response) {

    }

    public void onStockGroupError(String e) {

    }

    public void onAddStareSuccess(ResponseEntity response) {

    }

    public void onAddStareError(String e) {

    }

    public void onDelStareSuccess(ResponseEntity response) {

    }

    public void onDelStareError(String e) {

    }

    public void onUpdateStareSuccess(ResponseEntity response) {

    }

    public void onUpdateStareError(String e) {

    }

    /**
     * Unlike add, delete and update, the stare check result carries a typed LTUIStareBean payload.
     */
    public void onCheckStareSuccess(ResponseEntity<LTUIStareBean> response) {

    }

    public void onCheckStareError(String e) {

    }

    /**
     * Delivers the whole own-stock list as UIMyStockConcernList items, whereas
     * onEditMySelectStockListSuccess below gets only a raw ResponseEntity for edits to it.
     */
    public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> response) {

    }

    public void onMySelectStockListError(String e) {

    }

    public void onDelGroupSuccess(ResponseEntity response) {

    }

    public void onDelGroupError(String e) {

    }

    //修改文件夹名字
    public void onEditGroupNameSuccess(ResponseEntity response) {

    }

    public void onEditGroupNameError(String e) {

    }

    //股票查询
    public void onSelectOptionSuccess(ResponseEntity<List<SelectOptionBean>> response) {

    }

    public void onSelectOptionError(String e) {

    }
//    添加股票

    public void onConcernStockSuccess(ResponseEntity response) {

    }

    public void onConcernStockError(String e) {
    }

    /**
     * Reports the undoing of what onConcernStockSuccess reports; both receive a raw
     * ResponseEntity.
     */
    public void onCancelConcernStockSuccess(ResponseEntity response) {

    }

    public void onCancelConcernStockError(String e) {
    }

    public void onEditMySelectStockListSuccess(ResponseEntity response) {
    }

    public void onEditMySelectStockListError(String e) {

    }

}
