package com.evvovik.stock.dszt.trade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.hsapi.model.CotrunPlateModel;
import com.evvovik.android.stock.hsapi.model.HsTemplateSyncSuccess;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StockInfoBean;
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
import com.evvovik.android.stock.style.view.NoScrollViewPager;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.market.adapter.FgeStatePagerAdapter;
import com.evvovik.stock.dszt.market.adapter.MarketItemAdapter;
import com.evvovik.stock.dszt.market.fragment.MyOptionalFragment;
import com.evvovik.stock.dszt.market.utils.SpecialMarkerUtil;
import com.evvovik.stock.dszt.market.utils.UIBeanToRealtime;
import com.evvovik.stock.dszt.mvp.RetrofitBiz;
import com.evvovik.stock.dszt.mvp.RetrofitClient;
import com.evvovik.stock.dszt.mvp.bean.DealerMyBean;
import com.evvovik.stock.dszt.mvp.presenter.DealerPresenter;
import com.evvovik.stock.dszt.mvp.view.DealerView;
import com.evvovik.stock.dszt.trade.bean.EventCandleKline;
import com.evvovik.stock.dszt.trade.bean.EventRehabilitation;
import com.evvovik.stock.dszt.trade.bean.EventStockType;
import com.evvovik.stock.dszt.trade.bean.EventZhenStock;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.stock.dszt.trade.fragment.KlineStockFragment;
import com.evvovik.stock.dszt.trade.fragment.KlineStockNewFragment;
import com.evvovik.stock.dszt.trade.fragment.PageDiagnoseListNew;
import com.evvovik.stock.dszt.trade.fragment.PageF10List;
import com.evvovik.stock.dszt.trade.fragment.PageHandicapList;
import com.evvovik.stock.dszt.trade.fragment.PageNewsList;
import com.evvovik.stock.dszt.trade.fragment.PageReportList;
import com.evvovik.stock.dszt.trade.fragment.PageStockCw;
import com.evvovik.stock.dszt.trade.fragment.PageStockZj;
import com.evvovik.stock.dszt.trade.fragment.TimeShareNewFragment;
import com.evvovik.stock.dszt.user.others.ConcernEvent;
import com.evvovik.stock.dszt.utils.CheckAppInstalledUtil;
import com.evvovik.stock.dszt.widget.CustomPopWindow;
import com.evvovik.stock.dszt.widget.NonSwipeableViewPager;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个股详情
 */

public class PageStockNewDetail extends BasePage implements View.OnClickListener {

    /**
     * Views of the after-hours panel for codes starting with 688: the record list, price, quantity
     * and amount labels, the expand arrow and the chart. They are looked up only on the portrait
     * path, so each can be null in landscape.
     */
    ListView listView;
    TextView tv_keep_price, tv_k_price, tv_right_keep_price, tv_right_keep_buy_last_num, tv_right_keep_sell_last_num, tv_right_sell_price, tv_num;
    NoScrollViewPager vpNewsNotice;
    CustomPageIndictor cpiNewsNoticeTitle;
    /**
     * dataList holds one KcPhBuyBean per second for the chart, dataListFilter only the buy-side
     * records shown in the list; rsOper refills both and baseAdapter reads dataListFilter.
     */
    List<KcPhBuyBean> dataList;
    List<KcPhBuyRightListBean> dataListFilter;
    BaseAdapter baseAdapter;
    ImageView iv_arrow;
    View layout_after, layout_ph;
    KcTrendChartView kc_panhou_chart_view;
    /**
     * Found only when onCreate runs in landscape; the minute-popup handlers test it for null
     * before toggling the chip overlay.
     */
    TextView btn_chip;

    /**
     * Gson-converting Retrofit client built in onCreate and used for the diagnosis request when
     * the diagnosis tab is selected.
     */
    private Retrofit retrofit;
    private MarketPresenter marketPresenter;
    private MarketNewPresenter marketNewPresenter;
    /**
     * Security being shown. goStockItem replaces it, and onRetainCustomNonConfigurationInstance
     * hands it to the next instance across rotation; most methods assume it is non-null once
     * onCreate passes its early return.
     */
    private Stock stock;
    /**
     * Code and code type of the current security, kept so onSaveInstanceState can store them;
     * goStockItem updates both on each switch.
     */
    private String stockCode;
    private String stockType;
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();

    /**
     * True for index securities; initView and initLandscapeView set it from a code type containing
     * ".3". It hides the trade buttons and news tabs and is passed to the time-share fragment.
     */
    private boolean isIndex;
    /**
     * Bundle keys for the add-to-group page: HINT_STOCK_GROUP carries the code label text,
     * GROUP_CODE_TYPE the full stock code.
     */
    public static final String GROUP_CODE_TYPE = "GROUP_CODE_TYPE";
    public static final String HINT_STOCK_GROUP = "HINT_STOCK_GROUP";
    public static final String HINT_STOCK_CONTENT = "HINT_STOCK_CONTENT";
    /**
     * Position of the current security in stocks, searched again on every goStockItem call.
     */
    int index = 0;

