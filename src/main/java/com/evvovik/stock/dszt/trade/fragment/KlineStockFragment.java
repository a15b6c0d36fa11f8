/*
 * Shows a candlestick chart for one stock inside a paged screen. It fetches batches of kline items
 * over HTTP through Retrofit, feeds them to KLineChart, and copies the values of the touched
 * candle into text labels. Requests start from setUserVisibleHint, setStock, setFsStockLine,
 * onResume, getFlower and the rehabilitation event, and go through queryKline, questKline and
 * loadKlines; the response either replaces the chart contents or extends them. The flags
 * isAddQuery, isGetAllData and isMore decide which of the two happens. The refreshKLine runnable
 * re-runs every 3 seconds on mHandler, but it only re-queries after setRefreshKLine has armed it.
 * Average-line settings are shared through RtEnv under "key_k_line_setting_model", and the
 * adjustment mode is shared through AppUserPreferenceUtil and EventBus.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.UIKlineBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.android.stock.style.chartview.bean.KLineDateEvent;
import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;
import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.utils.UIBeanToRealtime;
import com.evvovik.stock.dszt.ndk.NdkTransitionTools;
import com.evvovik.stock.dszt.trade.bean.EventRehabilitation;
import com.evvovik.stock.dszt.trade.bean.EventStockType;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.stock.dszt.trade.fragment.bean.StockIndex;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.kline.StockKline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * K线图
 */
public class KlineStockFragment extends BaseSubPage {

    /**
     * The chart view that every data path ends in. ButterKnife binds it in onCreateView, so code
     * that can run earlier checks it for null first.
     */
    @BindView(R.id.kline_chart)
    KLineChart kline_chart;

    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    /**
     * Data strip over the chart. Once the first layout has run, its top margin is set from the
     * measured chart height.
     */
    @BindView(R.id.ll_content_data)
    LinearLayout ll_content_data;

    /**
     * Second value line, used only for the volume sub-index (isIndex -1), where it shows MA10.
     * Every other sub-index hides it.
     */
    @BindView(R.id.tv_kline_ma10)
    TextView tv_kline_ma10;
    /**
     * Value line for the sub-index of the touched candle. Its text and colours depend on the
     * isIndex the chart reports in onSlide.
     */
    @BindView(R.id.tv_kline_ma5)
    TextView tv_kline_ma5;

    /**
     * Dates of the first and last visible candles. They are set after each load and again on each
     * KLineDateEvent for this period.
     */
    @BindView(R.id.tv_left_klinedata)
    TextView tv_left_klinedata;
    @BindView(R.id.tv_right_klinedata)
    TextView tv_right_klinedata;

