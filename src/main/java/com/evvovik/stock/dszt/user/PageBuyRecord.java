/*
 * Shows the user's purchase orders in a paged, pull-to-refresh list, with a placeholder for the
 * empty and error cases. Loading starts from the empty layout's onLoadData hook, which posts a
 * refresh. The refresh resets the page counter, and queryUserAllProduct sends pageIndex and
 * pageSize to the presenter; load-more advances the page and queries again. Each reply comes back
 * through payInfoView. It stores that page in dataSet, records the server's total in count, hands
 * the flattened list to the adapter and picks the content, empty or error view. The page counter,
 * count and dataSet's page map are shared by these paths.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIUserAllOrder;
import com.evvovik.android.stock.style.PtrAndLmHelperA;
import com.evvovik.android.stock.style.RecycleViewDivider;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.loadmore.LoadMoreRecyclerView;
import com.evvovik.android.stock.style.ptr.PullToRefreshView;
import com.evvovik.android.stock.util.Mapper;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.stock.dszt.user.datasets.PageAllDataSet;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购买记录
 */

public class PageBuyRecord extends BasePage {
    @BindView(R.id.ptr_buy_record)
    PullToRefreshView ptr_buy_record;
    @BindView(R.id.rv_buy_record)
    LoadMoreRecyclerView rv_buy_record;

    /**
     * Created in init with payInfoView as its callback target, and detached in onDestroy.
     */
    private PayInfoPresenter payInfoPresenter;

