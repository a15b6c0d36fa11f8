// Stand-in for vlayout (com.alibaba.android.vlayout): shows its sub-adapters one after another in one list,
// each with its own view types and its LayoutHelper's top margin; a sub-adapter's changes refresh the list.
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends VirtualLayoutAdapter<RecyclerView.ViewHolder> {
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final List<Adapter> adapters = new ArrayList<>();
    /** Global view type -> {adapter index, its own view type}. */
    private final List<int[]> types = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    };
    private final RecyclerView.ItemDecoration margins = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int p = parent.getChildAdapterPosition(view);
            int[] at = p == RecyclerView.NO_POSITION ? null : find(p);
            // This stub calls onCreateLayoutHelper again for every item offset it measures,
            // whereas vlayout calls it once per sub-adapter when the adapters are set and keeps
            // that helper.
            LayoutHelper h = at == null ? null : adapters.get(at[0]).onCreateLayoutHelper();
            if (h != null) outRect.top = at[1] == 0 ? h.getMarginTop() : h.getRowGap();
        }
    };

    /**
     * This stub ignores hasConsistItemType and always maps each sub-adapter's view types to new
     * list-wide numbers, which vlayout does only when the flag is false; when it is true, vlayout
     * passes the sub-adapters' own view types through unchanged.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager);
    }

    public void setAdapters(List<Adapter> list) {
        for (Adapter a : adapters) a.unregisterAdapterDataObserver(observer);
        adapters.clear();
        for (Adapter a : list) {
            a.registerAdapterDataObserver(observer);
            adapters.add(a);
        }
        notifyDataSetChanged();
    }

    public void addAdapter(Adapter adapter) {
        adapter.registerAdapterDataObserver(observer);
        adapters.add(adapter);
        notifyDataSetChanged();
    }

    /** {adapter index, position in that adapter} of a list position. */
    private int[] find(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int n = adapters.get(i).getItemCount();
            if (position < n) return new int[]{i, position};
            position -= n;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Adapter a : adapters) n += a.getItemCount();
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        int sub = adapters.get(at[0]).getItemViewType(at[1]);
        for (int t = 0; t < types.size(); t++) {
            if (types.get(t)[0] == at[0] && types.get(t)[1] == sub) return t;
        }
        types.add(new int[]{at[0], sub});
        return types.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] t = types.get(viewType);
        return adapters.get(t[0]).onCreateViewHolder(parent, t[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(margins);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(margins);
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
