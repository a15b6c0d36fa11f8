/*
 * Runs one stock's detail screen: a header of quote figures, a pager of intraday and K-line chart
 * fragments and, for non-index stocks, a pager of list pages below it. Quote data reaches the
 * header through setRealtime along three paths: a snapshot answered to doHandleMessage, which then
 * opens a push subscription; pushes relayed by mAutoPushCallback; and a three-second dish poll
 * during trade time. onCreate runs init, initData and initLayout in that order, because later
 * steps read the stock and the period popup built by earlier ones. Codes starting with 688 also
 * get an after-hours panel that refreshes every three seconds.
 */
package com.evvovik.stock.dszt.trade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.hsapi.DataCenterMessage;
import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.hsapi.model.CotrunPlateModel;
import com.evvovik.android.stock.hsapi.model.HsTemplateSyncSuccess;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.netlayer.api.UIPkDishBean;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.autofit.AutoSizeTextView;
import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.android.stock.style.chartview.KcTrendChartView;
import com.evvovik.android.stock.style.chartview.bean.KcPhBuyBean;
import com.evvovik.android.stock.style.chartview.bean.KcPhBuyRightListBean;
import com.evvovik.android.stock.style.view.CustomPageIndictor;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.MarketItemAdapter;
import com.evvovik.stock.dszt.market.fragment.MyOptionalFragment;
import com.evvovik.stock.dszt.market.utils.SpecialMarkerUtil;
import com.evvovik.stock.dszt.market.utils.UIBeanToRealtime;
import com.evvovik.stock.dszt.mvp.RetrofitBiz;
import com.evvovik.stock.dszt.mvp.RetrofitClient;
import com.evvovik.stock.dszt.trade.bean.EventRehabilitation;
import com.evvovik.stock.dszt.trade.bean.EventStockType;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.stock.dszt.trade.fragment.KlineStockFragment;
import com.evvovik.stock.dszt.trade.fragment.PageDiagnoseListNew;
import com.evvovik.stock.dszt.trade.fragment.PageF10List;
import com.evvovik.stock.dszt.trade.fragment.PageHandicapList;
import com.evvovik.stock.dszt.trade.fragment.PageNewsList;
import com.evvovik.stock.dszt.trade.fragment.PageReportList;
import com.evvovik.stock.dszt.trade.fragment.TimeShareFragment;
import com.evvovik.stock.dszt.user.others.ConcernEvent;
import com.evvovik.stock.dszt.widget.CustomPopWindow;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketNewPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketNewView;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All header clicks go through the single onClick below, which switches on the view id. Members
 * used here but not declared, such as mHandler, immersionBar, toast, gotoPage, gotoBottomPage and
 * tipDlg, are inherited through BasePage.
 */
public class PageStockDetail extends BasePage implements View.OnClickListener {
    /**
     * Bundle keys read by the group and alert pages that onClick opens. SMKJ_GO_PARAMS holds the
     * same string that createStockFragment and queryMarketStock pass as a literal key and tag.
     */
    public static final String GROUP_CODE_TYPE = "GROUP_CODE_TYPE";
    public static final String HINT_STOCK_GROUP = "HINT_STOCK_GROUP";
    public static final String SMKJ_GO_PARAMS = "stockDetails";
    public static final String HINT_STOCK_CONTENT = "HINT_STOCK_CONTENT";
    /**
     * Message id taken from RtEnv so it does not clash with other page messages; doHandleMessage
     * answers it by hiding ll_loading.
     */
    public static final int Msg_HideLoading_Message = RtEnv.makeMsgID();
    AutoSizeTextView tv_amount_ten;
    AutoSizeTextView tv_price_percentage;
    RelativeLayout rv_stock_content;
    ViewPager vw_stock_content;
    ViewPager vpNewsNotice;
    ImageView iv_stock_r;
    ImageView iv_stock_h;
    ImageView iv_stock_g;
    ImageView iv_stock_s;
    ImageView iv_stock_ksh;
    AutoSizeTextView tv_price_rise;
    ImageView iv_stock_up;
    ImageView iv_left_stock;
    ImageView iv_right_stock;
    RelativeLayout ll_stock_info;
    TextView tvChange;
    TextView tv_current_price;
    TextView tv_open_price;
    TextView tv_close_price;
    TextView tv_max_price;
    TextView tv_min_price;
    TextView tv_stock_name;
    TextView tv_stock_code;
    TextView tv_index_attensions;
    LinearLayout ll_index_att;
    LinearLayout ll_notice_list;
    AppBarLayout appbar_layout;
    CollapsingToolbarLayout cp_top_bar;
    LinearLayout ll_kline_parent;
    /**
     * Stock being shown. init builds it from the intent extras or takes it from the retained
     * instance, and goStockItem swaps it when the user steps through a list.
     */
    private Stock stock;
    private String stockCode;
    private String stockType;
    /**
     * Optional list to step through with the left and right arrows. Only the laucher overload that
     * takes a list sets it, and setMoveBtn shows the arrows only when it is non-null.
     */
    private List<Stock> stocks;
    /**
     * Raw fund flag from the extras. init turns "1" into isFund, but setRealtime later recomputes
     * isFund from each quote's code type.
     */
    private String isClosingFund;
    BaseAdapter baseAdapter;
    LinearLayout ll_back_pop;
    LinearLayout ll_loading;
    LinearLayout ll_waring;
    ImageView tv_details_back;
    ImageView tv_details_search;
    ImageView iv_index_att;
    ImageView iv_close_h;
    LinearLayout ll_set;
    LinearLayout ll_warn;
    View ll_note;
    ImageView iv_layout_landscape;
    MagicIndicator ps_line_list;

    /**
     * Moving-average settings, written only by the landscape close button and handed on through
     * RtEnv.
     */
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();

    private CustomPopWindow mStockInfoPopWindow;
    private QMUIPopup mStockSelectFsPopWindow;
    private boolean isFirstEnter = true;

    /**
     * The pattern H:m gives unpadded fields such as 15:7, so refreshKC parses hour and minute as
     * integers instead of comparing strings.
     */
    SimpleDateFormat sdf;
    private KlineStockFragment mKlineDayStockFragment;
    private KlineStockFragment mKlineWeekStockFragment;
    private KlineStockFragment mKlineMonthStockFragment;
    private KlineStockFragment mKlineYearStockFragment;
    private KlineStockFragment mKlineSixtyStockFragment;
    private TimeShareFragment mTimeShareFragment;
    private boolean isFund = false;
    /**
     * Position of the current stock inside stocks; goStockItem recomputes it before each step.
     */
    int index = 0;
    CustomPageIndictor cpiNewsNoticeTitle;
    private String clickName;
    private PageHandicapList pageHandicapList;
    private PageNewsList pageNewsList;
    private PageNoticeList pageNoticeList;
    private PageReportList pageReportList;
    private PageF10List pageF10List;
    private PageDiagnoseListNew pageDiagnoseList;

    private MarketPresenter marketPresenter;
    private MarketNewPresenter marketNewPresenter;

    /**
     * Latest quote accepted by setRealtime. It is drawn into the header again when a K-line touch
     * ends or the chart page changes.
     */
    private Realtime realtime;
    private String selectTitle;
    private String mSelectText;
    private String srock_prefix;
    private int candleMode;

    private int period = 6;
    /**
     * True while a finger is on a K-line chart. During that time setRealtime keeps storing quotes
     * but leaves the header showing the touched candle.
     */
    private boolean isTouch = false;
    /**
     * Content view of the stock info popup. initPopuWindow inflates it and refreshUI passes it
     * back to setStockInfo, so the popup fills the same views.
     */
    private View view;
    //是否是指数
    private boolean isIndex;
    private boolean isPort = true;
    /**
     * Previous close used to colour prices; each dish response and each setRealtime call refreshes
     * it.
     */
    private float preClosePrice;
    /**
     * Lets refreshUI evaluate the special-marker badges only on its first call for a stock.
     * goStockItem clears it so the next stock gets its own badges.
     */
    private boolean isShowSpeaiton = false;
    private View popuView;

    /**
     * Shared quote data centre; queryMarketStock asks it for a snapshot and passes mHandler so the
     * answer comes back as a message.
     */
    private H5DataCenter mH5DataCenter = H5DataCenter.getInstance();

    /**
     * Index of the selected list page in vpNewsNotice, stored by that pager's page listener.
     */
    private int curentPosition = 0;

    ListView listView;
    /**
     * dataList holds one sample per after-hours record for the chart, and dataListFilter holds one
     * row per trade detail for the list. resultOper clears and refills both on each response.
     */
    List<KcPhBuyBean> dataList;
    List<KcPhBuyRightListBean> dataListFilter;

    TextView tv_keep_price;
    TextView tv_k_price;
    TextView tv_num;

    TextView tv_right_keep_price;
    TextView tv_right_keep_buy_last_num;
    TextView tv_right_keep_sell_last_num;
    TextView tv_right_sell_price;

    int upOrDownColor;

    private String name = "默认分组";

    /**
     * Extra after-hours figures for the info popup. Only a dish response with KCFlag 1 replaces
     * it; otherwise refreshUI passes on the last value, which is null until the first such
     * response.
     */
    CotrunPlateModel cotrunPlateModel;
    private CotrunPlateModel cotrungPlateModel;
    /**
     * Built in onCreate with a Gson converter and used only by getActionClick to report list page
     * views.
     */
    private Retrofit retrofit;

    KcTrendChartView kc_panhou_chart_view;

    /**
     * df prints two decimals. decimalFormat prints none and uses DecimalFormat's default half-even
     * rounding, so 12.5 becomes 12 and 13.5 becomes 14.
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    DecimalFormat decimalFormat = new DecimalFormat("0");

    /**
     * layout_after's tag stays null until the user taps iv_arrow. After that, refreshKC no longer
     * shows or hides the section on its own.
     */
    View layout_after;
    View layout_ph;
    ImageView iv_arrow;

    /**
     * Market code type derived from the dish response; it stays empty until the first response
     * arrives.
     */
    private String codeType = "";

