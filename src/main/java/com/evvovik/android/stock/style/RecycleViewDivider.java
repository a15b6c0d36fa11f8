/*
 * Draws a solid divider of fixed thickness between RecyclerView items. getItemOffsets reserves the
 * space: dividerHeight below each item for HORIZONTAL, otherwise to its right. onDraw then fills
 * that same strip for each visible child, so the two methods must agree on orientation and
 * thickness.
 */
package com.evvovik.android.stock.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider for RecyclerView rows: HORIZONTAL draws a line of the given height and colour below
 * each row, VERTICAL a line of that width right of each item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * context is not used; the colour goes straight onto the paint, which fills rather than
     * strokes.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than LinearLayoutManager.HORIZONTAL takes the right-side
        // branch.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the currently attached children are visited, so dividers exist for on-screen items
        // only, and the last item gets one too.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Starting past the bottom margin places the strip in the space reserved by
                // getItemOffsets. For example, a child ending at 200 with a margin of 8 and a
                // dividerHeight of 2 fills 208 to 210.
                int top = child.getBottom() + lp.bottomMargin;
                // The line spans the parent's padded width rather than the child's, so it runs
                // across items narrower than the list.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
