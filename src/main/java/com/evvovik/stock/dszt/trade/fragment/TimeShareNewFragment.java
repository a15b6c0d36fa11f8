/*
 * Shows an intraday minute price chart for one stock, with a five-level buy and sell order book
 * beside or below it. The host must call setStock before the view is created, because init reads
 * the stock at once to load the first minute series. Chart slide and load-complete callbacks feed
 * setTouchData, which fills the price, time, change and average labels. Quote snapshots come in
 * through setRealtime, which sets price precision and the previous close and fills the order book.
 * While resumed, refreshTrendLine and doHandleMessage form a three-second loop that reloads the
 * series during trading time, and a 401 reply fetches a new data token through userPresenter
 * before loading again.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Optional;

import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIMinLineBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.chartview.TrendChartView;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TimeShareNewFragment extends BaseSubPage {
    /**
     * Message id that closes each refresh cycle: refreshTrendLine sends it and doHandleMessage
     * answers it by scheduling the next cycle.
     */
    private static final int Msg_Refresh_Trend_OK = RtEnv.makeMsgID();
    /**
     * Set from the fromSearch argument of setStock and setRefreshStock. When true, the order-book
     * panels are hidden and the average label shows a rounded whole number with the "领先:" prefix
     * instead of a two-decimal average.
     */
    private boolean isIndex = false;
    /**
     * True when the realtime code type contains ".3". It switches prices to three decimals in the
     * order book, the chart and the touch label.
     */
    private boolean isFund = false;
    /**
     * Starts true so the first run of refreshTrendLine loads the series at once. After that, loads
     * come only from the trading-time check in doHandleMessage until setRefreshStock or
     * setRefreshTrendLine sets it again.
     */
    private boolean isRefresh = true;
    private Stock stock;
    /**
     * Previous close from the last realtime snapshot. refreshUI colours each order-book price by
     * its sign relative to this value, so it stays 0 until setRealtime has run.
     */
    private float preClosePrice;
    @BindView(R.id.il_right_panel)
    @Nullable
    LinearLayout llRightPanel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price_ratio)
    TextView tvPriceRatio;
    @BindView(R.id.tv_price_avg)
    TextView tvPriceAvg;
    @BindView(R.id.tv_buy_price1)
    TextView tvBuyPrice1;
    @BindView(R.id.tv_buy_amount1)
    TextView tvBuyAmount1;
    @BindView(R.id.tv_buy_price2)
    TextView tvBuyPrice2;
    @BindView(R.id.tv_buy_amount2)
    TextView tvBuyAmount2;
    @BindView(R.id.tv_buy_price3)
    TextView tvBuyPrice3;
    @BindView(R.id.tv_buy_amount3)
    TextView tvBuyAmount3;
    @BindView(R.id.tv_buy_price4)
    TextView tvBuyPrice4;
    @BindView(R.id.tv_buy_amount4)
    TextView tvBuyAmount4;
    @BindView(R.id.tv_buy_price5)
    TextView tvBuyPrice5;
    @BindView(R.id.tv_buy_amount5)
    TextView tvBuyAmount5;
    @BindView(R.id.tv_sell_price1)
    TextView tvSellPrice1;
    @BindView(R.id.tv_sell_amount1)
    TextView tvSellAmount1;
    @BindView(R.id.tv_sell_price2)
    TextView tvSellPrice2;
    @BindView(R.id.tv_sell_amount2)
    TextView tvSellAmount2;
    @BindView(R.id.tv_sell_price3)
    TextView tvSellPrice3;
    @BindView(R.id.tv_sell_amount3)
    TextView tvSellAmount3;
    @BindView(R.id.tv_sell_price4)
    TextView tvSellPrice4;
    @BindView(R.id.tv_sell_amount4)
    TextView tvSellAmount4;
    @BindView(R.id.tv_sell_price5)
    TextView tvSellPrice5;
    @BindView(R.id.tv_sell_amount5)
    TextView tvSellAmount5;
    /**
     * May also be null when the layout lacks it. It is used in portrait, as the right panel is
     * used in landscape.
     */
    @BindView(R.id.il_bottom_panel)
    @Nullable
    LinearLayout llBottomPanel;
    /**
     * Chart that draws the minute series. setRealtime treats null here as "view not yet created".
     */
    @BindView(R.id.trend_chart_view)
    TrendChartView trendChartView;
    /**
     * Reused buffer of converted minute points, created in onActivityCreated and cleared on every
     * successful load. The empty-data branch replaces it with a fresh one-point list.
     */
    private List<TrendDataModel> trendData=null;
    /**
     * Snapshot held by setRealtime while the chart is still null. init replays it once binding is
     * done.
     */
    private Realtime pendingRealtime;

    /**
     * Built once in onCreateView. Each loadTrend call creates its service from it.
     */
    private Retrofit retrofits;
    private UserPresenter userPresenter;
    /**
     * Inflated root kept across view recreation, so a second onCreateView reuses it and skips
     * binding and init.
     */
    private View view;
    /**
     * Callback for the token request made on a 401 reply. On success it reloads the current
     * stock's series with the new token, and on error it only passes the call to the base class.
     */
    UserView userView=new UserView(){

        @Override
        public void onGetDataTokenError(String error) {
            super.onGetDataTokenError(error);
        }
        @Override
        public void onGetDataTokenSuccess(ResponseEntity entity) {
            super.onGetDataTokenSuccess(entity);
            loadTrend(stock.getStockcode(), 0);
        }

    };
    /**
     * One refresh tick, run on mHandler. It loads at once only when isRefresh is set, then always
     * sends Msg_Refresh_Trend_OK so doHandleMessage can reschedule the loop.
     */
    private Runnable refreshTrendLine = new Runnable() {
        @Override
        public void run() {
            if (isRefresh){
                loadTrend(stock.getStockcode(), 0);
                // Cleared after the load so the next ticks fetch only during trading time.
                isRefresh = false;
            }
            mHandler.sendMessage(Message.obtain(mHandler, Msg_Refresh_Trend_OK));
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs only on the first call; a cached view skips client setup, binding, the progress
        // dialog and init.
        if (view == null) {
            retrofits = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8246/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            view = inflater.inflate(R.layout.fragment_stock_fenshi, container, false);
            ButterKnife.bind(this, view);
            // The progress indicator is dismissed when a load finishes or fails, or when the chart
            // reports load complete.
            SuccinctProgress.showSuccinctProgress(getActivity(), false, true);
            userPresenter = new UserPresenter(getContext(), userView);
            // Needs stock set beforehand, since init reads stock.getStockcode() right away.
            init(view);
        } else {
            // A view returned again must first leave its old parent, because a view can have only
            // one parent when the container adds it.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }




    /**
     * Only stores the stock and flag, with no reload. It must be called before onCreateView, and
     * setRefreshStock is the variant that reloads.
     */
    public void setStock(Stock stock, boolean fromSearch) {
        this.isIndex = fromSearch;
        this.stock = stock;
    }

    /**
     * Switches to another stock and forces an immediate reload. Any pending tick is removed before
     * a new one is posted, so only one refresh loop runs.
     */
    public void setRefreshStock(Stock stock, boolean fromSearch) {
        this.isRefresh = true;
        this.mHandler.removeCallbacks(refreshTrendLine);
        this.isIndex = fromSearch;
        this.stock = stock;
        this.mHandler.post(refreshTrendLine);

        // With an empty code type both panels are hidden and the chart orientation is left as it
        // is. Otherwise the chart mode and panel follow the current orientation.
        if (TextUtils.isEmpty(stock.getCodeType())){
            if (llBottomPanel != null) llBottomPanel.setVisibility(View.GONE);
            if (llRightPanel != null) llRightPanel.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            trendChartView.setPort(false);
            setLandPanel();
        }else {
            trendChartView.setPort(true);
            setPortPanel();
        }
    }
    @Optional
    private void init(View rootView) {
        // Starts the first fetch before the listeners are wired. The reply comes back later on the
        // callback, so the load-complete listener is set in time.
        loadTrend(stock.getStockcode(), 0);
        trendChartView.setSubViewAtViewPager((ViewGroup) rootView);
        trendChartView.setOnSlideListener(new TrendChartView.OnSlideListener() {
            @Override
            public void onSlide(int type, int position, TrendChartView.TrendData data, boolean fromTouch) {
                if (data != null) {
                    switch (type) {
                        case 0:
                        case 2:
                            setTouchData(data);
                            break;
                        case 1:
                            if (fromTouch) {
                                setTouchData(data);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        if (TextUtils.isEmpty(stock.getCodeType())){
            if (llBottomPanel != null) llBottomPanel.setVisibility(View.GONE);
            if (llRightPanel != null) llRightPanel.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            trendChartView.setPort(false);
            setLandPanel();
        }else {
            trendChartView.setPort(true);
            setPortPanel();
        }
        // Fires after the chart has taken new data. It closes the progress indicator and shows
        // that data in the labels.
        trendChartView.setOnLoadComplete(new TrendChartView.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(TrendChartView.TrendData trendData) {
                if (SuccinctProgress.isShowing()) {
                    SuccinctProgress.dismiss();
                }
                setTouchData(trendData);
            }
        });
        // Applies a snapshot that arrived before the view existed. A null pending value does
        // nothing in setRealtime.
        setRealtime(pendingRealtime);
    }

    private void setPortPanel() {
        // Any code type containing the character 3, or the index flag, hides the order book. For
        // example, a type containing ".3" (a fund) hides it.
        if (stock.getCodeType().contains("3") || isIndex) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);
        }
    }
    private void setLandPanel() {
        if (stock.getCodeType().contains("3") || isIndex) {
            llRightPanel.setVisibility(View.GONE);
        } else {
            llRightPanel.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Makes the next refreshTrendLine run load the series at once, even outside trading time.
     */
    public void setRefreshTrendLine() {
        isRefresh = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The buffer is created here, after onCreateView, so replies to loadTrend calls made from
        // init find it ready.
        trendData = new ArrayList<>();

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Fills both five-level sides. A non-empty side must hold at least five levels, because
     * indexes 0 to 4 are read directly. An empty side leaves its labels unchanged.
     */
    public void refreshUI(Realtime realTimedata) {
        if (realTimedata != null){
            List<Realtime.PriceVolumeItem> buyPriceList = realTimedata.getBuyPriceList();
            if (buyPriceList.size() !=0){
                tvBuyPrice1.setText(MarketUtil.getPrice(buyPriceList.get(0).price, isFund));
                // Colour follows the sign of price minus previous close. For example, with a bid
                // of 10.05 and a previous close of 10.00, the difference is +0.05 and picks the
                // rising colour.
                tvBuyPrice1.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyPriceList.get(0).price - preClosePrice));
                tvBuyPrice2.setText(MarketUtil.getPrice(buyPriceList.get(1).price, isFund));
                tvBuyPrice2.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyPriceList.get(1).price - preClosePrice));
                tvBuyPrice3.setText(MarketUtil.getPrice(buyPriceList.get(2).price, isFund));
                tvBuyPrice3.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyPriceList.get(2).price - preClosePrice));
                tvBuyPrice4.setText(MarketUtil.getPrice(buyPriceList.get(3).price, isFund));
                tvBuyPrice4.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyPriceList.get(3).price - preClosePrice));
                tvBuyPrice5.setText(MarketUtil.getPrice(buyPriceList.get(4).price, isFund));
                tvBuyPrice5.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyPriceList.get(4).price - preClosePrice));
                // Volume is turned into a string before MarketUtil.changeData formats it.
                tvBuyAmount1.setText(MarketUtil.changeData(buyPriceList.get(0).volume + ""));
                tvBuyAmount2.setText(MarketUtil.changeData(buyPriceList.get(1).volume + ""));
                tvBuyAmount3.setText(MarketUtil.changeData(buyPriceList.get(2).volume + ""));
                tvBuyAmount4.setText(MarketUtil.changeData(buyPriceList.get(3).volume + ""));
                tvBuyAmount5.setText(MarketUtil.changeData(buyPriceList.get(4).volume + ""));
            }
            List<Realtime.PriceVolumeItem> sellPriceList = realTimedata.getSellPriceList();
            if (sellPriceList.size() !=0){
                tvSellPrice1.setText(MarketUtil.getPrice(sellPriceList.get(0).price, isFund));
                tvSellPrice1.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellPriceList.get(0).price - preClosePrice));
                tvSellPrice2.setText(MarketUtil.getPrice(sellPriceList.get(1).price, isFund));
                tvSellPrice2.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellPriceList.get(1).price - preClosePrice));
                tvSellPrice3.setText(MarketUtil.getPrice(sellPriceList.get(2).price, isFund));
                tvSellPrice3.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellPriceList.get(2).price - preClosePrice));
                tvSellPrice4.setText(MarketUtil.getPrice(sellPriceList.get(3).price, isFund));
                tvSellPrice4.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellPriceList.get(3).price - preClosePrice));
                tvSellPrice5.setText(MarketUtil.getPrice(sellPriceList.get(4).price, isFund));
                tvSellPrice5.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellPriceList.get(4).price - preClosePrice));
                tvSellAmount1.setText(MarketUtil.changeData(sellPriceList.get(0).volume + ""));
                tvSellAmount2.setText(MarketUtil.changeData(sellPriceList.get(1).volume + ""));
                tvSellAmount3.setText(MarketUtil.changeData(sellPriceList.get(2).volume + ""));
                tvSellAmount4.setText(MarketUtil.changeData(sellPriceList.get(3).volume + ""));
                tvSellAmount5.setText(MarketUtil.changeData(sellPriceList.get(4).volume + ""));
            }
        }
    }

    /**
     * Takes a realtime snapshot. It is deferred when the chart is not yet bound, and ignored when
     * null.
     */
    public void setRealtime(Realtime realTimedata) {
        if (trendChartView == null) {
            // before the view exists: init applies it
            pendingRealtime = realTimedata;
            return;
        }
        if (realTimedata != null) {
            String codeType = realTimedata.getCodeType();
            // Fund detection needs both a non-empty code type and the ".3" substring.
            isFund = !TextUtils.isEmpty(codeType) && codeType.contains(".3");
            preClosePrice = (float) realTimedata.getPreClosePrice();
            // The previous close here may later be replaced by the one from a minute-series reply
            // in loadTrend.
            trendChartView.setPreClosePrice(realTimedata.getPreClosePrice());
            if (isFund) {
                trendChartView.setDecimalPlace(3);
            } else {
                trendChartView.setDecimalPlace(2);
            }
            refreshUI(realTimedata);
        }
    }

    /**
     * Writes one chart point into the labels. Price colour follows the sign of the change ratio:
     * below zero gives green, exactly zero gives the neutral colour, above zero gives red.
     */
    private void setTouchData(TrendChartView.TrendData data) {
        tvTime.setText(data.time);
        // getResources needs the fragment attached, so colours are skipped when it is detached;
        // the texts below are still set.
        if (isAdded()){
            if (data.priceChangeRatio < 0) {
                tvPrice.setTextColor(getResources().getColor(R.color.green_a));
                tvPriceRatio.setTextColor(getResources().getColor(R.color.green_a));
            } else if (data.priceChangeRatio == 0) {
                tvPrice.setTextColor(getResources().getColor(R.color.blk_a));
                tvPriceRatio.setTextColor(getResources().getColor(R.color.blk_a));
            } else {
                tvPrice.setTextColor(getResources().getColor(R.color.red_a));
                tvPriceRatio.setTextColor(getResources().getColor(R.color.red_a));
            }
        }
        if (isFund) {
            tvPrice.setText(String.format("价格:%.3f", data.price));
        } else {
            tvPrice.setText(String.format("价格:%.2f", data.price));
        }
        // The ratio is a fraction: 0.0123 becomes "1.23%".
        tvPriceRatio.setText(String.format("%.2f%%", data.priceChangeRatio * 100));
        BigDecimal bd = new BigDecimal(data.wavgPrice);
        if (isIndex){
            // Index mode rounds half up to an integer. For example, 1234.5 becomes 1235.
            bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
            tvPriceAvg.setText("领先:" + bd.toBigInteger());
        }else{
            // Code types containing "XBHS" hide the average label and return before it is set.
            if (stock.getCodeType().contains("XBHS")){
                tvPriceAvg.setVisibility(View.GONE);
                return;
            }else {
                tvPriceAvg.setVisibility(View.VISIBLE);
            }
            // The BigDecimal is built from the float's exact binary value. For example, 10.126
            // rounds to 10.13 before NumberUtil formats it.
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            tvPriceAvg.setText("均价:" + NumberUtil.getNumA(bd.floatValue(), 2));
        }
    }

    /**
     * Fetches minute data asynchronously with the stored data token. Replies arrive on Retrofit's
     * callback and then update trendData and the chart.
     */
    private void loadTrend(String stockCode, int type) {

        OpinionService service = retrofits.create(OpinionService.class);
        Call<UIMinLineBean> result = service.minLineData(AppUserPreferenceUtil.getDataToken(),stockCode,type);
        result.enqueue(new Callback<UIMinLineBean>() {
            @Override
            public void onResponse(Call<UIMinLineBean> call, Response<UIMinLineBean> response) {
                // Dismissed on every reply, even when the body is null or the code is not 200.
                SuccinctProgress.dismiss();
                if (response.body() == null) return;
                // Code 200 replaces the series. Code 401 asks for a fresh token, and userView
                // reloads after that. Any other code leaves the chart unchanged.
                if (response.body().getCode()==200){
                    trendData.clear();

                    UIMinLineBean trendBean = response.body();
                    if (trendBean.getData() != null && trendBean.getData().getDatas().size() > 0) {
                        for (int i = 0; i < trendBean.getData().getDatas().size(); i++) {
                            UIMinLineBean.DataBean.DatasBean dataBean = trendBean.getData().getDatas().get(i);
                            TrendDataModel trendDataModel = new TrendDataModel();
                            // Each point is converted field by field. avgPrice is fixed at 0,
                            // wavgPrice takes the reply's average price, and the time comes from
                            // BluetoothPreferenceUtils.getTime.
                            trendDataModel.setPrice((float) dataBean.getPrice());
                            trendDataModel.setAvgPrice(0);
                            trendDataModel.setTime(BluetoothPreferenceUtils.getTime(String.valueOf(dataBean.getTime())));
                            trendDataModel.setTradeBalance((float)dataBean.getAmt());
                            // longValue drops any fraction of the volume.
                            BigDecimal bigDecimal = new BigDecimal(dataBean.getVol());
                            trendDataModel.setTradeAmount(bigDecimal.longValue());
                            trendDataModel.setWavgPrice((float)dataBean.getAvgPrice());
                            trendData.add(trendDataModel);
                        }
                        // An empty previous close becomes 0.00. Any other text goes through
                        // Double.valueOf, which throws NumberFormatException if the text is not a
                        // number.
                        if (trendBean.getData().getPreclose().equals("")){
                            trendChartView.setPreClosePrice(0.00);
                        }else {
                            trendChartView.setPreClosePrice(Double.valueOf(trendBean.getData().getPreclose()));
                        }
                        trendChartView.setTrendData(trendData);
                    }else {
                        // no minute data: show a single empty placeholder point
                        trendData=addTrends();
                        // This branch also covers a reply with no data at all, where the previous
                        // close becomes 0.00.
                        if (trendBean.getData() == null || trendBean.getData().getPreclose().equals("")){
                            trendChartView.setPreClosePrice(0.00);
                        }else {
                            trendChartView.setPreClosePrice(Double.valueOf(trendBean.getData().getPreclose()));
                        }
                        trendChartView.setTrendData(trendData);
                    }

                } else if (response.body().getCode()==401){
                    userPresenter.getDataToken();
                }
            }
            @Override
            public void onFailure(Call<UIMinLineBean> call, Throwable t) {
                SuccinctProgress.dismiss();
            }
        });
    }
    /**
     * Turns a reply's data block into chart points the same way as the loop in loadTrend, but into
     * a new list.
     */
    private List<TrendDataModel> addTrend(UIMinLineBean.DataBean body){
        List<TrendDataModel> trendData=new ArrayList<>();
        for (int i = 0; i < body.getDatas().size(); i++) {
            UIMinLineBean.DataBean.DatasBean dataBean =body.getDatas().get(i);
            TrendDataModel trendDataModel = new TrendDataModel();
            trendDataModel.setPrice((float) dataBean.getPrice());
            trendDataModel.setAvgPrice(0);
            trendDataModel.setTime(BluetoothPreferenceUtils.getTime(String.valueOf(dataBean.getTime())));
            trendDataModel.setTradeBalance((float)dataBean.getAmt());
            BigDecimal bigDecimal = new BigDecimal(dataBean.getVol());
            trendDataModel.setTradeAmount(bigDecimal.longValue());
            trendDataModel.setWavgPrice((float)dataBean.getAvgPrice());
            trendData.add(trendDataModel);
        }
        return trendData;
    }

    /**
     * Returns a one-point series with zero values at "9:30". With it, the chart still receives
     * data when the reply has no minute points.
     */
    private List<TrendDataModel> addTrends() {
        List<TrendDataModel> trendData=new ArrayList<>();
        TrendDataModel trendDataModel = new TrendDataModel();
        trendDataModel.setPrice(0);
        trendDataModel.setAvgPrice(0);
        trendDataModel.setTime("9:30");
        trendDataModel.setTradeBalance((float)0);
        BigDecimal bigDecimal = new BigDecimal(0);
        trendDataModel.setTradeAmount(bigDecimal.longValue());
        trendDataModel.setWavgPrice((float)0);
        trendData.add(trendDataModel);
        return trendData;
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Each tick fetches only inside trading time. The next tick is always posted 3000 ms
        // later, so the loop runs until onPause or setRefreshStock removes the runnable.
        if (msg.what == Msg_Refresh_Trend_OK) {
            if (MarketCfg.isTradeTime()) {
                requesTimeLine();
            }
            mHandler.postDelayed(refreshTrendLine, 3000);
        }
        // Every message is reported as handled.
        return true;
    }
    private void requesTimeLine() {
        // Skips the fetch when no stock is set or its code is empty.
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode()))
            loadTrend(stock.getStockcode(), 0);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts or resumes the refresh loop. The first tick loads at once when isRefresh is still
        // set.
        mHandler.post(refreshTrendLine);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops further ticks from the runnable while the fragment is not visible. The chart's
        // bitmap cache is cleared as well.
        mHandler.removeCallbacks(refreshTrendLine);
        trendChartView.clearBitmapCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the chart's resources; the chart is not used after this point.
        trendChartView.recycle();
    }
}