    /**
     * Starts the page for one stock without a browse list, so the left and right arrows stay
     * hidden. The bundle keys must match the ones read in init and onRestoreInstanceState.
     */
    public static void laucher(Context act, String stockCode, String stockType, String isFund
            , boolean isIndex) {
        Intent intent = new Intent(act, PageStockDetail.class);
        Bundle bd = new Bundle();
        bd.putString("key_stock_code", stockCode);
        bd.putString("key_stock_type", stockType);
        bd.putString("key_is_fund", isFund);
        bd.putBoolean("key_is_index", isIndex);
        intent.putExtras(bd);
        act.startActivity(intent);
    }

    /**
     * Same as the overload above, but also passes a list to browse. The cast to Serializable needs
     * a serializable list implementation such as ArrayList; any other list throws a
     * ClassCastException here.
     */
    public static void laucher(Context act, String stockCode, String stockType, List<Stock> stocks, String isFund
            , boolean isIndex) {
        Intent intent = new Intent(act, PageStockDetail.class);
        Bundle bd = new Bundle();
        bd.putString("key_stock_code", stockCode);
        bd.putString("key_stock_type", stockType);
        bd.putSerializable("key_stock", (Serializable) stocks);
        bd.putString("key_is_fund", isFund);
        bd.putBoolean("key_is_index", isIndex);
        intent.putExtras(bd);
        act.startActivity(intent);
    }

