/*
 * Measures the list with an AT_MOST height far larger than any screen, so it takes its full
 * content height instead of the parent's limit and leaves scrolling to an enclosing scroll
 * container.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewForScrollView extends RecyclerView {
    public RecyclerViewForScrollView(Context context) {
        super(context);
    }

    public RecyclerViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //在ScrollView中使用时，将heightMeasureSpec的大小尽量设置的大一些，以显示全部内容
        //MeasureSpec的大小只占30位，所以用Integer.MAX_VALUE >> 2
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; only the height constraint given by the parent
        // is discarded.
        super.onMeasure(widthSpec, heightSpec);
    }
}
