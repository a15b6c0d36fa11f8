/*
 * Shows the logged-in user's watchlist of stocks in a RecyclerView, under a header with the quote
 * for index 000001.SH, and lets the user switch stock groups, sort by price or by change, and
 * toggle staring on a stock. onCreate builds the presenters, onCreateView binds the views and
 * registers with EventBus, and onActivityCreated wires the adapter, pull-to-refresh and empty
 * layout before the first load. MarketPresenter results arrive in marketView, which fills
 * stockRealtimes for StockAdapter to draw. Two Handler loops (timer for the list,
 * queryIndexInfoRunnable for the index) post messages to doHandleMessage, which re-arms them;
 * onPause stops both. The fields name, type and rankType are shared by every list query, and
 * stockList keeps the server order that restoreSort uses to undo a header sort.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StockGroupListBean;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMarketIndexBean;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.autofit.AutoSizeTextView;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.TaskThreadPoolUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.market.PageStockCompile;
import com.evvovik.stock.dszt.market.utils.SpecialMarkerUtil;
import com.evvovik.stock.dszt.market.utils.UIBeanToRealtime;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.stock.dszt.user.others.EditStockGroupEvent;
import com.evvovik.stock.dszt.user.others.EventOnStockChange;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.gyf.immersionbar.ImmersionBar;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * mHandler, MSG_SUB_PAGE_SHOW, toast, gotoPage and tipDlg are inherited from BaseSubPage; the
 * fragment depends on mHandler for both polling loops.
 */
public class MyOptionalFragment extends BaseSubPage {

    /**
     * The ButterKnife-bound views are null until ButterKnife.bind runs in onCreateView. mPriceTv,
     * mFuTv and mLvTv hold the index price, change and change rate written by refreshIndexStockUI.
     */
    @BindView(R.id.ft_option_price_tv)
    AutoSizeTextView mPriceTv;
    @BindView(R.id.ft_option_fu_tv)
    AutoSizeTextView mFuTv;
    @BindView(R.id.ft_option_lv_tv)
    AutoSizeTextView mLvTv;
    @BindView(R.id.ft_option_index_rl)
    RelativeLayout mIndexRl;
    @BindView(R.id.ft_option_info_ll)
    LinearLayout mInfoLl;
    @BindView(R.id.ft_option_news_ll)
    LinearLayout mNewLl;
    @BindView(R.id.ft_option_notice_ll)
    LinearLayout mNoticeLl;
    @BindView(R.id.ft_option_set_ll)
    LinearLayout mSetLl;
    @BindView(R.id.ft_stock_edit_iv)
    ImageView mEditIv;
    /**
     * Shown whenever the watchlist has rows and hidden when a logged-in user's list comes back
     * empty.
     */
    @BindView(R.id.ft_option_option_ll)
    LinearLayout mOptionLl;
    /**
     * Static, so one value is shared by every instance and is readable from other classes. It is
     * copied from the group label when a row is tapped, when a group is chosen in the popup and in
     * queryCreateStockList.
     */
    public static String GROUP_NAME = "默认分组";
    /**
     * doHandleMessage compares msg.what with this id to tell an index-poll tick apart from the
     * list-poll tick and the page-show message.
     */
    private final int MSG_QUERY_INDEX_STOCK = RtEnv.makeMsgID();
    /**
     * Set by StockItemViewHolder.refreshUI for each row as it is bound, and also read by
     * refreshIndexStockUI. The header's precision therefore follows whichever row was bound last.
     */
    private boolean isFund = false;
    /**
     * Null until queryGroupList gets a response; PopListAdapter reports zero rows while it is
     * null.
     */
    private StockGroupListBean stockGroupListBean;
    private PopListAdapter popListAdapter;
    private PopupWindow mPopWindow;
    /**
     * Position of the highlighted group in the popup; -1 highlights nothing. It is set by a popup
     * click and by queryGroupList when a group name equals name.
     */
    private int flag = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both list queries ask for up to 100 rows of the page reported by getCurrPage.
        pageSizeEntity = new PageSizeEntity();
        pageSizeEntity.setPageSize(100);
        // Created here, before onCreateView, because queryCreateStockList already calls
        // marketPresenter while the view is being created.
        marketPresenter = new MarketPresenter(getContext(), marketView);
        // Receives a plain UserView rather than the userView field below; in the shown code it is
        // used only to refresh the data token after a 401 from the index request.
        userPresenter = new UserPresenter(getContext(), new UserView());
        // Gives the page a white status bar with dark icons and keeps content clear of the system
        // bars.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white_a)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The null check is needed because the RecyclerView is bound only once onCreateView has run.
     */
    public void moveCurrentList() {
        if (lr_stock_list != null)
            lr_stock_list.scrollToPosition(0);
    }

    private ImmersionBar immersionBar;
    private PageSizeEntity pageSizeEntity;
    @BindView(R.id.lr_stock_list)
    RecyclerView lr_stock_list;
    @BindView(R.id.pv_refresh_stock)
    SmartRefreshLayout pv_refresh_stock;
    @BindView(R.id.tv_stock_code)
    TextView tv_stock_codes;
    @BindView(R.id.tv_stock_newprice)
    TextView tv_stock_newprice;
    @BindView(R.id.tv_tobottom_float)
    TextView tv_tobottom_float;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private StockAdapter stockAdapter;
    /**
     * Built by refreshStockUI in server order, one entry per row, and handed to
     * PageStockNewDetail.laucher when a row is tapped. An entry stays null where the server row
     * was null.
     */
    private Stock[] stocks;

