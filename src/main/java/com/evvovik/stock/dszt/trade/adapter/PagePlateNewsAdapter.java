/*
 * Shows plate news items as rows with a title and a formatted time, and opens a detail page when a
 * row is tapped. For each row, covert uses ButterKnife to point the adapter's own two view fields
 * at that row's views, then fills them in. It also stores the item's seq as the row's tag for the
 * click handler to read.
 */
package com.evvovik.stock.dszt.trade.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.PlateNewsBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.base.BaseAdapter;
import com.evvovik.stock.dszt.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 板块新闻列表适配器
 */
public class PagePlateNewsAdapter extends BaseAdapter<PlateNewsBean> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * format receives rtime as a Long, so it is read as milliseconds since the epoch and shown in
     * the default time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PagePlateNewsAdapter(List<PlateNewsBean> adapterData) {
        super(adapterData);
    }

    @Override
    public int getContentView(int viewType) {
        return R.layout.fragment_page_plate_news_item;
    }


    @Override
    public void covert(BaseViewHolder holder, PlateNewsBean itemData, int position) {
        try {
            // The views are adapter fields, so each call points them at the current row only and
            // they must be bound again before every use.
            ButterKnife.bind(PagePlateNewsAdapter.this, holder.itemView);
            tv_title.setText(itemData.getInformation_title());
            // A non-numeric rtime or seq throws NumberFormatException, which the catch below
            // prints, leaving the row partly filled and without a click handler.
            tv_date.setText(sdf.format(Long.valueOf(itemData.getRtime())));
            holder.itemView.setTag(Integer.valueOf(itemData.getSeq()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The tag was set from seq above; the detail page receives it under the key
                    // "sqe".
                    bundle.putInt("sqe", (int) v.getTag());
                    ((BasePage) v.getContext()).gotoPage("com.evvovik.stock.dszt.trade.PagePlateNewsDetailAtv", bundle);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
