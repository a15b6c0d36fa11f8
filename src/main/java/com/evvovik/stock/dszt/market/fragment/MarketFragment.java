/*
 * Shows a market page with three index quote cards (000001.SH, 399001.SZ, 399006.SZ), four stock
 * rankings in an expandable list and an embedded web page, and refreshes the cards and rankings
 * every three seconds during trade time. Index quotes come from a Retrofit call, and its reply is
 * written straight into the cards, with each card's background chosen by the sign of its change
 * rate. Ranking replies come back through MarketNewPresenter, and each one is stored by its flag
 * in one shared UIPkMarketBean that the list adapter shows. Loading starts in onActivityCreated
 * and again in each onResume, which also starts two handler loops that re-post themselves. onPause
 * stops the loops, and onDestroy clears the handler and the EventBus registration.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.hsapi.model.HsTemplateSyncSuccess;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMarketIndexBean;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.util.TaskThreadPoolUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.StockListAdapter;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.stock.dszt.widget.CustomeWebView;
import com.evvovik.stock.dszt.widget.ShadowDrawable;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketNewPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketNewView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * mHandler, toast and gotoPage are inherited and used here as given.
 */
public class MarketFragment extends BaseSubPage {
    /**
     * Message IDs for the two polling loops; doHandleMessage tells them apart from each other and
     * from H5DataCenter.FUNC_PUSH_REALTIME.
     */
    private final int MSG_QUERY_RANKING_STOCK = RtEnv.makeMsgID();
    private final int MSG_QUERY_INDEX_STOCK = RtEnv.makeMsgID();

    //大盘指数
    private Stock[] plateStock = new Stock[6];
    private boolean isLoadUrlError = false;

    private Stock[] stockList = new Stock[]{
            new Stock("000001", "SS"),
            new Stock("399001", "SZ"),
            new Stock("399006", "SZ")
    };
    /**
     * Comma-joined codes sent in one indexMarket query; refreshIndexStockUI and onClick match
     * these same three codes, so adding an index means changing all three places.
     */
    private String stockCodes = "000001.SH,399001.SZ,399006.SZ";

    private H5DataCenter mDataCenter = H5DataCenter.getInstance();


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //涨跌幅榜
    private QWQuoteBase.SORT sortField = QWQuoteBase.SORT.PRICE_CHANGE_PERCENT;
    private int sortType = 1;

    /**
     * Row count sent with each allSort request; every request asks only for page 0 of this size.
     */
    private int PAGE_SIZE = 10;
    /**
     * Pattern 0.00 always prints two decimals and at least one integer digit, e.g. 0.5 becomes
     * "0.50" and 3012.456 becomes "3012.46".
     */
    private DecimalFormat towDecimalFormat = new DecimalFormat("0.00");

    private ArrayList<Realtime> stockRealtimes = new ArrayList<>();
    private Realtime realtime = new Realtime();

    /**
     * Single holder for all four ranking lists; replies swap its lists one at a time, the object
     * itself is never replaced, and the adapter is built over this same instance.
     */
    private UIPkMarketBean uiPkMarketBean = new UIPkMarketBean();

    private StockListAdapter stockListAdapter;

    /**
     * True until the first ranking reply arrives; refreshStockInfo uses it to build the adapter
     * once.
     */
    private boolean isFirstRun = true;
    /**
     * Rise style is also used for a zero or unparsable rate; each drawable instance is shared by
     * every card that shows it.
     */
    private ShadowDrawable riseShadowDrawable;
    private ShadowDrawable dropShadowDrawable;
    /**
     * Rebuilt on each loadMarketIndex call, so it only holds the latest client.
     */
    private Retrofit retrofit;
    /**
     * Created in onCreateView; used only to request a new data token after a 401 index reply.
     */
    private UserPresenter userPresenter;
    /**
     * Created in onActivityCreated before the first queryData, because allSort sends its requests
     * through it.
     */
    private MarketNewPresenter marketNewPresenter;
    @BindView(R.id.ll_shenzheng)
    LinearLayout ll_shenzheng;
    @BindView(R.id.shenzheng_zs)
    TextView shenzhengZs;
    @BindView(R.id.shenzheng_zdf)
    TextView shenzhengZdf;
    @BindView(R.id.shenzheng_zdz)
    TextView shenzhengZdz;
    @BindView(R.id.ll_chuangyeban)
    LinearLayout ll_chuangyeban;
    @BindView(R.id.chuangyeban_zs)
    TextView chuangyebanZs;
    @BindView(R.id.chuangyeban_zdf)
    TextView chuangyebanZdf;
    @BindView(R.id.chuangyeban_zdz)
    TextView chuangyebanZdz;
    @BindView(R.id.ll_shangzheng)
    LinearLayout ll_shangzheng;
    @BindView(R.id.shangzheng_zs)
    TextView shangzhengZs;
    @BindView(R.id.shangzheng_zdf)
    TextView shangzhengZdf;
    @BindView(R.id.shangzheng_zdz)
    TextView shangzhengZdz;
    /**
     * Holds the four rankings; filled and refreshed by refreshStockInfo.
     */
    @BindView(R.id.els_stock_list)
    ExpandableListView els_stock_list;
    /**
     * Scroll container for the whole page; moveCurrentList resets its position.
     */
    @BindView(R.id.ns_market_list)
    NestedScrollView ns_market_list;

