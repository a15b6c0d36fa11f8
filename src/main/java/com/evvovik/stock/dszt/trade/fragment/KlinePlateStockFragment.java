/*
 * Shows a plate code's candlestick chart: queryKline asks the PlatePresenter for up to 450 bars
 * from a begin offset, and plateView turns the reply into StockKline items for the KLineChart.
 * Chart callbacks write the touched or latest bar's averages, indicator titles and dates into the
 * header views, and a press-and-hold loop scrolls the chart. isAddQuery and isGetAllData steer
 * paging, while isTouch keeps setRealtime off the header during a drag. Settings dialogs store
 * their choices in preferences and in the RtEnv model under "key_k_line_setting_model", which
 * onResume reloads. initParams needs the "stock" and "period" arguments first.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evvovik.android.stock.hsapi.model.UIPlateKLine;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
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
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.market.PageKlineSettingMod;
import com.evvovik.stock.dszt.mvp.bean.ChartKlineChange;
import com.evvovik.stock.dszt.mvp.presenter.MyPresenter;
import com.evvovik.stock.dszt.mvp.view.MyView;
import com.evvovik.stock.dszt.ndk.NdkTransitionTools;
import com.evvovik.stock.dszt.trade.bean.EventCandleKline;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.stock.dszt.trade.fragment.bean.StockIndex;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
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

import rx.functions.Action1;

/**
 * 板块-K线
 *
 */

public class KlinePlateStockFragment extends BaseSubPage {

