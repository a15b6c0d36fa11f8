package com.evvovik.android.stock.style.loadmore;

/**
 * Data behind a refreshable, load-more list.
 */
public interface DataSet {
    boolean hasMore();

    Object getAt(int position);

    int getCount();

    void loadMore();

    void refresh();
}
