/*
 * Holder for a list of PageStockModel entries under a data field; the list is stored and returned
 * as given.
 */
package com.evvovik.android.stock.netlayer.model;

import java.util.List;

public class BaseModel {
    private List<PageStockModel> data;

    public List<PageStockModel> getData() {
        return data;
    }

    public void setData(List<PageStockModel> data) {
        this.data = data;
    }
}
