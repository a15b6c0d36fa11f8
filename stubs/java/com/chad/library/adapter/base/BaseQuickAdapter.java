// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): binds a list of items into rows of one
// layout through convert(), with header/footer views, item and child clicks, and load-more at the list's end.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private LinearLayout header;
    private LinearLayout footer;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean loadMoreEnd;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        // Redraws the whole list, while BaseRecyclerViewAdapterHelper notifies only the inserted
        // position, offset by the header count.
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData != null) mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    void childClicked(View v, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, v, position);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        if (this.recyclerView == null) bindToRecyclerView(recyclerView);
    }

    public void loadMoreComplete() {
        loading = false;
    }

    /**
     * Only clears the busy flag; the library instead shows a failed load-more row that starts a
     * new request when tapped.
     */
    public void loadMoreFail() {
        loading = false;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * The gone argument is ignored; in the library true hides the load-more row once the end is
     * reached, and false shows an end-of-list row.
     */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadMoreEnd = true;
    }

    public int addHeaderView(View view) {
        if (header == null) header = wrapper(view.getContext());
        header.addView(view);
        notifyDataSetChanged();
        return header.getChildCount() - 1;
    }

    public int addFooterView(View view) {
        if (footer == null) footer = wrapper(view.getContext());
        footer.addView(view);
        notifyDataSetChanged();
        return footer.getChildCount() - 1;
    }

    private LinearLayout wrapper(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return l;
    }

    public int getHeaderLayoutCount() {
        return header != null && header.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return footer != null && footer.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Counts no load-more or empty-view row, unlike BaseRecyclerViewAdapterHelper, which adds
        // a row for its load-more view and can show an empty view in place of the list.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        int h = getHeaderLayoutCount();
        if (position < h) return HEADER_VIEW;
        if (position - h >= mData.size()) return FOOTER_VIEW;
        return getDefItemViewType(position - h);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(header);
        } else if (viewType == FOOTER_VIEW) {
            view = detach(footer);
        } else {
            view = mLayoutInflater.inflate(mLayoutResId, parent, false);
        }
        final K holder = createBaseViewHolder(view);
        holder.adapter = this;
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                    }
                }
            });
        }
        return holder;
    }

    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        return v;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((K) holder, position);
    }

    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW) return;
        int p = position - getHeaderLayoutCount();
        convert(holder, getItem(p));
        // Load-more is requested when the last data row is bound; the library requests it when its
        // own load-more row is bound, or earlier when a pre-load number is set.
        if (p == mData.size() - 1 && loadMoreListener != null && !loading && !loadMoreEnd) {
            loading = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    /** Builds the holder type K named by the adapter's type arguments (a BaseViewHolder subclass with a (View) constructor). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> k = null;
        for (Class<?> c = getClass(); c != null && k == null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) k = (Class<?>) a;
                }
            }
        }
        if (k != null && k != BaseViewHolder.class) {
            try {
                if (k.isMemberClass() && !Modifier.isStatic(k.getModifiers())) {
                    Constructor<?> c = k.getDeclaredConstructor(k.getEnclosingClass(), View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(this, view);
                }
                Constructor<?> c = k.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("cannot build " + k.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
