/*
 * Shows a list of board stocks fetched through MarketNewPresenter and refreshes it by
 * pull-to-refresh and by a timed poll while the page is visible. KCBSort sends the page request,
 * marketNewView receives the reply and swaps it into the BaseQuickAdapter, and that adapter's
 * convert method draws each row. The poll is a loop: queryIndexInfoRunnable sends
 * Msg_Cotrun_Plate_OK, and doHandleMessage requests data during trading time and schedules the
 * next tick. setUserVisibleHint, onResume and onPause start and stop that loop. Row taps and the
 * header's buttons open the detail, browser and ranking pages.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.RecycleViewDivider;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.TaskThreadPoolUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.stock.dszt.trade.PageStockDetail;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketNewPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketNewView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/***
 * 科技版市场
 *
 *
 */
public class CotrunPlateFragment extends BaseSubPage {
    /**
     * Set by CotrunPlateFragment_ViewBinding when onCreateView first inflates the layout, so these
     * three views are null before that call.
     */
    @BindView(R.id.ll_content_data)
    LinearLayout llContentData;
    @BindView(R.id.rv_cotrun_plate)
    RecyclerView rvCotrunPlate;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    /**
     * Message id shared by queryIndexInfoRunnable and doHandleMessage; being static, it is taken
     * once per class load, not once per fragment.
     */
    private static final int Msg_Cotrun_Plate_OK = RtEnv.makeMsgID();
    /**
     * Cached view tree, so later onCreateView calls reuse one inflated layout and bind it only
     * once.
     */
    private View rootView;
    private BaseQuickAdapter baseQuickAdapter;
    private UIEmptyLayout uiEmptyLayout;
    private MarketNewPresenter marketNewPresenter;
    private UserPresenter userPresenter;
    private boolean isFirstRefresh = true;
    /**
     * Formats the change rate with exactly two decimals, e.g. 1.5 becomes "1.50" and 3.456 becomes
     * "3.46", before convert appends "%".
     */
    private DecimalFormat towDecimalFormat = new DecimalFormat("0.00");
    private QWQuoteBase.SORT sortField = QWQuoteBase.SORT.PRICE_CHANGE_PERCENT;
    private int sortType = 1;

