/*
 * Shows a list of plates whose rows and title row scroll sideways together, lets the user pick a
 * sort column from header tabs, and refreshes the list through PlatePresenter on a timer. On its
 * first call, setUserVisibleHint creates the presenter and reads the plate type. The first time
 * the page is shown it requests once, and each time it is shown it starts a 5-second loop:
 * queryPlateInfoRunnable sends Msg_QueryPlate_OK to mHandler, and doHandleMessage requests during
 * trade time and reposts. Results return through plateView into the adapter and uiEmptyLayout.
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
import com.evvovik.stock.dszt.market.adapter.StockInnerOutMoreAdapter;
import com.evvovik.stock.dszt.market.adapter.StockMoreViewHolder;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Each header tab maps to a sort field code. sortField and sortType are shared by changeSort and
 * requestPlateAll, so every request carries the current sort.
 */
public class PagePlateMainFragment extends BaseSubPage {
    @BindView(R.id.rv_stock_info)
    RecyclerView rvStockInfo;
    /**
     * Header row scroller. Its x offset is copied to each cached row scroller, and the adapter's
     * row scroll is copied back to it.
     */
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
    @BindView(R.id.ll_zllc)
    LinearLayout llZllc;
    @BindView(R.id.img_zllc)
    ImageView imgZllc;
    @BindView(R.id.ll_zs)
    LinearLayout llZs;
    @BindView(R.id.img_zs)
    ImageView imgZs;
    @BindView(R.id.ll_hsl)
    LinearLayout llHsl;
    @BindView(R.id.img_hsl)
    ImageView imgHsl;

