/*
 * Supplies a fixed number of banner items to a vlayout DelegateAdapter, each inflated from
 * item_baner and given a copy of the layout params passed at construction. The layout helper that
 * positions the block is whichever one was set last, at construction or through setLayoutHelper,
 * and onCreateLayoutHelper hands it to the delegate adapter.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evvovik.stock.dszt.R;

public class MainAdapter extends DelegateAdapter.Adapter<MainAdapter.BannerViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Set only in the constructor and reported unchanged by getItemCount. A different number of
     * banners needs a new adapter.
     */
    private int count = 0;

    public MainAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.count = count;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutParams = layoutParams;
    }

    /**
     * Only changes what onCreateLayoutHelper returns. Nothing is notified here.
     */
    public void setLayoutHelper(LayoutHelper layoutHelper){
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_baner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // A new params object on every bind, so items never share one mutable instance and each
        // starts from the constructor's values.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(
                mLayoutParams
        ));
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base adapter, so all banner items share a single view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder{
        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
