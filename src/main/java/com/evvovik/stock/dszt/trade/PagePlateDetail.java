/*
 * Shows one sector's quote: header price fields, a pager with a time-share chart and a K-line
 * chart, and in portrait a second pager with three information tabs. onCreate gets the stock from
 * the retained instance or the launch bundle. initData then starts a PlatePresenter request,
 * initLayout binds the views for the current orientation and initKline builds the chart pager.
 * Each reply lands in plateView, is kept in mCurrentPlateInfo and is drawn by refreshUI unless the
 * K-line is being touched. While resumed, mPlateRunnable and doHandleMessage repeat the request
 * every 3000 ms.
 */
package com.evvovik.stock.dszt.trade;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.MarketItemAdapter;
import com.evvovik.stock.dszt.trade.bean.EventWebCode;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.stock.dszt.trade.fragment.KlinePlateStockFragment;
import com.evvovik.stock.dszt.trade.fragment.KlineStockFragment;
import com.evvovik.stock.dszt.trade.fragment.PagePlateHandicapFragment;
import com.evvovik.stock.dszt.trade.fragment.PagePlateIngredientFragment;
import com.evvovik.stock.dszt.trade.fragment.PagePlateNewsfge;
import com.evvovik.stock.dszt.trade.fragment.TimePlateFragment;
import com.evvovik.stock.dszt.utils.GsonUtil;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.stock.dszt.widget.CustomPopWindow;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.wellebex.quotewidget.item.FinancialItem;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 板块详情页面
 */
public class PagePlateDetail extends BasePage implements View.OnClickListener {
    //顶部
    ImageView tv_details_back;
    ImageView tv_details_search;
    ImageView iv_stock_g;
    ImageView iv_stock_h;
    ImageView iv_stock_s;
    ImageView iv_stock_r;
    /**
     * Rotation toggle, bound in both orientations; a click requests landscape only while the page
     * is in portrait.
     */
    ImageView iv_layout_landscape;
    TextView tv_index_attensions;
    //中间
    AppBarLayout appbar_layout;
    /**
     * Collapsing bar whose scroll flags initPublicMessage sets, so the header can scroll away
     * above the bottom tabs.
     */
    CollapsingToolbarLayout cp_top_bar;
    /**
     * Tab strip over vw_stock_content; initScrollTab binds it to that pager.
     */
    MagicIndicator ps_line_list;
    /**
     * Tapping this header area opens mStockInfoPopWindow, with clicks throttled in initView.
     */
    ConstraintLayout ll_stock_info;
    /**
     * Arrow icon that switches between the open and closed images as the popup shows and is
     * dismissed.
     */
    ImageView iv_stock_up;
    /**
     * Pager holding the time-share chart at index 0 and the K-line chart at index 1; in portrait
     * its height is reset for each page.
     */
    ViewPager vw_stock_content;
    //底部
    LinearLayout ll_back_pop;
    /**
     * Tab strip for vpNewsNotice, set up in initCenterTab; it is bound only in portrait.
     */
    MagicIndicator mi_center_tab;
    /**
     * Bottom pager with the ingredient, handicap and news fragments, in that order; it is bound
     * only in portrait.
     */
    ViewPager vpNewsNotice;
    /**
     * Used both for the pager adapters and to find chart fragments that were restored under their
     * pager tags.
     */
    private FragmentManager manager;
    TextView tv_stock_name;
    TextView tv_stock_code;
    TextView tv_current_price;
    TextView tv_price_rise;
    TextView tv_open_price;
    TextView tv_price_percentage;
    TextView tv_close_price;
    TextView tvChange;
    TextView tv_amount_ten;
    TextView tv_max_price;
    TextView tv_min_price;
    RelativeLayout rv_stock_content;
    ImageView iv_close_h;
    /**
     * Left and right arrows that step to the previous or next entry of stocks; setMoveBtn hides
     * them when stocks is null.
     */
    ImageView mLeftIv;
    ImageView mRightIv;
    /**
     * Optional list the user can step through with the arrows; read as JSON through GsonUtil from
     * the launch bundle or the saved state.
     */
    private List<Stock> stocks;
    /**
     * Position within stocks; goStockItem recomputes it on each step instead of carrying it
     * between steps.
     */
    int index = 0;
    /**
     * Kept across rotation through onRetainCustomNonConfigurationInstance; null means the launch
     * data had no code, and onCreate then stops early.
     */
    private Stock stock; //个股信息
    /**
     * Chart fragments are kept so goStockItem can hand them a new stock and refreshUI can feed the
     * K-line the latest Realtime.
     */
    private TimePlateFragment mTimePlateFragment;
    private KlinePlateStockFragment mKlineDayStockFragment;
    /**
     * Sector code from the launch bundle or the saved state; written again in onSaveInstanceState.
     */
    private String stockCode;
    LinearLayout ll_kline_parent;
    LinearLayout ll_notice_list;
    /**
     * Average-line settings, filled from preferences when the landscape close button is pressed
     * and then published through RtEnv.
     */
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();
    private PagePlateHandicapFragment pagePlateHandicapFragment;
    private PagePlateIngredientFragment pagePlateIngredientFragment;
    private PagePlateNewsfge pageNewsList;
    /**
     * Popup with extra quote figures; view holds its inflated content so refreshUI can pass it to
     * setStockInfo.
     */
    private CustomPopWindow mStockInfoPopWindow;
    private View view;
    /**
     * Runs the sector request; its replies arrive in plateView.
     */
    private PlatePresenter platePresenter;
    /**
     * Latest reply, stored even during a touch, so onUpTouch and page changes can redraw it.
     */
    private UIPlateListBean mCurrentPlateInfo; //当前板块

