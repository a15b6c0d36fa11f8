// Stand-in for DragSortListView (dslv): a ListView whose rows move by dragging their "drag_handle" view
// (reported to the DropListener) and are removed by a sideways swipe (reported to the RemoveListener).
package dslv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class DragSortListView extends ListView {
    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private DropListener dropListener;
    private RemoveListener removeListener;
    private int from = INVALID_POSITION;
    private boolean dragging;
    private float downX;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener l) {
        dropListener = l;
    }

    public void setRemoveListener(RemoveListener l) {
        removeListener = l;
    }

    private boolean onHandle(int position, MotionEvent ev) {
        View row = getChildAt(position - getFirstVisiblePosition());
        int id = getResources().getIdentifier("drag_handle", "id", getContext().getPackageName());
        View handle = row == null || id == 0 ? null : row.findViewById(id);
        if (handle == null) return false;
        Rect r = new Rect();
        handle.getHitRect(r);
        for (View p = (View) handle.getParent(); p != row && p != null; p = (View) p.getParent()) {
            r.offset(p.getLeft(), p.getTop());
        }
        r.offset(row.getLeft(), row.getTop());
        return r.contains((int) ev.getX(), (int) ev.getY());
    }

    /**
     * Unlike DragSortListView, which floats a copy of the grabbed row under the finger and shifts
     * the other rows while it moves, this stub shows nothing during the drag and only reports the
     * drop when the finger lifts.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            from = pointToPosition((int) ev.getX(), (int) ev.getY());
            downX = ev.getX();
            dragging = from != INVALID_POSITION && onHandle(from, ev);
            if (dragging) return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (dragging) {
            if (action == MotionEvent.ACTION_UP) {
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (to == INVALID_POSITION) to = ev.getY() < 0 ? 0 : getCount() - 1;
                dragging = false;
                if (dropListener != null && to != from) dropListener.drop(from, to);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP && from != INVALID_POSITION && removeListener != null
                && Math.abs(ev.getX() - downX) > getWidth() / 2f) {
            int which = from;
            from = INVALID_POSITION;
            removeListener.remove(which);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
