// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): hosts its content, a pull down past
// the threshold refreshes, a pull up at the end loads more; finish* ends the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Nothing follows the finger here and no header or footer view is drawn; the library's layout
 * drags a header or footer along with the pull and animates it back when the state ends.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean noMoreData;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // Both setters share one field here, so a later setOnRefreshListener drops load more; the
        // library keeps the load-more listener it was given on its own.
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout autoRefresh() {
        if (state == RefreshState.None && enableRefresh) {
            state = RefreshState.Refreshing;
            noMoreData = false;
            // like the library's animated auto refresh, the listener is told once the header is open
            // (so a listener set just after autoRefresh() gets it)
            post(() -> {
                if (refreshListener != null) refreshListener.onRefresh(this);
            });
        }
        return this;
    }

    private void loadMore() {
        if (state == RefreshState.None && !noMoreData && refreshListener instanceof OnRefreshLoadMoreListener) {
            state = RefreshState.Loading;
            ((OnRefreshLoadMoreListener) refreshListener).onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing) state = RefreshState.None;
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        noMoreData = true;
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        state = RefreshState.None;
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            View c = content();
            if (dy > touchSlop && enableRefresh && (c == null || !c.canScrollVertically(-1))) return true;
            if (dy < -touchSlop && (c == null || !c.canScrollVertically(1))) return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            float threshold = getHeight() > 0 ? getHeight() / 6f : 3 * touchSlop;
            if (dy > threshold) autoRefresh();
            else if (dy < -threshold) loadMore();
        }
        return action == MotionEvent.ACTION_MOVE || super.onTouchEvent(ev);
    }
}
