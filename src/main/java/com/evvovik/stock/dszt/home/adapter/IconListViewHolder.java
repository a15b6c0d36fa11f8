/*
 * Holds an item view and looks up its nested rv_grid_list RecyclerView once, at construction, so
 * binding code does not have to search for it again.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.stock.dszt.R;

public class IconListViewHolder extends RecyclerView.ViewHolder {
    RecyclerView rv_grid_list;
    public IconListViewHolder(View itemView) {
        super(itemView);
        rv_grid_list = itemView.findViewById(R.id.rv_grid_list);
    }
}
