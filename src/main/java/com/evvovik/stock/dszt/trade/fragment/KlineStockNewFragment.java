/*
 * Shows a security's candlestick chart in a page. Bars are fetched over HTTP with Retrofit, copied
 * into chart items and handed to the KLineChart. The chart reports touches, slides, load
 * completion, label positions and left-edge paging back through listeners, which fill the time,
 * average-line and sub-chart title views. Paging is steered by isAddQuery and isGetAllData, which
 * decide whether a reply replaces the chart or is merged as history. A 3-second refreshKLine loop
 * and the self-accelerating keepMove runnable run on mHandler. Display settings (average lines, BS
 * line, adjustment mode, sub-chart count) are shared through RtEnv, preference helpers and
 * EventBus events, and landscape adds an indicator list and a chip-distribution panel while
 * portrait uses four labels that open an indicator picker.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.david.form.utils.DensityUtils;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIKlineBean;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.chartview.ChipLineChart;
import com.evvovik.android.stock.style.chartview.bean.ChipBean;
import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.android.stock.style.chartview.bean.KLineDateEvent;
import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;
import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.market.PageKlineSettingMod;
import com.evvovik.stock.dszt.mvp.bean.ChartKlineChange;
import com.evvovik.stock.dszt.mvp.bean.ChipDistributionStruct;
import com.evvovik.stock.dszt.mvp.presenter.MyPresenter;
import com.evvovik.stock.dszt.mvp.presenter.StockPresenter;
import com.evvovik.stock.dszt.mvp.view.MyView;
import com.evvovik.stock.dszt.mvp.view.StockView;
import com.evvovik.stock.dszt.ndk.NdkTransitionTools;
import com.evvovik.stock.dszt.trade.bean.EventRehabilitations;
import com.evvovik.stock.dszt.trade.bean.EventStockType;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.stock.dszt.trade.fragment.bean.StockIndex;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.kline.StockKline;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.functions.Action1;

/**
 * @desc:k线
 */
public class KlineStockNewFragment extends BaseSubPage {

    /**
     * Current security. It is loaded from the arguments in initParams and replaced by setStock.
     * Its code keys every candle request, and its code type drives header font size, KSH drawing
     * and which setting rows are hidden.
     */
    private Stock stock;
    private Realtime realtime;
    /**
     * Bars asked for per request, for fresh loads and for left-edge paging alike; a reply holding
     * fewer items than this sets isGetAllData so the chart stops asking for older bars.
     */
    public static final int KLINE_DATA_COUNT = 450;

    /**
     * Gets the touched bar on every slide event and a lift callback when the finger leaves the
     * chart; when null, nobody is told.
     */
    private KlineStockFragment.OnTouchKlineListener onTouchKlineListener;

    /**
     * Candle period code read from the arguments and changed by setFsStockLine. It is sent with
     * each request and mapped for the chip request and for StockUserInfo, and onKLineDate ignores
     * date events whose period differs.
     */
    private int period;
    @BindView(R.id.tv_right_klinedata)
    TextView tv_right_klinedata;
    @BindView(R.id.ll_controller)
    LinearLayout llController;
    @BindView(R.id.ll_content_data)
    LinearLayout ll_content_data;
    @BindView(R.id.ft_kline_open_iv)
    ImageView mOpenIv;
    @BindView(R.id.ft_kline_open_ll)
    LinearLayout mOpenLl;
    View ll_index_recy;
    @BindView(R.id.rv_feature_index)
    @Nullable
    RecyclerView rvFeatureIndex;
    private List<StockIndex> mFeatureMoreList;
    private BaseQuickAdapter baseQuickAdapter;
    ViewPager vw_stock_content;
    /**
     * Closing price of the bar last touched or loaded, written by the slide and load listeners.
     */
    float currentClosingPrice;
    private float preClosePrice;
    /**
     * Created by the first setRealtime that reaches the chart and reused afterwards, so a stock
     * name or code missing from a later quote keeps its earlier value.
     */
    private StockUserInfo stockUserInfo;
    private View view;