    /**
     * Tapping this row flips the OpenBs preference between "" and "1" and then reapplies the
     * average-line layout through bsKline(0); the RxView subscription in init throttles the taps.
     */
    @BindView(R.id.ft_kline_open_ll)
    LinearLayout mOpenLl;
    /**
     * Icon switched between icon_button_selected and icon_button_default wherever the OpenBs
     * preference is changed, so it mirrors that preference.
     */
    @BindView(R.id.ft_kline_open_iv)
    ImageView mOpenIv;
    /**
     * Opens the settings dialog built in onSettingClick; doHandleMessage hides it on
     * MSG_SUB_PAGE_SHOW when isLand is true.
     */
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    /**
     * Receives the HTML line that joins the cached avg1..avg8 fragments (avg5 is never built),
     * filtered by the AppUserPreferenceUtil getIsShowN flags; bsKline hides it while the OpenBs
     * toggle is on.
     */
    @BindView(R.id.tv_avg)
    TextView tv_avg;
    /**
     * Only hidden here, on a finger-up that asks for an update; nothing in this file fills them.
     */
    @BindView(R.id.tv_kline_ma5)
    TextView tv_kline_ma5;
    @BindView(R.id.tv_kline_ma10)
    TextView tv_kline_ma10;
    @BindView(R.id.ll_content_data)
    LinearLayout ll_content_data;
    /**
     * Nullable because init fills it only in landscape, through initAdapter; kLineClockRefresh
     * checks it before touching the list.
     */
    @BindView(R.id.rv_feature_index)
    @Nullable
    RecyclerView rvFeatureIndex;
    /**
     * Kept hidden until the chart reports its first finished load in onLoadComplete.
     */
    @BindView(R.id.ll_controller)
    LinearLayout llController;
    /**
     * Shows the date of the touched bar while sliding and of the loaded bar after a load,
     * formatted by disposeLongDate.
     */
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
    /**
     * Four floating indicator labels found only in the portrait branch of init; kLabelLocation
     * moves them to chart coordinates and tapping one opens the indicator dialog for slot 1 to 4.
     */
    TextView k_lab0;
    TextView k_lab1;
    TextView k_lab2;
    TextView k_lab3;
    /**
     * Adapter over mFeatureMoreList, created only in initAdapter, so it stays null in portrait.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Looked up from the hosting activity, not this fragment's view; the settings OK button
     * resizes it to fit the chosen number of panes.
     */
    ViewPager vw_stock_content;
    /**
     * Press-and-hold scroll buttons; their touch listeners start and stop the keepMove loop.
     */
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.v_right)
    View vRight;
    /**
     * Show the dates of the first and last visible bars, updated after each load and on
     * KLineDateEvent.
     */
    @BindView(R.id.tv_left_klinedata)
    TextView tv_left_klinedata;
    @BindView(R.id.tv_right_klinedata)
    TextView tv_right_klinedata;

    /**
     * Picks 3 decimals instead of 2 for the average values; this file only reads it.
     */
    private boolean isFund = false;
    /**
     * Set while a finger is down on the chart and cleared on a finger-up that asks for an update
     * or by setStock; setRealtime does nothing while it is true.
     */
    private boolean isTouch = false;
    /**
     * True while the pending request asks for older bars; the success handler then merges with the
     * chart's history instead of resetting it.
     */
    private boolean isAddQuery = false;
    /**
     * Set once a reply brings fewer than KLINE_DATA_COUNT items, which stops onGetNewData from
     * asking for more; every full reload clears it again.
     */
    private boolean isGetAllData = false;

    /**
     * Held-button flags read by keepMove to decide the direction and by refreshKLine to skip its
     * reset while a scroll is running.
     */
    private boolean isLeftMovePressed = false;
    private boolean isRightMovePressed = false;
    @BindView(R.id.kline_chart)
    KLineChart kline_chart;

    /**
     * Current average-line and candle settings; onResume and onSettingClick replace it with the
     * model stored in RtEnv when one exists.
     */
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();
    /**
     * Buffer rebuilt from each reply before it is handed to the chart; init allocates a new list
     * every time it runs past its null check.
     */
    private ArrayList<StockKline.Item> klineItems = null;
    /**
     * Sent as m_nDay in every request, and a reply with fewer items than this marks the history as
     * complete.
     */
    public static final int KLINE_DATA_COUNT = 450;
    /**
     * HTML fragments of the last formatted average values, shared by the slide and load-complete
     * callbacks to build the tv_avg line.
     */
    String avg1, avg2, avg3, avg4, avg6, avg7, avg8;
    /**
     * Number of indicator panes, 1 to 4, kept in the "kNum" preference with default 2; the
     * settings dialog edits it and setKlineNum reads it back.
     */
    int num = 1;
    /**
     * Slot 1 to 4 the indicator dialog is editing; the chosen code is saved under preference key
     * "k" + (opt - 1), so slot 1 writes "k0".
     */
    int opt = 1;
    private ViewGroup.LayoutParams lp, lp_s;
    private boolean isLand = false;
    /**
     * Entries of the landscape feature list; their touchId values share one code space with
     * optSet, the "k" preferences and the slide switch.
     */
    private List<StockIndex> mFeatureMoreList;
    private Stock stock;
    /**
     * Sent as m_cPeriod; setFsStockLine changes it and reloads.
     */
    private String period;
    /**
     * Inflated once in onCreateView and reused, so the same view tree and bindings survive
     * repeated onCreateView calls.
     */
    private View view;
    private PlatePresenter platePresenter;
    private boolean isPause;
    /**
     * Index of the selected feature entry that initAdapter scrolls to; initData and
     * kLineClockRefresh update it.
     */
    private int selectPosition = -1;
    int type = 1;
    private String isBs = "";
    private int isBuy = 0;
    private int isBus = 0;
    /**
     * Price scale used by setStockInfo; init sets it to 1000, so a price of 12.34 is stored as
     * 12340.
     */
    private int decimalUnit;
    private StockUserInfo stockUserInfo;
    /**
     * Kept so setStockInfo can be replayed once onCreateView has bound the chart.
     */
    private Realtime realtime;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below only run
        // between those two calls.
        EventBus.getDefault().register(this);
        // Must run before any query because it fills stock, period and the platePresenter that
        // queryKline requires.
        initParams();
        marketPresenter = new MarketPresenter(getAct(), marketView);
        myPresenter = new MyPresenter(new MyView() {
        });
    }

    /**
     * Outside listener told about the touched bar while sliding and about the release through
     * onUpTouch.
     */
    private KlineStockFragment.OnTouchKlineListener onTouchKlineListener;

    public void setStock(Stock stock) {
        // 重新设置Stock并刷新K线
        mHandler.removeCallbacks(refreshKLine);
        this.stock = stock;
        // Clearing all three flags makes the next reply replace the chart data instead of being
        // merged as a page of older bars.
        isTouch = false;
        isAddQuery = false;
        isGetAllData = false;
        // init re-registers every chart listener and allocates a fresh klineItems list before the
        // full reload below.
        init(view);
        queryKline(0);
    }


    /**
     * 初始化画面数据
     *
     * @param view 画面对象
     */
    private void init(View view) {
        // kline_chart is only bound after ButterKnife.bind in onCreateView, so calls made before
        // the view exists return here.
        if (kline_chart == null) {
            return;
        }
        vw_stock_content = (ViewPager) getAct().findViewById(R.id.vw_stock_content);
        decimalUnit = 1000;
        kline_chart.setNdkFormatInfo(new NdkTransitionTools());
        kline_chart.setRedArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zhang));
        kline_chart.setGreenArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.die));
        // Passes this fragment's root view to the chart as the view it sits in.
        kline_chart.setSubViewAtViewPager((ViewGroup) view);
        // Turns the chart's extra mode on at start when the getIsShow5 preference is set; bsKline
        // and the event handlers switch it later.
        if (AppUserPreferenceUtil.getIsShow5()) {
            kline_chart.isMore(true);
        }
        // The chart asks for older bars at an offset; unless the history is complete, isAddQuery
        // marks the reply as a page so the success handler merges it.
        kline_chart.setOnGetNewData(new KLineChart.OnGetNewDataListener() {
            @Override
            public void onGetNewData(KLineChart.KLineData klineData, int offset, long firstProperyData) {
                if (!isGetAllData) {
                    isAddQuery = true;
                    queryKline(offset);
                }
            }
        });
        // Handles chart touches: DOWN and MOVE write the touched bar's values into the header, UP
        // restores the live values.
        kline_chart.setOnSlideListener(new KLineChart.OnSlideListener() {
            @Override
            public void onSlide(int action, int startIndex, KLineChart.KLineData kLineData, boolean updata, int bsType) {
                // ACTION_DOWN has no break and falls through into ACTION_MOVE, so both states update the
                // header from the touched bar.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                    case MotionEvent.ACTION_MOVE:
                        // For each pane, the preference "k" + i (default getKlineSort()[i])
                        // selects which text goes into the view with id "kline_title" + (i + 1),
                        // so the layout must define one such id for every pane index.
                        int count = kline_chart.getKlineNum();
                        for (int i = 0; i < count; i++) {
                            int position = AppPreferenceImplUtil.getInt(getActivity(), "k" + i, kline_chart.getKlineSort()[i]);
                            int reId = getResources().getIdentifier(
                                    "kline_title" + (i + 1), "id", getActivity().getPackageName());
                            TextView textView = view.findViewById(reId);
                            textView.setVisibility(View.VISIBLE);
                            // Codes 1 to 8 match those the indicator dialog saves; code 0 leaves
                            // the title text unchanged and code -1 falls through to the amount
                            // averages below.
                            if (position != -1) {
                                switch (position) {
                                    case 0:
                                        break;
                                    case 1:
                                        textView.setText(Html.fromHtml("<span style='font-size:12px;" +
                                                "color:#333333'>WR:" +
                                                NumberUtil.getNumA(kLineData.wr14, 2) + "</span>"));
                                        break;
                                    case 2:
                                        textView.setText(Html.fromHtml("<span style='font-size:12px'>" +
                                                "<font color='#333333'>K:" + NumberUtil.getNumA(kLineData.kData, 2) + "</font> " +
                                                "<font color='#FF9933'>D:" + NumberUtil.getNumA(kLineData.dData, 2) + "</font> " +
                                                "<font color='#FF6699'>J:" + NumberUtil.getNumA(kLineData.jData, 2) + "</font>" +
                                                "</span>"));
                                        break;
                                    case 3:
                                        textView.setText(Html.fromHtml("<span style='font-size:12px;'>" +
                                                "<font color='#333333'>PSY:" + NumberUtil.getNumA(kLineData.psy, 2) + "</font>" +
                                                " <font color='#FF9933'>PSYMA:" + NumberUtil.getNumA(kLineData.psyMA, 2) + "</font> " +
                                                "</span>"));
                                        break;
                                    case 4:
                                        textView.setText(Html.fromHtml("<span style='font-size:12px;'>" +
                                                "<font color='#333333'>波:" + MarketUtil.formatIndexData(kLineData.waveValue) + "</font>" +
                                                " <font color='#FCA320'>段:" + MarketUtil.formatIndexData(kLineData.paragraphValue) + "</font> " +
                                                "</span>"));
                                        break;
                                    case 5:
                                        textView.setText(Html.fromHtml("<span>" +
                                                "<font color='#333333'>准备:" +
                                                MarketUtil.formatIndexData(kLineData.goldBuyReadyValue) + "</font>" +
                                                " <font color='#EC333B'>启动:" +
                                                MarketUtil.formatIndexData(kLineData.goldBuyPointOpenValue) + "</font>" +
                                                "</span>"));
                                        break;
                                    case 6:
                                        textView.setText(Html.fromHtml("<span s>" +
                                                "<font color='#333333'>K:" +
                                                MarketUtil.formatIndexData(kLineData.kValue) + "</font>" +
                                                " <font color='#FCA320'>D:" +
                                                MarketUtil.formatIndexData(kLineData.dValue) + "</font>" +
                                                " <font color='#333333'>快速:" +
                                                MarketUtil.formatIndexData(kLineData.speedinessValue) + "</font> " +
                                                "<font color='#7328E7'>中速:" +
                                                MarketUtil.formatIndexData(kLineData.intermediateSpeedValue) + "</font> " +
                                                "<font color='#FCA320'>慢速:" +
                                                MarketUtil.formatIndexData(kLineData.lowSpeedValue) + "</font> " +
                                                "</span>"));
                                        break;
                                    case 7:
                                        textView.setText(Html.fromHtml("<span " + "style='font-size:12px;'>" +
                                                "<font color='#EC333B'>多方市场:" + MarketUtil.formatIndexData(kLineData.moreMarketValue) + "</font>" +
                                                " <font color='#06AA30'>空方市场:" + MarketUtil.formatIndexData(kLineData.emptyRealValue) + "</font> " +
                                                "</span>"));
                                        break;
                                    case 8:
                                        textView.setText(Html.fromHtml("<span " + "style='font-size:12px;'>" +
                                                "<font color='#333333'>买入:" +
                                                MarketUtil.formatIndexData(kLineData.searchBottomValue) + "</font> " +
                                                "<font color='#FCA320'>旭虹:" +
                                                MarketUtil.formatIndexData(kLineData.breakThroughValue) + "</font> " +
                                                "</span>"));
                                        break;
                                }

                            } else {
                                // Amount averages are divided by 100 and then by 10000 before the
                                // 万 suffix: 250000000 becomes 250000000 / 100 / 10000 = 250.
                                // Non-positive values show default_str instead.
                                String text = "<font color='#505050'>MA5:" +
                                        (kLineData.avgLineM5Value > 0 ? NumberUtil.getNumA(kLineData.avgLineM5Value / 100f / 10000f, 2) : getString(R.string.default_str))
                                        + "万" + "</font>";
                                text = text + "&nbsp;&nbsp;&nbsp;&nbsp;<font color='#9900ff'>MA10:" +
                                        (kLineData.avgLineM10Value > 0 ? NumberUtil.getNumA(kLineData.avgLineM10Value / 100f / 10000f, 2) : getString(R.string.default_str))
                                        + "万";
                                textView.setText(Html.fromHtml(text));
                            }
                        }
                        // Marks the header as showing touched values so setRealtime leaves it
                        // alone until the finger is lifted.
                        isTouch = true;
                        String sz1, sz2, sz3, sz4, sz6, sz7, sz8;
                        // Each average is formatted only when positive; a zero or negative value
                        // shows "--", except M4, which shows default_str.
                        sz1 = kLineData.avgLineValue1 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue1, isFund ? 3 : 2) : "--";
                        avg1 = "<font color='#4D4D4D'>M" + kline_chart.geAvgtLineDayCount1() + ":" + sz1 + "</font>";
                        tvAvg1.setText("M" + kline_chart.geAvgtLineDayCount1() + ":" + sz1);
                        sz2 = kLineData.avgLineValue2 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue2, isFund ? 3 : 2) : "--";
                        avg2 = "<font color='#961CBA'>M" + kline_chart.geAvgtLineDayCount2() + ":" + sz2 + "</font>";
                        tvAvg2.setText("M" + kline_chart.geAvgtLineDayCount2() + ":" + sz2);
                        sz3 = kLineData.avgLineValue3 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue3, isFund ? 3 : 2) : "--";
                        // The outside listener is told about the touched bar in the middle of the
                        // header update, after M1 and M2 are already written.
                        if (onTouchKlineListener != null) {
                            onTouchKlineListener.onTouch(kLineData);
                        }
                        avg3 = "<font color='#feb009'>M" + kline_chart.geAvgtLineDayCount3() + ":" + sz3 + "</font>";
                        tvAvg3.setText("M" + kline_chart.geAvgtLineDayCount3() + ":" + sz3);
                        sz4 = kLineData.avgLineValue4 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue4, isFund ? 3 : 2) : getString(R.string.default_str);
                        avg4 = "<font color='#12BB70'>M" + kline_chart.geAvgtLineDayCount4() + ":" + sz4 + "</font>";
                        tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + sz4);

                        sz6 = kLineData.avgLineValue6 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue6, isFund ? 3 : 2) : "--";
                        avg6 = "<font color='#2C8AE1'>M" + kline_chart.geAvgtLineDayCount6() + ":" + sz6 + "</font>";
                        sz7 = kLineData.avgLineValue7 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue7, isFund ? 3 : 2) : "--";
                        avg7 = "<font color='#9E4F33'>M" + kline_chart.geAvgtLineDayCount7() + ":" + sz7 + "</font>";
                        sz8 = kLineData.avgLineValue8 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue8, isFund ? 3 : 2) : "--";
                        avg8 = "<font color='#FF27E5'>M" + kline_chart.geAvgtLineDayCount8() + ":" + sz8 + "</font>";
                        // Every slot is joined with a space even when its preference hides it, and
                        // there is no fifth slot, matching the 3 that bsKline always passes as the
                        // fifth count.
                        String s = "" + (AppUserPreferenceUtil.getIsShow1() ? avg1 : "") +
                                " " + (AppUserPreferenceUtil.getIsShow2() ? avg2 : "") +
                                " " + (AppUserPreferenceUtil.getIsShow3() ? avg3 : "") +
                                " " + (AppUserPreferenceUtil.getIsShow4() ? avg4 : "") +
                                " " + (AppUserPreferenceUtil.getIsShow6() ? avg6 : "") +
                                " " + (AppUserPreferenceUtil.getIsShow7() ? avg7 : "") +
                                " " + (AppUserPreferenceUtil.getIsShow8() ? avg8 : "");
                        tv_avg.setText(Html.fromHtml(s));
                        tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + sz4);

                        String dates = disposeLongDate(kLineData.date);
                        tvTime.setText(dates);
                        break;
                    // Only a release with updata set clears isTouch, so setRealtime can then write
                    // the live values; kline_title1 is always hidden, titles 2 to 4 only when the
                    // chart is not in screen-change mode.
                    case MotionEvent.ACTION_UP:
                        if (updata) {
                            isTouch = false;
                            tv_kline_ma5.setVisibility(View.GONE);
                            tv_kline_ma10.setVisibility(View.GONE);
                            // Runs after isTouch is cleared; called before that line, setRealtime
                            // would return at once.
                            setRealtime(kLineData);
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
                }
            }
        });
        // Fires when the chart finishes loading: it writes the loaded bar's date and averages and
        // sets the scroll button images.
        kline_chart.setOnLoadComplete(new KLineChart.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(KLineChart.KLineData kLineData) {
                String string = disposeLongDate(kLineData.date);
                tvTime.setText(string);
                tvTime.setTag(string);
                llController.setVisibility(View.VISIBLE);
                // When the chart can move, each button takes its _h image if the chart reports
                // that direction as isMoveTo*, else its plain one; when it cannot move, both take
                // the _h images.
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
                String sz1, sz2, sz3, sz4, sz6, sz7, sz8;
                sz1 = kLineData.avgLineValue1 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue1, isFund ? 3 : 2) : "--";
                avg1 = "<font color='#4D4D4D'>M" + kline_chart.geAvgtLineDayCount1() + ":" + sz1 + "</font>";
                tvAvg1.setText("M" + kline_chart.geAvgtLineDayCount1() + ":" + sz1);
                // Unlike the slide path, the load path also stores each text as the view's tag,
                // for tvTime and tvAvg1 to tvAvg4.
                tvAvg1.setTag("M" + kline_chart.geAvgtLineDayCount1() + ":" + sz1);

                sz2 = kLineData.avgLineValue2 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue2, isFund ? 3 : 2) : "--";
                avg2 = "<font color='#961CBA'>M" + kline_chart.geAvgtLineDayCount2() + ":" + sz2 + "</font>";
                tvAvg2.setText("M" + kline_chart.geAvgtLineDayCount2() + ":" + sz2);
                tvAvg2.setTag("M" + kline_chart.geAvgtLineDayCount2() + ":" + sz2);

                sz3 = kLineData.avgLineValue3 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue3, isFund ? 3 : 2) : "--";
                avg3 = "<font color='#feb009'>M" + kline_chart.geAvgtLineDayCount3() + ":" + sz3 + "</font>";
                tvAvg3.setText("M" + kline_chart.geAvgtLineDayCount3() + ":" + sz3);
                tvAvg3.setTag("M" + kline_chart.geAvgtLineDayCount3() + ":" + sz3);

                sz4 = kLineData.avgLineValue4 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue4, isFund ? 3 : 2) : "--";
                avg4 = "<font color='#12BB70'>M" + kline_chart.geAvgtLineDayCount4() + ":" + sz4 + "</font>";
                tvAvg4.setText("M" + kline_chart.geAvgtLineDayCount4() + ":" + sz4);
                tvAvg4.setTag("M" + kline_chart.geAvgtLineDayCount4() + ":" + sz4);

                sz6 = kLineData.avgLineValue6 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue6, isFund ? 3 : 2) : "--";
                avg6 = "<font color='#2C8AE1'>M" + kline_chart.geAvgtLineDayCount6() + ":" + sz6 + "</font>";

                sz7 = kLineData.avgLineValue7 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue7, isFund ? 3 : 2) : "--";
                avg7 = "<font color='#9E4F33'>M" + kline_chart.geAvgtLineDayCount7() + ":" + sz7 + "</font>";

                sz8 = kLineData.avgLineValue8 > 0 ? NumberUtil.getNumA(kLineData.avgLineValue8, isFund ? 3 : 2) : "--";
                avg8 = "<font color='#FF27E5'>M" + kline_chart.geAvgtLineDayCount8() + ":" + sz8 + "</font>";
                String s = "" + (AppUserPreferenceUtil.getIsShow1() ? avg1 : "") +
                        " " + (AppUserPreferenceUtil.getIsShow2() ? avg2 : "") +
                        " " + (AppUserPreferenceUtil.getIsShow3() ? avg3 : "") +
                        " " + (AppUserPreferenceUtil.getIsShow4() ? avg4 : "") +
                        " " + (AppUserPreferenceUtil.getIsShow6() ? avg6 : "") +
                        " " + (AppUserPreferenceUtil.getIsShow7() ? avg7 : "") +
                        " " + (AppUserPreferenceUtil.getIsShow8() ? avg8 : "");
                tv_avg.setText(Html.fromHtml(s));


            }
        });
        // Receives chart events that happen outside the drawing area: clock refreshes and label
        // positions.
        kline_chart.setOnOutside(new KLineChart.OnOutsideListener() {
            @Override
            public void kLineClockRefresh(Integer position, Integer id) {
                // Marks the list entry whose touchId equals id and unmarks the others, except
                // touchId 11, which keeps its own toggle; it only runs when the landscape list
                // exists.
                clockRefresh();
                if (mFeatureMoreList != null && baseQuickAdapter != null && rvFeatureIndex != null) {
                    for (int i = 0; i < mFeatureMoreList.size(); i++) {
                        StockIndex stockIndex = mFeatureMoreList.get(i);
                        if (stockIndex.getTouchId() == id) {
                            stockIndex.setSelect(true);
                            selectPosition = i;
                        } else if (stockIndex.getTouchId() != 11) {
                            stockIndex.setSelect(false);
                        }
                    }
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void kLabelLocation(float startX, float startY, final int status, final String labelData) {
                // Posted to the handler so the label moves happen in a later handler turn rather
                // than inside the chart's callback.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 1 to 4 maps to k_lab0 to k_lab3; any other status changes
                        // nothing. The float coordinates are truncated to int margins, so 12.9
                        // becomes 12.
                        switch (status - 1) {
                            case 0:
                                ViewGroup.MarginLayoutParams layout0 = (ViewGroup.MarginLayoutParams) k_lab0.getLayoutParams();
                                layout0.topMargin = (int) startY;
                                layout0.leftMargin = (int) startX;
                                k_lab0.setLayoutParams(layout0);
                                k_lab0.setText(labelData);
                                k_lab0.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                ViewGroup.MarginLayoutParams layout1 = (ViewGroup.MarginLayoutParams) k_lab1.getLayoutParams();
                                layout1.topMargin = (int) startY;
                                layout1.leftMargin = (int) startX;
                                k_lab1.setLayoutParams(layout1);
                                k_lab1.setText(labelData);
                                k_lab1.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                ViewGroup.MarginLayoutParams layout2 = (ViewGroup.MarginLayoutParams) k_lab2.getLayoutParams();
                                layout2.topMargin = (int) startY;
                                layout2.leftMargin = (int) startX;
                                k_lab2.setLayoutParams(layout2);
                                k_lab2.setText(labelData);
                                k_lab2.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                ViewGroup.MarginLayoutParams layout3 = (ViewGroup.MarginLayoutParams) k_lab3.getLayoutParams();
                                layout3.topMargin = (int) startY;
                                layout3.leftMargin = (int) startX;
                                k_lab3.setLayoutParams(layout3);
                                k_lab3.setText(labelData);
                                k_lab3.setVisibility(View.VISIBLE);
                                break;
                        }

                    }
                });
            }
        });
        // DOWN scrolls one step at once and starts keepMove after 500 ms, so a short tap moves
        // once; UP or CANCEL resets the speed and step count and stops the loop.
        vLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        kline_chart.moveLeft();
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
                }
                // Returning true keeps this view receiving the UP and CANCEL events that stop the
                // loop.
                return true;
            }
        });
        vRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        kline_chart.moveRight();
                        isRightMovePressed = true;
                        mHandler.postDelayed(keepMove, 500);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        moveSpeed = 100;
                        isRightMovePressed = false;
                        kline_chart.setMoveCount(1);
                        mHandler.removeCallbacks(keepMove);
                        break;
                }
                return true;
            }
        });
        // Local lp hides the field of the same name. Landscape keeps only a 16 dp left margin,
        // portrait uses 16 dp on both sides.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) kline_chart.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.setMargins(UIUtil.dip2px(getContext(), 16), 0, 0, 0);
            kline_chart.setEnableTouchTrade(true);
            kline_chart.setPort(false);
            // Landscape shows the feature list instead of the floating labels, so k_lab0 to k_lab3
            // stay unset on this path.
            initAdapter();
        } else {
            k_lab0 = view.findViewById(R.id.k_lab0);
            k_lab1 = view.findViewById(R.id.k_lab1);
            k_lab2 = view.findViewById(R.id.k_lab2);
            k_lab3 = view.findViewById(R.id.k_lab3);
            // One indicator dialog per init call; each button applies its code to the slot in opt
            // and saves it. Example: after tapping k_lab1 (opt = 2), tv_kdj calls optSet(2, 2) and
            // stores 2 under "k1", so the next slide shows K, D and J in kline_title2.
            final View menu = getLayoutInflater().inflate(R.layout.kline_set_zb_layout, null);
            TextView btn_cancel = menu.findViewById(R.id.btn_cancel);
            View btn_dkfj = menu.findViewById(R.id.btn_dkfj);
            View btn_hjmd = menu.findViewById(R.id.btn_hjmd);
            View tv_bdmm = menu.findViewById(R.id.tv_bdmm);
            View tv_bdxd = menu.findViewById(R.id.tv_bdxd);
            View tv_cjl = menu.findViewById(R.id.tv_cjl);
            View tv_macd = menu.findViewById(R.id.tv_macd);
            View tv_wr = menu.findViewById(R.id.tv_wr);
            View tv_kdj = menu.findViewById(R.id.tv_kdj);
            View tv_psy = menu.findViewById(R.id.tv_psy);
            View btn_zjjk = menu.findViewById(R.id.btn_zjjk);
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(menu).create();
            btn_cancel.setOnClickListener(v -> dialog.dismiss());
            btn_zjjk.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 4);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 4);
                isHave();
            });
            btn_dkfj.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 7);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 7);
                isHave();
            });
            btn_hjmd.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 5);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 5);
                isHave();
            });
            tv_bdmm.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 6);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 6);
                isHave();
            });
            tv_bdxd.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 8);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 8);
                isHave();
            });
            tv_cjl.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, -1);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), -1);
                isHave();
            });
            tv_macd.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 0);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 0);
                isHave();
            });
            tv_wr.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 1);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 1);
                isHave();
            });
            tv_kdj.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 2);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 2);
                isHave();
            });
            tv_psy.setOnClickListener(v -> {
                dialog.dismiss();
                kline_chart.optSet(opt, 3);
                AppPreferenceImplUtil.setInt(getContext(), "k" + (opt - 1), 3);
                isHave();
            });
            // Each label only records its slot before showing the shared dialog; the dialog
            // buttons read opt when pressed.
            k_lab0.setOnClickListener(v -> {
                opt = 1;
                dialog.show();
            });
            k_lab1.setOnClickListener(v -> {
                opt = 2;
                dialog.show();
            });
            k_lab2.setOnClickListener(v -> {
                opt = 3;
                dialog.show();
            });
            k_lab3.setOnClickListener(v -> {
                opt = 4;
                dialog.show();
            });
            kline_chart.setEnableTouchTrade(true);
            kline_chart.setPort(true);
            lp.setMargins(UIUtil.dip2px(getContext(), 16), 0, UIUtil.dip2px(getContext(), 16), 0);
        }
        // throttleFirst drops further taps within 500 ms of the one it passes, so a double tap
        // flips the preference once.
        RxView.clicks(mOpenLl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (AppUserPreferenceUtil.getOpenBs().equals("")) {
                    AppUserPreferenceUtil.setOpenBs("1");
                } else {
                    AppUserPreferenceUtil.setOpenBs("");
                }
                // type 0 lets bsKline show its toast when the toggle turns on.
                bsKline(0);
            }
        });
        // A fresh list on every init; any items from earlier replies are dropped.
        try {
            klineItems = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bsKline(int type) {
        if ("1".equals(AppUserPreferenceUtil.getOpenBs())) {
            kline_chart.isMore(true);
            kline_chart.setAvglineShow(false, false, false, false, true, false, false, false);
            mOpenIv.setImageResource(R.mipmap.icon_button_selected);
            // Only type 0 shows the toast; onResume passes 1 so reloads stay silent.
            if (type == 0) {
                toast("BS多空线功能已开启");
            }
            tv_avg.setVisibility(View.GONE);
        } else {
            kline_chart.isMore(false);
            if (kLineSettingModel.isShowZb) {
                kline_chart.setAvglineShow(
                        kLineSettingModel.avgLineShow1,
                        kLineSettingModel.avgLineShow2,
                        kLineSettingModel.avgLineShow3,
                        kLineSettingModel.avgLineShow4,
                        false,
                        kLineSettingModel.avgLineShow6,
                        kLineSettingModel.avgLineShow7,
                        kLineSettingModel.avgLineShow8
                );
            } else {
                kline_chart.setAvglineShow(false, false, false, false, false, false, false, false);
            }
            if (kLineSettingModel.isShowZb) {
                tv_avg.setVisibility(View.VISIBLE);
            } else {
                tv_avg.setVisibility(View.GONE);
            }

            mOpenIv.setImageResource(R.mipmap.icon_button_default);
        }
        kline_chart.setAvgLineCount(
                kLineSettingModel.avgLineCount1,
                kLineSettingModel.avgLineCount2,
                kLineSettingModel.avgLineCount3,
                kLineSettingModel.avgLineCount4,
                3,
                kLineSettingModel.avgLineCount6,
                kLineSettingModel.avgLineCount7,
                kLineSettingModel.avgLineCount8
        );
    }

    @Override
    protected void login() {
        super.login();
        // On success the toggle is turned on and its icon set; a failed login changes nothing
        // here.
        new LoginAuth(getAct(), new LoginAuthCallBack() {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> json) {
                toast("用户更新成功");
                mOpenIv.setImageResource(R.mipmap.icon_button_selected);
                AppUserPreferenceUtil.setOpenBs("1");
            }

            @Override
            public void onLoginFailed(String msg) {

            }
        }).login();
    }

    /**
     * Changes the period and reloads from offset 0; unlike setStock it neither cancels the refresh
     * tick nor resets the paging flags.
     */
    public void setFsStockLine(String period) {
        this.period = period;
        init(view);
        queryKline(0);
    }

    /**
     * Does nothing until both the presenter and the stock exist; the reply arrives in plateView.
     * Offset 0 asks for the newest bars, and onGetNewData passes a larger offset for older pages.
     */
    private void queryKline(int offset) {
        if (platePresenter != null && stock != null) {
            platePresenter.requesPlateKLineOffset(StringMapper.newMap("m_ciCode", stock.getStockcode())
                    .put("m_cPeriod", period)
                    .put("m_nDay", KLINE_DATA_COUNT)
                    .put("m_lBeginPosition", offset)
                    .toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the 5-second refresh loop at once when the page is visible.
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        // Only when a shared model exists: it is adopted, applied silently through bsKline(1), and
        // the data is fully reloaded with the paging flags cleared. The OK button and the MA
        // toggle call this method directly to reapply settings.
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
            bsKline(1);
            isAddQuery = false;
            isGetAllData = false;
            queryKline(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh loop; onResume or setUserVisibleHint starts it again.
        mHandler.removeCallbacks(refreshKLine);
        kline_chart.clearBitmapCache();
    }

    @Override
    public void onDestroy() {
        // The chart is recycled before super.onDestroy, then the presenter is detached so no late
        // reply reaches plateView.
        if (kline_chart != null)
            kline_chart.recycle();
        super.onDestroy();
        if (platePresenter != null) {
            platePresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKLineDate(KLineDateEvent event) {
        Logger.d(getClass().getName(), event.getAction());
        String string = disposeLongDate(event.getLeftDate());
        String string2 = disposeLongDate(event.getRightDate());
        tv_left_klinedata.setText(string);
        tv_right_klinedata.setText(string2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCandleKline(EventCandleKline event) {
        AppUserPreferenceUtil.setOpenBs("");
        mOpenIv.setImageResource(R.mipmap.icon_button_default);
        kline_chart.isMore(false);
    }

    /**
     * Turns yyyyMMdd digits into yyyy/MM/dd; when DateUtil gives an empty result, default_str is
     * returned instead.
     */
    private String disposeLongDate(long dates) {
        String string = DateUtil.formatDate(String.valueOf(dates), "yyyyMMdd", "yyyy/MM/dd");
        if (TextUtils.isEmpty(string)) {
            return getString(R.string.default_str);
        }
        return string;
    }

    private boolean isFirstRefresh = true;
    /**
     * One-shot flags for setUserVisibleHint: the first show and the first hide each trigger a
     * single reload.
     */
    private boolean isFirstInJoin = true;
    private boolean isFirstDay = true;

    /**
     * 设置实时数据.
     *
     * @param kLineData
     */
    public void setRealtime(KLineChart.KLineData kLineData) {
        // Skipped while a finger is on the chart, so the touched values stay on screen.
        if (isTouch || kLineData == null) {
            return;
        }
        String dates = disposeLongDate(kLineData.date);
        if (!TextUtils.isEmpty(dates)) {
            tvTime.setText(dates);
        }
        String sz1;
        // Writes only the number, with 2 decimals and no "M" label, unlike the slide and load
        // callbacks.
        sz1 = NumberUtil.getNumA(kLineData.avgLineValue1, 2);
        if (!TextUtils.isEmpty(sz1)) {
            tvAvg1.setText(sz1);
        }
        String sz2;
        sz2 = NumberUtil.getNumA(kLineData.avgLineValue2, 2);
        if (!TextUtils.isEmpty(sz2)) {
            tvAvg2.setText(sz2);
        }
        String sz3;
        sz3 = NumberUtil.getNumA(kLineData.avgLineValue3, 2);
        if (!TextUtils.isEmpty(sz3)) {
            tvAvg3.setText(sz3);
        }
        String sz4;
        sz4 = NumberUtil.getNumA(kLineData.avgLineValue4, 2);
        if (!TextUtils.isEmpty(sz4)) {
            tvAvg4.setText(sz4);
        }
    }

    @OnClick(R.id.iv_setting)
    public void onSettingClick() {
        final View menu = getLayoutInflater().inflate(R.layout.kline_set_layout, null);
        final TextView btn_one = menu.findViewById(R.id.btn_one);
        final TextView btn_two = menu.findViewById(R.id.btn_two);
        final TextView btn_three = menu.findViewById(R.id.btn_three);
        final TextView btn_four = menu.findViewById(R.id.btn_four);
        TextView Bt_ok = menu.findViewById(R.id.btn_ok);
        final TextView Bt_q = menu.findViewById(R.id.btn_q);
        final TextView Bt_b = menu.findViewById(R.id.btn_b);
        final TextView Bt_h = menu.findViewById(R.id.btn_h);
        final TextView btn_bs = menu.findViewById(R.id.btn_bs);
        final TextView btn_jx = menu.findViewById(R.id.btn_jx);
        final TextView btn_wzb = menu.findViewById(R.id.btn_wzb);
        View btn_close = menu.findViewById(R.id.btn_close);
        View btn_jx_setting = menu.findViewById(R.id.btn_jx_setting);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(menu).show();
        btn_close.setOnClickListener(v -> dialog.dismiss());
        // Pane count from "kNum", default 2; a value outside 1 to 4 highlights no button below.
        num = AppPreferenceImplUtil.getInt(getAct(), "kNum", 2);
        // The toggle button is highlighted when the preference is "1"; otherwise the line or
        // no-line choice follows isShowZb. Only the toggle button gets the tag "1" that OK reads.
        if ("1".equals(AppUserPreferenceUtil.getOpenBs())) {
            btn_bs.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            btn_bs.setBackgroundResource(R.drawable.kline_set_blue);
            btn_bs.setTag("1");
        } else {
            if (kLineSettingModel.isShowZb) {
                btn_jx.setBackgroundResource(R.drawable.kline_set_blue);
                btn_jx.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                btn_wzb.setBackgroundResource(R.drawable.kline_set_blue);
                btn_wzb.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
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
        }
        // Reads the shared model; OK stores it again with the dialog's choices.
        kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
        if (kLineSettingModel == null) {
            kLineSettingModel = new KLineSettingModel();
        }
        // Candle mode strings "b", "q" and "h" highlight their button; any other value highlights
        // none.
        switch (kLineSettingModel.candleModes) {
            case "b":
                Bt_b.setBackgroundResource(R.drawable.kline_set_blue);
                Bt_b.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case "q":
                Bt_q.setBackgroundResource(R.drawable.kline_set_blue);
                Bt_q.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case "h":
                Bt_h.setBackgroundResource(R.drawable.kline_set_blue);
                Bt_h.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
        }
        // Greys all four count buttons, highlights the tapped one and parses its label as the new
        // count, so the labels must be the digits 1 to 4.
        View.OnClickListener onClickListener = new View.OnClickListener() {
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
                TextView tv = (TextView) v;
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                num = Integer.parseInt(tv.getText().toString());
            }
        };
        btn_one.setOnClickListener(onClickListener);
        btn_two.setOnClickListener(onClickListener);
        btn_three.setOnClickListener(onClickListener);
        btn_four.setOnClickListener(onClickListener);
        // The candle mode comes from the tapped view's tag: "q" gives 1, "b" gives 0, "h" gives 2;
        // any other tag only changes the colours.
        View.OnClickListener onClickListener_PD = v -> {
            Bt_q.setBackgroundResource(R.drawable.kline_set_grey);
            Bt_q.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            Bt_b.setBackgroundResource(R.drawable.kline_set_grey);
            Bt_b.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            Bt_h.setBackgroundResource(R.drawable.kline_set_grey);
            Bt_h.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            v.setBackgroundResource(R.drawable.kline_set_blue);
            TextView tv = (TextView) v;
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            switch (v.getTag() + "") {
                case "q":
                    kLineSettingModel.candleMode = 1;
                    kLineSettingModel.candleModes = "q";
                    break;
                case "b":
                    kLineSettingModel.candleMode = 0;
                    kLineSettingModel.candleModes = "b";
                    break;
                case "h":
                    kLineSettingModel.candleMode = 2;
                    kLineSettingModel.candleModes = "h";
                    break;
            }
        };
        Bt_q.setOnClickListener(onClickListener_PD);
        Bt_b.setOnClickListener(onClickListener_PD);
        Bt_h.setOnClickListener(onClickListener_PD);
        // Applies the dialog. The pager height is ((num - 1) * 110) + 355 dp, e.g. num = 3 gives
        // 575 dp. The pane count, candle mode and line choice are saved, the model is stored in
        // RtEnv, and then the toggle preference follows btn_bs's tag.
        Bt_ok.setOnClickListener(v -> {
            if (k_lab0 != null) {
                k_lab0.setVisibility(View.GONE);
                k_lab1.setVisibility(View.GONE);
                k_lab2.setVisibility(View.GONE);
                k_lab3.setVisibility(View.GONE);
            }
            kline_chart.klineNum(num);
            RelativeLayout.LayoutParams lp_cycle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    UiUtil.dipTopx(getAct(), ((num - 1) * 110) + 355));
            vw_stock_content.setLayoutParams(lp_cycle);
            AppPreferenceImplUtil.setInt(getContext(), "kNum", num);
            AppUserPreferenceUtil.setKeyRehabilitationModes(kLineSettingModel.candleModes);
            AppUserPreferenceUtil.setIsZb(kLineSettingModel.isShowZb);
            RtEnv.setData("key_k_line_setting_model", kLineSettingModel);

            if ("1".equals(btn_bs.getTag())) {
                AppUserPreferenceUtil.setOpenBs("1");
            } else {
                AppUserPreferenceUtil.setOpenBs("");
            }
            // bsKline applies the toggle at once; onResume then reloads from the model just stored
            // in RtEnv, and ChartKlineChange lets other subscribers react.
            bsKline(0);
            onResume();
            EventBus.getDefault().post(new ChartKlineChange());
            dialog.dismiss();
        });
        // The average-line button, the no-line button and the toggle button exclude each other;
        // picking either of the first two clears btn_bs's tag, so OK turns the toggle off.
        btn_jx.setOnClickListener(v -> {
            kLineSettingModel.isShowZb = true;
            btn_jx.setBackgroundResource(R.drawable.kline_set_blue);
            btn_jx.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            btn_wzb.setBackgroundResource(R.drawable.kline_set_grey);
            btn_wzb.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));

            btn_bs.setBackgroundResource(R.drawable.kline_set_grey);
            btn_bs.setTextColor(ContextCompat.getColor(getContext(), R.color.c_393E3E));
            btn_bs.setTag(null);
        });
        btn_wzb.setOnClickListener(v -> {
            kLineSettingModel.isShowZb = false;
            btn_wzb.setBackgroundResource(R.drawable.kline_set_blue);
            btn_wzb.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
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
            btn_bs.setBackgroundResource(R.drawable.kline_set_blue);
            btn_bs.setTag("1");
        });

        // Opens the average-line settings page with request code 2000; when this fragment resumes
        // afterwards, onResume reloads whatever model RtEnv then holds.
        btn_jx_setting.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), PageKlineSettingMod.class), 2000));
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Every message returns true; only MSG_SUB_PAGE_SHOW has an effect, and only when isLand
        // is set.
        if (msg.what == MSG_SUB_PAGE_SHOW) {
                if (isLand) {
                    iv_setting.setVisibility(View.GONE);
                }
        }
        return true;
    }


    public void setOnTouchKlineListener(KlineStockFragment.OnTouchKlineListener onTouchKlineListener) {
        this.onTouchKlineListener = onTouchKlineListener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates, binds and initialises the view; later calls reuse it and detach
        // it from its old parent, since Android throws when a view that already has a parent is
        // added again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_stock_kline, container, false);
            ButterKnife.bind(this, view);
            init(view);
            // Applies stock info that arrived before the view existed.
            if (realtime != null) setStockInfo(realtime);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    public void setStockInfo(Realtime realtime) {
        this.realtime = realtime;
        // an answer before the view: applied when onCreateView makes the chart
        if (kline_chart == null) return;
        // Created once and reused, so fields set by an earlier call stay in place when a new name
        // or code is empty.
        if (stockUserInfo == null) {
            stockUserInfo = new StockUserInfo();
        }
        if (realtime.getStock() != null) {
            String stockName = realtime.getStock().getStockName();
            boolean nameEmpty = TextUtils.isEmpty(stockName);
            if (!nameEmpty) {
                stockUserInfo.setM_cStockName(stockName);
            }
            String stockCode = realtime.getStock().getStockcode();
            boolean codeEmpty = TextUtils.isEmpty(stockCode);
            if (!codeEmpty) {
                stockUserInfo.setM_cStockCode(stockCode);
            }
            // The combined code field is written only when both parts are present, as code
            // followed by name.
            if (!nameEmpty && !codeEmpty) {
                stockUserInfo.setM_ciStockCode(stockCode + stockName);
            }
            stockUserInfo.setM_cCodeType('\u1201');
            // Limit and previous-close prices are scaled by decimalUnit and rounded: 10.555 * 1000
            // = 10555.
            stockUserInfo.setM_lDownPrice(new BigDecimal(Math.round(realtime.getLowLimitPrice() * decimalUnit)).longValue());
            stockUserInfo.setM_lUpPrice(new BigDecimal(Math.round(realtime.getHighLimitPrice() * decimalUnit)).longValue());
            stockUserInfo.setM_lPrevClose(new BigDecimal(Math.round(realtime.getPreClosePrice() * decimalUnit)).longValue());
            stockUserInfo.setsPeriod((short) 16);
            stockUserInfo.setM_nHandNum((short) 100);
            stockUserInfo.setM_nDecimal((short) 2);
            stockUserInfo.setM_nPriceUnit((short) decimalUnit);
            stockUserInfo.setM_l5DayVol(0L);
            // Circulation shares are set only when present; parse errors in moneyDispose are
            // printed and skipped so the rest of the info still reaches the chart.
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
     * Repeats the scroll while a button is held. The delay starts at 100 ms and drops by 2 each
     * tick until it reaches 50, then each step moves 3 bars; from press to full speed that is 500
     * + (98 + 96 + ... + 50) = 500 + 1850 = 2350 ms.
     */
    private Runnable keepMove = new Runnable() {

        @Override
        public void run() {
            if (kline_chart == null) {
                return;
            }
            if (isRightMovePressed) {
                if (kline_chart != null)
                    kline_chart.moveRight();
            }
            if (isLeftMovePressed) {
                if (kline_chart != null)
                    kline_chart.moveLeft();
            }
            if (moveSpeed > 50) {
                moveSpeed = moveSpeed - 2;
            } else {
                if (kline_chart != null)
                    kline_chart.setMoveCount(3);
            }
            // Always reschedules itself; only removeCallbacks in the buttons' UP or CANCEL
            // handling stops it.
            mHandler.postDelayed(this, moveSpeed);
        }
    };
    /**
     * Shared by both buttons and reset to 100 on release, so every new hold starts slowly.
     */
    private int moveSpeed = 100;

    /**
     * Every 5 seconds, when no button is held and the chart is at its right edge, clears the
     * paging flags; it sends no request itself. It reschedules itself until removed in onPause,
     * setStock or on hide.
     */
    private Runnable refreshKLine = new Runnable() {
        @Override
        public void run() {
            if (!isLeftMovePressed && !isRightMovePressed && kline_chart.isMoveToRight()) {
                Logger.d("PageStockKlineLog", "refreshKline");
                isAddQuery = false;
                isGetAllData = false;
            }
            mHandler.postDelayed(this, 5000L);
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only in screen-change mode; posting waits until the chart has been laid out, so
        // getHeight returns its real size.
        if (kline_chart.isScreenChange()) {
            kline_chart.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_content_data.getLayoutParams();
                    // height is the drawable chart area. Its third is computed in integers before
                    // doubling, so 901 gives 300 * 2 = 600, and the offsets are then subtracted to
                    // get the top margin of ll_content_data.
                    int height = (int) (kline_chart.getHeight() - kline_chart.paddingTop - kline_chart.paddingBottom
                            - kline_chart.topOffset - kline_chart.bottomOffset - kline_chart.topXLabelOffset
                            - kline_chart.bottomXLabelOffset - kline_chart.xLabelHeight);
                    int kLineHeight = (int) (((height / 3) * 2) - kline_chart.bottomOffset - kline_chart.xLabelHeight
                            - kline_chart.paddingBottom - kline_chart.topXLabelOffset - kline_chart.bottomXLabelOffset);
                    layoutParams.topMargin = kLineHeight;
                    ll_content_data.requestLayout();
                }
            });
        }

    }

    public void resetLineIndex() {
        kline_chart.resetLineIndex();
    }

    /**
     * 按当前均线设置刷新K线
     */
    private void getFlower() {
        if (getUserVisibleHint()) {
            mHandler.post(refreshKLine);
        }
        if (RtEnv.getData("key_k_line_setting_model") != null) {
            if (kLineSettingModel.isShowZb) {
                kline_chart.setAvglineShow(
                        kLineSettingModel.avgLineShow1,
                        kLineSettingModel.avgLineShow2,
                        kLineSettingModel.avgLineShow3,
                        kLineSettingModel.avgLineShow4,
                        kLineSettingModel.avgLineShow5,
                        kLineSettingModel.avgLineShow6,
                        kLineSettingModel.avgLineShow7,
                        kLineSettingModel.avgLineShow8);
            } else {
                kline_chart.setAvglineShow(false, false, false, false, false, false, false, false);
            }
            kline_chart.setAvgLineCount(
                    kLineSettingModel.avgLineCount1,
                    kLineSettingModel.avgLineCount2,
                    kLineSettingModel.avgLineCount3,
                    kLineSettingModel.avgLineCount4,
                    3,
                    kLineSettingModel.avgLineCount6,
                    kLineSettingModel.avgLineCount7,
                    kLineSettingModel.avgLineCount8
            );
            kline_chart.isMore(false);
            isAddQuery = false;
            isGetAllData = false;
            queryKline(0);
            // Only the icon is reset; the OpenBs preference keeps its value.
            mOpenIv.setImageResource(R.mipmap.icon_button_default);
        }
    }


    private void initParams() {
        // The arguments must carry a Serializable "stock" and a "period"; replies from the
        // presenter go to plateView.
        final Bundle arguments = getArguments();
        stock = (Stock) arguments.getSerializable("stock");
        period = arguments.getString("period");
        platePresenter = new PlatePresenter(getContext(), plateView);
    }

    /**
     * 更多功能
     */
    @Optional
    private void initAdapter() {
        initData();
        configRecycleView(rvFeatureIndex, new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<StockIndex, BaseViewHolder>(R.layout.item_more_index, mFeatureMoreList) {
            @Override
            protected void convert(final BaseViewHolder helper, final StockIndex item) {
                View view = helper.getView(R.id.vw_title_line);
                if (item != null) {
                    if (!TextUtils.isEmpty(item.getIndexName())) {
                        helper.setText(R.id.tv_index_name, item.getIndexName());
                    }
                    if (item.isSelect()) {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(getContext(), R.color.red_a));
                    } else {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(getContext(), R.color.search_textcolor));
                    }

                    if (item.isShowLine()) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        };
        baseQuickAdapter.bindToRecyclerView(rvFeatureIndex);
        rvFeatureIndex.setItemAnimator(new DefaultItemAnimator());
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<StockIndex> data = adapter.getData();
                    StockIndex stockIndex = data.get(position);
                    if (stockIndex != null) {
                        if (kline_chart != null) {
                            // touchId 10 loads the 6, 18, 89 and 0 presets into the field model,
                            // stores it in RtEnv and applies it through getFlower.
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
                                if (stockIndex.isSelect()) {
                                    stockIndex.setSelect(false);
                                    onResume();
                                } else {
                                    stockIndex.setSelect(true);
                                    KLineSettingModel kLineSettingModel = new KLineSettingModel();
                                    kLineSettingModel.avgLineCount1 = 5;
                                    kLineSettingModel.avgLineCount2 = 10;
                                    kLineSettingModel.avgLineCount3 = 20;
                                    kLineSettingModel.avgLineCount4 = 30;
                                    kLineSettingModel.avgLineShow1 = true;
                                    kLineSettingModel.avgLineShow2 = true;
                                    kLineSettingModel.avgLineShow3 = true;
                                    kLineSettingModel.avgLineShow4 = true;
                                    kLineSettingModel.isShowZb = true;
                                    kline_chart.isMore(false);
                                    kline_chart.setAvglineShow(
                                            kLineSettingModel.avgLineShow1,
                                            kLineSettingModel.avgLineShow2,
                                            kLineSettingModel.avgLineShow3,
                                            kLineSettingModel.avgLineShow4,
                                            false,
                                            kLineSettingModel.avgLineShow6,
                                            kLineSettingModel.avgLineShow7,
                                            kLineSettingModel.avgLineShow8
                                    );
                                    kline_chart.setAvgLineCount(
                                            kLineSettingModel.avgLineCount1,
                                            kLineSettingModel.avgLineCount2,
                                            kLineSettingModel.avgLineCount3,
                                            kLineSettingModel.avgLineCount4,
                                            3,
                                            kLineSettingModel.avgLineCount6,
                                            kLineSettingModel.avgLineCount7,
                                            kLineSettingModel.avgLineCount8
                                    );

                                    if (kLineSettingModel.isShowZb) {

                                        tv_avg.setVisibility(View.VISIBLE);
                                    } else {

                                        tv_avg.setVisibility(View.GONE);
                                    }
                                    mOpenIv.setImageResource(R.mipmap.icon_button_default);
                                    queryKline(0);
                                }
                            } else {
                                // Any other entry becomes the only selected one apart from touchId
                                // 11, and its touchId is passed to the chart.
                                for (StockIndex stockIndex1 : data) {
                                    if (stockIndex1.getTouchId() == 11) {
                                        continue;
                                    }
                                    stockIndex1.setSelect(false);
                                }
                                stockIndex.setSelect(true);
                                kline_chart.setTouchId(stockIndex.getTouchId());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Shows the list and scrolls to the entry that initData chose.
        if (rvFeatureIndex != null) {
            rvFeatureIndex.setVisibility(View.VISIBLE);
            rvFeatureIndex.scrollToPosition(selectPosition);
        }
    }

    /**
     * Builds eleven entries whose touchIds are 4, 5, 6, 7, 8, 11, -1, 0, 2, 1, 3 in list order,
     * then marks the one matching preference "k0" (default 4). Example: "k0" = 2 selects index 8;
     * with no match, selectPosition stays 0.
     */
    private void initData() {
        mFeatureMoreList = new ArrayList<>();
        StockIndex stockIndex = new StockIndex();
        //资金监控，抄底逃顶
        stockIndex.setIndexName(getString(R.string.get_bottom_flee_top));
        stockIndex.setmInnerIndexName("资金监控");
        selectPosition = 0;
        stockIndex.setTouchId(4);
        stockIndex.setFormulaProcedure(26);
        stockIndex.setShowLine(true);
        mFeatureMoreList.add(stockIndex);

        StockIndex stockIndex1 = new StockIndex();
        //金钻启动
        stockIndex1.setIndexName(getString(R.string.gold_buy_point));
        stockIndex1.setTouchId(5);
        mFeatureMoreList.add(stockIndex1);

        StockIndex stockIndex2 = new StockIndex();
        //波段买卖
        stockIndex2.setIndexName(getString(R.string.band_buy_sell));
        stockIndex2.setTouchId(6);
        mFeatureMoreList.add(stockIndex2);

        StockIndex stockIndex3 = new StockIndex();
        //多空分界
        stockIndex3.setIndexName(getString(R.string.more_empty_line));
        stockIndex3.setFormulaProcedure(15);
        stockIndex3.setmInnerIndexName("多空分界");
        stockIndex3.setTouchId(7);
        mFeatureMoreList.add(stockIndex3);

        StockIndex stockIndex4 = new StockIndex();
        //买入标
        stockIndex4.setIndexName(getString(R.string.band_find_bottom));
        stockIndex4.setTouchId(8);
        mFeatureMoreList.add(stockIndex4);

        StockIndex stockIndex5 = new StockIndex();
        //MA均线标
        stockIndex5.setIndexName(getString(R.string.index_ma));
        stockIndex5.setTouchId(11);
        mFeatureMoreList.add(stockIndex5);


        StockIndex stockIndex6 = new StockIndex();
        //指标：成交量
        stockIndex6.setIndexName(getString(R.string.index_vol));
        stockIndex6.setTouchId(-1);
        mFeatureMoreList.add(stockIndex6);


        StockIndex stockIndex7 = new StockIndex();
        //指标：macd
        stockIndex7.setIndexName(getString(R.string.index_macd));
        stockIndex7.setTouchId(0);
        mFeatureMoreList.add(stockIndex7);


        StockIndex stockIndex8 = new StockIndex();
        //指标：kdj
        stockIndex8.setIndexName(getString(R.string.index_kdj));
        stockIndex8.setTouchId(2);
        mFeatureMoreList.add(stockIndex8);

        StockIndex stockIndex9 = new StockIndex();
        //指标：wr
        stockIndex9.setIndexName(getString(R.string.index_wr));
        stockIndex9.setTouchId(1);
        mFeatureMoreList.add(stockIndex9);

        StockIndex stockIndex10 = new StockIndex();
        //指标：psy
        stockIndex10.setIndexName(getString(R.string.index_psy));
        stockIndex10.setTouchId(3);
        mFeatureMoreList.add(stockIndex10);


        int slot_1 = AppPreferenceImplUtil.getInt(getActivity(), "k0", 4);

        for (int i = 0; i < mFeatureMoreList.size(); i++) {
            StockIndex item = mFeatureMoreList.get(i);
            if (item.getTouchId() == slot_1) {
                item.setSelect(true);
                selectPosition = i;
                break;
            }
        }

    }

    /**
     * 设置可见状态
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The first show and the first hide each reload once. Showing then starts the refresh loop
        // after 5 seconds; hiding removes every pending refresh tick.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstInJoin) {
                queryKline(0);
                isFirstInJoin = false;
            }
            mHandler.postDelayed(refreshKLine, 5000L);
        } else {
            if (isFirstDay) {
                queryKline(0);
                isFirstDay = false;
            }
            mHandler.removeCallbacks(refreshKLine);
        }
    }

    private MarketPresenter marketPresenter;
    MyPresenter myPresenter;
    /**
     * Presenters made in onCreate with views that override nothing; this file only keeps the
     * references.
     */
    MarketView marketView = new MarketView() {
    };

    /**
     * Maps pane numbers from 1 to the indicator code saved for each pane. Example: "kNum" 2, "k0"
     * = 4 and no "k1" gives {1: 4, 2: getKlineSort()[1]}; in screen-change mode only pane 1 is
     * mapped.
     */
    void setKlineNum() {
        if (getActivity() == null || kline_chart == null)
            return;
        num = AppPreferenceImplUtil.getInt(getActivity(), "kNum", 2);
        Map<Integer, Integer> weles = new HashMap<>();
        if (kline_chart.isScreenChange()) {
            num = 1;
        }
        for (int i = 0; i < num; i++) {
            int position = AppPreferenceImplUtil.getInt(getActivity(), "k" + i, kline_chart.getKlineSort()[i]);
            weles.put(i + 1, position);
        }
        kline_chart.setKlineMap(weles);
    }

    void clockRefresh() {
    }

    void clockStatusController(int widDis, int heiDis, String title) {
    }

    void isHave() {
    }

    /**
     * 数据
     */
    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlateKLineSuccess(List<UIPlateKLine.StockCompDayDataExBean> bean) {
            // A null or empty reply changes nothing, so the paging flags stay as they were.
            if (bean != null && bean.size() > 0) {
                klineItems.clear();
                // Walks the reply from its end, so the chart gets the bars in reverse reply order;
                // missing fields keep the Item's defaults.
                for (int i = bean.size() - 1; i >= 0; i--) {
                    UIPlateKLine.StockCompDayDataExBean stockCompDayDataEx = bean.get(i);
                    if (stockCompDayDataEx != null) {
                        StockKline.Item item = new StockKline.Item();
                        if (!TextUtils.isEmpty(stockCompDayDataEx.getM_lMinPrice())) {
                            // Prices come as strings scaled by 100: "1234" becomes 12.34.
                            item.lowPrice = Double.parseDouble(stockCompDayDataEx.getM_lMinPrice()) / 100;
                        }
                        if (!TextUtils.isEmpty(stockCompDayDataEx.getM_lMaxPrice())) {
                            item.highPrice = Double.parseDouble(stockCompDayDataEx.getM_lMaxPrice()) / 100;
                        }
                        if (!TextUtils.isEmpty(stockCompDayDataEx.getM_lOpenPrice())) {
                            item.openPrice = Double.parseDouble(stockCompDayDataEx.getM_lOpenPrice()) / 100;
                        }
                        if (!TextUtils.isEmpty(stockCompDayDataEx.getM_lClosePrice())) {
                            item.closePrice = Double.parseDouble(stockCompDayDataEx.getM_lClosePrice()) / 100;
                        }
                        if (!TextUtils.isEmpty(stockCompDayDataEx.getM_lDate())) {
                            item.date = Integer.parseInt(stockCompDayDataEx.getM_lDate());
                        }
                        if (!TextUtils.isEmpty(stockCompDayDataEx.getM_lMoney())) {
                            item.money = new BigDecimal(stockCompDayDataEx.getM_lMoney()).longValue();//成交额
                        }
                        if (!TextUtils.isEmpty(stockCompDayDataEx.getM_lTotal())) {
                            // Volume is multiplied by 100: "56" becomes 5600; the amount is kept
                            // as given.
                            item.volume = new BigDecimal(stockCompDayDataEx.getM_lTotal()).longValue() * 100;//成交量
                        }
                        klineItems.add(item);
                    }
                }
                // A fresh query resets the chart before the new bars are added.
                if (!isAddQuery) {
                    kline_chart.reset(true);
                    kline_chart.setRefresh(true);
                }

                // A page of older bars drops the first 50 entries of the list getAllKLineData
                // returns, when it has more than 50, and appends the first 50 history items to the
                // new batch, e.g. 450 + 50 = 500 items.
                if (isAddQuery) {
                    kline_chart.setIsAddQuery(true);
                    List<StockKline.Item> kline = kline_chart.getHistoryData();
                    List<KLineChart.KLineData> reverse = kline_chart.getAllKLineData();
                    if (reverse != null && reverse.size() > 50) {
                        int index = 0;
                        Iterator<KLineChart.KLineData> it = reverse.iterator();
                        while (it.hasNext()) {
                            it.next();
                            if (index < 50) {
                                it.remove();
                            }
                            index++;
                        }
                    }
                    if (kline != null && kline.size() > 50) {
                        List<StockKline.Item> datas = kline.subList(0, 50);
                        klineItems.addAll(datas);
                    }
                }
                kline_chart.addKlineData(klineItems);
                // Edge dates come from the chart's visible bars after the add.
                String date1 = disposeLongDate(kline_chart.getCurrentShowKLineData().get(0).date);
                tv_left_klinedata.setText(date1);
                String date2 = disposeLongDate(kline_chart.getCurrentShowKLineData().get(kline_chart.getCurrentShowKLineData().size() - 1).date);
                tv_right_klinedata.setText(date2);
                // The count includes the 50 appended history items, so a page of 420 gives 470 and
                // is not marked as the last one.
                if (klineItems.size() < KLINE_DATA_COUNT) {
                    isGetAllData = true;
                }
                // Reapplies the saved pane-to-indicator map after every load.
                setKlineNum();
            }
        }

        @Override
        public void onRequestPlateKLineError(String msg) {
            // Errors are only shown as a toast; the chart and flags keep their state.
            toast(msg);
        }
    };
}
