package com.evvovik.stock.dszt.trade.adapter.callback;

/**
 * <p>描述：拖拽你的适配器接口</p>
 */
public interface ItemTouchHelperAdapter {

    /**
     * 当item从起始位置移动到终点位置
     *
     * @param fromPosition 起始位置
     * @param toPosition   toPosition终点位置
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 当item在拖拽中删除时被调用
     * @param position 位置
     */
    void onItemDismiss(int position);

}
