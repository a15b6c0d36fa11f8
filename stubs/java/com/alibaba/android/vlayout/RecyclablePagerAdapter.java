// Stand-in for vlayout (com.alibaba.android.vlayout): a ViewPager adapter whose pages are RecyclerView holders
// made by an adapter and kept in a recycled-view pool.
package com.alibaba.android.vlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

public abstract class RecyclablePagerAdapter<VH extends RecyclerView.ViewHolder> extends PagerAdapter {
    private final RecyclerView.Adapter<VH> mAdapter;
    private final RecyclerView.RecycledViewPool mRecycledViewPool;

    public RecyclablePagerAdapter(RecyclerView.Adapter<VH> adapter, RecyclerView.RecycledViewPool pool) {
        mAdapter = adapter;
        mRecycledViewPool = pool;
    }

    @Override
    public abstract int getCount();

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object instanceof RecyclerView.ViewHolder && ((RecyclerView.ViewHolder) object).itemView == view;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int type = getItemViewType(position);
        VH holder = (VH) mRecycledViewPool.getRecycledView(type);
        if (holder == null) holder = mAdapter.createViewHolder(container, type);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!(object instanceof RecyclerView.ViewHolder)) return;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) object;
        container.removeView(holder.itemView);
        mRecycledViewPool.putRecycledView(holder);
    }
}
