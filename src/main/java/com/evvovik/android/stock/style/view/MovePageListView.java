/*
 * Pages a ListView by watching drags that push against either end of the list. A touch listener
 * records the swipe direction. The scroll listener records the screen y of the edge child when a
 * drag starts. When scrolling flings or goes idle, it measures that y again; if the list sits at
 * its first or last item and the edge child has not moved, it calls movePrevious or moveNext. The
 * fields touchY, isMoveDown, the two child positions and scrollActionJug carry state between these
 * callbacks.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 用于滑动加载数据的ListView，可用于单向滑动加载数据，也可以用于双向加载数据
 */
public class MovePageListView extends ListView {
    /**
     * 默认15行数据
     */
    protected short PAGE_SIZE = 15;
    /**
     * May be null; every call site checks for null first, so events are dropped until a listener
     * is set.
     */
    protected OnPageMovedListener onPageMovedListener;
    /**
     * 触摸的时候的y值
     */
    private int touchY = 0;
    /**
     * 向下滚动
     */
    private boolean isMoveDown;
    /**
     * 最后一个child的屏幕y位置
     */
    private int lastChildYPosition;
    /**
     * 第一个child的屏幕y位置
     */
    int firstChildYPosition;

    /**
     * 本次拖动是否已经触发过翻页
     */
    boolean scrollActionJug = false;