    @BindView(R.id.ll_zl)
    LinearLayout llZl;
    @BindView(R.id.img_zl)
    ImageView imgZl;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.img_zje)
    ImageView imgZje;

    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srRefreshLayout;
    @BindView(R.id.ll_content_data)
    LinearLayout llContentData;

    /**
     * Current sort column code, sent under the "sortType" key. It starts at "9", which init marks
     * with the imgZd indicator.
     */
    private String sortField = "9";
    /**
     * Sort direction, either "1" or "2". changeSort flips it on the same column and resets it to
     * "1" on a new column.
     */
    private String sortType = "1";
    /**
     * Message id for the polling tick, taken from RtEnv once when the class loads. doHandleMessage
     * matches on it.
     */
    public static final int Msg_QueryPlate_OK = RtEnv.makeMsgID();
    private StockInnerOutMoreAdapter stockMoreAdapter;


    /**
     * Set in onPause. onResume restarts polling only when this is true and the page is visible.
     */
    private boolean isPause = false;
    /**
     * True until the first setUserVisibleHint call, which creates the presenter and reads the
     * plate type.
     */
    private boolean isFirstRefresh = true;
    /**
     * True until the page is first shown. That first showing makes one immediate request, and
     * later requests come from the timer.
     */
    private boolean isFirstInJoin = true;
    private List<UIPlateListBean> uiPlateListBeans = new ArrayList<>();
    private PlatePresenter platePresenter;
    private StockInnerOutMoreAdapter.OnContentScrollListener onContentScrollListener;
    /**
     * Plate type from the "BUNDLE_PLATE_TYPE" argument. When it is empty, no "category" key is
     * sent.
     */
    private String mPlateType;

    /**
     * Root view kept across view re-creation, so the bound views and the adapter stay in place.
     */
    private View view;

    private UIEmptyLayout uiEmptyLayout;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and binds. Later calls detach the kept view from its old parent
        // first, because a view that still has a parent can't be added to the new container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_plate_main_info, container, false);
            ButterKnife.bind(this, view);
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This guard stops listeners and click subscriptions from being added a second time when
        // the kept view is reused.
        if (stockMoreAdapter == null) {
            init();
        }
    }

    private void init() {
        // Only the default column "9" gets its indicator here. Any other starting value would show
        // no indicator until a tab is tapped.
        if (!TextUtils.isEmpty(sortField)) {
            switch (sortField) {

                case "9":
                    imgZd.setVisibility(View.VISIBLE);
                    imgZd.setImageResource(R.mipmap.im_hq_jx);
                    break;
            }
        }
        initAdapter();

        // Retry from the empty or error view re-runs the request with the current sort.
        uiEmptyLayout = new UIEmptyLayout(getContext()) {
            @Override
            public void onLoadData() {
                requestPlateAll();
            }
        };
        uiEmptyLayout.initEmptyView(llContentData);

        initClick();

        srRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestPlateAll();
                // Ends the pull indicator 600 ms later without waiting for the response, which
                // arrives separately through plateView.
                refreshLayout.finishRefresh(600);
            }
        });

        // A horizontal scroll inside a row is mirrored onto the title row.
        onContentScrollListener = new StockInnerOutMoreAdapter.OnContentScrollListener() {
            @Override
            public void onScroll(int offset) {
                if (titleHorsv != null) {
                    titleHorsv.scrollTo(offset, 0);
                }
            }
        };
        stockMoreAdapter.setOnContentScrollListener(onContentScrollListener);

        // Keep the horizontal offset of every visible row in line with the adapter's offset
        rvStockInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<StockMoreViewHolder> stockMoreViewHolderList = stockMoreAdapter.getViewHolderCacheList();
                if (stockMoreViewHolderList != null) {
                    int stockMoreViewHolderListSize = stockMoreViewHolderList.size();
                    for (int i = 0; i < stockMoreViewHolderListSize; i++) {
                        if (stockMoreViewHolderList.get(i) != null && stockMoreViewHolderList.get(i).customHorizontalScrollView != null) {
                            // Uses the adapter's stored offset rather than dx, so a row bound
                            // during a vertical scroll takes the same x as the others. Null
                            // holders or scrollers are skipped.
                            stockMoreViewHolderList.get(i).customHorizontalScrollView.scrollTo(stockMoreAdapter.getOffsetX(), 0);
                        }
                    }
                }
            }
        });

        // Scrolling the title row scrolls every row along with it
        titleHorsv.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                List<StockMoreViewHolder> stockMoreViewHolderList = stockMoreAdapter.getViewHolderCacheList();
                if (stockMoreViewHolderList != null) {
                    int stockMoreViewHolderListSize = stockMoreViewHolderList.size();
                    for (int i = 0; i < stockMoreViewHolderListSize; i++) {
                        if (stockMoreViewHolderList.get(i) != null && stockMoreViewHolderList.get(i).customHorizontalScrollView != null) {
                            // Moves each cached row to the title's x. Null holders or scrollers
                            // are skipped.
                            stockMoreViewHolderList.get(i).customHorizontalScrollView.scrollTo(x, 0);
                        }
                    }
                }
            }
        });
    }

    private void initClick() {
        // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
        // quick double tap can't flip the direction twice. Each tab passes its sort code and its
        // own indicator to changeSort.
        RxView.clicks(llZf)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("5", imgZxj);
                    }
                });

        RxView.clicks(llLzg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("1", imgZdf);
                    }
                });


        RxView.clicks(llSzjs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("9", imgZd);
                    }
                });

        RxView.clicks(llXdjs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("10", imgXdjs);
                    }
                });

        RxView.clicks(llZllc)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("11", imgZllc);
                    }
                });

        RxView.clicks(llHsl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSort("13", imgHsl);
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


    }

    private void initAdapter() {
        configRecycleView(rvStockInfo, new LinearLayoutManager(getContext()));
        // A zero change duration makes item updates from the periodic refresh apply without the
        // change animation.
        rvStockInfo.getItemAnimator().setChangeDuration(0);
        // The adapter starts with the field list. Later results replace it through
        // setUiPlateListBeans and setNewData.
        stockMoreAdapter = new StockInnerOutMoreAdapter(uiPlateListBeans);
        stockMoreAdapter.bindToRecyclerView(rvStockInfo);

        // Divider 0.5 dp thick, converted to pixels, in the line_d color.
        rvStockInfo.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, UiUtil.dipTopx(getContext(), 0.5f), ContextCompat.getColor(getContext(), R.color.line_d)));

    }

    /**
     * Fields and keys cross over: sortType goes under "sortUpDown" and sortField under "sortType".
     * "category" is sent only when a plate type came in the arguments. Without a presenter (no
     * current page yet) nothing is sent.
     */
    private void requestPlateAll() {
        StringMapper stringMapper = new StringMapper();
        if (!TextUtils.isEmpty(mPlateType)) {
            stringMapper.put("category", mPlateType);
        }

        stringMapper.put("sortUpDown", sortType);
        stringMapper.put("sortType", sortField);
        // platePresenter stays null if RtEnv had no current page when setUserVisibleHint first
        // ran, so one more attempt is made here.
        if (platePresenter == null) {
            initPresenter();
            if (platePresenter == null) {
                return;
            }
        }
        platePresenter.requestPlateAll(stringMapper.toString());
    }

    /**
     * A non-empty list goes into the adapter and shows the content view. A null or empty list
     * shows the empty view and leaves the previous rows in the adapter. An error is shown as a
     * toast and switches to the error view.
     */
    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlateAllSuccess(List<UIPlateListBean> uiPlateListBeans) {

            if (uiPlateListBeans != null && uiPlateListBeans.size() > 0) {
                stockMoreAdapter.setUiPlateListBeans(uiPlateListBeans);
                setTableData(uiPlateListBeans);

                uiEmptyLayout.showContentView();
            } else {
                uiEmptyLayout.showEmptyView();
            }
        }

        @Override
        public void onRequestPlateAllError(String error) {
            toast(error);

            uiEmptyLayout.showErrorView();
        }
    };

    /**
     * Passes a non-empty list to setNewData. A null or empty list leaves the current rows
     * unchanged.
     */
    private void setTableData(List<UIPlateListBean> data) {
        if (data != null && data.size() > 0) {
            stockMoreAdapter.setNewData(data);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first tick after resuming comes after 3 s instead of the usual 5 s.
        if (getUserVisibleHint() && isPause) {
            mHandler.postDelayed(queryPlateInfoRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        // Removing the pending tick stops the polling loop while the page is paused.
        mHandler.removeCallbacks(queryPlateInfoRunnable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Done only on the first call, which may come before the view exists, so nothing here
        // touches views.
        if (isFirstRefresh) {
            initPresenter();

            Bundle bundle = getArguments();
            if (bundle != null) {
                mPlateType = bundle.getString("BUNDLE_PLATE_TYPE");
            }
            isFirstRefresh = false;
        }

        if (isVisibleToUser) {
            if (isFirstInJoin) {
                requestPlateAll();
                isFirstInJoin = false;
            }
            // Starts the 5-second loop each time the page becomes visible. Hiding the page removes
            // the pending runnable, which ends the loop.
            mHandler.postDelayed(queryPlateInfoRunnable, 5000);
        } else {
            mHandler.removeCallbacks(queryPlateInfoRunnable);
        }

    }

    /**
     * Turns a delayed tick into Msg_QueryPlate_OK on mHandler, so the request itself is made in
     * doHandleMessage.
     */
    private Runnable queryPlateInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null)
                mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryPlate_OK));
        }
    };


    /**
     * Leaves platePresenter null when RtEnv has no current page. requestPlateAll checks for this.
     */
    private void initPresenter() {
        if (RtEnv.getCurrPage() != null) {
            platePresenter = new PlatePresenter(RtEnv.getCurrPage().getAct(), plateView);
        }
    }

    /**
     * Hides all nine sort indicators so that changeSort can show only the chosen one.
     */
    private void setImgHide() {
        imgZxj.setVisibility(View.GONE);
        imgZdf.setVisibility(View.GONE);
        imgZd.setVisibility(View.GONE);
        imgXdjs.setVisibility(View.GONE);
        imgZl.setVisibility(View.GONE);
        imgZje.setVisibility(View.GONE);
        imgZllc.setVisibility(View.GONE);
        imgZs.setVisibility(View.GONE);
        imgHsl.setVisibility(View.GONE);

    }

    /**
     * Example: starting from field "9" with type "1", tapping the "9" tab sets type "2" with the
     * im_hq_sx icon, and tapping it again goes back to "1" with im_hq_jx. Tapping the llZf tab
     * then sets field "5", type "1".
     */
    private void changeSort(String sortField, ImageView imgSort) {
        setImgHide();

        if (this.sortField.equals(sortField)) {
            if (sortType.equals("1")) {
                sortType = "2";
                imgSort.setImageResource(R.mipmap.im_hq_sx);
            } else {
                sortType = "1";
                imgSort.setImageResource(R.mipmap.im_hq_jx);
            }
        } else {
            this.sortField = sortField;
            sortType = "1";
            imgSort.setImageResource(R.mipmap.im_hq_jx);
        }
        imgSort.setVisibility(View.VISIBLE);

        requestPlateAll();
        // Jumps the list to the top right away, before the new rows arrive.
        rvStockInfo.scrollToPosition(0);
    }

    /**
     * Requests only while MarketCfg reports trade time, but always reposts the runnable. The loop
     * therefore keeps ticking outside trade hours until onPause or hiding the page removes it.
     * Returns true for every message.
     */
    @Override
    public boolean doHandleMessage(Message message) {
        if (message.what == Msg_QueryPlate_OK) {
            if (MarketCfg.isTradeTime()) {
                requestPlateAll();
            }

            mHandler.postDelayed(queryPlateInfoRunnable, 5000);
        }
        return true;
    }

}
