/*
 * Shows an intraday trend chart for one stock, five levels of bid and ask prices and volumes, and
 * a readout of the time, price, change ratio and average or lead value at the touched chart point.
 * A runnable on mHandler reposts itself every three seconds and asks H5DataCenter for trend data
 * only while isRefresh is set. The reply arrives in doHandleMessage and is handed to the chart.
 * The stock must be given through setStock or setRefreshStock before the view is created, because
 * init reads its code type. setRealtime supplies the previous close and the order book, and the
 * chart's slide and load callbacks drive setTouchData.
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
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.chartview.TrendChartView;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TimeShareFragmentTest extends BaseSubPage {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sell_price5)
    TextView tvSellPrice5;
    @BindView(R.id.tv_sell_amount5)
    TextView tvSellAmount5;
    @BindView(R.id.tv_sell_price4)
    TextView tvSellPrice4;
    @BindView(R.id.tv_sell_amount4)
    TextView tvSellAmount4;
    @BindView(R.id.tv_sell_price3)
    TextView tvSellPrice3;
    @BindView(R.id.tv_sell_amount3)
    TextView tvSellAmount3;
    @BindView(R.id.tv_sell_price2)
    TextView tvSellPrice2;
    @BindView(R.id.tv_sell_amount2)
    TextView tvSellAmount2;
    @BindView(R.id.tv_sell_price1)
    TextView tvSellPrice1;
    @BindView(R.id.tv_sell_amount1)
    TextView tvSellAmount1;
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
    @BindView(R.id.trend_chart_view)
    TrendChartView trendChartView;

    /**
     * Bound optionally, so this is null when the inflated layout has no view with this id.
     */
    @BindView(R.id.il_right_panel)
    @Nullable
    LinearLayout llRightPanel;
    @BindView(R.id.il_bottom_panel)
    @Nullable
    LinearLayout llBottomPanel;

    @BindView(R.id.tv_price)//价格
    TextView tvPrice;

    @BindView(R.id.tv_price_ratio)
    TextView tvPriceRatio;

    @BindView(R.id.tv_price_avg)
    TextView tvPriceAvg;

    /**
     * Root view cached across onCreateView calls, so inflation, binding and init happen once per
     * fragment instance.
     */
    private View view;
    private Stock stock;
    /**
     * Latest trend series: it is passed to getMessageData and replaced by its result on each
     * FUNC_TRENDS message.
     */
    private List<TrendDataModel> trendData;
    /**
     * Previous close from setRealtime. Order book prices are coloured by their difference from it,
     * so until setRealtime runs they are compared against 0.
     */
    private float preClosePrice;
    private boolean isIndex = false;//大盘指数
    /**
     * Set true by setRealtime when the code type contains EM.SF; nothing in this class sets it
     * back to false.
     */
    private boolean isFund = false;//基金，价格保留3位小数
    /**
     * Gate for the polling runnable: true means the next tick requests trend data. It starts true,
     * so the first tick after setStock loads data.
     */
    private boolean isRefresh = true;
    private Retrofit retrofits;


    /**
     * 每隔3秒检查一次，需要时请求分时数据
     */
    private Runnable refreshTrendLine = new Runnable() {
        @Override
        public void run() {
            // One request per opening of the gate. Clearing the flag makes later ticks only
            // reschedule until setRefreshTrendLine or setRefreshStock sets it again.
            if (isRefresh) {
                H5DataCenter.getInstance().loadTrends(stock, mHandler, null);
                isRefresh = false;
            }
            // Reposts itself, so the loop runs every 3000 ms until onPause or setRefreshStock
            // removes the callback.
            mHandler.postDelayed(this, 3000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout, binds the annotated fields, shows the progress
        // indicator and runs init; later calls reuse the cached view.
        if (view == null) {
            retrofits = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.15:8246/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            view = inflater.inflate(R.layout.fragment_stock_fenshi, container, false);
            ButterKnife.bind(this, view);
            // The indicator stays up until the chart reports a load through onLoadComplete.
            SuccinctProgress.showSuccinctProgress(getActivity(), false, true);
            init(view);
        } else {
            //缓存的rootView需要判断是否已经被加过parent ，如果有parent需要从parent删除
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    /**
     * Stores the stock and starts the polling loop. isRefresh is left as it is, so data is
     * requested only if it is still true.
     */
    public void setStock(Stock stock, boolean isIndex) {
        this.isIndex = isIndex;
        this.stock = stock;
        mHandler.post(refreshTrendLine);
    }

    /**
     * 刷新分时线
     */
    public void setRefreshStock(Stock stock, boolean isIndex) {
        isRefresh = true;
        // Removing first keeps a single loop running; posting again without it would add a second
        // three-second cycle.
        mHandler.removeCallbacks(refreshTrendLine);
        this.isIndex = isIndex;
        this.stock = stock;
        // Panel visibility is updated only once the view exists and the stock has a code type;
        // before that, init applies it.
        if (view != null && !TextUtils.isEmpty(stock.getCodeType())) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setLandPanel();
            } else {
                setPortPanel();
            }
        }
        mHandler.post(refreshTrendLine);
    }

    @Optional
    private void init(View view) {
        TrendChartView trendChartView = this.trendChartView;
        trendChartView.setSubViewAtViewPager((ViewGroup) view);

        trendChartView.setOnSlideListener(new TrendChartView.OnSlideListener() {
            @Override
            public void onSlide(int type, int orientation, TrendChartView.TrendData data, boolean isHorizontal) {
                if (data == null)
                    return;
                // Slide types 0 and 2 always update the readout, type 1 only when the gesture is
                // horizontal, and any other type is ignored.
                switch (type) {
                    case 0:
                        setTouchData(data);
                        break;
                    case 1:
                        if (isHorizontal)
                            setTouchData(data);
                        break;
                    case 2:
                        setTouchData(data);
                        break;

                }
            }
        });
        trendChartView.setOnLoadComplete(new TrendChartView.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(TrendChartView.TrendData data) {
                // Dismisses the indicator shown in onCreateView, then fills the readout with the
                // data the chart reports.
                if (SuccinctProgress.isShowing()) {
                    SuccinctProgress.dismiss();
                }
                setTouchData(data);
            }
        });
        // Without a code type, both order book panels are hidden and the chart's orientation flag
        // is left unset.
        if (TextUtils.isEmpty(stock.getCodeType())) {
            llBottomPanel.setVisibility(View.GONE);
            llRightPanel.setVisibility(View.GONE);
        } else {
            // The chart is told its orientation, and only the panel for that orientation has its
            // visibility set.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                trendChartView.setPort(false);
                setLandPanel();
            } else {
                trendChartView.setPort(true);
                setPortPanel();
            }
        }
    }

    //竖屏：非指数时显示底部买卖盘
    private void setPortPanel() {
        // Hidden for indexes and for any code type containing XBHS, otherwise visible. Only the
        // bottom panel is touched here.
        if ((stock.getCodeType().contains("XBHS") || isIndex)) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);
        }
    }

    //横屏：非指数时显示右侧买卖盘
    private void setLandPanel() {
        // Same rule as setPortPanel, but applied to the right-hand panel used in landscape.
        if (stock.getCodeType().contains("XBHS") || isIndex) {
            llRightPanel.setVisibility(View.GONE);
        } else {
            llRightPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 允许下次循环时刷新分时线
     */
    public void setRefreshTrendLine() {
        isRefresh = true;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void refreshUI(Realtime realtime) {
        // A null snapshot leaves both sides of the order book unchanged.
        if (realtime == null)
            return;
        // Each list must hold at least five levels, because get throws IndexOutOfBoundsException
        // on a shorter one; index 0 fills level 1.
        List<Realtime.PriceVolumeItem> buyList = realtime.getBuyPriceList();
        if (buyList != null) {
            tvBuyPrice1.setText(MarketUtil.getPrice(buyList.get(0).price, isFund));
            // The colour comes from price minus preClosePrice: a bid of 10.05 against a close of
            // 10.00 passes 0.05.
            tvBuyPrice1.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyList.get(0).price - preClosePrice));
            tvBuyPrice2.setText(MarketUtil.getPrice(buyList.get(1).price, isFund));
            tvBuyPrice2.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyList.get(1).price - preClosePrice));
            tvBuyPrice3.setText(MarketUtil.getPrice(buyList.get(2).price, isFund));
            tvBuyPrice3.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyList.get(2).price - preClosePrice));
            tvBuyPrice4.setText(MarketUtil.getPrice(buyList.get(3).price, isFund));
            tvBuyPrice4.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyList.get(3).price - preClosePrice));
            tvBuyPrice5.setText(MarketUtil.getPrice(buyList.get(4).price, isFund));
            tvBuyPrice5.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) buyList.get(4).price - preClosePrice));
            // Volume is turned into a string by concatenation before MarketUtil.changeData formats
            // it.
            tvBuyAmount1.setText(MarketUtil.changeData(buyList.get(0).volume + ""));
            tvBuyAmount2.setText(MarketUtil.changeData(buyList.get(1).volume + ""));
            tvBuyAmount3.setText(MarketUtil.changeData(buyList.get(2).volume + ""));
            tvBuyAmount4.setText(MarketUtil.changeData(buyList.get(3).volume + ""));
            tvBuyAmount5.setText(MarketUtil.changeData(buyList.get(4).volume + ""));
        }
        List<Realtime.PriceVolumeItem> sellList = realtime.getSellPriceList();
        // A null sell list leaves that side unchanged, while the buy side above has already been
        // updated.
        if (sellList != null) {
            tvSellPrice1.setText(MarketUtil.getPrice(sellList.get(0).price, isFund));
            tvSellPrice1.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellList.get(0).price - preClosePrice));
            tvSellPrice2.setText(MarketUtil.getPrice(sellList.get(1).price, isFund));
            tvSellPrice2.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellList.get(1).price - preClosePrice));
            tvSellPrice3.setText(MarketUtil.getPrice(sellList.get(2).price, isFund));
            tvSellPrice3.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellList.get(2).price - preClosePrice));
            tvSellPrice4.setText(MarketUtil.getPrice(sellList.get(3).price, isFund));
            tvSellPrice4.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellList.get(3).price - preClosePrice));
            tvSellPrice5.setText(MarketUtil.getPrice(sellList.get(4).price, isFund));
            tvSellPrice5.setTextColor(TextStyleHelper.getColorByNum(getActivity(), (float) sellList.get(4).price - preClosePrice));
            tvSellAmount1.setText(MarketUtil.changeData(sellList.get(0).volume + ""));
            tvSellAmount2.setText(MarketUtil.changeData(sellList.get(1).volume + ""));
            tvSellAmount3.setText(MarketUtil.changeData(sellList.get(2).volume + ""));
            tvSellAmount4.setText(MarketUtil.changeData(sellList.get(3).volume + ""));
            tvSellAmount5.setText(MarketUtil.changeData(sellList.get(4).volume + ""));
        }
    }

    public void setRealtime(Realtime realtime) {
        // Unlike refreshUI, realtime must not be null here, since it is dereferenced at once.
        String type = realtime.getCodeType();
        if (!TextUtils.isEmpty(type) && type.contains("EM.SF")) {
            isFund = true;
        }
        // preClosePrice is set before refreshUI runs, so the order book colours compare against
        // this snapshot's close.
        preClosePrice = (float) realtime.getPreClosePrice();
        trendChartView.setPreClosePrice(realtime.getPreClosePrice());
        // Funds get three decimals on the chart, matching the %.3f price format in setTouchData.
        if (isFund) {
            trendChartView.setDecimalPlace(3);
        }
        refreshUI(realtime);
    }

    /**
     * 设置点击时触摸数据
     *
     * @param data 分时页实体类
     */
    private void setTouchData(TrendChartView.TrendData data) {
        tvTime.setText(data.time);
        // A negative ratio uses green_a, zero uses blk_a and a positive ratio uses red_a, for both
        // the price and the ratio text.
        if (data.priceChangeRatio < 0f) {
            tvPrice.setTextColor(getResources().getColor(R.color.green_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.green_a));
        } else if (data.priceChangeRatio == 0f) {
            tvPrice.setTextColor(getResources().getColor(R.color.blk_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.blk_a));
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.red_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.red_a));
        }
        if (isFund) {
            tvPrice.setText(String.format("价格:%.3f", data.price));
        } else {
            tvPrice.setText(String.format("价格:%.2f", data.price));
        }
        // The ratio is a fraction: 0.0123 is shown as 1.23%.
        tvPriceRatio.setText(String.format("%.2f%%", data.priceChangeRatio * 100));
        BigDecimal dMoney = new BigDecimal(data.wavgPrice);

        if (isIndex) {
            // Indexes show the value rounded half-up to a whole number, labelled as lead; 1234.5
            // becomes 1235.
            dMoney = dMoney.setScale(0, BigDecimal.ROUND_HALF_UP);
            tvPriceAvg.setVisibility(View.VISIBLE);
            tvPriceAvg.setText("领先:" + dMoney.toBigInteger());
        } else {
            // Other instruments show an average rounded to two decimals, unless the code type
            // contains XBHS, in which case the field is hidden.
            if (!stock.getCodeType().contains("XBHS")) {
                tvPriceAvg.setVisibility(View.VISIBLE);
                dMoney = dMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                tvPriceAvg.setText("均价:" + NumberUtil.getNumA(dMoney.floatValue(), 2));
            } else {
                tvPriceAvg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Only trend replies update the chart, and every message returns true, whether it matches
        // or not.
        if (msg.what == H5DataCenter.FUNC_TRENDS) {
            trendData = ((DataCenterMessage) msg.obj).getMessageData(trendData);
            trendChartView.setTrendData(trendData);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the polling that onPause removed.
        mHandler.post(refreshTrendLine);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while paused and frees the chart's cached bitmap.
        mHandler.removeCallbacks(refreshTrendLine);
        trendChartView.clearBitmapCache();
    }

    //Fragment销毁
    @Override
    public void onDestroy() {
        super.onDestroy();

        //释放分时图资源
        trendChartView.recycle();
    }
}
