/*
 * Shows a sortable list of plates in a fragment whose root view is inflated once and reused.
 * Requests go through PlatePresenter, and its PlateView callbacks fill StockMoreAdapter and switch
 * UIEmptyLayout between content, empty and error views. Header taps change sortField and sortType
 * and reissue the request; pull-to-refresh, the empty layout's reload and a timed message loop
 * also call requestPlateAll. The loop starts when the tab becomes visible, runs through mHandler
 * and doHandleMessage, and is cancelled on pause or when hidden. Horizontal scrolling of the
 * header and of every cached row is kept in step.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.RecycleViewDivider;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.StockMoreAdapter;
import com.evvovik.stock.dszt.market.adapter.StockMoreViewHolder;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PagePlateListTab extends BaseSubPage {

    @BindView(R.id.rv_stock_info)
    RecyclerView rvStockInfo;
    @BindView(R.id.title_horsv)
    CustomHorizontalScrollView titleHorsv;
    @BindView(R.id.ll_stock_code)
    LinearLayout llStockCode;
    @BindView(R.id.ll_zf)
    LinearLayout llZf;
    @BindView(R.id.img_zxj)
    ImageView imgZxj;
    @BindView(R.id.ll_lzg)
    LinearLayout llLzg;
    @BindView(R.id.img_zdf)
    ImageView imgZdf;
    @BindView(R.id.ll_szjs)
    LinearLayout llSzjs;
    @BindView(R.id.img_zd)
    ImageView imgZd;
    @BindView(R.id.ll_xdjs)
    LinearLayout llXdjs;
    @BindView(R.id.img_xdjs)
    ImageView imgXdjs;
    @BindView(R.id.ll_zl)
    LinearLayout llZl;
    @BindView(R.id.img_zl)
    ImageView imgZl;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.img_zje)
    ImageView imgZje;
    @BindView(R.id.ll_zs)
    LinearLayout llZs;
    @BindView(R.id.img_zs)
    ImageView imgZs;

    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srRefreshLayout;
    @BindView(R.id.ll_content_data)
    LinearLayout llContentData;

    /**
     * Created once in initAdapter; onActivityCreated runs init only while this is null, so it also
     * marks whether the views are set up.
     */
    private StockMoreAdapter stockMoreAdapter;

    /**
     * Root view kept across onCreateView calls, so the ButterKnife-bound fields keep pointing into
     * this one hierarchy.
     */
    private View view;

    /**
     * Sent under the request key sortType; starts at "1", may be replaced by
     * BUNDLE_PLATE_SORT_TYPE on the first setUserVisibleHint, and changes through changeSort.
     */
    private String sortField = "1";//排序字段
    private String sortType = "1";//排序类型(1:降序 2:升序)
    /**
     * Once set in onPause it stays true, so every later onResume while visible restarts the loop.
     */
    private boolean isPause = false;//fragment是否暂停过,暂停过才在恢复时重新开始定时查询

    /**
     * Read from the BUNDLE_PLATE_TYPE argument; given to the adapter and, when non-empty, sent as
     * category.
     */
    private String mPlateType;//板块类型

    private StockMoreAdapter.OnContentScrollListener onContentScrollListener;

    /**
     * Sent by queryPlateInfoRunnable and matched in doHandleMessage to run one polling step.
     */
    public static final int Msg_QueryPlate_OK = RtEnv.makeMsgID();//查询板块信息
    /**
     * Null until RtEnv has a current page; requestPlateAll tries to create it again.
     */
    private PlatePresenter platePresenter;
    private UIEmptyLayout uiEmptyLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and binds; later calls detach the kept view from its old parent,
        // since a view that still has a parent cannot be added to a new container.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_plate_item, container, false);
            ButterKnife.bind(this, view);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist here. The view is kept, so it is set up once.
        if (stockMoreAdapter == null) {
            init();
        }
    }

    private void init() {
        // Shows the arrow for the starting sort field: "1" and "12" each show the descending icon
        // on their own column and hide the other's; any other value leaves the icons as the layout
        // set them.
        if (!TextUtils.isEmpty(sortField)) {

            switch (sortField) {
                case "1":
                    imgZxj.setVisibility(View.VISIBLE);
                    imgZxj.setImageResource(R.mipmap.im_hq_jx);
                    imgZs.setVisibility(View.GONE);
                    break;
                case "12":
                    imgZs.setVisibility(View.VISIBLE);
                    imgZs.setImageResource(R.mipmap.im_hq_jx);
                    imgZxj.setVisibility(View.GONE);
                    break;
            }
        }

        initAdapter();
        //初始化空布局
        uiEmptyLayout = new UIEmptyLayout(getContext()) {
            @Override
            public void onLoadData() {
                requestPlateAll();
            }
        };
        uiEmptyLayout.initEmptyView(llContentData);
        initClick();

        // finishRefresh(600) closes the pull indicator after 600 ms whether or not the response
        // has arrived; results come back through plateView.
        srRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestPlateAll();
                refreshLayout.finishRefresh(600);
            }
        });


        // Row content scrolls drive the header: the adapter reports scrollX and the header scrolls
        // to it; the null check covers titleHorsv having been cleared.
        onContentScrollListener = new StockMoreAdapter.OnContentScrollListener() {
            @Override
            public void onScroll(int scrollX) {
                if (titleHorsv != null)
                    titleHorsv.scrollTo(scrollX, 0);
            }
        };
        stockMoreAdapter.setOnContentScrollListener(onContentScrollListener);

        // On vertical scroll, rows coming into view may sit at another offset, so every cached row
        // is moved to the adapter's getOffsetX.
        rvStockInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<StockMoreViewHolder> viewHolderCacheList = stockMoreAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        if (viewHolderCacheList.get(i) != null && viewHolderCacheList.get(i).customHorizontalScrollView != null)
                            viewHolderCacheList.get(i).customHorizontalScrollView.scrollTo(stockMoreAdapter.getOffsetX(), 0);
                    }
                }
            }
        });

        // A header scroll moves every cached row to the same x, keeping columns under their
        // titles.
        titleHorsv.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int x, int y, int oldX, int oldY) {
                List<StockMoreViewHolder> viewHolderCacheList = stockMoreAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        if (viewHolderCacheList.get(i) != null && viewHolderCacheList.get(i).customHorizontalScrollView != null)
                            viewHolderCacheList.get(i).customHorizontalScrollView.scrollTo(x, 0);
                    }
                }
            }
        });
    }

    /**
     * Header cells map to field codes: llZf "1", llLzg "2", llSzjs "7", llXdjs "8", llZl "4",
     * llZje "6", llZs "12". throttleFirst passes only the first tap in each 500 ms window, so
     * quick repeated taps neither flip the order again nor send extra requests.
     */
    private void initClick() {
        RxView.clicks(llZf)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("1", imgZxj);
                    }
                });

        RxView.clicks(llLzg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("2", imgZdf);
                    }
                });

        RxView.clicks(llSzjs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("7", imgZd);
                    }
                });

        RxView.clicks(llXdjs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("8", imgXdjs);
                    }
                });

        RxView.clicks(llZl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("4", imgZl);
                    }
                });

        RxView.clicks(llZje)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("6", imgZje);
                    }
                });

        RxView.clicks(llZs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("12", imgZs);
                    }
                });

    }

    /**
     * The zero change duration lets rows updated by each poll redraw without a change animation.
     * The adapter starts with no data and takes mPlateType as it is now, which is null unless
     * setUserVisibleHint has already read the arguments.
     */
    private void initAdapter() {
        configRecycleView(rvStockInfo, new LinearLayoutManager(getContext()));
        rvStockInfo.getItemAnimator().setChangeDuration(0);
        stockMoreAdapter = new StockMoreAdapter(null, mPlateType);
        stockMoreAdapter.bindToRecyclerView(rvStockInfo);
        rvStockInfo.addItemDecoration(new RecycleViewDivider(getContext(), 0, UiUtil.dipTopx(getContext(), 0.5f), ContextCompat.getColor(getContext(), R.color.line_d)));

    }

    /**
     * Receives PlatePresenter results: a non-empty list goes to both setPlateList and setNewData
     * before the content view is shown, a null or empty list shows the empty view, and an error
     * toasts its message and shows the error view.
     */
    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlateAllSuccess(List<UIPlateListBean> mUIPlateBeanList) {
            if (mUIPlateBeanList != null && mUIPlateBeanList.size() > 0) {
                stockMoreAdapter.setPlateList(mUIPlateBeanList);
                setTableData(mUIPlateBeanList);
                uiEmptyLayout.showContentView();
            } else {
                uiEmptyLayout.showEmptyView();
            }
        }

        @Override
        public void onRequestPlateAllError(String errMsg) {
            toast(errMsg);
            uiEmptyLayout.showErrorView();
        }
    };

    //组装查询板块信息所需参数并发起请求
    private void requestPlateAll() {
        // Builds the query: category only when mPlateType is non-empty, sortUpDown from sortType
        // and sortType from sortField; with the defaults both sort keys hold "1". The presenter
        // receives stringMapper.toString().
        StringMapper stringMapper = new StringMapper();
        if (!TextUtils.isEmpty(mPlateType)) {
            stringMapper.put("category", mPlateType);
        }
        stringMapper.put("sortUpDown", sortType);
        stringMapper.put("sortType", sortField);
        // platePresenter is created in setUserVisibleHint, or here if no current page existed at
        // that time; without one the request waits for the next call.
        if (platePresenter == null) {
            initPresenter();
            if (platePresenter == null) {
                return;
            }
        }
        platePresenter.requestPlateAll(stringMapper.toString());
    }

    /**
     * The repeated non-empty check means an empty list never replaces rows already shown.
     */
    private void setTableData(List<UIPlateListBean> mUIPlateBeanList) {
        if (mUIPlateBeanList != null && mUIPlateBeanList.size() > 0) {
            stockMoreAdapter.setNewData(mUIPlateBeanList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop after 3000 ms only when this tab is visible and has been paused
        // before; the first start comes from setUserVisibleHint.
        if (getUserVisibleHint() && isPause) {
            mHandler.postDelayed(queryPlateInfoRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        // Removing the pending runnable stops the loop, since each step posts the next one.
        mHandler.removeCallbacks(queryPlateInfoRunnable);
    }


    /**
     * isFirstRefresh guards the one-time presenter creation and argument read; isFirstInJoin
     * guards the immediate request the first time the tab is shown.
     */
    private boolean isFirstRefresh = true;
    private boolean isFirstInJoin = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Arguments are read on the first call, whether or not the view exists yet.
        if (isFirstRefresh) {
            initPresenter();
            Bundle bundle = getArguments();
            if (bundle != null) {
                mPlateType = bundle.getString("BUNDLE_PLATE_TYPE");
                String plateSortType = bundle.getString("BUNDLE_PLATE_SORT_TYPE");
                if (!TextUtils.isEmpty(plateSortType)) {
                    sortField = plateSortType;
                }
            }
            isFirstRefresh = false;
        }

        // Becoming visible fetches at once the first time, then schedules the loop after 5000 ms;
        // becoming hidden cancels the pending step.
        if (isVisibleToUser) {
            if (isFirstInJoin) {
                requestPlateAll();
                isFirstInJoin = false;
            }
            mHandler.postDelayed(queryPlateInfoRunnable, 5000);
        } else {
            mHandler.removeCallbacks(queryPlateInfoRunnable);
        }

    }

    /**
     * 查询板块信息的task
     **/
    private Runnable queryPlateInfoRunnable = new Runnable() {

        @Override
        public void run() {
            // Does nothing if mHandler is null; otherwise the step itself runs in doHandleMessage.
            if (mHandler != null) {
                mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryPlate_OK));
            }
        }
    };


    private void initPresenter() {
        // The presenter is built with the current page's activity and plateView; with no current
        // page it stays null.
        if (null != RtEnv.getCurrPage()) {
            platePresenter = new PlatePresenter(RtEnv.getCurrPage().getAct(), plateView);
        }
    }

    /**
     * Hides all seven sort arrows so changeSort can show only the tapped column's.
     */
    private void setImgHide() {
        imgZxj.setVisibility(View.GONE);
        imgZdf.setVisibility(View.GONE);
        imgZd.setVisibility(View.GONE);
        imgXdjs.setVisibility(View.GONE);
        imgZl.setVisibility(View.GONE);
        imgZje.setVisibility(View.GONE);
        imgZs.setVisibility(View.GONE);
    }

    /**
     * Tapping the current column toggles sortType between "1" and "2" and swaps im_hq_jx and
     * im_hq_sx; tapping another column switches sortField and resets sortType to "1". E.g. from
     * "1"/"1", tapping llZf gives "1"/"2", then tapping llZl gives "4"/"1". The list then reloads
     * and jumps to the top.
     */
    private void changeSort(String sortFieldType, ImageView imageView) {
        setImgHide();
        if (sortField.equals(sortFieldType)) {
            if (sortType.equals("1")) {
                sortType = "2";
                imageView.setImageResource(R.mipmap.im_hq_sx);
            } else {
                sortType = "1";
                imageView.setImageResource(R.mipmap.im_hq_jx);
            }
        } else {
            sortField = sortFieldType;
            sortType = "1";
            imageView.setImageResource(R.mipmap.im_hq_jx);
        }

        imageView.setVisibility(View.VISIBLE);
        requestPlateAll();
        rvStockInfo.scrollToPosition(0);
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Each step requests only while MarketCfg.isTradeTime() is true, but always reposts the
        // runnable after 5000 ms, so the loop keeps ticking outside trade time without network
        // calls. Returns true whatever msg.what is.
        if (msg.what == Msg_QueryPlate_OK) {
            if (MarketCfg.isTradeTime()) {
                requestPlateAll();
            }
            mHandler.postDelayed(queryPlateInfoRunnable, 5000);
        }
        return true;
    }
}
