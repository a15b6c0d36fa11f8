/*
 * Shows a list of icon categories, where each row has the category title and a nested grid of that
 * category's icons. The adapter's source is handed to each nested AllFunctionCategoryListAdapter,
 * so clicks in any grid are logged with the same source.
 */
package com.evvovik.stock.dszt.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.netlayer.api.IconCategoryResponseBean;
import com.evvovik.stock.dszt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AllFunctionListAdapter extends CommonAdapter<IconCategoryResponseBean> {
    /**
     * Number of columns in each nested icon grid.
     */
    private static final int SPAN_COUNT = 4;
    private String source;

    public AllFunctionListAdapter(Context context, List<IconCategoryResponseBean> iconCategoryResponse,String source) {
        super(context, R.layout.item_all_function_list, iconCategoryResponse);
        this.source = source;
    }

    @Override
    protected void convert(ViewHolder holder, IconCategoryResponseBean entity, int position) {
        holder.setText(R.id.tv_title, entity.getCategoryName());

        Context context = holder.getConvertView().getContext();

        // A new nested adapter and layout manager are built on every bind, so a recycled row is
        // rebuilt for its new category instead of keeping the previous grid.
        AllFunctionCategoryListAdapter adapter = new AllFunctionCategoryListAdapter(context, entity.getSysIconResponses(),source);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view_category);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        recyclerView.setAdapter(adapter);
    }
}
