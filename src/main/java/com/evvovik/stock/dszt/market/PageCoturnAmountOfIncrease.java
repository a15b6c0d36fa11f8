/*
 * Shows a paged, sortable ranking of quotes loaded through MarketNewPresenter. init reads the
 * variant, sets the request field, title and header labels, and links the horizontal scroll of the
 * header and the rows. Each PkMarket request comes back through marketNewView into refreshUI,
 * which replaces or appends rows depending on isRefresh. Header taps set questType and then call
 * changeSort, which picks the direction and reloads from the first page. init must finish before
 * any request runs, because it creates pageSizeEntity and the presenter; onResume checks for this.
 */
package com.evvovik.stock.dszt.market;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.hsapi.model.CoturnRealtime;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.CoturnListAdapter;
import com.evvovik.stock.dszt.market.adapter.StockCoturnViewHolder;
import com.evvovik.stock.dszt.market.model.OnPanelScrollListener;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketNewPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketNewView;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List page ranking stocks by a selected column. The variant comes from the string extra under
 * Market_Amount_Float. Each row's horizontal scroll is kept in step with the header, and the list
 * is re-queried every 3 s while the page is resumed.
 */
public class PageCoturnAmountOfIncrease extends BasePage {

    public static final String Market_Amount_Float = "market_amount_float";

    /**
     * Message id used to send the polling tick, to match it in doHandleMessage and to clear it in
     * onPause.
     */
    public static final int Msg_QueryIndex_Info_Stock = RtEnv.makeMsgID();

    /**
     * Only ever declared here; the rows shown come from the adapter's data.
     */
    private ArrayList<CoturnRealtime> mCoturnRealtimeList;
    /**
     * Set by the list's scroll-state callback and read by doHandleMessage, so that a polling
     * reload never replaces rows while the list is moving.
     */
    private boolean isScrolling = false;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CoturnListAdapter coturnListAdapter;
    @BindView(R.id.title_scroll_view)
    CustomHorizontalScrollView titleScrollView;
    private OnPanelScrollListener onPanelScrollListener;
    @BindView(R.id.img_zxj)
    ImageView imgZxj;
    @BindView(R.id.img_zdf)
    ImageView imgZdf;
    @BindView(R.id.img_zd)
    ImageView imgZd;
    @BindView(R.id.img_zs)
    ImageView imgZs;
    @BindView(R.id.img_hs)
    ImageView imgHs;
    @BindView(R.id.img_lb)
    ImageView imgLb;
    @BindView(R.id.img_xs)
    ImageView imgXs;
    @BindView(R.id.img_sy)
    ImageView imgSy;
    @BindView(R.id.img_sj)
    ImageView imgSj;
    @BindView(R.id.img_zf)
    ImageView imgZf;
    @BindView(R.id.img_je)
    ImageView imgJe;
    @BindView(R.id.img_zsj)
    ImageView imgZsj;
    @BindView(R.id.img_ltsj)
    ImageView imgLtsj;

    /**
     * Column the list is currently sorted by. changeSort compares a tapped column with it to
     * choose between flipping the direction and starting a new descending sort.
     */
    private QWQuoteBase.SORT sortField = QWQuoteBase.SORT.PRICE_CHANGE_PERCENT;

    private H5DataCenter mDataCenter = H5DataCenter.getInstance();
    private PageSizeEntity pageSizeEntity;
    private String questType;
    private String questSortType;
    private MarketNewPresenter marketNewPresenter;
    /**
     * Sort direction, either 1 or 0; changeSort sends it as "desc". After init, variants 3 and 4
     * hold 1, so a tap on their own column flips it to 0.
     */
    private int sortType;
    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout pull_to_refresh;

    /**
     * True when the next response should replace the list, and false when it should be appended as
     * a further page. Every request path sets it just before calling PkMarket.
     */
    private boolean isRefresh = true;

