/*
 * Reserves space under each RecyclerView item and paints a bottom line into that space, taking
 * colour, width and insets from the divider that the subclass returns for the item's adapter
 * position. getItemOffsets and onDraw use the same dp values, so the painted strip fits exactly
 * into the reserved gap.
 */
package com.evvovik.android.stock.style.drawline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.util.UiUtil;

/**
 * Item decoration whose lines per item come from {@link #getDivider(int)}.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter position can be RecyclerView.NO_POSITION while an item is being removed, so
        // getDivider has to accept that value or return null for it.
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        // With no divider, or with its bottom line turned off, no gap is reserved; otherwise the
        // gap equals the line width in pixels, so 1dp at a density of 3 reserves 3px.
        int bottom = divider != null && divider.bottomHave ? UiUtil.dipTopx(context, divider.bottomWidthDp) : 0;
        outRect.set(0, 0, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null || !divider.bottomHave) {
                continue;
            }
            paint.setColor(divider.bottomColor);
            // The strip starts at the child's bottom edge, which is where the gap reserved in
            // getItemOffsets begins.
            float top = child.getBottom();
            // The start and end paddings shrink the strip from the left and right; on a 300px-wide
            // child at density 2, paddings of 16dp and 0dp give a strip from x=32 to x=300.
            c.drawRect(child.getLeft() + UiUtil.dipTopx(context, divider.bottomStartPaddingDp), top,
                    child.getRight() - UiUtil.dipTopx(context, divider.bottomEndPaddingDp),
                    top + UiUtil.dipTopx(context, divider.bottomWidthDp), paint);
        }
    }
}
