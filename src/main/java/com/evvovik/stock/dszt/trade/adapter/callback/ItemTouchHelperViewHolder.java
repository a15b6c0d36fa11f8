package com.evvovik.stock.dszt.trade.adapter.callback;

/**
 * <p>描述：拖拽你的ViewHolder接口</p>
 */
public interface ItemTouchHelperViewHolder {
    /**
     * 被选中时的回调
     */
    void onItemSelected();

    /**
     * 从被选中状态释放后的回调
     */
    void onItemClear();
}
