package com.evvovik.android.stock.style.loadmore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll position checks for a RecyclerView.
 */
public class RecyclerViewScrollStateHelper {

    /** True when the list has items and cannot scroll further down. */
    public static boolean isScrollToBottom(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter != null && adapter.getItemCount() > 0 && !recyclerView.canScrollVertically(1);
    }
}
