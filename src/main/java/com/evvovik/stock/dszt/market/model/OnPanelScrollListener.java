/*
 * Callback contract with one method that receives the scroll position x as an int.
 */
package com.evvovik.stock.dszt.market.model;

public interface OnPanelScrollListener {

    /**
     * 分时图滑动时回调
     */
    void onScroll(int x);
}
