/*
 * Shows up to 100 securities for the market held in codeType, ranked by the field chosen in a
 * radio-group header, and refreshes them every 5 seconds during trading time while the page is
 * visible. onActivityCreated creates the presenters, the adapter and an empty-state layout whose
 * onLoadData sends the first query. requestPlateIngredient queries through MarketNewPresenter, and
 * marketNewView fills the adapter and rebuilds the stocks array that item clicks hand to the
 * detail page. codeType starts from the "code" argument and is later replaced by EventWebCode
 * events and by item clicks. A Runnable on mHandler sends Msg_Send_Request_Plate, and its handler
 * re-posts the Runnable, so the loop runs until onPause or loss of visibility removes it.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.hsapi.DataCenterMessage;
import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.netlayer.api.UIPlateIngredient;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.trade.bean.EventWebCode;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketNewPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketNewView;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWQuoteBase;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PagePlateIngredientFragment extends BaseSubPage {

    @BindView(R.id.rv_plate_ingredient)
    RecyclerView rvPlateIngredient;
    private BaseQuickAdapter baseQuickAdapter;
    private PlatePresenter platePresenter;
    private MarketNewPresenter marketNewPresenter;
    private View rootView;
    private Stock[] stocks;
    private Stock stock;
    /**
     * Message id from RtEnv.makeMsgID; doHandleMessage uses it to tell the refresh tick apart from
     * H5DataCenter.FUNC_REALTIME messages.
     */
    private static final int Msg_Send_Request_Plate = RtEnv.makeMsgID();
    private List<Realtime> stockRealtimes = new ArrayList<>();
    private boolean isStopQuery = true;
    private UIEmptyLayout uiEmptyLayout;
    /**
     * Last list passed to refreshStockUI or refreshStockUIs; its size sets the length of stocks.
     */
    private List datas;
    private DecimalFormat towDecimalFormat = new DecimalFormat("0.00");
    private  QWQuoteBase.SORT sortField = QWQuoteBase.SORT.PRICE_CHANGE_PERCENT;
    RadioGroup rgGroupTitle;
    RadioButton rbMarketLeft, rbMarketCenter, rbMarketRight;
    /**
     * Sent as the "field" query value. When it is "20", rows show getHuanshou in black instead of
     * the change rate.
     */
    private String sortFields = "12";
    /**
     * Sent as the "market" query value; requests are skipped while it is null.
     */
    private String codeType = "";
    /**
     * Sent as the "desc" query value: 1 for the left and right buttons, 0 for the center one.
     */
    private int sortType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        codeType = getArguments().getString("code");
        Logger.d(getClass().getName(), "1");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached across view re-creation. A reused view is first detached
        // from its old parent, because a View can have only one parent and adding it again would
        // throw IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ingredient_plate, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        Logger.d(getClass().getName(), codeType);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d(getClass().getName(), "3");
        // The presenters must exist before startLoadData, because the empty layout's onLoadData
        // calls requestPlateIngredient, which uses marketNewPresenter.
        platePresenter = new PlatePresenter(getContext(), plateView);
        marketNewPresenter = new MarketNewPresenter(getContext(), marketNewView);
        initAdapter();
        uiEmptyLayout = new UIEmptyLayout(getContext()) {
            @Override
            public void onLoadData() {
                requestPlateIngredient();
            }
        };
        uiEmptyLayout.initEmptyView(rvPlateIngredient);
        uiEmptyLayout.startLoadData();
    }

    /**
     * Only replaces codeType and sends no request; the next timer tick or radio change uses the
     * new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWebCode(EventWebCode code) {
        if (code != null) {
            Logger.d(getClass().getName(), "0");

            codeType = code.getCode();
        }
    }


    private void initAdapter() {
        configRecycleView(rvPlateIngredient, new LinearLayoutManager(getContext()));
        // Each row is cast to UIPkMarketBean. Name and code are set only when they are non-empty,
        // and only the first 6 characters of the code are shown.
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_ingredient_layout) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                UIPkMarketBean uiPkMarketBean = (UIPkMarketBean) item;
                if (uiPkMarketBean != null) {
                    if (!TextUtils.isEmpty(uiPkMarketBean.getName())) {
                        helper.setText(R.id.tv_stock_name, uiPkMarketBean.getName());
                    }
                    if (!TextUtils.isEmpty(uiPkMarketBean.getCode())) {
                        helper.setText(R.id.tv_stock_code, uiPkMarketBean.getCode().substring(0, 6));
                    }
                    // The price falls back to preClose when newPrice is exactly 0.0, e.g. newPrice
                    // 0.0 with preClose 10.5 shows the formatted 10.5.
                    helper.setText(R.id.tv_new_price, 0.0 != uiPkMarketBean.getNewPrice() ? MarketUtil.getPrice(uiPkMarketBean.getNewPrice(), false) : MarketUtil.getPrice(uiPkMarketBean.getPreClose(), false));
                    // The text from String.valueOf is never empty, so this block runs for every
                    // non-null item.
                    if (!TextUtils.isEmpty(String.valueOf(uiPkMarketBean.getPxChange()))) {
                        // The colour follows the sign of pxChange: red_a when up, green_a when
                        // down, blk_a when zero. For example, -0.12 gives green_a.
                        int colorId = R.color.blk_a;
                        try {
                            double pxChange = uiPkMarketBean.getPxChange();
                            if (pxChange > 0) {
                                colorId = R.color.red_a;
                            } else if (pxChange < 0) {
                                colorId = R.color.green_a;
                            } else {
                                colorId = R.color.blk_a;
                            }
                        } catch (Exception e) {

                        }
                        helper.setTextColor(R.id.tv_new_price, ContextCompat.getColor(getContext(), colorId));

                        // With sort field "20", the column shows turnover as "%.2f%%" (3.456
                        // becomes "3.46%") in black. Otherwise it shows the change rate through
                        // "0.00" (1.5 becomes "1.50%") in the same colour as the price.
                        if (sortFields.equals("20")) {
                            helper.setTextColor(R.id.tv_price_change, ContextCompat.getColor(getContext(), R.color.blk_a));
                            helper.setText(R.id.tv_price_change, DataUtil.formatNumData(String.format("%.2f%%",uiPkMarketBean.getHuanshou())));
                        } else {
                            helper.setText(R.id.tv_price_change, towDecimalFormat.format(uiPkMarketBean.getPxChangeRate()) + "%");
                            helper.setTextColor(R.id.tv_price_change, ContextCompat.getColor(getContext(), colorId));
                        }

                    }

                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
                super.onBindViewHolder((BaseViewHolder) holder, positions);

            }
        };
        // Must run after baseQuickAdapter is created, because initTilteView adds its header to the
        // adapter.
        initTilteView();
        baseQuickAdapter.bindToRecyclerView(rvPlateIngredient);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterBase, View view, int position) {
                if (adapterBase != null && adapterBase.getData() != null && adapterBase.getData().size() > 0) {
                    UIPkMarketBean uiPlateIngredient = (UIPkMarketBean) adapterBase.getData().get(position);
                    if (uiPlateIngredient != null) {
                        // Before opening the detail page, codeType is rebuilt from the code's
                        // exchange marker plus the security type, so later refreshes query that
                        // market.
                        if (uiPlateIngredient.getCode().contains("XSHG")) {
                            codeType = "XSHG." + uiPlateIngredient.getSecurityType();
                        } else {
                            codeType = "XSHE." + uiPlateIngredient.getSecurityType();

                        }

                        if (uiPlateIngredient != null && !TextUtils.isEmpty(uiPlateIngredient.getCode())) {
                            // Copies stocks, as last built by refreshStockUIs, into the list given
                            // to the detail page. Slots stay null where no exchange was found.
                            List<Stock> arrayList = new ArrayList<>();
                            for (Stock stock : stocks) {
                                arrayList.add(stock);
                            }
                            PageStockNewDetail.laucher(getContext(), uiPlateIngredient.getCode(), codeType, arrayList, null, false);
                        }
                    }
                }
            }
        });
    }

    private void initTilteView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_plate_title, null);
        rgGroupTitle = view.findViewById(R.id.rg_group_title);
        rbMarketLeft = view.findViewById(R.id.rb_market_left);
        rbMarketCenter = view.findViewById(R.id.rb_market_center);
        rbMarketRight = view.findViewById(R.id.rb_market_right);
        // Each button sets the field and direction, then queries again at once instead of waiting
        // for the timer.
        rgGroupTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int positions) {
                switch (positions) {
                    case R.id.rb_market_left:
                        sortFields = "12";
                        sortType = 1;
                        requestPlateIngredient();
                        break;
                    case R.id.rb_market_center:
                        sortFields = "12";
                        sortType = 0;
                        requestPlateIngredient();
                        break;
                    case R.id.rb_market_right:
                        sortFields = "20";
                        sortType = 1;
                        requestPlateIngredient();
                        break;
                }
            }
        });
        // The title row sits above the data rows as an adapter header.
        baseQuickAdapter.addHeaderView(view);
    }

    private void requestPlateIngredient() {
        // Asks for the first page ("pageindex" "0") of at most 100 rows, ordered by sortFields
        // with direction sortType.
        if (codeType != null) {
            marketNewPresenter.PkMarket(StringMapper.newMap("field", sortFields)
                    .put("desc", sortType)
                    .put("market", codeType)
                    .put("pageindex", "0")
                    .put("pagesize", String.valueOf(100))
                    .toString(), "1");
        }
    }

    MarketNewView marketNewView = new MarketNewView() {
        @Override
        public void onIndexMarketSuccess(ResponseEntity<List<UIPkMarketBean>> entity, String amountSort) {
            super.onIndexMarketSuccess(entity, amountSort);
            if (entity.getData() != null && entity.getData().size() > 0) {
                baseQuickAdapter.setNewData(entity.getData());
                refreshStockUIs(entity.getData());
                uiEmptyLayout.showContentView();
            } else {
                uiEmptyLayout.showEmptyView();
            }
        }

        @Override
        public void onIndexMarketError(String errorMsg) {
            super.onIndexMarketError(errorMsg);
            uiEmptyLayout.showErrorView();
        }

    };

    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlateIngredientSuccess(List<UIPlateIngredient> list) {
            if (list != null && list.size() > 0) {
                refreshStockUI(list);
                uiEmptyLayout.showContentView();
            } else {
                uiEmptyLayout.showEmptyView();
            }
        }

        @Override
        public void onRequestPlateIngredientError(String error) {
            toast(error);
            uiEmptyLayout.showErrorView();
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // Removing the Runnable before posting keeps at most one tick pending when onResume and
        // setUserVisibleHint both fire.
        if (getUserVisibleHint()) {
            mHandler.removeCallbacks(timer);
            mHandler.postDelayed(timer, 5000);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes start or stop the 5-second refresh loop.
        if (isVisibleToUser) {
            mHandler.removeCallbacks(timer);
            mHandler.postDelayed(timer, 5000);
        } else {
            mHandler.removeCallbacks(timer);
        }
    }

    /**
     * Sends a message rather than querying directly, so the work runs in doHandleMessage, which
     * also reschedules the next tick.
     */
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(Msg_Send_Request_Plate);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        isStopQuery = true;
        mHandler.removeCallbacks(timer);
    }

    /**
     * The exchange comes from Companycode: "SH" is checked first and maps to "SS", then "SZ" maps
     * to "SZ". Slots with neither stay null.
     */
    private void refreshStockUI(List<UIPlateIngredient> list) {
        if (list != null && list.size() > 0) {
            this.datas = list;
            stocks = new Stock[datas.size()];
            for (int i = 0; i < list.size(); i++) {
                UIPlateIngredient uiPlateIngredient = list.get(i);
                if (uiPlateIngredient != null) {
                    String code = uiPlateIngredient.getSecuCode();
                    String exchange = null;
                    if (!TextUtils.isEmpty(uiPlateIngredient.getCompanycode())) {
                        if (uiPlateIngredient.getCompanycode().contains("SH")) {
                            exchange = "SS";
                        } else if (uiPlateIngredient.getCompanycode().contains("SZ")) {
                            exchange = "SZ";
                        }
                    }
                    if (!TextUtils.isEmpty(exchange)) {
                        Stock stock = new Stock(code, exchange);
                        stocks[i] = stock;
                    }

                }
            }
        } else {
            uiEmptyLayout.showEmptyView();
        }
    }

    /**
     * Same mapping as refreshStockUI but read from the code itself, and "SH" maps to "SH". For
     * example, a code containing "SZ" but not "SH" yields a Stock with exchange "SZ".
     */
    private void refreshStockUIs(List<UIPkMarketBean> list) {
        if (list != null && list.size() > 0) {
            this.datas = list;
            stocks = new Stock[datas.size()];
            for (int i = 0; i < list.size(); i++) {
                UIPkMarketBean uiPkMarketBean = list.get(i);
                if (uiPkMarketBean != null) {
                    String code = uiPkMarketBean.getCode();
                    String exchange = null;
                    if (!TextUtils.isEmpty(uiPkMarketBean.getCode())) {
                        if (uiPkMarketBean.getCode().contains("SH")) {
                            exchange = "SH";
                        } else if (uiPkMarketBean.getCode().contains("SZ")) {
                            exchange = "SZ";
                        }
                    }
                    if (!TextUtils.isEmpty(exchange)) {
                        Stock stock = new Stock(code, exchange);
                        stocks[i] = stock;
                    }

                }
            }
        } else {
            uiEmptyLayout.showEmptyView();
        }
    }

    /**
     * 请求排序数据
     */
    private void loadRankingStock() {
        H5DataCenter.getInstance().loadRankingStocksData(stocks, sortField, sortType, mHandler, null);
    }

    @Override
    public boolean doHandleMessage(Message message) {
        // The query runs only during trading time, but the Runnable is re-posted on every tick, so
        // the loop keeps ticking every 5 seconds until it is removed.
        if (message.what == Msg_Send_Request_Plate) {
            if (MarketCfg.isTradeTime()) {
                requestPlateIngredient();
            }
            mHandler.postDelayed(timer, 5000);
        } else if (message.what == H5DataCenter.FUNC_REALTIME) {
            // Replaces the adapter contents with the realtime list taken out of the
            // DataCenterMessage.
            DataCenterMessage msg = (DataCenterMessage) message.obj;
            stockRealtimes = msg.getMessageData(stockRealtimes);
            baseQuickAdapter.setNewData(stockRealtimes);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and undoes the EventBus registration made in onCreate.
        if (marketNewView != null) {
            marketNewPresenter.detachView();
            EventBus.getDefault().unregister(this);
        }
    }
}