    private UIEmptyLayout uiEmptyLayout;
    private CommonAdapter buyRecordAdapter;
    private PtrAndLmHelperA mPtrAndLmHelperA;
    private PageSizeEntity mPageSizeEntity;
    /**
     * Total record count from the last successful reply, and 0 until the first one.
     * dataSet.hasMore passes it to mPageSizeEntity to decide whether load-more continues.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_buy_record);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        payInfoPresenter = new PayInfoPresenter(this, payInfoView);

        initTitle(getString(R.string.bug_tag));
        mPageSizeEntity = new PageSizeEntity();
        // The adapter starts with no data. setDatas in the success callback supplies the whole
        // flattened list each time a page arrives.
        buyRecordAdapter = new CommonAdapter<UIUserAllOrder>(PageBuyRecord.this, R.layout.item_buy_record, null) {
            @Override
            protected void convert(ViewHolder holder, final UIUserAllOrder uiUserAllOrder, int position) {
                // Only the row at position 0 is resized, to a 92dp height with a 12dp top margin
                // on its content block; other rows get back the layout's own values.
                // This cast requires rl_record_content's parent in item_buy_record to be a
                // LinearLayout, or it throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.rl_record_content).getLayoutParams();
                // Recycled holders keep the height and margin a previous bind gave them. So the
                // layout's own values are saved once per item view under this tag and restored for
                // every row but the first. For example, a view that showed row 0 at 92dp and is
                // reused for row 5 gets its saved height back.
                if (holder.itemView.getTag(R.id.rl_record_content) == null) {
                    holder.itemView.setTag(R.id.rl_record_content, new int[]{holder.itemView.getLayoutParams().height, layoutParams.topMargin});
                }
                int[] defaults = (int[]) holder.itemView.getTag(R.id.rl_record_content);
                if (position==0) {
                    holder.itemView.getLayoutParams().height = UiUtil.dipTopx(PageBuyRecord.this,92);
                    layoutParams.topMargin =  UiUtil.dipTopx(PageBuyRecord.this,12);

                } else {
                    holder.itemView.getLayoutParams().height = defaults[0];
                    layoutParams.topMargin = defaults[1];
                }

                holder.setText(R.id.tv_product_name,uiUserAllOrder.getSubname()+"  "+uiUserAllOrder.getCyclename());
                holder.setText(R.id.tv_buy_money,"¥ "+uiUserAllOrder.getAmount());
                holder.setText(R.id.tv_buy_time,uiUserAllOrder.getCreated_time());
                holder.setText(R.id.tv_time_out,"预计失效时期  "+uiUserAllOrder.getEnddate());
                // A null or empty serial number shows the no_way string instead.
                if (!TextUtils.isEmpty(uiUserAllOrder.getSerialnumber())) {
                    holder.setText(R.id.tv_give_water,uiUserAllOrder.getSerialnumber());
                }else {
                    holder.setText(R.id.tv_give_water,getString(R.string.no_way));
                }
                // Only statuses "1" to "4" set an icon. Any other value leaves iv_buy_type
                // unchanged, which in a recycled row is the image from its previous bind.
                switch (uiUserAllOrder.getStatus()) {
                    case "1" :
                        holder.setImageResource(R.id.iv_buy_type,R.mipmap.im_buy_zz);
                        break;
                    case "2" :
                        holder.setImageResource(R.id.iv_buy_type,R.mipmap.im_buy_hd);
                        break;
                    case "3" :
                        holder.setImageResource(R.id.iv_buy_type,R.mipmap.im_buy_cg);
                        break;
                    case "4" :
                        holder.setImageResource(R.id.iv_buy_type,R.mipmap.im_buy_wx);
                        break;
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only statuses "1" and "2" open a page, and both pass the product subname
                        // and the order id. Status "2" also sets USER_ORDER_ISSHOW to true. Taps
                        // on rows with any other status do nothing.
                        if ("1".equals(uiUserAllOrder.getStatus())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("USER_PRODUCT_NAME", uiUserAllOrder.getSubname());
                            bundle.putString("USER_ORDER_ID", uiUserAllOrder.getOrderid());
                            gotoPage("com.evvovik.stock.dszt.user.PageReservationSuccess", bundle);
                        }else if ("2".equals(uiUserAllOrder.getStatus())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("USER_PRODUCT_NAME", uiUserAllOrder.getSubname());
                            bundle.putString("USER_ORDER_ID", uiUserAllOrder.getOrderid());
                            bundle.putBoolean("USER_ORDER_ISSHOW",true);
                            gotoPage("com.evvovik.stock.dszt.user.PageUpdateNumber", bundle);
                        }
                    }
                });
            }
        };

        // Ties the refresh view, the load-more list, the adapter and dataSet together; dataSet
        // supplies the refresh, loadMore and hasMore behaviour.
        mPtrAndLmHelperA = PtrAndLmHelperA.help(ptr_buy_record, rv_buy_record, dataSet, buyRecordAdapter,false);

        int height = UiUtil.dipTopx(rv_buy_record.getContext(), 12);
        int color = ContextCompat.getColor(rv_buy_record.getContext(), R.color.line_d);
        // Adds a 12dp divider in the line_d colour between rows.
        rv_buy_record.addItemDecoration(new RecycleViewDivider(rv_buy_record.getContext(), RecyclerView.HORIZONTAL, height, color));

        // The placeholder's reload hook goes through startRefresh, so a retry from the empty or
        // error view takes the same path as a pull-down.
        uiEmptyLayout = new UIEmptyLayout(this) {
            @Override
            public void onLoadData() {
                startRefresh();
            }
        };
        uiEmptyLayout.initEmptyView(ptr_buy_record);
        // 缺省图的设置
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_my_stock, null);
        TextView textViewMessage = emptyView.findViewById(R.id.textViewMessage);
        TextView textViewAddStock = emptyView.findViewById(R.id.tv_add_stock);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty_image);
        imageView.setImageResource(R.mipmap.im_k_big);
        textViewMessage.setText("暂无购买记录");
        textViewAddStock.setVisibility(View.GONE);
        uiEmptyLayout.setEmptyView(emptyView);
        uiEmptyLayout.startLoadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiEmptyLayout.startLoadData();
    }

    private void startRefresh() {
        // Posting defers the work to the main thread's message queue, so it runs after the current
        // call returns. The helper enters its refresh state before dataSet.refresh resets the page
        // and sends the request.
        ptr_buy_record.post(new Runnable() {
            @Override
            public void run() {
                mPtrAndLmHelperA.refreshState();
                dataSet.refresh();
            }
        });
    }
    PayInfoView payInfoView = new PayInfoView() {
        @Override
        public void onUserAllProductInfoSuccess(ResponseEntity<List<UIUserAllOrder>> responseEntity) {
            // The page is stored under the index the server sends back, not the local page
            // counter. The adapter then receives the whole rebuilt list, not just the new page.
            dataSet.putPageData(responseEntity.getPageIndex(), responseEntity.getResult());
            count = responseEntity.getTotal();
            buyRecordAdapter.setDatas((java.util.List) dataSet.getList());
            // 刷新RecyclerView
            mPtrAndLmHelperA.notifyDataChanged();
            // The empty view appears only when no stored page has any rows.
            if (dataSet.getCount() > 0) {
                uiEmptyLayout.showContentView();
            } else {
                uiEmptyLayout.showEmptyView();
            }
            // 恢复下拉刷新和加载更多状态
            mPtrAndLmHelperA.restoreState();

        }

        @Override
        public void onUserAllProductInfoError(String result) {
            toast(result);
            // A failed load-more steps back to the page before, so the next one asks for it again.
            if (mPageSizeEntity.getCurrPage() > 1) {
                mPageSizeEntity.setCurrPage(mPageSizeEntity.getCurrPage() - 1);
            }
            // Rows already loaded stay visible after a failed request. The error view shows only
            // when nothing has loaded yet.
            if (dataSet.getCount() > 0) {
                uiEmptyLayout.showContentView();
            } else {
                uiEmptyLayout.showErrorView();
            }
            mPtrAndLmHelperA.restoreState();
        }
    };

    /**
     * Sends the current page number and page size. The reply arrives later, through payInfoView.
     */
    private void queryUserAllProduct() {
        payInfoPresenter.userAllProductInfo(
                StringMapper.newMap("pageIndex", mPageSizeEntity.getCurrPage())
                        .put("pageSize", mPageSizeEntity.getPageSize())
                        .toString()
        );
    }

