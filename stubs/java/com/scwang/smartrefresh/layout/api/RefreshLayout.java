// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the layout interface its listeners get.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    RefreshLayout autoRefresh();
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(int delayed);
    RefreshLayout finishLoadMore();
    RefreshLayout finishRefreshWithNoMoreData();
    RefreshLayout closeHeaderOrFooter();
    RefreshLayout setEnableRefresh(boolean enabled);
    RefreshState getState();
}
