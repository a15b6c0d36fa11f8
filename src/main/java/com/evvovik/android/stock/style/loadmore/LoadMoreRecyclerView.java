/*
 * Lets a list page flip a loading flag through setLoadMoreState; while the flag is set, a grey
 * one-line text is painted over the bottom of the list on every draw. The flag only affects
 * drawing, and isLoadingMore can serve as a guard against starting a second load.
 */
package com.evvovik.android.stock.style.loadmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.util.UiUtil;

/**
 * RecyclerView that shows a "loading" line at its bottom while more data loads.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private boolean loadingMore;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 13dp converted to pixels, so the text scales with screen density.
        paint.setTextSize(UiUtil.dipTopx(context, 13));
    }

    public void setLoadMoreState(boolean loading) {
        loadingMore = loading;
        // Forces a redraw, so the text appears or disappears without waiting for a scroll.
        invalidate();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the text ends up on top of the items.
        super.dispatchDraw(canvas);
        if (loadingMore) {
            // The baseline sits one text height above the bottom edge; with a height of 1000px and
            // 39px text it lands at y=961, and because the paint is centre-aligned the text is
            // centred on half the width.
            canvas.drawText("加载中...", getWidth() / 2f, getHeight() - paint.getTextSize(), paint);
        }
    }
}