    /**
     * Row count sent with every KCBSort request, which always asks for page index 0, so the list
     * holds a single page of this size.
     */
    private int PAGE_SIZE = 100;
    private ArrayList<Realtime> stockRealtimes = new ArrayList<>();
    /**
     * Receives PkMarket replies; on success the adapter's whole data set is replaced by the
     * returned list, so each refresh or poll shows the newest page instead of appending to the old
     * one.
     */
    MarketNewView marketNewView = new MarketNewView() {
        @Override
        public void onIndexMarketSuccess(ResponseEntity<List<UIPkMarketBean>> responseEntity, String type) {
            super.onIndexMarketSuccess(responseEntity, type);
            if (baseQuickAdapter!=null){
                baseQuickAdapter.setNewData(responseEntity.getData());
            }
            uiEmptyLayout.showContentView();

        }


        @Override
        public void onIndexMarketError(String errorMessage) {
            super.onIndexMarketError(errorMessage);
            // On error the rows already shown are kept, the loading state is left and a toast appears.
            uiEmptyLayout.showContentView();
            toast("科创板" + errorMessage);
        }
    };

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and binds. Later calls detach the cached view from its old
        // parent, because Android refuses to add a view that still has a parent to a new
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cotrun_plate, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tapping the content row opens the detail page for the fixed code "688001" in market
        // "SS"; throttleFirst drops further taps within 500 ms, so a double tap opens only one
        // page.
        RxView.clicks(llContentData).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PageStockDetail.laucher(getContext(),"688001","SS",null,false);
             }
        });
        // The adapter, with its header and divider, is built only once; a later onActivityCreated
        // keeps the existing one instead of adding a second header.
        if (baseQuickAdapter == null) {
            initAdapter();
        }
        // Both presenters must exist before KCBSort, which calls marketNewPresenter. userView
        // comes from a field initializer, so it is already non-null when UserPresenter receives
        // it.
        marketNewPresenter = new MarketNewPresenter(getContext(), marketNewView);
        userPresenter = new UserPresenter(getContext(), userView);

        // Initial request for the first page.
        KCBSort();
        //刷新
        srLayoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator closes after 600 ms whether or not the request has answered;
                // the rows change only when marketNewView is called back.
                refreshLayout.finishRefresh(600);
                KCBSort();
            }
        });
        // onLoadData is empty, so the empty layout starts no request of its own; the switch to
        // content comes only from the showContentView calls in marketNewView.
        uiEmptyLayout = new UIEmptyLayout(getActivity()) {
            @Override
            public void onLoadData() {

            }
        };
        uiEmptyLayout.initEmptyView(srLayoutRefresh);
        uiEmptyLayout.startLoadData();
    }

    /**
     * Requests page 0 with sort field 12, desc 1, market "2", PAGE_SIZE rows and type "1", and the
     * reply arrives later in marketNewView. It is called on first load, on each pull-to-refresh
     * and by each poll tick during trading time.
     */
    private void KCBSort() {

        marketNewPresenter.PkMarket(StringMapper.newMap("field", 12)
                .put("desc", 1)
                .put("market", "2")
                .put("pageindex", String.valueOf( 0            ))
                .put("pagesize", String.valueOf(PAGE_SIZE))
                .toString(), "1");

    }

    private void loadRankingStock(int from, int to) {
        TaskThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String dbname[] = {"XSHG.KSH"};
                H5DataCenter.getInstance().loadRankingStocksData(dbname, from, to, sortField, sortType,
                        mHandler, sortType);
            }
        });
    }

    /**
     * Visibility drives the poll: becoming visible schedules the first tick 3 s later, and
     * becoming hidden removes any pending tick so a hidden page sends no requests.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstRefresh) {
            isFirstRefresh = false;
        }
        if ((isVisibleToUser)) {
            mHandler.postDelayed(queryIndexInfoRunnable, 3000);
        } else {
            mHandler.removeCallbacks(queryIndexInfoRunnable);
        }
    }

    /**
     * Set by onPause so that onResume restarts the poll only after a real pause; on the first
     * resume it is false, and setUserVisibleHint starts the loop instead.
     */
    private boolean isPause;

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && isPause) {
            isPause = false;
            mHandler.postDelayed(queryIndexInfoRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending tick and records the pause for onResume.
        mHandler.removeCallbacks(queryIndexInfoRunnable);
        isPause = true;
    }


    /**
     * One poll tick: it only sends Msg_Cotrun_Plate_OK, so the actual work happens in
     * doHandleMessage; the null check skips the send when no handler is set.
     */
    private Runnable queryIndexInfoRunnable = new Runnable() {

        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.sendMessage(Message.obtain(mHandler, Msg_Cotrun_Plate_OK));
            }
        }
    };

    /**
     * On each poll message it requests data only inside trading time and then always schedules the
     * next tick 10 s later, so the loop keeps ticking outside trading hours without requesting.
     * E.g. visible at t=0 gives ticks at 3 s, 13 s, 23 s and so on until a pause or hide removes
     * the runnable.
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == Msg_Cotrun_Plate_OK) {
            //获取市场状态
            if (MarketCfg.isTradeTime()) {//交易日且在交易时间
                KCBSort();
            }
            mHandler.postDelayed(queryIndexInfoRunnable, 10000);
        }
        return true;
    }

    /**
     * Gives the list a vertical LinearLayoutManager through configRecycleView, binds the row
     * adapter, adds the header, wires row taps and adds a divider.
     */
    private void initAdapter() {
        configRecycleView(rvCotrunPlate, new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<UIPkMarketBean, BaseViewHolder>(
                R.layout.item_stock_child) {

            // Fills one row from a UIPkMarketBean; a null item leaves the recycled row exactly as
            // it was drawn before.
            @Override
            protected void convert(BaseViewHolder helper, UIPkMarketBean item) {
                ImageView ivStockR = helper.getView(R.id.iv_stock_r);
                ImageView ivStockH = helper.getView(R.id.iv_stock_h);
                ImageView ivStockG = helper.getView(R.id.iv_stock_g);
                ImageView ivStockS = helper.getView(R.id.iv_stock_s);
                TextView tvStockFloat = helper.getView(R.id.tv_stock_float);
                if (item != null) {
                    if (!TextUtils.isEmpty(item.getName())) {
                        helper.setText(R.id.tv_stock_name, item.getName());
                    }
                    if (!TextUtils.isEmpty(item.getCode())) {
                        // Shows only the first six characters of the code, so any non-empty code
                        // must have at least six characters or substring throws
                        // StringIndexOutOfBoundsException.
                        helper.setText(R.id.tv_stock_code, item.getCode().substring(0, 6));
                    }
                    int color;
                    // TextStyleHelper picks the colour from the change rate; if a
                    // NumberFormatException is thrown, the blk_a colour is used instead.
                    try {
                        double v = item.getPxChangeRate();
                        color = TextStyleHelper.getColorByNum(getContext(), (float) v);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        color = ContextCompat.getColor(getContext(), R.color.blk_a);
                    }
                    //表盘数据设置
                    double price = item.getNewPrice() == 0 ? item.getPreClose() : item.getNewPrice();
                    // The latest price falls back to the previous close when it is 0; e.g.
                    // newPrice 0 and preClose 12.3 shows 12.3 through NumberUtil with two places,
                    // while both 0 shows "--" and leaves the text colour untouched.
                    if (price == 0) {
                        helper.setText(R.id.tv_now_price, "--");
                    } else {
                        helper.setText(R.id.tv_now_price, NumberUtil.getNumA(price, 2));
                        helper.setTextColor(R.id.tv_now_price, color);

                    }
                     tvStockFloat.setTextColor(color);
                      // Change rate with two decimals and a percent sign, e.g. -0.5 shows
                      // "-0.50%".
                      tvStockFloat.setText(towDecimalFormat.format(item.getPxChangeRate()) + "%");
                       // Every badge is hidden first because rows are recycled; ivStockG is never
                       // made visible anywhere in this method.
                       ivStockR.setVisibility(View.GONE);
                       ivStockH.setVisibility(View.GONE);
                       ivStockG.setVisibility(View.GONE);
                       ivStockS.setVisibility(View.GONE);
                      // HSGTFlag 1 shows the H badge, 2 shows the S badge, and any other value
                      // shows neither.
                      if (item.getHSGTFlag() == 1) {

                          ivStockS.setVisibility(View.GONE);
                          ivStockH.setVisibility(View.VISIBLE);
                      } else if (item.getHSGTFlag() == 2) {
                          ivStockS.setVisibility(View.VISIBLE);
                          ivStockH.setVisibility(View.GONE);
                      } else {
                          ivStockS.setVisibility(View.GONE);
                          ivStockH.setVisibility(View.GONE);
                      }
                      // RZRQFlag 1, 2 or 3 shows the R badge; any other value hides it.
                      if (item.getRZRQFlag() == 1) {
                          ivStockR.setVisibility(View.VISIBLE);
                      } else if (item.getRZRQFlag() == 2) {
                          ivStockR.setVisibility(View.VISIBLE);
                      } else if (item.getRZRQFlag() == 3) {
                          ivStockR.setVisibility(View.VISIBLE);
                      } else {
                          ivStockR.setVisibility(View.GONE);
                      }
                }
             }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        baseQuickAdapter.bindToRecyclerView(rvCotrunPlate);
        initHead();
        // Opens PageStockNewDetail for the tapped row and passes all current rows as the context
        // list; an empty data list makes the tap do nothing.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    //将数据转化成跳转需要的数据类型
                    UIPkMarketBean stockBean = (UIPkMarketBean) adapter.getData().get(position);
                    if (stockBean != null) {
                        Stock stock = new Stock();
                        // The tapped stock's code type is "XSHG.KSH." plus its security type, a
                        // different form from the entries built for the context list below.
                        stock.setCodeType("XSHG.KSH." + stockBean.getSecurityType());
                        stock.setStockName(stockBean.getName());
                        stock.setStockcode(stockBean.getCode());
                        stock.setPreClosePrice(stockBean.getPreClose());
                        if (!TextUtils.isEmpty(stock.getStockcode())) {
                            // stockType becomes 1 only when the code type contains ".2"; with the
                            // fixed prefix that needs a security type starting with "2" or
                            // containing ".2", e.g. "2" gives "XSHG.KSH.2" and 1. It is passed on
                            // as the string "0" or "1".
                            int stockType = 0;
                            if (stock.getCodeType().contains(".2")) {
                                stockType = 1;
                            }
                            // Records the view event with the row's code and name before
                            // navigating.
                            PointReportHelper.getInstance().updateLog("行情", "科创板", "涨幅榜", "查看", stockBean.getCode(), stockBean.getName(), "", "", "");
                            List<Stock> stockList = new ArrayList<>();
                            //组合上下文
                            List<UIPkMarketBean> data = baseQuickAdapter.getData();
                            // Every entry takes its own row's security type, and the
                            // XSHG/XSHE prefix depends on each row's own code.
                            for (int i = 0; i < data.size(); i++) {
                                Stock stock1 = new Stock();
                                stock1.setStockcode(data.get(i).getCode());
                                stock1.setStockName(data.get(i).getName());
                                if (data.get(i).getCode().contains("XSHG")) {
                                    stock1.setCodeType("XSHG." + data.get(i).getSecurityType());
                                } else {
                                    stock1.setCodeType("XSHE." + data.get(i).getSecurityType());
                                }
                                stockList.add(stock1);
                            }
                            PageStockNewDetail.laucher(getContext(), stock.getStockcode(), stock.getCodeType(), stockList, stockType + "", false);
                        }

                    }
                }

            }
        });
        // Divider 0.5 dp thick, converted to pixels for the device, in the line_d colour.
        rvCotrunPlate.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                UiUtil.dipTopx(getContext(), 0.5F), ContextCompat.getColor(getContext(), R.color.line_d)));
    }

    /**
     * Builds the header row that sits above the stocks and scrolls with them: it clears the
     * title's background, sets the title, shows the rules link and wires the more button.
     */
    private void initHead() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_stock_group, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        TextView titleView = headView.findViewById(com.evvovik.stock.dszt.R.id.iv_select_status);
        titleView.setBackground(null);

        titleView.setText("涨幅榜");
        ImageView imageView = headView.findViewById(com.evvovik.stock.dszt.R.id.iv_stock_more);
        TextView textView = headView.findViewById(com.evvovik.stock.dszt.R.id.kcb_rual);
        textView.setVisibility(View.VISIBLE);
        TextView kcb_rual = headView.findViewById(com.evvovik.stock.dszt.R.id.kcb_rual);
        // Opens the inner browser page with the link's own text as its title and a fixed address.
        // The page is named by a class-name string, so the compiler does not catch a rename of
        // that class.
        kcb_rual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", kcb_rual.getText().toString());
                bundle.putString("url", "http://203.0.113.10//h5/kcb");
                gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);

            }
        });
        // The more button, throttled to one tap per 500 ms, opens PageCoturnAmountOfIncrease with
        // market_amount_float set to "1".
        RxView.clicks(imageView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundle bundle = new Bundle();
                bundle.putString("market_amount_float", "1");
                gotoPage("com.evvovik.stock.dszt.market.PageCoturnAmountOfIncrease", bundle);

            }
        });

        baseQuickAdapter.addHeaderView(headView);

    }

    /**
     * Created when the fragment is constructed, so it is ready when onActivityCreated hands it to
     * UserPresenter.
     */
    UserView userView = new UserView();

    private void updateLog(String productType, String moduleType, String position, String type, String remark1, String remark2, String remark3, String remark4, String remark5, String remark6, String remark7, String remark8) {
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            userPresenter.updateLog(StringMapper.newMap("productType", productType)
                    .put("source", moduleType)
                    .put("localtion", position)
                    .put("module1", type)
                    .put("module2", remark1)
                    .put("opt", remark2)
                    .put("global1", remark3)
                    .put("global2", remark4)
                    .put("global3", remark5)
                    .put("global4", remark6)
                    .put("global5", remark7)
                    .put("global6", remark8)
                    .toString());
        }

    }


}