    /**
     * Average-line labels in the form "M<days>:<value>". Each tag holds the text for the latest
     * candle, which setRealtime puts back once touching ends.
     */
    @BindView(R.id.tv_avg1)
    TextView tvAvg1;
    @BindView(R.id.tv_avg2)
    TextView tvAvg2;
    @BindView(R.id.tv_avg3)
    TextView tvAvg3;
    @BindView(R.id.tv_avg4)
    TextView tvAvg4;
    /**
     * Date label. Its tag keeps the latest candle's date, so the text can be restored after a
     * touch.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Press-and-hold buttons that scroll the chart one step at a time. Their backgrounds change in
     * onLoadComplete.
     */
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.v_left)
    View vLeft;
    /**
     * Holds the move buttons. It stays hidden until the chart reports its first completed load.
     */
    @BindView(R.id.ll_controller)
    LinearLayout llController;

    /**
     * Created on the first setRealtime call with a stock, then reused and refilled on each later
     * quote.
     */
    private StockUserInfo stockUserInfo;
    /**
     * Last quote passed to setRealtime. It is applied again when a touch ends, which restores the
     * labels.
     */
    private Realtime realtime;
    /**
     * True while a candle is highlighted by touch. While it is true, setRealtime leaves the labels
     * alone so the touched values stay visible.
     */
    private boolean isTouch = false;
    private boolean isRefresh = true;//定时更新K线数据标识
    /**
     * Set only by onGetNewData. While it is true, loadKlines adds the response to the chart
     * without calling reset first. Every fresh query clears it.
     */
    private boolean isAddQuery = false;//是否手势移动K线
    /**
     * Set when a response brings back fewer than KLINE_DATA_COUNT items. onGetNewData then stops
     * asking for older data until a fresh query clears it.
     */
    private boolean isGetAllData = false;//是否已获取所有历史数据，获取所有数据不再去查询
    /**
     * Mutually exclusive hold flags set by the move buttons. keepMove reads them to pick a
     * direction, and refreshKLine skips refreshing while either one is set.
     */
    private boolean isLeftMovePressed = false;
    private boolean isRightMovePressed = false;
    private float preClosePrice;

    /**
     * Gets onTouch for every down or move on a candle, and onUpTouch only when a lift ends a
     * highlighted touch.
     */
    private OnTouchKlineListener onTouchKlineListener;

    /**
     * Read from the "period" argument and sent to the server. It also picks the sPeriod code in
     * setRealtime and filters KLineDateEvent.
     */
    private int period; // 周期

    /**
     * Replaced by the shared RtEnv instance when one exists. candleMode is re-read from
     * preferences, and candleModes is sent as the fqt parameter.
     */
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();
    /**
     * Chart height measured in the one-shot global layout listener.
     */
    private int klineHeight;


    /**
     * Number of items asked for per request, and the mark for full history. For example, asking
     * for 400 and getting 250 back sets isGetAllData, so scrolling left sends no more requests.
     */
    public static final int KLINE_DATA_COUNT = 400;
    /**
     * Stored by setLand. init reads the orientation from the resources configuration instead.
     */
    private boolean isLand = false;
    /**
     * Index in mFeatureMoreList of the highlighted index row, or -1 for none. The adapter position
     * is one higher because of the header row.
     */
    private int selectPosition = -1;

    /**
     * Present only in layouts that contain it; init builds it in landscape only.
     */
    @BindView(R.id.rv_feature_index)
    @Nullable
    RecyclerView rvFeatureIndex; //特色指标

    private List<StockIndex> mFeatureMoreList;

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Updated by EventStockType. init uses it for stocks whose code type does not contain
     * "XSHG.KSH".
     */
    private boolean isDrawKSH = false;

    private Stock stock;

    private String isHistory;

    /**
     * Starts as "8" and becomes "9" on the first onGetNewData. From then on, every response in
     * loadKlines takes the merge branch.
     */
    private String isMore = "8";
    /**
     * Initialised in onCreate from DateUtil.getCla() and used as the ultimate time for fresh
     * queries. Older-data queries send the chart's ultimateTimes instead.
     */
    private String questtime = "";

    /**
     * Root view, inflated once and cached. onCreateView hands back the same instance on later
     * calls.
     */
    private View view;

    /**
     * Delay in ms between keepMove repeats. It drops by 2 per repeat from 100 to 50, that is 25
     * repeats lasting 1850 ms after the first 500 ms wait. After that the chart moves 3 candles
     * per step.
     */
    private int moveSpeed = 100;
    /**
     * True when the quote's code type contains ".EM". Prices then show 3 decimals instead of 2.
     */
    private boolean isFund = false;
    //长按左右按钮时持续移动K线
    private Runnable keepMove = new Runnable() {
        @Override
        public void run() {
            // The button touch listeners first post this 500 ms after ACTION_DOWN. From then on it
            // reposts itself, moving in the pressed direction each time.
            if (kline_chart == null)
                return;
            if (isRightMovePressed && kline_chart != null) {
                kline_chart.moveRight();
            }

            if (isLeftMovePressed && kline_chart != null) {
                kline_chart.moveLeft();
            }

            // Speeds up the repeat while the button is held. Once the delay is 50 ms, the chart's
            // step grows to 3 candles instead.
            if (moveSpeed > 50) {
                moveSpeed -= 2;
            } else {
                if (kline_chart != null)
                    kline_chart.setMoveCount(3);
            }

            // Keeps the loop alive until ACTION_UP or ACTION_CANCEL removes the callback.
            mHandler.postDelayed(this, moveSpeed);
        }
    };


    /**
     * Switches the fragment to another stock. The pending refresh is removed first, so no query
     * for the old stock runs after the switch. The request is asynchronous, so init resets the
     * chart before the response arrives.
     */
    public void setStock(Stock stock) {
        mHandler.removeCallbacks(refreshKLine);
        this.stock = stock;
        queryKline();
        isTouch = true;
        init(view);

    }

    /**
     * Builds the index list beside the chart, with a header row for the adjustment mode. It is
     * only called from init in landscape, after which the item clicks drive the chart's sub-index
     * and average-line presets.
     */
    @Optional
    private void initAdapter() {
        initData();
        configRecycleView(rvFeatureIndex, new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_more_index, mFeatureMoreList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // The selected row's name turns red and the others get the search text colour.
                // Rows flagged with showLine show their separator view.
                StockIndex data = (StockIndex) item;
                View view_title_line = helper.getView(R.id.vw_title_line);
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getIndexName())) {
                        helper.setText(R.id.tv_index_name, data.getIndexName());
                    }
                    boolean isSelect = data.isSelect();
                    if (isSelect) {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(KlineStockFragment.this.getContext(), R.color.red_a));
                    } else {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(KlineStockFragment.this.getContext(), R.color.search_textcolor));
                    }

                    if (data.isShowLine()) {
                        view_title_line.setVisibility(View.VISIBLE);
                    } else {
                        view_title_line.setVisibility(View.GONE);
                    }

                }
            }

            // Only casts the holder to BaseViewHolder and hands it to the base binding.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };

        baseQuickAdapter.bindToRecyclerView(rvFeatureIndex);
        initHeader();
        rvFeatureIndex.setItemAnimator(new DefaultItemAnimator());
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early on an empty adapter, so the get(position) below always has data.
                if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
                    return;
                }

                // Here the position is a data index, since it reads getData() directly. Adapter
                // positions add one for the header.
                StockIndex data = (StockIndex) adapter.getData().get(position);
                if (data == null) {
                    return;
                }

                if (kline_chart != null) {
                    // Switches the chart's sub-index to this row's touchId.
                    kline_chart.setTouchId(data.getTouchId());
                    // Touch id 10 applies a 6/18/89 average-line preset with the fourth count set
                    // to 0. The model is published to RtEnv so getFlower, and later onResume, read
                    // it back.
                    if (data.getTouchId() == 10) {
                        kLineSettingModel.avgLineCount1 = 6;
                        kLineSettingModel.avgLineCount2 = 18;
                        kLineSettingModel.avgLineCount3 = 89;
                        kLineSettingModel.avgLineCount4 = 0;

                        kLineSettingModel.avgLineShow1 = true;
                        kLineSettingModel.avgLineShow2 = true;
                        kLineSettingModel.avgLineShow3 = true;
                        kLineSettingModel.avgLineShow4 = true;

                        // Saves the current candle mode as the rehabilitation preference before
                        // the model is shared.
                        int k = kLineSettingModel.candleMode;
                        AppUserPreferenceUtil.setKeyRehabilitationMode(k);
                        RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                        getFlower();
                    } else if (data.getTouchId() == 11) {
                        kLineSettingModel.avgLineCount1 = 5;
                        kLineSettingModel.avgLineCount2 = 10;
                        kLineSettingModel.avgLineCount3 = 20;
                        kLineSettingModel.avgLineCount4 = 30;

                        kLineSettingModel.avgLineShow1 = true;
                        kLineSettingModel.avgLineShow2 = true;
                        kLineSettingModel.avgLineShow3 = true;
                        kLineSettingModel.avgLineShow4 = true;

                        int k = kLineSettingModel.candleMode;
                        AppUserPreferenceUtil.setKeyRehabilitationMode(k);
                        RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                        getFlower();
                    } else {
                        kline_chart.setTouchId(data.getTouchId());
                    }

                }
                // 上一个选中项在适配器中的位置（含头部）
                int realPosition = selectPosition + 1;
                // Clamps the fallback refresh position to the last list index. For example, with 7
                // rows and selectPosition 6, realPosition 7 is not below 7, so position 6 is
                // notified.
                boolean hasVisitable = realPosition < mFeatureMoreList.size();
                int notifyPosition = hasVisitable ? realPosition : mFeatureMoreList.size() - 1;
                // Deselects the old row. If its holder is on screen it is recoloured in place;
                // otherwise the adapter is told to rebind it. With the default selectPosition 2,
                // adapter position 3 is looked up.
                if (-1 != selectPosition) {
                    BaseViewHolder vh = (BaseViewHolder) rvFeatureIndex.findViewHolderForAdapterPosition(realPosition);
                    StockIndex stockIndex = (StockIndex) adapter.getData().get(selectPosition);
                    stockIndex.setSelect(false);
                    if (vh != null) {
                        TextView tv_index_name = vh.getView(R.id.tv_index_name);
                        if (null != tv_index_name) {
                            tv_index_name.setTextColor(ContextCompat.getColor(getContext(), R.color.search_textcolor));
                        }
                    } else {
                        adapter.notifyItemChanged(notifyPosition);
                    }

                }
                // Remembers the new data index and rebinds its row at adapter position index + 1,
                // the header being row 0.
                selectPosition = position;
                data.setSelect(true);
                adapter.notifyItemChanged(selectPosition + 1);

            }
        });
        if (rvFeatureIndex != null) {
            rvFeatureIndex.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Applies the preset that the item click just stored in RtEnv: line visibility, day counts and
     * label visibility. It then runs a fresh query from questtime with both data flags cleared,
     * and posts a refresh tick if the fragment is visible.
     */
    private void getFlower() {
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
            kline_chart.setAvglineShow(kLineSettingModel.avgLineShow1, kLineSettingModel.avgLineShow2, kLineSettingModel.avgLineShow3, kLineSettingModel.avgLineShow4, kLineSettingModel.avgLineShow5);
            // The fifth day count is passed as the constant 4; the model's other counts are passed
            // through.
            kline_chart.setAvgLineCount(kLineSettingModel.avgLineCount1, kLineSettingModel.avgLineCount2, kLineSettingModel.avgLineCount3, kLineSettingModel.avgLineCount4,4);
            tvAvg1.setVisibility(kLineSettingModel.avgLineShow1 ? View.VISIBLE : View.GONE);
            tvAvg2.setVisibility(kLineSettingModel.avgLineShow2 ? View.VISIBLE : View.GONE);
            tvAvg3.setVisibility(kLineSettingModel.avgLineShow3 ? View.VISIBLE : View.GONE);
            tvAvg4.setVisibility(kLineSettingModel.avgLineShow4 ? View.VISIBLE : View.GONE);
            isAddQuery = false;
            isGetAllData = false;
            questKline(stock, questtime);
        }
    }

    private View mRootView;
    //复权方式
    private RadioGroup rg_group_title;

    /**
     * Inflates the adjustment-mode radio group and adds it as the adapter header, so it must run
     * after baseQuickAdapter is created. A checked change maps the button to 0, 1 or 2, saves the
     * mode and posts EventRehabilitation, and this fragment also receives that event.
     */
    private void initHeader() {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rehabilitation_item, null);
        rg_group_title = mRootView.findViewById(R.id.rg_group_title);

        rg_group_title.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Kept across callbacks, so an id that matches no case posts the previous mode again.
            int k = 0;

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_original:
                        k = 0;
                        break;
                    case R.id.rb_forward:
                        k = 1;
                        break;
                    case R.id.rb_backward:
                        k = 2;
                        break;
                }

                AppUserPreferenceUtil.setKeyRehabilitationMode(k);
                EventBus.getDefault().post(new EventRehabilitation(k));
            }
        });
        baseQuickAdapter.addHeaderView(mRootView);
    }

    /**
     * Fills the seven index rows. Each row's touchId is what the chart gets on click. The volume
     * row starts selected, so selectPosition is set to its index, 2, to match.
     */
    private void initData() {
        mFeatureMoreList = new ArrayList<>();

        StockIndex capitalControl = new StockIndex();
        // Only this row carries an inner name and a formula procedure value. Like the volume row,
        // it shows a separator line.
        capitalControl.setIndexName(getString(R.string.get_bottom_flee_top));
        capitalControl.setmInnerIndexName("资金监控");
        capitalControl.setTouchId(4);
        capitalControl.setFormulaProcedure(26);
        capitalControl.setShowLine(true);
        mFeatureMoreList.add(capitalControl);

        StockIndex avgLineValue = new StockIndex();
        avgLineValue.setIndexName(getString(R.string.index_ma));
        avgLineValue.setTouchId(11);
        mFeatureMoreList.add(avgLineValue);

        StockIndex limitUpPool = new StockIndex();
        limitUpPool.setIndexName(getString(R.string.index_vol));
        limitUpPool.setTouchId(-1);
        limitUpPool.setSelect(true);
        selectPosition = 2;
        limitUpPool.setShowLine(true);
        mFeatureMoreList.add(limitUpPool);

        StockIndex MQL = new StockIndex();
        MQL.setIndexName(getString(R.string.index_macd));
        MQL.setTouchId(0);
        mFeatureMoreList.add(MQL);

        StockIndex KDJ = new StockIndex();
        KDJ.setIndexName(getString(R.string.index_kdj));
        KDJ.setTouchId(2);
        mFeatureMoreList.add(KDJ);

        StockIndex WR = new StockIndex();
        WR.setIndexName(getString(R.string.index_wr));
        WR.setTouchId(1);
        mFeatureMoreList.add(WR);

        StockIndex PSY = new StockIndex();
        PSY.setIndexName(getString(R.string.index_psy));
        PSY.setTouchId(3);
        mFeatureMoreList.add(PSY);
    }

    /**
     * Built once in onCreate and used by every loadKlines call to create the service.
     */
    private Retrofit retrofit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up Gson-backed Retrofit and the default query time. It registers with EventBus
        // here, and onDestroy unregisters.
        retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8246/").addConverterFactory(GsonConverterFactory.create()).build();  //自动生成响应对象
        questtime = DateUtil.getCla();
        EventBus.getDefault().register(this);
    }

    /**
     * Multiplier that turns quote prices into long values for StockUserInfo. For example, a limit
     * price of 10.25 becomes 10250.
     */
    private int decimalUnit;

    /**
     * 初始化绘制指标
     */
    private void init(View view) {

        // Resets the chart and wires all its listeners and the move buttons. It is re-run on every
        // stock or period change, and returns early if the views are not yet bound. The
        // orientation decides the margins, the touch trading mode and whether the index list is
        // built.
        if (kline_chart == null) {
            return;
        }
        decimalUnit = 1000;
        // Takes the candle mode from the saved rehabilitation preference each time the chart is
        // set up.
        kLineSettingModel.candleMode = AppUserPreferenceUtil.getKeyRehabilitationMode();
        if (stock != null && !TextUtils.isEmpty(stock.getCodeType())) {
            // Code types containing "MRI" get smaller, 10dp, label text.
            if (stock.getCodeType().contains("MRI")) {
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                tvAvg1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                tvAvg2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                tvAvg3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                tvAvg4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            }
            // A code type containing "XSHG.KSH" forces KSH drawing on; any other code type uses
            // the flag last set by EventStockType.
            if (stock.getCodeType().contains("XSHG.KSH")) {
                kline_chart.setDrawKSH(true);
            } else {
                kline_chart.setDrawKSH(isDrawKSH);
            }
        }
        kline_chart.setNdkFormatInfo(new NdkTransitionTools());
        // The chart is reset and cleared before new listeners are attached, so no candles from the
        // previous stock or period remain.
        kline_chart.reset(true);
        kline_chart.clear();
        //设置涨跌箭头
        kline_chart.setRedArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zhang));
        kline_chart.setGreenArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.die));
        kline_chart.setSubViewAtViewPager((ViewGroup) view);
        // The chart calls this when it needs older candles. Unless full history is already loaded,
        // it asks for KLINE_DATA_COUNT items ending at ultimateTimes, with isAddQuery and isMore
        // set so that loadKlines extends the chart instead of replacing it.
        kline_chart.setOnGetNewData(new KLineChart.OnGetNewDataListener() {
            @Override
            public void onGetNewData(KLineChart.KLineData KData, int count, long ultimateTimes) {
                if (!isGetAllData) {
                    isMore = "9";
                    Logger.d("PageStockKlineLog", "onGetNewData:" + KData.data.getTime());
                    isAddQuery = true;
                    String time = String.valueOf(ultimateTimes);
                    questKline(stock, time);
                }
            }
        });

        kline_chart.setOnSlideListener(new KLineChart.OnSlideListener() {
            @Override
            public void onSlide(int action, int map, KLineChart.KLineData KData, boolean dialogHit
                    , int isIndex) {

                switch (action) {
                    // A lift ends the highlight only when dialogHit is set. Clearing isTouch
                    // before setRealtime lets the cached latest-candle labels come back.
                    case MotionEvent.ACTION_UP:
                        if (dialogHit) {
                            isTouch = false;
                            tv_kline_ma5.setVisibility(View.GONE);
                            tv_kline_ma10.setVisibility(View.GONE);
                            setRealtime(realtime);
                            if (onTouchKlineListener != null)
                                onTouchKlineListener.onUpTouch();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE: {
                        // The isIndex values match the touchId values that initData gives its
                        // rows. Each branch writes that sub-index's values for the touched candle
                        // into tv_kline_ma5.
                        if (isIndex == 0) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);
                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            // MACD is red when positive and green otherwise. A DEA of zero or less
                            // shows the default string instead of a number.
                            String macdHtml = "<span style='font-size:12px'>" +
                                    "<font color=" + (KData.macd > 0 ? "#ec4c4c" : "#10940a") + ">MACD:" + NumberUtil.getNumA(KData.macd, 2) + "</font> " +
                                    "<font color=" + "'#333333'" + ">DIFF:" + NumberUtil.getNumA(KData.diff, 2) + "</font> " +
                                    "<font color=" + "'#FF9933'" + ">DEA:" + (KData.dea > 0 ? NumberUtil.getNumA(KData.dea, 2) : getString(R.string.default_str)) + "</font></span>";
                            tv_kline_ma5.setText(Html.fromHtml(macdHtml));
                        } else if (isIndex == 1) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);
                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            String wrHtml = "<span style='font-size:12px;color:" + "#333333" + "'>" +
                                    "WR:" + NumberUtil.getNumA(KData.wr14, 2) + "</span>";
                            tv_kline_ma5.setText(Html.fromHtml(wrHtml));
                        } else if (isIndex == 2) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);
                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            String kdjHtml = "<span style='font-size:12px'>" +
                                    "<font color=" + "'#333333'" + ">K:" + NumberUtil.getNumA(KData.kData, 2) + "</font> " +
                                    "<font color=" + "'#FF9933'" + ">D:" + NumberUtil.getNumA(KData.dData, 2) + "</font> " +
                                    "<font color=" + "'#FF6699'" + ">J:" + NumberUtil.getNumA(KData.jData, 2) + "</font></span>";
                            tv_kline_ma5.setText(Html.fromHtml(kdjHtml));
                        } else if (isIndex == 3) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);
                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            String psyHtml = "<span style='font-size:12px;'>" +
                                    "<font color=" + "'#333333'" + ">PSY:" + NumberUtil.getNumA(KData.psy, 2) + "</font> " +
                                    "<font color=" + "'#FF9933'" + ">PSYMA:" + NumberUtil.getNumA(KData.psyMA, 2) + "</font> " +
                                    "</span>";
                            tv_kline_ma5.setText(Html.fromHtml(psyHtml));
                        } else if (isIndex == -1) {
                            // The volume branch uses both lines, MA5 and MA10, and leaves the
                            // layout params as they are.
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.VISIBLE);

                            // Volume averages are divided by 100 and then by 10000 before the 万
                            // suffix. For example, 250000000 becomes 2500000 and then 250,
                            // formatted to 2 places.
                            String mavMaValue1 = KData.avgLineM5Value > 0 ? NumberUtil.getNumA(KData.avgLineM5Value / 100f / 10000f, 2) : getString(R.string.default_str);
                            tv_kline_ma5.setText("MA5:" + mavMaValue1 + "万");

                            String mavMaValue2 = KData.avgLineM10Value > 0 ? NumberUtil.getNumA(KData.avgLineM10Value / 100f / 10000f, 2) : getString(R.string.default_str);
                            tv_kline_ma10.setText("MA10:" + mavMaValue2 + "万");

                        } else if (isIndex == 4) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);

                            String waveEnergy = MarketUtil.formatIndexData(KData.waveValue);
                            String generalEnergy = MarketUtil.formatIndexData(KData.paragraphValue);
                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            String psyHtml = "<span style='font-size:12px;'>" +
                                    "<font color=" + "'#333333'" + ">波:" + waveEnergy + "</font> " +
                                    "<font color='#FCA320'>段:" + generalEnergy + "</font> " +
                                    "</span>";
                            tv_kline_ma5.setText(Html.fromHtml(psyHtml));
                        } else if (isIndex == 5) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);

                            String goldBuyReadyValue = MarketUtil.formatIndexData(KData.goldBuyReadyValue);
                            String goldBuyPointOpenValue = MarketUtil.formatIndexData(KData.goldBuyPointOpenValue);

                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            String psyHtml = "<span>" +
                                    "<font color=" + "'#333333'" + ">准备:" + goldBuyReadyValue + "</font> " +
                                    "<font color='#EC333B'>启动:" + goldBuyPointOpenValue + "</font></span>";
                            tv_kline_ma5.setText(Html.fromHtml(psyHtml));
                        } else if (isIndex == 6) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);

                            String kValue = MarketUtil.formatIndexData(KData.kValue);
                            String dValue = MarketUtil.formatIndexData(KData.dValue);
                            String speedinessValue = MarketUtil.formatIndexData(KData.speedinessValue);
                            String intermediateSpeedValue = MarketUtil.formatIndexData(KData.intermediateSpeedValue);
                            String lowSpeedValue = MarketUtil.formatIndexData(KData.lowSpeedValue);

                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            String psyHtml = "<span s><font color=" + "'#333333'" + ">K:" + kValue + "</font> "
                                    + "<font color=" + "'#FCA320'" + ">D:" + dValue + "</font> "
                                    + "<font color=" + "'#333333'" + ">快速:" + speedinessValue + "</font> "
                                    + "<font color=" + "'#7328E7'" + ">中速:" + intermediateSpeedValue + "</font> "
                                    + "<font color=" + "'#FCA320'" + ">慢速:" + lowSpeedValue + "</font> " +
                                    "</span>";
                            tv_kline_ma5.setText(Html.fromHtml(psyHtml));
                        } else if (isIndex == 7) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);

                            String moreMarketValue = MarketUtil.formatIndexData(KData.moreMarketValue);
                            String emptyRealValue = MarketUtil.formatIndexData(KData.emptyRealValue);
                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            String psyHtml = "<span style='font-size:12px;'>" +
                                    "<font color=" + "'#EC333B'" + ">多方市场:" + moreMarketValue + "</font> " +
                                    "<font color=" + "'#06AA30'" + ">空方市场:" + emptyRealValue + "</font> " +
                                    "</span>";
                            tv_kline_ma5.setText(Html.fromHtml(psyHtml));
                        } else if (isIndex == 8) {
                            tv_kline_ma5.setVisibility(View.VISIBLE);
                            tv_kline_ma10.setVisibility(View.GONE);
                            String buyValue = MarketUtil.formatIndexData(KData.searchBottomValue);
                            String breakThroughValue = MarketUtil.formatIndexData(KData.breakThroughValue);
                            tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            String psyHtml = "<span style='font-size:12px;'>" +
                                    "<font color=" + "'#333333'" + ">买入:" + buyValue + "</font> " +
                                    "<font color=" + "'#FCA320'" + ">旭虹:" + breakThroughValue + "</font> " +
                                    "</span>";
                            tv_kline_ma5.setText(Html.fromHtml(psyHtml));
                        }

                        // Whatever the sub-index, the four average labels follow the touched
                        // candle. Values of zero or less show "--", except the fourth label, which
                        // falls back to the default string.
                        isTouch = true;
                        String ma1 = KData.avgLineValue1 > 0 ? NumberUtil.getNumA(KData.avgLineValue1, isFund ? 3 : 2) : "--";
                        tvAvg1.setText("M" + kline_chart.geAvgtLineDayCount1() + ":" + ma1);
                        String ma2 = KData.avgLineValue2 > 0 ? NumberUtil.getNumA(KData.avgLineValue2, isFund ? 3 : 2) : "--";
                        tvAvg2.setText("M" + kline_chart.geAvgtLineDayCount2() + ":" + ma2);
                        String ma3 = KData.avgLineValue3 > 0 ? NumberUtil.getNumA(KData.avgLineValue3, isFund ? 3 : 2) : "--";
                        // The listener gets the touched candle on every down and move, between the
                        // label updates.
                        if (onTouchKlineListener != null)
                            onTouchKlineListener.onTouch(KData);
                        tvAvg3.setText("M" + kline_chart.geAvgtLineDayCount3() + ":" + ma3);
                        String ma4 = KData.avgLineValue4 > 0 ? NumberUtil.getNumA(KData.avgLineValue4, isFund ? 3 : 2) : getString(R.string.default_str);
                        tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + ma4);
                        String time = disposeLongDate(KData.date);
                        tvTime.setText(time);
                    }
                    break;
                }
            }
        });
        // Runs when the chart has finished loading and reports its current candle. It shows the
        // move buttons, picks the image for each side from canMove and the edge checks, and stores
        // the date and average texts in the views' tags for setRealtime to restore.
        kline_chart.setOnLoadComplete(new KLineChart.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(KLineChart.KLineData currentKData) {
                String time = disposeLongDate(currentKData.date);
                tvTime.setText(time);
                tvTime.setTag(time);
                llController.setVisibility(View.VISIBLE);
                // When the chart cannot move, both buttons show their _h images. Otherwise each
                // side is chosen separately.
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

                String ma1 = currentKData.avgLineValue1 > 0 ? NumberUtil.getNumA(currentKData.avgLineValue1, isFund ? 3 : 2) : "--";
                tvAvg1.setText("M" + kline_chart.geAvgtLineDayCount1() + ":" + ma1);
                tvAvg1.setTag("M" + kline_chart.geAvgtLineDayCount1() + ":" + ma1);
                String ma2 = currentKData.avgLineValue2 > 0 ? NumberUtil.getNumA(currentKData.avgLineValue2, isFund ? 3 : 2) : "--";
                tvAvg2.setText("M" + kline_chart.geAvgtLineDayCount2() + ":" + ma2);
                tvAvg2.setTag("M" + kline_chart.geAvgtLineDayCount2() + ":" + ma2);
                String ma3 = currentKData.avgLineValue3 > 0 ? NumberUtil.getNumA(currentKData.avgLineValue3, isFund ? 3 : 2) : "--";
                tvAvg3.setText("M" + kline_chart.geAvgtLineDayCount3() + ":" + ma3);
                tvAvg3.setTag("M" + kline_chart.geAvgtLineDayCount3() + ":" + ma3);
                String ma4 = currentKData.avgLineValue4 > 0 ? NumberUtil.getNumA(currentKData.avgLineValue4, isFund ? 3 : 2) : "--";
                tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + ma4);
                tvAvg4.setTag("M" + kline_chart.geAvgtLineDayCount4() + ":" + ma4);
            }
        });
        // A press moves one step at once and starts keepMove after 500 ms. The opposite flag is
        // cleared, so only one direction runs. Returning true consumes the stream, so this view
        // receives the matching UP or CANCEL.
        vLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        kline_chart.moveLeft();
                        isRightMovePressed = false;
                        isLeftMovePressed = true;
                        mHandler.postDelayed(keepMove, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On release, the speed and step count go back to their starting values,
                        // so the next hold starts slow again.
                        moveSpeed = 100;
                        isLeftMovePressed = false;
                        kline_chart.setMoveCount(1);
                        mHandler.removeCallbacks(keepMove);
                        break;
                }

                return true;
            }
        });
        // Mirror of the left button, moving right.
        vRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        kline_chart.moveRight();
                        isRightMovePressed = true;
                        isLeftMovePressed = false;

                        mHandler.postDelayed(keepMove, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        moveSpeed = 100;
                        isRightMovePressed = false;
                        kline_chart.setMoveCount(1);
                        mHandler.removeCallbacks(keepMove);
                        break;
                }

                return true;
            }
        });
        // One-shot listener, removed on its first call. It places the data strip at two thirds of
        // the chart height minus 12dp. For example, a 900 px chart at density 3 gives 900 - 300 -
        // 36 = 564 px.
        kline_chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 视图计算完毕之后的生命周期函数回调
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                kline_chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                klineHeight = kline_chart.getHeight();
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) ll_content_data.getLayoutParams();
                param.topMargin = klineHeight - klineHeight / 3 - UiUtil.dipTopx(getContext(), 12f);
                ll_content_data.setLayoutParams(param);
            }
        });

        // Landscape gives a left margin only, turns off touch trading and builds the index list.
        // Portrait keeps margins on both sides and turns touch trading on.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) kline_chart.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.setMargins(UIUtil.dip2px(getContext(), 16), 0, 0, 0);
            kline_chart.setEnableTouchTrade(false);
            kline_chart.setPort(false);
            initAdapter();
        } else {
            kline_chart.setEnableTouchTrade(true);
            kline_chart.setPort(true);
            params.setMargins(UIUtil.dip2px(getContext(), 16), 0, UIUtil.dip2px(getContext(), 16), 0);
        }
    }

    /**
     * Switches the period: it stops the refresh loop, marks the chart as adding, re-runs init and
     * queries. The refresh loop restarts 3 seconds later.
     */
    public void setFsStockLine(int period) {
        this.period = period;
        mHandler.removeCallbacks(refreshKLine);
        kline_chart.setIsAddQuery(true);
        init(view);
        queryKline();

        mHandler.postDelayed(refreshKLine, 3000);
    }

    /**
     * Keeps isDrawKSH in step with the announced code type. A missing or empty code type turns it
     * off, and a null event leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStockType(EventStockType stockType) {
        if (stockType != null) {
            if (!TextUtils.isEmpty(stockType.getCodeType())) {
                if (stockType.getCodeType().contains("XSHG.KSH")) {
                    isDrawKSH = true;
                } else {
                    isDrawKSH = false;
                }
            } else {
                isDrawKSH = false;
            }
        }
        if (kline_chart != null)
            kline_chart.setDrawKSH(isDrawKSH);
    }

    /**
     * Re-reads the candle mode after a mode change. Only a visible fragment re-queries, with both
     * data flags cleared, so the chart is replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRehabilitation(EventRehabilitation eventRehabilitation) {
        kLineSettingModel.candleMode = AppUserPreferenceUtil.getKeyRehabilitationMode();
        if (getUserVisibleHint()) {
            isAddQuery = false;
            isGetAllData = false;
            queryKline();
        }
    }

    /**
     * Both branches send the same request with questtime. A non-empty isHistory must parse as a
     * long, or a NumberFormatException is thrown before any request is sent.
     */
    private void queryKline() {
        if (TextUtils.isEmpty(isHistory)) {
            questKline(stock, questtime);
        } else {
            Long.parseLong(isHistory);
            questKline(stock, questtime);
        }
    }

    /**
     * Restarts refreshing if visible, then re-applies the average-line settings and runs a fresh
     * query. The shared RtEnv model comes first; if there is none and a first average count is
     * saved in preferences, the model already in memory is used. Otherwise nothing is fetched
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
            kline_chart.setAvglineShow(kLineSettingModel.avgLineShow1, kLineSettingModel.avgLineShow2, kLineSettingModel.avgLineShow3, kLineSettingModel.avgLineShow4, kLineSettingModel.avgLineShow5);
            kline_chart.setAvgLineCount(kLineSettingModel.avgLineCount1, kLineSettingModel.avgLineCount2, kLineSettingModel.avgLineCount3, kLineSettingModel.avgLineCount4,4);
            tvAvg1.setVisibility(kLineSettingModel.avgLineShow1 ? View.VISIBLE : View.GONE);
            tvAvg2.setVisibility(kLineSettingModel.avgLineShow2 ? View.VISIBLE : View.GONE);
            tvAvg3.setVisibility(kLineSettingModel.avgLineShow3 ? View.VISIBLE : View.GONE);
            tvAvg4.setVisibility(kLineSettingModel.avgLineShow4 ? View.VISIBLE : View.GONE);
            isAddQuery = false;
            isGetAllData = false;
            questKline(stock, questtime);
        } else {
            if (AppUserPreferenceUtil.getAvglinecount1() != 0) {
                kline_chart.setAvglineShow(kLineSettingModel.avgLineShow1, kLineSettingModel.avgLineShow2, kLineSettingModel.avgLineShow3, kLineSettingModel.avgLineShow4, kLineSettingModel.avgLineShow5);
                kline_chart.setAvgLineCount(kLineSettingModel.avgLineCount1, kLineSettingModel.avgLineCount2, kLineSettingModel.avgLineCount3, kLineSettingModel.avgLineCount4,4);
                tvAvg1.setVisibility(kLineSettingModel.avgLineShow1 ? View.VISIBLE : View.GONE);
                tvAvg2.setVisibility(kLineSettingModel.avgLineShow2 ? View.VISIBLE : View.GONE);
                tvAvg3.setVisibility(kLineSettingModel.avgLineShow3 ? View.VISIBLE : View.GONE);
                tvAvg4.setVisibility(kLineSettingModel.avgLineShow4 ? View.VISIBLE : View.GONE);
                isAddQuery = false;
                isGetAllData = false;
                questKline(stock, questtime);
            }
        }
    }

    /**
     * Arms the next refresh. refreshKLine clears the flag when it queries, so each call leads to
     * at most one refresh request.
     */
    public void setRefreshKLine() {
        isRefresh = true;
    }

    /**
     * Stops the refresh loop and frees the chart's bitmap cache while the fragment is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(refreshKLine);
        kline_chart.clearBitmapCache();
    }

    /**
     * Recycles the chart first, then unregisters from EventBus to match the register call in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        if (kline_chart != null)
            kline_chart.recycle();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * k线动态头部显示日期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKLineDate(KLineDateEvent event) {
        // Every registered instance receives these events, so events for other periods are
        // dropped. The two date labels are then updated if they are bound.
        Logger.d(getClass().getName(), event.getAction());
        if (event.getPeriod() != period) return;
        String left = disposeLongDate(event.getLeftDate());
        String right = disposeLongDate(event.getRightDate());

        if (tv_left_klinedata != null) {
            tv_left_klinedata.setText(left);
        }
        if (tv_right_klinedata != null) {
            tv_right_klinedata.setText(right);
        }
    }

    /**
     * 解析长日期
     */
    private String disposeLongDate(long date) {
        // Turns a yyyyMMdd value into yyyy/MM/dd. An empty result is shown as the default string.
        String item = DateUtil.formatDate(String.valueOf(date), "yyyyMMdd", "yyyy/MM/dd");
        if (TextUtils.isEmpty(item)) {
            return getString(R.string.default_str);
        } else {
            return item;
        }
    }

    /**
     * Applies a new quote: it sets fund decimals, restores the cached labels when no touch is
     * active, and fills StockUserInfo with name, code, limits, previous close and period code for
     * the chart. A null quote is ignored.
     */
    public void setRealtime(Realtime realtime) {
        if (realtime == null) return;
        this.realtime = realtime;
        String codeType = realtime.getCodeType();
        if (!TextUtils.isEmpty(codeType) && codeType.contains(".EM")) {
            isFund = true;
        } else {
            isFund = false;
        }
        if (isFund) {
            kline_chart.setDecimalPlace(3);
        } else {
            kline_chart.setDecimalPlace(2);
        }
        preClosePrice = (float) realtime.getPreClosePrice();
        // The tags hold the latest-candle texts written by onLoadComplete. When no load has
        // completed yet, the labels stay as they are.
        if (!isTouch) {
            if (tvTime.getTag() != null) {
                tvTime.setText("" + tvTime.getTag());
            }
            if (tvAvg1.getTag() != null) {
                tvAvg1.setText("" + tvAvg1.getTag());
            }
            if (tvAvg2.getTag() != null) {
                tvAvg2.setText("" + tvAvg2.getTag());
            }
            if (tvAvg3.getTag() != null) {
                tvAvg3.setText("" + tvAvg3.getTag());
            }
            if (tvAvg4.getTag() != null) {
                tvAvg4.setText("" + tvAvg4.getTag());
            }
        }

        if (stockUserInfo == null) {
            stockUserInfo = new StockUserInfo();
        }
        if (realtime.getStock() != null) {
            String stockName = realtime.getStock().getStockName();
            boolean isEmpty_StockName = TextUtils.isEmpty(stockName);
            if (!isEmpty_StockName)
                stockUserInfo.setM_cStockName(stockName);

            String stockCode = realtime.getStock().getStockcode();
            boolean isEmpty_Stockcode = TextUtils.isEmpty(stockCode);
            if (!isEmpty_Stockcode)
                stockUserInfo.setM_cStockCode(stockCode);

            // The combined code-and-name field is only set when both parts are present.
            if (!isEmpty_StockName && !isEmpty_Stockcode)
                stockUserInfo.setM_ciStockCode(stockCode + stockName);
            stockUserInfo.setM_cCodeType(MarketUtil.getStockType(realtime.getStock().getCodeType()));
            // Each price is scaled by decimalUnit and turned into a long through
            // BigDecimal.longValue, which drops any fractional part.
            double lowLimit = realtime.getLowLimitPrice();
            lowLimit = lowLimit * decimalUnit;
            BigDecimal bigDecimal = new BigDecimal(lowLimit);
            stockUserInfo.setM_lDownPrice(bigDecimal.longValue());
            double highLimit = realtime.getHighLimitPrice();
            highLimit = highLimit * decimalUnit;
            BigDecimal bigDecimalHigh = new BigDecimal(highLimit);
            stockUserInfo.setM_lUpPrice(bigDecimalHigh.longValue());
            double preClosePrice = realtime.getPreClosePrice();
            preClosePrice = preClosePrice * decimalUnit;
            BigDecimal bigDecimalPre = new BigDecimal(preClosePrice);
            stockUserInfo.setM_lPrevClose(bigDecimalPre.longValue());
            // Maps the period to the short code the chart expects. Any period not listed, such as
            // 5 or 8, gets 16.
            int sPeriod;
            switch (period) {
                case 0:
                    sPeriod = 192;
                    break;
                case 1:
                    sPeriod = 48;
                    break;
                case 2:
                    sPeriod = 64;
                    break;
                case 3:
                    sPeriod = 80;
                    break;
                case 4:
                    sPeriod = 96;
                    break;
                case 6:
                    sPeriod = 128;
                    break;
                case 7:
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
            // K线的每手股数
            stockUserInfo.setM_nHandNum((short) 100);
            // 股票的小数点位数
            stockUserInfo.setM_nDecimal((short) 2);
            // The price unit matches decimalUnit, the scale the limit and close prices above were
            // multiplied by.
            stockUserInfo.setM_nPriceUnit((short) decimalUnit);
            stockUserInfo.setM_l5DayVol(0L);
            // Circulating shares are set only when present. A parse failure is printed and
            // skipped, which leaves the earlier value in place.
            if (realtime.getFinancial() != null && !TextUtils.isEmpty(realtime.getFinancial().getCirculationShares())) {
                try {
                    stockUserInfo.setCurrentFinanceData(MarketUtil.moneyDispose(realtime.getFinancial().getCirculationShares()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            kline_chart.setStockUserInfo(stockUserInfo);
        }
    }

    /**
     * Opens the settings page by name. What the user changes there comes back through RtEnv when
     * onResume runs again.
     */
    @OnClick({R.id.iv_setting})
    public void onSettingClick() {
        RtEnv.gotoPage("com.evvovik.stock.dszt.market.PageKLineSetting");
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    /**
     * k線当前移动触发监听
     */
    public interface OnTouchKlineListener {

        void onTouch(KLineChart.KLineData model);

        void onUpTouch();
    }

    /**
     * Only one listener is kept; a new call replaces the old one.
     */
    public void setOnTouchKlineListener(OnTouchKlineListener onTouchKlineListener) {
        this.onTouchKlineListener = onTouchKlineListener;
    }

    /**
     * Inflates and binds only once. On later calls the cached view is detached from its previous
     * parent, because a view with a parent cannot be attached again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_stock_kline, container, false);
            ButterKnife.bind(this, view);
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
     * Needs arguments with a Serializable "stock" and an int "period". Without arguments,
     * getArguments returns null and this throws.
     */
    private void initParams() {
        Bundle bundle = getArguments();
        stock = (Stock) bundle.getSerializable("stock");
        period = bundle.getInt("period");
    }


    boolean isFirstEnterS = true;
    /**
     * isFirstRefresh makes sure the arguments are read only once. isFirstInJoin makes sure the
     * first query runs only on the first visible call.
     */
    private boolean isFirstRefresh = true;
    private boolean isFirstInJoin = true;
    private boolean isFirstDay = true;

    /**
     * Called by the pager when the page's visibility changes. A visible page loads the arguments
     * and data once, then starts the 3-second refresh. It also brings the header radio group back
     * in line with the saved mode and re-queries when they differ. A hidden page stops the refresh
     * loop.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstRefresh) {
            initParams();
            isFirstRefresh = false;
        }
        if (isVisibleToUser) {
            if (isFirstInJoin) {
                queryKline();
                isFirstInJoin = false;
            }
            mHandler.postDelayed(refreshKLine, 3000);
            String keyRehabilitationModes = AppUserPreferenceUtil.getKeyRehabilitationModes();
            // The radio group exists only after initAdapter, that is in landscape, so this step is
            // skipped in portrait.
            if (kLineSettingModel != null && baseQuickAdapter != null && rg_group_title != null) {
                String rehMode = "";
                int check = rg_group_title.getCheckedRadioButtonId();
                switch (check) {
                    case R.id.rb_original:
                        rehMode = "b";
                        break;
                    case R.id.rb_forward:
                        rehMode = "q";
                        break;
                    case R.id.rb_backward:
                        rehMode = "h";
                        break;
                }
                // "b", "q" and "h" match the original, forward and backward buttons. Checking a
                // button fires onCheckedChanged, which saves the mode and posts
                // EventRehabilitation.
                if (!rehMode.equals(keyRehabilitationModes)) {
                    int checkId = 0;
                    if (keyRehabilitationModes.equals("b")) {
                        checkId = R.id.rb_original;
                    } else if (keyRehabilitationModes.equals("q")) {
                        checkId = R.id.rb_forward;
                    } else if (keyRehabilitationModes.equals("h")) {
                        checkId = R.id.rb_backward;
                    }
                    RadioButton radioButton = mRootView.findViewById(checkId);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                    }

                    queryKline();
                }
            }
        } else {
            mHandler.removeCallbacks(refreshKLine);
        }
    }

    //定时检查K线刷新标识
    private Runnable refreshKLine = new Runnable() {
        @Override
        public void run() {

            // Queries only when a refresh is armed, no move button is held and the chart is
            // scrolled to its right edge. Both data flags are cleared so the response replaces the
            // chart.
            if (isRefresh && !isLeftMovePressed && !isRightMovePressed && kline_chart.isMoveToRight()) {
                isAddQuery = false;
                isGetAllData = false;
                isRefresh = false;
                queryKline();
            }
            // Always reschedules itself, so one post keeps the loop running until removeCallbacks
            // is called.
            mHandler.postDelayed(this, 3000);
        }
    };

    /**
     * Consumes every message without acting on it; this class only uses mHandler to post
     * runnables.
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        return true;
    }

    /**
     * Without a stock nothing is sent. The request always asks for KLINE_DATA_COUNT items ending
     * at the given time.
     */
    private void questKline(Stock stock, String time) {
        if (stock != null) {
            loadKlines(stock.getStockcode(), period, kLineSettingModel.candleModes, KLINE_DATA_COUNT, time);
        }
    }

    /**
     * Sends the request with the saved data token. On Android, Retrofit delivers the callback on
     * the main thread, so the chart and labels are updated directly.
     */
    private void loadKlines(final String stockCode, final int period, final String fqt, final int kLineCount,final String ultimateTimes) {
        retrofit.create(OpinionService.class)
                .KlineData(AppUserPreferenceUtil.getDataToken(),stockCode,period,fqt,kLineCount,ultimateTimes)
                .enqueue(new Callback<UIKlineBean>() {
            @Override
            public void onResponse(Call<UIKlineBean> call, Response<UIKlineBean> response) {
                // A missing body is ignored. Code 200 with data gets processed; any other code
                // shows the server message.
                if (response.body() == null) {
                    return;
                }
                if(response.body().getCode()==200){
                    UIKlineBean kines=response.body();
                    if(kines.getData()==null){
                        return;
                    }
                    // Converts the response into chart items; the merge step below can add to this
                    // list.
                    ArrayList<StockKline.Item> items=UIBeanToRealtime.getKlineData(kines);
                    // A fresh query clears the chart so the new batch replaces it. Older-data
                    // queries skip this and extend what is already there.
                    if(!isAddQuery){
                        kline_chart.reset(true);
                        kline_chart.setRefresh(true);
                    }
                    // In merge mode, the first 50 entries of the chart's computed data are
                    // removed, and the first 50 of its original items are appended after the new
                    // batch. For example, 400 new items become 450.
                    if (isMore.equals("9")){
                        kline_chart.setIsAddQuery(true);
                        List<StockKline.Item> orginData=kline_chart.getOriginalData();
                        List<KLineChart.KLineData> datas = kline_chart.getAllKLineData();
                        if(datas!=null&&datas.size()>50){
                            Iterator<KLineChart.KLineData> iterator = datas.iterator();
                            int i = 0;
                            while (iterator.hasNext()){
                                iterator.next();
                                if(i<50){
                                    iterator.remove();
                                }
                                i++;
                            }
                        }
                        if(orginData!=null&&orginData.size()>50){
                            //  合并数据
                            items.addAll(orginData.subList(0,50));
                        }
                    }
                    // An empty batch leaves the chart as it is. Otherwise the visible date range
                    // is shown, and a short batch marks history as complete.
                    if (items.size() != 0) {
                        kline_chart.addKlineData(items);
                        String left = disposeLongDate(kline_chart.getCurrentShowKLineData().get(0).date);
                        tv_left_klinedata.setText(left);
                        String right = disposeLongDate(kline_chart.getCurrentShowKLineData().get(kline_chart.getCurrentShowKLineData().size() - 1).date);
                        tv_right_klinedata.setText(right);
                        if (items.size() < KLINE_DATA_COUNT) {

                            isGetAllData = true;
                        }
                    }
                }else{
                    toast(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<UIKlineBean> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }
}
