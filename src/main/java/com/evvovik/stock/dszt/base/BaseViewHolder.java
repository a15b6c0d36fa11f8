/*
 * Wraps the inflated item view for BaseAdapter and adds no view lookups or state of its own.
 */
package com.evvovik.stock.dszt.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {


    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