    MarketNewView marketNewView = new MarketNewView() {
        @Override
        public void onIndexMarketSuccess(ResponseEntity<List<UIPkMarketBean>> data, String message) {
            // The page counter advances only when a load-more succeeds, so a failed load-more
            // retries the same page index next time.
            super.onIndexMarketSuccess(data, message);
            if (!isRefresh) {
                pageSizeEntity.nextPage();
            }
            refreshUI(data.getData());
        }

        @Override
        public void onIndexMarketError(String message) {
            super.onIndexMarketError(message);
            // Both indicators are stopped because the failed request may have come from either a
            // pull-down refresh or a load-more.
            toast(message);
            pull_to_refresh.finishRefresh();
            pull_to_refresh.finishLoadMore();
        }
    };

    private String sort;
    @BindView(R.id.tv_five_top)
    TextView tv_five_top;
    @BindView(R.id.img_five_top)
    ImageView img_five_top;
    @BindView(R.id.tv_change_value)
    TextView tv_change_value;
    @BindView(R.id.tv_hand_value)
    TextView tv_hand_value;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_page_amount_of_conturn);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // If the extra is missing, init returns before pageSizeEntity and the presenter exist.
        // Later code depends on this: onResume returns early when the presenter is null.
        sort = getAheadData().getString(Market_Amount_Float);
        if (TextUtils.isEmpty(sort)) {
            tipDlg("重要参数未取得", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipDlg();
                    onBackPressed();
                }
            });
            return;
        }

        pageSizeEntity = new PageSizeEntity();
        UITitleBar titleBar;
        // Variants 0 and 1 keep the initial PRICE_CHANGE_PERCENT sort and send their own number as
        // the direction. Variants 3 and 4 relabel header columns and switch the field and
        // sortField.
        sortType = Integer.parseInt(sort);
        if (sortType == 0) {
            titleBar = initTitle(getString(R.string.stock_bottom));
            questType = "12";
            questSortType = String.valueOf(sortType);
        } else if (sortType == 1) {
            titleBar = initTitle(getString(R.string.stock_top));
            questType = "12";
            questSortType = String.valueOf(sortType);
        } else if (sortType == 3) {
            titleBar = initTitle(getString(R.string.stock_hand));
            tv_change_value.setText(getString(R.string.hand_people));
            tv_hand_value.setText(getString(R.string.float_width));
            sortField = QWQuoteBase.SORT.CHANGE_HAND_RADIO;
            questType = "20";
            // Resetting to 1 means the first tap on the matching column goes through the toggle
            // branch of changeSort and turns the direction to 0.
            sortType = 1;
        } else if (sortType == 4) {
            titleBar = initTitle(getString(R.string.stock_min5));
            tv_change_value.setText(getString(R.string.five_top_value));
            tv_five_top.setText(getString(R.string.float_width));
            sortType = 1;
            sortField = QWQuoteBase.SORT.NO;
            questType = "21";
        } else {
            titleBar = null;
        }
        // The search action opens the home search page, passing type "1" in the bundle.
        titleBar.addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
            }

            @Override
            public int getDrawable() {
                return R.mipmap.ic_gg_ss_b;
            }

            @Override
            public String getText() {
                return "";
            }
        });

        marketNewPresenter = new MarketNewPresenter(getAct(), marketNewView);

        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        coturnListAdapter = new CoturnListAdapter(null);

        // Each vertical scroll re-applies the adapter's stored horizontal offset to every cached
        // row holder. Rows that come into view then line up with the others.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List viewHolderCacheList = coturnListAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    final int count = viewHolderCacheList.size();
                    for (int i = 0; i < count; i++) {
                        if (viewHolderCacheList.get(i) != null) {
                            CustomHorizontalScrollView scrollView = ((StockCoturnViewHolder) viewHolderCacheList.get(i))
                                    .getView(R.id.scrollView);
                            if (scrollView != null) {
                                scrollView.scrollTo(coturnListAdapter.getOffsetX(), 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, dragging or settling, counts as scrolling for the polling
                // check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                } else {
                    isScrolling = true;
                }
            }
        });

        coturnListAdapter.bindToRecyclerView(recycler_view);
        // A row's horizontal scroll, reported through the adapter, moves the header to the same
        // offset.
        onPanelScrollListener = new OnPanelScrollListener() {
            @Override
            public void onScroll(int offsetX) {
                if (titleScrollView != null) {
                    titleScrollView.scrollTo(offsetX, 0);
                }
            }
        };
        coturnListAdapter.setOnPanelScrollListener(onPanelScrollListener);
        // A header scroll pushes the new x offset to every cached row, so the header and the rows
        // move together in either direction.
        titleScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int newX, int newY, int oldX, int oldY) {
                List viewHolderCacheList = coturnListAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    final int count = viewHolderCacheList.size();
                    for (int i = 0; i < count; i++) {
                        if (viewHolderCacheList.get(i) != null) {
                            CustomHorizontalScrollView rsv = ((StockCoturnViewHolder) viewHolderCacheList.get(i))
                                    .getView(R.id.scrollView);
                            if (rsv != null) {
                                rsv.scrollTo(newX, 0);
                            }
                        }
                    }
                }
            }
        });

        pull_to_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is set to close after 600 ms whether or not the response
                // has arrived. refreshUI or the error callback also close it.
                refreshLayout.finishRefresh(600);
                isRefresh = true;
                // Resetting the pages before building the request makes the index getCurrPage() -
                // 1, which is the first page. The response then replaces the list because
                // isRefresh is true.
                pageSizeEntity.resetNextPage();
                marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                        .put("desc", questSortType)
                        .put("market", "2")
                        .put("pageindex", String.valueOf(pageSizeEntity.getCurrPage() - 1))
                        .put("pagesize", String.valueOf(pageSizeEntity.getPageSize()))
                        .toString(), "1");
            }
        });

        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Load-more asks for index getCurrPage() without adding to it. nextPage runs only
                // in the success callback, so the counter follows pages that actually arrived.
                marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                        .put("desc", questSortType)
                        .put("market", "2")
                        .put("pageindex", String.valueOf(pageSizeEntity.getCurrPage()))
                        .put("pagesize", String.valueOf(pageSizeEntity.getPageSize()))
                        .toString(), "1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(600);
                isRefresh = true;
                pageSizeEntity.resetNextPage();
                marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                        .put("desc", questSortType)
                        .put("market", "2")
                        .put("pageindex", String.valueOf(pageSizeEntity.getCurrPage() - 1))
                        .put("pagesize", String.valueOf(pageSizeEntity.getPageSize()))
                        .toString(), "1");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (marketNewPresenter == null) {
            return;
        }
        // The first response after resuming replaces the list rather than appending to rows left
        // from before the pause.
        isRefresh = true;
        kcbSort();
        // Starts the polling loop. Each tick posts the next one from doHandleMessage.
        mHandler.postDelayed(queryStockInfoRunnable, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both the pending runnable and any message it has already sent are removed, so no reload
        // fires while the page is paused.
        mHandler.removeCallbacks(queryStockInfoRunnable);
        mHandler.removeMessages(Msg_QueryIndex_Info_Stock);
    }

    /**
     * Requests page index 0 with the current field and direction. pageSizeEntity is not reset, so
     * its page counter keeps its value.
     */
    private void kcbSort() {
        marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                .put("desc", questSortType)
                .put("market", "2")
                .put("pageindex", String.valueOf(0))
                .put("pagesize", String.valueOf(pageSizeEntity.getPageSize()))
                .toString(), "1");
    }


    /**
     * Each branch sets questType before calling changeSort, because changeSort builds its request
     * from that field.
     */
    @OnClick({R.id.ll_zxj, R.id.ll_zdf, R.id.ll_zd, R.id.ll_lb, R.id.ll_hs, R.id.ll_zs, R.id.ll_sj, R.id.ll_zf, R.id.ll_xs, R.id.ll_sy, R.id.ll_zsj, R.id.ll_ltsj, R.id.ll_je, R.id.ll_five_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_five_top:
                //五档买盘
                questType = "21";
                // In variant 4 this column's label was changed in init, so tapping it sorts by the
                // field the variant replaced and not by its own.
                if (sort.equals("4")) {
                    questType = "12";
                    changeSort(QWQuoteBase.SORT.PRICE_CHANGE_PERCENT, img_five_top);
                } else {
                    changeSort(QWQuoteBase.SORT.NO, img_five_top);
                }
                break;
            case R.id.ll_zxj:
                //最新价
                questType = "9";
                changeSort(QWQuoteBase.SORT.NEW_PRICE, imgZxj);
                break;
            case R.id.ll_zdf:
                //涨跌幅
                questType = "12";
                // The mapping follows the relabeling in init. In variant 3 this column requests
                // the field and sortField the variant ranks by, and in variant 4 it requests its
                // field.
                if (sort.equals("3")) {
                    questType = "20";
                    changeSort(QWQuoteBase.SORT.CHANGE_HAND_RADIO, imgZdf);
                } else if (sort.equals("4")) {
                    questType = "21";
                    changeSort(QWQuoteBase.SORT.NO, imgZdf);
                } else {
                    changeSort(QWQuoteBase.SORT.PRICE_CHANGE_PERCENT, imgZdf);
                }
                break;
            case R.id.ll_zd:
                questType = "13";
                //涨跌
                changeSort(QWQuoteBase.SORT.PRICE_CHANGE, imgZd);
                break;
            case R.id.ll_zs:
                //总手
                questType = "10";
                changeSort(QWQuoteBase.SORT.TOTAL_VOLUME, imgZs);
                break;
            case R.id.ll_hs:
                //换手
                questType = "20";
                // In variant 3 the two columns are swapped in init, so this column requests the
                // percent-change field instead.
                if (sort.equals("3")) {
                    questType = "12";
                    changeSort(QWQuoteBase.SORT.PRICE_CHANGE_PERCENT, imgHs);
                } else {
                    changeSort(QWQuoteBase.SORT.CHANGE_HAND_RADIO, imgHs);
                }
                break;
            case R.id.ll_lb:
                //量比
                questType = "18";
                changeSort(QWQuoteBase.SORT.VOLUME_RADIO, imgLb);
                break;
            case R.id.ll_xs:
                //现手
                questType = "3";
                changeSort(QWQuoteBase.SORT.CURRENT, imgXs);
                break;
            case R.id.ll_sy:
                //市盈
                questType = "22";
                changeSort(QWQuoteBase.SORT.PE_RADIO, imgSy);
                break;
            case R.id.ll_sj:
                questType = "23";
                changeSort(QWQuoteBase.SORT.PRE_CLOSE_PRICE, imgSj);
                break;
            case R.id.ll_zf:
                //振幅
                questType = "24";
                changeSort(QWQuoteBase.SORT.AMPLITUDE, imgZf);
                break;
            case R.id.ll_je:
                //金额
                questType = "11";
                changeSort(QWQuoteBase.SORT.TOTAL_MONEY, imgJe);
                break;
            case R.id.ll_zsj:
                //总市值
                questType = "25";
                changeSort(QWQuoteBase.SORT.MARKET_VALUE, imgZsj);
                break;
            case R.id.ll_ltsj:
                //流通市值
                questType = "26";
                changeSort(QWQuoteBase.SORT.OUTSIDE, imgLtsj);
                break;
            default:
                break;
        }

    }

    /**
     * Hides every sort arrow, then shows only the tapped column's arrow. The icon matches the
     * direction being requested.
     */
    private void changeSort(QWQuoteBase.SORT sort, ImageView img) {
        imgZxj.setVisibility(View.GONE);
        imgZdf.setVisibility(View.GONE);
        imgZd.setVisibility(View.GONE);
        imgZs.setVisibility(View.GONE);
        imgHs.setVisibility(View.GONE);
        imgLb.setVisibility(View.GONE);
        imgXs.setVisibility(View.GONE);
        imgSy.setVisibility(View.GONE);
        imgSj.setVisibility(View.GONE);
        imgZf.setVisibility(View.GONE);
        imgJe.setVisibility(View.GONE);
        imgZsj.setVisibility(View.GONE);
        imgLtsj.setVisibility(View.GONE);
        img_five_top.setVisibility(View.GONE);
        // Same column as before: the direction flips. For example, in variant 1 (sortType 1) the
        // first tap on the percent-change column sends desc 0, and a second tap sends desc 1. A
        // new column always starts at 1.
        if (sortField == sort) {
            if (sortType == 1) {
                sortType = 0;
                // questSortType is kept equal to sortType so that later refreshes, loads and
                // polling ticks reuse the chosen direction.
                questSortType = String.valueOf(0);
                img.setImageResource(R.mipmap.im_hq_sx);
            } else {
                sortType = 1;
                questSortType = String.valueOf(1);
                img.setImageResource(R.mipmap.im_hq_jx);
            }
        } else {
            sortField = sort;
            sortType = 1;
            questSortType = String.valueOf(1);
            img.setImageResource(R.mipmap.im_hq_jx);
        }
        img.setVisibility(View.VISIBLE);
        // A sort change always restarts at the first page and replaces the list.
        pageSizeEntity.resetNextPage();
        isRefresh = true;
        marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                .put("desc", String.valueOf(sortType))
                .put("market", "2")
                .put("pageindex", String.valueOf(pageSizeEntity.getCurrPage() - 1))
                .put("pagesize", String.valueOf(pageSizeEntity.getPageSize()))
                .toString(), "1");
        // Jumps back to the top so the newly ordered list is shown from its first row.
        recycler_view.scrollToPosition(0);
    }

    /**
     * Passes the current sortField and sortType to H5DataCenter with one index code. Results are
     * delivered to mHandler.
     */
    private void loadRankingStock(int from, int count) {
        final String indexCode[] = {"XSHG.KSH"};
        mDataCenter.loadRankingConturnStocksData(indexCode, from, count, sortField, sortType, mHandler, null);
    }

    /**
     * Turns the delayed post into a message, so the reload runs in doHandleMessage.
     */
    private Runnable queryStockInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null)
                mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryIndex_Info_Stock));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every callback and message still queued on the handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == Msg_QueryIndex_Info_Stock) {
            // A tick is skipped while the list moves or outside trade time, but it is still
            // rescheduled below. The loop keeps running at 3 s for as long as the page is resumed.
            if (!isScrolling && pull_to_refresh.getState() != RefreshState.Loading && MarketCfg.isTradeTime()) {
                isRefresh = true;
                // Reloads everything shown so far in one request from index 0. For example,
                // getCurrPage() 3 with page size 20 asks for 60 rows, and because isRefresh is
                // true they replace the list. The loaded depth is kept this way.
                marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                        .put("desc", questSortType)
                        .put("market", "2")
                        .put("pageindex", String.valueOf(0))
                        .put("pagesize", String.valueOf(pageSizeEntity.getCurrPage() * pageSizeEntity.getPageSize()))
                        .toString(), "1");
            }
            mHandler.postDelayed(queryStockInfoRunnable, 3000);
        }
        // Returns true for every message, including ones that are not the polling tick.
        return true;
    }

    private void refreshUI(List<UIPkMarketBean> response) {
        // A null response counts as zero rows. With isRefresh set, it is still passed to
        // setNewData.
        int count = 0;

        if (response == null) {
            count = 0;
        } else {
            count = response.size();
        }
        if (isRefresh) {
            coturnListAdapter.setNewData(response);
            pull_to_refresh.finishRefresh();
        } else {
            // An empty load-more page appends nothing. It reaches the page-size check below with a
            // count of 0.
            if (count > 0) {
                coturnListAdapter.addData(response);
                coturnListAdapter.notifyDataSetChanged();
                pull_to_refresh.finishLoadMore();
            }
        }

        // A short page, fewer rows than the page size, marks the adapter's load-more as ended. A
        // full page means response is non-null, which is why response.size() below is safe to
        // call.
        if (count < pageSizeEntity.getPageSize()) {
            coturnListAdapter.loadMoreEnd(false);
        } else {
            if (pageSizeEntity.hasMore(response.size())) {
                pull_to_refresh.finishLoadMore();
            } else {
                pull_to_refresh.finishLoadMore();
            }
        }
        // coturnListAdapter is created in init before any request can be made, so this stops the
        // load-more indicator on every response.
        if (coturnListAdapter != null) {
            pull_to_refresh.finishLoadMore();
        }
    }


}
