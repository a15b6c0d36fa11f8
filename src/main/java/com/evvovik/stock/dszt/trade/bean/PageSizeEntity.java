package com.evvovik.stock.dszt.trade.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paging state of the list screens: the user/datasets PageSizeEntity plus the next page number and
 * the common end of a refresh (page 0) or load-more request.
 */
public class PageSizeEntity extends com.evvovik.stock.dszt.user.datasets.PageSizeEntity {

    {
        setCurrPage(1);
    }

    /**
     * Pages count from 1 here: callers send the page as pageIndex, or one less as a zero-based pageindex.
     */
    @Override
    public void resetNextPage() {
        setCurrPage(1);
    }

    public int getNextPage() {
        return getCurrPage() + 1;
    }

    /**
     * newList null means the request failed: a failed load-more steps back to the page before.
     */
    public <T> void handleRefreshAndLoadMoreLogic(SmartRefreshLayout refreshLayout, List<T> dataList, List<T> newList, RecyclerView.Adapter adapter) {
        boolean refresh = getCurrPage() == 0;
        if (newList == null) {
            if (refresh) {
                refreshLayout.finishRefresh();
            } else {
                setCurrPage(getCurrPage() - 1);
                refreshLayout.finishLoadMore();
            }
            return;
        }
        if (refresh) {
            dataList.clear();
        }
        dataList.addAll(newList);
        adapter.notifyDataSetChanged();
        if (!refresh) {
            loadMore(newList.size());
            refreshLayout.finishLoadMore();
        } else if (hasLoadMore(newList.size())) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshWithNoMoreData();
        }
    }
}