    private Stock[] stockLists = {new Stock("000001", "SS")};
    /**
     * Groups thousands and keeps up to two decimals, for example 1234567.891 formats as
     * "1,234,567.89".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#,###,###,##0.##");
    /**
     * Always two decimals, for example an index change rate of 1.5 becomes "1.50%".
     */
    private DecimalFormat towDecimalFormat = new DecimalFormat("0.00");

    private MarketPresenter marketPresenter;
    private UserPresenter userPresenter;
    /**
     * Rows read by StockAdapter on every call. The field is replaced by a new list on each
     * response, so assigning it and then notifying the adapter is enough to redraw.
     */
    private List<Realtime> stockRealtimes = new ArrayList();
    /**
     * stockList holds {code, name} pairs and stockEditList holds {code, name, market} triples.
     * Both are rebuilt only by refreshStockUI, so during header sorting they keep the order of the
     * last unsorted load.
     */
    private List<Realtime> stockRealtime = new ArrayList();
    private List<String[]> stockList = new ArrayList<>();
    private List<String[]> stockEditList = new ArrayList<>();
    private List datas;
    //定义监听H5数据
    private H5DataCenter mDataCenter = H5DataCenter.getInstance();
    private View view;
    /**
     * sortType flips between 0 and 1 on each header tap and is shared by both header columns.
     * isSort becomes true on the first header tap and is cleared only through setIsSort. hasSort
     * marks that a header sort is currently shown.
     */
    private QWQuoteBase.SORT sortField = QWQuoteBase.SORT.PRICE_CHANGE_PERCENT;
    private int sortType = 1;
    private boolean isSort = false;
    private boolean hasSort = false;
    private UITitleBar titleBar;
    private UITitleBar.Action leftAction;
    /**
     * Group name sent as "name" in every list query; type and rankType become "orderName" and
     * "asc", and stay empty until a header is tapped.
     */
    private String name = "默认分组";
    private String type = "";
    private String rankType = "";

    /**
     * On login success it posts EventLogout("success"), which onLogoutEvent in this class also
     * handles, and starts loading directly as well.
     */
    UserView userView = new UserView() {
        @Override
        public void onUserLoginSuccess(ResponseEntity<LTLoginBean> loginBeanResponseEntity) {
            super.onUserLoginSuccess(loginBeanResponseEntity);
            EventBus.getDefault().post(new EventLogout("success"));
            uiEmptyLayout.startLoadData();
        }

        @Override
        public void onUserLoginError(String errorMessage) {
            super.onUserLoginError(errorMessage);
        }
    };

    /**
     * Receives the MarketPresenter results for the watchlist and for adding or removing stares.
     */
    MarketView marketView = new MarketView() {
        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> uiMyStockConcernList) {
            // Results are dropped unless the login type is "1", so a response that arrives after
            // logging out does not fill the list again.
            if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                uiEmptyLayout.showContentView();
                ll_no_data.setVisibility(View.GONE);
                // The unsorted path rebuilds rows, stocks, stockList and stockEditList. The sorted
                // path only replaces the rows, leaving stockList at the last unsorted order so
                // that restoreSort can map back to it.
                if (!isSort()) {
                    refreshStockUI(uiMyStockConcernList);
                } else {
                    stockRealtimes = UIBeanToRealtime.myOption(uiMyStockConcernList.getStockList());
                    // isSort true with hasSort false means a header sort was cleared, so the
                    // server's sorted rows are reordered to the saved order before drawing.
                    if (!hasSort) {
                        restoreSort();
                    }
                    refreshMarketInfo();
                    mOptionLl.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onMySelectStockListError(String errorMessage) {
            toast(errorMessage);
        }

        @Override
        public void onAddStareSuccess(ResponseEntity responseEntity) {
            super.onAddStareSuccess(responseEntity);
            // Only code 0 counts as success. The list is queried again so that each row's stare
            // icon follows the new state; notifyDataSetChanged redraws the current rows at once,
            // and the reloaded rows arrive later through onMySelectStockListSuccess.
            if (responseEntity.getCode() == 0) {
                toast("盯盘成功");
                queryMyStockList();
                stockAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAddStareError(String error) {
            super.onAddStareError(error);
            // An error text containing "2只" opens a dialog whose first button hides it and opens
            // PageTrendTurn with type "7"; its second button only hides it. Every other error is
            // toasted.
            if (error.contains("2只")) {
                tipDlg("免费用户最多设置2只个股", "开通权限", "2次盯盘数已用完", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipDlgs();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "7");
                        gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn", bundle);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipDlgs();
                    }
                });
            } else {
                toast(error);
            }
        }

        @Override
        public void onDelStareSuccess(ResponseEntity responseEntity) {
            super.onDelStareSuccess(responseEntity);
            // Reloads the list so the removed stare shows on its row.
            queryMyStockList();
            toast("取消盯盘成功");
        }

        @Override
        public void onDelStareError(String error) {
            super.onDelStareError(error);
        }
    };

    /**
     * Bundle key that carries the current group label to EditSelectStockActivity.
     */
    public static final String TYPE_NAME="TYPE_NAME";

