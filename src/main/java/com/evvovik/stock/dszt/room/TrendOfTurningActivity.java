/*
 * Shows a market-wide trend-turning index: a presenter fetches trend info, the latest result fills
 * the quote fields, and a ViewPager hosts one time-share page and four K-line pages with a tab
 * strip. onCreate runs init first to build the shared stock, then initData to start the first
 * request, then initLayout, which binds the views for the current orientation and builds the
 * pages. While the activity is resumed, a runnable and handler message re-request the data every 3
 * seconds. Touching a K-line shows that bar's values in the quote fields, and isTouch holds back
 * polled updates until the finger lifts.
 */
package com.evvovik.stock.dszt.room;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evvovik.android.stock.hsapi.model.UITrendBean;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.autofit.AutoSizeTextView;
import com.evvovik.android.stock.style.chartview.TrendKLineChart;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.MarketItemAdapter;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class TrendOfTurningActivity extends BasePage implements View.OnClickListener {
    /**
     * 刷新板块数据
     */
    private static final int Msg_Plate_Refresh = RtEnv.makeMsgID();
    /**
     * View fields are bound by initLandscapeView or initPortraitView, depending on the orientation
     * at creation, so some stay null in one orientation (for example tv_stock_name is bound only
     * in landscape); the display code null-checks most of them for that reason.
     */
    RelativeLayout rv_stock_content;
    ImageView iv_layout_landscape;
    ImageView tv_details_back;
    ImageView tv_details_search;
    LinearLayout ll_back_pop;
    MagicIndicator ps_line_list;
    ViewPager vw_stock_content;
    LinearLayout ll_kline_parent;
    TextView tv_current_price;
    TextView tv_price_rise;
    TextView tv_price_percentage;
    TextView tv_close_price;
    TextView tv_open_price;
    TextView tv_max_price;
    TextView tv_min_price;
    TextView tv_operation_way;
    ImageView iv_close_h;
    RelativeLayout ll_stock_info;

    AutoSizeTextView tvPriceHigh;
    AutoSizeTextView tvPriceLow;
    AutoSizeTextView tvAmountOpen;
    AutoSizeTextView tvOpenRange;
    AutoSizeTextView tvLimit;
    AutoSizeTextView tvAmount;
    AutoSizeTextView tv_amount_ten;

    TextView tv_stock_name;
    TextView tvChange;
    TextView tv_stock_code;

    /**
     * Pager order is time-share at 0, then day, week, month and year at 1 to 4; the positions also
     * form the fragment tags and the period argument.
     */
    private KlineTrendTurnFragment mKlineDayStockFragment;
    private KlineTrendTurnFragment mKlineWeekStockFragment;
    private KlineTrendTurnFragment mKlineMonthStockFragment;
    private KlineTrendTurnFragment mKlineYearStockFragment;
    private KlineTrendTurnFragment mKlineSixtyStockFragment;
    private TimeTrendTurnFragment mTimePlateFragment;
    private FragmentManager manager;
    /**
     * Filled from preferences or defaults when iv_close_h is clicked, then published through RtEnv
     * under "key_k_line_setting_model".
     */
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();
    /**
     * True while a finger is on a K-line chart; while set, poll results are stored but not drawn,
     * so the touched bar's values stay on screen.
     */
    private boolean isTouch = false;

    /**
     * Shared by all pages; it comes from the intent extras or, after a configuration change, from
     * the retained instance.
     */
    private com.wellebex.quotewidget.item.Stock stock;
    /**
     * Latest successful result, redrawn when a touch ends or a page is selected; it is null until
     * the first success, and refreshUI ignores null.
     */
    private UITrendBean mCurrentPlateInfo;
    private String stockCode;
    private PlatePresenter platePresenter;

    /**
     * Presenter callbacks: success always stores the result and posts it as a sticky EventBus
     * event, so subscribers that register later still get the latest value, but only redraws when
     * no K-line is being touched.
     */
    PlateView plateView = new PlateView() {
        @Override
        public void onRequestTrendInfoSuccess(UITrendBean plateRiseDateResult) {
            mCurrentPlateInfo = plateRiseDateResult;
            if (!isTouch) {
                refreshUI(plateRiseDateResult);
            }
            EventBus.getDefault().postSticky(plateRiseDateResult);
        }

        @Override
        public void onRequestTrendInfoError(String msg) {
            // A failed request only shows the message; the poll keeps going and the previous
            // values stay on screen.
            toast(msg);
        }

    };

    /**
     * One link of the poll loop: onResume posts this after 3 s, it sends Msg_Plate_Refresh, and
     * doHandleMessage queries and posts it again; onPause removes it to stop the loop.
     */
    private Runnable mPlateRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(Msg_Plate_Refresh);
        }
    };

    /**
     * @param context 上下文
     */
    public static void laucher(Context context, String code) {
        // Only the code extra is set here, so init finds no name extra for pages started this way
        // and the stock keeps no name.
        Intent intent = new Intent(context, TrendOfTurningActivity.class);
        intent.putExtra("BUNDLE_PLATE_STOCK_CODE", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the window background means the layout alone paints the screen.
        getWindow().setBackgroundDrawable(null);
        // Views must be inflated before initLayout looks them up, and init must build stock first
        // because initKline hands stock to every page.
        setContentView(R.layout.activity_trend_of_turning);
        init();
        initData();
        initLayout();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so init has already read the code from the intent extras; this puts
        // the saved code back into stockCode.
        stockCode = savedInstanceState.getString("key_stock_code");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("key_stock_code", stockCode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the stock to the next instance across a configuration change such as rotation;
        // init picks it up with getLastCustomNonConfigurationInstance instead of rereading the
        // extras.
        return stock;
    }

    @Override
    protected void initImmersionBar() {
        // Status bar is white with dark icons, and the content is not padded for system windows.
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.white_a).statusBarDarkFont(true, 0.2f).init();
    }

    private void initLayout() {
        // Landscape hides the system bars and binds the landscape view set; portrait shows the
        // status bar, sets the title and binds the portrait set; either way the pages are built
        // afterwards.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            if (immersionBar != null) {
                immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
            }
            initLandscapeView();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            if (immersionBar != null) {
                ImmersionBar.showStatusBar(getWindow());
            }
            initTitle("趋势转折");
            initPortraitView();
        }
        initKline();
    }

    /**
     * Builds "android:switcher:<viewId>:<position>", the tag that androidx FragmentPagerAdapter
     * gives its pages by default; for position 2 the tag ends in ":2". The create methods look
     * this tag up to reuse a fragment the FragmentManager restored after recreation.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    private void initKline() {

        manager = getSupportFragmentManager();
        // Titles come from resources, and their order must follow the fragment list built below,
        // since the adapter and the tab strip both use them by index.
        String[] pagetitle = getResources().getStringArray(R.array.trend_title_kline);

        List<Fragment> pagerfragment = new ArrayList<Fragment>();

        mTimePlateFragment = createTimeFragment(); //分时
        // Each K-line page gets its pager position as its "period" argument: 1 day, 2 week, 3
        // month, 4 year.
        mKlineDayStockFragment = createFragment("0x0010", 1); // 日线
        mKlineWeekStockFragment = createFragment("0x0080", 2);   // 周
        mKlineMonthStockFragment = createFragment("0x0090", 3); // 月
        mKlineYearStockFragment = createFragment("0x0100", 4);   //年
        if (mKlineYearStockFragment == mKlineDayStockFragment) {
            Log.e("sss", "initKline: ");
        }
        pagerfragment.add(mTimePlateFragment);
        pagerfragment.add(mKlineDayStockFragment);
        pagerfragment.add(mKlineWeekStockFragment);
        pagerfragment.add(mKlineMonthStockFragment);
        pagerfragment.add(mKlineYearStockFragment);

        // Adapter pairs titles and fragments by index; the tab strip in initScrollTab uses the
        // same title array.
        MarketItemAdapter adapter = new MarketItemAdapter(manager, pagetitle, pagerfragment);
        vw_stock_content.setAdapter(adapter);

        //设置viewPager预加载的页数；
        vw_stock_content.setOffscreenPageLimit(pagetitle.length);
        // Keeps the quote fields and chart states in step with the visible page; the listener is
        // attached before setCurrentItem(1) so that first selection runs it too.
        vw_stock_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A touch on the previous page never gets its release event once the page changes,
                // so the touch state is cleared here and the latest result redrawn.
                isTouch = false;
                refreshUI(mCurrentPlateInfo);
                // Every K-line page is reset, not just the new one, so a page comes back without a
                // stale highlighted bar.
                if (mKlineDayStockFragment != null) {
                    mKlineDayStockFragment.resetLineIndex();
                }
                if (mKlineWeekStockFragment != null) {
                    mKlineWeekStockFragment.resetLineIndex();
                }
                if (mKlineMonthStockFragment != null) {
                    mKlineMonthStockFragment.resetLineIndex();
                }
                if (mKlineYearStockFragment != null) {
                    mKlineYearStockFragment.resetLineIndex();
                }
                // Portrait only: the pager is 330 dp high on the time-share page and 355 dp on
                // K-line pages; in landscape the pager keeps the MATCH_PARENT size set in
                // initLandscapeView.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)  //竖屏
                {
                    if (position == 0)  //0 为分时
                    {
                        RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(getAct(), 330));
                        vw_stock_content.setLayoutParams(layout_params);
                    } else     //不为分时
                    {
                        RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(getAct(), 355));
                        vw_stock_content.setLayoutParams(layout_params);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        initScrollTab(pagetitle);
        // Opens on the day K-line rather than the time-share page at 0.
        vw_stock_content.setCurrentItem(1);
    }

    /**
     * Builds the tab strip over the titles: each tab click selects its page, and
     * ViewPagerHelper.bind makes the strip follow pager scrolling and selection.
     */
    private void initScrollTab(final String[] titleArray) {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftStart(true);
        commonNavigator.setItemWidth(UIUtil.dip2px(this, 60));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array gives an empty strip instead of a crash.
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.search_textcolor));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white_a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vw_stock_content.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Highlight is a rounded pill with a 15 dp radius, drawn as a gradient from
                // tab_start_color to tab_end_color.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setmStartColor(ContextCompat.getColor(context, R.color.tab_start_color));
                indicator.setmEndColor(ContextCompat.getColor(context, R.color.tab_end_color));
                indicator.setRoundRadius(UIUtil.dip2px(context, 15));
                indicator.setShader(true);
                return indicator;
            }
        });
        ps_line_list.setNavigator(commonNavigator);
        ViewPagerHelper.bind(ps_line_list, vw_stock_content);

    }

    /**
     * 初始化横屏布局
     */
    private void initLandscapeView() {
        ps_line_list = findViewById(R.id.ps_line_list);
        vw_stock_content = findViewById(R.id.vw_stock_content);
        tv_stock_name = findViewById(R.id.tv_stock_name);
        tv_stock_code = findViewById(R.id.tv_stock_code);
        tv_current_price = findViewById(R.id.tv_current_price);
        tv_price_rise = findViewById(R.id.tv_price_rise);
        tv_price_percentage = findViewById(R.id.tv_price_percentage);
        tvPriceHigh = findViewById(R.id.tv_price_high);
        tvPriceLow = findViewById(R.id.tv_price_low);
        tvAmountOpen = findViewById(R.id.tv_amount_open);
        tvOpenRange = findViewById(R.id.tv_open_range);
        tvLimit = findViewById(R.id.tv_limit);
        tvAmount = findViewById(R.id.tv_amount);
        iv_close_h = findViewById(R.id.iv_close_h);
        iv_layout_landscape = findViewById(R.id.iv_layout_landscape);
        rv_stock_content = findViewById(R.id.rv_stock_content);
        iv_close_h.setOnClickListener(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vw_stock_content.setLayoutParams(params);
    }

    /**
     * 初始化竖屏布局
     */
    private void initPortraitView() {
        ll_kline_parent = findViewById(R.id.ll_kline_parent);
        ps_line_list = findViewById(R.id.ps_line_list);
        rv_stock_content = findViewById(R.id.rv_stock_content);
        vw_stock_content = findViewById(R.id.vw_stock_content);
        iv_layout_landscape = findViewById(R.id.iv_layout_landscape);

        ll_back_pop = findViewById(R.id.ll_back_pop);
        tv_current_price = findViewById(R.id.tv_current_price);
        tv_price_rise = findViewById(R.id.tv_price_rise);
        tv_price_percentage = findViewById(R.id.tv_price_percentage);
        ll_stock_info = findViewById(R.id.ll_stock_info);
        tvPriceHigh = findViewById(R.id.tv_price_high);
        tvPriceLow = findViewById(R.id.tv_price_low);
        tvAmountOpen = findViewById(R.id.tv_amount_open);
        tvOpenRange = findViewById(R.id.tv_open_range);
        tvLimit = findViewById(R.id.tv_limit);
        tvAmount = findViewById(R.id.tv_amount);
        iv_layout_landscape.setOnClickListener(this);

        tv_operation_way = findViewById(R.id.tv_operation_way);
        // Lines are joined with "\n" so each usage rule shows as its own paragraph.
        StringBuffer sb = new StringBuffer();
        sb.append("趋势转折K线是统计全市场量能变化的图形，其中“紫色均线”是判断趋势转折的生命线，具体操作建议如下：")
                .append("\n")
                .append("1. 趋势转折K线由下向上运行，当日K线上穿“紫色均线”后为开仓买入或加仓信号。")
                .append("\n")
                .append("2. 趋势转折K线由上向下运行，当日K线下穿“紫色均线”后为清仓卖出或减仓信号。")
                .append("\n")
                .append("3. 趋势转折K线适合中、长线操作，可相对降低用户的时间成本。")
                .append("\n")
                .append("注释：如需短线操作，用户可以选择日K线上穿“紫色均线”后的安全区域，再结合“多空分界”与“资金监控”两个指标进行综合判断。");

        tv_operation_way.setText(sb);
    }

    /**
     * A stock retained from a configuration change wins; otherwise the stock is built from the
     * intent extras.
     */
    private void init() {
        Stock stock = (Stock) getLastCustomNonConfigurationInstance();
        if (stock == null) {
            Bundle bundle = getIntent().getExtras();
            stockCode = bundle.getString("BUNDLE_PLATE_STOCK_CODE");
            String stockName = bundle.getString("BUNDLE_PLATE_STOCK_NAME");
            // With no code, a dialog offers to leave the page and init returns with stock still
            // null; queryMarketStock then skips every request.
            if (TextUtils.isEmpty(stockCode)) {
                tipDlg("重要参数未取得", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                        onBackPressed();
                    }
                });
                return;
            } else {
                this.stock = new com.wellebex.quotewidget.item.Stock();
                this.stock.setStockcode(stockCode);
                // The name is set only when present, so a page started through laucher keeps a
                // stock with a code and no name.
                if (!TextUtils.isEmpty(stockName)) {
                    this.stock.setStockName(stockName);
                }
            }
        } else {
            this.stock = stock;
        }

    }

    /**
     * Presenter is built with plateView as its callback target, and the first request goes out
     * right away instead of waiting for the 3 s poll.
     */
    private void initData() {
        platePresenter = new PlatePresenter(this, plateView);
        queryMarketStock();
    }

    /**
     * Requests only for a stock with a code; requestTrendInfo takes no arguments, so the code is
     * not passed to it here.
     */
    private void queryMarketStock() {
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            platePresenter.requestTrendInfo();
        }
    }

    /**
     * Reuses the time-share fragment restored under the position-0 tag, or makes a new one, and
     * sets the stock on it in either case.
     */
    private TimeTrendTurnFragment createTimeFragment() {
        String tag = makeFragmentName(vw_stock_content.getId(), 0);
        TimeTrendTurnFragment fragment;
        if (manager.findFragmentByTag(tag) != null) {
            fragment = (TimeTrendTurnFragment) manager.findFragmentByTag(tag);
        } else {
            fragment = new TimeTrendTurnFragment();
        }
        fragment.setStock(stock);
        return fragment;
    }

    /**
     * Reuses a restored fragment under this position's tag or makes a new one, then gives it new
     * arguments: its position as "period" and the shared stock as "stock". The touch listener
     * drives isTouch: a touch with bar data shows that bar, and the release redraws the latest
     * polled result.
     */
    private KlineTrendTurnFragment createFragment(String kid, int position) {

        String tag = makeFragmentName(vw_stock_content.getId(), position);
        KlineTrendTurnFragment klineStockFragment;
        if (manager.findFragmentByTag(tag) != null) {
            klineStockFragment = (KlineTrendTurnFragment) manager.findFragmentByTag(tag);
        } else {
            klineStockFragment = new KlineTrendTurnFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("period", position);
        bundle.putSerializable("stock", stock);
        klineStockFragment.setArguments(bundle);
        klineStockFragment.setOnTouchKlineListener(new KlineTrendTurnFragment.OnTouchKlineListener() {
            @Override
            public void onTouch(TrendKLineChart.KLineData kData) {
                // A touch without bar data leaves both the flag and the fields unchanged.
                if (kData != null) {
                    isTouch = true;
                    touchSetKlineData(kData);
                }
            }

            @Override
            public void onUpTouch() {
                isTouch = false;
                refreshUI(mCurrentPlateInfo);
            }
        });
        return klineStockFragment;
    }

    /**
     * Back and search are handled by id; iv_close_h leaves landscape after storing K-line
     * settings; iv_layout_landscape asks for landscape.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_details_back:
                onTitleBack();
                break;
            case R.id.tv_details_search:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                break;

            case R.id.iv_close_h:
                // A non-zero first saved count means the user saved counts, so all four saved
                // values are used; otherwise the defaults 5, 10, 20 and 30 are used. In both cases
                // all four average lines are shown.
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
                // Writes the model's candle mode to preferences, then stores the model in RtEnv so
                // other code can read it.
                AppUserPreferenceUtil.setKeyRehabilitationMode(kLineSettingModel.candleMode);
                RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 切换到竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_layout_landscape:
                // Only acts in portrait; in landscape the button does nothing.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // 切换到横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First poll is 3 s after each resume; the request made in initData covers the start.
        mHandler.postDelayed(mPlateRunnable, 3 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the poll loop while the page is not in the foreground.
        mHandler.removeCallbacks(mPlateRunnable);
    }

    /**
     * Fills the quote fields from the touched bar instead of the polled result. Price, change and
     * percentage are colored by the bar's change ratio; opening, high and low are colored by their
     * difference from the previous close.
     */
    private void touchSetKlineData(TrendKLineChart.KLineData mkLineData) {

        if (tv_current_price != null) {
            tv_current_price.setTextColor(TextStyleHelper.getColorByNum(this, mkLineData.changeRatioPrice));
            String latest_index = String.valueOf(mkLineData.closingPrice);
            // Closing price goes through String and Float before formatting with 0 as
            // NumberUtil.getNumA's second argument.
            String stockPrice = NumberUtil.getNumA(Float.valueOf(latest_index), 0);
            tv_current_price.setText(stockPrice);
        }
        //再次赋值涨跌 涨幅
        if (tv_price_rise != null) {
            tv_price_rise.setTextColor(TextStyleHelper.getColorByNum(this, mkLineData.changeRatioPrice));
            tv_price_rise.setText(MarketUtil.getPrice(mkLineData.changePrice, false));
        }
        if (tv_price_percentage != null) {
            tv_price_percentage.setTextColor(TextStyleHelper.getColorByNum(this, mkLineData.changeRatioPrice));
            // Change ratio is a fraction here, scaled by 100: 0.0123 gives "1.23%".
            tv_price_percentage.setText(String.format("%.2f%%", mkLineData.changeRatioPrice * 100));
        }
        if (tvAmountOpen != null) {
            tvAmountOpen.setText(MarketUtil.getPrice(mkLineData.openingPrice, false));
        }
        // Without a positive previous close the opening price gets the neutral color, because
        // comparing against it would mean nothing.
        if (mkLineData.preClosePrice <= 0) {
            if (tvAmountOpen != null) {
                tvAmountOpen.setTextColor(getResources().getColor(R.color.blk_a));
            }
        } else {
            if (tvAmountOpen != null) {
                tvAmountOpen.setTextColor(TextStyleHelper.getColorByNum(this, mkLineData.openingPrice -
                        mkLineData.preClosePrice));
            }
        }
        if (tvPriceHigh != null) {
            tvPriceHigh.setText(MarketUtil.getPrice(mkLineData.highestPrice, false));
            tvPriceHigh.setTextColor(TextStyleHelper.getColorByNum(this, mkLineData.highestPrice -
                    mkLineData.preClosePrice));
        }
        if (tvPriceLow != null) {
            tvPriceLow.setText(MarketUtil.getPrice(mkLineData.lowestPrice, false));
            tvPriceLow.setTextColor(TextStyleHelper.getColorByNum(this, mkLineData.lowestPrice -
                    mkLineData.preClosePrice));
        }


        try {
            double rangepcts = mkLineData.changRate;
            String numA = NumberUtil.getNumA(rangepcts, 2);
            // Bar's changRate is shown with "%" appended and no scaling.
            tvOpenRange.setAutoSizeText(numA + "%");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        //成交额
        if (tvLimit != null) {
            double trans_amt = mkLineData.tradeMoney;
            // Turnover bands: under 10,000 shown as is, under 100,000,000 divided by 10,000 with a
            // 万 suffix, otherwise divided by 100,000,000 with a 亿 suffix; for example 25,300,000
            // becomes 2530 before formatting and gets 万.
            if (trans_amt < 10000) {
                tvLimit.setAutoSizeText(DataUtil.formatNumData(NumberUtil.getNumA(trans_amt, 0)));
            } else if (trans_amt >= 10000 && trans_amt < 100000000) {
                String volNum = NumberUtil.getNumA(trans_amt / 10000, 2);
                tvLimit.setAutoSizeText(DataUtil.formatNumData(volNum + "万"));
            } else {
                String volNum = NumberUtil.getNumA(trans_amt / 100000000, 2);
                tvLimit.setAutoSizeText(DataUtil.formatNumData(volNum + "亿"));
            }
        }

        //成交量
        if (tvAmount != null) {
            // Volume is divided by 100 before the same banding; 123,456,700 becomes 1,234,567,
            // which falls in the 万 band as 123.4567 before formatting.
            double vol = mkLineData.tradeAmount / 100L;
            if (vol < 10000) {
                tvAmount.setAutoSizeText(DataUtil.formatNumData(NumberUtil.getNumA(vol, 0)));
            } else if (vol >= 10000 && vol < 100000000) {
                String volNum = NumberUtil.getNumA(vol / 10000, 2);
                tvAmount.setAutoSizeText(DataUtil.formatNumData(volNum + "万"));
            } else {
                String volNum = NumberUtil.getNumA(vol / 100000000, 2);
                tvAmount.setAutoSizeText(DataUtil.formatNumData(volNum + "亿"));
            }
        }
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Each refresh message queries once and schedules the next, which keeps the 3 s loop going
        // until onPause removes the runnable.
        if (msg.what == Msg_Plate_Refresh) {
            queryMarketStock();
            mHandler.postDelayed(mPlateRunnable, 3 * 1000);
        }

        // Returns true for every message, including ones that are not the refresh id.
        return true;
    }

    /**
     * Draws a polled result into the quote fields and passes a quote to the K-line pages; a null
     * result changes nothing.
     */
    private void refreshUI(UITrendBean plateRiseDateResult) {

        if (plateRiseDateResult != null) {
            // The K-line pages take the index's quote for their native indicators, as
            // PagePlateDetail hands its K-line page the plate's quote.
            Realtime realtime = new Realtime(stock);
            // Without a last close the quote goes to the pages with no previous close set.
            if (!TextUtils.isEmpty(plateRiseDateResult.getLast_close()))
                realtime.setPreClosePrice(Double.parseDouble(plateRiseDateResult.getLast_close()));
            // Pages whose view is not created yet are skipped; they get the quote on a later
            // refresh.
            for (KlineTrendTurnFragment f : new KlineTrendTurnFragment[]{mKlineDayStockFragment, mKlineWeekStockFragment, mKlineMonthStockFragment, mKlineYearStockFragment})
                if (f != null && f.getView() != null) f.setStockInfo(realtime);
            if (tv_stock_name != null) {
                tv_stock_name.setText("趋势转折");
            }
            if (tv_stock_code != null) {
                tv_stock_code.setText(plateRiseDateResult.getIndex_code());
            }
            // High, low and open are rounded by doubleDecimal with 1 as its second argument.
            tvPriceHigh.setAutoSizeText(String.valueOf(NumberUtil.doubleDecimal(plateRiseDateResult.getHigh_index(), 1)));
            tvPriceLow.setAutoSizeText(String.valueOf(NumberUtil.doubleDecimal(plateRiseDateResult.getLow_index(), 1)));
            tvAmountOpen.setAutoSizeText(String.valueOf(NumberUtil.doubleDecimal(plateRiseDateResult.getOpen_index(), 1)));

            try {
                double rangepcts = plateRiseDateResult.getRangepct();
                String numA = NumberUtil.getNumA(rangepcts, 2);
                tvOpenRange.setAutoSizeText(numA + "%");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            //成交额
            if (tvLimit != null) {
                // Same turnover banding as the touch path: under 10,000, the 万 band, then the 亿
                // band.
                double trans_amt = plateRiseDateResult.getTrans_amt();
                if (trans_amt < 10000) {
                    tvLimit.setAutoSizeText(DataUtil.formatNumData(NumberUtil.getNumA(trans_amt, 0)));
                } else if (trans_amt >= 10000 && trans_amt < 100000000) {
                    String volNum = NumberUtil.getNumA(trans_amt / 10000, 2);
                    tvLimit.setAutoSizeText(DataUtil.formatNumData(volNum + "万"));
                } else {
                    String volNum = NumberUtil.getNumA(trans_amt / 100000000, 2);
                    tvLimit.setAutoSizeText(DataUtil.formatNumData(volNum + "亿"));
                }
            }

            //成交量
            if (tvAmount != null) {
                // Volume is divided by 100.0 before banding; for example 2,000,000 becomes 20,000
                // and lands in the 万 band.
                double vol = plateRiseDateResult.getVol() / 100.0;
                if (vol < 10000) {
                    tvAmount.setAutoSizeText(DataUtil.formatNumData(NumberUtil.getNumA(vol, 0)));
                } else if (vol >= 10000 && vol < 100000000) {
                    String volNum = NumberUtil.getNumA(vol / 10000, 2);
                    tvAmount.setAutoSizeText(DataUtil.formatNumData(volNum + "万"));
                } else {
                    String volNum = NumberUtil.getNumA(vol / 100000000, 2);
                    tvAmount.setAutoSizeText(DataUtil.formatNumData(volNum + "亿"));
                }
            }

            // Current price uses the latest index, else the last close; if both are empty the
            // field keeps its old text. Either way it is colored by chg_ratio.
            Double changeRatioPrice = plateRiseDateResult.getChg_ratio();
            if (!TextUtils.isEmpty(plateRiseDateResult.getLatest_index())) {
                String latest_index = plateRiseDateResult.getLatest_index();
                String stockPrice = NumberUtil.getNumA(Double.parseDouble(latest_index), 0);
                if (tv_current_price != null) {
                    tv_current_price.setText(stockPrice);
                    tv_current_price.setTextColor(TextStyleHelper.getColorByNum(this, changeRatioPrice.floatValue()));
                }
            } else if (!TextUtils.isEmpty(plateRiseDateResult.getLast_close())) {
                String latest_index = plateRiseDateResult.getLast_close();
                String stockPrice = NumberUtil.getNumA(Double.parseDouble(latest_index), 0);
                if (tv_current_price != null) {
                    tv_current_price.setText(stockPrice);
                    tv_current_price.setTextColor(TextStyleHelper.getColorByNum(this, changeRatioPrice.floatValue()));
                }
            }

            // Change is 0 when the chg string is empty, which gives the zero color and text.
            float rise = 0f;
            if (!TextUtils.isEmpty(plateRiseDateResult.getChg())) {
                rise = Float.parseFloat(plateRiseDateResult.getChg());
            }

            //再次赋值涨跌 涨幅
            if (tv_price_rise != null) {
                tv_price_rise.setTextColor(TextStyleHelper.getColorByNum(this, rise));
                tv_price_rise.setText(NumberUtil.getNumA(Float.valueOf(rise), 2));
            }
            if (tv_price_percentage != null) {
                tv_price_percentage.setTextColor(TextStyleHelper.getColorByNum(this, changeRatioPrice.floatValue()));
                // chg_ratio is printed with "%" appended and no scaling, while the touch path
                // multiplies its ratio by 100.
                tv_price_percentage.setText(NumberUtil.getNumA(changeRatioPrice, 2) + "%");
            }
        }
    }

    /**
     * Releases what onCreate set up: the EventBus registration and the presenter's view, then
     * hides and destroys the progress indicator.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (platePresenter != null) {
            platePresenter.detachView();
        }

        if (SuccinctProgress.isShowing()) {
            SuccinctProgress.dismiss();
        }
        SuccinctProgress.distroy();
    }

    /**
     * On the first Back press, landscape returns to portrait and the page stays open; in portrait
     * the page closes. Repeated key events from a held key fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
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