    /**
     * Message id that doHandleMessage answers by sending a request and scheduling the next poll.
     */
    private static final int Msg_Plate_Refresh = RtEnv.makeMsgID();
    private boolean isTouch = false;//判断是不是在触屏状态 是不用刷新界面

    /**
     * types and module are passed to the bottom fragments as plate_type and plate_module and fill
     * fields of the view logs.
     */
    private String types = "";
    private String module = "";
    public static final String PLATE_STOCK_CODE = "code";
    /**
     * Sector name from the launch bundle; it is set on the stock when present and used in view
     * logs, but it is not part of the saved state.
     */
    private String mStockTitlte = "";

    /**
     * Saved state is read before init, so a recreated page that takes its stock from the retained
     * instance still gets its code, list and log fields. Views and data are set up only when init
     * produced a stock.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            stockCode = savedInstanceState.getString("key_stock_code");
            types = savedInstanceState.getString("type");
            stocks = (List) GsonUtil.Str2Bean(savedInstanceState.getString("key_stock"), Stock.class);
            module = savedInstanceState.getString("key_stock_plate");
        }
        // 去掉窗口背景
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_page_plate_detail);
        //初始化
        init();
        // init leaves stock null when the code is missing and has already shown the error dialog,
        // so no presenter, layout or EventBus registration happens. The polling started in
        // onResume then sends nothing, because queryMarketStock checks stock first.
        if (stock == null) {
            return;
        }
        initData();
        initLayout();
        //kline容器高度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.dipTopx(getAct(), 330));
        // This runs after initLayout, so the 330dp height also replaces the match-parent height
        // that initLandscapeView set.
        vw_stock_content.setLayoutParams(params);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the fields that init() skips when the stock was retained. This runs after
        // onCreate, which has already read the same values from the saved state.
        stockCode = savedInstanceState.getString("key_stock_code");
        types = savedInstanceState.getString("type");
        stocks = (List) GsonUtil.Str2Bean(savedInstanceState.getString("key_stock"), Stock.class);
        module = savedInstanceState.getString("key_stock_plate");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Stocks are written as JSON so onCreate can rebuild the list with GsonUtil.Str2Bean;
     * setMoveBtn then sets the arrow visibility by whether stocks is null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("key_stock_code", stockCode);
        outState.putString("key_stock", GsonUtil.Bean2Str(stocks));
        outState.putString("type", types);
        outState.putString("key_stock_plate", module);
        super.onSaveInstanceState(outState);
        setMoveBtn();
    }

    /**
     * Hands the current stock to the next instance after a configuration change; init picks it up
     * with getLastCustomNonConfigurationInstance instead of reading the launch bundle.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return this.stock;
    }

    /**
     * The status bar is drawn white with dark icons and content is not fitted to system windows;
     * initLayout later hides the bars in landscape.
     */
    @Override
    protected void initImmersionBar() {
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.white_a)
                .statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * The current orientation picks the layout: landscape hides the system bars and binds only the
     * header and chart views, portrait shows the status bar and builds the full page. Only these
     * two orientations bind views. Both paths end in initKline, which needs vw_stock_content
     * bound.
     */
    private void initLayout() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            if (immersionBar != null) {
                immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
            }
            // Landscape has no popup or bottom tabs, so only the title is filled here.
            initLandscapeView();
            initTitle();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            if (immersionBar != null) {
                ImmersionBar.showStatusBar(getWindow());
            }
            initPortraitView();
            initView();
        }
        initKline();
    }

    /**
     * Builds a tag such as android:switcher:<pager id>:1; createTimeFragment and createFragment
     * find a restored chart fragment only if it was added under this same format.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * The popup is built on each initView call. On dismiss it hides ll_back_pop and restores the
     * closed arrow icon, undoing what the header click set.
     */
    private void initPopuWindow() {
        view = LayoutInflater.from(this).inflate(R.layout.item_pop_plate_stock, null);
        mStockInfoPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(view).setFocusable(true).setOutsideTouchable(true).create();
        mStockInfoPopWindow.setOnDisMissLiseter(new CustomPopWindow.OnDisMissLiseter() {
            @Override
            public void onDismiss() {
                ll_back_pop.setVisibility(View.GONE);
                iv_stock_up.setImageResource(R.mipmap.ic_gegu_xl);
            }
        });
    }

    /**
     * 分时、K线图表
     */
    private void initKline() {
        // Chart fragments are looked up in this manager before new ones are made, so after
        // recreation the pager reuses the fragments the system restored.
        manager = getSupportFragmentManager();
        String[] titleArr = getResources().getStringArray(R.array.plate_title_kline);
        //viewpager
        List<Fragment> viewList = new ArrayList<>();
        mTimePlateFragment = createTimeFragment();
        // The string is stored as the period argument of the K-line fragment.
        mKlineDayStockFragment = createFragment("0x0010");
        //viewpager数据放入adapter
        viewList.add(mTimePlateFragment);
        viewList.add(mKlineDayStockFragment);
        MarketItemAdapter adapter = new MarketItemAdapter(manager, titleArr, viewList);
        vw_stock_content.setAdapter(adapter);
        // A limit equal to the title count keeps every chart page alive off screen, so switching
        // pages does not rebuild the charts.
        vw_stock_content.setOffscreenPageLimit(titleArr.length);
        vw_stock_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page change ends any K-line touch, so the header returns to live values.
                isTouch = false;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Stored K-line count, default 2. In portrait the time-share page is 330dp
                    // high and the K-line page is 355 + (kNum - 1) * 110 dp, e.g. 465dp for the
                    // default and 575dp for kNum 3.
                    int kNum = AppPreferenceImplUtil.getInt(getAct(), "kNum", 2);
                    if (position == 0) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                UiUtil.dipTopx(getAct(), 330));
                        vw_stock_content.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                UiUtil.dipTopx(getAct(), 355 + (kNum - 1) * 110));
                        vw_stock_content.setLayoutParams(params);
                    }
                }
                // Redraws the last reply after the page change; before any reply arrives this does
                // nothing.
                refreshUI(mCurrentPlateInfo);
                if (mKlineDayStockFragment != null) {
                    // The K-line fragment's line index is reset whenever either page is selected.
                    mKlineDayStockFragment.resetLineIndex();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        initScrollTab(titleArr);
    }

    /**
     * Fixed 60dp items starting from the left. Each title click moves the chart pager, and
     * ViewPagerHelper.bind keeps the indicator following swipes.
     */
    private void initScrollTab(final String[] titleArr) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftStart(true);
        commonNavigator.setItemWidth(UIUtil.dip2px(this, 60));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null title array gives an empty strip rather than an exception.
                return titleArr == null ? 0 : titleArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleArr[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.search_textcolor));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white_a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vw_stock_content.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Rounded background that wraps the selected title, shaded between the two tab
                // colours.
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
     * Landscape binds only the header figures, the close button and the chart pager. Back, search,
     * the arrows, the popup views and the bottom tabs stay null, which is why setMoveBtn and the
     * header updates test views for null. The pager fills its parent here until onCreate sets its
     * height.
     */
    private void initLandscapeView() {
        ps_line_list = findViewById(R.id.ps_line_list);
        vw_stock_content = findViewById(R.id.vw_stock_content);
        tv_stock_name = findViewById(R.id.tv_stock_name);
        tv_stock_code = findViewById(R.id.tv_stock_code);
        tvChange = findViewById(R.id.tv_change);
        tv_amount_ten = findViewById(R.id.tv_amount_ten);
        tv_max_price = findViewById(R.id.tv_max_price);
        tv_min_price = findViewById(R.id.tv_min_price);
        tv_open_price = findViewById(R.id.tv_open_price);
        tv_current_price = findViewById(R.id.tv_current_price);
        tv_price_rise = findViewById(R.id.tv_price_rise);
        tv_price_percentage = findViewById(R.id.tv_price_percentage);
        tv_close_price = findViewById(R.id.tv_close_price);
        tvChange = findViewById(R.id.tv_change);
        iv_close_h = findViewById(R.id.iv_close_h);
        iv_layout_landscape = findViewById(R.id.iv_layout_landscape);
        rv_stock_content = findViewById(R.id.rv_stock_content);
        // In landscape the close button restores the K-line settings and rotates back to portrait.
        iv_close_h.setOnClickListener(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        vw_stock_content.setLayoutParams(params);
    }

    /**
     * Portrait binds the full page and wires back, search, rotation and the two stock arrows to
     * onClick.
     */
    private void initPortraitView() {
        ps_line_list = findViewById(R.id.ps_line_list);
        vw_stock_content = findViewById(R.id.vw_stock_content);
        mi_center_tab = findViewById(R.id.mi_center_tab);
        vpNewsNotice = findViewById(R.id.vp_news_notice);
        tv_stock_name = findViewById(R.id.tv_stock_name);
        tv_stock_code = findViewById(R.id.tv_stock_code);
        tv_details_back = findViewById(R.id.tv_details_back);
        ll_back_pop = findViewById(R.id.ll_back_pop);
        tv_current_price = findViewById(R.id.tv_current_price);
        tv_price_rise = findViewById(R.id.tv_price_rise);
        tv_open_price = findViewById(R.id.tv_open_price);
        tv_price_percentage = findViewById(R.id.tv_price_percentage);
        tv_close_price = findViewById(R.id.tv_close_price);
        tvChange = findViewById(R.id.tv_change);
        tv_amount_ten = findViewById(R.id.tv_amount_ten);
        tv_details_search = findViewById(R.id.tv_details_search);
        iv_layout_landscape = findViewById(R.id.iv_layout_landscape);
        tv_index_attensions = findViewById(R.id.tv_index_attensions);
        rv_stock_content = findViewById(R.id.rv_stock_content);
        iv_stock_r = findViewById(R.id.iv_stock_r);
        iv_stock_h = findViewById(R.id.iv_stock_h);
        iv_stock_g = findViewById(R.id.iv_stock_g);
        iv_stock_s = findViewById(R.id.iv_stock_s);
        ll_kline_parent = findViewById(R.id.ll_kline_parent);
        ll_notice_list = findViewById(R.id.ll_notice_list);
        appbar_layout = findViewById(R.id.appbar_layout);
        cp_top_bar = findViewById(R.id.cp_top_bar);
        iv_stock_up = findViewById(R.id.iv_stock_up);
        ll_stock_info = findViewById(R.id.ll_stock_info);
        mLeftIv = findViewById(R.id.iv_left_stock);
        mRightIv = findViewById(R.id.iv_right_stock);

        iv_layout_landscape.setOnClickListener(this);
        tv_details_back.setOnClickListener(this);
        tv_details_search.setOnClickListener(this);
        mLeftIv.setOnClickListener(this);
        mRightIv.setOnClickListener(this);
    }

    /**
     * When the launch bundle has no code, a dialog is shown whose button closes it and leaves the
     * page; stock stays null.
     */
    private void init() {
        // On recreation after a configuration change, the stock comes from the retained instance
        // and the launch bundle is skipped. In that case stockCode, stocks, types and module are
        // not read here. onCreate has already filled them from the saved state.
        Stock stock1 = (Stock) getLastCustomNonConfigurationInstance();
        if (stock1 == null) {
            Bundle bundle = getAheadData();
            stockCode = bundle.getString("BUNDLE_PLATE_STOCK_CODE");
            stocks = (List) GsonUtil.Str2Bean(bundle.getString("key_stock"), Stock.class);
            // The name is optional; without it the new Stock has only a code.
            mStockTitlte = bundle.getString("BUNDLE_PLATE_STOCK_NAME");
            module = bundle.getString("key_stock_plate");
            types = bundle.getString("type");
            if (TextUtils.isEmpty(stockCode)) {
                this.tipDlg("重要参数未取得", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        hideTipDlg();
                        onBackPressed();
                    }
                });
                return;
            }
            //构建stock
            stock = new Stock();
            stock.setStockcode(stockCode);
            if (!TextUtils.isEmpty(mStockTitlte)) {
                stock.setStockName(mStockTitlte);
            }
        } else {
            this.stock = stock1;
        }
        // On first creation the arrows are not bound yet, so the null checks make this call change
        // nothing; initView calls it again after binding.
        setMoveBtn();
    }

    /**
     * Each call makes a new presenter tied to plateView and sends one request; goStockItem calls
     * it again for the new stock.
     */
    private void initData() {
        platePresenter = new PlatePresenter(this, plateView);
        queryMarketStock();
    }

    private void queryMarketStock() {
        // No request is made without a stock code, which also makes the repeating poll do nothing
        // when onCreate stopped early.
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            // The request body is a map with the single key classiCode set to the sector code.
            platePresenter.requesPlateInfo(StringMapper.newMap("classiCode", stock.getStockcode()).toString());
        }
    }

    /**
     * 竖屏展示的View初始化
     */
    private void initView() {
        // goStockItem runs this again, so every step here must cope with being repeated on the
        // same views.
        setMoveBtn();
        initTitle();
        initPublicMessage();
        initPopuWindow();
        // throttleFirst drops taps that come within 500 ms of the last accepted one, so a quick
        // double tap cannot open the popup twice.
        RxView.clicks(ll_stock_info)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mStockInfoPopWindow.showAsDropDown(
                                ll_stock_info, 0, 0, ll_back_pop);
                        // The arrow shows the open image only when the popup reports that it is
                        // showing after the call.
                        if (mStockInfoPopWindow.isShow()) {
                            iv_stock_up.setImageResource(R.mipmap.ic_gegu_ss);
                        } else {
                            iv_stock_up.setImageResource(R.mipmap.ic_gegu_xl);
                        }
                    }
                });
    }

    /**
     * If the stock has no name, the name view keeps its text; the code is written whenever a stock
     * exists.
     */
    private void initTitle() {
        if (stock != null) {
            if (!TextUtils.isEmpty(stock.getStockName())) {
                tv_stock_name.setText(stock.getStockName());
            }
            tv_stock_code.setText(stock.getStockcode());
        }
    }

    /**
     * 竖屏底部资讯
     */
    private void initPublicMessage() {
        if (ll_notice_list != null) {
            ll_notice_list.setVisibility(View.VISIBLE);
        }
        ((AppBarLayout.LayoutParams) cp_top_bar.getLayoutParams()).setScrollFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        // The three fragments are built by position, so their order matches the titles in
        // plate_bottom_list.
        manager = getSupportFragmentManager();
        String[] titleStr = getResources().getStringArray(R.array.plate_bottom_list);
        pagePlateIngredientFragment = (PagePlateIngredientFragment) createStockFragment(0, stock);
        pagePlateHandicapFragment = (PagePlateHandicapFragment) createStockFragment(1, stock);
        pageNewsList = (PagePlateNewsfge) createStockFragment(2, stock);
        //viewpager
        List<Fragment> viewList = new ArrayList<>();
        viewList.add(pagePlateIngredientFragment);
        viewList.add(pagePlateHandicapFragment);
        viewList.add(pageNewsList);
        MarketItemAdapter adapter = new MarketItemAdapter(manager, titleStr, viewList);
        vpNewsNotice.setAdapter(adapter);
        vpNewsNotice.setOffscreenPageLimit(titleStr.length);
        // Clearing first stops listeners from piling up when goStockItem calls initView again.
        vpNewsNotice.clearOnPageChangeListeners();
        vpNewsNotice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the handicap tab (1) and the news tab (2) log a view event; the first tab
                // logs nothing. stock must be non-null here.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        PointReportHelper.getInstance().updateLog("行情", module, types, "查看",
                                stock.getStockcode(), mStockTitlte, "盘口", "", "");
                        break;
                    case 2:
                        PointReportHelper.getInstance().updateLog("行情", module, types, "查看",
                                stock.getStockcode(), mStockTitlte, "资讯", "", "");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initCenterTab(titleStr);
    }

    private void initCenterTab(final String[] titleArr) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleArr == null ? 0 : titleArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleArr[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.search_border));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.reb_f));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpNewsNotice.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text and 2dp high, easing in at its start
                // and out at its end.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT); //指示标样式
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UiUtil.dipTopx(context, 1.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(PagePlateDetail.this, R.color.reb_f));
                return indicator;
            }
        });

        mi_center_tab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mi_center_tab, vpNewsNotice);
    }

    /**
     * Only positions 0 to 2 produce a fragment, and stockInfo must not be null. Every fragment
     * gets the same arguments, and each call posts an EventWebCode with the code and name, so one
     * initPublicMessage posts it three times.
     */
    private Fragment createStockFragment(int position, Stock stockInfo) {
        Fragment stockFragment = null;
        if (position == 0) {
            stockFragment = new PagePlateIngredientFragment();
        } else if (position == 1) {
            stockFragment = new PagePlateHandicapFragment();
        } else if (position == 2) {
            stockFragment = new PagePlateNewsfge();
        }
        Bundle bundle = new Bundle();
        bundle.putString("plate_type", types);
        bundle.putString("plate_module", module);
        bundle.putSerializable("stockDetails", stockInfo);
        bundle.putSerializable("code", stockInfo.getStockcode());
        stockFragment.setArguments(bundle);
        EventBus.getDefault().post(new EventWebCode(stockInfo.getStockcode(), stockInfo.getStockName()));
        return stockFragment;
    }

    /**
     * Reuses the time-share fragment stored under page index 0 of the chart pager when one exists,
     * and gives it the current stock either way.
     */
    private TimePlateFragment createTimeFragment() {
        TimePlateFragment fragment;
        String name = makeFragmentName(vw_stock_content.getId(), 0);
        if (manager.findFragmentByTag(name) != null) {
            fragment = (TimePlateFragment) manager.findFragmentByTag(name);
        } else {
            fragment = new TimePlateFragment();
        }
        fragment.setStock(stock);
        return fragment;
    }

    /**
     * Reuses the K-line fragment under page index 1 when one exists, replaces its arguments with
     * the period and the stock, and attaches the touch listener each time.
     */
    private KlinePlateStockFragment createFragment(String index) {
        KlinePlateStockFragment klineStockFragment;
        String name = makeFragmentName(vw_stock_content.getId(), 1);
        if (manager.findFragmentByTag(name) != null) {
            klineStockFragment = (KlinePlateStockFragment) manager.findFragmentByTag(name);
        } else {
            klineStockFragment = new KlinePlateStockFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("period", index);
        bundle.putSerializable("stock", stock);
        klineStockFragment.setArguments(bundle);

        //kline滑动事件监听
        klineStockFragment.setOnTouchKlineListener(new KlineStockFragment.OnTouchKlineListener() {

            @Override

            public void onTouch(KLineChart.KLineData klineData) {
                // While a candle is touched, isTouch stops plateView from calling refreshUI, so
                // the header keeps showing that candle.
                if (klineData != null) {
                    isTouch = true;
                    touchSetKlineData(klineData);
                }
            }

            @Override
            public void onUpTouch() {
                // Releasing redraws the last stored reply, which may be newer than the one shown
                // before the touch.
                isTouch = false;
                refreshUI(mCurrentPlateInfo);
            }
        });
        return klineStockFragment;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_h:
                // A stored first average-line count of 0 means no user setting, so the four counts
                // fall back to 5, 10, 20 and 30; the show flags come from preferences in both
                // cases.
                if (AppUserPreferenceUtil.getAvglinecount1() != 0) {
                    kLineSettingModel.avgLineCount1 = AppUserPreferenceUtil.getAvglinecount1();
                    kLineSettingModel.avgLineCount2 = AppUserPreferenceUtil.getAvglinecount2();
                    kLineSettingModel.avgLineCount3 = AppUserPreferenceUtil.getAvglinecount3();
                    kLineSettingModel.avgLineCount4 = AppUserPreferenceUtil.getAvglinecount4();
                    kLineSettingModel.avgLineShow1 = AppUserPreferenceUtil.getIsShow1();
                    kLineSettingModel.avgLineShow2 = AppUserPreferenceUtil.getIsShow2();
                    kLineSettingModel.avgLineShow3 = AppUserPreferenceUtil.getIsShow3();
                    kLineSettingModel.avgLineShow4 = AppUserPreferenceUtil.getIsShow4();
                    kLineSettingModel.avgLineShow5 = AppUserPreferenceUtil.getIsShow5();
                } else {
                    kLineSettingModel.avgLineCount1 = 5;
                    kLineSettingModel.avgLineCount2 = 10;
                    kLineSettingModel.avgLineCount3 = 20;
                    kLineSettingModel.avgLineCount4 = 30;
                    kLineSettingModel.avgLineShow1 = AppUserPreferenceUtil.getIsShow1();
                    kLineSettingModel.avgLineShow2 = AppUserPreferenceUtil.getIsShow2();
                    kLineSettingModel.avgLineShow3 = AppUserPreferenceUtil.getIsShow3();
                    kLineSettingModel.avgLineShow4 = AppUserPreferenceUtil.getIsShow4();
                    kLineSettingModel.avgLineShow5 = AppUserPreferenceUtil.getIsShow5();
                }
                // The model goes into RtEnv under key_k_line_setting_model, and the page rotates
                // to portrait if it is still in landscape.
                AppUserPreferenceUtil.setKeyRehabilitationMode(kLineSettingModel.candleMode);
                RtEnv.setData("key_k_line_setting_model", this.kLineSettingModel);
                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.tv_details_back:
                onTitleBack();
                break;
            case R.id.tv_details_search:
                // Search opens with type 1 in its bundle.
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                break;
            case R.id.iv_layout_landscape:
                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT) {
                    // The recreated activity then takes the landscape path in initLayout.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.iv_right_stock:
                // Right steps forward (1); left steps back (0).
                goStockItem(1);
                break;
            case R.id.iv_left_stock:
                goStockItem(0);
                break;
            default:
                break;

        }
    }

    /**
     * Finds the current stock in stocks by equals, keeping the last match, then wraps around: with
     * five entries, left from 0 gives 4 and right from 4 gives 0. The chosen stock then drives a
     * new request, a rebuilt portrait section and both chart fragments.
     */
    private void goStockItem(int loc) {
        Stock info = null;
        // With no list there is nothing to step through.
        if (stocks == null || stocks.size() == 0) {
            return;
        }
        int location = -1;
        for (int i = 0; i < stocks.size(); i++) {
            if (stocks.get(i).equals(stock)) {
                location = i;
            }
        }
        index = location;
        if (loc == 0) {
            if (index == 0) {
                index = stocks.size() - 1;
                info = stocks.get(stocks.size() - 1);
            } else {
                index--;
                info = stocks.get(index);
            }
        } else if (loc == 1) {
            if (index == stocks.size() - 1) {
                index = 0;
            } else {
                index++;
            }
            info = stocks.get(index);
        }
        stock = null;
        stock = info;
        initData();
        // stockCode follows the new stock, so the new code is what gets saved with the page.
        stockCode = stock.getStockcode();
        // initView rebuilds the title, the bottom fragments and the popup for the new stock.
        initView();
        mTimePlateFragment.setStock(stock);
        mKlineDayStockFragment.setStock(stock);
    }

    /**
     * The arrows show whenever a list exists, even one with a single entry, and hide when stocks
     * is null; unbound arrows are skipped.
     */
    private void setMoveBtn() {
        if (stocks == null) {
            if (mLeftIv != null) {
                mLeftIv.setVisibility(View.GONE);
            }
            if (mRightIv != null) {
                mRightIv.setVisibility(View.GONE);
            }
            return;
        }
        if (mLeftIv != null) {
            mLeftIv.setVisibility(View.VISIBLE);
        }
        if (mRightIv != null) {
            mRightIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Polling starts 3000 ms after each resume and is removed on pause, so requests run only while
     * the page is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHandler.postDelayed(mPlateRunnable, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mPlateRunnable);
    }

    /**
     * Sends the refresh message rather than querying directly; doHandleMessage does the query and
     * posts this runnable again.
     */
    private Runnable mPlateRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(Msg_Plate_Refresh);
        }
    };

    /**
     * Shows the touched candle in the header. The rate is a fraction, e.g. 0.0345 is shown as
     * 3.45%. Price colours follow the sign of the rate, open, high and low follow the sign of
     * their difference from the previous close, and turnover shows -- because the candle carries
     * none.
     */
    private void touchSetKlineData(KLineChart.KLineData klineData) {
        if (tv_current_price != null) {
            tv_current_price.setTextColor(TextStyleHelper.getColorByNum(this, klineData.changeRatioPrice));
            tv_current_price.setText(MarketUtil.getPrice(klineData.closingPrice, false));
        }
        if (tv_price_rise != null) {
            tv_price_rise.setTextColor(TextStyleHelper.getColorByNum(this, klineData.changeRatioPrice));
            tv_price_rise.setText(MarketUtil.getPrice(klineData.changePrice, false));
        }
        if (tv_price_percentage != null) {
            tv_price_percentage.setTextColor(TextStyleHelper.getColorByNum(this, klineData.changeRatioPrice));
            tv_price_percentage.setText(String.format("%.2f%%", klineData.changeRatioPrice * 100));
        }

        if (tv_open_price != null) {
            tv_open_price.setText(MarketUtil.getPrice(klineData.openingPrice, false));
        }
        if (tv_close_price != null)
            tv_close_price.setText(klineData.preClosePrice + "");
        // Without a positive previous close, the open price gets the neutral colour instead of one
        // based on the sign.
        if (klineData.preClosePrice <= 0 && tv_open_price != null) {
            tv_open_price.setTextColor(getResources().getColor(R.color.blk_a));
        } else if (tv_open_price != null) {
            tv_open_price.setTextColor(
                    TextStyleHelper.getColorByNum(
                            this, klineData.openingPrice - klineData.preClosePrice));
        }
        if (tv_max_price != null) {
            tv_max_price.setText(MarketUtil.getPrice(klineData.highestPrice, false));
            tv_max_price.setTextColor(
                    TextStyleHelper.getColorByNum(this, klineData.highestPrice - klineData.preClosePrice));
        }
        if (tv_min_price != null) {
            tv_min_price.setText(MarketUtil.getPrice(klineData.lowestPrice, false));
            tv_min_price.setTextColor(
                    TextStyleHelper.getColorByNum(this, klineData.lowestPrice - klineData.preClosePrice));
        }
        // Volume tiers: below 10000 it is shown whole, below 100000000 it is divided by 10000 and
        // marked 万, otherwise it is divided by 100000000 and marked 亿; e.g. 25000000 becomes 2500
        // with 万.
        if (klineData.tradeAmount < 10000) {
            if (tv_amount_ten != null) {
                tv_amount_ten.setText(DataUtil.formatNumData(NumberUtil.getNumA(Float.valueOf(klineData.tradeAmount), 0)));
            }
        } else if (klineData.tradeAmount >= 10000 && klineData.tradeAmount < 100000000) {
            if (tv_amount_ten != null) {
                String atr = NumberUtil.getNumA(klineData.tradeAmount / 10000, 2) + "万";
                tv_amount_ten.setText(DataUtil.formatNumData(atr));
            }
        } else {
            if (tv_amount_ten != null) {
                String atr = NumberUtil.getNumA(klineData.tradeAmount / 100000000, 2) + "亿";
                tv_amount_ten.setText(DataUtil.formatNumData(atr));
            }
        }
        if (tvChange != null) {
            tvChange.setText("--");
        }
    }

    /**
     * Callbacks from PlatePresenter. A success is always stored, drawn only when no K-line touch
     * is active, and posted as a sticky event so subscribers that register later still get the
     * latest sector data.
     */
    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlateInfoSuccess(UIPlateListBean bean) {
            mCurrentPlateInfo = bean;
            if (!isTouch) {
                refreshUI(bean);
            }
            EventBus.getDefault().postSticky(bean);
        }

        @Override
        public void onRequestPlateInfoError(String errorMsg) {
            // Errors are only toasted; polling keeps going, and the next tick sends the request
            // again.
            toast(errorMsg);
        }
    };

    /**
     * Every message is reported as handled. The refresh message sends a request and schedules the
     * next one 3000 ms later, which gives a steady poll while the page is resumed.
     */
    @Override
    public boolean doHandleMessage(Message message) {
        if (message.what == Msg_Plate_Refresh) {
            queryMarketStock();
            mHandler.postDelayed(mPlateRunnable, 3000);
        }
        return true;
    }

    /**
     * Draws a sector reply into whichever header views the current layout bound, then feeds the
     * chart and the popup. A null reply or an empty change rate changes nothing. Prices arrive
     * scaled by 100, e.g. a lastPx of 123456 shows as 1234.56. A parse error stops the rest of the
     * update, and fields already written keep their new values.
     */
    private void refreshUI(UIPlateListBean realtimeNew) {
        if (realtimeNew != null) {
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(realtimeNew.getPxChangeRate())) {
                try {
                    float changeRate = NumberUtil.parseFloat(realtimeNew.getPxChangeRate()) * 100;
                    // The previous close stands in for the current price when no last price is
                    // present.
                    if (!TextUtils.isEmpty(realtimeNew.getLastPx())) {
                        String priceNew = MarketUtil.getPrice(Double.parseDouble(realtimeNew.getLastPx()) / 100, false);
                        if (tv_current_price != null) {
                            tv_current_price.setText(priceNew);
                            tv_current_price.setTextColor(
                                    TextStyleHelper.getColorByNum(this, changeRate));
                        }
                        sb.append(priceNew);
                    } else if (!TextUtils.isEmpty(realtimeNew.getPreClose())) {
                        String priceNew = MarketUtil.getPrice(Double.parseDouble(realtimeNew.getPreClose()) / 100, false);
                        if (tv_current_price != null) {
                            tv_current_price.setText(priceNew);
                            tv_current_price.setTextColor(
                                    TextStyleHelper.getColorByNum(this, changeRate));
                        }
                        sb.append(priceNew);
                    }
                    // A missing change stays 0; a present one is also divided by 100.
                    float pxChange = 0;
                    if (!TextUtils.isEmpty(realtimeNew.getPxChange())) {
                        pxChange = Float.parseFloat(realtimeNew.getPxChange()) / 100;
                    }
                    if (tvChange != null && !TextUtils.isEmpty(realtimeNew.getTurnoverRatio())) {
                        try {
                            // Turnover is a fraction turned into a percentage; a bad value skips
                            // only this field.
                            Double d = Double.parseDouble(realtimeNew.getTurnoverRatio()) * 100;
                            tvChange.setText(NumberUtil.getNumA(d, 2) + "%");
                        } catch (NumberFormatException numberFormatException) {
                            numberFormatException.printStackTrace();
                        }
                    }
                    if (tv_price_rise != null) {
                        tv_price_rise.setTextColor(TextStyleHelper.getColorByNum(this, pxChange));
                        tv_price_rise.setText(NumberUtil.getNumA(pxChange, 2));
                    }
                    // changeRate was scaled by 100 only for the colour. The text divides it back,
                    // so the number shown is the raw rate value with % appended.
                    if (tv_price_percentage != null) {
                        tv_price_percentage.setTextColor(TextStyleHelper.getColorByNum(this, changeRate));
                        tv_price_percentage.setText(NumberUtil.getNumA(changeRate / 100, 2) + "%");
                    }
                    // preClosePx stays 0 unless the close-price view exists and a previous close
                    // is present; the open, high and low colours compare against it.
                    double preClosePx = 0;
                    if (tv_close_price != null && !TextUtils.isEmpty(realtimeNew.getPreClose())) {
                        preClosePx = Double.parseDouble(realtimeNew.getPreClose()) / 100;
                        tv_close_price.setText(MarketUtil.getPrice(preClosePx, false));
                    }
                    if (tv_open_price != null && !TextUtils.isEmpty(realtimeNew.getOpenPx())) {
                        double openPx = Double.parseDouble(realtimeNew.getOpenPx()) / 100;
                        tv_open_price.setText(MarketUtil.getPrice(openPx, false));
                        tv_open_price.setTextColor(TextStyleHelper.getColorByNum(getAct(), (float) (openPx - preClosePx)));
                    }
                    double highPx = 0;
                    if (!TextUtils.isEmpty(realtimeNew.getHighPx())) {
                        highPx = Double.parseDouble(realtimeNew.getHighPx()) / 100;
                    }
                    if (tv_max_price != null) {
                        tv_max_price.setText(MarketUtil.getPrice(highPx, false));
                        tv_max_price.setTextColor(TextStyleHelper.getColorByNum(this, (float) (highPx - preClosePx)));
                    }
                    double lowPx = 0;
                    if (!TextUtils.isEmpty(realtimeNew.getLowPx())) {
                        lowPx = Double.parseDouble(realtimeNew.getLowPx()) / 100;
                    }
                    if (tv_min_price != null) {
                        tv_min_price.setText(MarketUtil.getPrice(lowPx, false));
                        tv_min_price.setTextColor(TextStyleHelper.getColorByNum(this, (float) (lowPx - preClosePx)));
                    }
                    if (tv_amount_ten != null && !TextUtils.isEmpty(realtimeNew.getBusinessAmount())) {
                        // The business amount is used unscaled, with the same 万 and 亿 tiers as
                        // touchSetKlineData.
                        double amount = Double.parseDouble(realtimeNew.getBusinessAmount());
                        if (amount < 10000) {
                            if (tv_amount_ten != null) {
                                tv_amount_ten.setText(DataUtil.formatNumData(NumberUtil.getNumA(amount, 0)));
                            }
                        } else if (amount >= 10000 && amount < 100000000) {
                            if (tv_amount_ten != null) {
                                String amountStr = NumberUtil.getNumA(amount / 10000, 2) + "万";
                                tv_amount_ten.setText(DataUtil.formatNumData(amountStr));
                            }
                        } else {
                            if (tv_amount_ten != null) {
                                String amountStr = NumberUtil.getNumA(amount / 100000000, 2) + "亿";
                                tv_amount_ten.setText(DataUtil.formatNumData(amountStr));
                            }
                        }
                    }

                    // Realtime collects the figures for the K-line fragment and the popup: high
                    // and low already divided by 100, amplitude and entrust rate times 100, and
                    // total money as received.
                    Realtime realtime = new Realtime();
                    realtime.setHighPrice(highPx);
                    realtime.setLowPrice(lowPx);
                    realtime.setAmplitude((!TextUtils.isEmpty(realtimeNew.getAmplitude()) ?
                            Double.parseDouble(realtimeNew.getAmplitude()) : 0) * 100.0d);
                    float entrustRate = !TextUtils.isEmpty(realtimeNew.getEntrustRate()) ? Float.parseFloat(realtimeNew.getEntrustRate()) : 0;
                    realtime.setTotalMoney(!TextUtils.isEmpty(realtimeNew.getBusinessBalance()) ?
                            Double.parseDouble(realtimeNew.getBusinessBalance()) : 0);
                    realtime.setEntrustRate(entrustRate * 100);
                    FinancialItem financialItem = new FinancialItem();
                    financialItem.setPE(realtimeNew.getPeRate());
                    financialItem.setMarketValue(MarketUtil.disposeBigData(realtimeNew.getMarketValue()));
                    financialItem.setCirculationValue(MarketUtil.disposeBigData(realtimeNew.getCirculationValue()));
                    realtime.setFinancial(financialItem);
                    // Unlike preClosePx, this previous close goes to the popup without dividing by
                    // 100.
                    float preClose = 0;
                    if (!TextUtils.isEmpty(realtimeNew.getPreClose())) {
                        preClose = Float.parseFloat(realtimeNew.getPreClose());
                    }
                    // The sector's own name and code replace those of the Realtime stock when
                    // present.
                    if (!TextUtils.isEmpty(realtimeNew.getConceptualClassiName()))
                        realtime.getStock().setStockName(realtimeNew.getConceptualClassiName());
                    if (!TextUtils.isEmpty(realtimeNew.getConceptualClassiCode()))
                        realtime.getStock().setStockcode(realtimeNew.getConceptualClassiCode());
                    mKlineDayStockFragment.setStockInfo(realtime);
                    if (mStockInfoPopWindow != null)
                        mStockInfoPopWindow.setStockInfo(view, realtime, preClose, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes the EventBus registration and the presenter's view link, and closes and destroys the
     * shared progress dialog.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press in landscape only rotates to portrait. Repeated key events fall through to
        // the default handling.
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