    LinearLayout tv_stock_add;
    private UIEmptyLayout uiEmptyLayout;
    private View empty;
    private Retrofit retrofit;
    private LoginAuth loginAuth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard matters because onCreateView can run again for the same fragment instance, and
        // EventBus throws when one subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        view = inflater.inflate(R.layout.layout_my_stock, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because queryCreateStockList reads the bound
        // tv_stock_codes label.
        queryCreateStockList();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retrofit client for the index quote, kept in a field for indexStock. onActivityCreated
        // runs before onResume, so it exists by the time the first index poll starts.
        retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8246/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        pv_refresh_stock.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after 600 ms whatever the outcome of the requests below.
                refreshLayout.finishRefresh(600);
                if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                    queryMyStockList();
                    ll_no_data.setVisibility(View.GONE);
                    queryGroupList();
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter is attached before the empty layout and the first load, so later
        // notifyDataSetChanged calls always have an adapter.
        stockAdapter = new StockAdapter();
        lr_stock_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        lr_stock_list.setAdapter(stockAdapter);
        if (AppUserPreferenceUtil.getKeyLoginType().equals("0")) {
            ll_no_data.setVisibility(View.VISIBLE);
        }
        // Its onLoadData hook runs startData, so startLoadData calls made here and from the login
        // and logout paths all reload through startData.
        uiEmptyLayout = new UIEmptyLayout(getActivity()) {
            @Override
            public void onLoadData() {
                startData();
            }
        };
        uiEmptyLayout.initEmptyView(pv_refresh_stock);
        // The empty view's add button opens the search page with type "1", the same target as the
        // title's add action and the ft_option_option_ll click.
        empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout_my_stock, null);
        tv_stock_add = empty.findViewById(R.id.ll_add_stock);
        tv_stock_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
            }
        });
        uiEmptyLayout.setEmptyView(empty);
        // Only login type "1" loads data; type "0" shows the login prompt ll_no_data, and any
        // other value shows neither.
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            uiEmptyLayout.startLoadData();
        }
    }


    /**
     * Builds a title with a left edit action and a right add action. The edit action does nothing
     * on an empty list. With no header sort active it opens PageStockCompile, passing the edit
     * list through RtEnv. With a sort active it clears the sort and restores saved order, but does
     * not open the editor.
     */
    private void initTitle() {
        titleBar = initTitle("自选", getView());
        titleBar.setActionTextColor(R.color.gray_a);
        leftAction = new UITitleBar.Action() {
            @Override
            public String getText() {
                return "编辑";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
                if (getStockAdapter() != null && getStockAdapter().getItemCount() > 0) {
                    if (!isHasSort()) {
                        Intent intent = new Intent(getActivity(), PageStockCompile.class);
                        RtEnv.setData("attension_stock", getStockEditList());
                        startActivity(intent);
                    } else {
                        setHasSort(false);
                        restoreSort();
                        refreshMarketInfo();
                    }
                }
            }
        };
        titleBar.addLeftAction(leftAction);
        titleBar.addAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return "添加";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the index at once and then every 3 seconds through the handler loop.
        loadIndexStock();
        // The list loop is started only when the page is visible. Removing timer before posting
        // keeps a single chain, since every tick re-posts itself and two chains would double the
        // polling rate.
        if (getUserVisibleHint()) {
            mHandler.removeCallbacks(timer);
            mHandler.postDelayed(timer, 5 * 1000);
        }
        mHandler.postDelayed(queryIndexInfoRunnable, 3 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both loops; onResume and setUserVisibleHint start them again.
        mHandler.removeCallbacks(timer);
        mHandler.removeCallbacks(queryIndexInfoRunnable);
    }

    /**
     * Starts the list loop with a 5 second delay when the page becomes visible and removes it when
     * hidden, with the same remove-then-post guard as onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mHandler.removeCallbacks(timer);
            mHandler.postDelayed(timer, 5 * 1000);

        } else {
            mHandler.removeCallbacks(timer);
        }
    }

    /**
     * Saves the current group label to GROUP_NAME and sends a stockGroup request whose name is the
     * default group label.
     */
    private void queryCreateStockList() {
        GROUP_NAME = tv_stock_codes.getText().toString();
        marketPresenter.stockGroup(StringMapper.newMap("name", "默认分组").toString());
    }

    /**
     * Request parameters: pageIndex from pageSizeEntity, pageSize 100, the group name, orderName
     * from type and asc from rankType. Before any header tap, orderName and asc are empty strings.
     */
    private void queryMyStockList() {
        marketPresenter.ConcernStockList(StringMapper.newMap("pageIndex", pageSizeEntity.getCurrPage())
                .put("pageSize", pageSizeEntity.getPageSize()).put("name", name).put("orderName", type)
                .put("asc", rankType).toString());
    }

    /**
     * Handles every EventLogout, including the "success" one that userView posts after login, by
     * reloading through startData and hiding the login prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout eventLogout) {
        uiEmptyLayout.startLoadData();
        ll_no_data.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editStockGroup(EditStockGroupEvent editStockGroupEvent) {
        if (editStockGroupEvent.getType().equals("1")) {
            name = editStockGroupEvent.getName();
            tv_stock_codes.setText(name);
            queryMyStockList();
        } else {
            name = editStockGroupEvent.getName();
            tv_stock_codes.setText(name);
            queryMyStockList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Logged-in users get the watchlist and the group list, and everyone else gets the login
     * prompt; the pull-to-refresh listener follows the same branching.
     */
    public void startData() {
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            queryMyStockList();
            ll_no_data.setVisibility(View.GONE);
            queryGroupList();
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * List ticks reload with the current sort only during trading time, then re-arm after 3
     * seconds. onResume arms the first tick at 5 seconds, so ticks fall at 5, 8, 11 seconds and so
     * on. Outside trading time the loop keeps running without sending requests. Index ticks work
     * the same way. Every message, known or not, is reported as handled.
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == MSG_SUB_PAGE_SHOW) {
            startData();
        } else if (msg.what == Msg_QueryStockList_OK) {
            if (MarketCfg.isTradeTime()) {
                loadRankingStock();
            }
            mHandler.postDelayed(timer, 3 * 1000);
        } else if (msg.what == MSG_QUERY_INDEX_STOCK) {
            if (MarketCfg.isTradeTime()) {
                loadIndexStock();
            }
            mHandler.postDelayed(queryIndexInfoRunnable, 3 * 1000);
        }
        return true;
    }

    /**
     * Posts a message rather than fetching directly, so doHandleMessage decides whether to fetch
     * and when to re-arm.
     */
    private Runnable queryIndexInfoRunnable = new Runnable() {

        @Override
        public void run() {
            if (mHandler != null) {
                Message msg = Message.obtain(mHandler, MSG_QUERY_INDEX_STOCK);
                mHandler.sendMessage(msg);
            }
        }
    };


    /**
     * Every bean overwrites the same three views, so the last bean in the list is what shows.
     * Price and change are coloured through TextStyleHelper by the sign of pxChange. The rate is
     * coloured by hand (red above zero, green below, black at zero) and formatted like 0.5 to
     * "0.50%". The change shows three decimals when isFund is set, otherwise two.
     */
    private void refreshIndexStockUI(List<UIMarketIndexBean.DataBean> dataBeans) {
        for (UIMarketIndexBean.DataBean dataBean : dataBeans) {
            if (mPriceTv != null) {
                mPriceTv.setTextColor(TextStyleHelper.getColorByNum(getContext(), NumberUtil.parseFloat("" + dataBean.getPxChange())));
                mPriceTv.setText(MarketUtil.getPrice(dataBean.getNewPrice(), isFund));
            }
            if (mFuTv != null) {
                mFuTv.setTextColor(TextStyleHelper.getColorByNum(getContext(), NumberUtil.parseFloat("" + dataBean.getPxChange())));
                mFuTv.setText(NumberUtil.getNumA(dataBean.getPxChange(), isFund ? 3 : 2));
            }
            if (mLvTv != null) {
                if (NumberUtil.parseFloat("" + dataBean.getPxChange()) > 0) {
                    mLvTv.setTextColor(getResources().getColor(R.color.red_a));
                } else if (NumberUtil.parseFloat("" + dataBean.getPxChange()) < 0) {
                    mLvTv.setTextColor(getResources().getColor(R.color.green_a));
                } else {
                    mLvTv.setTextColor(getResources().getColor(R.color.blk_a));
                }
                mLvTv.setText(towDecimalFormat.format(dataBean.getPxChangeRate()) + "%");
            }
        }
    }


    /**
     * The ticks posted by the timer runnable carry this id.
     */
    private final int Msg_QueryStockList_OK = RtEnv.makeMsgID();
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                Message msg = Message.obtain(mHandler, Msg_QueryStockList_OK);
                mHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Not an EventBus subscriber, so it runs only when called directly. It empties the rows,
     * redraws and shows the login prompt.
     */
    public void onEventMainThread() {
        stockRealtimes.clear();
        getStockAdapter().notifyDataSetChanged();
        ll_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Every callback reads the stockRealtimes field afresh, so it always reflects the latest list
     * assigned to it.
     */
    public class StockAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_my_stock, null);
            return new StockItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
            if (stockRealtimes != null) {
                ((StockItemViewHolder) itemViewHolder).refreshUI(stockRealtimes.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return stockRealtimes == null ? 0 : stockRealtimes.size();
        }
    }

    /**
     * Rebinds every visible row; it is used after both full reloads and reorders.
     */
    public void refreshMarketInfo() {
        stockAdapter.notifyDataSetChanged();
    }

    public StockAdapter getStockAdapter() {
        return stockAdapter;
    }

    /**
     * Each bind stores its Realtime as the item's tag and its Stock in stock, so onClick opens the
     * row that was last bound to this holder.
     */
    class StockItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_market_type, iv_stock_r, iv_stock_h, iv_stock_g, iv_stock_s, iv_stock_ksh;
        TextView tv_stock_name, tv_stock_code, tv_now_price, tv_stock_float, tv_stock_bottom;
        LinearLayout ll_my_select;
        RelativeLayout tv_stock_stare;
        ImageView iv_stare;
        Stock stock;

        public StockItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_market_type = itemView.findViewById(R.id.iv_market_type);
            iv_stock_r = itemView.findViewById(R.id.iv_stock_r);
            iv_stock_h = itemView.findViewById(R.id.iv_stock_h);
            iv_stock_g = itemView.findViewById(R.id.iv_stock_g);
            iv_stock_s = itemView.findViewById(R.id.iv_stock_s);
            iv_stock_ksh = itemView.findViewById(R.id.iv_stock_ksh);
            tv_stock_name = itemView.findViewById(R.id.tv_stock_name);
            tv_stock_code = itemView.findViewById(R.id.tv_stock_code);
            tv_now_price = itemView.findViewById(R.id.tv_now_price);
            tv_stock_float = itemView.findViewById(R.id.tv_stock_float);
            tv_stock_bottom = itemView.findViewById(R.id.tv_stock_bottom);
            ll_my_select = itemView.findViewById(R.id.ll_my_select);
            tv_stock_stare = itemView.findViewById(R.id.tv_stock_stare);
            iv_stare = itemView.findViewById(R.id.iv_stare);
            itemView.setOnClickListener(this);
        }

        /**
         * The code shown is the first six characters of stockcode, for example "600000.SH" shows
         * "600000"; a code shorter than six characters would throw
         * StringIndexOutOfBoundsException.
         */
        public void refreshUI(Realtime realtime) {
            stock = realtime.getStock();
            tv_stock_name.setText(stock.getStockName());
            tv_stock_code.setText(stock.getStockcode().substring(0, 6));
            boolean isRise = false, isHigh = false, isVip = false;
            //解析股票的特殊标志
            int specialMarker = new Long(realtime.getSpecialMarker()).intValue();

            // Marker values 1, 2 and 3 all show the r badge, 5 the h badge and 6 the s badge; any
            // other value is ignored, and a marker of zero shows none.
            if (specialMarker != 0) {
                final List<Integer> specialMarkers = SpecialMarkerUtil.calcYSpecialMarkers(specialMarker);
                if (specialMarkers != null && specialMarkers.size() > 0) {
                    for (Integer integer : SpecialMarkerUtil.calcYSpecialMarkers(specialMarker)) {
                        if (integer == 1) {
                            isRise = true;
                        } else if (integer == 2) {
                            isRise = true;
                        } else if (integer == 3) {
                            isRise = true;
                        } else if (integer == 5) {
                            isHigh = true;
                        } else if (integer == 6) {
                            isVip = true;
                        }

                    }
                }
            }

            if (isRise) {
                iv_stock_r.setVisibility(View.VISIBLE);
            } else {
                iv_stock_r.setVisibility(View.GONE);
            }
            if (isHigh) {
                iv_stock_h.setVisibility(View.VISIBLE);
            } else {
                iv_stock_h.setVisibility(View.GONE);
            }
            // The g badge is hidden for every row.
            iv_stock_g.setVisibility(View.GONE);
            if (isVip) {
                iv_stock_s.setVisibility(View.VISIBLE);
            } else {
                iv_stock_s.setVisibility(View.GONE);
            }
            // A tradeMinutes of 1 is treated as already staring: it gets the zx_dp_nor icon, and
            // the click below removes the stare. Any other value adds one.
            if (realtime.getTradeMinutes() == 1) {
                iv_stare.setImageResource(R.mipmap.zx_dp_nor);
            } else {
                iv_stare.setImageResource(R.mipmap.zx_dp_sel);
            }
            if (stock.getCodeType().contains("XSHG.KSH")) {
                iv_stock_ksh.setVisibility(View.VISIBLE);
            } else {
                iv_stock_ksh.setVisibility(View.GONE);
            }
            // Only SH and SZ set the market icon; for any other market the image is left as it
            // was.
            if (stock.getMarketType().contains("SH")) {
                iv_market_type.setImageResource(R.drawable.im_gegu_sh);
            } else if (stock.getMarketType().contains("SZ")) {
                iv_market_type.setImageResource(R.drawable.im_gegu_sz);
            }
            // Starts black and turns red or green by the sign of the percentage after stripping
            // "%", for example "-1.25%" parses to -1.25 and gives green. A missing or unparsable
            // value keeps black, because the exception is swallowed.
            int colorID = R.color.blk_a;
            try {
                double pricePrecent = Double.parseDouble(realtime.getPriceChangePrecent().replace("%", ""));
                if (pricePrecent > 0) {
                    colorID = R.color.red_a;
                } else if (pricePrecent < 0) {
                    colorID = R.color.green_a;
                }
            } catch (Exception e) {
            }
            // Written per row into the fragment's field; it controls price formatting here and is
            // also read by refreshIndexStockUI.
            if (!TextUtils.isEmpty(realtime.getCodeType()) && realtime.getCodeType().contains(".EM.")) {
                isFund = true;
            } else {
                isFund = false;
            }
            // A tradeStatus of 1 gets a fixed 70 by 40 dp grey box with the stop_pai text and the
            // previous close as price.
            if (realtime.getTradeStatus() == 1) {
                tv_stock_float.setWidth(UiUtil.dipTopx(getContext(), 70));
                tv_stock_float.setHeight(UiUtil.dipTopx(getContext(), 40));
                tv_stock_float.setBackgroundColor(ContextCompat.getColor(getContext(),
                        R.color.border_color));
                tv_stock_float.setTextColor(ContextCompat.getColor(getContext(), R.color.search_stockcode_color));
                tv_stock_float.setText(getString(R.string.stop_pai));
                tv_now_price.setText(realtime.getPreClosePrice() + "");
                tv_stock_float.setGravity(Gravity.CENTER);
                tv_now_price.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.search_stockcode_color));
            } else {
                // Gravity, background and colour are set again in this branch because holders are
                // recycled, and a suspended row may have changed them earlier.
                tv_stock_float.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tv_stock_float.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_a));
                tv_stock_float.setTextColor(ContextCompat.getColor(getContext(), colorID));
                tv_stock_float.setText(realtime.getPriceChangePrecent() + "%");
                String newPriceText = "";
                // The double is compared through its string form, so only a price of exactly 0.0
                // shows "--". Non-fund prices are then formatted by NumberUtil.getNumA with
                // precision 2, while fund prices keep their raw string.
                if ("0.0".equals("" + realtime.getNewPrice())) {
                    newPriceText = "--";
                } else {
                    newPriceText = realtime.getNewPrice() + "";
                }
                String price = newPriceText;
                if (!price.equals("--") && !isFund) {
                    price = NumberUtil.getNumA(Double.parseDouble("" + realtime.getNewPrice()), 2);
                }
                tv_now_price.setText(price);
                tv_now_price.setTextColor(ContextCompat.getColor(getContext(), colorID));
            }
            itemView.setTag(realtime);
            // A new listener is attached on every bind so that it captures this bind's realtime
            // rather than a previous row's.
            tv_stock_stare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (realtime.getTradeMinutes() == 1) {
                        marketPresenter.delStare(StringMapper.newMap("stockCode", realtime.getCode()).toString());
                    } else {
                        marketPresenter.addStare(StringMapper.newMap("stockCode", realtime.getCode()).toString());
                    }
                }
            });
        }

        /**
         * The three index codes take their own path. 000001.SH with an XSHE code type opens the
         * detail with the whole watchlist, and the other index cases open the single-stock form of
         * laucher. Every other row logs a view event and opens the detail with the whole list. The
         * list path needs stocks to be non-null, which holds once refreshStockUI has run.
         */
        @Override
        public void onClick(View v) {
            Realtime value = (Realtime) v.getTag();
            GROUP_NAME = tv_stock_codes.getText().toString();
            if (value != null) {
                if (value.getStock().getStockcode().equals("399001.SZ") || value.getStock().getStockcode().equals("000001.SH") || value.getStock().getStockcode().equals("399006.SZ")) {
                    if (value.getStock().getStockcode().equals("000001.SH") && value.getStock().getCodeType().indexOf("XSHE") != -1) {
                        List<Stock> list = new ArrayList<>();
                        for (Stock val : stocks) {
                            list.add(val);
                        }
                        PageStockNewDetail.laucher(getContext(), stock.getStockcode(), stock.getCodeType(), list, null, false);
                    } else {
                        PointReportHelper.getInstance().updateLog("行情", "个股", "", "查看", stock.getStockcode(), stock.getStockName(), "", "", "自选股");
                        PageStockNewDetail.laucher(getContext(), stock.getStockcode(), stock.getCodeType(), null, true);
                    }

                } else {
                    List<Stock> list = new ArrayList<>();
                    for (Stock val : stocks) {
                        list.add(val);
                    }
                    PointReportHelper.getInstance().updateLog("行情", "个股", "", "查看", stock.getStockcode(), stock.getStockName(), "", "", "自选股");
                    PageStockNewDetail.laucher(getContext(), stock.getStockcode(), stock.getCodeType(), list, null, false);
                }
            }
        }
    }

    /**
     * A non-empty result rebuilds rows and all three parallel structures in server order. Each
     * Stock is made of "code.market" with code type "hqType.securityType", for example "600000"
     * and "SH" give "600000.SH". A null entry leaves stocks[i] null and adds nothing to stockList.
     * An empty or null result clears the rows and shows the empty view, but keeps stocks and
     * stockList from the previous load.
     */
    private void refreshStockUI(ResponseEntity<List<UIMyStockConcernList>> uiMyStockConcernList) {
        if (uiMyStockConcernList.getStockList() != null && uiMyStockConcernList.getStockList().size() > 0) {
            mOptionLl.setVisibility(View.VISIBLE);
            datas = uiMyStockConcernList.getStockList();
            stockRealtimes = UIBeanToRealtime.myOption(datas);
            stocks = new Stock[datas.size()];
            stockList.clear();
            stockEditList.clear();
            for (int i = 0; i < datas.size(); i++) {
                UIMyStockConcernList stockConcernList = (UIMyStockConcernList) datas.get(i);
                if (stockConcernList != null) {
                    String stockCode = stockConcernList.getStk_code();
                    String stockName = stockConcernList.getStock_name();
                    String marketType = stockConcernList.getMarket();
                    String codeType = stockConcernList.getHq_type_code() + "." + stockConcernList.getSecurityType();
                    Stock stock = new Stock(stockCode + "." + marketType, codeType);
                    stocks[i] = stock;
                    String[] buff = new String[2];
                    String[] lists = new String[3];
                    buff[0] = stockCode;
                    buff[1] = stockName;

                    lists[0] = stockCode;
                    lists[1] = stockName;
                    lists[2] = stockConcernList.getMarket();
                    stockList.add(buff);
                    stockEditList.add(lists);
                }
            }
            refreshMarketInfo();
        } else {
            if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                stockRealtimes.clear();
                uiEmptyLayout.showEmptyView();
                mOptionLl.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.ft_option_index_rl, R.id.tv_tobottom_float, R.id.tv_stock_newprice, R.id.ft_option_info_ll, R.id.ft_option_news_ll
            , R.id.ft_option_notice_ll, R.id.ft_option_set_ll, R.id.tv_stock_code, R.id.ft_stock_edit_iv, R.id.ll_no_data
            , R.id.ft_option_option_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ft_option_index_rl://指数
                PageStockNewDetail.laucher(getActivity(), "000001.SH", "SH.3", null, true);
                break;
            case R.id.ft_option_info_ll:
                PointReportHelper.getInstance().updateLog("自选股", "研报", "首页", "进入", "", "", "", "", "");
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://203.0.113.20//optional/report");
                RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                break;
            case R.id.ft_option_news_ll:
                PointReportHelper.getInstance().updateLog("自选股", "新闻", "首页", "进入", "", "", "", "", "");
                gotoPage("com.evvovik.stock.dszt.market.OptionNewsActivity");
                break;
            case R.id.ft_option_notice_ll:
                PointReportHelper.getInstance().updateLog("自选股", "公告", "首页", "进入", "", "", "", "", "");
                gotoPage("com.evvovik.stock.dszt.market.OptionNoticeActivity");
                break;
            case R.id.ft_option_option_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle1);
                break;
            // A logged-in user with rows has any header sort cleared and saved order restored
            // before the editor opens. A user who is not logged in is sent to login instead.
            case R.id.ft_option_set_ll://编辑
                if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                    if (getStockAdapter() != null && getStockAdapter().getItemCount() > 0) {
                        if (isHasSort()) {
                            setHasSort(false);
                            restoreSort();
                            refreshMarketInfo();
                        }
                        Intent intent = new Intent(getActivity(), PageStockCompile.class);
                        RtEnv.setData("attension_stock", getStockEditList());
                        startActivity(intent);
                    }

                } else {
                    login();
                }

                break;
            case R.id.ft_stock_edit_iv://编辑
                Bundle groupBundle = new Bundle();
                groupBundle.putString(TYPE_NAME, tv_stock_codes.getText().toString());
                gotoPage("com.evvovik.stock.dszt.EditSelectStockActivity", groupBundle);
                break;
            // Resets the header sort flag and sortType but not type or rankType, so the reload
            // still sends the last column and direction. It then opens the group popup.
            case R.id.tv_stock_code://股票分类
                if (hasSort) {
                    hasSort = false;
                    sortType = 1;
                    sortField = QWQuoteBase.SORT.PRICE_CHANGE_PERCENT;
                }
                loadRankingStock();
                showPopupWindow();
                break;
            case R.id.ll_no_data:
                login();
                break;
            // Tapping flips sortType and maps it to asc: 0 gives "2" and 1 gives "1". From the
            // initial sortType of 1, the first tap sends orderName "price" with asc "2" and the
            // second sends "1". sortType is shared with the other header, so switching columns
            // keeps toggling from its current value.
            case R.id.tv_stock_newprice:
                sortField = QWQuoteBase.SORT.NEW_PRICE;
                if (sortType == 0) {
                    sortType = 1;
                    hasSort = true;
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.im_hq_sx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_stock_newprice.setCompoundDrawables(null, null, drawable, null);
                } else if (sortType == 1) {
                    sortType = 0;
                    hasSort = true;
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.im_hq_jx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_stock_newprice.setCompoundDrawables(null, null, drawable, null);
                }
                isSort = true;
                type = "price";
                rankType = sortType == 0 ? "2" : "1";
                loadRankingStock();
                break;
            // Works like the price header but sends orderName "up" and leaves sortField unchanged.
            // The price header's icon is not reset.
            case R.id.tv_tobottom_float:
                if (sortType == 0) {
                    sortType = 1;
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.im_hq_sx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_tobottom_float.setCompoundDrawables(null, null, drawable, null);
                    hasSort = true;
                } else if (sortType == 1) {
                    sortType = 0;
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.im_hq_jx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_tobottom_float.setCompoundDrawables(null, null, drawable, null);
                    hasSort = true;
                }
                isSort = true;
                type = "up";
                rankType = sortType == 0 ? "2" : "1";
                loadRankingStock();
                break;
        }
        EventBus.getDefault().post(new EventOnStockChange(hasSort));
    }

    @Override
    protected void login() {
        super.login();
        new LoginAuth(getAct(), new LoginAuthCallBack() {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> responseEntity) {
                toast("用户更新成功");
            }

            @Override
            public void onLoginFailed(String message) {

            }
        }).login();
    }

    public List<String[]> getStockList() {
        return stockList;
    }

    public List<String[]> getStockEditList() {
        return stockEditList;
    }

    public boolean isHasSort() {
        return hasSort;
    }

    public boolean isSort() {
        return isSort;
    }

    public void setHasSort(boolean hasSort) {
        this.hasSort = hasSort;
    }

    public void setIsSort(boolean isSort) {
        this.isSort = isSort;
    }

    /**
     * Rebuilds the rows in stockList order by matching each saved six-character code against the
     * first six characters of each row's stockcode. For example, saved [600000, 000001] with rows
     * [000001.SZ, 600000.SH] gives [600000.SH, 000001.SZ]. Rows absent from stockList are dropped,
     * only the first match for each code is taken, and an empty stockList leaves the rows
     * untouched.
     */
    public void restoreSort() {
        if (stockList != null && stockList.size() > 0) {
            List<Realtime> list = new ArrayList<>();
            for (int i = 0; i < stockList.size(); i++) {
                String code = stockList.get(i)[0];
                if (!TextUtils.isEmpty(code)) {
                    for (int i1 = 0; i1 < stockRealtimes.size(); i1++) {
                        if (code.equals(stockRealtimes.get(i1).getStock().getStockcode().substring(0, 6))) {
                            list.add(stockRealtimes.get(i1));
                            break;
                        }
                    }
                }
            }
            stockRealtimes = list;
        }
    }

    /**
     * The pool thread only enqueues the Retrofit call; on Android, Retrofit delivers the callbacks
     * on the main thread, where they touch views.
     */
    private void loadIndexStock() {
        TaskThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                indexStock();
            }
        });
    }

    /**
     * Sends the same parameters as queryMyStockList, with the page size written as 100, from a
     * pool thread, so the current group and sort are kept on every poll.
     */
    private void loadRankingStock() {
        TaskThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                marketPresenter.ConcernStockList(StringMapper.newMap("pageIndex", pageSizeEntity.getCurrPage())
                        .put("pageSize", 100).put("name", name).put("orderName", type)
                        .put("asc", rankType).toString());
            }
        });
    }

    private void indexStock() {
        retrofit.create(OpinionService.class).indexMarket(AppUserPreferenceUtil.getDataToken(),
                "index", "000001.SH").enqueue(new Callback<UIMarketIndexBean>() {
            @Override
            public void onResponse(Call<UIMarketIndexBean> call, Response<UIMarketIndexBean> response) {
                // The response can arrive after the fragment is detached, when getResources and
                // getContext would no longer be usable.
                if (!isAdded()) return;
                if (response.code() == 200) {
                    if (response.body().getData() != null) {
                        Logger.d("H5DataCenters", response.body().getData().toString());
                        refreshIndexStockUI(response.body().getData());
                    }
                } else if (response.code() == 401) {
                    userPresenter.getDataToken();
                } else {
                    toast(response.message());
                }
            }

            @Override
            public void onFailure(Call<UIMarketIndexBean> call, Throwable t) {
                toast(t.getMessage());
            }
        });

    }

    /**
     * A new focusable PopupWindow is built on each call, while the adapter is kept and refreshed.
     * The popup shows zero rows until queryGroupList has filled stockGroupListBean, so a click can
     * only happen once the bean exists.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_window_dialog, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView popListLv = contentView.findViewById(R.id.ay_pop_list_lv);
        if (popListAdapter == null) {
            popListAdapter = new PopListAdapter();
        } else {
            popListAdapter.notifyDataSetChanged();
        }

        popListLv.setAdapter(popListAdapter);
        popListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click makes the chosen group current: label, GROUP_NAME, highlight and query
                // name all change, and then the list reloads.
                tv_stock_codes.setText(stockGroupListBean.getGroupList().get(position));
                GROUP_NAME = tv_stock_codes.getText().toString();
                flag = position;
                name = stockGroupListBean.getGroupList().get(position);
                popListAdapter.notifyDataSetChanged();
                queryMyStockList();
                mPopWindow.dismiss();
            }
        });

        mPopWindow.showAsDropDown(tv_stock_codes);
    }

    /**
     * Uses its own Retrofit client with another base URL and the session id. A null body, such as
     * on an HTTP error, leaves the popup empty. flag becomes the last index whose name equals the
     * current name, and keeps its previous value when nothing matches. Failures are ignored.
     */
    private void queryGroupList() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.30/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        Call<StockGroupListBean> call = retrofit.create(OpinionService.class).getStockGroup(AppUserPreferenceUtil.getKeySessionid());
        call.enqueue(new Callback<StockGroupListBean>() {
            @Override
            public void onResponse(Call<StockGroupListBean> call, Response<StockGroupListBean> response) {
                stockGroupListBean = response.body();
                if (stockGroupListBean != null && stockGroupListBean.getGroupList() != null && stockGroupListBean.getGroupList().size() > 0) {
                    for (int i = 0; i < stockGroupListBean.getGroupList().size(); i++) {
                        if (name.equals(stockGroupListBean.getGroupList().get(i))) {
                            flag = i;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StockGroupListBean> call, Throwable t) {

            }
        });
    }


    /**
     * getItem returns the position and every id is 0; only getCount and getView are used for
     * display.
     */
    private class PopListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // groups may not be loaded yet (not logged in or request failed)
            if (stockGroupListBean == null || stockGroupListBean.getGroupList() == null) {
                return 0;
            }
            return stockGroupListBean.getGroupList().size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_list, null);
            }
            TextView popNameTv = convertView.findViewById(R.id.item_pop_name_tv);
            ImageView popImgIv = convertView.findViewById(R.id.item_pop_img_iv);
            View popLineVw = convertView.findViewById(R.id.item_pop_line_vw);
            // The row at flag gets the check image and the highlighted divider, and every other
            // row is reset, since recycled views may carry the old highlight.
            if (flag == position) {
                popImgIv.setVisibility(View.VISIBLE);
                popLineVw.setBackgroundResource(R.color.select_stock_2b);
            } else {
                popImgIv.setVisibility(View.GONE);
                popLineVw.setBackgroundResource(R.color.white_c);
            }
            popNameTv.setText(stockGroupListBean.getGroupList().get(position));
            return convertView;
        }
    }
}
