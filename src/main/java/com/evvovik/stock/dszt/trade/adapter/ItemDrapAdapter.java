/*
 * Draggable list adapter whose items are each a List of Map; BaseItemDraggableAdapter inflates
 * every row from item_trade_account.
 */
package com.evvovik.stock.dszt.trade.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.stock.dszt.R;

import java.util.List;
import java.util.Map;

public class ItemDrapAdapter extends BaseItemDraggableAdapter<List<Map>, BaseViewHolder> {
    public ItemDrapAdapter(List data) {
        super(R.layout.item_trade_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<Map> item) {

    }
}