    /**
     * Holds fetched pages keyed by page index, plus one flat list of all their rows; the adapter
     * and the count and position queries read that list.
     */
    PageAllDataSet dataSet = new PageAllDataSet() {
        Mapper mapper = new Mapper();
        List<UIUserAllOrder> dataByDayList = new ArrayList<>();

        @Override
        public void putPageData(int pageIndex, Object data) {
            // Putting an index that is already present replaces that page, so a refetched page
            // does not duplicate rows. The flat list is then rebuilt from every stored page, in
            // the order the Mapper's key set yields. Each stored value must be a non-null list,
            // because the loop calls size() on it.
            mapper.put(pageIndex, data);
            dataByDayList.clear();
            Iterator it = mapper.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                List<UIUserAllOrder> array = (List<UIUserAllOrder>) mapper.get(key);
                for (int i = 0; i < array.size(); i++) {
                    dataByDayList.add(array.get(i));
                }
            }
        }

        @Override
        public Object getPageData(int pageIndex) {
            return mapper.get(pageIndex);
        }

        @Override
        public Object getList() {
            return dataByDayList;
        }

        @Override
        public Object getAt(int position) {
            return dataByDayList.get(position);
        }

        @Override
        public int getCount() {
            int count = 0;
            try {
                count = dataByDayList.size();
            } catch (Exception ex) {
            }
            return count;
        }

        @Override
        public boolean hasMore() {
            return mPageSizeEntity.hasMore(count);
        }

        @Override
        public void loadMore() {
            // Advances the page counter before querying. The error callback steps it back if the
            // request fails.
            mPageSizeEntity.nextPage();
            queryUserAllProduct();
        }

        @Override
        public void refresh() {
            // Resets the page counter before querying. Stored pages are not cleared here; a reply
            // replaces the entry that has the same index.
            mPageSizeEntity.resetNextPage();
            queryUserAllProduct();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payInfoPresenter != null) {
            payInfoPresenter.detachView();
        }
    }
}