    private UIEmptyLayout uiEmptyLayout;// 空的页面
    private View view;
    /**
     * Base page address; setWebView adds the session token for a single load and then restores
     * this value, so the field never carries a token.
     */
    private String webUrl = "http://203.0.113.10/hangqing/quotation";

    /**
     * Loaded once by setWebView and reloaded by every queryData.
     */
    @BindView(R.id.els_stock_web_bv)
    CustomeWebView bridgeWebView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so template-sync events reach
        // onEventSuccess for the fragment's whole lifetime, including while paused.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_stock_market, container, false);
        // Binding must happen before any @BindView field is used; onActivityCreated relies on it.
        ButterKnife.bind(this, view);
        // userView is a field initializer, so it already exists when the presenter is built.
        userPresenter = new UserPresenter(getContext(), userView);
        return view;
    }


    /**
     * Scrolls the page back to the top; the null check makes this a no-op before the views are
     * bound.
     */
    public void moveCurrentList() {
        if (ns_market_list != null) {
            ns_market_list.scrollTo(0, 0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops all pending tick runnables and messages so neither loop posts again after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before queryData below, since allSort calls it.
        marketNewPresenter = new MarketNewPresenter(getContext(), marketNewView);
        // Both drawables use 4 dp for offset, shadow radius and corner radius; they differ only in
        // shadow and fill colors.
        riseShadowDrawable = new ShadowDrawable.Builder().setShadowColor(ContextCompat.getColor(getContext(), R.color.index_bg_yy)).setOffsetY(UiUtil.dipTopx(getContext(), 4))
                .setShadowRadius(UiUtil.dipTopx(getContext(), 4)).setShapeRadius(UiUtil.dipTopx(getContext(), 4)).setBgColor(ContextCompat.getColor(getContext(), R.color.index_bg_dg)).builder();
        dropShadowDrawable = new ShadowDrawable.Builder().setShadowColor(ContextCompat.getColor(getContext(), R.color.index_bottom_dg)).setOffsetY(UiUtil.dipTopx(getContext(), 4))
                .setShadowRadius(UiUtil.dipTopx(getContext(), 4)).setShapeRadius(UiUtil.dipTopx(getContext(), 4)).setBgColor(ContextCompat.getColor(getContext(), R.color.index_bottom)).builder();
        // Software layers are set on the three cards before their shadow backgrounds go on;
        // refreshIndexStockUI sets them again after it swaps backgrounds.
        ViewCompat.setLayerType(ll_shenzheng, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setLayerType(ll_chuangyeban, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setLayerType(ll_shangzheng, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        // Every card starts in the rise style until the first index reply gives a sign.
        ViewCompat.setBackground(ll_shangzheng, riseShadowDrawable);
        ViewCompat.setBackground(ll_shenzheng, riseShadowDrawable);
        ViewCompat.setBackground(ll_chuangyeban, riseShadowDrawable);
        // First load; onResume also calls queryData, so the first showing sends each request
        // twice.
        queryData();
        setWebView();

    }

    /**
     * One full refresh: index quotes via the thread pool, the four rankings via the presenter, and
     * a reload of the web view's current page.
     */
    private void queryData() {
        loadIndexStock();
        //排序的页号
        index = 0;
        // Sends four page-0 requests tagged "1" to "4": field 12 descending, field 12 ascending,
        // field 20 descending and field 21 descending; onIndexMarketSuccess routes each reply by
        // that tag.
        allSort();
        // In onActivityCreated this runs before setWebView has loaded any URL; on later calls it
        // reloads the tokenized page.
        bridgeWebView.reload();
    }

    /**
     * Loads the page with the current session token attached for this one load.
     */
    private void setWebView() {
        // Saved so that any added scheme and the token are stripped again at the end; without this
        // each call would append another token.
        String baseUrl = webUrl;
        if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
            // No token is added when the session id is empty, so the bare URL is loaded.
            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
                // Picks the separator: ? when the URL has no query yet, & otherwise; e.g. a base
                // ending in /quotation with session id abc becomes /quotation?token=abc.
                if (!webUrl.contains("?")) {

                    webUrl = webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
                } else {

                    webUrl = webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }
        } else {
            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
                if (!webUrl.contains("?")) {

                    webUrl = webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
                } else {

                    webUrl = webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }
        }

        bridgeWebView.loadUrl(webUrl);
        // Restores the base so the next call starts from a URL without a token.
        webUrl = baseUrl;
    }

    //排序的页号
    private int index;

    /**
     * 全市场排序
     */
    private void allSort() {
        //上涨榜
        marketNewPresenter.PkMarket(StringMapper.newMap("field", "12")
                .put("desc", "1")
                .put("market", "0")
                .put("pageindex", "0")
                .put("pagesize", String.valueOf(PAGE_SIZE)).toString(), "1");
        //下跌榜
        marketNewPresenter.PkMarket(StringMapper.newMap("field", "12")
                .put("desc", "0")
                .put("market", "0")
                .put("pageindex", "0")
                .put("pagesize", String.valueOf(PAGE_SIZE)).toString(), "2");

        //换手榜
        marketNewPresenter.PkMarket(StringMapper.newMap("field", "20")
                .put("desc", "1")
                .put("market", "0")
                .put("pageindex", "0")
                .put("pagesize", String.valueOf(PAGE_SIZE)).toString(), "3");
        //拉升榜
        marketNewPresenter.PkMarket(StringMapper.newMap("field", "21")
                .put("desc", "1")
                .put("market", "0")
                .put("pageindex", "0")
                .put("pagesize", String.valueOf(PAGE_SIZE)).toString(), "4");
    }

    /**
     * 加载全部的市场指数
     */
    private void loadMarketIndex() {
        // Builds a Gson-backed client and asks indexMarket for every code in stockCodes in one
        // request, sending the stored data token.
        retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.11:8246/")
                //增加返回值为Gson的支持(以实体类返回)
                .addConverterFactory(GsonConverterFactory.create()).build();
        OpinionService universalService = retrofit.create(OpinionService.class);

        // enqueue runs the request asynchronously, and on Android Retrofit delivers the callback
        // on the main thread, so onResponse can write to the views.
        universalService.indexMarket(AppUserPreferenceUtil.getDataToken(), "index",stockCodes)
                .enqueue(new retrofit2.Callback<UIMarketIndexBean>() {
                    @Override
                    public void onResponse(Call<UIMarketIndexBean> call, Response<UIMarketIndexBean> response) {
                        // Only 200 and 401 are acted on; for any other status the cards keep their
                        // last values.
                        if (response.code() == 200) {
                            refreshIndexStockUI(response.body().getData());
                        }else if (response.code()==401){
                            // A 401 means the data token was refused; a new one is requested, and
                            // the index is fetched again on a later tick or reload.
                            userPresenter.getDataToken();
                        }
                    }

                    @Override
                    public void onFailure(Call<UIMarketIndexBean> call, Throwable t) {
                        // Transport failures only show a toast; the polling loop keeps running.
                        toast(t.getMessage());
                    }
                });
    }




    /**
     * Each card opens the detail page for the code it displays, passing SZ.3 for the two Shenzhen
     * codes and SH.3 for the Shanghai code.
     */
    @OnClick({R.id.ll_shenzheng, R.id.ll_chuangyeban, R.id.ll_shangzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shenzheng:
                PageStockNewDetail.laucher(getActivity(), "399001.SZ", "SZ.3", null, true);
                break;
            case R.id.ll_chuangyeban:
                PageStockNewDetail.laucher(getActivity(), "399006.SZ", "SZ.3", null, true);
                break;
            case R.id.ll_shangzheng:
                PageStockNewDetail.laucher(getActivity(), "000001.SH", "SH.3", null, true);
                break;
        }
    }

    /**
     * Both callbacks only defer to the UserView defaults; nothing else is done with the new token
     * here.
     */
    UserView userView = new UserView() {

        @Override
        public void onGetDataTokenSuccess(ResponseEntity entity) {
            super.onGetDataTokenSuccess(entity);
        }

        @Override
        public void onGetDataTokenError(String msg) {
            super.onGetDataTokenError(msg);
        }


    };


    /**
     * Receives ranking replies; the flag is the tag allSort attached to the request.
     */
    MarketNewView marketNewView = new MarketNewView() {
        @Override
        public void onIndexMarketSuccess(ResponseEntity<List<UIPkMarketBean>> resultList, String flag) {
            // Replies with null data are dropped, so the previous list stays and the adapter is
            // not notified.
            if (resultList.getData() != null) {
                switch (flag) {
                    // Tag 1 (field 12 descending) fills the rise list.
                    case "1":
                        // The old list is emptied before the new one is set; a null or empty old
                        // list is left alone.
                        if (uiPkMarketBean.getmRiseLeading() != null && uiPkMarketBean.getmRiseLeading().size() > 0) {
                            uiPkMarketBean.getmRiseLeading().clear();
                        }

                        uiPkMarketBean.setmRiseLeading((ArrayList) resultList.getData());

                        break;
                    // Tag 2 (field 12 ascending) fills the fall list.
                    case "2":
                        if (uiPkMarketBean.getmFallLeading() != null && uiPkMarketBean.getmFallLeading().size() > 0) {
                            uiPkMarketBean.getmFallLeading().clear();
                        }

                        uiPkMarketBean.setmFallLeading((ArrayList) resultList.getData());


                        break;
                    // Tag 3 (field 20 descending) is stored in the M5MinuteFallLeading slot.
                    case "3":
                        if (uiPkMarketBean.getM5MinuteFallLeading() != null && uiPkMarketBean.getM5MinuteFallLeading().size() > 0) {
                            uiPkMarketBean.getM5MinuteFallLeading().clear();
                        }

                        uiPkMarketBean.setM5MinuteFallLeading((ArrayList) resultList.getData());


                        break;
                    // Tag 4 (field 21 descending) is stored in the M5MinuteRiseLeading slot.
                    case "4":
                        if (uiPkMarketBean.getM5MinuteRiseLeading() != null && uiPkMarketBean.getM5MinuteRiseLeading().size() > 0) {
                            uiPkMarketBean.getM5MinuteRiseLeading().clear();
                        }

                        uiPkMarketBean.setM5MinuteRiseLeading((ArrayList) resultList.getData());


                        break;
                }
                // Runs once per reply, so a full allSort round refreshes the list four times; a
                // reply with an unknown tag still causes a refresh.
                refreshStockInfo();
            }

        }

        @Override
        public void onIndexMarketError(String msg) {
            toast(msg);
        }
    };

    /**
     * Posting a message instead of calling allSort directly sends every tick through
     * doHandleMessage, which does the work and schedules the next tick.
     */
    private Runnable queryStockInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.sendMessage(Message.obtain(mHandler, MSG_QUERY_RANKING_STOCK));
            }
        }
    };

    private Runnable queryIndexInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.sendMessage(Message.obtain(mHandler, MSG_QUERY_INDEX_STOCK));
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes everything each time the page comes back, not only the first time.
        queryData();
        // Starts both three-second loops; doHandleMessage re-posts each runnable, which keeps the
        // loops going.
        mHandler.postDelayed(queryStockInfoRunnable, 3 * 1000);
        mHandler.postDelayed(queryIndexInfoRunnable, 3 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both loops while the page is not visible.
        mHandler.removeCallbacks(queryIndexInfoRunnable);
        mHandler.removeCallbacks(queryStockInfoRunnable);
    }


    private void loadRankingTopStock(final int begin, final int count) {
        TaskThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String[] market = new String[]{"XSHG.ESA", "XSHG.KSH", "XSHE.ESA"};
                //上涨榜
                sortType = 1;
                mDataCenter.loadRankingStocksData(market, begin, count, sortField, sortType, mHandler, sortType);

            }
        });
    }

    /**
     * A template sync reported elsewhere triggers an immediate index reload; loadIndexStock moves
     * the work onto the thread pool.
     */
    @Subscribe
    public void onEventSuccess(HsTemplateSyncSuccess hsTemplateSyncSuccess) {

        loadIndexStock();
    }

    private void loadRankingBottomStock(final int begin, final int count) {
        TaskThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String[] market = new String[]{"XSHG.ESA", "XSHG.KSH", "XSHE.ESA"};
                //下跌榜
                sortType = 0;
                mDataCenter.loadRankingStocksData(market, begin, count, sortField, sortType, mHandler, sortType);

            }
        });
    }

    /**
     * 换手榜
     */
    private void loadRankingChangeHand(final int begin, final int count) {
        TaskThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String[] market = new String[]{"XSHG.ESA", "XSHG.KSH", "XSHE.ESA"};
                sortType = 1;
                QWQuoteBase.SORT sortField = QWQuoteBase.SORT.CHANGE_HAND_RADIO;
                mDataCenter.loadRankingStocksData(market, begin, count, sortField, sortType, mHandler, 3);

            }
        });
    }

    /**
     * 5分钟涨幅榜
     */
    private void loadRankingMin5(final int begin, final int count) {
        TaskThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String[] market = new String[]{"XSHG.ESA", "XSHG.KSH", "XSHE.ESA"};
                //上涨榜
                sortType = 1;
                QWQuoteBase.SORT sortField = QWQuoteBase.SORT.NO;
                mDataCenter.loadRankingStocksData(market, begin, count, sortField, sortType, mHandler, 4);

            }
        });
    }

    /**
     * Runs loadMarketIndex on the shared pool; the request itself is asynchronous, so the pool
     * thread only builds the client and enqueues the call.
     */
    private void loadIndexStock() {
        TaskThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadMarketIndex();


            }
        });
    }

    /**
     * Writes each returned quote into the card whose code matches; other codes are skipped, and a
     * null list changes nothing.
     */
    private void refreshIndexStockUI(List<UIMarketIndexBean.DataBean> plates) {
        if (plates == null) {
            return;
        }

        for (UIMarketIndexBean.DataBean plate : plates) {
            // The sign of the change rate picks the background: e.g. -1.25 selects the drop style,
            // while 0, 0.8 or an unparsable value select the rise style.
            Double change = 0d;
            ShadowDrawable shadowDrawable;
            try {
                // The rate is turned into text and parsed back, so any value whose text is not
                // numeric lands in the catch below.
                change = Double.parseDouble(plate.getPxChangeRate() + "");

                if (change > 0) {
                    shadowDrawable=riseShadowDrawable;
                } else if (change < 0) {
                    shadowDrawable=dropShadowDrawable;
                } else {
                    shadowDrawable=riseShadowDrawable;
                }
            } catch (NumberFormatException e) {
                shadowDrawable=riseShadowDrawable;
            }

            // Empty codes are skipped after the drawable is chosen, so they never change a card.
            if (TextUtils.isEmpty(plate.getCode())) {
                continue;
            }
            // Price, rate and change are shown with two decimals each; e.g. a rate of 1.5 appears
            // as 1.50%.
            if ("000001.SH".equals(plate.getCode())) {
                shangzhengZs.setText(towDecimalFormat.format(plate.getNewPrice()));
                shangzhengZdf.setText(towDecimalFormat.format(plate.getPxChangeRate()) + "%");
                shangzhengZdz.setText(towDecimalFormat.format(plate.getPxChange()));
                ViewCompat.setBackground(ll_shangzheng,shadowDrawable);
            } else if ("399001.SZ".equals(plate.getCode())) {
                shenzhengZs.setText(towDecimalFormat.format(plate.getNewPrice()));
                shenzhengZdf.setText(towDecimalFormat.format(plate.getPxChangeRate()) + "%");
                shenzhengZdz.setText(towDecimalFormat.format(plate.getPxChange()));
                ViewCompat.setBackground(ll_shenzheng,shadowDrawable);
            } else if ("399006.SZ".equals(plate.getCode())) {
                ViewCompat.setBackground(ll_chuangyeban,shadowDrawable);
                chuangyebanZs.setText(towDecimalFormat.format(plate.getNewPrice()));
                chuangyebanZdf.setText(towDecimalFormat.format(plate.getPxChangeRate()) + "%");
                chuangyebanZdz.setText(towDecimalFormat.format(plate.getPxChange()));
            }
        }
        // Software layers are set again after the backgrounds are replaced, repeating the setup
        // from onActivityCreated.
        ViewCompat.setLayerType(ll_shenzheng,ViewCompat.LAYER_TYPE_SOFTWARE,null);
        ViewCompat.setLayerType(ll_chuangyeban,ViewCompat.LAYER_TYPE_SOFTWARE,null);
        ViewCompat.setLayerType(ll_shangzheng,ViewCompat.LAYER_TYPE_SOFTWARE,null);

    }


    /**
     * Shows the current ranking lists, building the adapter on the first reply and notifying it on
     * every reply.
     */
    private void refreshStockInfo() {
        // Keeps the list from taking focus.
        els_stock_list.setFocusable(false);
        if (isFirstRun) {
            isFirstRun = false;
            // The adapter is handed uiPkMarketBean, the same object every reply updates.
            stockListAdapter = new StockListAdapter(getActivity(), uiPkMarketBean);
            els_stock_list.setAdapter(stockListAdapter);
            els_stock_list.setGroupIndicator(null);
            // Group 0 starts expanded; the other groups start collapsed.
            els_stock_list.expandGroup(0);

        }

        // isFirstRun was just cleared, so this also runs on the first call, right after the
        // adapter is set.
        if (!isFirstRun) {

            stockListAdapter.notifyDataSetChanged();

        }
        // Set again on every refresh, with the same behavior each time.
        stockListAdapter.setOnMoreClickListener(new StockListAdapter.OnMoreClickListener() {
            @Override
            public void onMore(int selCateId) {
                Bundle bundle = new Bundle();
                // Category ids 0 to 3 log the tap and then open the same page with
                // market_amount_float set to 1, 0, 3 or 4; any other id does nothing.
                if (selCateId == 0) {
                    PointReportHelper.getInstance().updateLog("行情", "沪深", "涨幅榜", "点击", "更多", "", "", "", "");
                    bundle.putString("market_amount_float", "1"); //涨幅榜
                    gotoPage("com.evvovik.stock.dszt.market.PageAmountOfIncrease", bundle);
                } else if (selCateId == 1) {
                    PointReportHelper.getInstance().updateLog("行情", "沪深", "跌幅榜", "点击", "更多", "", "", "", "");
                    bundle.putString("market_amount_float", "0"); //跌幅榜
                    gotoPage("com.evvovik.stock.dszt.market.PageAmountOfIncrease", bundle);
                } else if (selCateId == 2) {
                    PointReportHelper.getInstance().updateLog("行情", "沪深", "换手榜", "点击", "更多", "", "", "", "");
                    bundle.putString("market_amount_float", "3"); //换手榜
                    gotoPage("com.evvovik.stock.dszt.market.PageAmountOfIncrease", bundle);
                } else if (selCateId == 3) {
                    PointReportHelper.getInstance().updateLog("行情", "沪深", "5分钟涨幅榜", "点击", "更多", "", "", "", "");
                    bundle.putString("market_amount_float", "4"); //5分钟涨幅榜
                    gotoPage("com.evvovik.stock.dszt.market.PageAmountOfIncrease", bundle);
                }

            }
        });


    }

    /**
     * 处理所有的网络消息
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        // Index ticks reload quotes only during trade time but always reschedule, so the
        // three-second loop keeps running outside trade time without sending requests.
        if (msg.what == MSG_QUERY_INDEX_STOCK) {
            if (MarketCfg.isTradeTime()) {
                loadIndexStock();
            }
            mHandler.postDelayed(queryIndexInfoRunnable, 3 * 1000);
        } else if (msg.what != H5DataCenter.FUNC_PUSH_REALTIME) {
            // Ranking ticks work the same way; FUNC_PUSH_REALTIME and other messages are ignored.
            if (msg.what == MSG_QUERY_RANKING_STOCK) {
                if (MarketCfg.isTradeTime()) {
                    allSort();
                }
                mHandler.postDelayed(queryStockInfoRunnable, 3 * 1000);
            }
        }
        // Every message is reported as handled, including those this method ignores.
        return true;
    }


}
