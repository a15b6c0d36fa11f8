/*
 * Binds a PullToRefreshView and a LoadMoreRecyclerView to one DataSet and adapter. A pull calls
 * dataSet.refresh. Scrolling to the bottom calls dataSet.loadMore when hasMore is true and no load
 * is pending, guarded by isLoadingMore. The caller must end each load with restoreState or
 * cancelLoadMoreState, which clear that flag, or no further loads start. Instances come only from
 * the help factories, and each call builds and wires a new one.
 */
package com.evvovik.android.stock.style;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.style.loadmore.DataSet;
import com.evvovik.android.stock.style.loadmore.LoadMoreRecyclerView;
import com.evvovik.android.stock.style.loadmore.RecyclerViewScrollStateHelper;
import com.evvovik.android.stock.style.ptr.PullToRefreshView;
import com.evvovik.android.stock.util.UiUtil;

/**
 * 更新和加载更多下拉刷新布局的辅助类
 */
public class PtrAndLmHelperA {
    PullToRefreshView pullToRefreshView;
    LoadMoreRecyclerView loadMoreRecyclerView;
    DataSet dataSet;
    RecyclerView.Adapter outAdapter;
    /**
     * Whether init adds a divider; true unless the five-argument help passes false.
     */
    private boolean isLine = true;
    /**
     * Set when a load starts and cleared only by restoreState and cancelLoadMoreState.
     */
    private boolean isLoadingMore = false;

    private PtrAndLmHelperA() {
    }

    private PtrAndLmHelperA(PullToRefreshView pullToRefreshView, LoadMoreRecyclerView loadMoreRecyclerView, DataSet dataSet, RecyclerView.Adapter outAdapter) {
        this.pullToRefreshView = pullToRefreshView;
        this.loadMoreRecyclerView = loadMoreRecyclerView;
        this.dataSet = dataSet;
        this.outAdapter = outAdapter;
        init();
    }

    private PtrAndLmHelperA(PullToRefreshView pullToRefreshView, LoadMoreRecyclerView loadMoreRecyclerView, DataSet dataSet, RecyclerView.Adapter outAdapter, boolean isLine) {
        this.pullToRefreshView = pullToRefreshView;
        this.loadMoreRecyclerView = loadMoreRecyclerView;
        this.dataSet = dataSet;
        this.outAdapter = outAdapter;
        this.isLine = isLine;
        init();
    }

    public static synchronized PtrAndLmHelperA help(PullToRefreshView ptrV, LoadMoreRecyclerView lmrV, DataSet dataSet, RecyclerView.Adapter outAdapter) {
        return new PtrAndLmHelperA(ptrV, lmrV, dataSet, outAdapter);
    }

    public static synchronized PtrAndLmHelperA help(PullToRefreshView ptrV, LoadMoreRecyclerView lmrV, DataSet dataSet, RecyclerView.Adapter outAdapter, boolean lineCheck) {
        return new PtrAndLmHelperA(ptrV, lmrV, dataSet, outAdapter, lineCheck);
    }

    /**
     * 绑定的RecyclerView adapter更新显示
     */
    public void notifyDataChanged() {
        outAdapter.notifyDataSetChanged();
    }

    /**
     * 恢复刷新和加载更多状态
     */
    public void restoreState() {
        // Ends both indicators and allows the next load after a refresh or load finishes.
        pullToRefreshView.setRefreshing(false);
        loadMoreRecyclerView.setLoadMoreState(false);
        isLoadingMore = false;
    }

    /**
     * Shows the load-more indicator without touching isLoadingMore, so it neither starts nor
     * blocks a load.
     */
    public void loadMoreState() {
        loadMoreRecyclerView.setLoadMoreState(true);
    }

    public void cancelLoadMoreState() {
        loadMoreRecyclerView.setLoadMoreState(false);
        isLoadingMore = false;
    }

    public void refreshState() {
        pullToRefreshView.setRefreshing(true);
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist by the time init
     * registers them.
     */
    PullToRefreshView.OnRefreshListener onRefreshListener = new PullToRefreshView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //1.存在下拉刷新
            dataSet.refresh();
        }
    };

    /**
     * Runs on every scroll event; loadMore is called once at the bottom and not again until
     * restoreState or cancelLoadMoreState is called.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            //1.存在加载更多
            if (RecyclerViewScrollStateHelper
                    .isScrollToBottom(loadMoreRecyclerView) && dataSet.hasMore() && !isLoadingMore) {
                isLoadingMore = true;
                loadMoreRecyclerView.setLoadMoreState(true);
                dataSet.loadMore();
            }
        }
    };

    /**
     * Installs the adapter and a vertical LinearLayoutManager, adds a 0.5dp divider in the line_d
     * colour when isLine is set, and only then attaches the scroll and refresh listeners.
     */
    private void init() {
        loadMoreRecyclerView.setAdapter(outAdapter);
        loadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(loadMoreRecyclerView.getContext()));
        if (isLine) {
            loadMoreRecyclerView.addItemDecoration(new RecycleViewDivider(
                    loadMoreRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, UiUtil.dipTopx(loadMoreRecyclerView.getContext(), 0.5f),
                    ContextCompat.getColor(loadMoreRecyclerView.getContext(), R.color.line_d)));
        }
        loadMoreRecyclerView.addOnScrollListener(onScrollListener);
        pullToRefreshView.setOnRefreshListener(onRefreshListener);
    }
}
