/*
 * Shows an intraday trend chart for one stock with a touch readout (time, price, change ratio,
 * average) and a five-level buy/sell quote panel. A caller passes the stock through setStock or
 * setRefreshStock, which post the refreshTrendLine runnable on mHandler. That runnable asks
 * H5DataCenter for trends only while isRefresh is set, and the reply reaches the chart through
 * doHandleMessage. setRealtime supplies the previous close and a quote snapshot, which set isFund,
 * the decimal places and the colours of the quote prices. The chart's slide and load-complete
 * callbacks drive setTouchData, and the runnable loop runs from onResume until onPause.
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

import com.evvovik.android.stock.hsapi.DataCenterMessage;
import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.UIMinLineBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.chartview.TrendChartView;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.utils.UIBeanToRealtime;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 股票详情 分时图
 */
public class TimeShareFragment extends BaseSubPage {

    /**
     * Chart whose slide and load-complete listeners are wired in init; both feed setTouchData.
     */
    @BindView(R.id.trend_chart_view)
    TrendChartView trendChartView;
    //底部面板
    @BindView(R.id.il_bottom_panel)
    @Nullable
    LinearLayout llBottomPanel;
    //右边面板
    @BindView(R.id.il_right_panel)
    @Nullable
    LinearLayout llRightPanel;
    /**
     * 价格时间等
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_price_ratio)
    TextView tvPriceRatio;

    @BindView(R.id.tv_price_avg)
    TextView tvPriceAvg;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Five bid levels, taken from indexes 0 to 4 of the snapshot's buy list as price and volume
     * pairs; the sell levels below use the same layout with the sell list.
     */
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
     * init reads stock.getCodeType() with no null check, so setStock or setRefreshStock must run
     * before the view is first created.
     */
    private Stock stock;

    /**
     * Latest trend list, replaced by doHandleMessage or loadTrend; doHandleMessage passes the
     * current value into getMessageData.
     */
    private List<TrendDataModel> trendData;

    /**
     * Cached root view, so a later onCreateView reuses the inflated layout and bindings instead of
     * inflating again.
     */
    private View view;
    private boolean isIndex = false;
    /**
     * Set in setRealtime; when true, prices show three decimals instead of two.
     */
    private boolean isFund = false;

    /**
     * Load gate for refreshTrendLine: it starts true so the first run loads, each load clears it,
     * and setRefreshStock or setRefreshTrendLine set it again.
     */
    private boolean isRefresh = true;

    /**
     * Value from RtEnv.makeMsgID; refreshTrendLine passes it to postDelayed as the delay in
     * milliseconds.
     */
    private static final int Msg_Refresh_Trend_OK = RtEnv.makeMsgID();

    /**
     * Built once in onCreateView and used by loadTrend, so loadTrend needs the view to have been
     * created.
     */
    private Retrofit retrofits;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The first call inflates, binds, shows the spinner and runs init; later calls detach the
        // cached view from its old parent, because Android throws when a View that already has a
        // parent is added to another container.
        if (view == null) {
            retrofits = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8246/")//设置网络请求的Url地址
                    .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                    .build();//创建网络框架对象
            view = inflater.inflate(R.layout.fragment_stock_fenshi, container, false);
            ButterKnife.bind(this, view);
            // The spinner is dismissed by onLoadComplete or by either loadTrend callback.
            SuccinctProgress.showSuccinctProgress(getActivity(), false, true);
            init(view);

        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }


    /**
     * Posts refreshTrendLine without removing a pending one; whether it loads depends on the
     * current isRefresh.
     */
    public void setStock(Stock stock, boolean isIndex) {
        this.isIndex = isIndex;
        this.stock = stock;
        mHandler.post(refreshTrendLine);
    }

    /**
     * Removes pending runs so only one loop is active, and forces isRefresh so the next run loads
     * the new stock.
     */
    public void setRefreshStock(Stock stock, boolean isIndex) {
        isRefresh = true;
        mHandler.removeCallbacks(refreshTrendLine);
        this.isIndex = isIndex;
        this.stock = stock;
        mHandler.post(refreshTrendLine);
    }

    @Optional
    private void init(View view) {
        trendChartView.setSubViewAtViewPager((ViewGroup) view);
        trendChartView.setOnSlideListener(new TrendChartView.OnSlideListener() {
            @Override
            public void onSlide(int index, int pos, TrendChartView.TrendData trendData, boolean fromStock) {
                if (trendData == null)
                    return;
                switch (index) {
                    case 0:
                    case 2:
                        setTouchData(trendData);
                        break;
                    case 1:
                        if (fromStock)
                            setTouchData(trendData);
                        break;

                }
            }
        });

        trendChartView.setOnLoadComplete(new TrendChartView.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(TrendChartView.TrendData trendData) {
                if (SuccinctProgress.isShowing()) {
                    SuccinctProgress.dismiss();
                }
                setTouchData(trendData);
            }
        });

