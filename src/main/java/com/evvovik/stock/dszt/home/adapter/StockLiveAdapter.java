/*
 * Supplies one vlayout section with one row per entry in the list given to the constructor, each
 * inflated from fragment_live_content into a StockLiveHolder. onBindViewHolder writes nothing, so
 * rows show the layout as inflated and the list matters only for its size.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evvovik.android.stock.netlayer.api.LTHomeIconBean;
import com.evvovik.stock.dszt.R;

import java.util.List;

/**
 * 首页直播
 */
public class StockLiveAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<LTHomeIconBean> dataMap;


    public StockLiveAdapter(Context context, LayoutHelper layoutHelper, List<LTHomeIconBean> dataList) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        dataMap = dataList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper passed in decides how vlayout places this section's rows.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_live_content, parent, false);
        return new StockLiveHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        int cnt = 0;
        if (dataMap != null && dataMap.size() > 0) {
            cnt = dataMap.size();
        }
        return cnt;
    }


}