    /**
     * If init found no stock code, it has already shown a tip dialog and left stock null, so this
     * method stops before any data request, layout setup or EventBus registration. initData must
     * run before initLayout because the minute tab built in initScrollTab opens the period popup
     * that initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_page_stock_detail);
        // Created before initLayout because refreshKC, which initChartKc starts from there,
        // formats the current time with it.
        sdf = new SimpleDateFormat("H:m");
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        init();
        if (stock == null) {
            return;
        }
        initData();

        initLayout();
        // Registered only after the views are set up, because both subscribers write to header
        // views.
        EventBus.getDefault().register(this);
        // The group name is copied from MyOptionalFragment's static field once, when the page is
        // created.
        name = MyOptionalFragment.GROUP_NAME;
    }

    /**
     * Sets up the after-hours panel for 688 codes: a list of trade details plus a repeating
     * refresh. initLayout calls it only in portrait, after it has looked up the panel's text
     * views, because getView and resultOper write to them.
     */
    private void initChartKc() {
        dataListFilter = new ArrayList<>();
        dataList = new ArrayList<>();
        listView = findViewById(R.id.listview);

        // Rows come from dataListFilter. Every row shows the panel's keep price rather than its
        // own stored price, in the same colour as the current price.
        listView.setAdapter(baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataListFilter.size();
            }

            @Override
            public Object getItem(int position) {
                return dataListFilter.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                if (view == null) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stock_detail_buy_item, viewGroup, false);
                    viewHolder = new ViewHolder();
                    viewHolder.tv_time = view.findViewById(R.id.tv_time);
                    viewHolder.tv_price = view.findViewById(R.id.tv_price);
                    viewHolder.tv_num = view.findViewById(R.id.tv_num);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                KcPhBuyRightListBean d = dataListFilter.get(position);
                viewHolder.tv_time.setText(d.getTimeName());
                viewHolder.tv_price.setText(tv_keep_price.getText());
                viewHolder.tv_price.setTextColor(tv_current_price.getTextColors());
                // The count is divided by 100 and shown with no decimals; for example, 2500 is
                // shown as 25.
                viewHolder.tv_num.setText(decimalFormat.format(d.getNum() / 100));
                // The count takes the opposite colour to the price: a red price gives a green
                // count, a green price gives a red count, and anything else gives the neutral
                // colour. This depends on the colour copied from tv_current_price two lines above.
                if (getResources().getColor(R.color.red_a) == viewHolder.tv_price.getCurrentTextColor()) {
                    viewHolder.tv_num.setTextColor(getResources().getColor(R.color.green_a));
                } else if (getResources().getColor(R.color.green_a) == viewHolder.tv_price.getCurrentTextColor()) {
                    viewHolder.tv_num.setTextColor(getResources().getColor(R.color.red_a));
                } else {
                    viewHolder.tv_num.setTextColor(getResources().getColor(R.color.blk_a));
                }
                return view;
            }
        });
        // Stops the parent from taking over the gesture, so the list can scroll inside the
        // scrolling page. The scroll listener hands control back to the parent once scrolling goes
        // idle.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return view.onTouchEvent(motionEvent);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    absListView.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        // Runs the first check immediately. refreshKC then reposts itself every three seconds
        // until initLayout (in landscape) or onDestroy removes it.
        mHandler.post(refreshKC);
    }

    /**
     * Caches the three row views on each recycled row's tag, so getView does not look them up
     * again.
     */
    static class ViewHolder {
        TextView tv_time;
        TextView tv_price;
        TextView tv_num;
    }

    // 15:05 之后每 3 秒刷新一次盘后数据
    private Runnable refreshKC = new Runnable() {
        @Override
        public void run() {
            // Example: at 15:20 the split gives hour 15 and minute 20, so the panel is shown and,
            // because the minute is below 31, layout_after is expanded; at 16:02 it is collapsed
            // instead. Before 15:05 nothing is shown or loaded, but the runnable still reposts
            // itself.
            String[] time = sdf.format(new Date()).split(":");
            int minute = Integer.parseInt(time[1]);
            int hour = Integer.parseInt(time[0]);
            boolean KC = false;
            if ((hour == 15 && minute > 4) || hour > 15) {
                KC = true;
            }
            if (KC) {
                if (layout_ph != null) {
                    layout_ph.setVisibility(View.VISIBLE);
                }
                if (hour == 15 && minute < 31) {
                    // The section is expanded or collapsed automatically only while its tag is
                    // null, that is, until the user has toggled it with iv_arrow.
                    if (layout_after == null || layout_after.getTag() == null) {
                        if (layout_after != null) {
                            layout_after.setVisibility(View.VISIBLE);
                            iv_arrow.setImageResource(R.mipmap.ic_gegu_ss);
                        }
                    }
                } else {
                    if (layout_after == null || layout_after.getTag() == null) {
                        if (layout_after != null) {
                            layout_after.setVisibility(View.GONE);
                            iv_arrow.setImageResource(R.mipmap.ic_gegu_xl);
                        }
                    }
                }
                // Fetches fresh data on every tick after the cut-off, whether or not the user has
                // collapsed the section.
                loadKCDate();
            }
            mHandler.postDelayed(this, 3 * 1000);
        }
    };

    /**
     * Requests after-hours data for stockCode on an IO thread and handles the answer on the main
     * thread, where resultOper can touch views. Request errors are dropped and the next refreshKC
     * tick simply asks again. Any exception while reading or parsing the body is caught and
     * printed.
     */
    void loadKCDate() {
        RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class, "http://203.0.113.20/")
                .getSaveKCStock(stockCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBodyResponseEntity) {
                try {
                    String body = responseBodyResponseEntity.string();
                    resultOper(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Feeds resultOper from the bundled asset js.txt instead of the network. available() is taken
     * as the whole size, one read fills the buffer, and the bytes are decoded with the platform
     * default charset.
     */
    void loadDateText() {
        try {
            InputStream inputStream = getAssets().open("js.txt");

            int size = inputStream.available();
            //创建一个Buffer字符串
            byte[] buffer = new byte[size];

            //读取文件内容
            inputStream.read(buffer);
            //关闭输入流
            inputStream.close();
            //byte[]转化成字符串
            String body = new String(buffer);
            resultOper(body);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses a body shaped like {data:[{number, data:{buyPrice1, sellPrice1, buyVolume1,
     * sellVolume1, totalAmount, totalBalance, bussinessDetail}}]} into chart samples and list
     * rows, then updates the summary labels. Null or empty bodies are ignored and leave the
     * previous data on screen.
     */
    void resultOper(String body) {
        if (!TextUtils.isEmpty(body)) {
            JSONObject bodyObj = JSON.parseObject(body);
            JSONArray array = bodyObj.getJSONArray("data");
            dataList.clear();
            dataListFilter.clear();
            double sellTotal = 0f;
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                int number = object.getInteger("number");
                KcPhBuyBean kcPhBuyBean = new KcPhBuyBean();
                kcPhBuyBean.setTime(number);

                JSONObject objectData = object.getJSONObject("data");
                kcPhBuyBean.setBuyPrice(objectData.getDoubleValue("buyPrice1"));
                kcPhBuyBean.setSellPrice(objectData.getDoubleValue("sellPrice1"));
                kcPhBuyBean.setBuyVolume1(objectData.getFloat("buyVolume1"));
                kcPhBuyBean.setSellVolume1(objectData.getFloat("sellVolume1"));
                kcPhBuyBean.setTradeAmount(objectData.getLong("totalAmount"));
                kcPhBuyBean.setTotalBalance(objectData.getString("totalBalance"));

                JSONArray bussinessDetail = objectData.getJSONArray("bussinessDetail");
                // Each record's number is turned into a minute after 15:05, at six records per
                // minute. For example, number 12 gives 12/6+5 = 7, shown as 15:07, and number 60
                // gives 15:15. Single-digit minutes get a leading zero.
                int min = (int) (kcPhBuyBean.getTime() / 6f) + 5;
                String timeName = "15:";
                timeName = timeName + (min < 10 ? "0" + min : min);
                kcPhBuyBean.setTimeName(timeName);
                boolean isFirst = false;
                // Each detail entry is read as an array with the price at position 1 and the count
                // at position 2. The last element of the last entry becomes the sample's amount
                // flag, and a record without details gets flag 1.
                if (bussinessDetail != null && bussinessDetail.size() > 0) {
                    JSONArray arrayItem = bussinessDetail.getJSONArray(bussinessDetail.size() - 1);
                    kcPhBuyBean.setAmountFlag(arrayItem.getFloat(arrayItem.size() - 1));
                    for (int j = 0; j < bussinessDetail.size(); j++) {
                        JSONArray arrayItem2 = bussinessDetail.getJSONArray(j);
                        if (arrayItem2 != null && arrayItem2.size() > 0) {
                            KcPhBuyRightListBean kcPhBuyRightListBean = new KcPhBuyRightListBean();
                            kcPhBuyRightListBean.setTimeName(timeName);
                            kcPhBuyRightListBean.setNum(arrayItem2.getIntValue(2));
                            kcPhBuyRightListBean.setPrice(arrayItem2.getString(1));
                            dataListFilter.add(kcPhBuyRightListBean);
                            sellTotal = sellTotal + kcPhBuyRightListBean.getNum();
                            // isFirst is reset for every record, so tv_keep_price ends up holding
                            // the first detail price of the last record that has any details.
                            if (!isFirst) {
                                isFirst = true;
                                tv_keep_price.setText(kcPhBuyRightListBean.getPrice());
                            }
                        }
                    }
                } else {
                    kcPhBuyBean.setAmountFlag(1f);
                }
                dataList.add(kcPhBuyBean);

            }
            // sellTotal adds up the counts of every detail row across all records, and is shown
            // divided by 100.
            tv_num.setText(decimalFormat.format(sellTotal / 100));
            // The right-hand labels use only the last record: its buy and sell volumes divided by
            // 100, and its sell price with two decimals.
            if (dataList.size() > 0) {
                KcPhBuyBean kcPhBuyBean = dataList.get(dataList.size() - 1);
                tv_right_keep_buy_last_num.setText(decimalFormat.format(kcPhBuyBean.getBuyVolume1() / 100f));
                tv_right_keep_sell_last_num.setText(decimalFormat.format(kcPhBuyBean.getSellVolume1() / 100f));
                tv_right_sell_price.setText(df.format(kcPhBuyBean.getSellPrice()));
            }
            tv_right_keep_price.setText(tv_keep_price.getText());
            // The amount is the total count times the keep price. For example, 5000 at 20.00 gives
            // 100000, shown as 10.00万; anything under 10000 is shown as it is, with two decimals.
            // This needs tv_keep_price to hold a number, and only a record with details puts one
            // there.
            double totalPrice = sellTotal * Double.parseDouble(tv_keep_price.getText().toString());
            tv_k_price.setText(totalPrice < 10000f ? df.format(totalPrice) : (df.format(totalPrice / 10000f) + "万"));
            // The chart and the list are refreshed only after both lists have been fully rebuilt.
            kc_panhou_chart_view.setData(dataList);
            baseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after onCreate has finished, so the restored values only reach code that runs later.
     * When init took the retained stock it did not read these fields, and this is where they are
     * set again. setMoveBtn runs again so the arrows match the restored list.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        stockCode = savedInstanceState.getString("key_stock_code");
        stockType = savedInstanceState.getString("key_stock_type");
        isClosingFund = savedInstanceState.getString("key_is_fund");
        isIndex = savedInstanceState.getBoolean("key_is_index");
        stocks = (List<Stock>) savedInstanceState.getSerializable("key_stock");
        super.onRestoreInstanceState(savedInstanceState);
        setMoveBtn();
    }

    /**
     * When the quote template sync finishes, asks for the snapshot again and schedules another
     * round of the dish poll. It has no thread mode, so EventBus calls it on the posting thread.
     */
    @Subscribe
    public void onEventSuccess(HsTemplateSyncSuccess hsTemplateSyncSuccess) {
        queryMarketStock();
        connectLineStock();
    }

    /**
     * Saves the same keys that laucher puts in the intent; stocks must be serializable for the
     * cast to succeed.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_stock_code", stockCode);
        outState.putString("key_stock_type", stockType);
        outState.putString("key_is_fund", isClosingFund);
        outState.putBoolean("key_is_index", isIndex);
        outState.putSerializable("key_stock", (Serializable) stocks);
    }

    /**
     * Hands the current stock to the next instance across a configuration change. init picks it up
     * through getLastCustomNonConfigurationInstance and then skips most of the intent extras.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return stock;
    }

    /**
     * White status bar with dark icons, without fitting system windows.
     */
    @Override
    protected void initImmersionBar() {
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.white_a).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Chooses the view set from the current orientation. Landscape goes full screen, wires only
     * the compact header and stops the after-hours refresh. Portrait also loads the follow state,
     * binds every header control and the list pager, and adds the after-hours panel for 688 codes.
     * Both branches end by building the chart pager.
     */
    private void initLayout() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPort = false;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initLandscapeView();
            mHandler.removeCallbacks(refreshKC);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPort = true;
            if (immersionBar != null) {
                ImmersionBar.showStatusBar(getWindow());
            }

            // Requested first; its answer comes back through marketView and sets the follow label
            // in formatData.
            queryAttention();
            initPortraitView();
            initView();
            kc_panhou_chart_view = findViewById(R.id.kc_panhou_chart_view);
            tv_keep_price = findViewById(R.id.tv_keep_price);
            tv_k_price = findViewById(R.id.tv_k_price);
            tv_num = findViewById(R.id.tv_num);

            tv_right_keep_price = findViewById(R.id.tv_right_keep_price);
            tv_right_keep_buy_last_num = findViewById(R.id.tv_right_keep_buy_last_num);
            tv_right_keep_sell_last_num = findViewById(R.id.tv_right_keep_sell_last_num);
            tv_right_sell_price = findViewById(R.id.tv_right_sell_price);

            layout_after = findViewById(R.id.layout_after);
            layout_ph = findViewById(R.id.layout_ph);
            iv_arrow = findViewById(R.id.iv_arrow);
            // Lets the user toggle the after-hours section and records the choice in the tag (1
            // shown, 0 hidden), which stops refreshKC from overriding it.
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layout_after.getVisibility() == View.GONE) {
                        layout_after.setVisibility(View.VISIBLE);
                        layout_after.setTag(1);
                        iv_arrow.setImageResource(R.mipmap.ic_gegu_ss);
                    } else {
                        layout_after.setVisibility(View.GONE);
                        layout_after.setTag(0);
                        iv_arrow.setImageResource(R.mipmap.ic_gegu_xl);
                    }
                }
            });

            // Only codes whose first three characters are 688 get the panel; the length check
            // keeps substring from throwing on shorter codes.
            if (stock != null && stock.getStockcode() != null && stock.getStockcode().length() > 2 && "688".equals(stock.getStockcode().substring(0, 3))) {
                initChartKc();
            }
        }
        initKline();
    }

    /**
     * Builds the chart pager. Position 0 is the intraday fragment, and positions 1 to 5 are K-line
     * fragments whose second createFragment argument is their pager position, so those numbers
     * must match the order in which they are added to fragments. The last title is the
     * minute-period tab and gets a trailing $ marker; the middle titles get padding spaces.
     */
    private void initKline() {
        manager = getSupportFragmentManager();
        String[] titleArray = getResources().getStringArray(R.array.title_kline);
        for (int index = 0; index < titleArray.length; index++) {
            if (index > 0 && index < (titleArray.length - 1)) {
                titleArray[index] = " " + titleArray[index] + " ";
            } else if (index == (titleArray.length - 1)) {
                titleArray[index] = (titleArray[index] + "$");
            }
        }

        fragments = new ArrayList<>();
        mTimeShareFragment = createTimeFragment();
        mKlineDayStockFragment = createFragment(5, 1);
        mKlineWeekStockFragment = createFragment(6, 2);
        mKlineMonthStockFragment = createFragment(7, 3);
        mKlineYearStockFragment = createFragment(9, 4);
        //分钟K线
        mKlineSixtyStockFragment = createFragment(4, 5);

        fragments.add(mTimeShareFragment);
        fragments.add(mKlineDayStockFragment);
        fragments.add(mKlineWeekStockFragment);
        fragments.add(mKlineMonthStockFragment);
        fragments.add(mKlineYearStockFragment);
        fragments.add(mKlineSixtyStockFragment);

        MarketItemAdapter adapter = new MarketItemAdapter(manager, titleArray, fragments);
        vw_stock_content.setAdapter(adapter);
        // Keeps every chart page alive, so each fragment keeps getting the quotes that
        // onDishMarketSuccess pushes into it.
        vw_stock_content.setOffscreenPageLimit(titleArray.length);
        vw_stock_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Changing page ends any touch display and redraws the header from the latest quote.
            @Override
            public void onPageSelected(int i) {
                isTouch = false;
                setRealtime(realtime);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        initScrollTab(titleArray);
    }

    /**
     * Creates the tab titles for the chart pager and binds them to it. Every tab except the last
     * one just selects its page; the last selects its page and opens the period popup, which
     * initSelectFsPopu must already have built.
     */
    private void initScrollTab(String[] titleArray) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The last tab's arrow icons depend on orientation, with a separate pair for
                // landscape.
                if (index == titleArray.length - 1) {
                    Drawable drawableNormal;
                    Drawable drawablePress;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        drawableNormal = ContextCompat.getDrawable(context, R.mipmap.land_arrow);
                        drawablePress = ContextCompat.getDrawable(context, R.mipmap.land_white_arrow);
                    } else {
                        drawableNormal = ContextCompat.getDrawable(context, R.mipmap.hqicfenzhong);
                        drawablePress = ContextCompat.getDrawable(context, R.mipmap.xiaobai);
                    }
                    simplePagerTitleView.setUnselectDrawable(drawableNormal);
                    simplePagerTitleView.setSelectDrawable(drawablePress);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (vw_stock_content.getCurrentItem() != index) {
                                vw_stock_content.setCurrentItem(index);
                            }
                            // In landscape the popup is pushed 10dp below the tab; in portrait it
                            // has no offset.
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                mStockSelectFsPopWindow.setPositionOffsetYWhenTop(UIUtil.dip2px(PageStockDetail.this, 10));
                                mStockSelectFsPopWindow.show(view);
                            } else {
                                mStockSelectFsPopWindow.setPositionOffsetYWhenTop(0);
                                mStockSelectFsPopWindow.show(view);
                            }
                        }
                    });
                } else {
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            vw_stock_content.setCurrentItem(index);
                        }
                    });
                }
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.search_textcolor));

                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white_a));
                return simplePagerTitleView;
            }

            // A single rounded gradient highlight with a 15dp radius sits behind the selected
            // title.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setmStartColor(ContextCompat.getColor(context, R.color.tab_start_color));
                indicator.setmEndColor(ContextCompat.getColor(context, R.color.tab_end_color));
                indicator.setRoundRadius(UIUtil.dip2px(context, 15.0));
                indicator.setShader(true);
                return indicator;
            }
        });
        ps_line_list.setNavigator(commonNavigator);
        ViewPagerHelper.bind(ps_line_list, vw_stock_content);

    }

    /**
     * Looks up the compact landscape header. Only the close button gets a listener, and it is
     * null-checked before wiring. A code type containing .1 marks the stock as an index.
     */
    private void initLandscapeView() {
        ps_line_list = findViewById(R.id.ps_line_list);
        vw_stock_content = findViewById(R.id.vw_stock_content);
        tv_stock_name = findViewById(R.id.tv_stock_name);
        tv_stock_code = findViewById(R.id.tv_stock_code);
        tv_open_price = findViewById(R.id.tv_open_price);
        tv_close_price = findViewById(R.id.tv_close_price);
        tv_price_percentage = findViewById(R.id.tv_price_percentage);
        tv_current_price = findViewById(R.id.tv_current_price);
        tv_price_rise = findViewById(R.id.tv_price_rise);
        tv_max_price = findViewById(R.id.tv_max_price);
        tv_min_price = findViewById(R.id.tv_min_price);
        tvChange = findViewById(R.id.tv_change);
        tv_amount_ten = findViewById(R.id.tv_amount_ten);
        iv_close_h = findViewById(R.id.iv_close_h);
        if (iv_close_h != null) {
            iv_close_h.setOnClickListener(this);
        }
        if (stock.getCodeType().contains(".1")) {
            isIndex = true;
        }
    }

    /**
     * Saves the chosen adjustment mode in preferences and broadcasts it as an EventRehabilitation
     * for any subscriber.
     */
    private void setCandleMode(int candleMode) {
        AppUserPreferenceUtil.setKeyRehabilitationMode(candleMode);
        EventBus.getDefault().post(new EventRehabilitation(candleMode));
    }

    /**
     * Finds every portrait header view and routes its clicks to onClick. The code label starts
     * with stockCode; setRealtime replaces it with the quote's code.
     */
    private void initPortraitView() {
        ps_line_list = findViewById(R.id.ps_line_list);
        vw_stock_content = findViewById(R.id.vw_stock_content);
        cpiNewsNoticeTitle = findViewById(R.id.cpi_news_notice_title);
        vpNewsNotice = findViewById(R.id.vp_news_notice);
        tv_stock_name = findViewById(R.id.tv_stock_name);
        tv_stock_code = findViewById(R.id.tv_stock_code);

        tv_details_back = findViewById(R.id.tv_details_back);
        ll_stock_info = findViewById(R.id.ll_stock_info);
        ll_back_pop = findViewById(R.id.ll_back_pop);
        iv_stock_up = findViewById(R.id.iv_stock_up);

        tv_current_price = findViewById(R.id.tv_current_price);
        iv_stock_ksh = findViewById(R.id.iv_stock_ksh);
        tv_price_rise = findViewById(R.id.tv_price_rise);
        tv_open_price = findViewById(R.id.tv_open_price);
        tv_price_percentage = findViewById(R.id.tv_price_percentage);
        tv_close_price = findViewById(R.id.tv_close_price);
        tv_max_price = findViewById(R.id.tv_max_price);
        tv_min_price = findViewById(R.id.tv_min_price);
        tvChange = findViewById(R.id.tv_change);
        tv_amount_ten = findViewById(R.id.tv_amount_ten);
        tv_details_search = findViewById(R.id.tv_details_search);

        iv_layout_landscape = findViewById(R.id.iv_layout_landscape);
        ll_index_att = findViewById(R.id.ll_index_att);
        ll_set = findViewById(R.id.ll_index_set_ll);
        ll_warn = findViewById(R.id.ll_index_warn_ll);
        iv_index_att = findViewById(R.id.iv_index_att);
        tv_index_attensions = findViewById(R.id.tv_index_attensions);
        rv_stock_content = findViewById(R.id.rv_stock_content);
        iv_stock_r = findViewById(R.id.iv_stock_r);
        iv_stock_h = findViewById(R.id.iv_stock_h);
        iv_stock_g = findViewById(R.id.iv_stock_g);
        iv_stock_s = findViewById(R.id.iv_stock_s);
        iv_left_stock = findViewById(R.id.iv_left_stock);
        iv_right_stock = findViewById(R.id.iv_right_stock);
        ll_kline_parent = findViewById(R.id.ll_kline_parent);
        ll_notice_list = findViewById(R.id.ll_notice_list);
        appbar_layout = findViewById(R.id.appbar_layout);
        cp_top_bar = findViewById(R.id.cp_top_bar);
        ll_note = findViewById(R.id.ll_note);

        iv_left_stock.setOnClickListener(this);
        iv_right_stock.setOnClickListener(this);
        ll_index_att.setOnClickListener(this);
        ll_set.setOnClickListener(this);
        ll_warn.setOnClickListener(this);
        iv_layout_landscape.setOnClickListener(this);
        tv_details_back.setOnClickListener(this);
        ll_stock_info.setOnClickListener(this);
        tv_details_search.setOnClickListener(this);
        ll_note.setOnClickListener(this);
        tv_stock_code.setText(stockCode);
    }

    /**
     * Reads the stock from the retained instance after a configuration change, or otherwise from
     * the intent extras. An empty code shows a tip dialog that goes back when tapped, and the
     * method returns with stock still null, which makes onCreate stop. The presenters are created
     * in both paths, but not after that early return.
     */
    private void init() {
        Stock object = (Stock) getLastCustomNonConfigurationInstance();
        if (object == null) {
            Bundle extras = getIntent().getExtras();
            stockCode = extras.getString("key_stock_code");
            stockType = extras.getString("key_stock_type");
            isIndex = extras.getBoolean("key_is_index");
            stocks = (List<Stock>) extras.getSerializable("key_stock");
            if (TextUtils.isEmpty(stockCode)) {
                tipDlg("重要参数未取得", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                        onBackPressed();
                    }
                });
                return;
            }
            isClosingFund = extras.getString("key_is_fund");
            // Only the exact string "1" marks a closing fund.
            if ("1".equals(isClosingFund)) {
                isFund = true;
            }
            isPort = false;
            stock = new Stock(stockCode, stockType);
        } else {
            stock = object;
            // In the retained path only isIndex is read from the intent; the other values come
            // back later in onRestoreInstanceState.
            isIndex = getIntent().getExtras().getBoolean("key_is_index");
        }

        marketPresenter = new MarketPresenter(this, marketView);
        marketNewPresenter = new MarketNewPresenter(this, marketNewView);

    }

    /**
     * Receives answers to the three-second dish poll. Each success refreshes the previous close,
     * derives the market code type and broadcasts it, rebuilds the info popup in portrait, and
     * pushes the quote into the header and all six chart fragments.
     */
    MarketNewView marketNewView = new MarketNewView() {
        @Override
        public void onDishMarketSuccess(ResponseEntity<UIPkDishBean> data) {
            super.onDishMarketSuccess(data);
            if (data != null) {
                preClosePrice = (float) data.getData().getPreClose();
                // Code type 4 maps to XSHG.KSH. Otherwise, a code containing XSHG gives XSHG and
                // every other code falls back to XSHE.
                if (data.getData().getCodeType() == 4) {
                    codeType = "XSHG.KSH";
                } else {
                    if (data.getData().getCode().contains("XSHG")) {
                        codeType = "XSHG";
                    } else {
                        codeType = "XSHE";
                    }
                }
                EventBus.getDefault().post(new EventStockType(codeType));
                // In portrait the info popup is recreated on every successful response, with its
                // layout chosen from the new code type.
                if (getAct().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    initPopuWindow(codeType);
                }

                // Only responses with KCFlag 1 replace the extra plate figures; other responses
                // leave the earlier model in place.
                if (data.getData().getKCFlag() == 1) {
                    cotrunPlateModel = new CotrunPlateModel();
                    cotrunPlateModel.setmAfterPanelAmount(data.getData().getPanHouLiang());
                    cotrunPlateModel.setmAafterPanelBalance(data.getData().getPanHouJinE());
                    cotrunPlateModel.setVoteRightFlag(data.getData().getTGTQFlag());
                }

                // Every chart fragment gets the same quote and refreshes its line, so the charts
                // follow the header.
                if (UIBeanToRealtime.getRealtime(data.getData()) != null) {
                    Realtime realtimeDish = UIBeanToRealtime.getRealtime(data.getData());
                    setRealtime(realtimeDish);
                    mTimeShareFragment.setRealtime(realtimeDish);
                    mTimeShareFragment.setRefreshTrendLine();
                    mKlineDayStockFragment.setRealtime(realtimeDish);
                    mKlineDayStockFragment.setRefreshKLine();
                    mKlineWeekStockFragment.setRealtime(realtimeDish);
                    mKlineWeekStockFragment.setRefreshKLine();
                    mKlineMonthStockFragment.setRealtime(realtimeDish);
                    mKlineMonthStockFragment.setRefreshKLine();
                    mKlineYearStockFragment.setRealtime(realtimeDish);
                    mKlineYearStockFragment.setRefreshKLine();
                    mKlineSixtyStockFragment.setRealtime(realtimeDish);
                    mKlineSixtyStockFragment.setRefreshKLine();
                }
            }
        }

        @Override
        public void onDishMarketError(String msg) {
            super.onDishMarketError(msg);
        }
    };

    /**
     * Handles the follow-list answer and the follow and unfollow answers. The follow label's text
     * is the only record of whether the stock is followed; onClick compares it with add_guanzhu to
     * choose between adding and cancelling.
     */
    MarketView marketView = new MarketView() {
        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> data) {
            formatData(data);
        }

        @Override
        public void onMySelectStockListError(String msg) {
            PageStockDetail.this.toast(msg);
        }

        @Override
        public void onConcernStockSuccess(ResponseEntity data) {
            PageStockDetail.this.toast("关注成功");
            tv_index_attensions.setText(PageStockDetail.this.getString(R.string.user_guanzhu));
            iv_index_att.setImageResource(R.mipmap.ic_gg_gz_p);
        }

        @Override
        public void onCancelConcernStockSuccess(ResponseEntity data) {
            PageStockDetail.this.toast("取消关注");
            tv_index_attensions.setText(PageStockDetail.this.getString(R.string.add_guanzhu));
            iv_index_att.setImageResource(R.mipmap.ic_gg_gz_n);
        }

        @Override
        public void onConcernStockError(String msg) {
            PageStockDetail.this.toast(msg);
        }
    };

    /**
     * Builds the period popup and asks for a snapshot. goStockItem calls this again, so the popup
     * is rebuilt for each stock.
     */
    private void initData() {
        initSelectFsPopu();
        queryMarketStock();
    }

    /**
     * The answer is delivered as a message on mHandler; doHandleMessage handles FUNC_REALTIME
     * answers and then starts the push subscription.
     */
    private void queryMarketStock() {
        mH5DataCenter.loadRealtime(stock, mHandler, "stockDetails");
    }

    /**
     * 初始化分时K线选择弹窗
     */
    private void initSelectFsPopu() {
        // The five rows pass positions 0 to 4 to setChangerTitle, in the order one, five, fifteen,
        // thirty and sixty minutes.
        popuView = LayoutInflater.from(this).inflate(R.layout.pop_select_fs, null);

        popuView.findViewById(R.id.ll_one_min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTitle = PageStockDetail.this.getString(R.string.one_min);
                setChangerTitle(selectTitle, 0);
                mStockSelectFsPopWindow.dismiss();
            }
        });

        popuView.findViewById(R.id.ll_five_min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTitle = PageStockDetail.this.getString(R.string.five_min);
                setChangerTitle(selectTitle, 1);
                mStockSelectFsPopWindow.dismiss();
            }
        });

        popuView.findViewById(R.id.ll_fifty_min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTitle = PageStockDetail.this.getString(R.string.fifteen_min);
                setChangerTitle(selectTitle, 2);
                mStockSelectFsPopWindow.dismiss();
            }
        });

        popuView.findViewById(R.id.ll_thirty_min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTitle = PageStockDetail.this.getString(R.string.thirty_min);
                setChangerTitle(selectTitle, 3);
                mStockSelectFsPopWindow.dismiss();
            }
        });

        popuView.findViewById(R.id.ll_sixty_min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTitle = PageStockDetail.this.getString(R.string.sixty_min);
                setChangerTitle(selectTitle, 4);
                mStockSelectFsPopWindow.dismiss();
            }
        });
        // The popup window is made non-focusable, so showing it does not take focus from the page.
        mStockSelectFsPopWindow = new QMUIPopup(this, 2);
        mStockSelectFsPopWindow.setContentView(popuView);
        mStockSelectFsPopWindow.setAnimStyle(3);
        mStockSelectFsPopWindow.setPreferredDirection(0);
        mStockSelectFsPopWindow.getPopupWindow().setFocusable(false);

    }

    /**
     * 设置切换后的周期标题和状态
     */
    private void setChangerTitle(String selectTitle, int position) {
        // Rewrites the title of tab 5, the last chart tab, with the chosen period. Positions 0 and
        // 1 get a space before the $ marker and the longer labels do not. The sixty-minute
        // fragment is switched to the position whether or not the title could be updated.
        if (ps_line_list != null) {
            IPagerNavigator navigator = ps_line_list.getNavigator();
            if (navigator != null) {
                SimplePagerTitleView sptv = (SimplePagerTitleView) navigator.getView(5);
                if (sptv != null) {
                    switch (position) {
                        case 0:
                        case 1:
                            sptv.setMoreDrawable(selectTitle + " $");
                            break;
                        default:
                            sptv.setMoreDrawable(selectTitle + "$");
                            break;
                    }

                }
            }

        }
        mKlineSixtyStockFragment.setFsStockLine(position);
    }

    private void queryAttention() {
        // A page size of 50000 fetches the whole follow list in one page, so formatData can search
        // it for the current code.
        StringMapper paramsMap = StringMapper.newMap("pageIndex", "1").put("pageSize", "50000");
        marketPresenter.queryConcernStockList(paramsMap.toString());
    }

    /**
     * 是否展示左右切换
     */
    private void setMoveBtn() {
        if (stocks != null) {
            if (iv_left_stock != null) {
                iv_left_stock.setVisibility(View.VISIBLE);
            }
            if (iv_right_stock != null) {
                iv_right_stock.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_left_stock != null) {
                iv_left_stock.setVisibility(View.GONE);
            }
            if (iv_right_stock != null) {
                iv_right_stock.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Applies the index or non-index layout for the current stock. Non-index stocks show the group
     * and alert buttons and build the list pager. Indexes hide those buttons, stretch the chart
     * area to fill the screen and clear the toolbar's scroll flags so it no longer collapses.
     * goStockItem calls this again after a switch.
     */
    private void initView() {
        setMoveBtn();

        // This method only ever sets isIndex to true; goStockItem clears it before calling here.
        if (stock.getCodeType().contains(".1")) {
            isIndex = true;
        }
        if (!isIndex) {
            ll_set.setVisibility(View.VISIBLE);
            ll_warn.setVisibility(View.VISIBLE);
            vpNewsNotice.setVisibility(View.VISIBLE);
            initPublicMessage();
        } else {
            ll_set.setVisibility(View.GONE);
            ll_warn.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rv_stock_content.setLayoutParams(linearParams1);
            vw_stock_content.setLayoutParams(linearParams);
            ll_kline_parent.setLayoutParams(linearParams1);
            vpNewsNotice.setVisibility(View.GONE);
            appbar_layout.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) cp_top_bar.getLayoutParams();
            layoutParams.setScrollFlags(0);
            ll_index_att.setVisibility(View.VISIBLE);
            if (ll_notice_list != null) {
                ll_notice_list.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 生成常用消息(新闻,公告，研报，F10资料)
     */
    private void initPublicMessage() {

        if (ll_notice_list != null) {
            ll_notice_list.setVisibility(View.VISIBLE);
        }
        // Scroll plus exit-until-collapsed lets the header collapse as the lists scroll, and
        // restores the flags that index mode clears.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) cp_top_bar.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        FragmentManager fm = getSupportFragmentManager();
        String[] titles = getResources().getStringArray(R.array.stock_detail_list);
        // The fragments are added in the same order as the stock_detail_list titles they are shown
        // with, positions 0 to 5.
        pageHandicapList = (PageHandicapList) createStockFragment(0);
        pageNewsList = (PageNewsList) createStockFragment(1);
        pageNoticeList = (PageNoticeList) createStockFragment(2);
        pageReportList = (PageReportList) createStockFragment(3);
        pageF10List = (PageF10List) createStockFragment(4);
        pageDiagnoseList = (PageDiagnoseListNew) createStockFragment(5);
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(pageHandicapList);
        fragments.add(pageNewsList);
        fragments.add(pageNoticeList);
        fragments.add(pageReportList);
        fragments.add(pageF10List);
        fragments.add(pageDiagnoseList);
        MarketItemAdapter adapter = new MarketItemAdapter(fm, titles, fragments);
        vpNewsNotice.setAdapter(adapter);
        vpNewsNotice.setOffscreenPageLimit(titles.length);
        // initPublicMessage runs again on every stock switch. The old listener is removed first so
        // that one page change is not reported twice.
        if (newsPageListener != null) {
            vpNewsNotice.removeOnPageChangeListener(newsPageListener);
        }
        newsPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                curentPosition = position;
                clickName = titles[position];
                getActionClick();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        vpNewsNotice.addOnPageChangeListener(newsPageListener);

        //设置ViewPager 绑定 TabPageIndicator
        cpiNewsNoticeTitle.setmViewPager(vpNewsNotice);
        cpiNewsNoticeTitle.notifyDataSetChanged();
    }

    private ViewPager.OnPageChangeListener newsPageListener;

    /**
     * Sends the session id, product type, selected list title, client id, code and stock name to
     * the opinion service. The call runs asynchronously; only the response message is printed, and
     * failures are dropped.
     */
    private void getActionClick() {
        OpinionService service = retrofit.create(OpinionService.class);
        Call<ResponseEntity> call = service.getActionClick(AppUserPreferenceUtil.getKeySessionid(), AppPreferenceImplUtil.getProductType(),
                clickName, AppUserPreferenceUtil.getKeyClinetid(), stockCode, stock.getStockName());
        call.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                System.out.println(response.message());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {

            }
        });
    }

    /**
     * index must be 0 to 5. Each fragment gets the stock code under the stockDetails key.
     */
    private Fragment createStockFragment(int index) {
        Fragment fragment = null;
        if (index == 0) {
            fragment = new PageHandicapList();
        } else if (index == 1) {
            fragment = new PageNewsList();
        } else if (index == 2) {
            fragment = new PageNoticeList();
        } else if (index == 3) {
            fragment = new PageReportList();
        } else if (index == 4) {
            fragment = new PageF10List();
        } else if (index == 5) {
            fragment = new PageDiagnoseListNew();
        }

        Bundle bundle = new Bundle();
        bundle.putString("stockDetails", stock.getStockcode());
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reuses the fragment that the fragment manager already holds under the pager's tag for
     * position 0, such as one restored after rotation; otherwise it creates a new one. Either way
     * the fragment is given the current stock.
     */
    private TimeShareFragment createTimeFragment() {
        String tag = PageStockDetail.makeFragmentName(vw_stock_content.getId(), 0);
        TimeShareFragment fragment;
        if (manager.findFragmentByTag(tag) != null) {
            fragment = (TimeShareFragment) manager.findFragmentByTag(tag);
        } else {
            fragment = new TimeShareFragment();
        }
        fragment.setStock(stock, isIndex);
        return fragment;
    }

    // 与 FragmentPagerAdapter 生成的 tag 规则一致
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    private FragmentManager manager;

    /**
     * Uses the same reuse rule as createTimeFragment for pager position index, and resets the
     * arguments each time with the period and the stock. The touch listener shows the touched
     * candle in the header and, on release, restores the live quote.
     */
    private KlineStockFragment createFragment(int period, int index) {
        KlineStockFragment fragment;
        String tag = PageStockDetail.makeFragmentName(vw_stock_content.getId(), index);
        if (manager.findFragmentByTag(tag) != null) {
            fragment = (KlineStockFragment) manager.findFragmentByTag(tag);
        } else {
            fragment = new KlineStockFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("period", period);
        bundle.putSerializable("stock", stock);
        fragment.setArguments(bundle);
        fragment.setOnTouchKlineListener(new KlineStockFragment.OnTouchKlineListener() {
            @Override
            public void onTouch(KLineChart.KLineData data) {
                if (data != null) {
                    // isTouch is set before drawing, so quotes that arrive during the touch are
                    // stored by setRealtime but not shown.
                    isTouch = true;
                    touchSetKlineData(data);
                }
            }

            @Override
            public void onUpTouch() {
                isTouch = false;
                setRealtime(realtime);
            }
        });
        return fragment;

    }

    private List<Fragment> fragments;

    /**
     * Builds the drop-down info popup under the stock name; KSH codes use a separate layout.
     * Dismissing it hides ll_back_pop and resets the arrow icon.
     */
    private void initPopuWindow(String codeType) {
        initFontSize();
        if (codeType != null && codeType.contains("XSHG.KSH")) {
            view = LayoutInflater.from(this).inflate(R.layout.item_pop_coturn_stock, null);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.item_pop_stock, null);
        }

        mStockInfoPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setView(view)
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dismiss
                .create();
        mStockInfoPopWindow.setOnDisMissLiseter(new CustomPopWindow.OnDisMissLiseter() {
            @Override
            public void onDismiss() {
                ll_back_pop.setVisibility(View.GONE);
                iv_stock_up.setImageResource(R.mipmap.ic_gegu_xl);
            }
        });

    }


    @Override
    public void onClick(View view) {
        StringMapper mapper = null;
        switch (view.getId()) {
            case R.id.tv_details_back:
                onBackPressed();
                break;
            case R.id.iv_close_h:
                // When the first stored count is non-zero, all four stored counts are used;
                // otherwise the defaults are 5, 10, 20 and 30. All four lines are switched on in
                // both cases.
                if (AppUserPreferenceUtil.getAvglinecount1() != 0) {
                    kLineSettingModel.avgLineCount1 = AppUserPreferenceUtil.getAvglinecount1();
                    kLineSettingModel.avgLineCount2 = AppUserPreferenceUtil.getAvglinecount2();
                    kLineSettingModel.avgLineCount3 = AppUserPreferenceUtil.getAvglinecount3();
                    kLineSettingModel.avgLineCount4 = AppUserPreferenceUtil.getAvglinecount4();
                    kLineSettingModel.avgLineShow1 = true;
                    kLineSettingModel.avgLineShow2 = true;
                    kLineSettingModel.avgLineShow3 = true;
                    kLineSettingModel.avgLineShow4 = true;
                } else {
                    kLineSettingModel.avgLineCount1 = 5;
                    kLineSettingModel.avgLineCount2 = 10;
                    kLineSettingModel.avgLineCount3 = 20;
                    kLineSettingModel.avgLineCount4 = 30;
                    kLineSettingModel.avgLineShow1 = true;
                    kLineSettingModel.avgLineShow2 = true;
                    kLineSettingModel.avgLineShow3 = true;
                    kLineSettingModel.avgLineShow4 = true;
                }
                // The settings are published through RtEnv under key_k_line_setting_model before
                // the page turns back to portrait.
                AppUserPreferenceUtil.setKeyRehabilitationModes(kLineSettingModel.candleModes);
                RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_layout_landscape:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                }
                break;
            case R.id.iv_left_stock:
                // 0 steps to the previous stock and 1 to the next; goStockItem wraps around at
                // both ends.
                goStockItem(0);
                break;
            case R.id.iv_right_stock:
                goStockItem(1);
                break;
            case R.id.ll_index_att:
                // A user who is not logged in is sent to the login page and the method returns.
                if (isLogin()) {
                    String codeType = stock.getStockcode() + "." + MarketUtil.changeMarketValue(stock.getCodeType());
                    mapper = new StringMapper();
                    mapper.put("target", codeType);
                    // The follow label decides what happens. If it still shows add_guanzhu, the
                    // add-to-group page opens with the code and the target; otherwise the follow
                    // is cancelled, and marketView turns the label back.
                    if (tv_index_attensions.getText().equals(getString(R.string.add_guanzhu))) {
                        Bundle bundle = new Bundle();
                        bundle.putString(HINT_STOCK_GROUP, tv_stock_code.getText().toString());
                        bundle.putString(GROUP_CODE_TYPE, codeType);
                        gotoBottomPage("com.evvovik.stock.dszt.AddSelectStockActivity", bundle);
                    } else {
                        marketPresenter.cancelConcernStock(mapper.toString());
                    }
                } else {
                    gotoPage("com.evvovik.stock.dszt.user.PageLoginAndRegister");
                    return;
                }
                break;
            case R.id.ll_index_set_ll:
                // The group and alert pages need the stock to be followed, judged again by the
                // follow label. This target uses the displayed code, which setRealtime keeps equal
                // to the quote's code.
                String codeType = tv_stock_code.getText().toString() + "." + MarketUtil.changeMarketValue(stock.getCodeType());
                if (!tv_index_attensions.getText().equals(getString(R.string.add_guanzhu))) {
                    Bundle bundle = new Bundle();
                    bundle.putString(HINT_STOCK_GROUP, tv_stock_code.getText().toString());
                    bundle.putString(GROUP_CODE_TYPE, codeType);
                    gotoBottomPage("com.evvovik.stock.dszt.AddSelectStockActivity", bundle);
                } else {
                    toast("请先加入自选，才能添加股票分组");
                }
                break;
            case R.id.ll_index_warn_ll:
                if (!tv_index_attensions.getText().equals(getString(R.string.add_guanzhu))) {
                    Bundle bundle = new Bundle();
                    bundle.putString(HINT_STOCK_CONTENT, tv_stock_code.getText().toString() + "." + MarketUtil.changeMarketValue(stock.getCodeType()));
                    gotoPage("com.evvovik.stock.dszt.StockHintActivity", bundle);
                } else {
                    toast("请先加入自选，才能添加消息预警");
                }
                break;
            case R.id.ll_stock_info:
                // The popup exists only after a dish response has arrived in portrait; before
                // that, the tap does nothing.
                if (mStockInfoPopWindow == null) break;
                // ll_back_pop is passed along with the popup and hidden again by its dismiss
                // listener. The arrow icon then follows whether the popup actually ended up
                // showing.
                mStockInfoPopWindow.showAsDropDown(ll_stock_info, 0, 0, ll_back_pop);
                if (mStockInfoPopWindow.isShow()) {
                    iv_stock_up.setImageResource(R.mipmap.ic_gegu_ss);
                } else {
                    iv_stock_up.setImageResource(R.mipmap.ic_gegu_xl);
                }
                break;
            case R.id.tv_details_search:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                break;
            case R.id.ll_note:
                bundle = new Bundle();
                bundle.putString("title", "投资笔记");
                // Name, code and session token are URL-encoded before being appended, so spaces
                // and non-ASCII names survive in the query.
                bundle.putString("url", "http://203.0.113.10//h5/singleNote?stockName="+Uri.encode(stock.getStockName())+"&stockCode="+Uri.encode(stock.getStockcode())+"&token="+Uri.encode(AppUserPreferenceUtil.getKeySessionid()));
                gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                break;
        }
    }

    /**
     * Steps through stocks with wrap-around: with three stocks, previous from position 0 goes to
     * 2, and next from 2 goes to 0. The current position is found with Stock.equals, and the last
     * match wins. Afterwards per-stock state is reset, the snapshot and views are rebuilt, every
     * chart fragment gets the new stock, and polling is scheduled again.
     */
    private void goStockItem(int current) {
        Stock stockItem = null;
        if (stocks == null || stocks.size() == 0) {
            return;
        }
        index = -1;
        for (int i = 0; i < stocks.size(); i++) {
            if (stocks.get(i).equals(stock)) {
                index = i;
            }
        }
        if (current == 0) {
            if (index == 0) {
                index = stocks.size() - 1;
                stockItem = stocks.get(stocks.size() - 1);
            } else {
                index--;
                stockItem = stocks.get(index);
            }
        } else if (current == 1) {
            if (index == stocks.size() - 1) {
                index = 0;
            } else {
                index++;
            }
            stockItem = stocks.get(index);
        }
        // Cleared so that refreshUI recomputes the badges and initView works out index mode again
        // from the new code type.
        isShowSpeaiton = false;
        isIndex = false;
        stock = null;
        stock = stockItem;

        initData();
        stockCode = stock.getStockcode();
        stockType = stock.getCodeType();
        initView();
        mTimeShareFragment.setRefreshStock(stock, isIndex);
        mKlineDayStockFragment.setStock(stock);
        mKlineWeekStockFragment.setStock(stock);
        mKlineMonthStockFragment.setStock(stock);
        mKlineYearStockFragment.setStock(stock);
        mKlineSixtyStockFragment.setStock(stock);
        connectLineStock();
    }

    public static final int Msg_QueryPlateStock_Ok = RtEnv.makeMsgID();

    /**
     * Schedules the next poll three seconds from now; queryPlateInfoRunnable and doHandleMessage
     * then keep it going. onPause removes the pending runnable and onResume schedules it again.
     */
    private void connectLineStock() {
        mHandler.postDelayed(queryPlateInfoRunnable, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (stock != null) {
            connectLineStock();
        }
    }

    /**
     * Delivered on the main thread when a ConcernEvent is posted, and marks the stock as followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConcernEvent(ConcernEvent concernEvent) {
        if (concernEvent != null) {
            toast("关注成功");
            tv_index_attensions.setText(getString(R.string.user_guanzhu));
            iv_index_att.setImageResource(R.mipmap.ic_gg_gz_p);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(queryPlateInfoRunnable);
    }

    /**
     * Sends a message instead of polling directly, so the request and the rescheduling both happen
     * in doHandleMessage.
     */
    private Runnable queryPlateInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryPlateStock_Ok));
            }
        }
    };

    /**
     * 长连接
     */
    private void longConnect() {
        // Builds a subscribe request for the current stock and sends it on the shared session,
        // registering mAutoPushCallback for the pushes that follow. On any error result it shows a
        // toast and calls itself again straight away. Exceptions while building or sending are
        // only logged.
        try {
            IH5Session session = H5DataCenter.getInstance().getsSession();
            final HsCommMessage requestMsg = session.createMessage(
                    3, H5DataCenter.FUNC_SUBSCRIBE, 0);
            if (requestMsg == null) {
                return;
            }
            // 构造快照字段
            HsCommRecord record = requestMsg.getBodyRecord();
            record.setFieldValue(61, 1);
            // 填充请求数据
            HsCommRecord recordItem = record.newSequenceField(20030)
                    .newRecord();
            record.setUint32Value(61, 1);
            record.setUint32Value(13, 1);
            // With no stock, the record item is sent without the code fields.
            if (stock != null) {
                recordItem.setFieldValue(48,
                        stock.getStockcode().getBytes());
                recordItem.setFieldValue(167,
                        stock.getCodeType().getBytes());
            }

            session.setPushCallback(mAutoPushCallback);
            Logger.d("getRealTimeData", "pageStockDetail:start connect");
            // 发送请求
            session.sendMessage(requestMsg, new INetworkResponse() {

                @Override
                public void handleMessage(IH5Session.MessageErrors errors,
                                          final HsCommMessage aResponseMsg) {
                    if (errors != IH5Session.MessageErrors.MSG_SUCCESS) {
                        Toast.makeText(getApplicationContext(),
                                "行情连接断开,正在重连...", Toast.LENGTH_SHORT).show();
                        longConnect();
                    }
                    Logger.d("H5DataCenter.java", errors.toString());
                    Logger.d("getRealTimeData", "pageStockDetail:start success");

                }
            });
        } catch (final Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * 取消连接
     */
    private void disconnect() {
        // Sends the same request as longConnect, but with 2 instead of 1 in field 13, to cancel
        // this page's subscription; the reply is only logged.
        try {

            IH5Session session = H5DataCenter.getInstance().getsSession();
            final HsCommMessage requestMsg = session.createMessage(
                    3, H5DataCenter.FUNC_SUBSCRIBE, 0);
            if (requestMsg == null) {
                return;
            }

            // 构造快照字段
            HsCommRecord record = requestMsg.getBodyRecord();
            record.setUint32Value(13, 2);
            record.setFieldValue(61, 1);

            // 填充请求数据
            HsCommRecord recordItem = record.newSequenceField(20030)
                    .newRecord();
            if (stock != null) {
                //合约代码
                recordItem.setFieldValue(48,
                        stock.getStockcode().getBytes());
                //市场代码
                recordItem.setFieldValue(167,
                        stock.getCodeType().getBytes());
            }

            session.sendMessage(
                    requestMsg,
                    new INetworkResponse() {
                        @Override
                        public void handleMessage(
                                IH5Session.MessageErrors errors,
                                final HsCommMessage aResponseMsg) {
                            Logger.d(
                                    "H5DataCenter.java",
                                    "取消订阅股票快照信息(股票详情页):"
                                            + errors);
                        }
                    });
        } catch (final Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * 推送信息
     */
    private INetworkServerPush mAutoPushCallback = new INetworkServerPush() {
        // Runs as the session's push callback. It hands the record set under field 20030 to
        // mHandler, so setRealtime runs through doHandleMessage; pushes with other function ids
        // are ignored.
        @Override
        public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage hsCommMessage, IH5Session iH5Session) {
            Logger.d("getRealTimeData", "pageStockDetail:callback success");
            // 获取记录集
            HsFieldItem recordsItem = hsCommMessage.getBodyRecord()
                    .getItemByFieldId(20030);
            if (hsCommMessage.getFuncId() == H5DataCenter.FUNC_PUSH_REALTIME) {
                mHandler.sendMessage(Message.obtain(mHandler,
                        H5DataCenter.FUNC_PUSH_REALTIME, recordsItem));
            }

        }
    };

    /**
     * Dispatches page messages and reports every one as handled. The dish poll asks for data only
     * while MarketCfg says it is trade time, but reschedules itself either way, so the loop keeps
     * running through closed hours.
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == Msg_HideLoading_Message) {
            ll_loading.setVisibility(View.GONE);
        } else if (msg.what == Msg_QueryPlateStock_Ok) {
            if (MarketCfg.isTradeTime()) {
                marketNewPresenter.pkDishMarket(StringMapper.newMap("code", stock.getStockcode()).toString());
            }
            mHandler.postDelayed(queryPlateInfoRunnable, 3000);
        } else if (msg.what == H5DataCenter.FUNC_REALTIME) {
            List<Realtime> list = ((DataCenterMessage) msg.obj).getMessageData(null);
            // An empty answer neither updates the header nor starts a subscription.
            if (list != null && !list.isEmpty()) {
                setRealtime(list.get(0));
                // the session answers: subscribe to the stock's pushes
                longConnect();
            }
        } else if (msg.what == H5DataCenter.FUNC_PUSH_REALTIME) {
            // A push may carry several quotes; only those whose code is a prefix of the page's
            // code are applied.
            for (Realtime realtime : H5DataCenter.readRealtimes((HsFieldItem) msg.obj)) {
                // pushes name the six-digit code; the page's code may carry its market ("600759.SS")
                if (stock != null && realtime.getCode() != null && stock.getStockcode().startsWith(realtime.getCode())) {
                    setRealtime(realtime);
                }
            }
        }

        return true;
    }

    //关注成功的赋值
    private void formatData(ResponseEntity<List<UIMyStockConcernList>> data) {
        // Scans the whole list and marks the stock as followed when a code matches. No match
        // leaves the label as it was. Null entries are skipped.
        List<UIMyStockConcernList> lists = data.getLists();
        for (int i = 0; i < lists.size(); i++) {
            UIMyStockConcernList groupStockInfor = lists.get(i);
            if (groupStockInfor == null) {
                continue;
            }
            if (groupStockInfor.getStk_code().equals(stock.getStockcode())) {
                tv_index_attensions.setText(getString(R.string.user_guanzhu));
                iv_index_att.setImageResource(R.mipmap.ic_gg_gz_p);
            }
        }
    }

    /**
     * 触摸k线后刷新实时数据
     *
     * @param kLineData
     */
    private void touchSetKlineData(KLineChart.KLineData kLineData) {
        // Colours follow the sign of the candle's change ratio, and the percentage is the ratio
        // times 100, so 0.0123 prints as 1.23%.
        if (tv_current_price != null) {
            tv_current_price.setTextColor(TextStyleHelper.getColorByNum(this, kLineData.changeRatioPrice));
            tv_current_price.setText(MarketUtil.getPrice(kLineData.closingPrice, isFund));
        }
        if (tv_price_rise != null) {
            tv_price_rise.setTextColor(TextStyleHelper.getColorByNum(this, kLineData.changeRatioPrice));
            tv_price_rise.setText(MarketUtil.getPrice(kLineData.changePrice, isFund));
        }
        if (tv_price_percentage != null) {
            tv_price_percentage.setTextColor(TextStyleHelper.getColorByNum(this, kLineData.changeRatioPrice));
            tv_price_percentage.setText(String.format("%.2f%%", kLineData.changeRatioPrice * 100));
        }
        if (tv_open_price != null) {
            tv_open_price.setText(MarketUtil.getPrice(kLineData.openingPrice, isFund));
        }
        if (tv_close_price != null) {
            tv_close_price.setText(MarketUtil.getPrice(kLineData.preClosePrice, isFund));
        }
        if (tv_min_price != null) {
            tv_min_price.setText(MarketUtil.getPrice(kLineData.lowestPrice, isFund));
            tv_min_price.setTextColor(TextStyleHelper.getColorByNum(this, kLineData.lowestPrice - kLineData.preClosePrice));
        }
        if (tv_max_price != null) {
            tv_max_price.setText(MarketUtil.getPrice(kLineData.highestPrice, isFund));
            tv_max_price.setTextColor(TextStyleHelper.getColorByNum(this, kLineData.highestPrice - kLineData.preClosePrice));
        }

        // With no positive previous close, the open price stays neutral instead of being coloured
        // by its difference from that close.
        if (kLineData.preClosePrice <= 0) {
            if (tv_open_price != null) {
                tv_open_price.setTextColor(getResources().getColor(R.color.blk_a));
            }
        } else {
            if (tv_open_price != null) {
                tv_open_price.setTextColor(TextStyleHelper.getColorByNum(this, kLineData.openingPrice - kLineData.preClosePrice));
            }
        }

        // For the 000001.SH stock the amount is multiplied by 100 before formatting.
        float amount = kLineData.tradeAmount;
        if (realtime != null && realtime.getStock().getStockcode().equals("000001.SH")) {
            amount = amount * 100;
        }
        //处理成交量数据，向指定位数取整
        if (amount < 10000) {
            if (tv_amount_ten != null) {
                tv_amount_ten.setAutoSizeText(DataUtil.formatNumData(NumberUtil.getNumA(amount, 0)));
            }
        } else if (amount >= 10000 && amount < 100000000) {
            // From 10000 up to 100000000 the amount is shown in units of ten thousand; for
            // example, 123456 becomes 12.3456 before getNumA is asked for two digits. From
            // 100000000 upward it is shown in units of a hundred million, and below 10000 it is
            // shown whole.
            if (tv_amount_ten != null) {
                String amount1 = NumberUtil.getNumA(amount / 10000, 2);
                tv_amount_ten.setAutoSizeText(DataUtil.formatNumData(amount1 + "万"));
            }

        } else {
            if (tv_amount_ten != null) {
                String amount1 = NumberUtil.getNumA((amount / 100000000), 2);
                tv_amount_ten.setAutoSizeText(DataUtil.formatNumData(amount1 + "亿"));
            }
        }

        // Turnover is not part of the candle data, so it shows -- while a candle is touched.
        if (tvChange != null) {
            tvChange.setText("--");
        }
    }

    /**
     * 动态刷新
     *
     * @param temp
     */
    public void setRealtime(Realtime temp) {
        // Null quotes are ignored. The name is copied into the current stock so that later uses
        // such as getActionClick and the note link see it.
        if (temp == null) {
            return;
        }
        tv_stock_name.setText(temp.getStock().getStockName());
        tv_stock_code.setText(temp.getStock().getStockcode());
        stock.setStockName(temp.getStock().getStockName());
        String codeType = temp.getCodeType();
        // Code types containing .EM. are treated as funds. This switches the price change to three
        // decimals in refreshUI and is passed to every MarketUtil.getPrice call.
        if (!TextUtils.isEmpty(codeType) && codeType.contains(".EM.")) {
            isFund = true;
        } else {
            isFund = false;
        }
        // Codes outside XSHG and XSHE lose the code label's left margin.
        if (codeType.indexOf("XSHG") == -1 && codeType.indexOf("XSHE") == -1) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            tv_stock_code.setLayoutParams(layoutParams);
        }

        preClosePrice = (float) temp.getPreClosePrice();
        realtime = temp;
        // While a candle is being touched the quote is only stored, and the header keeps the
        // touched values.
        if (!isTouch) {
            refreshUI(realtime);
        }
    }

    /**
     * Fills the header from a quote, then syncs the info popup and the after-hours price colours.
     * Trade status 1 shows the previous close in a neutral colour with a suspended label and no
     * percentage. Otherwise colours follow the sign of the price change, with three decimals for
     * funds and two for everything else.
     */
    private void refreshUI(Realtime temp) {

        if (temp != null) {
            StringBuffer s = new StringBuffer();
            if (temp.getTradeStatus() == 1) {
                if (tv_current_price != null) {
                    tv_current_price.setTextColor(getResources().getColor(R.color.search_stockcode_color));
                    tv_current_price.setText(preClosePrice + "");
                }
                if (tv_price_rise != null) {
                    tv_price_rise.setTextColor(getResources().getColor(R.color.search_stockcode_color));
                    tv_price_rise.setText(getString(R.string.stop_pai));
                }
                if (tv_price_percentage != null) {
                    tv_price_percentage.setText("");
                }
                s.append(preClosePrice);
            } else {
                if (tv_current_price != null) {
                    tv_current_price.setTextColor(
                            TextStyleHelper.getColorByNum(this,
                                    NumberUtil.parseFloat(temp.getPriceChange())));
                    tv_current_price.setText(MarketUtil.getPrice(temp.getNewPrice(), isFund));
                }
                if (tv_price_rise != null) {
                    tv_price_rise.setTextColor(
                            TextStyleHelper.getColorByNum(this,
                                    NumberUtil.parseFloat(temp.getPriceChange())));
                    tv_price_rise.setText(NumberUtil.getNumA(temp.getPriceChange(), isFund ? 3 : 2));
                }
                if (tv_price_percentage != null) {
                    tv_price_percentage.setText(temp.getPriceChangePrecent());
                }
                s.append(MarketUtil.getPrice(temp.getNewPrice(), isFund));
            }
            int h = 0, r = 0, s5 = 0;
            //只有第一次刷新的时候进行赋值
            if (!isShowSpeaiton) {
                isShowSpeaiton = true;
                // Marker values 1, 2 and 3 all show the first badge, 5 shows the second and 6 the
                // third; iv_stock_g is always hidden. A marker of 0 hides every badge.
                int de = new Long(temp.getSpecialMarker()).intValue();
                if (de != 0) {
                    List<Integer> list = SpecialMarkerUtil.calcYSpecialMarkers(de);
                    for (Integer integer : list) {
                        if (integer == 1) {
                            r = 1;
                        } else if (integer == 2) {
                            r = 1;
                        } else if (integer == 3) {
                            r = 1;
                        } else if (integer == 5) {
                            h = 1;
                        } else if (integer == 6) {
                            s5 = 1;
                        }
                    }
                }
                if (iv_stock_r != null) {
                    if (r != 0) {
                        iv_stock_r.setVisibility(View.VISIBLE);
                    } else {
                        iv_stock_r.setVisibility(View.GONE);
                    }
                }

                if (iv_stock_h != null) {
                    if (h != 0) {
                        iv_stock_h.setVisibility(View.VISIBLE);
                    } else {
                        iv_stock_h.setVisibility(View.GONE);
                    }
                }
                if (iv_stock_g != null) {
                    iv_stock_g.setVisibility(View.GONE);
                }
                if (iv_stock_s != null) {
                    if (s5 != 0) {
                        iv_stock_s.setVisibility(View.VISIBLE);
                    } else {
                        iv_stock_s.setVisibility(View.GONE);
                    }
                }
            }
            // Unlike the badges above, the KSH badge is checked again on every refresh.
            if (iv_stock_ksh != null) {
                if (temp.getStock() != null && !TextUtils.isEmpty(temp.getStock().getCodeType())) {
                    if (temp.getStock().getCodeType().contains("XSHG.KSH")) {
                        iv_stock_ksh.setVisibility(View.VISIBLE);
                    } else {
                        iv_stock_ksh.setVisibility(View.GONE);
                    }
                } else {
                    iv_stock_ksh.setVisibility(View.GONE);
                }
            }
            if (tv_open_price != null) tv_open_price.setText(MarketUtil.getPrice(temp.getOpenPrice(), isFund));
            if (tv_close_price != null)
                tv_close_price.setText(MarketUtil.getPrice(temp.getPreClosePrice(), isFund));
            if (tv_min_price != null) {
                tv_min_price.setText(MarketUtil.getPrice(temp.getLowPrice(), isFund));
                tv_min_price.setTextColor(
                        TextStyleHelper.getColorByNum(this, (float) (temp.getLowPrice() - preClosePrice)));
            }
            if (tv_max_price != null) {
                tv_max_price.setText(MarketUtil.getPrice(temp.getHighPrice(), isFund));
                tv_max_price.setTextColor(
                        TextStyleHelper.getColorByNum(this, (float) (temp.getHighPrice() - preClosePrice)));
            }

            // Volume is divided by 100, except for the index 000001.SH. Example: 234567800 gives
            // 2345678, which is at least 10000 and below 100000000, so it is divided by 10000 with
            // half-up rounding and shown as 234.57万. Values under 10000 are shown whole, and
            // values from 100000000 up are shown in units of a hundred million.
            BigDecimal zonggu = new BigDecimal(temp.getTotalVolume() / 100);
            if (isIndex && temp.getCode().equals("000001.SH")) {
                zonggu = new BigDecimal(temp.getTotalVolume());
            }
            BigDecimal wan = new BigDecimal(10000);
            BigDecimal yi = new BigDecimal(100000000);
            if (zonggu.compareTo(wan) == -1) {
                tv_amount_ten.setAutoSizeText(NumberUtil.getNumA(zonggu.doubleValue(), 0));
            } else if (zonggu.compareTo(wan) >= 0 && zonggu.compareTo(yi) == -1) {
                BigDecimal amount = zonggu.divide(wan, 2, RoundingMode.HALF_UP);
                if (tv_amount_ten != null) {
                    String amount1 = amount.toString();
                    tv_amount_ten.setAutoSizeText(DataUtil.formatNumData(amount1 + "万"));
                }
            } else {
                BigDecimal amount = zonggu.divide(yi, 2, RoundingMode.HALF_UP);
                String amount1 = amount.toString();
                tv_amount_ten.setAutoSizeText(DataUtil.formatNumData(amount1 + "亿"));
            }

            tvChange.setText(DataUtil.formatNumData(String.format("%.2f%%", temp.getTurnoverRatio())));

            // A zero new price leaves both the percentage and the open price neutral. Otherwise
            // the open price is coloured against the previous close, unless that close is not
            // positive.
            if (temp.getNewPrice() != 0) {
                if (tv_price_percentage != null) {
                    tv_price_percentage.setTextColor(TextStyleHelper.getColorByNum(this,
                            NumberUtil.parseFloat(temp.getPriceChange())));
                }
                if (preClosePrice <= 0) {
                    if (tv_open_price != null) {
                        tv_open_price.setTextColor(getResources().getColor(R.color.blk_a));
                    }
                } else {
                    if (tv_open_price != null) {
                        tv_open_price.setTextColor(TextStyleHelper.getColorByNum(this,
                                (float) (temp.getOpenPrice() - preClosePrice)));
                    }
                }


            } else {
                if (tv_price_percentage != null) {
                    tv_price_percentage.setTextColor(getResources().getColor(R.color.blk_a));
                }
                if (tv_open_price != null) {
                    tv_open_price.setTextColor(getResources().getColor(R.color.blk_a));
                }
            }
        }

        //给详情的弹窗赋值
        if (mStockInfoPopWindow != null) {
            // The plate model passed here may still be null, or may come from an earlier response.
            mStockInfoPopWindow.setCotrunPlateModel(cotrunPlateModel);
            mStockInfoPopWindow.setStockInfo(view, temp, preClosePrice, isFund);
        }

        // The after-hours prices copy the current price's colour. The null checks cover layouts
        // where these views were not found, such as landscape.
        if (tv_keep_price != null) {
            tv_keep_price.setTextColor(tv_current_price.getTextColors());
        }

        if (tv_right_keep_price != null) {
            tv_right_keep_price.setTextColor(tv_current_price.getTextColors());
            tv_right_sell_price.setTextColor(tv_current_price.getTextColors());
        }
    }

    /**
     * Stops the after-hours refresh, cancels the subscription and clears the session's push
     * callback so the session stops calling into this page. It then detaches the presenter,
     * unregisters from EventBus and tears down the shared progress dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(refreshKC);
        disconnect();
        mAutoPushCallback = null;
        H5DataCenter.getInstance().getsSession().setPushCallback(mAutoPushCallback);
        if (marketPresenter != null) {
            marketPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        if (SuccinctProgress.isShowing()) {
            SuccinctProgress.dismiss();
        }
        SuccinctProgress.distroy();
    }

    /**
     * In landscape, a first back press returns to portrait instead of leaving the page. Repeated
     * events from a held key fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
