/*
 * Holds the four text views of one fragment_live_content row, looked up once when the holder is
 * created, for binding code to fill.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.stock.dszt.R;

/**
 * 直播的布局
 */
public class StockLiveHolder extends RecyclerView.ViewHolder {
    TextView tv_live_title;
    TextView tv_live_content;
    TextView tv_live_author;
    TextView tv_live_time;

    public StockLiveHolder(View itemView) {
        super(itemView);
        tv_live_title = itemView.findViewById(R.id.tv_live_title);
        tv_live_content = itemView.findViewById(R.id.tv_live_content);
        tv_live_author = itemView.findViewById(R.id.tv_live_author);
        tv_live_time = itemView.findViewById(R.id.tv_live_time);
    }
}
