package com.evvovik.stock.dszt.trade.adapter.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>描述：Listener简单接口</p>
 */
public interface OnStartDragListener {
    /**
     * 当一个View开始拖动的时候调用
     *
     * @param viewHolder 拖动的ViewHolder.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