    /**
     * Receives the quote snapshot requested by queryMarketStock and by the polling in
     * doHandleMessage.
     */
    MarketNewView marketNewView = new MarketNewView(){
        @Override
        public void onDishMarketSuccess(ResponseEntity<UIPkDishBean> result) {
            super.onDishMarketSuccess(result);
            if (result != null) {
                // preClosePrice is stored before the Realtime is built, so refreshUI colours
                // prices against this reply's close.
                preClosePrice = (float) result.getData().getPreClose();
                // codeType is chosen in three steps: a numeric code type of 4 gives "XSHG.KSH",
                // otherwise a code containing "XSHG" gives "XSHG", and anything else falls to
                // "XSHE". For example code type 1 with a code holding "XSHE" yields "XSHE".
                if(result.getData().getCodeType()==4){
                    codeType="XSHG.KSH";
                }else if(result.getData().getCode().contains("XSHG")){
                    codeType="XSHG";
                }else{
                    codeType="XSHE";
                }
                // Other subscribers receive the derived codeType through EventBus on every reply.
                EventBus.getDefault().post(new EventStockType(codeType));
                // The info popup is built only in portrait, since its dismiss listener touches
                // ll_back_pop and iv_stock_up, which initPortraitView finds. It is rebuilt on
                // every reply, in both branches, so its layout follows the latest codeType and
                // security type.
                if(getAct().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                    if(mStockInfoPopWindow==null){
                        initPopuWindow(codeType,""+result.getData().getCodeType(),result.getData().getSecurityType());
                    }else{
                        if(result.getData().getCodeType()==4){
                            initPopuWindow(codeType,""+result.getData().getCodeType(),result.getData().getSecurityType());
                        }else{
                            initPopuWindow(codeType,""+result.getData().getCodeType(),result.getData().getSecurityType());
                        }

                    }

                }

                // A fresh CotrunPlateModel is made per reply; only a KC flag of 1 adds the
                // after-hours amount and balance. The three setters after the branch run in both
                // cases, so vote-right, registration and profit always reflect this reply.
                if(result.getData().getKCFlag() == 1){
                    cotrunPlateModel = new CotrunPlateModel();
                    cotrunPlateModel.setmAfterPanelAmount(result.getData().getPanHouLiang());
                    cotrunPlateModel.setmAafterPanelBalance(result.getData().getPanHouJinE());
                    cotrunPlateModel.setVoteRightFlag(result.getData().getTGTQFlag());
                }else {
                    cotrunPlateModel = new CotrunPlateModel();
                    cotrunPlateModel.setVoteRightFlag(result.getData().getTGTQFlag());
                    cotrunPlateModel.setIsRegister(result.getData().getRegistrationSystem());
                    cotrunPlateModel.setProfit(result.getData().getProfit());
                }
                cotrunPlateModel.setVoteRightFlag(result.getData().getTGTQFlag());
                cotrunPlateModel.setIsRegister(result.getData().getRegistrationSystem());
                cotrunPlateModel.setProfit(result.getData().getProfit());

                // The same Realtime goes to the header first, then to the time-share fragment and
                // the five K-line fragments, each told to redraw, so header and charts show one
                // snapshot.
                if(UIBeanToRealtime.getRealtime(result.getData()) !=null){
                    Realtime realtime = UIBeanToRealtime.getRealtime(result.getData());
                    setRealtime(realtime);
                    mTimeShareFragment.setRealtime(realtime);
                    mTimeShareFragment.setRefreshTrendLine();
                    mKlineDayStockFragment.setRealtime(realtime);
                    mKlineDayStockFragment.setRefreshKLine();
                    mKlineWeekStockFragment.setRealtime(realtime);
                    mKlineWeekStockFragment.setRefreshKLine();
                    mKlineMonthStockFragment.setRealtime(realtime);
                    mKlineMonthStockFragment.setRefreshKLine();
                    mKlineYearStockFragment.setRealtime(realtime);
                    mKlineYearStockFragment.setRefreshKLine();
                    mKlineSixtyStockFragment.setRealtime(realtime);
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
     * Handles follow, group, stare and stock-info replies from marketPresenter; its handlers keep
     * the follow and stare labels in step with the server.
     */
    MarketView marketView = new MarketView() {
        // After adding to a group the label shows followed, and getStockInfo is asked again so the
        // stare label is refreshed from the server as well.
        @Override
        public void onStockGroupSuccess(ResponseEntity responseEntity) {
            super.onStockGroupSuccess(responseEntity);
            toast("添加成功");
            tv_index_attensions.setText(getString(R.string.user_guanzhu));
            iv_index_att.setImageResource(R.mipmap.ic_gg_gz_p);
            marketPresenter.getStockInfo(StringMapper.newMap("stockCode", stock.getStockcode()).toString());
        }

        @Override
        public void onStockGroupError(String msg) {
            super.onStockGroupError(msg);
            toast(msg);
        }

        // Delegates to formatData, which marks follow and stare state when the returned list
        // contains this security.
        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> result) {
            formatData(result);
        }



        @Override
        public void onMySelectStockListError(String errorMessage) {
            toast("详情" + errorMessage);
        }

        // Same label updates as onStockGroupSuccess, for a direct follow.
        @Override
        public void onConcernStockSuccess(ResponseEntity responseEntity) {
            toast("添加成功");
            tv_index_attensions.setText(getString(R.string.user_guanzhu));
            iv_index_att.setImageResource(R.mipmap.ic_gg_gz_p);
            marketPresenter.getStockInfo(StringMapper.newMap("stockCode",stock.getStockcode()).toString());
        }

        // Cancelling the follow also resets the stare label to its add state; the stare click
        // handler then refuses to act until the security is followed again.
        @Override
        public void onCancelConcernStockSuccess(ResponseEntity responseEntity) {
            toast("取消自选");
            tv_index_attensions.setText(getString(R.string.add_guanzhu));
            iv_index_att.setImageResource(R.mipmap.ic_gg_gz_n);
            ll_set_tv.setText("添加盯盘");
            ll_set_iv.setImageResource(R.mipmap.hq_dp02);
        }

        @Override
        public void onConcernStockError(String errorMessage) {
            toast(errorMessage);
        }

        // Only reply code 0 flips the label back to add; other codes leave it unchanged and show
        // nothing.
        @Override
        public void onDelStareSuccess(ResponseEntity result) {
            if (result.getCode() == 0) {
                toast("清除盯盘成功");
                ll_set_tv.setText("添加盯盘");
                ll_set_iv.setImageResource(R.mipmap.hq_dp02);
            }
        }

        @Override
        public void onDelStareError(String errorMessage) {
            super.onDelStareError(errorMessage);
            toast(errorMessage);
        }

        // Code 0 sets the label to cancel, code 800 opens the quota dialog whose first button goes
        // to PageTrendTurn with type "7", and any other code shows the server message.
        @Override
        public void onAddStareSuccess(ResponseEntity result) {
            if (result.getCode() == 0) {
                toast("添加成功");
                ll_set_tv.setText("取消盯盘");
                ll_set_iv.setImageResource(R.mipmap.hq_dp01);
            } else if (result.getCode() == 800) {
                tipDlg("免费用户最多设置2只个股", "开通权限", "2次盯盘数已用完", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlgs();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "7");
                        gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn", bundle);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlgs();
                    }
                });
            }else{
                toast(result.getMsg());
            }
        }

        // Errors are matched on the text "2只" to show the same quota dialog as reply code 800;
        // other errors appear as a toast.
        @Override
        public void onAddStareError(String errorMessage) {
            super.onAddStareError(errorMessage);
            if(errorMessage.contains("2只")){
                tipDlg("免费用户最多设置2只个股", "开通权限", "2次盯盘数已用完", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlgs();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "7");
                        gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn", bundle);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlgs();
                    }
                });
            }else{
                toast(errorMessage);
            }
        }

        // Server flags are compared with "1": selfChoice sets the follow label and focusPlate the
        // stare label. A reply without data leaves both labels as they were.
        @Override
        public void onStockInfoSuccess(ResponseEntity<StockInfoBean> result) {
            super.onStockInfoSuccess(result);
            if (result.getData() != null) {
                if (result.getData().getSelfChoice().equals("1")) {
                    tv_index_attensions.setText(getString(R.string.user_guanzhu));
                    iv_index_att.setImageResource(R.mipmap.ic_gg_gz_p);
                } else {
                    tv_index_attensions.setText(getString(R.string.add_guanzhu));
                    iv_index_att.setImageResource(R.mipmap.ic_gg_gz_n);
                }
                if (result.getData().getFocusPlate().equals("1")) {
                    ll_set_tv.setText("取消盯盘");
                    ll_set_iv.setImageResource(R.mipmap.hq_dp01);
                } else {
                    ll_set_tv.setText("添加盯盘");
                    ll_set_iv.setImageResource(R.mipmap.hq_dp02);
                }

            }
        }

        @Override
        public void onStockInfoError(String errorMessage) {
            super.onStockInfoError(errorMessage);
        }
    };
    /**
     * Rebuilt on each snapshot reply and passed to the info popup in refreshUI.
     */
    CotrunPlateModel cotrunPlateModel;
    private CotrunPlateModel cotrungPlateModel;

    /**
     * 持仓点击来源参数
     */
    private String isClosingFund;
    /**
     * 是否基金
     */
    private boolean isFund = false;
    /**
     * Minute-period picker opened from the last chart tab; initSelectFsPopu builds it, and
     * initData runs that before initLayout creates the tabs that show it.
     */
    private QMUIPopup mStockSelectFsPopWindow;

    /**
     * Previous close used for colouring in refreshUI; set from the snapshot reply and again from
     * each Realtime.
     */
    private float preClosePrice;

    /**
     * frag
     */
    KlineStockNewFragment mKlineDayStockFragment;
    KlineStockNewFragment mKlineWeekStockFragment;
    KlineStockNewFragment mKlineMonthStockFragment;
    KlineStockNewFragment mKlineYearStockFragment;
    KlineStockNewFragment mKlineSixtyStockFragment;
    /**
     * Time-share page; with the five K-line fields above it forms the six pages of
     * vw_stock_content, created in initKline and updated together on each snapshot and each switch
     * of security.
     */
    private TimeShareNewFragment mTimeShareFragment;

    /**
     * Chart pages in pager order: time-share first, then the K-line fragments made for pager
     * positions 1 to 5.
     */
    private List<Fragment> fragments;
    private FragmentManager manager;

    RelativeLayout rv_stock_content, ll_stock_info;

    TextView tv_stock_name, tv_stock_code, tv_open_price, tv_close_price, tvChange, tv_current_price,  tv_max_price, tv_min_price;
    AutoSizeTextView tv_amount_ten, tv_price_rise, tv_price_percentage;

    LinearLayout ll_index_att, ll_kline_parent, ll_back_pop, ll_set, ll_warn,  ll_group,ll_notice_list;
    LinearLayout ll_waring;
    ImageView tv_details_search,  iv_index_att, tv_details_back, iv_stock_up;
    TextView tv_index_attensions;

    ImageView ll_set_iv;
    TextView ll_set_tv;

    ImageView iv_stock_r, iv_stock_h, iv_stock_ksh, iv_stock_g, iv_stock_s;
    ImageView iv_stock_market;
    ImageView iv_left_stock, iv_right_stock;
    MagicIndicator ps_line_list;

    AppBarLayout appbar_layout;
    CollapsingToolbarLayout cp_top_bar;
    /**
     * Handler message ids from RtEnv.makeMsgID, compared in doHandleMessage.
     */
    public static final int Msg_HideLoading_Message = RtEnv.makeMsgID();
    public static final int Msg_QueryPlateStock_Ok = RtEnv.makeMsgID();
    public static final int Msg_QueryDishStock_Ok = RtEnv.makeMsgID();

    /**
     * Chart pager, found in both orientations and filled by initKline.
     */
    NonSwipeableViewPager vw_stock_content;

    int upOrDownColor;
    private int candleMode;
    private int period = 6;


    /**
     * Starts this page for one security; init reads the extras back, and the isFund string is
     * compared with "2" there.
     */
    public static void laucher(Context context, String stockCode, String codeType, String isFund, boolean isIndex) {
        Intent intent = new Intent(context, com.evvovik.stock.dszt.trade.PageStockNewDetail.class);
        intent.putExtra("key_stock_code", stockCode);
        intent.putExtra("key_stock_type", codeType);
        intent.putExtra("key_is_fund", isFund);
        intent.putExtra("key_is_index", isIndex);
        context.startActivity(intent);
    }

    /**
     * Variant that also passes the list browsed with the left and right arrows. Because of the
     * cast, the list must be a Serializable implementation such as ArrayList, or the call throws
     * ClassCastException.
     */
    public static void laucher(Context context, String stockCode, String codeType, List<Stock> stocks, String isFund, boolean isIndex) {
        Intent intent = new Intent(context, com.evvovik.stock.dszt.trade.PageStockNewDetail.class);
        intent.putExtra("key_stock_code", stockCode);
        intent.putExtra("key_stock_type", codeType);
        intent.putExtra("key_stock", (Serializable) stocks);
        intent.putExtra("key_is_fund", isFund);
        intent.putExtra("key_is_index", isIndex);
        context.startActivity(intent);
    }
    private String mSelectText;
    private String srock_prefix;
    /**
     * Argument key under which the tab fragments receive the stock code.
     */
    public static final String SMKJ_GO_WEB = "stockDetails";
    /**
     * Market label derived in onDishMarketSuccess; empty until the first snapshot reply.
     */
    private String codeType = "";
    /**
     * Order matters: init resolves stock and the presenters, initData builds the minute popup and
     * sends the first snapshot request, and initLayout then builds the views and tabs that use
     * them. When init leaves stock null because the extras lacked a code, the method returns
     * before all of that and before EventBus registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_page_stock_detail);
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            btn_chip = findViewById(R.id.btn_chip);
        }
        // Pattern "H:m" gives unpadded hour and minute, for example "15:7", which refreshKC splits
        // on the colon.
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
        EventBus.getDefault().register(this);

        name = MyOptionalFragment.GROUP_NAME;

        // Broker list handler for the warn button: an empty list shows a hint dialog, otherwise a
        // picker of company names opens the chosen broker's app with its two URIs.
        dealerPresenter = new DealerPresenter(new DealerView(){
            @Override
            public void listMySecuritiesSuccess(DealerMyBean result) {
                super.listMySecuritiesSuccess(result);
                if(result.getData().size()==0){
                    tipDlg("您没有添加任何券商，请到交易界面选择添加", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipDlg();
                        }
                    });
                }else{
                    // Names are copied in list order, so the index picked in the dialog maps back
                    // to the same entry of result.getData().
                    final String[] names = new String[result.getData().size()];
                    for(int i = 0;i<result.getData().size();i++){
                        names[i] = result.getData().get(i).getCompanyName();
                    }
                    new AlertDialog.Builder(getAct()).setTitle("选择券商").setItems(names, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    CheckAppInstalledUtil.openApp(getAct(), result.getData().get(which).getAndroidUri(), result.getData().get(which).getIndexUri());
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
    }

    /**
     * Runs the base login step, then the LoginAuth login flow for this activity.
     */
    @Override
    protected void login() {
        super.login();
        new LoginAuth(this, null).login();
    }

    /**
     * Self-rescheduling task for the after-hours panel, run every 3000 ms from initChartKc until
     * the landscape path or onDestroy removes it. Before 15:05 it only reschedules. From 15:05 it
     * shows layout_ph and reloads data; up to 15:30 it opens layout_after and later closes it, but
     * only while that view's tag is null, that is until the user toggles it with iv_arrow. For
     * example at 15:20 both panels open, and at 16:00 layout_after closes.
     */
    private Runnable refreshKC = new Runnable() {
        @Override
        public void run() {
            Date date = new Date();
            // Hour and minute come from the device clock formatted with sdf.
            String time = sdf.format(date);
            String[] times = time.split(":");
            int m = Integer.parseInt(times[1]) ;
            int h = Integer.parseInt(times[0]) ;
            if((h==15&&m>4)||h>15){
                if(layout_ph!=null)
                layout_ph.setVisibility(View.VISIBLE);

                if(h==15&&m<31){
                    if(layout_after!=null&&layout_after.getTag()==null){
                        layout_after.setVisibility(View.VISIBLE);
                        iv_arrow.setImageResource(R.mipmap.ic_gegu_ss);
                    }
                }else{
                    if(layout_after!=null&&layout_after.getTag()==null){
                        layout_after.setVisibility(View.GONE);
                        iv_arrow.setImageResource(R.mipmap.ic_gegu_xl);
                    }
                }
                loadKCDate();
            }
            // Rescheduled on every run, whatever the time.
            mHandler.postDelayed(this,3000);
        }
    };
    /**
     * Sets up the list of buy-side after-hours records and starts refreshKC; initLayout calls it
     * only on the portrait path for codes starting with "688".
     */
    private void initChartKc() {
        dataListFilter = new ArrayList<>();
        dataList = new ArrayList<>();

        listView = findViewById(R.id.listview);

        baseAdapter = new BaseAdapter() {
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
            public View getView(int position, View v, ViewGroup viewGroup) {
                // Row views are reused through a PageStockDetail.ViewHolder stored as the row tag.
                PageStockDetail.ViewHolder holder;
                if(v==null){
                    v =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stock_detail_buy_item, viewGroup,false);
                    holder = new PageStockDetail.ViewHolder();
                    holder.tv_time = v.findViewById(R.id.tv_time);
                    holder.tv_price = v.findViewById(R.id.tv_price);
                    holder.tv_num = v.findViewById(R.id.tv_num);
                    v.setTag(holder);
                }else{
                    holder = (PageStockDetail.ViewHolder) v.getTag();
                }

                KcPhBuyRightListBean bean = dataListFilter.get(position);
                holder.tv_time.setText(bean.getTimeName());
                // Every row shows the price from tv_keep_price with the colours of
                // tv_current_price, not a price of its own.
                holder.tv_price.setText(tv_keep_price.getText());
                holder.tv_price.setTextColor(tv_current_price.getTextColors());
                // Quantity is divided by 100 and formatted with no decimals.
                holder.tv_num.setText(decimalFormat.format(bean.getNum()/100));
                // The quantity takes the opposite colour to the price: a red price gives green, a
                // green price gives red, and any other colour gives blk_a.
                if(getResources().getColor(R.color.red_a)== holder.tv_price.getCurrentTextColor()){
                    holder.tv_num.setTextColor(getResources().getColor(R.color.green_a));
                }else if(getResources().getColor(R.color.green_a)== holder.tv_price.getCurrentTextColor()){
                    holder.tv_num.setTextColor(getResources().getColor(R.color.red_a));
                }else{
                    holder.tv_num.setTextColor(getResources().getColor(R.color.blk_a));
                }
                return v;
            }
        };
        listView.setAdapter(baseAdapter);
        // The list sits inside scrolling parents; claiming the gesture on touch and releasing it
        // once scrolling stops lets the list scroll on its own.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                v.getParent().requestDisallowInterceptTouchEvent(true);    //通知父控件不要干扰

                return v.onTouchEvent(event);//本身的touch

            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE){
//然后重新允许父类控件干扰事件
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // First run of refreshKC happens at once; it then repeats itself.
        mHandler.post(refreshKC);
    }

    SimpleDateFormat sdf;

    /**
     * Fetches the after-hours records for stockCode on an IO thread and parses them on the main
     * thread with rsOper. Network errors are ignored and read or parse exceptions are only
     * printed, so the panel keeps its last data.
     */
    void loadKCDate(){
        RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class,"http://203.0.113.11/")
                .getSaveKCStock(stockCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        try {
                            String json = s.string();
                            rsOper(json);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    void loadDateText(){
        try {
            InputStream in = getAssets().open("js.txt");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            rsOper(new String(buffer));
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    /**
     * Turns the JSON reply into a per-second series from 15:05:00 to 15:29:59 for
     * kc_panhou_chart_view and a list of buy-side records, then fills the summary labels and
     * refreshes the list.
     */
    void rsOper(String rs){
        Map<Integer,KcPhBuyBean> maps;
        JSONObject jsonObject2 = JSON.parseObject(rs);
        JSONArray match = jsonObject2.getJSONArray("data");
        int code = jsonObject2.getInteger("code");
        // Reply code 500 returns before anything is cleared, so the previous data stays on screen.
        if(code==500){
            return;
        }
        // Both lists are cleared only after the code check passes.
        dataList.clear();
        dataListFilter.clear();
        double sum=0;
        boolean isFirst= true;

        maps  = new HashMap<>();


        /**
         * 建造0值
         */
        for(int i=0;i<1500;i++){
            KcPhBuyBean bean = new KcPhBuyBean();
            bean.setBuyPrice(0.0);
            bean.setBuyVolume1(0.0f);
            bean.setSellPrice(0.0);
            bean.setSellVolume1(0.0f);
            bean.setTradeAmount(0L);
            bean.setAmountFlag(0.0F);
            bean.setTotalBalance("0");

            bean.setTime(i);
            // Slot i is second i after 15:05:00: minutes are i/60+5 and seconds i%60, so i=0 is
            // "15:05:00" and i=1499 is "15:29:59".
            int mm = i/60+5;
            int s = i%60;
            String text = "15:"+(mm<10?"0"+mm:mm)+":"+(s<10?"0"+s:s);
            bean.setTimeName(text);
            maps.put(i,bean);
        }

        for(int i = 0; i < match.size(); i++) {
            //查询所有对象
            JSONObject object = match.getJSONObject(i);
            // A record that fails to parse is printed and skipped; the others still go in.
            try {
                //获得属性对应的值
                String Time = object.getString("Time");
                int DealDir = object.getIntValue("DealDir");
                double Price = object.getDoubleValue("Price");
                int tickVol = object.getIntValue("TickVol");
                // Volume is divided by 100 and truncated to int; it becomes the trade amount and,
                // times the price, the balance.
                int Volume = (int) (object.getDouble("Volume")/100);

                // The last three characters of Time are dropped and the rest parsed with the
                // pattern yyyyMMddHHmmss.
                Time= Time.substring(0,Time.length()-3);
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = f.parse(Time);
                int minutes = date.getMinutes();
                int seconds = date.getSeconds();
                // Only minutes and seconds are used, so the hour is taken to be 15. For example
                // 15:10:30 gives (10-5)*60+30 = 330 and replaces the zero bean in that slot; a
                // later record in the same second replaces it again.
                int index = (minutes-5)*60+seconds;

                KcPhBuyBean bean =  new KcPhBuyBean();
                bean.setTime(index);
                String timeText = "15:"+(minutes<10?"0"+minutes:minutes)+":"+(seconds<10?"0"+seconds:seconds);
                bean.setTimeName(timeText);
                // DealDir 1 puts price and tick volume on the sell side; 0 and 2 put them on the
                // buy side and also add a list row whose tick volume is added to sum.
                if(DealDir==1){
                    bean.setBuyPrice(0.0);
                    bean.setBuyVolume1(0.0f);
                    bean.setSellPrice(Price);
                    bean.setSellVolume1((float) tickVol);
                }else if(DealDir==0||DealDir ==2){
                    bean.setBuyPrice(Price);
                    bean.setBuyVolume1((float) tickVol);
                    bean.setSellPrice(0.0);
                    bean.setSellVolume1(0.0f);
                    KcPhBuyRightListBean obj = new KcPhBuyRightListBean();
                    obj.setTimeName(bean.getTimeName());
                    obj.setNum(tickVol);
                    obj.setPrice(""+Price);
                    dataListFilter.add(obj);
                    sum+=obj.getNum();
                    // The first buy-side record in reply order sets tv_keep_price, which the rows,
                    // the right-hand label and the amount below reuse.
                    if(isFirst){
                        isFirst = false;
                        tv_keep_price.setText(obj.getPrice());
                    }
                }

                bean.setTradeAmount(Volume);
                double totalMoney = Price*Volume;
                bean.setTotalBalance(totalMoney+"");
                // DealDir is kept on the bean as its amount flag.
                bean.setAmountFlag((float) DealDir);

                maps.put(index,bean);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        String lastTotalBalance = "0";
        long lastTradeAmount = 0;


        float lastAsk1=0;
        float lastBid1=0;
        // Seconds without sell or buy volume reuse the last positive value, so the chart lines
        // hold their level instead of dropping to zero. lastTradeAmount and lastTotalBalance
        // follow the latest entry with a positive volume on either side.
        for(Map.Entry<Integer,KcPhBuyBean> v:maps.entrySet()){
            KcPhBuyBean bean = v.getValue();
            float ask1 = bean.getSellVolume1();
            if(ask1>0){
                lastAsk1 = ask1;
                lastTradeAmount = bean.getTradeAmount();
                lastTotalBalance = bean.getTotalBalance();
            }else{
                ask1 = lastAsk1;
            }
            bean.setSellVolume1(ask1);


            float bid1 = bean.getBuyVolume1();
            if(bid1>0){
                lastTradeAmount = bean.getTradeAmount();
                lastTotalBalance = bean.getTotalBalance();
                lastBid1 = bid1;
            }else{
                bid1 = lastBid1;
            }
            bean.setBuyVolume1(bid1);


            dataList.add(bean);
        }
        // The carried totals are stored on the first bean of dataList.
        if(dataList.size()>0){
            dataList.get(0).setTradeAmountLast(lastTradeAmount);
            dataList.get(0).setTotalBalanceLast(lastTotalBalance);
        }

        // tv_num shows the summed buy-side tick volume divided by 100.
        tv_num.setText(decimalFormat.format(sum/100));
        if(dataList.size()>0){
            // Right-hand labels use the final second of the series, whose volumes were carried
            // forward.
            KcPhBuyBean bean =  dataList.get(dataList.size()-1);
            tv_right_keep_buy_last_num.setText(decimalFormat.format(bean.getBuyVolume1()/100));
            tv_right_keep_sell_last_num.setText(decimalFormat.format(bean.getSellVolume1()/100));
            tv_right_sell_price.setText(df.format(bean.getSellPrice()));
        }

        tv_right_keep_price.setText(tv_keep_price.getText());
        // Amount is sum times the keep price, shown as is below 10000 and in 万 otherwise. For
        // example sum 300 at price 50.00 gives 15000, shown as "1.50万".
        double k = sum*Double.parseDouble(tv_keep_price.getText().toString());
        tv_k_price.setText(k<10000?df.format(k):df.format(k/10000)+"万");
        kc_panhou_chart_view.setData(dataList);
        baseAdapter.notifyDataSetChanged();

    }

    /**
     * Two-decimal format for prices; decimalFormat formats quantities as whole numbers.
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    DecimalFormat decimalFormat = new DecimalFormat("0");

    private String name = "默认分组";

    /**
     * Runs after onCreate, so these saved values replace what init read from the launch intent;
     * setMoveBtn then reflects whether a stocks list was restored.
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
     * When the quote template sync is reported, the snapshot is requested again and the polling
     * loop started.
     */
    @Subscribe
    public void onEventSuccess(HsTemplateSyncSuccess hsTemplateSyncSuccess) {
        queryMarketStock();
        connectLineStock();
    }

    /**
     * Saves the same keys that init reads from the launch intent, so a recreated page restores the
     * same security and list.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 保存当前股票代码
        outState.putString("key_stock_code", stockCode);
        outState.putString("key_stock_type", stockType);
        outState.putString("key_is_fund", isClosingFund);
        outState.putBoolean("key_is_index", isIndex);
        outState.putSerializable("key_stock", (Serializable) stocks);

        super.onSaveInstanceState(outState);
    }

    private List<Stock> stocks;

    /**
     * Hands the current Stock to the next instance across a configuration change such as rotation;
     * init reads it with getLastCustomNonConfigurationInstance and then skips most intent extras.
     */
    public Object onRetainCustomNonConfigurationInstance() {
        return stock;
    }

    @Override
    protected void initImmersionBar() {
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.white_a).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 实时走势重连数据推送回调
     */
    private INetworkServerPush mAutoPushCallback = new INetworkServerPush() {
        public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage msg, IH5Session ss) {
            Logger.d("getRealTimeData","pageStockDetail:callback success");
            HsFieldItem fields = msg.getBodyRecord().getItemByFieldId(20030);
            if (msg.getFuncId() == H5DataCenter.FUNC_PUSH_REALTIME) {
                mHandler.sendMessage(Message.obtain(mHandler, H5DataCenter.FUNC_PUSH_REALTIME, fields));
            }
        }
    };

    /**
     * Schedules queryDishInfoRunnable after three seconds; onPause removes every pending post of
     * it.
     */
    private void connectLineStock() {
        mHandler.postDelayed(queryDishInfoRunnable, 3 * 1000);
    }

    /**
     * Posts Msg_QueryDishStock_Ok, whose handling does the request and schedules this runnable
     * again.
     */
    private Runnable queryDishInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryDishStock_Ok));
            }
        }
    };

    /**
     * A dish message requests the snapshot only during trade time, with no chart touch active and
     * a stock set, but always schedules the next check three seconds later, so the loop keeps
     * running until onPause removes it. Every message is reported as handled.
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == Msg_HideLoading_Message) {
            ll_loading.setVisibility(View.GONE);
        } else if (msg.what == Msg_QueryDishStock_Ok) {
            if (MarketCfg.isTradeTime()&&!isTouch&&stock != null) {
                marketNewPresenter.pkDishMarket(StringMapper.newMap("code",stock.getStockcode()).toString());
            }
            mHandler.postDelayed(queryDishInfoRunnable, 3 * 1000);
        }
        return true;
    }

    /**
     * Builds the news and data tabs for a non-index security and lets the header collapse. The
     * fragment list order must match the stock_detail_list titles, since the adapter pairs them by
     * position and onPageSelected reads the title at the selected position. initView calls this
     * again on each switch, so the fragments are made anew with the new code.
     */
    private void initPublicMessage() {
        if (ll_notice_list != null) {
            ll_notice_list.setVisibility(View.VISIBLE);
        }
        // Wrap-content height with the scroll and exit-until-collapsed flags lets the chart header
        // scroll away above the tabs; the index branch of initView undoes both.
        appbar_layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((AppBarLayout.LayoutParams) cp_top_bar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        FragmentManager childFragmentManager = getSupportFragmentManager();
        final String[] importStrings = getResources().getStringArray(R.array.stock_detail_list);
        pageHandicapList = (PageHandicapList) createStockFragment(0, stock);
        pageNewsList = (PageNewsList) createStockFragment(1, stock);
        pageNoticeList = (PageNoticeList) createStockFragment(2, stock);
        pageReportList = (PageReportList) createStockFragment(3, stock);
        pageF10List = (PageF10List) createStockFragment(4, stock);
        pageDiagnoseList = (PageDiagnoseListNew) createStockFragment(5, stock);
        pageStockCw = (PageStockCw) createStockFragment(6, stock);
        pageStockZj = (PageStockZj) createStockFragment(7, stock);

        fgeH5List = new ArrayList<>();
        fgeH5List.add(pageHandicapList);
        fgeH5List.add(pageStockZj);
        fgeH5List.add(pageNewsList);
        fgeH5List.add(pageNoticeList);
        fgeH5List.add(pageF10List);
        fgeH5List.add(pageStockCw);
        fgeH5List.add(pageDiagnoseList);
        fgeH5List.add(pageReportList);
        final FgeStatePagerAdapter pagerAdapter = new FgeStatePagerAdapter(childFragmentManager, importStrings, fgeH5List);
        vpNewsNotice.setScanScroll(true);
        vpNewsNotice.setAdapter(pagerAdapter);
        // Built again on each switch of stock: the listener of the last stock goes first.
        vpNewsNotice.clearOnPageChangeListeners();
        vpNewsNotice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected position and its title are recorded in curentPosition and
                // clickName.
                curentPosition = position;
                clickName = importStrings[position];
                // The diagnosis tab is recognised by its title text, so the request depends on
                // that title staying as written.
                if (clickName.equals("诊股")) {
                    retrofit.create(OpinionService.class).getDiagnosis(AppUserPreferenceUtil.getKeySessionid(), stock.getStockcode()).enqueue(new retrofit2.Callback<ResponseEntity>() {
                        @Override
                        public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                            // A null body ends here. Message "40101" with code 500 posts
                            // EventZhenStock("游客", "500") and starts login. Any other message with
                            // code 500 posts EventZhenStock("用户", "500") and shows the daily-limit
                            // dialog leading to PageTrendTurn with type "6".
                            if (response.body() == null) {
                                return;
                            } else if ("40101".equals(response.body().getMsg())) {
                                if (response.body().getCode() == 500) {
                                    EventBus.getDefault().post(new EventZhenStock("游客", "500"));
                                    login();
                                }
                            } else {
                                if (response.body().getCode() == 500) {
                                    EventBus.getDefault().post(new EventZhenStock("用户", "500"));
                                    tipDlg("免费用户每日可进行3次诊股，您今日次数已用完", "开通权限", "3次诊股数已用完", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            hideTipDlgs();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "6");
                                            gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn", bundle);
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            hideTipDlgs();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseEntity> call, Throwable t) {
                            toast(t.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        cpiNewsNoticeTitle.setmViewPager(vpNewsNotice);
        cpiNewsNoticeTitle.notifyDataSetChanged();

    }

    private void getActionClick() {
        retrofit.create(OpinionService.class).getActionClick(AppUserPreferenceUtil.getKeySessionid(), AppPreferenceImplUtil.getProductType(), clickName, AppUserPreferenceUtil.getKeyClinetid(), stockCode, stock.getStockName()).enqueue(new retrofit2.Callback<ResponseEntity>() {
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
     * isPort records the orientation chosen in initLayout; isShowSpeaiton gates the marker icons
     * in refreshUI and is cleared in goStockItem.
     */
    private boolean isPort = true;
    private boolean isShowSpeaiton = false;

    // 取消实时走势主推
    private void disconnect() {
        try {
            IH5Session sess = H5DataCenter.getInstance().getsSession();
            HsCommMessage msg = sess.createMessage(3, H5DataCenter.FUNC_SUBSCRIBE, 0);
            if (msg == null) {
                return;
            }
            HsCommRecord body = msg.getBodyRecord();
            body.setUint32Value(13, 2L);
            body.setFieldValue(61, 1);
            HsCommRecord record = body.newSequenceField(20030).newRecord();
            if (stock != null) {
                // 证券代码
                record.setFieldValue(48, stock.getStockcode().getBytes());
                // 交易类型定义
                record.setFieldValue(167, stock.getCodeType().getBytes());
            }

            sess.sendMessage(msg, new INetworkResponse() {
                public void handleMessage(IH5Session.MessageErrors err, HsCommMessage msg) {
                    Logger.d("H5DataCenter.java", "取消订阅股票快照信息(股票详情页):" + err);
                }
            });
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    private H5DataCenter mH5DataCenter = H5DataCenter.getInstance();

    // 开启实时走势主推
    private void longConnect() {
        try {
            IH5Session sess = H5DataCenter.getInstance().getsSession();
            HsCommMessage msg = sess.createMessage(3, H5DataCenter.FUNC_SUBSCRIBE, 0);

            if (msg == null) {
                return;
            }
            HsCommRecord body = msg.getBodyRecord();
            body.setFieldValue(61, 1);
            HsCommRecord record = body.newSequenceField(20030).newRecord();
            body.setUint32Value(61, 1L);
            body.setUint32Value(13, 1L);
            if (stock != null) {
                // 证券代码
                record.setFieldValue(48, stock.getStockcode().getBytes());
                // 交易类型定义
                record.setFieldValue(167, stock.getCodeType().getBytes());
            }

            sess.setPushCallback(mAutoPushCallback);
            Logger.d("getRealTimeData","pageStockDetail:start connect");
            sess.sendMessage(msg, new INetworkResponse() {
                @Override
                public void handleMessage(IH5Session.MessageErrors msgErr, HsCommMessage msgResp) {
                    if(msgErr != IH5Session.MessageErrors.MSG_SUCCESS){
                        Toast.makeText(getApplicationContext(),"行情连接断开,正在重连...",Toast.LENGTH_SHORT).show();
                        longConnect();
                    }
                    Logger.d("H5DataCenter.java", msgErr.toString());
                    Logger.d("getRealTimeData","pageStockDetail:start success");
                }
            });
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * Arrows show only when a stocks list exists; the null checks cover the landscape layout,
     * where these views are not looked up.
     */
    private void setMoveBtn() {
        if (stocks == null) {
            if (iv_left_stock != null) {
                iv_left_stock.setVisibility(View.GONE);
            }
            if (iv_right_stock != null) {
                iv_right_stock.setVisibility(View.GONE);
            }
        } else {
            if (iv_left_stock != null) {
                iv_left_stock.setVisibility(View.VISIBLE);
            }
            if (iv_right_stock != null) {
                iv_right_stock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Landscape goes full screen, finds the smaller header set and stops refreshKC; portrait shows
     * the status bar, asks for follow state, finds the full view set, applies the index or stock
     * layout and wires the after-hours panel. Both paths then build the chart tabs.
     */
    private void initLayout() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPort = false;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initLandscapeView();
            mHandler.removeCallbacks(refreshKC);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPort = true;
            if (immersionBar != null) {
                ImmersionBar.showStatusBar(getWindow());
            }
            queryAttention();
            initPortraitView();
            initView(stock, 0);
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
            // A click toggles layout_after and stores a tag of 1 or 0; once any tag is set,
            // refreshKC no longer opens or closes the panel.
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(layout_after.getVisibility()== View.GONE){
                        layout_after.setVisibility(View.VISIBLE);
                        layout_after.setTag(1);
                        iv_arrow.setImageResource(R.mipmap.ic_gegu_ss);
                    }else{
                        layout_after.setVisibility(View.GONE);
                        layout_after.setTag(0);
                        iv_arrow.setImageResource(R.mipmap.ic_gegu_xl);
                    }
                }
            });

            // Only codes beginning with "688" get the after-hours panel; "688001" matches,
            // "600000" does not.
            if(stock!=null&&stock.getStockcode()!=null&&stock.getStockcode().length()>2){
                String code = stock.getStockcode().substring(0,3);
                if("688".equals(code)){
                    initChartKc();

                }
            }
        }

        initKline();
    }

    /**
     * Builds the six chart pages and their tab strip. Titles are padded: the first stays as is,
     * middle ones get a space on each side and the last gets "$" appended; with six titles,
     * indices 1 to 4 are padded and index 5 gets "$".
     */
    private void initKline() {

        manager = getSupportFragmentManager();
        String[] stringArray = getResources().getStringArray(R.array.title_kline);
        for (int i = 0; i < stringArray.length; i++) {
            if (i > 0 && i < stringArray.length - 1) {
                stringArray[i] = " " + stringArray[i] + " ";
            } else if (i == stringArray.length - 1) {
                stringArray[i] = stringArray[i] + "$";
            }
        }
        fragments = new ArrayList<>();

        mTimeShareFragment = createTimeFragment();
        // Each K-line fragment gets a period code for its data and its pager position, which forms
        // the tag used to find an existing instance.
        mKlineDayStockFragment = createFragment(5, 1);
        mKlineWeekStockFragment = createFragment(6, 2);
        mKlineMonthStockFragment = createFragment(7, 3);
        mKlineYearStockFragment = createFragment(9, 4);
        mKlineSixtyStockFragment = createFragment(4, 5);

        fragments.add(mTimeShareFragment);
        fragments.add(mKlineDayStockFragment);
        fragments.add(mKlineWeekStockFragment);
        fragments.add(mKlineMonthStockFragment);
        fragments.add(mKlineYearStockFragment);
        fragments.add(mKlineSixtyStockFragment);

        MarketItemAdapter marketItemAdapter = new MarketItemAdapter(manager, stringArray, fragments);
        vw_stock_content.setAdapter(marketItemAdapter);
        // Keeping every page alive lets each snapshot reach all six fragments, including those not
        // on screen.
        vw_stock_content.setOffscreenPageLimit(stringArray.length);
        vw_stock_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        setChangerTitle(selectTitle, 0);
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    default:
                        break;
                    case 5:
                        if (mStockSelectFsPopWindow == null) {
                            selectTitle = getString(R.string.one_min);
                            setChangerTitle(selectTitle, 0);
                        } else {
                            if (mStockSelectFsPopWindow.isShowing()) {
                                mStockSelectFsPopWindow.dismiss();
                            } else {
                                selectTitle = getString(R.string.one_min);
                                setChangerTitle(selectTitle, 0);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A second listener from PageChangeListener also watches this pager.
        vw_stock_content.addOnPageChangeListener(new PageChangeListener(this));

        initScrollTab(stringArray);
    }


    /**
     * Tab strip for the chart pager in adjust mode. The last tab carries arrow drawables chosen by
     * orientation; a click switches to its page when needed and opens the minute popup, offset 10
     * dp in landscape. Other tabs only switch pages. ViewPagerHelper.bind keeps strip and pager in
     * step, and the indicator is a rounded gradient with a 15 dp radius.
     */
    private void initScrollTab(String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(PageStockNewDetail.this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                if (index == titles.length - 1) {
                    Drawable unselectDrawable;
                    Drawable selectDrawable;
                    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                        unselectDrawable = ContextCompat.getDrawable(context, R.mipmap.land_arrow);
                        selectDrawable = ContextCompat.getDrawable(context, R.mipmap.land_white_arrow);
                    }else{
                        unselectDrawable = ContextCompat.getDrawable(context, R.mipmap.hqicfenzhong);
                        selectDrawable = ContextCompat.getDrawable(context, R.mipmap.xiaobai);
                    }

                    simplePagerTitleView.setUnselectDrawable(unselectDrawable);
                    simplePagerTitleView.setSelectDrawable(selectDrawable);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (vw_stock_content.getCurrentItem() != index) {
                                vw_stock_content.setCurrentItem(index);
                            }
                            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                                mStockSelectFsPopWindow.setPositionOffsetYWhenTop(UIUtil.dip2px(PageStockNewDetail.this,10));
                                mStockSelectFsPopWindow.show(v);
                            }else{
                                mStockSelectFsPopWindow.setPositionOffsetYWhenTop(0);
                                mStockSelectFsPopWindow.show(v);
                            }
                        }
                    });
                } else {
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vw_stock_content.setCurrentItem(index);
                        }
                    });
                }
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.search_textcolor));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white_a));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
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
     * Finds the header fields present in the landscape layout and sets isIndex for code types
     * containing ".3"; views used only in portrait stay null, which is why many updates test for
     * null.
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

        if (stock.getCodeType().contains(".3")) {
            isIndex = true;
        }
    }

    /**
     * 复权模型
     * 前复权
     * 前复权后复权
     * 不复权
     *
     * @param candleMode
     */

    private void setCandleMode(int candleMode) {
        AppUserPreferenceUtil.setKeyRehabilitationMode(candleMode);
        EventBus.getDefault().post(new EventRehabilitation(candleMode));
    }


    /**
     * Finds the full portrait view set and routes all button clicks to onClick. The code label
     * starts with the full stockCode; setRealtime later cuts it to six characters.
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
        ll_set_iv = findViewById(R.id.ll_index_set_iv);
        ll_set_tv = findViewById(R.id.ll_index_set_tv);
        ll_warn = findViewById(R.id.ll_index_warn_ll);
        ll_group = findViewById(R.id.ll_index_group_ll);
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
        ll_group.setOnClickListener(this);
        tv_stock_code.setText(stockCode);
    }

    /**
     * Prefers the Stock retained across a configuration change; otherwise reads the launch extras.
     * An empty code shows a dialog that leaves the page and returns with stock still null, so
     * onCreate stops early and the presenters are never created.
     */
    private void init() {
        stock = (Stock) getLastCustomNonConfigurationInstance();

        if (stock == null) {
            Bundle bundle = getIntent().getExtras();
            stockCode = bundle.getString("key_stock_code");
            stockType = bundle.getString("key_stock_type");
            isIndex = bundle.getBoolean("key_is_index");
            stocks = (List<Stock>) bundle.getSerializable("key_stock");

            if (TextUtils.isEmpty(stockCode)) {
                //如果没有证券代码
                tipDlg("重要参数未取得", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                        onBackPressed();
                    }
                });
                return;
            }
            // A fund flag of "2" marks the security as a fund for price formatting.
            isClosingFund = bundle.getString("key_is_fund");
            //判断如果是2 则定义基金
            if ("2".equals(isClosingFund)) {
                isFund = true;
            }
            isPort = false;
            // The new Stock has only code and code type; setRealtime fills in its name later.
            stock = new Stock(stockCode, stockType);
        } else {
            // With a retained Stock only the index flag is read from the intent.
            isIndex = getIntent().getExtras().getBoolean("key_is_index");
        }
        marketPresenter = new MarketPresenter(this, marketView);
        marketNewPresenter = new MarketNewPresenter(this,marketNewView);
    }

    /**
     * Rebuilds the minute popup and requests the snapshot; goStockItem calls it again for each new
     * security.
     */
    private void initData() {


        initSelectFsPopu();
        queryMarketStock();
    }

    /**
     * The request body is a StringMapper holding the stock code under "code".
     */
    private void queryMarketStock() {
            marketNewPresenter.pkDishMarket(StringMapper.newMap("code",stock.getStockcode()).toString());
    }

    private View popuView;

    private void initSelectFsPopu() {
        popuView = LayoutInflater.from(this).inflate(R.layout.pop_select_fs, null);

        popuView.findViewById(R.id.ll_one_min).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTitle = getString(R.string.one_min);
                setChangerTitle(selectTitle, 0);
                mStockSelectFsPopWindow.dismiss();
                if(btn_chip!=null) {
                    mKlineSixtyStockFragment.chip(false);
                    btn_chip.setTextColor(ContextCompat.getColor(getAct(),R.color.c_AEB7CC));
                    btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
                }
            }

        });
        popuView.findViewById(R.id.ll_five_min).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTitle = getString(R.string.five_min);
                setChangerTitle(selectTitle, 1);
                mStockSelectFsPopWindow.dismiss();
                if(btn_chip!=null){
                    btn_chip.setEnabled(true);
                    if("on".equals(btn_chip.getTag())){
                        mKlineSixtyStockFragment.chip(true);
                        btn_chip.setTextColor(Color.WHITE);
                        btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                    }

                }
            }

        });
        popuView.findViewById(R.id.ll_fifty_min).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTitle = getString(R.string.fifteen_min);
                setChangerTitle(selectTitle, 2);
                mStockSelectFsPopWindow.dismiss();
                if(btn_chip!=null){
                    btn_chip.setEnabled(true);
                    if("on".equals(btn_chip.getTag())){
                        mKlineSixtyStockFragment.chip(true);
                        btn_chip.setTextColor(Color.WHITE);
                        btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                    }
                }
            }

        });
        popuView.findViewById(R.id.ll_thirty_min).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTitle = getString(R.string.thirty_min);
                setChangerTitle(selectTitle, 3);
                mStockSelectFsPopWindow.dismiss();
                if(btn_chip!=null){
                    btn_chip.setEnabled(true);
                    if("on".equals(btn_chip.getTag())){
                        mKlineSixtyStockFragment.chip(true);
                        btn_chip.setTextColor(Color.WHITE);
                        btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                    }
                }
            }

        });
        popuView.findViewById(R.id.ll_sixty_min).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTitle = getString(R.string.sixty_min);
                setChangerTitle(selectTitle, 4);
                mStockSelectFsPopWindow.dismiss();
                if(btn_chip!=null) {
                    btn_chip.setEnabled(true);
                    if("on".equals(btn_chip.getTag())){
                        mKlineSixtyStockFragment.chip(true);
                        btn_chip.setTextColor(Color.WHITE);
                        btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                    }
                }
            }

        });
        mStockSelectFsPopWindow = new QMUIPopup(this, QMUIPopup.DIRECTION_NONE);
        mStockSelectFsPopWindow.setContentView(popuView);
        mStockSelectFsPopWindow.setAnimStyle(3);
        mStockSelectFsPopWindow.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
        // The popup does not take focus.
        mStockSelectFsPopWindow.getPopupWindow().setFocusable(false);
    }

    /**
     * Title last picked in the minute popup, reused when the time-share tab or the last tab is
     * selected.
     */
    String selectTitle;

    /**
     * Rewrites the title of tab index 5, the last tab when six titles are loaded, and tells
     * mKlineSixtyStockFragment which minute line to show. Positions 0 and 1 get " $" after the
     * title, the others "$". The fragment call runs even when the tab view or title is missing.
     */
    private void setChangerTitle(String title, int position) {
        if (ps_line_list != null) {
            IPagerNavigator navigator = ps_line_list.getNavigator();
            if (navigator != null) {
                SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) navigator.getView(5);
                if (simplePagerTitleView != null && title != null) {
                    if(position==0||position==1){
                        simplePagerTitleView.setMoreDrawable(title+" $");
                    }else{
                        simplePagerTitleView.setMoreDrawable(title+"$");
                    }
                }
            }
        }
        mKlineSixtyStockFragment.setFsStockLine(position);
    }

    /**
     * Stock info, which carries follow and stare state, is asked for only when the stored login
     * type is "1".
     */
    private void queryAttention() {
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            marketPresenter.getStockInfo(StringMapper.newMap("stockCode", stock.getStockcode()).toString());
        }
    }

    /**
     * While true, setRealtime stores data but skips refreshUI and polling skips its request;
     * onUpTouch clears it and redraws from the last Realtime.
     */
    boolean isTouch = false;

    /**
     * Applies the index or stock layout for the given security and stores the index flag in
     * preferences under "isIndex". A stock shows the stare and warn buttons, wrap-content
     * containers and the news tabs via initPublicMessage; an index hides them, fills the screen
     * and stops the header from collapsing. The chart pager size is set only when type is 0, the
     * first build; goStockItem passes 1 to keep it.
     */
    private void initView(Stock stock, int type) {
        setMoveBtn();

        if (stock.getCodeType().contains(".3")) {
            isIndex = true;
        } else {
            isIndex = false;
        }
        if (isIndex) {
            AppPreferenceImplUtil.setBoolean(getAct(), "isIndex", true);
        } else {
            AppPreferenceImplUtil.setBoolean(getAct(), "isIndex", false);
        }

        if (!isIndex) {
            ll_set.setVisibility(View.VISIBLE);
            ll_warn.setVisibility(View.VISIBLE);
            vpNewsNotice.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layurlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Stocks get a fixed 320 dp chart area.
            RelativeLayout.LayoutParams reurlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(getAct(), 320));
            rv_stock_content.setLayoutParams(layurlp);
            ll_kline_parent.setLayoutParams(layurlp);
            if (type == 0) {
                vw_stock_content.setLayoutParams(reurlp);
            }
            initPublicMessage();

        } else {
            ll_set.setVisibility(View.GONE);
            ll_warn.setVisibility(View.GONE);


            LinearLayout.LayoutParams layurlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams reurlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rv_stock_content.setLayoutParams(layurlp);
            if (type == 0) {
                vw_stock_content.setLayoutParams(reurlp);
            }
            ll_kline_parent.setLayoutParams(layurlp);
            vpNewsNotice.setVisibility(View.GONE);
            appbar_layout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((AppBarLayout.LayoutParams) cp_top_bar.getLayoutParams()).setScrollFlags(0);
            ll_index_att.setVisibility(View.VISIBLE);
            if(ll_notice_list!=null)
                ll_notice_list.setVisibility(View.GONE);
        }
    }

    /**
     * Tab fragments of the news pager in display order, rebuilt by initPublicMessage; goStockItem
     * updates their arguments.
     */
    List<Fragment> fgeH5List;
    private int curentPosition = 0;
    private String clickName;
    private PageHandicapList pageHandicapList;
    private PageNewsList pageNewsList;
    private PageNoticeList pageNoticeList;
    private PageReportList pageReportList;
    private PageF10List pageF10List;
    PageStockCw pageStockCw;
    PageStockZj pageStockZj;
    private PageDiagnoseListNew pageDiagnoseList;

    /**
     * Maps ids 0 to 7 to PageHandicapList, PageNewsList, PageNoticeList, PageReportList,
     * PageF10List, PageDiagnoseListNew, PageStockCw and PageStockZj; ids must be in that range.
     * Each gets the stock code under SMKJ_GO_WEB.
     */
    private Fragment createStockFragment(int id, Stock mStock) {
        Fragment fragment = null;

        if (id == 0) {
            fragment = new PageHandicapList();
        } else if (id == 1) {
            fragment = new PageNewsList();
        } else if (id == 2) {
            fragment = new PageNoticeList();
        } else if (id == 3) {
            fragment = new PageReportList();
        } else if (id == 4) {
            fragment = new PageF10List();
        } else if (id == 5) {
            fragment = new PageDiagnoseListNew();
        } else if (id == 6) {
            fragment = new PageStockCw();
        } else if (id == 7) {
            fragment = new PageStockZj();
        }
        Bundle bundle = new Bundle();
        bundle.putString(SMKJ_GO_WEB, mStock.getStockcode());
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Reuses the fragment the manager already holds for pager position 0, for example after
     * rotation, otherwise makes a new one; either way it receives the current stock and index
     * flag.
     */
    private TimeShareNewFragment createTimeFragment() {
        // 默认显示第一个Page
        String name = makeFragmentName(vw_stock_content.getId(), 0);
        TimeShareNewFragment fragment;
        if (manager.findFragmentByTag(name) != null) {
            fragment = (TimeShareNewFragment) manager.findFragmentByTag(name);
        } else {
            fragment = new TimeShareNewFragment();
        }
        fragment.setStock(stock, isIndex);
        return fragment;
    }

    /**
     * Builds "android:switcher:<viewId>:<id>", the tag format FragmentPagerAdapter gives its
     * pages, so restored instances can be found. View id 7 and id 2 give "android:switcher:7:2".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Finds or makes the K-line fragment for a pager position, then sets its period and stock
     * arguments and a touch listener. While a candle is touched its values fill the header through
     * touchSetKlineData; on release the header returns to the last Realtime.
     */
    private KlineStockNewFragment createFragment(int typeDay, int index) {

        String name = makeFragmentName(vw_stock_content.getId(), index);
        KlineStockNewFragment fragment;
        if (manager.findFragmentByTag(name) != null) {
            fragment = (KlineStockNewFragment) manager.findFragmentByTag(name);
        } else {
            fragment = new KlineStockNewFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("period", typeDay);
        bundle.putSerializable("stock", stock);
        fragment.setArguments(bundle);
        fragment.setOnTouchKlineListener(new KlineStockFragment.OnTouchKlineListener() {
            @Override
            public void onTouch(KLineChart.KLineData klineData) {
                if(klineData!=null){

                    System.out.println("slyslymove");

                    touchSetKlineData(klineData);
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

    /**
     * Content view of the info popup, inflated in initPopuWindow and handed back to it in
     * refreshUI for updates.
     */
    private View view;
    private CustomPopWindow mStockInfoPopWindow;

    /**
     * Chooses the popup layout: "XSHG.KSH" uses the coturn layout, other code types the plain one,
     * and security type "3" overrides both with the zhishu layout. The popup is focusable and
     * closes on an outside touch; on dismiss the overlay hides and the arrow resets.
     */
    private void initPopuWindow(String codeType, String marketType, String securityType) {
        initFontSize();
        if (codeType!=null&&codeType.contains("XSHG.KSH")) {
            view = LayoutInflater.from(PageStockNewDetail.this).inflate(R.layout.item_pop_coturn_stock, null);
        } else {
            view = LayoutInflater.from(PageStockNewDetail.this).inflate(R.layout.item_pop_stock, null);
        }
        if ("3".equals(securityType)) {
            view = LayoutInflater.from(getAct()).inflate(R.layout.item_pop_zhishu_stock, null);
        }
        mStockInfoPopWindow = new CustomPopWindow.PopupWindowBuilder(this, marketType, securityType)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(view)
                .setFocusable(true)//显示层是否可以获取焦点
                .setOutsideTouchable(true)//点击外面部影藏层
                .create();

        mStockInfoPopWindow.setOnDisMissLiseter(new CustomPopWindow.OnDisMissLiseter() {
            @Override
            public void onDismiss() {
                ll_back_pop.setVisibility(View.GONE);
                iv_stock_up.setImageResource(R.mipmap.ic_gegu_xl);
            }
        });

    }

    /**
     * Routes the page's buttons. The follow, stare and group actions decide what to do from the
     * current label texts, so those labels must stay in sync through the presenter callbacks.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            // A logged-in user adding a follow goes to the group page with the code label and full
            // code; when already followed this cancels, sending the code as "target". Guests are
            // sent to login.
            case R.id.ll_index_att:

                if (isLogin()) {
                    String stk_code = stock.getStockcode();
                    StringMapper map = new StringMapper();
                    map.put("target", stk_code);
                    if (tv_index_attensions.getText().equals(getString(R.string.add_guanzhu))) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString(HINT_STOCK_GROUP, tv_stock_code.getText().toString());
                        bundle1.putString(GROUP_CODE_TYPE, stk_code);
                        gotoBottomPage("com.evvovik.stock.dszt.AddSelectStockActivity", bundle1);

                    } else {
                        marketPresenter.cancelConcernStock(map.toString());
                    }

                } else {
                    login();
                }
                break;
            // Stare needs a follow first; the label text "添加盯盘" selects add, any other text
            // selects delete.
            case R.id.ll_index_set_ll:
                if(isLogin()){
                    if (!tv_index_attensions.getText().equals(getString(R.string.add_guanzhu))) {
                        if(ll_set_tv.getText().equals("添加盯盘")){
                            marketPresenter.addStare(StringMapper.newMap("stockCode", stock.getStockcode()).toString());
                        }else{
                            marketPresenter.delStare(StringMapper.newMap("stockCode", stock.getStockcode()).toString());
                        }

                    } else {
                        toast("请先加入自选，才能添加盯盘");
                    }
                }else{
                    login();
                }
                break;
            case R.id.ll_index_warn_ll:
                if(isLogin()){
                    dealerPresenter.listMySecurities(AppPreferenceImplUtil.getSessionId());
                }else{
                    login();
                }

                break;
            // Group editing needs the security to be followed; the group page gets the code label
            // text and the full code.
            case R.id.ll_index_group_ll:
                String stk_code = stock.getStockcode();
                if (!tv_index_attensions.getText().equals(getString(R.string.add_guanzhu))) {
                    bundle.putString(HINT_STOCK_GROUP, tv_stock_code.getText().toString());
                    bundle.putString(GROUP_CODE_TYPE, stk_code);
                    gotoBottomPage("com.evvovik.stock.dszt.AddSelectStockActivity", bundle);
                } else {
                    toast("请先加入自选，才能添加股票分组");
                }
                break;
            case R.id.iv_left_stock:
                goStockItem(0);
                break;
            case R.id.iv_right_stock:
                goStockItem(1);
                break;
            case R.id.tv_details_search:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle1);
                break;
            // Requesting landscape recreates the activity; the Stock is carried over by
            // onRetainCustomNonConfigurationInstance.
            case R.id.iv_layout_landscape:

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.tv_details_back:
                onBackPressed();
                break;
            // The popup opens below the info row with ll_back_pop as its overlay, and the arrow
            // shows whether it is now open.
            case R.id.ll_stock_info:
                if (mStockInfoPopWindow != null) {
                    mStockInfoPopWindow.showAsDropDown(ll_stock_info, 0, 0,ll_back_pop);
                    if (mStockInfoPopWindow.isShow()) {
                        iv_stock_up.setImageResource(R.mipmap.ic_gegu_ss);
                    } else {
                        iv_stock_up.setImageResource(R.mipmap.ic_gegu_xl);
                    }
                }
                break;
            // Leaving landscape first stores the moving-average settings: saved counts when the
            // first one is nonzero, otherwise 5, 10, 20 and 30; the show flags always come from
            // preferences. The candle modes are saved and the model placed in RtEnv under
            // "key_k_line_setting_model" before switching to portrait.
            case R.id.iv_close_h:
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
                AppUserPreferenceUtil.setKeyRehabilitationModes(kLineSettingModel.candleModes);
                RtEnv.setData("key_k_line_setting_model", kLineSettingModel);

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
    }

    /**
     * Moves to the previous (type 0) or next (type 1) entry of stocks, wrapping at both ends, and
     * reloads everything for it. With three entries, previous from index 0 goes to 2 and next from
     * index 2 goes to 0. The current index is found with equals, keeping the last match.
     */
    private void goStockItem(int type) {
        if (stocks == null || stocks.size() == 0) {
            return;
        }
        index = -1;
        for (int i = 0; i < stocks.size(); i++) {
            if (stocks.get(i).equals(stock)) {
                index = i;
            }
        }
        Stock stock = null;
        if (type == 0) {
            if (index != 0) {

                index--;
                stock = stocks.get(index);

            } else {

                index = stocks.size() - 1;
                stock = stocks.get(stocks.size() - 1);
            }

        } else if (type == 1) {
            if (index != stocks.size() - 1) {
                index++;
            } else {
                index = 0;
            }
            stock = stocks.get(index);
        }
        // Clearing isShowSpeaiton lets refreshUI draw the marker icons for the new security.
        isShowSpeaiton = false;
        this.stock = null;
        this.stock = stock;
        // A new popup and snapshot request come first, then fields, layout, follow state, tab
        // arguments and chart fragments, and last the polling loop.
        initData();
        // stockCode and stockType change after initData, whose request reads stock rather than
        // these fields.
        stockCode = stock.getStockcode();
        stockType = stock.getCodeType();
        initView(stock, 1);
        queryAttention();
        Bundle bundle = new Bundle();
        bundle.putString(SMKJ_GO_WEB, stock.getStockcode());
        // Each tab fragment gets a fresh argument bundle with the new code.
        for (Fragment fragment : fgeH5List) {
            fragment.setArguments(bundle);
        }
        // The time-share fragment receives the index flag that initView just recomputed.
        mTimeShareFragment.setRefreshStock(stock, isIndex);
        mKlineDayStockFragment.setStock(stock);
        mKlineWeekStockFragment.setStock(stock);
        mKlineMonthStockFragment.setStock(stock);
        mKlineYearStockFragment.setStock(stock);
        mKlineSixtyStockFragment.setStock(stock);
        connectLineStock();
    }

    DealerPresenter dealerPresenter;

    /**
     * Restarts the snapshot polling that onPause stops.
     */
    @Override
    protected void onResume() {
        super.onResume();
        connectLineStock();
    }

    /**
     * Clears the open-bs preference and asks each K-line fragment to redraw its candles; the
     * time-share page is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCandleKline(EventCandleKline event) {
        AppUserPreferenceUtil.setOpenBs("");
        mKlineDayStockFragment.setCandleKline();
        mKlineWeekStockFragment.setCandleKline();
        mKlineMonthStockFragment.setCandleKline();
        mKlineYearStockFragment.setCandleKline();
        mKlineSixtyStockFragment.setCandleKline();
    }

    /**
     * Posted after a follow made elsewhere; updates the follow label and re-reads stock info as a
     * direct follow does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConcernEvent(ConcernEvent concernEvent) {
        if (concernEvent != null) {
            toast("添加成功");
            tv_index_attensions.setText(getString(R.string.user_guanzhu));
            iv_index_att.setImageResource(R.mipmap.ic_gg_gz_p);
            marketPresenter.getStockInfo(StringMapper.newMap("stockCode", stock.getStockcode()).toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(queryDishInfoRunnable);
    }

    /**
     * Stops the after-hours loop, detaches the presenter, unregisters from EventBus and closes the
     * shared progress view; the snapshot loop was already removed in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(refreshKC);
        mAutoPushCallback = null;

        if (marketPresenter != null) {
            marketPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        if (SuccinctProgress.isShowing())
            SuccinctProgress.dismiss();
        SuccinctProgress.distroy();
    }

    /**
     * The first Back press in landscape only returns to portrait; in portrait it leaves the page.
     * Repeated key events go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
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

    LinearLayout ll_loading;
    View ll_note;
    ImageView iv_layout_landscape;
    ImageView iv_close_h;

    LoginAuth loginAuth;

    static class ViewHolder {
        TextView tv_time, tv_price, tv_num;
    }

    private boolean isFirstEnter = true;

    /**
     * Scans the concern list for an entry whose stk_code equals the first six characters of the
     * stock code; a match sets the stare label from its focus state and marks the security as
     * followed. Without a match the labels stay as they were.
     */
    private void formatData(ResponseEntity<List<UIMyStockConcernList>> result) {
        List<UIMyStockConcernList> lists = result.getLists();
        for (int i = 0; i < lists.size(); i++) {
            UIMyStockConcernList uiMyStockConcernList = lists.get(i);
            if (uiMyStockConcernList != null && uiMyStockConcernList.getStk_code().equals(stock.getStockcode().substring(0, 6))) {
                if (uiMyStockConcernList.getFocusPlateState() == 1) {
                    ll_set_tv.setText("取消盯盘");
                    ll_set_iv.setImageResource(R.mipmap.hq_dp01);
                } else {
                    ll_set_tv.setText("添加盯盘");
                    ll_set_iv.setImageResource(R.mipmap.hq_dp02);
                }
                tv_index_attensions.setText(getString(R.string.user_guanzhu));
                iv_index_att.setImageResource(R.mipmap.ic_gg_gz_p);
            }
        }
    }

    /**
     * Fills the header from a touched candle instead of live data. Colours follow the sign of
     * changeRatioPrice, high and low are coloured against the previous close, and the ratio is
     * shown times 100 with two decimals, so 0.0123 gives "1.23%". Each view is null-checked
     * because the landscape header lacks some.
     */
    private void touchSetKlineData(KLineChart.KLineData klineData) {

        if(tv_current_price!=null){
            tv_current_price.setTextColor(TextStyleHelper.getColorByNum(this, klineData.changeRatioPrice));
            tv_current_price.setText(MarketUtil.getPrice(klineData.closingPrice, isFund));
        }
        if(tv_price_rise !=null){
            tv_price_rise.setTextColor(TextStyleHelper.getColorByNum(PageStockNewDetail.this, klineData.changeRatioPrice));
            tv_price_rise.setText(MarketUtil.getPrice(klineData.changePrice, isFund));
        }
        if(tv_price_percentage!=null){
            tv_price_percentage.setTextColor(TextStyleHelper.getColorByNum(PageStockNewDetail.this, klineData.changeRatioPrice));
            tv_price_percentage.setText(String.format("%.2f%%", klineData.changeRatioPrice * 100));
        }
        if(tv_open_price!=null){
            tv_open_price.setText(MarketUtil.getPrice(klineData.openingPrice, isFund));
        }
        if(tv_close_price!=null){
            tv_close_price.setText(MarketUtil.getPrice(klineData.preClosePrice, isFund));
        }
        if(tv_min_price!=null){
            tv_min_price.setText(MarketUtil.getPrice(klineData.lowestPrice, isFund));
            tv_min_price.setTextColor(TextStyleHelper.getColorByNum(this, (float) (klineData.lowestPrice-klineData.preClosePrice)));
        }
        if(tv_max_price!=null){
            tv_max_price.setText(MarketUtil.getPrice(klineData.highestPrice, isFund));
            tv_max_price.setTextColor(TextStyleHelper.getColorByNum(this, (float) (klineData.highestPrice-klineData.preClosePrice)));
        }
        //今开
        if (klineData.preClosePrice <= 0.0f) {
            if(tv_open_price!=null)
            tv_open_price.setTextColor(getResources().getColor(R.color.blk_a));
        } else {
            if(tv_open_price!=null)
            tv_open_price.setTextColor(TextStyleHelper.getColorByNum(this, klineData.openingPrice - klineData.preClosePrice));
        }

        // Trade amount is passed to NumberUtil.getMoney as text.
        float vol = klineData.tradeAmount;
        if(tv_amount_ten!=null)
            tv_amount_ten.setAutoSizeText(NumberUtil.getMoney(""+vol));
        if (tvChange != null) {
            //换手率
            tvChange.setText(DataUtil.formatNumData(String.format("%.2f%%",klineData.mTurnoverRatio)));
        }
    }

    /**
     * Takes a new snapshot: name and short code into the header, the name into stock, and isFund
     * from a code type containing ".2". Code types with neither "XSHG" nor "XSHE" drop the code
     * label's left margin. Snapshot and previous close are always stored, but refreshUI runs only
     * when no candle is touched.
     */
    public void setRealtime(Realtime realtime) {
        if (realtime == null) {
            return;
        }
        tv_stock_name.setText(realtime.getStock().getStockName());
        // Only the first six characters of the code are shown, so the code needs at least six.
        tv_stock_code.setText(realtime.getStock().getStockcode().substring(0, 6));
        stock.setStockName(realtime.getStock().getStockName());

        String type = realtime.getCodeType();
        if (!TextUtils.isEmpty(type)) {
            if (type.contains(".2")) {
                isFund = true;
            } else {
                isFund = false;
            }
        } else {
            isFund = false;
        }

        if (type == null || type.indexOf("XSHG") == -1 && type.indexOf("XSHE") == -1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            tv_stock_code.setLayoutParams(params);
        }

        preClosePrice = (float) realtime.getPreClosePrice();
        this.realtime = realtime;
        if (!isTouch) {
            refreshUI(realtime);
        }
    }

    /**
     * Last snapshot, reused to redraw the header when a chart touch ends.
     */
    Realtime realtime;
    /**
     * Draws the header and popup from a snapshot. Trade status 1 shows the previous close as the
     * price with the stop_pai text; otherwise price, change and percent come from the snapshot,
     * coloured by the sign of the change.
     */
    private void refreshUI(Realtime realtime) {
        if (realtime != null) {
            StringBuffer sb = new StringBuffer();
            if (realtime.getTradeStatus() == 1) {
                if(tv_current_price!=null){
                    tv_current_price.setTextColor(getResources().getColor(R.color.search_stockcode_color));
                    tv_current_price.setText(preClosePrice + "");
                }
                if(tv_price_rise!=null) {
                    tv_price_rise.setTextColor(getResources().getColor(R.color.search_stockcode_color));
                    tv_price_rise.setText(getString(R.string.stop_pai));
                }
                if(tv_price_percentage!=null){
                    tv_price_percentage.setText("");
                }
                sb.append(preClosePrice);
            } else {
                if(tv_current_price!=null){
                    tv_current_price.setTextColor(TextStyleHelper.getColorByNum(this, NumberUtil.parseFloat(realtime.getPriceChange())));
                    tv_current_price.setText(MarketUtil.getPrice(realtime.getNewPrice(), isFund));
                }
                if(tv_price_rise!=null){
                    tv_price_rise.setTextColor(TextStyleHelper.getColorByNum(this, NumberUtil.parseFloat(realtime.getPriceChange())));
                    tv_price_rise.setText(NumberUtil.getNumA(realtime.getPriceChange(), isFund ? 3 : 2));
                }
                if(tv_price_percentage!=null){
                    tv_price_percentage.setText(NumberUtil.getNumA(realtime.getPriceChangePrecent(), 2) + "%");
                }
                sb.append(MarketUtil.getPrice(realtime.getNewPrice(), isFund));
            }

            // Marker codes from SpecialMarkerUtil: 1, 2 and 3 show iv_stock_r, 5 shows iv_stock_h
            // and 6 shows iv_stock_s, while iv_stock_g is always hidden. A marker value of 0 hides
            // all three.
            if (!isShowSpeaiton) {
                int showS = 0;
                int showH = 0;
                int showR = 0;

                int specialMarkers = new Long(realtime.getSpecialMarker()).intValue();
                if (specialMarkers != 0) {
                    List<Integer> speclList = SpecialMarkerUtil.calcYSpecialMarkers(specialMarkers);
                    if (speclList != null && speclList.size() > 0) {
                        for (Integer integer : SpecialMarkerUtil.calcYSpecialMarkers(specialMarkers)) {

                            if (integer == 1) {
                                showR = 1;
                            } else if (integer == 2) {

                                showR = 1;

                            } else if (integer == 3) {

                                showR = 1;

                            } else if (integer == 5) {

                                showH = 1;

                            } else if (integer == 6) {

                                showS = 1;

                            }
                        }
                    }
                }
                if (iv_stock_r != null) {
                    if (showR != 0) {
                        iv_stock_r.setVisibility(View.VISIBLE);
                    } else {
                        iv_stock_r.setVisibility(View.GONE);
                    }
                }
                if (iv_stock_h != null) {
                    if (showH != 0) {
                        iv_stock_h.setVisibility(View.VISIBLE);
                    } else {
                        iv_stock_h.setVisibility(View.GONE);
                    }
                }
                if (iv_stock_g != null) {
                    iv_stock_g.setVisibility(View.GONE);
                }

                if (iv_stock_s != null) {
                    if (showS != 0) {
                        iv_stock_s.setVisibility(View.VISIBLE);
                    } else {
                        iv_stock_s.setVisibility(View.GONE);
                    }
                }
            }

            // The KSH icon shows only for code types containing "XSHG.KSH".
            if (iv_stock_ksh != null) {
                if ((realtime.getStock() != null) && (!TextUtils.isEmpty(realtime.getStock().getCodeType()))) {
                    if (realtime.getStock().getCodeType().contains("XSHG.KSH")) {
                        iv_stock_ksh.setVisibility(View.VISIBLE);
                    } else {
                        iv_stock_ksh.setVisibility(View.GONE);
                    }
                } else {
                    iv_stock_ksh.setVisibility(View.GONE);
                }
            }

            if(tv_open_price!=null)
                tv_open_price.setText(MarketUtil.getPrice(realtime.getOpenPrice(), isFund));
            if (tv_close_price!=null)
                tv_close_price.setText(MarketUtil.getPrice(realtime.getPreClosePrice(), isFund));
            if(tv_min_price!=null){
                tv_min_price.setText(MarketUtil.getPrice(realtime.getLowPrice(), isFund));
                tv_min_price.setTextColor(TextStyleHelper.getColorByNum(this, (float) (realtime.getLowPrice()-preClosePrice)));
            }

            if(tv_max_price!=null){
                tv_max_price.setText(MarketUtil.getPrice(realtime.getHighPrice(), isFund));
                tv_max_price.setTextColor(TextStyleHelper.getColorByNum(this, (float) (realtime.getHighPrice()-preClosePrice)));
            }

            // Total volume divided by 100 is shown through NumberUtil.getNumA with no decimals
            // below 10000, in 万 with two decimals below 100000000, and in 亿 above. For example
            // 2500000 becomes 25000, shown as 2.50万 before DataUtil.formatNumData.
            BigDecimal result;
            BigDecimal bigDecimal = new BigDecimal(realtime.getTotalVolume() / 100);
            if (isIndex && realtime.getCode().equals("000001.SH")) {
              bigDecimal = new BigDecimal(realtime.getTotalVolume() / 100);
            }
            final BigDecimal big = new BigDecimal(10000);//定义一个BigDecimal,数值是10000
            final BigDecimal big2 = new BigDecimal(100000000);//定义一个BigDecimal,数值是100000000
            if (bigDecimal.compareTo(big) == -1) {//万以下
                tv_amount_ten.setAutoSizeText(NumberUtil.getNumA(bigDecimal.doubleValue(), 0));
            } else {//万及以上
                if (bigDecimal.compareTo(big2) == -1) {
                    result = bigDecimal.divide(big, 2, RoundingMode.HALF_UP);//保留两位小数点
                    if (tv_amount_ten != null)
                        tv_amount_ten.setAutoSizeText(DataUtil.formatNumData(result.toString() + "万"));
                } else {//亿以上
                    result = bigDecimal.divide(big2, 2, RoundingMode.HALF_UP);//保留俩位小数点
                    tv_amount_ten.setAutoSizeText(DataUtil.formatNumData(result.toString() + "亿"));
                }
            }
            tvChange.setText(DataUtil.formatNumData(String.format("%.2f%%", realtime.getTurnoverRatio())));

            // A new price of 0 leaves the percent and open labels neutral; otherwise the open
            // price is coloured against the previous close, or neutral when that close is 0 or
            // below.
            if (realtime.getNewPrice() != 0.0) {
                //涨跌幅
                if(tv_price_percentage!=null)
                    tv_price_percentage.setTextColor(TextStyleHelper.getColorByNum(this, NumberUtil.parseFloat(realtime.getPriceChange())));
                //今开
                if (preClosePrice <= 0.0f) {
                    if(tv_open_price!=null)
                        tv_open_price.setTextColor(getResources().getColor(R.color.blk_a));
                } else {
                    if(tv_open_price!=null)
                        tv_open_price.setTextColor(TextStyleHelper.getColorByNum(this, (float) (realtime.getOpenPrice()-preClosePrice)));
                }
            } else {
                if(tv_price_percentage!=null)
                    tv_price_percentage.setTextColor(getResources().getColor(R.color.blk_a));
                if(tv_open_price!=null)
                    tv_open_price.setTextColor(getResources().getColor(R.color.blk_a));
            }
        }

        // The info popup gets the latest CotrunPlateModel and snapshot.
        if (mStockInfoPopWindow != null) {
            if (realtime != null) {
                mStockInfoPopWindow.setCotrunPlateModel(cotrunPlateModel);
                mStockInfoPopWindow.setNewStockInfo(view, realtime, preClosePrice, isFund);
            }
        }

        // After-hours price labels copy the colours of the current price.
        if(tv_keep_price!=null)
            tv_keep_price.setTextColor(tv_current_price.getTextColors());
        if(tv_right_keep_price!=null){
            tv_right_keep_price.setTextColor(tv_current_price.getTextColors());
            tv_right_sell_price.setTextColor(tv_current_price.getTextColors());
        }

    }

    private Runnable queryPlateInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryPlateStock_Ok));
            }
        }
    };

}
