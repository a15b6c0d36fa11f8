/*
 * Shows a ranked list of stocks (biggest gainers, biggest losers, turnover or five-minute change)
 * in a RecyclerView whose rows scroll sideways in step with a header row. The
 * "market_amount_float" extra picks the ranking: init() sets the title, the ranked field key
 * (questType) and the direction (questSortType). Every fetch, whether pull-to-refresh, load-more,
 * a column tap or the three-second timer, goes through MarketNewPresenter.PkMarket. Results come
 * back to marketNewView and then refreshUI(), where isRefresh decides whether the list is replaced
 * or appended to. onResume starts the timer and onPause stops it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.AmountOfIncreaseAdapter;
import com.evvovik.stock.dszt.market.adapter.StockCoturnViewHolder;
import com.evvovik.stock.dszt.market.model.OnPanelScrollListener;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketNewPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketNewView;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

// 涨幅排行
public class PageAmountOfIncrease extends BasePage {

    /**
     * Bundle key for the ranking code as a string: "1" gainers, "0" losers, "3" turnover, "4"
     * five-minute change.
     */
    public static final String Market_Amount_Float = "market_amount_float";
    // 指数信息
    public static final int Msg_QueryIndex_Info_Stock = RtEnv.makeMsgID();

    /**
     * Horizontally scrolling header whose offset is mirrored onto every row's scroll view, and the
     * other way round.
     */
    @BindView(R.id.title_scroll_view)
    CustomHorizontalScrollView titleScrollView;
    /**
     * Label of the change-rate column; the turnover and five-minute pages replace it with their
     * own metric's label.
     */
    @BindView(R.id.tv_change_value)
    TextView tv_change_value;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout pull_to_refresh;

    /**
     * Sort-arrow icons, one per sortable column; changeSort hides all of them and shows only the
     * tapped column's arrow.
     */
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

    @BindView(R.id.img_five_top)
    ImageView img_five_top;
    @BindView(R.id.tv_hand_value)
    TextView tv_hand_value;//换手/最低中文描述
    @BindView(R.id.tv_five_top)
    TextView tv_five_top;// 五分钟涨速描述
    /**
     * Owns the row data and the cache of view holders used to line up horizontal scrolling; it is
     * created in init() after the scroll listener that reads it.
     */
    private AmountOfIncreaseAdapter amountOfIncreaseAdapter;
    /**
     * Current direction: 1 is descending (desc "1"), 0 is ascending (desc "0"). It starts as the
     * parsed ranking code, which is then forced to 1 for codes 3 and 4.
     */
    private int sortType;
    /**
     * Set while the list is moving, so that the timed refresh does not swap data under the user's
     * finger.
     */
    private boolean isScrolling = false;// 标识全局变量 判断滑动操作

    private ArrayList<Realtime> stockRealtimes = new ArrayList<>();
    /**
     * Field whose arrow is active; changeSort compares it with the tapped field to decide whether
     * to flip direction or start a new descending sort.
     */
    private QWQuoteBase.SORT sortField = QWQuoteBase.SORT.PRICE_CHANGE_PERCENT;
    private H5DataCenter mDataCenter = H5DataCenter.getInstance();
    private MarketNewPresenter marketNewPresenter;
    /**
     * Raw ranking code from the bundle, kept as a string because the branches below compare it
     * with "3" and "4".
     */
    private String sort;
    /**
     * questType is the "field" key sent to the server; questSortType is the "desc" value, always
     * "0" or "1".
     */
    private String questType, questSortType;
    /**
     * Rows per page; load-more and the timer request multiples of it.
     */
    private int PAGE_SIZE = 20;
    private OnPanelScrollListener onPanelScrollListener;

    /**
     * True for requests that replace the list, false only for load-more; refreshUI reads it when
     * the response arrives.
     */
    private boolean isRefresh = true;
    /**
     * Number of extra pages loaded past the first; it is reset to 0 on refresh and on a new sort.
     */
    private int index;

    /**
     * ButterKnife must bind the views before init(), which changes labels and icons straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_amount_of_increase);
        ButterKnife.bind(this);
        init();

    }

    /**
     * Reads the ranking code, sets up the title and request keys, then wires the presenter,
     * adapter, scroll syncing, load-more and pull-to-refresh.
     */
    private void init() {
        Bundle ahead = getAheadData();
        sort = ahead.getString(Market_Amount_Float);

        // Without the code no request can be built, so a dialog is shown whose button leaves the
        // page, and nothing else is set up.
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
        // Codes 1 and 0 keep the change-rate field and only differ in direction. Code 0 also shows
        // the ascending arrow, matching desc "0".
        sortType = Integer.parseInt(sort);
        UITitleBar bar = null;
        if (sortType == 1) {
            bar = initTitle(getString(R.string.stock_top));
            questType = "12";
            questSortType = String.valueOf(1);
        } else if (sortType == 0) {
            bar = initTitle(getString(R.string.stock_bottom));
            imgZdf.setImageResource(R.mipmap.im_hq_sx);
            questType = "12";
            questSortType = String.valueOf(0);
        } else if (sortType == 3) {
            bar = initTitle(getString(R.string.stock_hand));
            tv_change_value.setText(getString(R.string.hand_people));
            tv_hand_value.setText(getString(R.string.float_width));
            sortField = QWQuoteBase.SORT.CHANGE_HAND_RADIO;
            // Turnover ranks highest first, so the direction is reset from 3 to 1 and the field
            // becomes "20".
            sortType = 1;
            questType = "20";
            questSortType = String.valueOf(1);
        } else if (sortType == 4) {
            bar = initTitle(getString(R.string.stock_min5));
            tv_change_value.setText(getString(R.string.five_top_value));
            tv_five_top.setText(getString(R.string.float_width));
            sortType = 1;
            sortField = QWQuoteBase.SORT.NO;
            questType = "21";
            questSortType = String.valueOf(1);
        }

        // Search icon with no text in the title bar; tapping it opens the search page with type
        // "1".
        bar.addAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.mipmap.ic_gg_ss_b;
            }

            @Override
            public String getText() {
                return "";
            }

            @Override
            public void performAction(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
            }
        });


        // Responses from this presenter go to marketNewView, declared at the bottom of the class.
        marketNewPresenter = new MarketNewPresenter(getAct(), marketNewView);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Vertical scrolling recycles rows, so each cached row is pushed back to the shared
        // horizontal offset. The scroll state also gates the timed refresh.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The adapter keeps the last horizontal offset (getOffsetX), so rows that come
                // into view line up with those already shown.
                List<StockCoturnViewHolder> viewHolders = amountOfIncreaseAdapter.getViewHolderCacheList();
                //获取到之前缓存ViewHolder集合，重新滑动横向滑动view到指定位置
                if (viewHolders != null && viewHolders.size() > 0) {
                    for (int i = 0; i < viewHolders.size(); i++) {
                        if (viewHolders.get(i) != null) {
                            CustomHorizontalScrollView horizontalScrollView = viewHolders.get(i).getView(R.id.scrollView);
                            if (horizontalScrollView != null)
                                horizontalScrollView.scrollTo(amountOfIncreaseAdapter.getOffsetX(), 0);
                        }
                    }
                }


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any state other than idle (dragging or settling) counts as scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                } else {
                    isScrolling = true;
                }
            }
        });
        // Starts empty; the first data arrives from onResume's request through setNewData.
        amountOfIncreaseAdapter = new AmountOfIncreaseAdapter(null);
        // The adapter gets the raw ranking code, so it can lay out rows for that page's columns.
        amountOfIncreaseAdapter.setSortType(sort);
        amountOfIncreaseAdapter.bindToRecyclerView(recycler_view);
        // Load-more asks for the next page but still appends through refreshUI, which ends loading
        // when fewer than PAGE_SIZE rows come back.
        amountOfIncreaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks this response as an append, then moves on to the next page number.
                isRefresh = false;
                index++;
                if (sort.equals("3")) {
                    // pagesize grows with index: the first load-more has index 1, so it sends
                    // pageindex 1 and pagesize 40. All three ranking codes build the same request.
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", String.valueOf(index))
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");
                } else if (sort.equals("4")) {
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", String.valueOf(index))
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");
                } else {
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", String.valueOf(index))
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");
                }

            }
        }, recycler_view);


        // When a row is dragged sideways, the adapter reports scrollX and the header follows it.
        onPanelScrollListener = new OnPanelScrollListener() {
            @Override
            public void onScroll(int scrollX) {
                if (titleScrollView != null)
                    titleScrollView.scrollTo(scrollX, 0);
            }
        };
        amountOfIncreaseAdapter.setOnPanelScrollListener(onPanelScrollListener);

        // When the header is dragged, every cached row is scrolled to the same x, so the columns
        // stay aligned with their titles.
        titleScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                List<StockCoturnViewHolder> viewHolders = amountOfIncreaseAdapter.getViewHolderCacheList();
                //获取到之前缓存ViewHolder集合，重新滑动横向滑动view到指定位置
                if (viewHolders != null && viewHolders.size() > 0) {
                    for (int i = 0; i < viewHolders.size(); i++) {
                        if (viewHolders.get(i) != null) {
                            CustomHorizontalScrollView horizontalScrollView = viewHolders.get(i).getView(R.id.scrollView);
                            if (horizontalScrollView != null)
                                horizontalScrollView.scrollTo(x, 0);
                        }
                    }
                }
            }
        });


        // Pull-to-refresh reloads from page 0 and replaces the list.
        pull_to_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Closes the refresh spinner after 600 ms, whatever the request's result.
                refreshLayout.finishRefresh(600);
                // index is reset before pagesize is built, so (0 + 1) * 20 gives 20 rows.
                index = 0;
                if (sort.equals("3")) {
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", 0)
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");
                } else if (sort.equals("4")) {
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", 0)
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");
                } else {
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", 0)
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // init() stopped early without the sort parameter; the tip dialog closes the page
        if (TextUtils.isEmpty(sort)) {
            return;
        }
        // Each resume replaces the list with the first PAGE_SIZE rows in the current field and
        // direction.
        isRefresh = true;
        if (sort.equals("3")) {
            stockSort();
        } else if (sort.equals("4")) {
            stockSort();
        } else {
            stockSort();
        }
        // Starts the three-second refresh loop; doHandleMessage posts the runnable again each
        // time.
        mHandler.postDelayed(queryStockInfoRunnable, 3000);
    }

    /**
     * Removes both the pending runnable and any queued message, so the loop stops while the page
     * is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(queryStockInfoRunnable);
        mHandler.removeMessages(Msg_QueryIndex_Info_Stock);
    }

    /**
     * First-page request with a fixed 20-row pagesize, whatever index is at the time.
     */
    private void stockSort() {
        marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                .put("desc", questSortType)
                .put("market", "0")
                .put("pageindex", String.valueOf(0))
                .put("pagesize", String.valueOf(PAGE_SIZE))
                .toString(), "1");
    }


    /**
     * Header column taps. Each case sets questType before calling changeSort, because changeSort
     * builds its request from that field.
     */
    @OnClick({R.id.ll_zxj, R.id.ll_zdf, R.id.ll_zd, R.id.ll_zs, R.id.ll_hs, R.id.ll_ltsj, R.id.ll_lb, R.id.ll_zsj, R.id.ll_xs, R.id.ll_zf, R.id.ll_sy, R.id.ll_sj, R.id.ll_je, R.id.ll_five_top
    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_zxj:
                questType = "9";
                changeSort(QWQuoteBase.SORT.NEW_PRICE, imgZxj);

                break;
            case R.id.ll_zdf:
                // The change-rate column shows a different metric on each page: turnover ("20") on
                // page 3, five-minute change ("21") on page 4, change rate ("12") otherwise.
                if (sort.equals("3")) {
                    questType = "20";
                    changeSort(QWQuoteBase.SORT.CHANGE_HAND_RADIO, imgZdf);
                } else if (sort.equals("4")) {
                    questType = "21";
                    changeSort(QWQuoteBase.SORT.NO, imgZdf);
                } else {
                    questType = "12";
                    changeSort(QWQuoteBase.SORT.PRICE_CHANGE_PERCENT, imgZdf);
                }

                break;
            case R.id.ll_zd:
                questType = "13";
                changeSort(QWQuoteBase.SORT.PRICE_CHANGE, imgZd);
                break;
            case R.id.ll_zs:
                questType = "10";
                changeSort(QWQuoteBase.SORT.TOTAL_VOLUME, imgZs);
                break;
            case R.id.ll_hs:
                // On the turnover page this column's label is swapped with ll_zdf's, so it sends
                // the change rate's key and field instead of "20".
                questType = "20";
                if (sort.equals("3")) {
                    questType = "12";
                    changeSort(QWQuoteBase.SORT.PRICE_CHANGE_PERCENT, imgHs);
                } else {
                    changeSort(QWQuoteBase.SORT.CHANGE_HAND_RADIO, imgHs);
                }

                break;
            case R.id.ll_lb:
                questType = "18";
                changeSort(QWQuoteBase.SORT.VOLUME_RADIO, imgLb);
                break;
            case R.id.ll_xs:
                questType = "3";
                changeSort(QWQuoteBase.SORT.CURRENT, imgXs);
                break;
            case R.id.ll_sy:
                questType = "22";
                changeSort(QWQuoteBase.SORT.PE_RADIO, imgSy);
                break;
            case R.id.ll_sj:
                questType = "23";
                changeSort(QWQuoteBase.SORT.PRE_CLOSE_PRICE, imgSj);
                break;
            case R.id.ll_je:
                questType = "11";
                changeSort(QWQuoteBase.SORT.TOTAL_MONEY, imgJe);
                break;
            case R.id.ll_zsj:
                questType = "25";
                changeSort(QWQuoteBase.SORT.MARKET_VALUE, imgZsj);
                break;
            case R.id.ll_ltsj:
                questType = "26";
                changeSort(QWQuoteBase.SORT.OUTSIDE, imgLtsj);
                break;
            case R.id.ll_five_top:
                questType = "21";
                // On the five-minute page this column shows the change rate (its label swapped with
                // ll_zdf's), so it passes the change rate's key and field.
                if (sort.equals("4")) {
                    questType = "12";
                    changeSort(QWQuoteBase.SORT.PRICE_CHANGE_PERCENT, img_five_top);
                } else {
                    changeSort(QWQuoteBase.SORT.NO, img_five_top);
                }
                break;
            case R.id.ll_zf:

                questType = "24";
                changeSort(QWQuoteBase.SORT.AMPLITUDE, imgZf);
                break;
            default:
                break;
        }
    }

    /**
     * Drops every callback and message still queued on mHandler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Passing the same field as the active one flips the direction; passing a new one starts it
     * descending. The request then reloads from page 0.
     */
    private void changeSort(QWQuoteBase.SORT sortField, ImageView view) {

        // Only one column shows an arrow at a time; the chosen one is made visible below.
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


        // Example: the losers page starts with change rate and direction 0. Tapping ll_zdf passes
        // the same field, so the else branch sets desc "1" and the descending icon.
        if (this.sortField == sortField) {
            if (sortType == 1) {
                sortType = 0;
                questSortType = String.valueOf(0);
                view.setImageResource(R.mipmap.im_hq_sx);
            } else {
                sortType = 1;
                questSortType = String.valueOf(1);
                view.setImageResource(R.mipmap.im_hq_jx);
            }
        } else {
            // A new field always starts descending.
            this.sortField = sortField;
            sortType = 1;
            questSortType = String.valueOf(1);
            view.setImageResource(R.mipmap.im_hq_jx);
        }
        view.setVisibility(View.VISIBLE);
        // A new sort replaces the list and drops any extra pages loaded before.
        isRefresh = true;
        index = 0;
        if (sort.equals("3")) {
            marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                    .put("desc", questSortType)
                    .put("market", "0")
                    .put("pageindex", String.valueOf(0))
                    .put("pagesize", String.valueOf(PAGE_SIZE))
                    .toString(), "1");
        } else if (sort.equals("4")) {
            marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                    .put("desc", questSortType)
                    .put("market", "0")
                    .put("pageindex", String.valueOf(0))
                    .put("pagesize", String.valueOf(PAGE_SIZE))
                    .toString(), "1");
        } else {
            marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                    .put("desc", questSortType)
                    .put("market", "0")
                    .put("pageindex", String.valueOf(0))
                    .put("pagesize", String.valueOf(PAGE_SIZE))
                    .toString(), "1");
        }

        // Jumps back to the top, since row 0 is now the first item of the new order.
        recycler_view.scrollToPosition(0);
    }

    //涨幅榜
    private void loadRankingStock(int offset, int count) {
        // Asks H5DataCenter for the ranking in the same three markets, with the current field and
        // direction, replying to mHandler; the last argument is null here.
        String[] markets = {"XSHG.ESA", "XSHG.KSH", "XSHE.ESA"};
        mDataCenter.loadRankingStocksData(markets, offset, count, sortField, sortType, mHandler, null);
    }

    // 换手率榜
    private void loadRankingChangeHand(int offset, int count) {
        // Same call as loadRankingStock, but the last argument is 3.
        String[] markets = {"XSHG.ESA", "XSHG.KSH", "XSHE.ESA"};
        mDataCenter.loadRankingStocksData(markets, offset, count, sortField, sortType, mHandler, 3);
    }

    // 五分钟涨幅排行
    private void loadRankingMin5(int offset, int count) {
        // Same call again, with 4 as the last argument.
        String[] markets = {"XSHG.ESA", "XSHG.KSH", "XSHE.ESA"};
        mDataCenter.loadRankingStocksData(markets, offset, count, sortField, sortType, mHandler, 4);
    }


    /**
     * Only posts the refresh message, so the work runs in doHandleMessage on mHandler's thread.
     */
    private Runnable queryStockInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null)
                mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryIndex_Info_Stock));
        }
    };


    /**
     * Handles the timer message: it refreshes when allowed, then schedules the next tick.
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == Msg_QueryIndex_Info_Stock) {

            // Skips the request while the list moves or outside trading time, but the loop keeps
            // running.
            if (!isScrolling && MarketCfg.isTradeTime()) {//交易时间刷新
                isRefresh = true;
                if (sort.equals("3")) {
                    // Reloads every page shown so far in one replacing request. After two
                    // load-mores index is 2, so it sends pageindex 0 and pagesize 60.
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", 0)
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");

                } else if (sort.equals("4")) {
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", 0)
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");
                } else {
                    marketNewPresenter.PkMarket(StringMapper.newMap("field", questType)
                            .put("desc", questSortType)
                            .put("market", "0")
                            .put("pageindex", 0)
                            .put("pagesize", String.valueOf((index + 1) * PAGE_SIZE))
                            .toString(), "1");

                }
            }
            // Reposted whether or not a request went out, so the loop runs until onPause or
            // onDestroy removes it.
            mHandler.postDelayed(queryStockInfoRunnable, 3000);
        }
        // Reports every message as handled, including ones with other ids.
        return true;
    }

    /**
     * Presenter callback. Success hands the row list to refreshUI; an error only shows the message
     * and leaves the list as it is.
     */
    MarketNewView marketNewView = new MarketNewView() {

        @Override
        public void onIndexMarketSuccess(ResponseEntity<List<UIPkMarketBean>> res, String tag) {
            super.onIndexMarketSuccess(res, tag);
            // isRefresh still holds the value set by the request that was sent last.
            refreshUI(res.getData());
        }

        @Override
        public void onIndexMarketError(String message) {
            super.onIndexMarketError(message);
            // No retry here; the next timer tick or user action sends a new request.
            toast(message);
        }
    };


    //设置行情信息
    private void refreshUI(List<UIPkMarketBean> data) {
        // A null list counts as size 0.
        int size = 0;
        if (data == null) {
        } else {
            size = data.size();
        }
        // Replacing requests hand the data to setNewData as is, even when it is null.
        if (isRefresh) {
            amountOfIncreaseAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // A short page means no more rows, so load-more is closed with loadMoreEnd after
                // the rows are added.
                if (size < PAGE_SIZE) {
                    if (amountOfIncreaseAdapter != null) {
                        amountOfIncreaseAdapter.addData(data);
                        amountOfIncreaseAdapter.loadMoreComplete();
                        amountOfIncreaseAdapter.loadMoreEnd();
                    }

                } else {
                    // A full page keeps load-more open for the next request.
                    amountOfIncreaseAdapter.addData(data);
                    amountOfIncreaseAdapter.loadMoreComplete();
                }

            } else {

                // An empty append ends load-more without changing the data.
                if (amountOfIncreaseAdapter != null) {
                    amountOfIncreaseAdapter.loadMoreEnd();
                    amountOfIncreaseAdapter.loadMoreComplete();
                }

            }
        }

        // Hands the adapter its own current data through setList after both paths.
        amountOfIncreaseAdapter.setList(amountOfIncreaseAdapter.getData());
    }


}
