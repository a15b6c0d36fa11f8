/*
 * Generic RecyclerView adapter base. It inflates the layout id that a subclass returns for each
 * view type, and hands every item with its position to the subclass's covert method. Subclasses
 * supply only those two methods, and the list is used as given.
 */
package com.evvovik.stock.dszt.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    List<T> list;


    public BaseAdapter(List<T> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params, while attachToRoot is false so that
        // RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(getContentView(viewType), parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        covert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    public abstract int getContentView(int viewType);

    public abstract void covert(BaseViewHolder holder, T t, int position);
}
