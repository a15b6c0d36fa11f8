/*
 * Shows a paged candlestick chart for one stock inside a sub-page and refreshes it automatically.
 * It also keeps labels for the moving averages, the sub-indicator of the touched bar and the
 * visible date range. A load starts in queryKline and goes through PlatePresenter. It returns in
 * plateView, which either rebuilds the chart or, when isAddQuery is set, appends the older page
 * that the chart asked for while scrolling left. The paging flags, isTouch and the two press flags
 * are shared by the chart callbacks, the mHandler runnables and the reply handler. Queries do
 * nothing until initParams has run on the first setUserVisibleHint, and init does nothing until
 * onCreateView has bound the views.
 */
package com.evvovik.stock.dszt.room;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evvovik.android.stock.hsapi.model.UIPlateKLine;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.chartview.TrendKLineChart;
import com.evvovik.android.stock.style.chartview.bean.KLineDateEvent;
import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;
import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.ndk.NdkTransitionTools;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.stock.dszt.trade.fragment.bean.StockIndex;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.kline.StockKline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KlineTrendTurnFragment extends BaseSubPage {
    @BindView(R.id.kline_chart)
    TrendKLineChart kline_chart;
    @BindView(R.id.tv_avg1)
    TextView tvAvg1;
    @BindView(R.id.tv_avg2)
    TextView tvAvg2;
    @BindView(R.id.tv_avg3)
    TextView tvAvg3;
    @BindView(R.id.tv_avg4)
    TextView tvAvg4;
    @BindView(R.id.ll_controller)
    LinearLayout llController;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_kline_ma5)
    TextView tv_kline_ma5;
    @BindView(R.id.tv_kline_ma10)
    TextView tv_kline_ma10;
    @BindView(R.id.tv_left_klinedata)
    TextView tv_left_klinedata;
    @BindView(R.id.tv_right_klinedata)
    TextView tv_right_klinedata;
    @BindView(R.id.ll_content_data)
    LinearLayout ll_content_data;
    @BindView(R.id.rv_feature_index)
    @Nullable
    RecyclerView rvFeatureIndex;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    /**
     * Supplies the code sent with every query; queryKline returns without requesting while this is
     * null.
     */
    private Stock stock;

    /**
     * Page size for each request; a reply with fewer usable bars marks the history as fully
     * loaded.
     */
    public static final int KLINE_DATA_COUNT = 150;

    /**
     * Measured once after the first layout pass and used only to place ll_content_data.
     */
    private int klineHeight;//k线图高度
    /**
     * Scale factor for the prices in setStockInfo; it stays 0 until init runs with a bound chart.
     */
    private int decimalUnit;

    private StockUserInfo stockUserInfo;

    /**
     * Selects 3 decimal places instead of 2 for the average-line labels.
     */
    private boolean isFund = false;
    /**
     * True while a finger is inspecting a bar; setRealtime returns early meanwhile so the touched
     * values stay visible.
     */
    private boolean isTouch = false;

    /**
     * While true, a successful reply is appended to the existing bars instead of resetting the
     * chart. Only onGetNewData sets it, and every full reload clears it.
     */
    private boolean isAddQuery = false;//是否添加查询
    /**
     * Once set, the chart's requests for older bars are ignored until a full reload clears it.
     */
    private boolean isGetAllData = false;//是否已经取到所有数据，true是全部数据已经取到，false是全部数据没有取到
    private boolean isLeftMovePressed = false;//左移按钮是否按下
    private boolean isRightMovePressed = false;//右移按钮是否按下

    /**
     * Average-line counts and visibility; replaced by the model stored in RtEnv under
     * "key_k_line_setting_model" whenever one is present.
     */
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();

    /**
     * Values 1 to 4 are mapped to protocol strings in queryKline; it also filters which
     * KLineDateEvent updates the date labels.
     */
    private int period;//周期
    /**
     * Keeps its last mapped value when period is outside 1 to 4.
     */
    private String periods = "";//协议定义的周期
    private OnTouchKlineListener onTouchKlineListener;
    /**
     * Reused buffer for one reply; it is created in onActivityCreated and cleared at the start of
     * each successful reply.
     */
    private ArrayList<StockKline.Item> klineItems = null;
    private boolean isLand = false;
    /**
     * Adapter position of the highlighted index row, or -1 for none; initData sets it to 0 for the
     * Vol row.
     */
    private int selectPosition = -1;
    private List<StockIndex> mFeatureMoreList;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Delay in ms before the next auto-repeat tick; touch release resets it to 100.
     */
    private int moveSpeed = 100;
    /**
     * Auto-repeat for a held move button. Each tick moves one step and shortens the delay by 2 ms
     * until it reaches 50 ms. From then on every tick moves 3 bars instead of 1. The first tick
     * runs 500 ms after ACTION_DOWN, and the delays that follow are 98, 96, … 50, 50 ms. Both
     * buttons share this runnable and moveSpeed, and only ACTION_UP or ACTION_CANCEL resets them.
     */
    private Runnable keepMove = new Runnable() {
        @Override
        public void run() {
            // Returning without posting again ends the repeat loop once the chart is gone.
            if (kline_chart == null)
                return;

            if (isRightMovePressed && kline_chart != null) {
                kline_chart.moveRight();
            }

            if (isLeftMovePressed && kline_chart != null) {
                kline_chart.moveLeft();
            }

            if(moveSpeed > 50){
                moveSpeed-=2;
            }else{
                //加速到上限后每次移动3根
                if(kline_chart != null){
                    kline_chart.setMoveCount(3);
                }
            }

            mHandler.postDelayed(this, moveSpeed);
        }
    };

    /**
     * Polls every 5 s. It reloads only when no move button is held and the chart sits at its right
     * end, so an older stretch the user is reading is not replaced. The reload clears both paging
     * flags, so the reply rebuilds the chart from the newest bars.
     */
    private Runnable refreshKLine = new Runnable() {
        @Override
        public void run() {
            if (!isLeftMovePressed && !isRightMovePressed) {
                if (kline_chart.isMoveToRight()) {
                    Logger.d("PageStockKlineLog", "refreshKline");
                    isAddQuery = false;
                    isGetAllData = false;
                    queryKline(0);
                }
            }
            // Posts itself again every time. The loop stops only through removeCallbacks in
            // setStock, onPause or a hidden setUserVisibleHint.
            mHandler.postDelayed(this, 5000);//间隔5s
        }
    };

    private PlatePresenter platePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes onKLineDate to KLineDateEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Switches to another stock: stops polling, reloads from the newest bar and runs init again.
     * Polling is not restarted here; it resumes on the next onResume or visible
     * setUserVisibleHint.
     */
    public void setStock(Stock stock) {
        mHandler.removeCallbacks(refreshKLine);
        this.stock = stock;
        isAddQuery = false;
        isGetAllData = false;
        queryKline(0);
        isTouch = false;
        init(view);
    }

    /**
     * Configures the chart, attaches its callbacks and sets up the move-button handlers. Runs from
     * onCreateView, setStock and setFsStockLine, so listeners are attached again on each call.
     * Returns at once while the views are still unbound.
     */
    private void init(View view) {
        if (kline_chart == null)
            return;

        // Prices in setStockInfo are multiplied by this value, so 12.34 becomes 12340.
        decimalUnit = 1000;
        kline_chart.setNdkFormatInfo(new NdkTransitionTools());
        kline_chart.setRedArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zhang));
        kline_chart.setGreenArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.die));
        kline_chart.setSubViewAtViewPager((ViewGroup) view);
        kline_chart.setOnGetNewData(new TrendKLineChart.OnGetNewDataListener() {
            @Override
            public void onGetNewData(TrendKLineChart.KLineData kLineData, int leftDate, long leftPrice) {
                if (!isGetAllData) {
                    isAddQuery = true;
                    queryKline(leftDate);
                }
            }
        });
        kline_chart
                .setOnSlideListener(new TrendKLineChart.OnSlideListener() {
                    @Override
                    public void onSlide(int flag, int position, TrendKLineChart.KLineData kLineData, boolean isMove, int indexView) {
                        // ACTION_DOWN and ACTION_MOVE fill the labels for the touched bar.
                        // ACTION_UP with isMove ends the touch and restores the realtime values.
                        switch (flag) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_MOVE:
                                tv_kline_ma5.setVisibility(View.VISIBLE);
                                if (indexView == 0) {//标记是MACD
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    // MACD is red when positive and green otherwise; a
                                    // non-positive DEA shows default_str instead of a number.
                                    String cont = "<span style='font-size:12px'><font color=" + (kLineData.macd > 0 ? "#ec4c4c" : "#10940a") +
                                            ">MACD:" + NumberUtil.getNumA(kLineData.macd, 2) +
                                            "</font> <font color='#333333'>DIFF:" + NumberUtil.getNumA(kLineData.diff, 2) +
                                            "</font> <font color='#FF9933'>DEA:" + (kLineData.dea > 0 ? NumberUtil.getNumA(kLineData.dea, 2) : getString(R.string.default_str)) +
                                            "</font></span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                } else if (indexView == 1) {//标记是WR
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    String cont = "<span style='font-size:12px;color:#333333'>WR:" +
                                            NumberUtil.getNumA(kLineData.wr14, 2) + "</span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                } else if (indexView == 2) {//标记是KDJ
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    String cont = "<span style='font-size:12px'><font color='#333333'>K:" + NumberUtil.getNumA(kLineData.kData, 2) +
                                            "</font> <font color='#FF9933'>D:" + NumberUtil.getNumA(kLineData.dData, 2) +
                                            "</font> <font color='#FF6699'>J:" + NumberUtil.getNumA(kLineData.jData, 2) +
                                            "</font></span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                } else if (indexView == 3) {//标记的是心理线
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    String cont = "<span style='font-size:12px;'><font color='#333333'>PSY:" +
                                            NumberUtil.getNumA(kLineData.psy, 2) + "</font> <font color='#FF9933'>PSYMA:" + NumberUtil.getNumA(kLineData.psyMA, 2) + "</font> </span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                } else if (indexView == -1) {//-1标记就是Vol

                                    // Volume averages are divided by 100 and then by 10000 and
                                    // suffixed with 万, so 500000000 gives 500. Non-positive values
                                    // show default_str. This is the only branch that makes
                                    // tv_kline_ma10 visible.
                                    String ma5Cont = kLineData.avgLineM5Value > 0 ? NumberUtil.getNumA(kLineData.avgLineM5Value / 100 / 10000, 2) : getString(R.string.default_str);
                                    tv_kline_ma5.setText("MA5:" + ma5Cont + "万");
                                    String ma10Cont = kLineData.avgLineM10Value > 0 ? NumberUtil.getNumA(kLineData.avgLineM10Value / 100 / 10000, 2) : getString(R.string.default_str);
                                    tv_kline_ma10.setText("MA10:" + ma10Cont + "万");
                                    tv_kline_ma10.setVisibility(View.VISIBLE);
                                } else if (indexView == 4) {//标记的是波段
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    // The band-type indicators use MarketUtil.formatIndexData
                                    // instead of a fixed two-decimal format.
                                    String waveValueStr = MarketUtil.formatIndexData(kLineData.waveValue);
                                    String paragraphValueStr = MarketUtil.formatIndexData(kLineData.paragraphValue);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    String cont = "<span style='font-size:12px;'><font color='#333333'>波:" + waveValueStr +
                                            "</font> <font color='#FCA320'>段:" + paragraphValueStr + "</font> </span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                } else if (indexView == 5) {
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    String goldBuyReadyValueStr = MarketUtil.formatIndexData(kLineData.goldBuyReadyValue);
                                    String goldBuyPointOpenValueStr = MarketUtil.formatIndexData(kLineData.goldBuyPointOpenValue);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    String cont = "<span><font color='#333333'>准备:" + goldBuyReadyValueStr +
                                            "</font> <font color='#EC333B'>启动:" + goldBuyPointOpenValueStr + "</font></span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                } else if (indexView == 6) {
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    String k = MarketUtil.formatIndexData(kLineData.kValue);
                                    String d = MarketUtil.formatIndexData(kLineData.dValue);
                                    String speediness = MarketUtil.formatIndexData(kLineData.speedinessValue);
                                    String intermediatespeed = MarketUtil.formatIndexData(kLineData.intermediateSpeedValue);
                                    String lowspeed = MarketUtil.formatIndexData(kLineData.lowSpeedValue);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    String cont = "<span s><font color='#333333'>K:" + k + "</font> <font color='#FCA320'>D:" + d +
                                            "</font> <font color='#333333'>快速:" + speediness + "</font> <font color='#7328E7'>中速:" + intermediatespeed +
                                            "</font> <font color='#FCA320'>慢速:" + lowspeed + "</font> </span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                } else if (indexView == 7) {
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    String moreMarketValueStr = MarketUtil.formatIndexData(kLineData.moreMarketValue);
                                    String emptyRealValueStr = MarketUtil.formatIndexData(kLineData.emptyRealValue);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    String cont = "<span style='font-size:12px;'><font color='#EC333B'>多方市场:" + moreMarketValueStr +
                                            "</font> <font color='#06AA30'>空方市场:" + emptyRealValueStr + "</font> </span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                } else if (indexView == 8) {
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    String searchBottomValueStr = MarketUtil.formatIndexData(kLineData.searchBottomValue);
                                    String breakThroughValueStr = MarketUtil.formatIndexData(kLineData.breakThroughValue);
                                    tv_kline_ma5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    String cont = "<span style='font-size:12px;'><font color='#333333'>买入:" + searchBottomValueStr +
                                            "</font> <font color='#FCA320'>旭虹:" + breakThroughValueStr + "</font> </span>";
                                    tv_kline_ma5.setText(Html.fromHtml(cont));
                                }

                                // Set after every bar update so that setRealtime leaves these
                                // labels alone until release.
                                isTouch = true;

                                String avg1Str;
                                // A non-positive average shows as "--"; fund prices get 3 decimals
                                // instead of 2.
                                if (kLineData.avgLineValue1 > 0) {
                                    avg1Str = NumberUtil.getNumA(kLineData.avgLineValue1, isFund ? 3 : 2);
                                } else {
                                    avg1Str = "--";
                                }
                                tvAvg1.setText("M" + kline_chart.geAvgtLineDayCount1() + ":" + avg1Str);

                                String avg2Str;
                                if (kLineData.avgLineValue2 > 0) {
                                    avg2Str = NumberUtil.getNumA(kLineData.avgLineValue2, isFund ? 3 : 2);
                                } else {
                                    avg2Str = "--";
                                }
                                tvAvg2.setText("M" + kline_chart.geAvgtLineDayCount2() + ":" + avg2Str);

                                String avg3Str;
                                if (kLineData.avgLineValue3 > 0) {
                                    avg3Str = NumberUtil.getNumA(kLineData.avgLineValue3, isFund ? 3 : 2);
                                } else {
                                    avg3Str = "--";
                                }

                                // The outside listener receives the touched bar on each down and
                                // move event, before the third label is written.
                                if (onTouchKlineListener != null)
                                    onTouchKlineListener.onTouch(kLineData);
                                tvAvg3.setText("M" + kline_chart.geAvgtLineDayCount3() + ":" + avg3Str);

                                String avg4Str;
                                if (kLineData.avgLineValue4 > 0) {
                                    avg4Str = NumberUtil.getNumA(kLineData.avgLineValue4, isFund ? 3 : 2);
                                } else {
                                    // This fourth label falls back to default_str, while the first
                                    // three use "--".
                                    avg4Str = getString(R.string.default_str);
                                }

                                tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + avg4Str);

                                String disposeDate = disposeLongDate(kLineData.date);
                                tvTime.setText(disposeDate);
                                break;
                            case MotionEvent.ACTION_UP:
                                // A release without movement leaves the touched bar's labels on
                                // screen and isTouch still true.
                                if (isMove) {
                                    isTouch = false;
                                    tv_kline_ma5.setVisibility(View.GONE);
                                    tv_kline_ma10.setVisibility(View.GONE);
                                    // isTouch is cleared first, otherwise setRealtime would return
                                    // immediately.
                                    setRealtime(kLineData);
                                    if (onTouchKlineListener != null)
                                        onTouchKlineListener.onUpTouch();
                                }
                                break;
                        }
                    }
                });


        // The chart gets the same period that queryKline maps for the request.
        kline_chart.setPeriod(period);
        kline_chart.setOnLoadComplete(new TrendKLineChart.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(TrendKLineChart.KLineData kLineData) {
                String disposeDate = disposeLongDate(kLineData.date);
                tvTime.setText(disposeDate);
                tvTime.setTag(disposeDate);
                llController.setVisibility(View.VISIBLE);
                // Each button gets its _h image when the chart reports being at that end. Both get
                // _h when the chart cannot move at all.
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

                // Same formatting as the touch path: "--" for non-positive values and 3 decimals
                // for funds.
                String avg1Str;
                if (kLineData.avgLineValue1 > 0) {
                    avg1Str = NumberUtil.getNumA(kLineData.avgLineValue1, isFund ? 3 : 2);
                } else {
                    avg1Str = "--";
                }

                tvAvg1.setText("M" + kline_chart.geAvgtLineDayCount1() + ":" + avg1Str);
                tvAvg1.setTag("M" + kline_chart.geAvgtLineDayCount1() + ":" + avg1Str);

                String avg2Str;
                if (kLineData.avgLineValue2 > 0) {
                    avg2Str = NumberUtil.getNumA(kLineData.avgLineValue2, isFund ? 3 : 2);
                } else {
                    avg2Str = "--";
                }

                tvAvg2.setText("M" + kline_chart.geAvgtLineDayCount2() + ":" + avg2Str);
                tvAvg2.setTag("M" + kline_chart.geAvgtLineDayCount2() + ":" + avg2Str);

                String avg3Str;
                if (kLineData.avgLineValue3 > 0) {
                    avg3Str = NumberUtil.getNumA(kLineData.avgLineValue3, isFund ? 3 : 2);
                } else {
                    avg3Str = "--";
                }

                tvAvg3.setText("M" + kline_chart.geAvgtLineDayCount3() + ":" + avg3Str);
                tvAvg3.setTag("M" + kline_chart.geAvgtLineDayCount3() + ":" + avg3Str);

                String avg4Str;
                if (kLineData.avgLineValue4 > 0) {
                    avg4Str = NumberUtil.getNumA(kLineData.avgLineValue4, isFund ? 3 : 2);
                } else {
                    avg4Str = "--";
                }

                tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + avg4Str);
                tvAvg4.setTag("M" + kline_chart.geAvgtLineDayCount4() + ":" + avg4Str);
            }
        });

        // A tap moves one step at once, and holding repeats through keepMove after 500 ms.
        // Returning true consumes ACTION_DOWN so that UP and CANCEL reach this listener. Release
        // restores speed 100 and one-bar steps and stops the repeat.
        vLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        moveSpeed = 100;
                        isLeftMovePressed = false;
                        kline_chart.setMoveCount(1);
                        mHandler.removeCallbacks(keepMove);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        kline_chart.moveLeft();
                        isLeftMovePressed = true;
                        mHandler.postDelayed(keepMove, 500);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // Mirror of the left button: same timing and reset, moving right.
        vRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        moveSpeed = 100;
                        isRightMovePressed = false;
                        kline_chart.setMoveCount(1);
                        mHandler.removeCallbacks(keepMove);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        kline_chart.moveRight();
                        isRightMovePressed = true;
                        mHandler.postDelayed(keepMove, 500);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        kline_chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//根据K线高度调整数据栏位置
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                // Removed at once so the margin comes only from the first layout pass.
                kline_chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                klineHeight = kline_chart.getHeight();

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_content_data.getLayoutParams();
                // Places the data bar one third of the chart height above its bottom, less 12 dp.
                // Example: height 900 px at density 3 gives 900 - 300 - 36 = 564 px.
                layoutParams.topMargin = klineHeight - klineHeight / 3 - UiUtil.dipTopx(getContext(), 12);
                ll_content_data.setLayoutParams(layoutParams);
            }
        });

        //按横竖屏设置边距和触摸交易
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) kline_chart.getLayoutParams();
        // Landscape keeps only the left margin and turns off touch trading; portrait uses 16 dp
        // margins on both sides.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.setMargins(UIUtil.dip2px(getContext(), 16), 0, 0, 0);
            kline_chart.setEnableTouchTrade(false);
            kline_chart.setPort(false);
        } else {
            kline_chart.setEnableTouchTrade(true);
            kline_chart.setPort(true);
            layoutParams.setMargins(UIUtil.dip2px(getContext(), 16), 0, UIUtil.dip2px(getContext(), 16), 0);
        }
    }

    /**
     * Changes the period, runs init again so the chart receives it, then does a full reload from
     * the newest bar.
     */
    public void setFsStockLine(int period) {
        this.period = period;
        init(view);
        isAddQuery = false;
        isGetAllData = false;
        queryKline(0);
    }

    /**
     * Returns silently until initParams has created the presenter and a stock is set.
     */
    private void queryKline(int leftDate) {
        if (platePresenter == null || stock == null)
            return;
        // Other period values leave periods at whatever the last mapping produced.
        switch (period) {
            case 1:
                periods = "0x0010";
                break;
            case 2:
                periods = "0x0080";
                break;
            case 3:
                periods = "0x0090";
                break;
            case 4:
                periods = "0x0100";
                break;
        }
        // m_nDay is KLINE_DATA_COUNT, which the success handler uses to detect the last
        // page. A begin position of 0 is used for the first load and for refreshes. Paging passes
        // the chart's leftmost date.
        platePresenter.requestTrendTurnKLine(StringMapper.newMap("m_ciCode", stock.getStockcode())
                .put("m_cPeriod", periods).put("m_nDay", KLINE_DATA_COUNT).put("m_lBeginPosition", leftDate).toString());
    }

    /**
     * Receives the presenter's replies. A null or empty list changes nothing, so the chart and the
     * paging flags stay as they were.
     */
    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlateKLineSuccess(List<UIPlateKLine.StockCompDayDataExBean> data) {
            if (data != null && data.size() > 0) {
                // klineItems is reused across replies, so clearing it keeps an earlier page from
                // being passed to addKlineData again.
                klineItems.clear();
                // On a full load the chart is reset before adding; while paging, the existing bars
                // are kept.
                if (!isAddQuery) {
                    kline_chart.reset(true);
                    kline_chart.setRefresh(true);
                }
                // Walks the reply from its end, so the chart receives bars in the reverse of the
                // reply's order.
                for (int i = data.size() - 1; i >= 0; i--) {
                    UIPlateKLine.StockCompDayDataExBean item = data.get(i);
                    if (item != null) {
                        StockKline.Item klineItem = new StockKline.Item();
                        // Empty fields are skipped, which leaves the item's default value in
                        // place.
                        if (!TextUtils.isEmpty(item.getM_lMinPrice()))
                            klineItem.lowPrice = Double.valueOf(item.getM_lMinPrice()).doubleValue();
                        if (!TextUtils.isEmpty(item.getM_lMaxPrice()))
                            klineItem.highPrice = Double.valueOf(item.getM_lMaxPrice()).doubleValue();
                        if (!TextUtils.isEmpty(item.getM_lOpenPrice()))
                            klineItem.openPrice = Double.valueOf(item.getM_lOpenPrice()).doubleValue();
                        if (!TextUtils.isEmpty(item.getM_lClosePrice()))
                            klineItem.closePrice = Double.valueOf(item.getM_lClosePrice()).doubleValue();
                        if (!TextUtils.isEmpty(item.getM_lDate()))
                            klineItem.date = Integer.parseInt(item.getM_lDate());
                        if (!TextUtils.isEmpty(item.getM_lMoney()))
                            klineItem.money = new BigDecimal(item.getM_lMoney()).longValue();
                        if (!TextUtils.isEmpty(item.getM_lTotal()))
                            klineItem.volume = new BigDecimal(item.getM_lTotal()).longValue();
                        if (!TextUtils.isEmpty(item.getM_lRangepct()))
                            klineItem.settlement = Double.valueOf(item.getM_lRangepct()).doubleValue();
                        // Null entries are skipped, so klineItems can be shorter than data.
                        klineItems.add(klineItem);
                    }
                }

                kline_chart.addKlineData(klineItems);
                // The date labels come from the first and last bars the chart currently shows, not
                // from the reply.
                String leftLongData = disposeLongDate(kline_chart.getCurrentShowKLineData().get(0).date);
                tv_left_klinedata.setText(leftLongData);

                String rightLongData = disposeLongDate(kline_chart.getCurrentShowKLineData().get(kline_chart.getCurrentShowKLineData().size() - 1).date);
                tv_right_klinedata.setText(rightLongData);

                // Fewer than 150 usable bars means no older page exists. A reply of 150 keeps
                // paging on; a reply of 120 ends it.
                if (klineItems.size() < KLINE_DATA_COUNT) {
                    isGetAllData = true;
                }
            }
        }

        @Override
        public void onRequestPlateKLineError(String warn) {
            toast(warn);
        }
    };

    /**
     * Restarts polling when visible. If a settings model is stored in RtEnv, it applies that
     * model's average lines to the chart and labels and then does a full reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
            kline_chart.setAvglineShow(kLineSettingModel.avgLineShow1, kLineSettingModel.avgLineShow2, kLineSettingModel.avgLineShow3, kLineSettingModel.avgLineShow4);
            kline_chart.setAvgLineCount(kLineSettingModel.avgLineCount1, kLineSettingModel.avgLineCount2, kLineSettingModel.avgLineCount3, kLineSettingModel.avgLineCount4);
            tvAvg1.setVisibility(kLineSettingModel.avgLineShow1 ? View.VISIBLE : View.GONE);
            tvAvg2.setVisibility(kLineSettingModel.avgLineShow2 ? View.VISIBLE : View.GONE);
            tvAvg3.setVisibility(kLineSettingModel.avgLineShow3 ? View.VISIBLE : View.GONE);
            tvAvg4.setVisibility(kLineSettingModel.avgLineShow4 ? View.VISIBLE : View.GONE);
            isAddQuery = false;
            isGetAllData = false;
            queryKline(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while paused and lets the chart clear its bitmap cache.
        mHandler.removeCallbacks(refreshKLine);
        kline_chart.clearBitmapCache();
    }

    @Override
    public void onDestroy() {
        if (kline_chart != null) {
            kline_chart.recycle();
        }
        super.onDestroy();
        if (platePresenter != null) {
            platePresenter.detachView();
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKLineDate(KLineDateEvent event) {
        Logger.d(this.getClass().getName(), event.getAction());
        // Events carry their own period, and those for another period are dropped.
        if (event.getPeriod() != period)
            return;
        String leftDate = disposeLongDate(event.getLeftDate());
        String rightDate = disposeLongDate(event.getRightDate());

        tv_left_klinedata.setText(leftDate);
        tv_right_klinedata.setText(rightDate);
    }

    //时间转换
    private String disposeLongDate(long stLongDate) {
        String longDateStr = DateUtil.formatDate(stLongDate + "", "yyyyMMdd", "yyyy/MM/dd");
        if (TextUtils.isEmpty(longDateStr)) {
            longDateStr = getString(R.string.default_str);
        }
        return longDateStr;
    }


    /**
     * Shows the given bar's date and averages when no touch is active and the bar is non-null.
     * Unlike the touch labels, these have no "M" prefix and always use 2 decimals.
     */
    public void setRealtime(TrendKLineChart.KLineData kLineData) {
        if (isTouch)
            return;
        if (null == kLineData) {
            return;
        }

        String disposeDate = disposeLongDate(kLineData.date);
        if (!TextUtils.isEmpty(disposeDate)) {
            tvTime.setText(disposeDate);
        }

        String avg1Str = NumberUtil.getNumA(kLineData.avgLineValue1, 2);
        if (!TextUtils.isEmpty(avg1Str)) {
            tvAvg1.setText(avg1Str);
        }

        String avg2Str = NumberUtil.getNumA(kLineData.avgLineValue2, 2);
        if (!TextUtils.isEmpty(avg2Str)) {
            tvAvg2.setText(avg2Str);
        }

        String avg3Str = NumberUtil.getNumA(kLineData.avgLineValue3, 2);
        if (!TextUtils.isEmpty(avg3Str)) {
            tvAvg3.setText(avg3Str);
        }

        String avg4Str = NumberUtil.getNumA(kLineData.avgLineValue4, 2);
        if (!TextUtils.isEmpty(avg4Str)) {
            tvAvg4.setText(avg4Str);
        }
    }

    @OnClick(R.id.iv_setting)
    public void onSettingClick() {
        // Opens the chart settings page through RtEnv by its class name.
        RtEnv.gotoPage("com.evvovik.stock.dszt.market.PageKLineSetting");
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == MSG_SUB_PAGE_SHOW) {
            isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isLand) {
                iv_setting.setVisibility(View.GONE);
            }
        }

        return true;
    }

    public void setOnTouchKlineListener(OnTouchKlineListener onTouchKlineListener) {
        this.onTouchKlineListener = onTouchKlineListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_trend_kline, container, false);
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
     * Cached root view, also passed to init by setStock and setFsStockLine.
     */
    private View view;

    /**
     * Fills the chart's StockUserInfo from realtime data and does nothing when realtime has no
     * stock. Name and code are copied only when non-empty, and the combined code only when both
     * are. Prices are scaled by decimalUnit and rounded, so 10.235 gives 10235. Before init has
     * set decimalUnit, every scaled price is 0.
     */
    public void setStockInfo(Realtime realtime) {
        if (stockUserInfo == null) {
            stockUserInfo = new StockUserInfo();
        }
        if (realtime.getStock() != null) {
            String stockName = realtime.getStock().getStockName();
            boolean stockNameIsEmpty = TextUtils.isEmpty(stockName);
            if (!stockNameIsEmpty)
                stockUserInfo.setM_cStockName(stockName);
            String stockCode = realtime.getStock().getStockcode();
            boolean stockCodeIsEmpty = TextUtils.isEmpty(stockCode);
            if (!stockCodeIsEmpty)
                stockUserInfo.setM_cStockCode(stockCode);
            if (!stockNameIsEmpty && !stockCodeIsEmpty) {
                stockUserInfo.setM_ciStockCode(stockCode + stockName);
            }
            stockUserInfo.setM_cCodeType('\u1201');
            BigDecimal bigLowLimitPrice = new BigDecimal(Math.round(realtime.getLowLimitPrice() * decimalUnit));
            stockUserInfo.setM_lDownPrice(bigLowLimitPrice.longValue());
            BigDecimal bigHighLimitPrice = new BigDecimal(Math.round(realtime.getHighLimitPrice() * decimalUnit));
            stockUserInfo.setM_lUpPrice(bigHighLimitPrice.longValue());
            BigDecimal bigPrevClose = new BigDecimal(Math.round(realtime.getPreClosePrice() * decimalUnit));
            stockUserInfo.setM_lPrevClose(bigPrevClose.longValue());
            stockUserInfo.setsPeriod((short) 16);
            stockUserInfo.setM_nHandNum((short) 100);
            stockUserInfo.setM_nDecimal((short) 2);
            stockUserInfo.setM_nPriceUnit((short) decimalUnit);
            stockUserInfo.setM_l5DayVol(0);
            // A failure while parsing circulation shares is printed and skipped, leaving the
            // previous finance value.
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates the buffer that the success handler clears and fills.
        klineItems = new ArrayList<>();
    }

    /**
     * Reads "stock" and "period" from the arguments and creates the presenter that reports to
     * plateView. Called once, from the first setUserVisibleHint.
     */
    private void initParams() {
        Bundle bundle = getArguments();
        stock = (Stock) bundle.getSerializable("stock");
        period = bundle.getInt("period");
        platePresenter = new PlatePresenter(RtEnv.getCurrPage().getAct(), plateView);
    }

    @Optional
    private void initAdapter() {
        initData();
        configRecycleView(rvFeatureIndex, new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<StockIndex, BaseViewHolder>(R.layout.item_more_index, mFeatureMoreList) {
            @Override
            protected void convert(BaseViewHolder helper, StockIndex feature) {
                View vwLineV = helper.getView(R.id.vw_title_line);
                if (feature != null) {
                    if (!TextUtils.isEmpty(feature.getIndexName())) {
                        helper.setText(R.id.tv_index_name, feature.getIndexName());
                    }
                    if (feature.isSelect()) {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(getContext(), R.color.red_a));
                    } else {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(getContext(), R.color.search_textcolor));
                    }

                    if (feature.isShowLine()) {
                        vwLineV.setVisibility(View.VISIBLE);
                    } else {
                        vwLineV.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        baseQuickAdapter.bindToRecyclerView(rvFeatureIndex);
        rvFeatureIndex.setItemAnimator(new DefaultItemAnimator());

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    StockIndex feature = (StockIndex) adapter.getData().get(position);
                    if (feature != null) {
                        if (kline_chart != null) {
                            // Touch ids 10 and 11 apply average-line presets (6/18/89/0 or
                            // 5/10/20/30, all shown). The preset is stored in RtEnv, and getFlower
                            // reads it back and reloads. Any other id goes to the chart as the
                            // active indicator.
                            if (feature.getTouchId() == 10) {
                                kLineSettingModel.avgLineCount1 = 6;
                                kLineSettingModel.avgLineCount2 = 18;
                                kLineSettingModel.avgLineCount3 = 89;
                                kLineSettingModel.avgLineCount4 = 0;
                                kLineSettingModel.avgLineShow1 = true;
                                kLineSettingModel.avgLineShow2 = true;
                                kLineSettingModel.avgLineShow3 = true;
                                kLineSettingModel.avgLineShow4 = true;
                                AppUserPreferenceUtil.setKeyRehabilitationMode(kLineSettingModel.candleMode);
                                RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                                getFlower();
                            } else if (feature.getTouchId() == 11) {
                                kLineSettingModel.avgLineCount1 = 5;
                                kLineSettingModel.avgLineCount2 = 10;
                                kLineSettingModel.avgLineCount3 = 20;
                                kLineSettingModel.avgLineCount4 = 30;
                                kLineSettingModel.avgLineShow1 = true;
                                kLineSettingModel.avgLineShow2 = true;
                                kLineSettingModel.avgLineShow3 = true;
                                kLineSettingModel.avgLineShow4 = true;
                                AppUserPreferenceUtil.setKeyRehabilitationMode(kLineSettingModel.candleMode);
                                RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                                getFlower();
                            } else {
                                kline_chart.setTouchId(feature.getTouchId());
                            }
                        }

                        // The previous row is recoloured directly when its holder is on screen.
                        // Otherwise it is marked changed so it rebinds with isSelect false.
                        if (-1 != selectPosition) {
                            BaseViewHolder itemHolder = (BaseViewHolder) rvFeatureIndex.findViewHolderForAdapterPosition(selectPosition);

                            ((StockIndex) adapter.getData().get(selectPosition)).setSelect(false);
                            if (itemHolder != null) {
                                TextView tvIndexName = itemHolder.getView(R.id.tv_index_name);
                                tvIndexName.setTextColor(ContextCompat.getColor(getContext(), R.color.search_textcolor));
                            } else {
                                adapter.notifyItemChanged(selectPosition);
                            }
                        }
                        selectPosition = position;
                        feature.setSelect(true);
                        adapter.notifyItemChanged(selectPosition);
                    }
                }
            }
        });
        if (rvFeatureIndex != null) {
            rvFeatureIndex.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats onResume's steps: restart polling when visible, then apply the stored settings model
     * and do a full reload.
     */
    private void getFlower() {
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
            kline_chart.setAvglineShow(kLineSettingModel.avgLineShow1, kLineSettingModel.avgLineShow2, kLineSettingModel.avgLineShow3, kLineSettingModel.avgLineShow4);
            kline_chart.setAvgLineCount(kLineSettingModel.avgLineCount1, kLineSettingModel.avgLineCount2, kLineSettingModel.avgLineCount3, kLineSettingModel.avgLineCount4);
            tvAvg1.setVisibility(kLineSettingModel.avgLineShow1 ? View.VISIBLE : View.GONE);
            tvAvg2.setVisibility(kLineSettingModel.avgLineShow2 ? View.VISIBLE : View.GONE);
            tvAvg3.setVisibility(kLineSettingModel.avgLineShow3 ? View.VISIBLE : View.GONE);
            tvAvg4.setVisibility(kLineSettingModel.avgLineShow4 ? View.VISIBLE : View.GONE);
            isAddQuery = false;
            isGetAllData = false;
            queryKline(0);
        }
    }

    /**
     * Vol comes first and is preselected at position 0. The touch ids -1, 0, 2, 1 and 3 are the
     * same numbers the slide listener checks in indexView.
     */
    private void initData() {
        mFeatureMoreList = new ArrayList<>();

        StockIndex featureValueList = new StockIndex();
        featureValueList.setIndexName(getString(R.string.index_vol));
        featureValueList.setTouchId(-1);
        featureValueList.setSelect(true);
        featureValueList.setShowLine(true);
        selectPosition = 0;
        mFeatureMoreList.add(featureValueList);

        StockIndex featureValueMACD = new StockIndex();
        featureValueMACD.setIndexName(getString(R.string.index_macd));
        featureValueMACD.setTouchId(0);
        mFeatureMoreList.add(featureValueMACD);

        StockIndex featureValueKDJ = new StockIndex();
        featureValueKDJ.setIndexName(getString(R.string.index_kdj));
        featureValueKDJ.setTouchId(2);
        mFeatureMoreList.add(featureValueKDJ);

        StockIndex featureValueWR = new StockIndex();
        featureValueWR.setIndexName(getString(R.string.index_wr));
        featureValueWR.setTouchId(1);
        mFeatureMoreList.add(featureValueWR);

        StockIndex featureValuePSY = new StockIndex();
        featureValuePSY.setIndexName(getString(R.string.index_psy));
        featureValuePSY.setTouchId(3);
        mFeatureMoreList.add(featureValuePSY);
    }

    /**
     * Hands the reset to the chart when the chart is bound.
     */
    public void resetLineIndex() {//重置K线图里选中的指标
        if (kline_chart != null) {
            kline_chart.resetLineIndex();
        }
    }

    /**
     * Guards initParams so it runs once.
     */
    private boolean isFirstRefresh = true;
    /**
     * Guards the first load done when the page becomes visible.
     */
    private boolean isFirstInJoin = true;
    /**
     * Guards the first load done while the page is hidden.
     */
    private boolean isFirstDay = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isFirstRefresh) {
            initParams();
            isFirstRefresh = false;
        }
        if (isVisibleToUser) {
            if (isFirstInJoin) {
                queryKline(0);
                isFirstInJoin = false;
            }
            mHandler.postDelayed(refreshKLine, 5000);//间隔5s
        } else {
            if (isFirstDay) {
                queryKline(0);
                isFirstDay = false;
            }
            mHandler.removeCallbacks(refreshKLine);
        }
    }

    /**
     * onTouch gets the bar under the finger on down and move; onUpTouch fires after a release that
     * followed movement.
     */
    public interface OnTouchKlineListener {
        void onTouch(TrendKLineChart.KLineData kLineData);

        void onUpTouch();
    }
}
