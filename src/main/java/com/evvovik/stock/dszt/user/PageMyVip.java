/*
 * Shows the user's membership products, with a buy button on rows not yet bought and an expiry
 * date on rows already bought. Loading runs startRefresh, then dataSet.refresh, then
 * queryUserBuyInfo, then the presenter, and the result comes back through
 * payInfoView.onUserProductInfoSuccess, which fills dataSet and the adapter and switches between
 * content and empty views. Tapping buy asks the presenter for purchase permission, and the reply
 * picks the next page. productId and productName are shared between the list callback, the row
 * binding and the navigation callbacks.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UIUserBuyInfo;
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
import java.util.List;

public class PageMyVip extends BasePage {

    @BindView(R.id.ptr_my_vip)
    PullToRefreshView ptr_my_vip;
    @BindView(R.id.rv_my_vip)
    LoadMoreRecyclerView rv_my_vip;
    /**
     * Connects the pull-to-refresh view, the recycler, dataSet and the adapter; it is created in
     * init.
     */
    private PtrAndLmHelperA mPtrAndLmHelperA;
    /**
     * Holds the page index and page size sent by queryUserBuyInfo; refresh resets it to the first
     * page.
     */
    private PageSizeEntity mPageSizeEntity;
    private CommonAdapter myVipAdapter;
    private PayInfoPresenter payInfoPresenter;
    /**
     * Null until the first list response arrives; getItemViewType reads it to pick each row's
     * layout.
     */
    private List<UIUserBuyInfo> listsBeans;
    private String productName;
    /**
     * Set in two places: to the first product with prodtype "2" when a list arrives, and to the
     * tapped row's product on a buy click. convert enlarges the row that matches it, and the buy
     * page receives it.
     */
    private String productId;
    private UIEmptyLayout uiEmptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_my_vip);
        ButterKnife.bind(this);
        init();

    }

    private void init() {

        payInfoPresenter = new PayInfoPresenter(this, payInfoView);
        initTitle(getString(R.string.account_vip));
        this.mPageSizeEntity = new PageSizeEntity();

        // The adapter starts with listsBeans, which is still null here; the rows come from
        // setDatas in onUserProductInfoSuccess.
        myVipAdapter = new CommonAdapter(this, R.layout.item_my_vip, listsBeans) {
            @Override
            protected void convert(ViewHolder Holder, Object o, int position) {
                UIUserBuyInfo itemData = (UIUserBuyInfo) o;
                // Type 1 is an unbought row (isBuy "0") using item_my_vip with a buy button. Type
                // 2 is a bought row (isBuy "1") using item_my_vip_has with an expiry date.
                if (Holder.getItemViewType() == 1) {
                    // Prodtype "1" and "2" choose the level icon; any other prodtype leaves the
                    // icon as the layout or recycled view already had it.
                    if ("1".equals(itemData.getProdtype())) {
                        Holder.setImageResource(R.id.iv_user_level, R.mipmap.im_my_v1_n);
                    } else if ("2".equals(itemData.getProdtype())) {
                        Holder.setImageResource(R.id.iv_user_level, R.mipmap.im_my_v2_n);
                    }
                    Holder.itemView.findViewById(R.id.tv_buy_it).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Name and id are stored before the query because
                            // onUserBuyJurisdictionSuccess reads them when the reply comes back.
                            productName = itemData.getSubname();
                            productId = itemData.getProductId();
                            payInfoPresenter.queryUserBuyJurisdiction(StringMapper.newMap("productId", productId).toString());
                        }
                    });
                } else if (Holder.getItemViewType() == 2) {

                    if ("1".equals(itemData.getProdtype())) {
                        Holder.setImageResource(R.id.iv_user_level, R.mipmap.im_my_v1);
                    } else if ("2".equals(itemData.getProdtype())) {
                        Holder.setImageResource(R.id.iv_user_level, R.mipmap.im_my_v2);
                    }
                    // Without an expiry date the text view keeps its previous content, because it
                    // is only written when a date exists.
                    if (!TextUtils.isEmpty(itemData.getExpiry_date())) {
                        Holder.setText(R.id.tv_time_out, itemData.getExpiry_date() + " 到期");
                    }
                }
                // Only the row whose product matches productId gets a height of 57dp and an 8dp
                // top margin on its content; other rows' params are not touched here.
                if (productId != null && productId.equals(itemData.getProductId())) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) Holder.itemView.getLayoutParams();
                    layoutParams.height = UiUtil.dipTopx(PageMyVip.this, 57);
                    LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) Holder.getView(R.id.rv_record_content).getLayoutParams();
                    layoutParam.topMargin = UiUtil.dipTopx(PageMyVip.this, 8);
                }

                Holder.setText(R.id.tv_product_name, itemData.getSubname());
            }

            @Override
            public int getItemViewType(int position) {
                // Returns 0 when the list is empty or isBuy is neither "0" nor "1";
                // onCreateViewHolder creates holders only for types 1 and 2.
                if (listsBeans != null && listsBeans.size() > 0) {
                    if ("0".equals(listsBeans.get(position).getIsBuy())) {
                        return 1;
                    } else if ("1".equals(listsBeans.get(position).getIsBuy())) {
                        return 2;
                    }
                }
                return 0;
            }

            @Override
            public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
                ViewHolder holder = null;

                // Each type inflates its own layout, then runs the adapter's usual creation hooks
                // so click listeners are attached as they would be for a single layout.
                if (viewType == 1) {
                    holder = ViewHolder.createViewHolder(mContext, parent, R.layout.item_my_vip);
                    onViewHolderCreated(holder, holder.getConvertView());
                    setListener(parent, holder, viewType);
                } else if (viewType == 2) {
                    holder = ViewHolder.createViewHolder(mContext, parent, R.layout.item_my_vip_has);
                    onViewHolderCreated(holder, holder.getConvertView());
                    setListener(parent, holder, viewType);
                }

                return holder;
            }
        };

        mPtrAndLmHelperA = PtrAndLmHelperA.help(ptr_my_vip, rv_my_vip, dataSet, myVipAdapter, false);

        // Adds an 8dp gap between rows, drawn in the default background colour.
        rv_my_vip.addItemDecoration(new RecycleViewDivider(
                rv_my_vip.getContext(), 0, UiUtil.dipTopx(rv_my_vip.getContext(), 8), ContextCompat.getColor(rv_my_vip.getContext(), R.color.default_bg)));

        // Both the empty view's retry path and onResume go through this layout, and it reloads
        // through startRefresh.
        uiEmptyLayout = new UIEmptyLayout(this) {
            @Override
            public void onLoadData() {
                startRefresh();
            }
        };
        uiEmptyLayout.initEmptyView(ptr_my_vip);
        // The empty state reuses the stock empty layout with its own image and message, and its
        // add button is hidden.
        View emptylayout = LayoutInflater.from(this).inflate(R.layout.empty_layout_my_stock, null);
        TextView tvAddStock = emptylayout.findViewById(R.id.tv_add_stock);
        TextView textViewMessage = emptylayout.findViewById(R.id.textViewMessage);
        ImageView iv_empty_image = emptylayout.findViewById(R.id.iv_empty_image);
        iv_empty_image.setImageResource(R.mipmap.im_k_big);
        textViewMessage.setText("暂无购买记录");
        tvAddStock.setVisibility(View.GONE);
        uiEmptyLayout.setEmptyView(emptylayout);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts loading each time the page comes to the front, so the list is fetched again
        // when the user returns from a buy page.
        uiEmptyLayout.startLoadData();
    }

    private void startRefresh() {
        // The refresh is posted to the refresh view's queue, so it runs on the UI thread after the
        // current work, with refreshState set before the query starts.
        ptr_my_vip.post(new Runnable() {
            @Override
            public void run() {
                mPtrAndLmHelperA.refreshState();
                dataSet.refresh();
            }
        });
    }

    PayInfoView payInfoView = new PayInfoView() {

        @Override
        public void onUserProductInfoSuccess(ResponseEntity<List<UIUserBuyInfo>> responseEntity) {
            // The response is stored as page 1, which replaces any earlier page 1. This keeps
            // getCount, and so the empty/content choice below, in step with the latest response.
            dataSet.putPageData(1, responseEntity.getLists());

            listsBeans = responseEntity.getLists();
            // Picks the first product with prodtype "2" as the default productId. If the list
            // holds types 1, 2, 2, the first type-2 product is chosen and the loop stops there.
            for (UIUserBuyInfo info : listsBeans) {
                if ("2".equals(info.getProdtype())) {
                    productId = info.getProductId();
                    break;
                }
            }
            myVipAdapter.setDatas(listsBeans);
            mPtrAndLmHelperA.notifyDataChanged();
            if (dataSet.getCount() > 0) {
                uiEmptyLayout.showContentView();
            } else {
                uiEmptyLayout.showEmptyView();
            }

            // Undoes the refreshState set in startRefresh once the new data is shown.
            mPtrAndLmHelperA.restoreState();

        }

        @Override
        public void onUserProductInfoError(String msg) {
            toast(msg);
        }

        @Override
        public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> responseEntity) {

            // With no existing result, or a status other than "2", the user goes to the buy page
            // with productId. Status "2" opens the update page with the product name, the order id
            // and a show flag.
            if (null == responseEntity.getResult()) {
                Bundle bundle = new Bundle();
                bundle.putString("USER_PAY_TYPE", productId);
                PageMyVip.this.gotoPage("com.evvovik.stock.dszt.user.PagePrivilegeBuy", bundle);
            } else {
                if ("2".equals(responseEntity.getResult().getStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_PRODUCT_NAME", productName);
                    bundle.putString("USER_ORDER_ID", responseEntity.getResult().getOrderid());
                    bundle.putBoolean("USER_ORDER_ISSHOW", true);
                    PageMyVip.this.gotoPage("com.evvovik.stock.dszt.user.PageUpdateNumber", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_PAY_TYPE", productId);
                    PageMyVip.this.gotoPage("com.evvovik.stock.dszt.user.PagePrivilegeBuy", bundle);
                }
            }
        }

        @Override
        public void onUserBuyJurisdictionError(String msg) {
            toast(msg);
        }

    };

    /**
     * Holds list pages in mapper keyed by page number and keeps dataByDayList as a flat copy of
     * every stored page, which is what the helper counts and indexes.
     */
    PageAllDataSet dataSet = new PageAllDataSet() {
        Mapper mapper = new Mapper();
        List<UIUserBuyInfo> dataByDayList = new ArrayList<>();

        @Override
        public void putPageData(int cpage, Object data) {
            mapper.put(cpage, data);
            // Rebuilds the flat list from scratch after each put, so a page stored again replaces
            // its old rows instead of adding to them. If page 1 held 3 rows and is stored again
            // with 2, the list has 2 rows.
            dataByDayList.clear();
            for (Object key : mapper.keySet()) {
                List<UIUserBuyInfo> list = (List<UIUserBuyInfo>) mapper.get(key);
                for (int i = 0; i < list.size(); i++) {
                    dataByDayList.add(list.get(i));
                }
            }
        }

        @Override
        public Object getPageData(int cpage) {
            return mapper.get(cpage);
        }

        @Override
        public boolean hasMore() {
            // Always false, so the helper never asks for a further page and loadMore stays empty.
            return false;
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
            // Any exception while reading the size makes the count 0, and the empty view is shown.
            try {
                return dataByDayList.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public void loadMore() {

        }

        @Override
        public void refresh() {
            // Resets to the first page before querying, so each refresh asks for page one.
            mPageSizeEntity.resetNextPage();
            queryUserBuyInfo();

        }
    };

    public void queryUserBuyInfo() {
        // Sends pageIndex and pageSize from mPageSizeEntity as a string map; the answer comes back
        // in payInfoView.
        payInfoPresenter.userProductInfo(StringMapper.newMap("pageIndex", mPageSizeEntity.getCurrPage()).put("pageSize", mPageSizeEntity.getPageSize()).toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter's view so callbacks stop reaching this page once it is destroyed.
        if (null != payInfoPresenter) {
            payInfoPresenter.detachView();
        }
    }
}
