/*
 * Base for vlayout sections showing a fixed number of rows from one layout. The constructor stores
 * the count, layout helper and layout resource. onCreateViewHolder inflates that resource into a
 * bare BaseViewHolder. Subclasses supply onBindViewHolder and may override init for setup.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public abstract class VLayoutBaseAdapter extends DelegateAdapter.Adapter<VLayoutBaseAdapter.BaseViewHolder> {
    private Context mContext;
    private int count = 0;
    private LayoutHelper mLayoutHelper;
    protected int mLayoutResId;

    public VLayoutBaseAdapter(Context context, LayoutHelper layoutHelper, int count, @LayoutRes int layoutId) {
        mContext = context;
        this.count = count;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutResId = layoutId;
        // init runs inside this constructor, before any subclass field initializers or constructor
        // body, so an override must not rely on subclass fields.
        init();
    }

    protected void init() {
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter; it adds nothing
     * beyond the item view.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
