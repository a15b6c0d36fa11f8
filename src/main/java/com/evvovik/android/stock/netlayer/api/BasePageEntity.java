package com.evvovik.android.stock.netlayer.api;

/**
 * One page of the plate server's lists: the rows in records.
 */
public class BasePageEntity<T> {
    private T records;

    public T getRecords() {
        return records;
    }

    public void setRecords(T records) {
        this.records = records;
    }
}