    /**
     * These landscape-only views are looked up in onActivityCreated when the chart reports
     * isScreenChange; otherwise they stay null, which is why getChipVis and the chip error
     * callback check view_chip and tv_nodata first.
     */
    View view_chip;
    FrameLayout right_top;
    LinearLayout chip_bom;
    View tv_nodata;
    View view_kd;
    ChipLineChart chipLineChart;
    @BindView(R.id.tv_left_klinedata)
    TextView tv_left_klinedata;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_avg1)
    TextView tvAvg1;
    @BindView(R.id.tv_avg2)
    TextView tvAvg2;

    @BindView(R.id.tv_avg3)
    TextView tvAvg3;
    @BindView(R.id.tv_avg4)
    TextView tvAvg4;

    @BindView(R.id.tv_avg)
    TextView tv_avg;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.tv_kline_ma5)
    TextView tv_kline_ma5;
    @BindView(R.id.tv_kline_ma10)
    TextView tv_kline_ma10;
    /**
     * The four portrait labels, found in the portrait branch of init; kLabelLocation moves them
     * and tapping one opens the indicator picker for its slot.
     */
    TextView k_lab0;
    TextView k_lab1;
    TextView k_lab2;
    TextView k_lab3;
    @BindView(R.id.kline_chart)
    KLineChart kline_chart;
    /**
     * True when the quote code contains ".2"; average-line texts then use 3 decimals instead of 2
     * and the chart draws 3 decimal places.
     */
    private boolean isFund = false;
    /**
     * Adjustment mode picked in the landscape radio header: "b", "h" or "q". Only getChip sends
     * this field; candle requests use kLineSettingModel.candleModes instead.
     */
    String candleMode = "b";
    /**
     * While false, setRealtime writes back the time and average texts that onLoadComplete saved as
     * view tags; setStock and the lift branch of onSlide clear it.
     */
    private boolean isTouch = false;
    /**
     * One-shot arm for refreshKLine: it starts true, is consumed by the first tick that finds the
     * chart at its right edge, and is rearmed only by setRefreshKLine.
     */
    private boolean isRefresh = true;

    /**
     * Set by onGetNewData before asking for older bars. When true, loadKlines merges the reply
     * with the chart's history instead of resetting the chart; full reloads clear it first.
     */
    private boolean isAddQuery = false;

    /**
     * Turns true once a reply returns fewer than KLINE_DATA_COUNT items, after which onGetNewData
     * stops paging; every full reload sets it back to false.
     */
    private boolean isGetAllData = false;

    /**
     * Which move button is held. keepMove moves in these directions, and refreshKLine skips its
     * reset while either is true.
     */
    private boolean isLeftMovePressed = false;
    private boolean isRightMovePressed = false;
    /**
     * mTime of the bar last touched or loaded, sent as a string with the chip distribution
     * request.
     */
    long minTime;

    private RadioGroup rg_group_title;
    /**
     * Price scale, set to 1000 in init. setRealtime multiplies prices by it and rounds, so 10.5
     * becomes 10500.
     */
    private int decimalUnit;
    private int isBuy;
    private String isHistory;
    private int klineHeight;
    /**
     * Average-line counts and visibility flags, isShowZb and the adjustment mode. Several methods
     * replace it with the object stored in RtEnv under "key_k_line_setting_model", so that key is
     * where chosen settings are passed around.
     */
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();

    /**
     * Date of the touched or loaded bar as yyyy-MM-dd, made by replacing the slashes in
     * disposeLongDate output; it goes into the chip request.
     */
    String tdDate;

    ImageView iv_setting;

    /**
     * One list reused by every reply. init creates it, and each successful load clears it, refills
     * it and hands it to addKlineData.
     */
    private ArrayList<StockKline.Item> klineItems = null;

    /**
     * Number of stacked sub-charts. onSettingClick loads it from the "kNum" preference (default 2)
     * and parses it from the tapped button's text; setKlineNum takes it from the chart and forces
     * 1 under isScreenChange.
     */
    int num = 1;

    private String isBs = "";

    private boolean isLand = false;

    private int selectPosition = 0;

    private boolean isDrawKSH = false;

    private String isMore = "8";
    private String questtime = "";

    private int checkBs = 0;
    int type = 1;
    int oldChartWidth = 0;
    MyPresenter myPresenter;
    StockPresenter stockPresenter;
    private UserPresenter userPresenter;

    private View mRootView;

    private MarketPresenter marketPresenter;
    MarketView marketView = new MarketView() {
    };

    UserView userView = new UserView() {
        @Override
        public void onGetDataTokenSuccess(ResponseEntity entity) {
            super.onGetDataTokenSuccess(entity);
            queryKline();
        }

        @Override
        public void onGetDataTokenError(String msg) {
            super.onGetDataTokenError(msg);
        }
    };

    /**
     * Which portrait label (1 to 4) opened the indicator picker. It is the slot argument of
     * optSet, and one picker button also uses it in the preference key "k" + (opt - 1).
     */
    int opt = 1;
    /**
     * Delay in ms between keepMove steps. It starts at 100 and drops by 2 each step; once it
     * reaches 50, after 25 steps, the chart's move count becomes 3. Lifting a button resets it to
     * 100 and the move count to 1.
     */
    private int moveSpeed = 100;

    /**
     * 长按左右移动按钮时持续移动K线，逐渐加速
     */
    private Runnable keepMove = new Runnable() {
        @Override
        public void run() {
            // keepMove first runs 500 ms after a button goes down and then reposts itself every
            // moveSpeed ms until the touch listeners remove it on lift or cancel.
            if (kline_chart == null) {
                return;
            }
            if (isRightMovePressed && kline_chart != null) {
                kline_chart.moveRight();
            }
            if (isLeftMovePressed && kline_chart != null) {
                kline_chart.moveLeft();
            }
            // Acceleration: the delay shortens until it hits 50 ms, after which larger steps are
            // used instead.
            if (moveSpeed > 50) {
                moveSpeed = moveSpeed - 2;
            } else if (kline_chart != null) {
                kline_chart.setMoveCount(3);
            }
            mHandler.postDelayed(this, moveSpeed);
        }
    };

    boolean isFirstEnterS = true;
    private boolean isFirstRefresh = true;
    /**
     * True until the first successful load; setUserVisibleHint queries only while it is true, so
     * later visibility changes keep the loaded bars.
     */
    private boolean isFirstInJoin = true;
    private boolean isFirstDay = true;

    /**
     * Client for the candle service, built once in onCreate with a Gson converter; loadKlines
     * creates the OpinionService from it on every call.
     */
    private Retrofit retrofit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8246/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Needs an arguments bundle carrying "stock" and "period"; without one, getArguments()
        // returns null and initParams throws.
        initParams();
        // Registers the @Subscribe methods below; onDestroy unregisters them. EventBus throws if
        // the same object registers twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        // userView queries again after a data token refresh, which loadKlines starts on a 401
        // reply.
        userPresenter = new UserPresenter(getContext(), userView);
        marketPresenter = new MarketPresenter(getAct(), marketView);

        myPresenter = new MyPresenter(new MyView() {
        });
        // Chip distribution results for getChip arrive here. Success fills chipLineChart, and an
        // error shows the no-data view.
        stockPresenter = new StockPresenter(new StockView() {
            @Override
            public void getChipDistributionSuccess(ChipBean chipBean) {
                new ChipDistributionView(KlineStockNewFragment.this).getChipDistributionSuccess(chipBean);
            }

            @Override
            public void onGetChipDistributionSuccess(ChipDistributionStruct data) {
                if (data == null) {
                    return;
                }
                //筹码
                List<double[]> reportEntity = data.getReportEntity();
                // Each report row gives a price entity[0] / entity[1] and an amount (entity[2] +
                // entity[3]) / 10000. Prices go in at the front, so the price array runs in
                // reverse row order while the value array keeps row order.
                List<String> result = new ArrayList<>();
                float[] floats = new float[reportEntity.size()];
                float max = 0f;
                for (int i = 0; i < reportEntity.size(); i++) {
                    double[] entity = reportEntity.get(i);
                    result.add(0, String.valueOf(entity[0] / entity[1]));
                    floats[i] = (float) ((entity[2] + entity[3]) / 10000);
                    max += floats[i];
                }
                // Turns amounts into percentages of their total: amounts 3 and 1 give max 4 and
                // values 75 and 25.
                for (int i = 0; i < floats.length; i++) {
                    floats[i] = (floats[i] / max) * 100;
                }
                chipLineChart.setPrices(result.toArray(new String[result.size()]));
                chipLineChart.setValues(floats);
                float fold = 0f;
                // An empty fold shows 0; a non-numeric fold makes parseFloat throw
                // NumberFormatException.
                if (TextUtils.isEmpty(data.getFold())) {
                    fold = 0f;
                } else {
                    fold = Float.parseFloat(data.getFold());
                }
                tv_avg.setText("获利 " + fold + "%");
                chipLineChart.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
            }



            @Override
            public void onGetChipDistributionError(String s) {
                // With the chip panel showing, an error swaps the chart for the no-data view;
                // otherwise the no-data view is just kept hidden.
                if (getChipVis() == View.VISIBLE) {
                    chipLineChart.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    if (tv_nodata != null) {
                        tv_nodata.setVisibility(View.GONE);
                    }
                }
            }


        });
    }

    /**
     * 刷新数据，设置指标
     */
    public void setCandleKline() {
        // Only a visible page restarts the 3-second refresh loop.
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        // Without stored settings nothing is reloaded. With them, the stored model replaces the
        // local one, bsKline(1) reapplies the line display without a toast, and the paging flags
        // are cleared so the reply replaces the chart.
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
            bsKline(1);
            isAddQuery = false;
            isGetAllData = false;
            questKline(stock, questtime);
        }
    }

    /**
     * Switches security: it stops the refresh loop, rewires the chart for the new code and queues
     * a fresh request 500 ms later. Before the view exists, init returns at once and only the
     * request is queued.
     */
    public void setStock(Stock stock) {
        isRefreshClock = true;
        mHandler.removeCallbacks(refreshKLine);
        this.stock = stock;
        isTouch = false;
        init(view);
        queryKline();
    }

    /**
     * Builds the landscape indicator list. Rows come from initData and the adjustment header from
     * initHeader, and the click handler either changes average-line settings or switches the
     * chart's sub-chart indicator. It uses rvFeatureIndex directly, so the layout must contain the
     * list.
     */
    @Optional
    private void initAdapter() {
        initData();
        configRecycleView(rvFeatureIndex, new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_more_index, mFeatureMoreList) {
            @Override
            protected void convert(BaseViewHolder holder, Object o) {
                // Selected rows are drawn red and others in the search text colour; rows with
                // showLine get the divider, and initData sets that only on its first row.
                StockIndex item = (StockIndex) o;
                View linevw = holder.getView(R.id.vw_title_line);
                if (item != null) {
                    if (!TextUtils.isEmpty(item.getIndexName())) {
                        holder.setText(R.id.tv_index_name, item.getIndexName());
                    }
                    if (item.isSelect()) {
                        holder.setTextColor(R.id.tv_index_name, ContextCompat.getColor(KlineStockNewFragment.this.getContext(), R.color.red_a));
                    } else {
                        holder.setTextColor(R.id.tv_index_name, ContextCompat.getColor(KlineStockNewFragment.this.getContext(), R.color.search_textcolor));
                    }
                    if (item.isShowLine()) {
                        linevw.setVisibility(View.VISIBLE);
                    } else {
                        linevw.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };
        baseQuickAdapter.bindToRecyclerView(rvFeatureIndex);
        initHeader();
        rvFeatureIndex.setItemAnimator(new DefaultItemAnimator());
        // Clicks with no data are ignored. Otherwise the handler dispatches on the row's touchId:
        // 10 loads a fixed average-line set, 11 toggles the MA row, and any other id becomes the
        // chart's sub-chart indicator.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter == null) {
                    return;
                }
                if (adapter.getData() == null) {
                    return;
                }
                if (adapter.getData().size() <= 0) {
                    return;
                }
                List<StockIndex> dataSource = adapter.getData();
                StockIndex stockIndex = dataSource.get(position);
                if (stockIndex != null) {
                    if (kline_chart != null) {
                        // touchId 10 stores counts 6, 18, 89 and 0 with all four lines shown into
                        // the shared model; getFlower then applies it and reloads.
                        if (stockIndex.getTouchId() == 10) {
                            kLineSettingModel.avgLineCount1 = 6;
                            kLineSettingModel.avgLineCount2 = 18;
                            kLineSettingModel.avgLineCount3 = 89;
                            kLineSettingModel.avgLineCount4 = 0;

                            kLineSettingModel.avgLineShow1 = true;
                            kLineSettingModel.avgLineShow2 = true;
                            kLineSettingModel.avgLineShow3 = true;
                            kLineSettingModel.avgLineShow4 = true;
                            AppUserPreferenceUtil.setKeyRehabilitationModes(kLineSettingModel.candleModes);
                            RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                            getFlower();
                        } else if (stockIndex.getTouchId() == 11) {
                            RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                            if (stockIndex.isSelect()) {
                                stockIndex.setSelect(false);
                                setCandleKline();

                            } else {

                                stockIndex.setSelect(true);
                                KLineSettingModel model = new KLineSettingModel();
                                model.avgLineCount1 = 5;
                                model.avgLineCount2 = 10;
                                model.avgLineCount3 = 20;
                                model.avgLineCount4 = 30;

                                model.avgLineShow1 = true;
                                model.avgLineShow2 = true;
                                model.avgLineShow3 = true;
                                model.avgLineShow4 = true;
                                model.isShowZb = true;

                                kline_chart.isMore(false);
                                kline_chart.setAvglineShow(model.avgLineShow1, model.avgLineShow2, model.avgLineShow3, model.avgLineShow4, false, model.avgLineShow6, model.avgLineShow7, model.avgLineShow8);
                                kline_chart.setAvgLineCount(model.avgLineCount1, model.avgLineCount2, model.avgLineCount3, model.avgLineCount4, 4, model.avgLineCount6, model.avgLineCount7, model.avgLineCount8);

                                if (model.isShowZb) {
                                    tv_avg.setVisibility(View.VISIBLE);
                                } else {
                                    tv_avg.setVisibility(View.GONE);
                                }
                                mOpenIv.setImageResource(R.mipmap.icon_button_default);
                                queryKline();
                            }
                        } else {
                            // Other rows are exclusive among themselves: every row except the MA
                            // row is cleared before the clicked row is selected.
                            for (StockIndex index : dataSource) {
                                if (index.getTouchId() != 11) {
                                    index.setSelect(false);
                                }
                            }
                            stockIndex.setSelect(true);
                            kline_chart.setTouchId(stockIndex.getTouchId());


                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        if (rvFeatureIndex != null) {
            rvFeatureIndex.setVisibility(View.VISIBLE);
            // Scrolls to the row that initData matched with the stored first-slot indicator.
            rvFeatureIndex.scrollToPosition(selectPosition);
        }

    }

    /**
     * 应用已保存的均线设置并重新请求K线
     */
    private void getFlower() {
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");

            // With isShowZb false every line is hidden whatever the per-line flags say. The fifth
            // count is passed as 4 in every setAvgLineCount call here, and the fifth show flag is
            // the one bsKline switches on for the BS line.
            if (kLineSettingModel.isShowZb) {
                kline_chart.setAvglineShow(kLineSettingModel.avgLineShow1, kLineSettingModel.avgLineShow2, kLineSettingModel.avgLineShow3, kLineSettingModel.avgLineShow4, kLineSettingModel.avgLineShow5, kLineSettingModel.avgLineShow6, kLineSettingModel.avgLineShow7, kLineSettingModel.avgLineShow8);
            } else {
                kline_chart.setAvglineShow(false, false, false, false, false, false, false, false);
            }
            kline_chart.setAvgLineCount(kLineSettingModel.avgLineCount1, kLineSettingModel.avgLineCount2, kLineSettingModel.avgLineCount3, kLineSettingModel.avgLineCount4, 4, kLineSettingModel.avgLineCount6, kLineSettingModel.avgLineCount7, kLineSettingModel.avgLineCount8);

            // BS mode is turned off on the chart and its icon, while the stored open-BS preference
            // is left as it is.
            kline_chart.isMore(false);

            isAddQuery = false;
            isGetAllData = false;
            kline_chart.isMore(false);
            mOpenIv.setImageResource(R.mipmap.icon_button_default);
            questKline(stock, questtime);
        }
    }

    /**
     * 复 权
     */
    private void initHeader() {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rehabilitation_item, null);
        rg_group_title = mRootView.findViewById(R.id.rg_group_title);
        // The listener saves the chosen mode and posts EventRehabilitations, and
        // onEventRehabilitations then reloads a visible page with it. The listener is set before
        // the restore below, so checking the saved button also fires it once.
        rg_group_title.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_original: //不复权
                        candleMode = "b";
                        break;
                    case R.id.rb_backward://后复权
                        candleMode = "h";
                        break;
                    case R.id.rb_forward://前复权
                        candleMode = "q";
                        break;
                }
                AppUserPreferenceUtil.setKeyRehabilitationModes(candleMode);
                EventBus.getDefault().post(new EventRehabilitations(candleMode));
            }
        });
        String modeInfo = AppUserPreferenceUtil.getKeyRehabilitationModes();
        RadioButton rbForward = mRootView.findViewById(R.id.rb_forward);
        RadioButton rbOriginal = mRootView.findViewById(R.id.rb_original);
        RadioButton rbBackward = mRootView.findViewById(R.id.rb_backward);
        // Any stored value other than "q" or "h" checks the original ("b") button.
        if ("q".equals(modeInfo)) {
            rbForward.setChecked(true);
        } else if ("h".equals(modeInfo)) {
            rbBackward.setChecked(true);
        } else {
            rbOriginal.setChecked(true);
        }
        baseQuickAdapter.addHeaderView(mRootView);
    }

    private void initData() {

        // Rows in display order with their touchIds: 4 to 8 for the five rows carrying formula
        // numbers, 11 for MA, -1 volume, 0 MACD, 2 KDJ, 1 WR and 3 PSY.
        mFeatureMoreList = new ArrayList<>();
        StockIndex stockIndex4 = new StockIndex();
        stockIndex4.setIndexName(getString(R.string.get_bottom_flee_top));
        stockIndex4.setmInnerIndexName("资金监控");
        stockIndex4.setTouchId(4);
        stockIndex4.setFormulaProcedure(26);
        stockIndex4.setShowLine(true);
        mFeatureMoreList.add(stockIndex4);

        StockIndex stockIndex = new StockIndex();
        stockIndex.setIndexName(getString(R.string.gold_buy_point));
        stockIndex.setmInnerIndexName("黄金买点");
        stockIndex.setTouchId(5);
        stockIndex.setFormulaProcedure(14);
        mFeatureMoreList.add(stockIndex);

        StockIndex stockIndex1 = new StockIndex();
        stockIndex1.setIndexName(getString(R.string.band_buy_sell));
        stockIndex1.setTouchId(6);
        stockIndex1.setFormulaProcedure(53);
        stockIndex1.setmInnerIndexName("波段买卖");

        mFeatureMoreList.add(stockIndex1);

        StockIndex stockIndex2 = new StockIndex();
        stockIndex2.setIndexName(getString(R.string.more_empty_line));
        stockIndex2.setFormulaProcedure(15);
        stockIndex2.setmInnerIndexName("多空分界");
        stockIndex2.setTouchId(7);
        mFeatureMoreList.add(stockIndex2);


        StockIndex stockIndex3 = new StockIndex();
        stockIndex3.setIndexName(getString(R.string.band_find_bottom));
        stockIndex3.setFormulaProcedure(27);
        stockIndex3.setmInnerIndexName("波段寻底");
        stockIndex3.setTouchId(8);
        mFeatureMoreList.add(stockIndex3);

        StockIndex maIndex = new StockIndex();
        maIndex.setIndexName(getString(R.string.index_ma));
        maIndex.setTouchId(11);
        mFeatureMoreList.add(maIndex);

        StockIndex vol = new StockIndex();
        vol.setIndexName(getString(R.string.index_vol));
        vol.setTouchId(-1);
        mFeatureMoreList.add(vol);

        StockIndex macd = new StockIndex();
        macd.setIndexName(getString(R.string.index_macd));
        macd.setTouchId(0);
        mFeatureMoreList.add(macd);

        StockIndex kdj = new StockIndex();
        kdj.setIndexName(getString(R.string.index_kdj));
        kdj.setTouchId(2);
        mFeatureMoreList.add(kdj);

        StockIndex index = new StockIndex();
        index.setIndexName(getString(R.string.index_wr));
        index.setTouchId(1);
        mFeatureMoreList.add(index);

        StockIndex index2 = new StockIndex();
        index2.setIndexName(getString(R.string.index_psy));
        index2.setTouchId(3);
        mFeatureMoreList.add(index2);

        // The "k0" preference (default 4) names the first sub-chart's indicator, and the row with
        // that touchId starts selected. For example, k0 = 2 selects the KDJ row at index 8. With
        // no match nothing is selected and selectPosition keeps its value.
        int touchId = AppPreferenceImplUtil.getInt(getActivity(), "k0", 4);
        for (int i = 0; i < mFeatureMoreList.size(); i++) {
            StockIndex stockIndex5 = mFeatureMoreList.get(i);
            if (stockIndex5.getTouchId() == touchId) {
                stockIndex5.setSelect(true);
                selectPosition = i;
                break;
            }
        }
    }

    /**
     * Wires the chart for the current stock: display options, chart listeners and move buttons,
     * then the controls for the current orientation. It does nothing before kline_chart is bound,
     * and setStock and setFsStockLine run it again, setting every listener anew each time.
     */
    private void init(View view) {
        if (kline_chart == null) {
            return;
        }
        vw_stock_content = (ViewPager) getAct().findViewById(R.id.vw_stock_content);
        decimalUnit = 1000;
        // Each init takes the adjustment mode for candle requests from the preference.
        kLineSettingModel.candleModes = AppUserPreferenceUtil.getKeyRehabilitationModes();
        if (stock != null && !TextUtils.isEmpty(stock.getCodeType())) {
            // Code types containing ".1" shrink the header texts to 10 dp. Types containing
            // "218004" always draw KSH; the rest follow the flag from onEventStockType.
            if (stock.getCodeType().contains(".1")) {
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvAvg1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvAvg2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvAvg3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvAvg4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tv_avg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
            if (stock.getCodeType().contains("218004")) {
                kline_chart.setDrawKSH(true);
            } else {
                kline_chart.setDrawKSH(isDrawKSH);
            }
        }
        NdkTransitionTools transitionTools = new NdkTransitionTools();
        kline_chart.setNdkFormatInfo(transitionTools);
        // Empties the chart so the next reply starts from a clean state.
        kline_chart.reset(true);
        kline_chart.clear();
        //MA5/MA10金叉死叉
        if (AppUserPreferenceUtil.getIsShow5()) {
            kline_chart.isMore(true);
        }
        kline_chart.setRedArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zhang));
        kline_chart.setGreenArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.die));
        kline_chart.setSubViewAtViewPager((ViewGroup) view);
        kline_chart.setOnGetNewData(new KLineChart.OnGetNewDataListener() {
            @Override
            public void onGetNewData(KLineChart.KLineData d, int period, long time) {
                // The chart calls this when it needs bars before time. Once isGetAllData is set,
                // paging stops; setting isAddQuery makes loadKlines merge the reply with history
                // instead of resetting.
                if (!isGetAllData) {
                    Logger.d("PageStockKlineLog", "onGetNewData:" + time);
                    isAddQuery = true;

                    loadKlines(stock.getStockcode(), KlineStockNewFragment.this.period, kLineSettingModel.candleModes, KLINE_DATA_COUNT, String.valueOf(time));

                }

            }

        });

        kline_chart.setOnSlideListener(new KLineChart.OnSlideListener() {
            @Override
            public void onSlide(int action, int lastIndex, KLineChart.KLineData closestData, boolean isTouchUp, int mKindType) {
                switch (action) {
                    // On lift, the handler hides the volume MA texts and re-applies the last quote
                    // so setRealtime restores the tagged values. It then tells the listener and
                    // hides the sub-chart titles, titles 2 to 4 only when the chart is not
                    // isScreenChange.
                    case MotionEvent.ACTION_UP:
                        if (isTouchUp) {
                            isTouch = false;

                            tv_kline_ma5.setVisibility(View.GONE);
                            tv_kline_ma10.setVisibility(View.GONE);
                            setRealtime(realtime);
                            if (onTouchKlineListener != null) {
                                onTouchKlineListener.onUpTouch();
                            }
                            view.findViewById(R.id.kline_title1).setVisibility(View.INVISIBLE);

                            if (!kline_chart.isScreenChange()) {
                                view.findViewById(R.id.kline_title2).setVisibility(View.INVISIBLE);
                                view.findViewById(R.id.kline_title3).setVisibility(View.INVISIBLE);
                                view.findViewById(R.id.kline_title4).setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // For each sub-chart i, the indicator comes from preference "k" + i
                        // (defaulting to the chart's own order), and the title view is found by
                        // the id name "kline_title" + (i + 1).
                        int nums = kline_chart.getKlineNum();
                        for (int i = 0; i < nums; i++) {
                            int sort = AppPreferenceImplUtil.getInt(getActivity(), "k" + i, kline_chart.getKlineSort()[i]);
                            TextView k_title = view.findViewById(getResources().getIdentifier("kline_title" + (i + 1), "id", getActivity().getPackageName()));

                            k_title.setVisibility(View.VISIBLE);

                            // Indicator ids 1 to 8 each get their own title and -1 takes the
                            // volume branch below. 0 matches no case, so its title keeps its
                            // previous text.
                            if (sort != -1) {
                                switch (sort) {
                                    case 1:
                                        k_title.setText(Html.fromHtml("<span style='font-size:12px;color:#333333'>WR:" + NumberUtil.getNumA(closestData.wr14, 2) + "</span>"));

                                        break;
                                    case 2:
                                        k_title.setText(Html.fromHtml("<span style='font-size:12px'><font color='#333333'>K:" + NumberUtil.getNumA(closestData.kData, 2) + "</font> <font color='#FF9933'>D:" + NumberUtil.getNumA(closestData.dData, 2) + "</font> <font color='#FF6699'>J:" + NumberUtil.getNumA(closestData.jData, 2) + "</font></span>"));

                                        break;
                                    case 3:
                                        k_title.setText(Html.fromHtml("<span style='font-size:12px;'><font color='#333333'>PSY:" + NumberUtil.getNumA(closestData.psy, 2) + "</font> <font color='#FF9933'>PSYMA:" + NumberUtil.getNumA(closestData.psyMA, 2) + "</font> </span>"));

                                        break;
                                    case 4:
                                        k_title.setText(Html.fromHtml("<span style='font-size:12px;'><font color='#333333'>波:" + MarketUtil.formatIndexData(closestData.waveValue) + "</font> <font color='#FCA320'>段:" + MarketUtil.formatIndexData(closestData.paragraphValue) + "</font> </span>"));

                                        break;
                                    case 5:
                                        k_title.setText(Html.fromHtml("<span><font color='#333333'>准备:" + MarketUtil.formatIndexData(closestData.goldBuyReadyValue) + "</font> <font color='#EC333B'>启动:" + MarketUtil.formatIndexData(closestData.goldBuyPointOpenValue) + "</font></span>"));

                                        break;
                                    case 6:
                                        k_title.setText(Html.fromHtml("<span s><font color='#333333'>K:" + MarketUtil.formatIndexData(closestData.kValue) + "</font> <font color='#FCA320'>D:" + MarketUtil.formatIndexData(closestData.dValue) + "</font> <font color='#333333'>快速:" + MarketUtil.formatIndexData(closestData.speedinessValue) + "</font> <font color='#7328E7'>中速:" + MarketUtil.formatIndexData(closestData.intermediateSpeedValue) + "</font> <font color='#FCA320'>慢速:" + MarketUtil.formatIndexData(closestData.lowSpeedValue) + "</font> </span>"));

                                        break;
                                    case 7:
                                        k_title.setText(Html.fromHtml("<span style='font-size:12px;'><font color='#EC333B'>多方市场:" + MarketUtil.formatIndexData(closestData.moreMarketValue) + "</font> <font color='#06AA30'>空方市场:" + MarketUtil.formatIndexData(closestData.emptyRealValue) + "</font> </span>"));

                                        break;
                                    case 8:
                                        k_title.setText(Html.fromHtml("<span style='font-size:12px;'><font color='#333333'>买入:" + MarketUtil.formatIndexData(closestData.searchBottomValue) + "</font> <font color='#FCA320'>旭虹:" + MarketUtil.formatIndexData(closestData.breakThroughValue) + "</font> </span>"));

                                        break;


                                }
                            } else {
                                // Volume averages are divided by 100 and then by 10000 and
                                // formatted to 2 places before 万, so 123456789 gives 123.456789.
                                // Non-positive values show the default string.
                                String mr5 = "<font color='#505050'>MA5:" + (closestData.avgLineM5Value > 0 ? NumberUtil.getNumA(closestData.avgLineM5Value / 100 / 10000, 2) : getString(R.string.default_str)) + "万</font>";
                                String mr10 = "<font color='#9900ff'>MA10:" + (closestData.avgLineM10Value > 0 ? NumberUtil.getNumA(closestData.avgLineM10Value / 100 / 10000, 2) : getString(R.string.default_str)) + "万";
                                k_title.setText(Html.fromHtml(mr5 + "&nbsp;&nbsp;&nbsp;&nbsp;" + mr10));

                            }
                        }

                        // Each average value prints with 3 decimals for funds and 2 otherwise, and
                        // a value of 0 or below prints "--", while the fourth uses the default
                        // string. Both the plain header view and an HTML fragment for tv_avg are
                        // built.
                        String avgMA1 = "--";
                        if (closestData.avgLineValue1 > 0)
                            avgMA1 = NumberUtil.getNumA(closestData.avgLineValue1, isFund ? 3 : 2);
                        avg1 = "<font color='#4D4D4D'>M" + kline_chart.geAvgtLineDayCount1() + ":" + avgMA1 + "</font>";
                        tvAvg1.setText("M" + kline_chart.geAvgtLineDayCount1() + ":" + avgMA1);


                        String avgMA2 = "--";
                        if (closestData.avgLineValue2 > 0)
                            avgMA2 = NumberUtil.getNumA(closestData.avgLineValue2, isFund ? 3 : 2);
                        avg2 = "<font color='#961CBA'>M" + kline_chart.geAvgtLineDayCount2() + ":" + avgMA2 + "</font>";
                        tvAvg2.setText("M" + kline_chart.geAvgtLineDayCount2() + ":" + avgMA2);


                        String avgMA3 = "--";
                        if (closestData.avgLineValue3 > 0)
                            avgMA3 = NumberUtil.getNumA(closestData.avgLineValue3, isFund ? 3 : 2);


                        if (onTouchKlineListener != null) {
                            onTouchKlineListener.onTouch(closestData);
                        }
                        avg3 = "<font color='#feb009'>M" + kline_chart.geAvgtLineDayCount3() + ":" + avgMA3 + "</font>";
                        tvAvg3.setText("M" + kline_chart.geAvgtLineDayCount3() + ":" + avgMA3);


                        String avgMA4 = "--";
                        if (closestData.avgLineValue4 > 0)
                            avgMA4 = NumberUtil.getNumA(closestData.avgLineValue4, isFund ? 3 : 2);
                        else avgMA4 = getString(R.string.default_str);
                        avg4 = "<font color='#12BB70'>M" + kline_chart.geAvgtLineDayCount4() + ":" + avgMA4 + "</font>";
                        tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + avgMA4);

                        String avgMA6 = "--";
                        if (closestData.avgLineValue6 > 0)
                            avgMA6 = NumberUtil.getNumA(closestData.avgLineValue6, isFund ? 3 : 2);
                        avg6 = "<font color='#2C8AE1'>M" + kline_chart.geAvgtLineDayCount6() + ":" + avgMA6 + "</font>";

                        String avgMA7 = "--";
                        if (closestData.avgLineValue7 > 0)
                            avgMA7 = NumberUtil.getNumA(closestData.avgLineValue7, isFund ? 3 : 2);
                        avg7 = "<font color='#9E4F33'>M" + kline_chart.geAvgtLineDayCount7() + ":" + avgMA7 + "</font>";

                        String avgMA8 = "--";
                        if (closestData.avgLineValue8 > 0)
                            avgMA8 = NumberUtil.getNumA(closestData.avgLineValue8, isFund ? 3 : 2);
                        avg8 = "<font color='#FF27E5'>M" + kline_chart.geAvgtLineDayCount8() + ":" + avgMA8 + "</font>";

                        // Joins the fragments the preferences allow, each followed by a space.
                        // There is no fifth fragment, so the BS line never appears in this text.
                        String mStr = (AppUserPreferenceUtil.getIsShow1() ? avg1 : "") + " " + (AppUserPreferenceUtil.getIsShow2() ? avg2 : "") + " " + (AppUserPreferenceUtil.getIsShow3() ? avg3 : "") + " " + (AppUserPreferenceUtil.getIsShow4() ? avg4 : "") + " " + (AppUserPreferenceUtil.getIsShow6() ? avg6 : "") + " " + (AppUserPreferenceUtil.getIsShow7() ? avg7 : "") + " " + (AppUserPreferenceUtil.getIsShow8() ? avg8 : "");
                        tv_avg.setText(Html.fromHtml(mStr));

                        // Updates the header time, then tdDate and minTime for the chip request
                        // fired right after.
                        String time = disposeLongDate(closestData.date);
                        tvTime.setText(time);
                        minTime = closestData.mTime;
                        tdDate = time.replace("/", "-");
                        currentClosingPrice = closestData.closingPrice;
                        // In landscape, asks for the touched bar's chip distribution with -1 for
                        // both price bounds; in portrait getChip does nothing.
                        getChip(-1, -1);
                        break;
                }
            }
        });
        kline_chart.setPeriod(period);
        kline_chart.setOnLoadComplete(new KLineChart.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(KLineChart.KLineData closestData) {
                // After a load, the header describes the bar the chart reports as closest. The
                // same texts are stored as view tags, which setRealtime writes back after a touch
                // ends.
                String time = disposeLongDate(closestData.date);
                tdDate = time.replace("/", "-");
                tvTime.setText(time);
                tvTime.setTag(time);
                currentClosingPrice = closestData.closingPrice;
                minTime = closestData.mTime;
                // Unlike the slide path, this chip request passes the bar's price stance bounds.
                getChip(closestData.minPriceStance, closestData.maxPriceStance);
                llController.setVisibility(View.VISIBLE);
                // When the chart can scroll, each arrow takes its _h image if the chart is already
                // at that edge; when it cannot scroll, both arrows take it.
                if (kline_chart.canMove()) {
                    if (kline_chart.isMoveToLeft()) {
                        vLeft.setBackgroundResource(R.mipmap.bt_kx_z_h);
                    } else {
                        vLeft.setBackgroundResource(R.mipmap.bt_kx_z);
                    }
                    if (kline_chart.isMoveToRight()) {
                        vRight.setBackgroundResource(R.mipmap.bt_kx_y_h);
                    } else {
                        vRight.setBackgroundResource(R.mipmap.bt_kx_y);
                    }
                } else {
                    vRight.setBackgroundResource(R.mipmap.bt_kx_y_h);
                    vLeft.setBackgroundResource(R.mipmap.bt_kx_z_h);
                }
                String mStr = "--";
                if (closestData.avgLineValue1 > 0) {
                    mStr = NumberUtil.getNumA(closestData.avgLineValue1, isFund ? 3 : 2);
                }
                avg1 = "<font color='#4D4D4D'>M" + kline_chart.geAvgtLineDayCount1() + ":" + mStr + "</font>";
                tvAvg1.setText("M" + kline_chart.geAvgtLineDayCount1() + ":" + mStr);
                tvAvg1.setTag("M" + kline_chart.geAvgtLineDayCount1() + ":" + mStr);


                mStr = "--";
                if (closestData.avgLineValue2 > 0) {
                    mStr = NumberUtil.getNumA(closestData.avgLineValue2, isFund ? 3 : 2);
                }
                avg2 = "<font color='#961CBA'>M" + kline_chart.geAvgtLineDayCount2() + ":" + mStr + "</font>";
                tvAvg2.setText("M" + kline_chart.geAvgtLineDayCount2() + ":" + mStr);
                tvAvg2.setTag("M" + kline_chart.geAvgtLineDayCount2() + ":" + mStr);

                mStr = "--";
                if (closestData.avgLineValue3 > 0) {
                    mStr = NumberUtil.getNumA(closestData.avgLineValue3, isFund ? 3 : 2);
                }
                avg3 = "<font color='#feb009'>M" + kline_chart.geAvgtLineDayCount3() + ":" + mStr + "</font>";
                tvAvg3.setText("M" + kline_chart.geAvgtLineDayCount3() + ":" + mStr);
                tvAvg3.setTag("M" + kline_chart.geAvgtLineDayCount3() + ":" + mStr);

                mStr = "--";
                if (closestData.avgLineValue4 > 0) {
                    mStr = NumberUtil.getNumA(closestData.avgLineValue4, isFund ? 3 : 2);
                }
                avg4 = "<font color='#12BB70'>M" + kline_chart.geAvgtLineDayCount4() + ":" + mStr + "</font>";
                tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + mStr);
                tvAvg4.setTag("M" + kline_chart.geAvgtLineDayCount4() + ":" + mStr);

                String MA6 = closestData.avgLineValue6 > 0 ? NumberUtil.getNumA(closestData.avgLineValue6, isFund ? 3 : 2) : "--";
                avg6 = "<font color='#2C8AE1'>M" + kline_chart.geAvgtLineDayCount6() + ":" + MA6 + "</font>";

                String MA7 = closestData.avgLineValue7 > 0 ? NumberUtil.getNumA(closestData.avgLineValue7, isFund ? 3 : 2) : "--";
                avg7 = "<font color='#9E4F33'>M" + kline_chart.geAvgtLineDayCount7() + ":" + MA7 + "</font>";

                String MA8 = closestData.avgLineValue8 > 0 ? NumberUtil.getNumA(closestData.avgLineValue8, isFund ? 3 : 2) : "--";
                avg8 = "<font color='#FF27E5'>M" + kline_chart.geAvgtLineDayCount8() + ":" + MA8 + "</font>";

                // Same join as the slide path, built from the fragments just refreshed.
                String mStr2 = (AppUserPreferenceUtil.getIsShow1() ? avg1 : "") + " " + (AppUserPreferenceUtil.getIsShow2() ? avg2 : "") + " " + (AppUserPreferenceUtil.getIsShow3() ? avg3 : "") + " " + (AppUserPreferenceUtil.getIsShow4() ? avg4 : "") + " " + (AppUserPreferenceUtil.getIsShow6() ? avg6 : "") + " " + (AppUserPreferenceUtil.getIsShow7() ? avg7 : "") + " " + (AppUserPreferenceUtil.getIsShow8() ? avg8 : "");
                tv_avg.setText(Html.fromHtml(mStr2));


            }
        });
        kline_chart.setOnOutside(new KLineChart.OnOutsideListener() {

            @Override
            public void kLineClockRefresh(Integer second, Integer mTouchId) {
                // Keeps the landscape list in step when the chart changes its indicator. The row
                // with mTouchId is selected and remembered, and every other row except MA is
                // cleared. In portrait the list is null and this returns early.
                if (mFeatureMoreList == null) {
                    return;
                }
                if (baseQuickAdapter == null) {
                    return;
                }
                if (rvFeatureIndex == null) {
                    return;
                }
                for (int i = 0; i < mFeatureMoreList.size(); i++) {
                    StockIndex strValue = mFeatureMoreList.get(i);
                    if (strValue.getTouchId() == mTouchId) {
                        strValue.setSelect(true);
                        selectPosition = i;
                    } else if (strValue.getTouchId() != 11) {
                        strValue.setSelect(false);
                    }
                }
                baseQuickAdapter.notifyDataSetChanged();

            }

            @Override
            public void kLabelLocation(float left, float top, int index, String text) {
                // Positions one of the four portrait labels, mapping index 1 to 4 to k_lab0 to
                // k_lab3 and ignoring other indexes. The layout change is posted to the page's
                // handler.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        switch (index - 1) {
                            case 0:
                                ViewGroup.MarginLayoutParams lp0 = (ViewGroup.MarginLayoutParams) k_lab0.getLayoutParams();
                                lp0.topMargin = (int) top;
                                lp0.leftMargin = (int) left;
                                k_lab0.setLayoutParams(lp0);

                                k_lab0.setText(text);

                                k_lab0.setVisibility(View.VISIBLE);

                                break;
                            case 1:
                                ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) k_lab1.getLayoutParams();
                                lp1.topMargin = (int) top;
                                lp1.leftMargin = (int) left;
                                k_lab1.setLayoutParams(lp1);

                                k_lab1.setText(text);

                                k_lab1.setVisibility(View.VISIBLE);
                                break;
                            case 2:

                                ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) k_lab2.getLayoutParams();
                                lp2.topMargin = (int) top;
                                lp2.leftMargin = (int) left;
                                k_lab2.setLayoutParams(lp2);

                                k_lab2.setText(text);
                                k_lab2.setVisibility(View.VISIBLE);

                                break;
                            case 3:

                                ViewGroup.MarginLayoutParams lp3 = (ViewGroup.MarginLayoutParams) k_lab3.getLayoutParams();
                                lp3.topMargin = (int) top;
                                lp3.leftMargin = (int) left;
                                k_lab3.setLayoutParams(lp3);

                                k_lab3.setText(text);
                                k_lab3.setVisibility(View.VISIBLE);

                                break;
                            default:
                                break;

                        }

                    }
                });


            }

        });
        vLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Down moves one step at once and schedules keepMove after 500 ms. Up or cancel
                // stops it and restores speed and move count. Returning true keeps the rest of the
                // gesture coming to this view.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        kline_chart.moveLeft();
                        isRightMovePressed = false;
                        isLeftMovePressed = true;
                        mHandler.postDelayed(keepMove, 500);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        moveSpeed = 100;
                        isLeftMovePressed = false;
                        kline_chart.setMoveCount(1);
                        mHandler.removeCallbacks(keepMove);
                        break;
                    default:
                        break;
                }
                return true;

            }
        });
        // Mirror of the left button, with the direction flags swapped.
        vRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        kline_chart.moveRight();
                        isRightMovePressed = true;
                        isLeftMovePressed = false;
                        mHandler.postDelayed(keepMove, 500);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        moveSpeed = 100;
                        isRightMovePressed = false;
                        kline_chart.setMoveCount(1);
                        mHandler.removeCallbacks(keepMove);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        ViewGroup.LayoutParams layoutParams = kline_chart.getLayoutParams();
        // Landscape gets a 16 dp left margin and the indicator list. Portrait gets 16 dp on both
        // sides and a picker dialog opened from the four labels.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(UIUtil.dip2px(getContext(), 16), 0, 0, 0);
            kline_chart.setEnableTouchTrade(true);
            kline_chart.setPort(false);
            initAdapter();

        } else {
            k_lab0 = view.findViewById(R.id.k_lab0);
            k_lab1 = view.findViewById(R.id.k_lab1);
            k_lab2 = view.findViewById(R.id.k_lab2);
            k_lab3 = view.findViewById(R.id.k_lab3);
            // The picker is built once per init. Each button closes it and sets, in the label slot
            // held in opt, the indicator id it passes to optSet.
            View layout = getLayoutInflater().inflate(R.layout.kline_set_zb_layout, null);

            TextView btn_cancel = layout.findViewById(R.id.btn_cancel);
            View btn_dkfj = layout.findViewById(R.id.btn_dkfj);
            View btn_hjmd = layout.findViewById(R.id.btn_hjmd);
            View tv_bdmm = layout.findViewById(R.id.tv_bdmm);
            View tv_bdxd = layout.findViewById(R.id.tv_bdxd);
            View tv_cjl = layout.findViewById(R.id.tv_cjl);
            View tv_macd = layout.findViewById(R.id.tv_macd);
            View tv_wr = layout.findViewById(R.id.tv_wr);
            View tv_kdj = layout.findViewById(R.id.tv_kdj);
            View tv_psy = layout.findViewById(R.id.tv_psy);
            View btn_zjjk = layout.findViewById(R.id.btn_zjjk);
            AlertDialog tipDialog = new AlertDialog.Builder(getContext()).setView(layout).create();
            btn_cancel.setOnClickListener(view1 -> tipDialog.dismiss());

            btn_zjjk.setOnClickListener(view1 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 4);
                isHave();
            });
            btn_dkfj.setOnClickListener(view1 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 7);
                isHave();
            });
            btn_hjmd.setOnClickListener(view2 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 5);
                isHave();
            });
            tv_bdmm.setOnClickListener(view1 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 6);
                isHave();
            });
            tv_bdxd.setOnClickListener(view1 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 8);
                // This button also stores its id 8 under "k" + (opt - 1), the key setKlineNum and
                // onSlide read for that slot; the other picker buttons leave the preference
                // unchanged.
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 8);
                isHave();
            });
            tv_cjl.setOnClickListener(view12 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, -1);
                isHave();
            });
            tv_macd.setOnClickListener(view13 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 0);
                isHave();
            });
            tv_wr.setOnClickListener(view14 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 1);
                isHave();
            });
            tv_kdj.setOnClickListener(view15 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 2);
                isHave();
            });
            tv_psy.setOnClickListener(view16 -> {
                tipDialog.dismiss();
                kline_chart.optSet(opt, 3);
                isHave();
            });

            // Each label records its slot (1 to 4) before opening the picker.
            k_lab0.setOnClickListener(view17 -> {
                opt = 1;
                tipDialog.show();
            });
            k_lab1.setOnClickListener(view18 -> {
                opt = 2;
                tipDialog.show();
            });
            k_lab2.setOnClickListener(view19 -> {
                opt = 3;
                tipDialog.show();
            });
            k_lab3.setOnClickListener(view10 -> {
                opt = 4;
                tipDialog.show();
            });

            kline_chart.setEnableTouchTrade(true);
            kline_chart.setPort(true);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(UIUtil.dip2px(getContext(), 16), 0, UIUtil.dip2px(getContext(), 16), 0);
        }
        // Flips the stored open-BS flag between "1" and empty, then bsKline(0) applies it with the
        // toast. throttleFirst drops further taps within 500 ms of the first.
        RxView.clicks(mOpenLl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                if (AppUserPreferenceUtil.getOpenBs().equals("")) {
                    AppUserPreferenceUtil.setOpenBs("1");
                } else {
                    AppUserPreferenceUtil.setOpenBs("");
                }

                bsKline(0);
            }
        });
        try {
            klineItems = new ArrayList<StockKline.Item>();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void chip(boolean show) {
        // Landscape switch between the chip panel and the indicator list. After 500 ms the chart
        // is redrawn, and queryKline waits another 500 ms before requesting.
        if (show) {
            if (view_chip != null) {
                view_chip.setVisibility(View.VISIBLE);
            }
            rvFeatureIndex.setVisibility(View.GONE);
        } else {
            if (view_chip != null) {
                view_chip.setVisibility(View.GONE);
            }
            rvFeatureIndex.setVisibility(View.VISIBLE);

        }
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                kline_chart.invalidate();
                queryKline();
            }
        }, 500);

    }

    public int getChipVis() {
        // Returns GONE when the chip panel was never found, as in portrait.
        if (view_chip != null) {
            return view_chip.getVisibility();
        }
        return View.GONE;
    }

    void getChip(double minPriceStance, double maxPriceStance) {
        // Landscape only. The stock code is cut at its first dot, so "123456.ABC" sends "123456".
        // Period 9 is sent as 8 and every other period unchanged. The request also carries the
        // radio-header candleMode and the tdDate and minTime from the last touch or load.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String[] strs = stock.getStockcode().split("\\.");
            String code = strs[0];
            int period = this.period;
            if (this.period == 1) {
                period = 1;
            } else if (this.period == 9) {
                period = 8;
            }
            stockPresenter.getChipDistribution("" + period, tdDate, minTime + "", code, candleMode, minPriceStance, maxPriceStance);
        }
    }

    void setKlineNum() {
        // Tells the chart which indicator each sub-chart shows. Keys are 1-based slots and values
        // come from preferences "k0", "k1" and so on, defaulting to getKlineSort(); with 2
        // sub-charts the map is {1: k0, 2: k1}. isScreenChange limits it to one slot, and ".3"
        // code types hide the second label outside it.
        if (getActivity() != null) {
            if (kline_chart != null) {
                num = kline_chart.getKlineNum();
                if (!kline_chart.isScreenChange() && stock.getCodeType().contains(".3")) {
                    k_lab1.setVisibility(View.GONE);
                }
                Map<Integer, Integer> paramsMap = new HashMap<>();
                if (kline_chart.isScreenChange()) {
                    num = 1;
                }
                for (int i = 0; i < num; i++) {

                    int sort = AppPreferenceImplUtil.getInt(getActivity(), "k" + i, kline_chart.getKlineSort()[i]);
                    paramsMap.put(i + 1, sort);
                }
                kline_chart.setKlineMap(paramsMap);
            }
        }

    }

    public void bsKline(int type) {

        // Applies the stored open-BS flag. On: the chart goes into more mode with only the fifth
        // line, the icon is selected, tv_avg hides, and type 0 shows a toast. Off: lines follow
        // the model with the fifth forced off, all hidden when isShowZb is false. Callers pass 0
        // for user actions and 1 for silent refreshes.
        if ("1".equals(AppUserPreferenceUtil.getOpenBs())) {
            kline_chart.isMore(true);
            kline_chart.setAvglineShow(false, false, false, false, true, false, false, false);
            mOpenIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_button_selected));
            if (type == 0) {
                toast("BS多空线功能已开启");
            }
            tv_avg.setVisibility(View.GONE);
        } else {
            kline_chart.isMore(false);
            if (kLineSettingModel.isShowZb) {
                kline_chart.setAvglineShow(kLineSettingModel.avgLineShow1, kLineSettingModel.avgLineShow2, kLineSettingModel.avgLineShow3, kLineSettingModel.avgLineShow4, false, kLineSettingModel.avgLineShow6, kLineSettingModel.avgLineShow7, kLineSettingModel.avgLineShow8);
            } else {
                kline_chart.setAvglineShow(false, false, false, false, false, false, false, false);
            }


            if (kLineSettingModel.isShowZb) {
                tv_avg.setVisibility(View.VISIBLE);
            } else {
                tv_avg.setVisibility(View.GONE);
            }

            mOpenIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_button_default));
        }
        kline_chart.setAvgLineCount(kLineSettingModel.avgLineCount1, kLineSettingModel.avgLineCount2, kLineSettingModel.avgLineCount3, kLineSettingModel.avgLineCount4, 4, kLineSettingModel.avgLineCount6, kLineSettingModel.avgLineCount7, kLineSettingModel.avgLineCount8);
    }

    public void setFsStockLine(int period) {
        // Changes period: stops the refresh loop, calls setIsAddQuery(true) on the chart,
        // reapplies BS silently, rewires the chart, requests at once, and restarts the 3-second
        // loop.
        this.period = period;
        mHandler.removeCallbacks(refreshKLine);
        kline_chart.setIsAddQuery(true);
        setOpenBs();
        init(view);
        questKline(stock, questtime);

        mHandler.postDelayed(refreshKLine, 3000);
    }

    @Override
    protected void login() {
        super.login();
        // A successful login marks the BS line open in the preference and the icon and rebuilds
        // the sub-chart map; a failed one changes nothing.
        new LoginAuth(getAct(), new LoginAuthCallBack() {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> value) {
                KlineStockNewFragment.this.toast("用户更新成功");
                mOpenIv.setImageResource(R.mipmap.icon_button_selected);
                AppUserPreferenceUtil.setOpenBs("1");
                KlineStockNewFragment.this.setKlineNum();
            }

            @Override
            public void onLoginFailed(String e) {

            }
        }).login();
    }

    public void setOpenBs() {
        bsKline(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStockType(EventStockType eventStockType) {
        // Sets the KSH flag for code types containing "XSHG.KSH"; an empty type clears it and a
        // null event keeps it. The flag goes to the chart at once, and init reuses it.
        if (eventStockType != null) {
            if (!TextUtils.isEmpty(eventStockType.getCodeType())) {
                if (eventStockType.getCodeType().contains("XSHG.KSH")) {
                    isDrawKSH = true;
                } else {
                    isDrawKSH = false;
                }
            } else {
                isDrawKSH = false;
            }

        }

        if (kline_chart != null) {
            kline_chart.setDrawKSH(isDrawKSH);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRehabilitations(EventRehabilitations eventRehabilitations) {
        // The adjustment mode changed, from the header or another page. The model takes it from
        // the preference, and only a visible page clears the paging flags and reloads.
        kLineSettingModel.candleModes = AppUserPreferenceUtil.getKeyRehabilitationModes();
        if (getUserVisibleHint()) {
            isAddQuery = false;
            isGetAllData = false;

            queryKline();
        }

    }

    /**
     * 延迟500ms请求K线数据
     */
    private void queryKline() {
        if (!TextUtils.isEmpty(isHistory)) {
            Long.parseLong(isHistory);
        }
        // Each call posts its own runnable, so several calls within 500 ms send several requests.
        // The stock and start time are read when the runnable runs, not when it is posted.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                questKline(stock, questtime);
            }
        }, 500);


    }

    @Override
    public void onResume() {
        super.onResume();
        // A visible page restarts the refresh loop, and the line display is re-applied from the
        // current model and the open-BS preference.
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            setCandleView();
        } else {
            setCandleView();
        }

    }

    /**
     * 设置K线
     */
    private void setCandleView() {
        // Makes the same choice as bsKline but shows no toast, and in BS mode it leaves the icon
        // and tv_avg as they are.
        if (AppUserPreferenceUtil.getOpenBs().equals("")) {
            kline_chart.isMore(false);

            if (kLineSettingModel.isShowZb) {
                kline_chart.setAvglineShow(kLineSettingModel.avgLineShow1, kLineSettingModel.avgLineShow2, kLineSettingModel.avgLineShow3, kLineSettingModel.avgLineShow4, false, kLineSettingModel.avgLineShow6, kLineSettingModel.avgLineShow7, kLineSettingModel.avgLineShow8);
            } else {
                kline_chart.setAvglineShow(false, false, false, false, false, false, false, false);
            }
            mOpenIv.setImageResource(R.mipmap.icon_button_default);
        } else {
            kline_chart.isMore(true);
            kline_chart.setAvglineShow(false, false, false, false, true, false, false, false);
        }

        kline_chart.setAvgLineCount(kLineSettingModel.avgLineCount1, kLineSettingModel.avgLineCount2, kLineSettingModel.avgLineCount3, kLineSettingModel.avgLineCount4, 4, kLineSettingModel.avgLineCount6, kLineSettingModel.avgLineCount7, kLineSettingModel.avgLineCount8);
    }

    private void setCandleModel() {
        // Adopts the stored model and clears the paging flags. Without a stored model, the flags
        // are cleared only when the first average-line count preference is non-zero. Runs each
        // time the page becomes visible.
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
            isAddQuery = false;
            isGetAllData = false;
        } else if (AppUserPreferenceUtil.getAvglinecount1() != 0) {
            isAddQuery = false;
            isGetAllData = false;
        }

    }

    public void setRefreshKLine() {
        // Arms refreshKLine for one reset.
        isRefresh = true;
    }


    @Override
    public void onPause() {

        super.onPause();
        // While paused the refresh loop stops and the chart's bitmap cache is dropped; onResume
        // restarts the loop for a visible page.
        mHandler.removeCallbacks(refreshKLine);
        kline_chart.clearBitmapCache();
    }

    @Override
    public void onDestroy() {
        if (kline_chart != null) {
            // Recycles the chart's resources; a reply arriving afterwards is stopped by the
            // isAdded check in loadKlines.
            kline_chart.recycle();

        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKLineDate(KLineDateEvent kLineDateEvent) {
        Logger.d(this.getClass().getName(), kLineDateEvent.getAction());
        // Range labels follow the chart's visible dates; events carrying another period are
        // ignored.
        if (kLineDateEvent.getPeriod() != period) {
            return;
        }
        String leftDate = disposeLongDate(kLineDateEvent.getLeftDate());
        String rightDate = disposeLongDate(kLineDateEvent.getRightDate());
        if (tv_left_klinedata != null) {
            tv_left_klinedata.setText(leftDate);
        }
        if (tv_right_klinedata != null) {
            tv_right_klinedata.setText(rightDate);
        }
    }

    private String disposeLongDate(long leftDate) {
        // Formats a yyyyMMdd number as yyyy/MM/dd through DateUtil. An empty result becomes the
        // default placeholder string.
        String left_date = DateUtil.formatDate(String.valueOf(leftDate), "yyyyMMdd", "yyyy/MM/dd");
        if (TextUtils.isEmpty(left_date)) {
            left_date = getString(R.string.default_str);
        }
        return left_date;
    }

    /**
     * HTML fragments for each average line, written by both the slide and load listeners; every
     * join into tv_avg reads all of them.
     */
    String avg1, avg2, avg3, avg4, avg6, avg7, avg8;

    public void setRealtime(Realtime value) {

        // A null quote keeps the previous one. Otherwise the quote is kept, and if the chart
        // exists its decimals, header texts and StockUserInfo are refreshed.
        if (value == null) return;

        realtime = value;
        // an answer before the view: shown when onCreateView makes the chart
        if (kline_chart == null) return;

        String stockcode = value.getCode();
        // Fund detection by ".2" in the quote code; the listeners' average-line formatting reads
        // the same flag.
        if (!TextUtils.isEmpty(stockcode) && stockcode.contains(".2")) {
            isFund = true;
        } else {
            isFund = false;
        }
        if (isFund) {
            kline_chart.setDecimalPlace(3);
        } else {
            kline_chart.setDecimalPlace(2);
        }

        preClosePrice = (float) value.getPreClosePrice();
        // Writes back the texts onLoadComplete saved as tags, so the header leaves the touched bar
        // and shows the loaded one again.
        if (!isTouch) {
            String lastStr = avg1;
            if(tvTime.getTag()!=null){
                tvTime.setText(""+tvTime.getTag());
            }
            if(tvAvg1.getTag()!=null){
                tvAvg1.setText(""+tvAvg1.getTag());
            }
            if(tvAvg2.getTag()!=null){
                tvAvg2.setText(""+tvAvg2.getTag());
            }
            if(tvAvg3.getTag()!=null){
                tvAvg3.setText(""+tvAvg3.getTag());
            }
            if(tvAvg4.getTag()!=null){
                tvAvg4.setText(""+tvAvg4.getTag());
            }

        }
        if (stockUserInfo == null) {
            stockUserInfo = new StockUserInfo();
        }
        if (value.getStock() != null) {
            String name = value.getStock().getStockName();
            boolean isEmpty = TextUtils.isEmpty(name);
            if (!isEmpty)
                stockUserInfo.setM_cStockName(name);

            String code = value.getStock().getStockcode();
            boolean isEmpty2 = TextUtils.isEmpty(code);
            if (!isEmpty2) {
                stockUserInfo.setM_cStockCode(code);
            }
            if (!isEmpty && !isEmpty2) {
                stockUserInfo.setM_ciStockCode(code + name);
            }
            stockUserInfo.setM_cCodeType(MarketUtil.getStockType(value.getStock().getCodeType()));
            // Limit and close prices become longs in 1/decimalUnit units through Math.round; a
            // 10.5 close gives 10500.
            stockUserInfo.setM_lDownPrice(new BigDecimal(Math.round(value.getLowLimitPrice() * decimalUnit)).longValue());
            stockUserInfo.setM_lUpPrice(new BigDecimal(Math.round(value.getHighLimitPrice() * decimalUnit)).longValue());
            stockUserInfo.setM_lPrevClose(new BigDecimal(Math.round(value.getPreClosePrice() * decimalUnit)).longValue());

            int sPeriod;
            // Maps the period to the value given to setsPeriod; a period without a case, such as
            // 6, gets 16.
            switch (period) {
                case 1:
                    sPeriod = 192;
                    break;
                case 2:
                    sPeriod = 48;
                    break;
                case 3:
                    sPeriod = 64;
                    break;
                case 4:
                    sPeriod = 80;
                    break;
                case 5:
                    sPeriod = 96;
                    break;

                case 7:
                    sPeriod = 128;
                    break;

                case 8:
                    sPeriod = 144;
                    break;
                case 9:
                    sPeriod = 224;
                    break;
                default:
                    sPeriod = 16;
                    break;
            }
            stockUserInfo.setsPeriod((short) sPeriod);

            // M_nHandNum is set to 100, M_nDecimal to 2 and M_nPriceUnit to decimalUnit on every
            // call.
            stockUserInfo.setM_nHandNum((short) 100);
            stockUserInfo.setM_nDecimal((short) 2);
            stockUserInfo.setM_nPriceUnit((short) decimalUnit);
            stockUserInfo.setM_l5DayVol(0L);//5日均量
            // Circulation shares go through MarketUtil.moneyDispose. A failure there is printed,
            // and the finance data set earlier stays.
            if (value.getFinancial() != null && !TextUtils.isEmpty(value.getFinancial().getCirculationShares())) {
                try {
                    stockUserInfo.setCurrentFinanceData(MarketUtil.moneyDispose(value.getFinancial().getCirculationShares()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            kline_chart.setStockUserInfo(stockUserInfo);
        }

    }

    @OnClick(R.id.iv_setting)
    public void onSettingClick() {
        // Builds the settings dialog fresh on each tap. Its buttons change num and the model field
        // in memory, and only OK stores them and redraws.
        View layout = getLayoutInflater().inflate(R.layout.kline_set_layout, null);

        TextView btn_one = layout.findViewById(R.id.btn_one);
        TextView btn_two = layout.findViewById(R.id.btn_two);
        TextView btn_three = layout.findViewById(R.id.btn_three);
        TextView btn_four = layout.findViewById(R.id.btn_four);
        TextView btn_ok = layout.findViewById(R.id.btn_ok);
        TextView btn_q = layout.findViewById(R.id.btn_q);
        TextView btn_b = layout.findViewById(R.id.btn_b);
        TextView btn_h = layout.findViewById(R.id.btn_h);
        TextView btn_bs = layout.findViewById(R.id.btn_bs);
        TextView btn_jx = layout.findViewById(R.id.btn_jx);
        TextView btn_wzb = layout.findViewById(R.id.btn_wzb);

        View btn_close = layout.findViewById(R.id.btn_close);
        View btn_jx_setting = layout.findViewById(R.id.btn_jx_setting);
        View v_zb_num_title = layout.findViewById(R.id.v_zb_num_title);
        View v_zb_num_opt = layout.findViewById(R.id.v_zb_num_opt);
        // Code types containing ".3" hide the sub-chart count options.
        if (stock.getCodeType().contains(".3")) {
            v_zb_num_opt.setVisibility(View.GONE);
            v_zb_num_title.setVisibility(View.GONE);
        } else {
            v_zb_num_opt.setVisibility(View.VISIBLE);
            v_zb_num_title.setVisibility(View.VISIBLE);
        }

        AlertDialog tipDialog = new AlertDialog.Builder(getContext()).setView(layout).show();
        btn_close.setOnClickListener(view1 -> tipDialog.dismiss());
        num = AppPreferenceImplUtil.getInt(getAct(), "kNum", 2);
        // The model is read from RtEnv each time; with none stored, a default model is used.
        kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");

        if (kLineSettingModel == null) {
            kLineSettingModel = new KLineSettingModel();
        }
        // Highlights one display choice: BS when the open-BS preference is "1", else average lines
        // when isShowZb, else none. The BS button's tag "1" records that choice for OK.
        if ("1".equals(AppUserPreferenceUtil.getOpenBs())) {
            btn_bs.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            btn_bs.setBackgroundResource(R.drawable.kline_set_blue);
            btn_bs.setTag("1");
        } else if (kLineSettingModel.isShowZb) {
            btn_jx.setBackgroundResource(R.drawable.kline_set_blue);
            btn_jx.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            btn_wzb.setBackgroundResource(R.drawable.kline_set_blue);
            btn_wzb.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        // Highlights the current count; values outside 1 to 4 highlight nothing.
        switch (num) {
            case 1:
                btn_one.setBackgroundResource(R.drawable.kline_set_blue);
                btn_one.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 2:
                btn_two.setBackgroundResource(R.drawable.kline_set_blue);
                btn_two.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 3:
                btn_three.setBackgroundResource(R.drawable.kline_set_blue);
                btn_three.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 4:
                btn_four.setBackgroundResource(R.drawable.kline_set_blue);
                btn_four.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            default:
                break;
        }
        switch (kLineSettingModel.candleModes) {
            case "b":
                btn_b.setBackgroundResource(R.drawable.kline_set_blue);
                btn_b.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case "q":
                btn_q.setBackgroundResource(R.drawable.kline_set_blue);
                btn_q.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case "h":
                btn_h.setBackgroundResource(R.drawable.kline_set_blue);
                btn_h.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // Count buttons: all turn grey, the tapped one turns blue, and num is parsed from its
        // text, so their labels must be plain digits.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_one.setBackgroundResource(R.drawable.kline_set_grey);
                btn_one.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

                btn_two.setBackgroundResource(R.drawable.kline_set_grey);
                btn_two.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

                btn_three.setBackgroundResource(R.drawable.kline_set_grey);
                btn_three.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

                btn_four.setBackgroundResource(R.drawable.kline_set_grey);
                btn_four.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

                v.setBackgroundResource(R.drawable.kline_set_blue);
                ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                num = Integer.parseInt(((TextView) v).getText().toString());

            }
        };
        btn_one.setOnClickListener(listener);
        btn_two.setOnClickListener(listener);
        btn_three.setOnClickListener(listener);
        btn_four.setOnClickListener(listener);

        // Adjustment buttons read their mode from the view tag ("b", "q" or "h") and set both the
        // numeric candleMode (0, 1 or 2) and the candleModes string on the model.
        View.OnClickListener candleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_q.setBackgroundResource(R.drawable.kline_set_grey);
                btn_q.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

                btn_b.setBackgroundResource(R.drawable.kline_set_grey);
                btn_b.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

                btn_h.setBackgroundResource(R.drawable.kline_set_grey);
                btn_h.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

                v.setBackgroundResource(R.drawable.kline_set_blue);
                ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                switch ("" + v.getTag()) {
                    case "b":
                        kLineSettingModel.candleMode = 0;
                        kLineSettingModel.candleModes = "b";
                        break;
                    case "q":
                        kLineSettingModel.candleMode = 1;
                        kLineSettingModel.candleModes = "q";
                        break;
                    case "h":
                        kLineSettingModel.candleMode = 2;
                        kLineSettingModel.candleModes = "h";
                }


            }
        };
        btn_q.setOnClickListener(candleListener);
        btn_b.setOnClickListener(candleListener);
        btn_h.setOnClickListener(candleListener);

        // OK hides the four labels and applies the count unless the "isIndex" preference is set.
        // In portrait it resizes the pager to 355 + (num - 1) * 110 dp, so num 3 gives 575 dp. It
        // stores count, mode, isShowZb and the model, sets open-BS from the BS tag, applies them
        // through bsKline(0) and setCandleKline, and posts ChartKlineChange so each subscriber
        // rebuilds its sub-chart map.
        btn_ok.setOnClickListener(v -> {
            k_lab0.setVisibility(View.GONE);
            k_lab1.setVisibility(View.GONE);
            k_lab2.setVisibility(View.GONE);
            k_lab3.setVisibility(View.GONE);
            if (!AppPreferenceImplUtil.getBoolean(getContext(), "isIndex", false)) {
                kline_chart.klineNum(num);
            }
            if (!kline_chart.isScreenChange()) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(getAct(), 355 + (num - 1) * 110));
                vw_stock_content.setLayoutParams(params);
            }

            AppPreferenceImplUtil.setInt(getContext(), "kNum", num);
            AppUserPreferenceUtil.setKeyRehabilitationModes(kLineSettingModel.candleModes);
            AppUserPreferenceUtil.setIsZb(kLineSettingModel.isShowZb);


            RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
            if ("1".equals(btn_bs.getTag())) {
                AppUserPreferenceUtil.setOpenBs("1");
            } else {
                AppUserPreferenceUtil.setOpenBs("");
            }
            bsKline(0);
            setCandleKline();
            EventBus.getDefault().post(new ChartKlineChange());
            tipDialog.dismiss();

        });

        // Average lines, no lines and BS are exclusive. Lines or none clear the BS tag; BS sets it
        // and turns isShowZb off.
        btn_jx.setOnClickListener(v -> {
            kLineSettingModel.isShowZb = true;
            v.setBackgroundResource(R.drawable.kline_set_blue);
            ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            btn_wzb.setBackgroundResource(R.drawable.kline_set_grey);
            btn_wzb.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            btn_bs.setBackgroundResource(R.drawable.kline_set_grey);
            btn_bs.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            btn_bs.setTag(null);
        });

        btn_wzb.setOnClickListener(v -> {
            kLineSettingModel.isShowZb = false;
            v.setBackgroundResource(R.drawable.kline_set_blue);
            ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            btn_jx.setBackgroundResource(R.drawable.kline_set_grey);
            btn_jx.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

            btn_bs.setBackgroundResource(R.drawable.kline_set_grey);
            btn_bs.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            btn_bs.setTag(null);

        });


        btn_bs.setOnClickListener(v -> {
            kLineSettingModel.isShowZb = false;
            btn_jx.setBackgroundResource(R.drawable.kline_set_grey);
            btn_jx.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            btn_wzb.setBackgroundResource(R.drawable.kline_set_grey);
            btn_wzb.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            btn_bs.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.setBackgroundResource(R.drawable.kline_set_blue);

            btn_bs.setTag("1");
        });
        // Opens the average-line settings page with request code 2000; onActivityResult does
        // nothing beyond calling super.
        btn_jx_setting.setOnClickListener(view -> {
            tipDialog.dismiss();
            Intent it = new Intent(getContext(), PageKlineSettingMod.class);
            startActivityForResult(it, 2000);

        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public void setOnTouchKlineListener(KlineStockFragment.OnTouchKlineListener onTouchKlineListener) {
        this.onTouchKlineListener = onTouchKlineListener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once and kept in the view field. Later calls detach
        // it from its old parent so it can be returned again, and the first creation runs init and
        // applies any quote that arrived earlier.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_stock_kline, container, false);
            ButterKnife.bind(this, view);
            init(view);
            setRealtime(realtime);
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
        // Takes the stored model and applies BS silently. Under isScreenChange it then looks up
        // the landscape views; otherwise the settings icon comes from the activity.
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
        }
        bsKline(1);
        if (kline_chart.isScreenChange()) {
            view_chip = getView().findViewById(R.id.view_chip);
            chipLineChart = getView().findViewById(R.id.chip_chart);
            ll_index_recy = getView().findViewById(R.id.ll_index_recy);
            right_top = getView().findViewById(R.id.right_top);
            chip_bom = getView().findViewById(R.id.chip_bom);
            tv_nodata = getView().findViewById(R.id.tv_nodata);
            view_kd = getView().findViewById(R.id.view_kd);
            TextView tv_nine_chip = getView().findViewById(R.id.tv_nine_chip);
            TextView tv_seven_chip = getView().findViewById(R.id.tv_seven_chip);
            // 价格标签按第5个标签的纵坐标对齐
            kline_chart.setLabelListener(new KLineChart.OnPriceLabelListener() {
                @Override
                public void priceList(List list) {
                    // Needs at least five labels. Each tv_priceN gets its label and a top margin
                    // of its labelY minus the fifth label's labelY, minus 5 px, so labelY 300
                    // against a base of 200 gives 95.
                    if (list != null && list.size() > 4) {
                        float baseY = Float.parseFloat("" + ((Map) list.get(4)).get("labelY"));
                        for (int i = 0; i < list.size(); i++) {
                            Map map = (Map) list.get(i);
                            String label = "" + map.get("label");
                            String labelY = "" + map.get("labelY");
                            Resources resources = getResources();
                            int identifier = resources.getIdentifier("tv_price" + (i + 1), "id", getContext().getPackageName());
                            TextView tv_price = getView().findViewById(identifier);
                            tv_price.setText(label);
                            ((ViewGroup.MarginLayoutParams) tv_price.getLayoutParams()).setMargins(0, (int) (Float.parseFloat(labelY) - baseY) - 5, 0, 0);
                            tv_price.requestLayout();
                        }
                    }
                }
            });
            // The two chip tabs only swap their colours here.
            tv_nine_chip.setOnClickListener(v -> {
                tv_seven_chip.setBackgroundColor(Color.WHITE);
                tv_seven_chip.setTextColor(ContextCompat.getColor(getContext(), R.color.c282828));
                tv_nine_chip.setBackgroundResource(R.drawable.shape_stock_chip_red);
                tv_nine_chip.setTextColor(Color.WHITE);
            });
            tv_seven_chip.setOnClickListener(v -> {
                tv_nine_chip.setBackgroundColor(Color.WHITE);
                tv_nine_chip.setTextColor(ContextCompat.getColor(getContext(), R.color.c_282828));
                tv_seven_chip.setBackgroundResource(R.drawable.shape_stock_chip_red);
                tv_seven_chip.setTextColor(Color.WHITE);
            });
            Paint xLabelPaint = new Paint();
            xLabelPaint.setAntiAlias(true);
            xLabelPaint.setStyle(Paint.Style.FILL);
            xLabelPaint.setTextSize(UiUtil.dipTopx(getContext(), 10.0F));
            // After layout, right_top takes two thirds of the list height with integer division
            // (301 gives 200), minus the 10 dp text height and 4 dp.
            ll_index_recy.post(new Runnable() {
                @Override
                public void run() {
                    int measuredHeight = ll_index_recy.getMeasuredHeight();
                    float textHeight = xLabelPaint.getFontMetrics().bottom - xLabelPaint.getFontMetrics().top;
                    right_top.getLayoutParams().height = (int) (measuredHeight / 3 * 2 - textHeight) - DensityUtils.dp2px(getContext(), 4.0F);
                }
            });
            // 数据栏放在主图区域下方
            kline_chart.post(new Runnable() {
                @Override
                public void run() {
                    // Plot height is the chart height less paddings, offsets and x label height,
                    // cast to int. Two thirds of it, less bottom offset, label height, bottom
                    // padding and both x label offsets, becomes the data bar's top margin; a 600
                    // px plot gives 400 before those subtractions.
                    int topMargin = (int) ((int) (kline_chart.getHeight()
                            - kline_chart.paddingTop
                            - kline_chart.paddingBottom
                            - kline_chart.topOffset
                            - kline_chart.bottomOffset
                            - kline_chart.topXLabelOffset
                            - kline_chart.bottomXLabelOffset
                            - kline_chart.xLabelHeight) / 3 * 2
                            - kline_chart.bottomOffset
                            - kline_chart.xLabelHeight
                            - kline_chart.paddingBottom
                            - kline_chart.topXLabelOffset
                            - kline_chart.bottomXLabelOffset);
                    ((ViewGroup.MarginLayoutParams) ll_content_data.getLayoutParams()).topMargin = topMargin;
                    ll_content_data.requestLayout();
                }
            });
        } else {
            // Outside isScreenChange the settings icon lives in the activity layout, not in this
            // page's view.
            iv_setting = (ImageView) getAct().findViewById(R.id.iv_setting);
        }
    }

    private void initParams() {
        // Reads the security and the period; Bundle.getInt returns 0 when "period" is missing.
        Bundle arguments = getArguments();
        stock = (Stock) arguments.getSerializable("stock");
        period = arguments.getInt("period");
        System.out.println("slyslyper" + period);
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Reports every message as handled.
        return true;
    }

    void isHave() {
    }

    /**
     * Touch callbacks with the same shape as KlineStockFragment.OnTouchKlineListener, the type the
     * field and setter here use.
     */
    public interface OnTouchKlineListener {

        void onTouch(KLineChart.KLineData kLineData);

        void onUpTouch();
    }


    /**
     * 定时检查：K线停在最右侧且未按住移动按钮时重置加载状态
     */
    private Runnable refreshKLine = new Runnable() {
        @Override
        public void run() {
            // Runs every 3 s. Only when isRefresh is armed, no move button is held and the chart
            // is at its right edge are the paging flags cleared and the arm consumed. The runnable
            // reposts itself either way until setStock, setFsStockLine, onPause or loss of
            // visibility removes it.
            if (isRefresh && !isLeftMovePressed && !isRightMovePressed && kline_chart != null && kline_chart.isMoveToRight()) {
                isAddQuery = false;
                isGetAllData = false;
                isRefresh = false;
            }

            mHandler.postDelayed(this, 3000);
        }
    };

    boolean isRefreshClock = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("slyslyvis" + isVisibleToUser + period);
        // Becoming visible adopts stored settings, loads only on the first visit, and restarts the
        // refresh loop; hiding stops the loop.
        if (isVisibleToUser) {
            boolean isFirstRefresh = this.isFirstRefresh;

            setCandleModel();
            if (isFirstInJoin) {
                queryKline();
            }
            mHandler.postDelayed(refreshKLine, 3000);
            String candleMode = AppUserPreferenceUtil.getKeyRehabilitationModes();
            if (kLineSettingModel != null) {
                if (baseQuickAdapter != null) {
                    if (rg_group_title != null) {
                        // Landscape only, where the adapter and radio header exist. If the
                        // header's checked mode differs from the stored one, the matching button
                        // is checked, its listener saves the mode and posts EventRehabilitations,
                        // and queryKline reloads as well.
                        String currentModel = "b";
                        int checkId = rg_group_title.getCheckedRadioButtonId();
                        switch (checkId) {
                            case R.id.rb_original: //不复权
                                currentModel = "b";
                                break;
                            case R.id.rb_backward://后复权
                                currentModel = "h";
                                break;
                            case R.id.rb_forward://前复权
                                currentModel = "q";
                                break;
                        }
                        if (!currentModel.equals(candleMode)) {
                            int rbId = 0;
                            if (candleMode.equals("b")) {
                                rbId = R.id.rb_original;
                            } else if (candleMode.equals("q")) {
                                rbId = R.id.rb_forward;
                            } else if (candleMode.equals("h")) {
                                rbId = R.id.rb_backward;
                            }
                            RadioButton radioButton = mRootView.findViewById(rbId);
                            if (radioButton != null) {
                                radioButton.setChecked(true);
                            }
                            queryKline();
                        }
                    }
                }
            }
        } else {

            mHandler.removeCallbacks(refreshKLine);
        }
    }

    /**
     * 查询K线数据
     *
     * @param lastKTime 请求的起始时间
     */
    private void questKline(Stock stock, final String lastKTime) {
        // A null stock sends nothing. The mode comes from kLineSettingModel.candleModes, and the
        // count is always KLINE_DATA_COUNT.
        if (stock != null) {
            loadKlines(stock.getStockcode(), KlineStockNewFragment.this.period, kLineSettingModel.candleModes, KLINE_DATA_COUNT, lastKTime);
        }
    }

    private void loadKlines(String stockCode, int period, String candleModeStr, int klineDataCount, String lastKTime) {
        // Asynchronous request carrying the stored data token. On Android, Retrofit's enqueue
        // delivers these callbacks on the main thread, where the chart and views are touched.
        retrofit.create(OpinionService.class).KlineData(AppUserPreferenceUtil.getDataToken(), stockCode, period, candleModeStr, klineDataCount, lastKTime).enqueue(new retrofit2.Callback<UIKlineBean>() {
            @Override
            public void onResponse(Call<UIKlineBean> call, Response<UIKlineBean> response) {
                if (!isAdded()) return; // the page has left: its chart's bitmaps are recycled
                if (response.body() == null) return;
                // Code 200 with data rebuilds the chart. Code 401 fetches a new data token, and
                // userView then queries again. Any other code shows its message as a toast, and a
                // 200 reply with no data changes nothing.
                if (response.body().getCode() == 200) {
                    UIKlineBean resultData = response.body();
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        klineItems.clear();
                        for (int i = 0; i < resultData.getData().size(); i++) {
                            UIKlineBean.DataBean item = resultData.getData().get(i);
                            if (item == null) {
                                continue;
                            }
                            // Each item is copied field by field. The date string must be numeric
                            // for Integer.valueOf, and the amount is multiplied by 1000 and then
                            // truncated to a long, so 2.5 becomes 2500.
                            StockKline.Item klineItem = new StockKline.Item();
                            klineItem.setClosePrice(item.getClose());
                            klineItem.setDate(Integer.valueOf(item.getDate()));
                            klineItem.setHighPrice(item.getHigh());
                            klineItem.setLowPrice(item.getLow());
                            klineItem.setOpenPrice(item.getOpen());
                            klineItem.setVolume(new BigDecimal(item.getVol()).longValue());
                            klineItem.setMoney(new BigDecimal(item.getAmt() * 1000.0).longValue());
                            klineItem.setSettlement(item.getTurnOverRatio());
                            klineItem.setTime(item.getTime());
                            klineItems.add(klineItem);
                        }

                        // A fresh load resets the chart and marks it for refresh before the bars
                        // are added.
                        if (!isAddQuery) {
                            kline_chart.reset(true);
                            kline_chart.setRefresh(true);
                        }
                        // Paging merge: with more than 50 entries, the chart's first 50 computed
                        // bars are removed. With more than 50 history items, the first 50 of them
                        // are appended after the new older bars in klineItems before addKlineData.
                        if (isAddQuery) {
                            kline_chart.setIsAddQuery(true);
                            List<StockKline.Item> historyData = kline_chart.getHistoryData();
                            List<KLineChart.KLineData> allKLineData = kline_chart.getAllKLineData();
                            if (allKLineData != null && allKLineData.size() > 50) {
                                Iterator<KLineChart.KLineData> iterator = allKLineData.iterator();
                                int position = 0;
                                while (iterator.hasNext()) {
                                    iterator.next();
                                    if (position < 50) {
                                        iterator.remove();
                                    }
                                    position++;
                                }
                            }
                            if (historyData != null && historyData.size() > 50) {
                                List<StockKline.Item> items = historyData.subList(0, 50);
                                klineItems.addAll(items);
                            }
                        }
                        Logger.d("测试", "向左添加k线数量" + klineItems.size());
                        kline_chart.addKlineData(klineItems);
                        // The range labels come from the first and last bars the chart now shows.
                        String leftDate = disposeLongDate(kline_chart.getCurrentShowKLineData().get(0).date);
                        tv_left_klinedata.setText(leftDate);
                        String rightDate = disposeLongDate(kline_chart.getCurrentShowKLineData().get(kline_chart.getCurrentShowKLineData().size() - 1).date);
                        tv_right_klinedata.setText(rightDate);
                        // Fewer items than requested ends paging. For example, 430 new bars plus
                        // 50 merged history items make 480, which does not set the flag, while 120
                        // bars in a fresh load do.
                        if (klineItems.size() < KLINE_DATA_COUNT) {
                            isGetAllData = true;
                        }
                        // The sub-chart map is rebuilt after every successful load, and the
                        // first-load phase ends.
                        setKlineNum();
                        isFirstInJoin = false;
                    }

                } else if (response.body().getCode() == 401) {
                    userPresenter.getDataToken();

                } else {
                    toast(response.body().getMsg() + "k线");
                }
            }

            @Override
            public void onFailure(Call<UIKlineBean> call, Throwable t) {
                // Network or parse failures only show a toast; the chart keeps its data.
                toast(t.getMessage() + "k线");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChartKlineChange(ChartKlineChange event) {
        setKlineNum();
    }
}
