/*
 * Holds a RecyclerView row view supplied by the caller and runs ButterKnife binding on it; it
 * declares no view fields.
 */
package com.evvovik.stock.dszt.trade.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class KcPhBuyViewHolder extends RecyclerView.ViewHolder {

    public KcPhBuyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(itemView);
    }
}
