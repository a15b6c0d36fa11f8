/*
 * Grabs a downward drag once the content cannot scroll further up, then moves the content by half
 * the finger's travel and swaps the header text. On release, a pull of at least the header height
 * pins the content below the header and calls the listener. The caller ends the refresh state with
 * setRefreshing(false); until then every touch is ignored.
 */
package com.evvovik.android.stock.style.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvovik.android.stock.util.UiUtil;

/**
 * Pull-down-to-refresh container: hosts one content view; pulling it down past the header
 * height and releasing starts a refresh and calls the listener until setRefreshing(false).
 */
public class PullToRefreshView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Added in the constructor, so it is always child 0; the layout's own content view becomes
     * child 1.
     */
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A height of 50dp serves both as the header size and as the release threshold for the
        // pull.
        headerHeight = UiUtil.dipTopx(context, 50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    private View content() {
        // Returns the child at index 1 because index 0 is the header; with no content view,
        // touches are not intercepted.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The text is set whether refreshing starts or stops; when stopping, the header is hidden
        // anyway.
        header.setText("正在刷新...");
        header.setVisibility(refreshing ? VISIBLE : GONE);
        // While refreshing, the content stays pushed down by exactly the header height; otherwise
        // it goes back to 0.
        moveContent(refreshing ? headerHeight : 0);
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || content() == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag is taken over only when the finger has moved down by more than the
                // touch slop and the content is already at its top; upward moves never start a
                // pull.
                if (ev.getY() - downY > touchSlop && !content().canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once dragging is true, this view receives the rest of the gesture in onTouchEvent, with
        // downY still holding the point where the finger went down.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        // Half the finger's travel, never negative; with a 100px header, the finger has to move
        // 200px before release starts a refresh.
        float offset = Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                header.setVisibility(VISIBLE);
                // The header text switches to "release to refresh" once the offset reaches the
                // header height, and shows "pull to refresh" below it.
                header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                moveContent(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancelled gesture never triggers a refresh, however far it was pulled.
                if (offset >= headerHeight && ev.getAction() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    // Also moves the content back to 0 and hides the header.
                    setRefreshing(false);
                }
                return true;
            default:
                return true;
        }
    }
}