        // An empty code type hides both panels and skips orientation setup, so the chart keeps its
        // default setPort value.
        if (TextUtils.isEmpty(stock.getCodeType())) {
            llBottomPanel.setVisibility(View.GONE);
            llRightPanel.setVisibility(View.GONE);
            return;
        }
        // Landscape shows the right-hand panel and portrait the bottom one; each setter applies
        // the same hiding rule.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            trendChartView.setPort(false);
            setLandPanel();
        } else {
            trendChartView.setPort(true);
            setPortPanel();
        }

    }

    private void setPortPanel() {
        // Code types containing "XBHS", and indexes, hide the panel.
        if (stock.getCodeType().contains("XBHS") || isIndex) {
            llBottomPanel.setVisibility(View.GONE);
            return;
        }
        llBottomPanel.setVisibility(View.VISIBLE);

    }

    private void setLandPanel() {
        if (stock.getCodeType().contains("XBHS") || isIndex) {
            llRightPanel.setVisibility(View.GONE);
            return;
        }
        llRightPanel.setVisibility(View.VISIBLE);
    }


    /**
     * Only raises the flag; the load happens the next time refreshTrendLine runs.
     */
    public void setRefreshTrendLine() {
        isRefresh = true;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each non-null list is read at indexes 0 to 4, so it must hold at least five items; a null
     * list leaves its views unchanged. Colours use price minus preClosePrice, e.g. 10.50 against
     * 10.00 passes 0.5 to getColorByNum, so setRealtime sets preClosePrice before it calls this.
     */
    public void refreshUI(Realtime snapshot) {
        if (snapshot != null) {
            List<Realtime.PriceVolumeItem> buyPriceList = snapshot.getBuyPriceList();
            if (buyPriceList != null) {
                tvBuyPrice1.setText(MarketUtil.getPrice(buyPriceList.get(0).price, isFund));
                tvBuyPrice1.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) buyPriceList.get(0).price - preClosePrice));


                tvBuyPrice2.setText(MarketUtil.getPrice(buyPriceList.get(1).price, isFund));
                tvBuyPrice2.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) buyPriceList.get(1).price - preClosePrice));

                tvBuyPrice3.setText(MarketUtil.getPrice(buyPriceList.get(2).price, isFund));
                tvBuyPrice3.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) buyPriceList.get(2).price - preClosePrice));

                tvBuyPrice4.setText(MarketUtil.getPrice(buyPriceList.get(3).price, isFund));
                tvBuyPrice4.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) buyPriceList.get(3).price - preClosePrice));

                tvBuyPrice5.setText(MarketUtil.getPrice(buyPriceList.get(4).price, isFund));
                tvBuyPrice5.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) buyPriceList.get(4).price - preClosePrice));
                // Volumes are turned into strings by concatenation before changeData formats them.
                tvBuyAmount1.setText(MarketUtil.changeData(buyPriceList.get(0).volume + ""));
                tvBuyAmount2.setText(MarketUtil.changeData(buyPriceList.get(1).volume + ""));
                tvBuyAmount3.setText(MarketUtil.changeData(buyPriceList.get(2).volume + ""));
                tvBuyAmount4.setText(MarketUtil.changeData(buyPriceList.get(3).volume + ""));
                tvBuyAmount5.setText(MarketUtil.changeData(buyPriceList.get(4).volume + ""));
            }
            List<Realtime.PriceVolumeItem> sellPriceList = snapshot.getSellPriceList();
            if (sellPriceList != null) {
                tvSellPrice1.setText(MarketUtil.getPrice(sellPriceList.get(0).price, isFund));
                tvSellPrice1.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) sellPriceList.get(0).price - preClosePrice));


                tvSellPrice2.setText(MarketUtil.getPrice(sellPriceList.get(1).price, isFund));
                tvSellPrice2.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) sellPriceList.get(1).price - preClosePrice));


                tvSellPrice3.setText(MarketUtil.getPrice(sellPriceList.get(2).price, isFund));
                tvSellPrice3.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) sellPriceList.get(2).price - preClosePrice));

                tvSellPrice4.setText(MarketUtil.getPrice(sellPriceList.get(3).price, isFund));
                tvSellPrice4.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) sellPriceList.get(3).price - preClosePrice));

                tvSellPrice5.setText(MarketUtil.getPrice(sellPriceList.get(4).price, isFund));
                tvSellPrice5.setTextColor(TextStyleHelper.getColorByNum(getActivity(),
                        (float) sellPriceList.get(4).price - preClosePrice));

                tvSellAmount1.setText(MarketUtil.changeData(sellPriceList.get(0).volume + ""));
                tvSellAmount2.setText(MarketUtil.changeData(sellPriceList.get(1).volume + ""));
                tvSellAmount3.setText(MarketUtil.changeData(sellPriceList.get(2).volume + ""));
                tvSellAmount4.setText(MarketUtil.changeData(sellPriceList.get(3).volume + ""));
                tvSellAmount5.setText(MarketUtil.changeData(sellPriceList.get(4).volume + ""));
            }
        }
    }

    private float preClosePrice;

    /**
     * Order matters: isFund and preClosePrice must be set before refreshUI reads them. A code type
     * containing "EM.SF" gives isFund true and three chart decimals; a null or empty one gives
     * false and two.
     */
    public void setRealtime(Realtime realtime) {
        String codeType = realtime.getCodeType();
        isFund = !TextUtils.isEmpty(codeType) && codeType.contains("EM.SF");
        preClosePrice = (float) realtime.getPreClosePrice();
        trendChartView.setPreClosePrice(realtime.getPreClosePrice());
        if (isFund) {
            trendChartView.setDecimalPlace(3);
        } else {
            trendChartView.setDecimalPlace(2);
        }
        refreshUI(realtime);
    }

    /**
     * The sign of priceChangeRatio picks the colour: below zero green_a, exactly zero blk_a, above
     * zero red_a.
     */
    private void setTouchData(TrendChartView.TrendData trendData) {
        tvTime.setText(trendData.time);
        if (trendData.priceChangeRatio < 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.green_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.green_a));

        } else if (trendData.priceChangeRatio == 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.blk_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.blk_a));
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.red_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.red_a));
        }
        if (isFund) {
            tvPrice.setText(String.format("价格:%.3f", trendData.price));
        } else {
            tvPrice.setText(String.format("价格:%.2f", trendData.price));
        }
        // The ratio is a fraction, so 0.0123 becomes "1.23%".
        tvPriceRatio.setText(String.format("%.2f%%", trendData.priceChangeRatio * 100));

        // For an index, the weighted average is rounded half-up to a whole number, e.g. 3125.5
        // gives 3126, and the method returns before touching the view's visibility.
        BigDecimal bigDecimal = new BigDecimal(trendData.wavgPrice);
        if (isIndex) {
            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
            tvPriceAvg.setText("领先:" + bigDecimal.toBigInteger());
            return;
        }
        // For "XBHS" code types the average is hidden; an empty code type falls through to the
        // visible branch.
        if (!TextUtils.isEmpty(stock.getCodeType()) && stock.getCodeType().contains("XBHS")) {
            tvPriceAvg.setVisibility(View.GONE);
            return;
        }
        tvPriceAvg.setVisibility(View.VISIBLE);
        // Otherwise the value is rounded half-up to two places, e.g. 12.3456 gives 12.35, before
        // NumberUtil formats it.
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        tvPriceAvg.setText("均价:" + NumberUtil.getNumA(bigDecimal.floatValue(), 2));
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Only FUNC_TRENDS is handled, but true is returned for every message.
        if (msg.what == H5DataCenter.FUNC_TRENDS) {
            DataCenterMessage data = (DataCenterMessage) msg.obj;
            trendData = data.getMessageData(trendData);
            trendChartView.setTrendData(trendData);
        }
        return true;
    }

    /**
     * Reschedules itself on every run, so it loops until onPause or setRefreshStock removes it,
     * while loading only when isRefresh is set.
     */
    private Runnable refreshTrendLine = new Runnable() {
        @Override
        public void run() {
            if (isRefresh) {
                H5DataCenter.getInstance().loadTrends(stock, mHandler, null);
                isRefresh = false;
            }
            mHandler.postDelayed(this, Msg_Refresh_Trend_OK);
        }
    };

    /**
     * Loads over REST only when stock has a non-empty code, always starting from position 0.
     */
    private void requesTimeLine() {
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            loadTrend(stock.getStockcode(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop; a load happens only if isRefresh is still true.
        mHandler.post(refreshTrendLine);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop so no loads run while paused, and clears the chart's bitmap cache.
        mHandler.removeCallbacks(refreshTrendLine);
        trendChartView.clearBitmapCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trendChartView.recycle();
    }


    /**
     * Creates the service from retrofits and enqueues the call, so the callbacks run
     * asynchronously; both callbacks dismiss the spinner.
     */
    private void loadTrend(String codes, int first) {
        OpinionService opinionService = retrofits.create(OpinionService.class);
        Call<UIMinLineBean> strategyInfoBeanCall = opinionService.minLineData(AppUserPreferenceUtil.getDataToken(), codes, first);
        strategyInfoBeanCall.enqueue(new Callback<UIMinLineBean>() {
            @Override
            public void onResponse(Call<UIMinLineBean> call, Response<UIMinLineBean> response) {
                UIMinLineBean trendResData = response.body();
                SuccinctProgress.dismiss();
                // A null body, such as Retrofit gives for a non-2xx response, changes nothing. An
                // empty converted list still replaces the trendData field but leaves the chart
                // showing its previous data.
                if (trendResData != null && trendResData.getData() != null) {
                    trendData = UIBeanToRealtime.getLoadTrand(trendResData.getData());
                    if (trendData.size() == 0)
                        return;
                    trendChartView.setTrendData(trendData);
                }
            }

            @Override
            public void onFailure(Call<UIMinLineBean> call, Throwable t) {
                SuccinctProgress.dismiss();
            }
        });
    }

}