    /**
     * Returns false for every event, so the ListView still gets the touch and scrolls normally;
     * this listener only records direction.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:// 按下
                    Log.d("NewsListView", " touch Y");
                    // This y is in the view's own coordinates and is the reference for the
                    // direction tests on later move and up events.
                    touchY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:// 离开
                    // A finger ending above its start (smaller y) pushes content toward later
                    // items, which the code calls moving down; equal y counts as moving up.
                    if (event.getY() < touchY) {// 向下移动
                        isMoveDown = true;
                    } else {// 向上移动
                        isMoveDown = false;
                    }
                    // The flag is cleared on every move and up event, so it only blocks a second
                    // page trigger between the finger lifting and the next drag, for example a
                    // fling followed by idle.
                    scrollActionJug = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (event.getY() < touchY) {// 向下移动
                        isMoveDown = true;
                    } else {// 向上移动
                        isMoveDown = false;
                    }
                    scrollActionJug = false;
                    break;
                default:
                    break;
            }
            return false;
        }
    };
    /**
     * keyListener 处理导航滑动
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Every branch returns false, so no key event is consumed and the ListView handles
            // navigation keys itself.
            if (event.getRepeatCount() != 0) {// 过滤事件，deal with the repeat event
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {// deal with the up event
                return false;
            }
            return false;
        }
    };
    /**
     * Each constructor registers this listener; a list holds one scroll listener, so setting
     * another replaces this one and paging stops.
     */
    protected AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (view == null) {
                return;
            }
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // 当屏幕停止滚动时
                    if (onPageMovedListener != null) {
                        // Reported on every stop, before and regardless of whether a page trigger
                        // follows.
                        onPageMovedListener.moveStop(getFirstVisiblePosition(),
                                getLastVisiblePosition());
                    }
                    // Starts at zero; if there is no child to measure, location[1] stays 0 for the
                    // comparison below.
                    int[] location = new int[2];
                    // Direction comes from the touch listener; init sets it true, so a list that
                    // was never touched is treated as moving down.
                    if (isMoveDown) {// 向下滑动
                        int childIndex = view.getChildCount() - 1;
                        if (view.getChildAt(childIndex) != null) {
                            view.getChildAt(childIndex).getLocationOnScreen(
                                    location);
                        }
                        // 加载下一页
                        if (view.getCount() - 1 != view.getLastVisiblePosition()) {
                            return;
                        }
                        // Next page only when the last item is visible and the last child's screen
                        // y equals the value taken at drag start, meaning the drag could not move
                        // the list; for example 1800 then 1800 triggers, while 1800 then 1750 does
                        // not.
                        if (location[1] == lastChildYPosition && !scrollActionJug) {
                            // scrollActionJug标识这拖动和弹上去的时候的next 和pre拖动只触发一个
                            scrollActionJug = true;
                            if (onPageMovedListener != null) {
                                onPageMovedListener.moveNext();
                            }

                        }
                    } else {
                        // 加载上一页
                        if (view.getChildAt(0) != null) {
                            view.getChildAt(0).getLocationOnScreen(location);
                        }
                        // Mirror of the downward case: only position 0 being first visible with an
                        // unchanged first-child y triggers movePrevious.
                        if (view.getFirstVisiblePosition() != 0) {
                            return;
                        }
                        if (location[1] == firstChildYPosition  && !scrollActionJug) {
                            scrollActionJug = true;
                            if (onPageMovedListener != null) {
                                onPageMovedListener.movePrevious();
                            }

                        }

                    }

                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    // Filled with MAX_VALUE, and nothing is stored when the edge child is absent,
                    // so the recorded y keeps its value from the previous drag.
                    int[] lastPosLoc = {Integer.MAX_VALUE, Integer.MAX_VALUE};
                    if (isMoveDown) {
                        // Only the edge in the current direction is recorded, so the other stored
                        // position may still hold a value from an earlier drag.
                        int childIndex = view.getChildCount() - 1;
                        if (view.getChildAt(childIndex) != null) {
                            view.getChildAt(childIndex).getLocationOnScreen(
                                    lastPosLoc);
                            lastChildYPosition = lastPosLoc[1];
                        }
                    } else {
                        if (view.getChildAt(0) != null) {
                            view.getChildAt(0).getLocationOnScreen(
                                    lastPosLoc);
                            firstChildYPosition = lastPosLoc[1];
                        }
                    }

                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    // 当用户由手指离开用惯性滑动的时候
                    int[] lastPostion = new int[2];
                    // Same test as the idle case, run when the finger lifts into a fling;
                    // whichever of fling or idle passes first sets scrollActionJug and blocks the
                    // other.
                    if (isMoveDown) {// 向下滑动
                        int childIndex = view.getChildCount() - 1;
                        if (view.getChildAt(childIndex) != null) {
                            view.getChildAt(childIndex).getLocationOnScreen(
                                    lastPostion);
                        }
                        // 加载下一页
                        if (view.getCount() - 1 != view.getLastVisiblePosition()) {
                            return;
                        }
                        if (lastPostion[1] == (lastChildYPosition) && !scrollActionJug) {
                            // scrollActionJug标识这拖动和弹上去的时候的next 和pre拖动只触发一个
                            scrollActionJug = true;
                            if (onPageMovedListener != null) {
                                onPageMovedListener.moveNext();
                            }
                        }

                    } else {
                        // 加载上一页
                        if (view.getChildAt(0) != null) {
                            view.getChildAt(0).getLocationOnScreen(lastPostion);
                        }
                        if (view.getFirstVisiblePosition() != 0) {
                            return;
                        }
                        if (lastPostion[1] == firstChildYPosition && !scrollActionJug) {
                            scrollActionJug = true;
                            if (onPageMovedListener != null) {
                                onPageMovedListener.movePrevious();
                            }

                        }

                    }
                    break;
            }
        }

        // Position updates are ignored; paging decisions come only from scroll state changes.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * Each constructor attaches the touch, key and scroll listeners, then calls init to set the
     * starting direction.
     */
    public MovePageListView(Context context) {
        super(context);
        this.setOnTouchListener(onTouchListener);
        this.setOnKeyListener(onKeyListener);
        this.setOnScrollListener(onScrollListener);
        this.init();
    }

    public MovePageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(onTouchListener);
        this.setOnKeyListener(onKeyListener);
        this.setOnScrollListener(onScrollListener);
        this.init();
    }

    public MovePageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnTouchListener(onTouchListener);
        this.setOnKeyListener(onKeyListener);
        this.setOnScrollListener(onScrollListener);
        this.init();
    }

    /**
     * @return Returns the isMoveDown.
     */
    public boolean isMoveDown() {
        return isMoveDown;
    }

    /**
     * An override that skips this leaves isMoveDown at the boolean default false until the first
     * touch.
     */
    protected void init() {
        this.isMoveDown = true;
    }

    /**
     * @param onPageMovedListener The onPageMovedListener to set.
     */
    public void setOnPageMovedListener(OnPageMovedListener onPageMovedListener) {
        this.onPageMovedListener = onPageMovedListener;
    }

    /**
     * moveNext and movePrevious are guarded by scrollActionJug, while moveStop fires on every idle
     * state without that guard.
     */
    public static interface OnPageMovedListener {

        void moveNext();

        void movePrevious();

        // called when scrolling stops, with the first and last visible positions
        void moveStop(int first, int last);
    }
}
