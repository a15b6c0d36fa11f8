/*
 * Lists account rows, each a map with name, profit_rate and state, where a switch marks one row as
 * selected and a handle lets the user drag rows into a new order. As an ItemTouchHelperAdapter it
 * receives moves and dismissals through onItemMove and onItemDismiss, which change mItems in place
 * and notify the RecyclerView. Touching a row's handle asks OnStartDragListener to begin the drag.
 * Turning a switch on moves its row to the top and turns every other row off; turning it off moves
 * the row to the bottom.
 */
package com.evvovik.stock.dszt.trade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.adapter.callback.ItemTouchHelperAdapter;
import com.evvovik.stock.dszt.trade.adapter.callback.ItemTouchHelperViewHolder;
import com.evvovik.stock.dszt.trade.adapter.callback.OnStartDragListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter {

    private List<Map<String, Object>> mItems;
    private Context context;
    /**
     * True only while onBindViewHolder sets a switch from data, so any switch listener fired by
     * that setChecked returns at once instead of reordering rows.
     */
    private boolean isPeopleTouch;

    private final OnStartDragListener mDragStartListener;

    public RecyclerListAdapter(Context context, List<Map<String, Object>> items, OnStartDragListener dragStartListener) {
        this.context = context;
        this.mItems = items;
        this.mDragStartListener = dragStartListener;
    }

    /**
     * 数据更新
     */
    public void setData(List<Map<String, Object>> items) {
        // Replaces the list reference without notifying the RecyclerView, so the caller must
        // notify after it.
        this.mItems = items;
    }

    /**
     * 数据获得
     */
    public List<Map<String, Object>> getData() {
        return mItems;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_trade_account, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * 获取数据
     */
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Map item = (Map) getItem(position);
        // Each map must hold non-null name, profit_rate and state values, or toString throws; for
        // example profit_rate "12.5%" shows as 总收益率  12.5%.
        holder.tv_stock_name.setText(item.get("name").toString());
        holder.tv_stock_code.setText("总收益率" + "  " + item.get("profit_rate").toString());
        isPeopleTouch = true;
        // A recycled holder still carries the listener from its previous bind, so setChecked here
        // can fire it, and the flag makes that call return. The new listener is attached only
        // after this.
        holder.sw_account_select.setChecked(item.get("state").toString().equals("1") ? true : false);
        isPeopleTouch = false;
        holder.sw_account_select.setTag(position);
        holder.sw_account_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isPeopleTouch) { //人为操作才会刷新
                    return;
                }
                // Reads the current adapter position rather than the bound one, because moves
                // shift rows without binding them again; NO_POSITION means the holder is no longer
                // in the list.
                int tag = holder.getAdapterPosition();
                if (tag == RecyclerView.NO_POSITION) {
                    return;
                }
                if (getData() != null && getData().size() > 0) {
                    // The new state is written before any move, so it travels with the map to its
                    // new index.
                    getData().get(tag).put("state", isChecked ? "1" : "0");
                    //点亮样式,将当前项至于0
                    if (isChecked) {
                        // Turning a row on moves it to index 0, then every other row with "1" is
                        // set to "0". For example, states [1,0,0] with index 2 turned on end as
                        // index 0 "1" and the rest "0".
                        if (tag != 0) {
                            onItemMove(tag, 0);
                        }
                        //保证0只有一个true ,其他true 改为false
                        int size = getData().size();
                        for (int i = 0; i < size; i++) {
                            if (i != 0) {
                                if (getData().get(i).get("state").equals("1")) {
                                    getData().get(i).put("state", "0");
                                }
                            }
                            // Every row is notified, not only the changed ones, so each switch is
                            // bound again from its updated state.
                            notifyItemChanged(i);
                        }
                    } else { //变灭将当前移动到最后
                        // Turning a row off moves it to the end of the list.
                        onItemMove(tag, getItemCount() - 1);
                    }
                }
            }
        });
        holder.drag_handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press starts the drag; returning false leaves the event unconsumed for
                // the view's other handling.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemDismiss(int index) {
        if (mItems != null && mItems.size() > 0) {
            // An out-of-range index throws from List.remove; a null or empty list is ignored.
            mItems.remove(index);
            //提示处理刷新ui
            notifyItemRemoved(index);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) { //拖动
        if (mItems != null && mItems.size() > 0) {
            // Moves the entry from fromPosition to toPosition, matching notifyItemMoved. For
            // neighbouring positions, as in one drag step, this is the same as a swap.
            mItems.add(toPosition, mItems.remove(fromPosition));
            //提示处理一下刷新ui
            notifyItemMoved(fromPosition, toPosition);
        }
        // Returns true even when the list is empty and nothing moved.
        return true;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when mItems is null, so an unset list shows no rows.
        return mItems != null && mItems.size() > 0 ? mItems.size() : 0;
    }

    //自定义viewholder
    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {

        public TextView tv_stock_name;
        public TextView tv_stock_code;
        public LinearLayout drag_handle;
        public SwitchButton sw_account_select;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_stock_name = itemView.findViewById(R.id.tv_stock_name);
            tv_stock_code = itemView.findViewById(R.id.tv_stock_code);
            sw_account_select = itemView.findViewById(R.id.sw_account_select);
            drag_handle = itemView.findViewById(R.id.drag_handle);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while the touch helper has it selected; onItemClear resets it to
            // colour 0, which is fully transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

}
