/*
 * Message carrying one sort flag, fixed at construction and read through isHasSort.
 */
package com.evvovik.stock.dszt.user.others;

public class EventOnStockChange {

    private boolean isHasSort;
    public EventOnStockChange(boolean hasSort){
        this.isHasSort = hasSort;
    }

    public boolean isHasSort(){
        return isHasSort;
    }
}
