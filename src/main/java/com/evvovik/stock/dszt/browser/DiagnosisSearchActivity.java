/*
 * Runs a stock and plate search screen that drives a custom number keyboard instead of the system
 * input method. Each edit of the search field goes through dealWithInputData, which strips listed
 * special characters and then either shows the search history (empty text) or fires parallel stock
 * and plate searches through two presenters. The presenter callbacks replace searchResultList and
 * plateResultList, which four section adapters read inside one DelegateAdapter. Stock rows are
 * marked as followed by comparing their codes with dataStockList, which init loads once. Tapping a
 * stock row or a history entry calls isClickNum, which asks the diagnosis service and then logs
 * in, opens a browser page, shows a quota dialog or refuses. Following and unfollowing run through
 * an EventAttent posted on EventBus, with position and concernStock shared until the market
 * presenter's success callback.
 */
package com.evvovik.stock.dszt.browser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.baymax.android.keyboard.BaseKeyboard;
import cn.baymax.android.keyboard.KeyboardManager;
import cn.baymax.android.keyboard.NumberKeyboard;
import cn.baymax.android.keyboard.softkeynumber.KeyBoardNumber;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.BasePageEntity;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.netlayer.api.UIPlateSearch;
import com.evvovik.android.stock.netlayer.api.UISearchStockList;
import com.evvovik.android.stock.util.StringUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.adapter.MainAdapter;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.trade.adapter.SearchHistoryAdapter;
import com.evvovik.stock.dszt.user.others.EventAttent;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.ParticularlyPortPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.ParticularlyPortView;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.wellebex.quotewidget.item.Stock;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 搜索界面
 */


public class DiagnosisSearchActivity extends BasePage {

    /**
     * These views are injected by ButterKnife.bind(this) in onCreate and are null before that
     * call, so init and initViews must run after it.
     */
    @BindView(R.id.edt_stock_search)
    EditText edt_stock_search;
    @BindView(R.id.rv_stock_search)
    RecyclerView rv_stock_search;
    @BindView(R.id.tv_search_cancel)
    TextView tv_search_cancel;
    @BindView(R.id.rcv_history)
    RecyclerView rcv_history;
    @BindView(R.id.btn_clear)
    LinearLayout btn_clear;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    /**
     * Assigned to this activity in onCreate and used by the key style callbacks to load resources.
     */
    Context context;
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Bundle key whose value init copies from the incoming page data into isForIntent.
     */
    public static final String KEY_FORSTOCKWARING = "KEY_FORSTOCKWARING";
    private String isForIntent;
    /**
     * Sub-adapters in display order: stock header, stock rows, plate header, plate rows, as added
     * by initAdapter and then initPlateAdapter; the DelegateAdapter stacks them in this order.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    private MainAdapter stockTitleAdapter;
    private MainAdapter stockAdapter;
    private LayoutInflater inflater;
    private MainAdapter plateTitleAdapter;
    private MainAdapter plateAdapter;
    /**
     * Replaced wholesale by each stock search response and null until the first one arrives; both
     * stock adapters treat null as zero rows.
     */
    private List<UISearchStockList> searchResultList;
    private List<UIPlateSearch> plateResultList;
    private List<Stock> historyList;
    /**
     * Holds at most one pending delayed search; closeTimer cancels it and resets the field to
     * null.
     */
    private Timer mTimer;
    private ParticularlyPortPresenter particularlyPortPresenter;
    private PlatePresenter platePresenter;
    private MarketPresenter marketPresenter;
    /**
     * Watch-list group name, sent as "name" when the followed list is loaded and as "groupName"
     * when a stock is followed or unfollowed.
     */
    private String name = "默认分组";
    /**
     * -1 means no follow or unfollow request is pending; onEventAtten sets it to the tapped row,
     * and the success callbacks reset it.
     */
    private int position = -1;
    /**
     * The search result whose isselected flag flips when the pending follow or unfollow request
     * succeeds.
     */
    private UISearchStockList concernStock;
    private String search_type = "";
    /**
     * Plate callbacks only swap the data and notify the plate adapters; the result list becomes
     * visible through refreshUI on a stock response.
     */
    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlateSearchSuccess(BasePageEntity<List<UIPlateSearch>> listBasePageEntity) {
            plateResultList = listBasePageEntity.getRecords();
            plateTitleAdapter.notifyDataSetChanged();
            plateAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRequestPlateSearchError(String e) {
            toast(e);
        }
    };

    ParticularlyPortView particularlyPortView=new ParticularlyPortView() {
        @Override
        public void onSearchStockListSuccess(ResponseEntity<List<UISearchStockList>> response) {
            // compareStockList must run before refreshUI so that the rows bind with the followed
            // flags already set.
            searchResultList=response.getLists();
            compareStockList();

            refreshUI();
        }

        @Override
        public void onSearchStockListError(String error) {
            toast(error);
        }
    };
    /**
     * The user's followed stocks, filled once from the request made in init; a search that answers
     * before it arrives leaves its rows unmarked.
     */
    private List<UIMyStockConcernList> dataStockList;
    /**
     * 行情接口实现
     */
    MarketView marketView = new MarketView() {
        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> response) {
            // No refresh is made here; the list is only read by compareStockList on the next stock
            // search response.
            dataStockList = response.getStockList();

        }

        @Override
        public void onMySelectStockListError(String e) {
            toast(e);
        }

        @Override
        public void onConcernStockSuccess(ResponseEntity response) {
            // Reacts only when onEventAtten started the request; setting "1" makes the row's icon
            // the delete image on rebind.
            if (-1 != position) {
                concernStock.setIsselected("1");
                stockAdapter.notifyDataSetChanged();
                position = -1;
                toast("关注成功");
            }
        }

        @Override
        public void onConcernStockError(String e) {
            toast(e);
        }

        @Override
        public void onCancelConcernStockSuccess(ResponseEntity response) {
            // Same guard as the follow callback; "0" switches the row back to the add image.
            if (-1 != position) {
                concernStock.setIsselected("0");
                stockAdapter.notifyDataSetChanged();
                position = -1;
                toast("取消关注成功");
            }
        }

        @Override
        public void onCancelConcernStockError(String e) {
            toast(e);
        }
    };
    private NumberKeyboard numberKeyboard;
    /**
     * The keyboard attached to the search field, shown by the field's touch listener and hidden
     * when either list is touched.
     */
    private KeyBoardNumber keyBoard;
    private KeyboardManager keyboardManagerNumber;

    /**
     * Order matters: views are bound first, the system keyboard is suppressed, EventBus is
     * registered for onEventAtten, and then presenters, adapters and listeners are built before
     * the custom keyboard is created and shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_home_search);
        ButterKnife.bind(this);
        search_type=getAheadData().getString("type");
        // Keeps the system soft keyboard hidden when the window takes focus, because the custom
        // keyboard takes its place.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        // Paired with the unregister in onDestroy; without it onEventAtten never receives the
        // follow events.
        EventBus.getDefault().register(this);
        init();
        initViews();
        edt_stock_search.setFocusable(true);
        edt_stock_search.setFocusableInTouchMode(true);
        edt_stock_search.requestFocus();

        // setShowSoftInputOnFocus is public from API 21; older releases try it by reflection, and
        // any failure is only printed, so the system keyboard may still appear there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edt_stock_search.setShowSoftInputOnFocus(false);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(edt_stock_search, false);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        keyBoard = new KeyBoardNumber(getAct(), getAct(), edt_stock_search);
        //设置触摸的监听为输入框
        edt_stock_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = edt_stock_search.getInputType();
                edt_stock_search.setInputType(InputType.TYPE_NULL);

                keyBoard.showKeyboard();
                edt_stock_search.setInputType(inType);
                return false;
            }
        });
        // Opens the keyboard 500 ms after creation instead of at once, so it shows without a
        // touch.
        edt_stock_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                keyBoard.showKeyboard();
            }
        }, 500);
    }

    /**
     * Builds the three presenters with their view callbacks, requests the followed list and wires
     * the result RecyclerView to a DelegateAdapter that holds the four section adapters.
     */
    private void init() {
        isForIntent = getAheadData().getString(KEY_FORSTOCKWARING);

        particularlyPortPresenter = new ParticularlyPortPresenter(this, particularlyPortView);
        marketPresenter = new MarketPresenter(this, marketView);
        platePresenter = new PlatePresenter(this, plateView);
        // Requests page 1 with up to 50 entries of the named group, so only those 50 can mark
        // search results as followed.
        marketPresenter.ConcernStockList(StringMapper.newMap("pageIndex", "1").put("name", name).put("pageSize", "50").toString());
        inflater = LayoutInflater.from(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_stock_search.setLayoutManager(layoutManager);


        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rv_stock_search.setAdapter(delegateAdapter);
        // Touching the results hides the custom keyboard; returning false keeps scrolling and
        // clicks working.
        rv_stock_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBoard.hideKeyboard();
                return false;
            }
        });
        adapters = new LinkedList<>();
        initAdapter();
        initPlateAdapter();
        // Called after both init methods so that the list passed in already holds all four
        // adapters.
        delegateAdapter.setAdapters(adapters);

    }

    /**
     * Configures a NumberKeyboard that accepts a decimal point, rejects empty or zero input on
     * Done and styles the Done key apart from the others.
     */
    private void initNumberKeyboard() {
        numberKeyboard = new NumberKeyboard(this, NumberKeyboard.DEFAULT_NUMBER_XML_LAYOUT);
        numberKeyboard.setEnableDotInput(true); //设置小数点
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionDone(CharSequence actionDone) {
                //点击确定回掉
                if (!TextUtils.isEmpty(actionDone) && !actionDone.toString().equals("0") && !actionDone.toString().equals("0.0")) {
                     onNumberkeyActionDone();
                } else {
                    Toast.makeText(getAct(), "请输入内容", Toast.LENGTH_SHORT).show();
                }
            }
        });

        numberKeyboard.setKeyStyle(new BaseKeyboard.KeyStyle() {
            @Override
            public CharSequence getKeyLabel(Keyboard.Key key) {
                return null;
            }

            @Override
            public Drawable getKeyBackound(Keyboard.Key key) {
                //设置键盘背景
                if (key.iconPreview != null) {
                    return key.iconPreview;
                } else {
                    return ContextCompat.getDrawable(context, R.drawable.key_number_bg);
                }

            }

            @Override
            public Integer getKeyTextColor(Keyboard.Key key) {
                //设置键盘key的文本颜色
                if (key.codes[0] == context.getResources().getInteger(R.integer.action_done)) {
                    return Color.WHITE;
                }
                return null;
            }

            @Override
            public Float getKeyTextSize(Keyboard.Key key) {
                //设置键盘key的文本大小
                if (key.codes[0] == context.getResources().getInteger(R.integer.action_done)) {
                    return convertSpToPixels(context, 20);
                } else {
                    return convertSpToPixels(context, 24);
                }
            }
        });
    }

    //解决设备显示尺寸的不同
    public float convertSpToPixels(Context context, float sp) {
        // applyDimension multiplies sp by the scaled density, so 20sp at a scaled density of 2.0
        // gives 40px.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }
    //点击完成的回调
    public void onNumberkeyActionDone() {
        edt_stock_search.requestFocus();
    }

    /**
     * Builds the stock section: a 40dp header row that exists only while there are results,
     * followed by one row per search result.
     */
    private void initAdapter() {
        /**
         * 股票结果标题栏
         */
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.dipTopx(this, 40));
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        stockTitleAdapter = new MainAdapter(this, linearLayoutHelper, 1, layoutParams) {
            @Override
            public MainAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                return new MainAdapter.BannerViewHolder(inflater.inflate(R.layout.vlayout_tip_title, parent, false));
            }

            @Override
            public void onBindViewHolder(MainAdapter.BannerViewHolder holder, int position) {
                TextView tvSearch_name = holder.itemView.findViewById(R.id.tv_search_name);
                tvSearch_name.setText(getString(R.string.stock));
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public int getItemCount() {
                // Returns 1 or 0, so the "stock" header disappears when the list is null or empty.
                return searchResultList != null && searchResultList.size() > 0 ? 1 : 0;
            }
        };
        adapters.add(stockTitleAdapter);
        /**
         * 普通搜索适配器
         */
        VirtualLayoutManager.LayoutParams layoutParams2 = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        stockAdapter = new MainAdapter(this, linearLayoutHelper2, 0, layoutParams2) {
            @Override
            public MainAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                return new MainAdapter.BannerViewHolder(inflater.inflate(R.layout.item_search_add, parent, false));
            }

            @Override
            public void onBindViewHolder(MainAdapter.BannerViewHolder holder, final int position) {
                // Indexes searchResultList directly, which is valid because getItemCount returns
                // that list's size.
                final UISearchStockList userListBean = searchResultList.get(position);
                TextView tv_stock_name = holder.itemView.findViewById(R.id.tv_stock_name);
                TextView tv_stock_code = holder.itemView.findViewById(R.id.tv_stock_code);
                ImageView ivAddimg = holder.itemView.findViewById(R.id.iv_attention_img);
                ivAddimg.setVisibility(View.GONE);
                if (userListBean != null) {
                    if (!TextUtils.isEmpty(userListBean.getStockName())) {
                        tv_stock_name.setText(userListBean.getStockName());
                    }
                    // isselected "0" picks the add image and any other non-empty value the delete
                    // image; an empty value keeps whatever image the recycled view last had.
                    if (!TextUtils.isEmpty(userListBean.getIsselected())) {
                        if (userListBean.getIsselected().equals("0")) {
                            ivAddimg.setImageResource(R.mipmap.search_add);
                        } else {
                            ivAddimg.setImageResource(R.mipmap.searh_del);
                        }
                    }
                    // Builds market plus "." plus the quote type code, e.g. market "XSHG" with
                    // type code "1" gives "XSHG.1"; isClickNum tests this value for ".3".
                    String stock_type;
                    if(userListBean.getMarket().contains("XSHG")){
                         stock_type = userListBean.getMarket() + "." + userListBean.getHqTypeCode();
                    }else{
                         stock_type = userListBean.getMarket() + "." + userListBean.getHqTypeCode();
                    }

                    // The formatted code is both displayed and used as the follow target and the
                    // diagnosis code.
                    final String stockCode = StringUtil.formatStr(userListBean.getStockCode());
                    tv_stock_code.setText(stockCode);
                    ivAddimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isselected "1" posts an unfollow event (type "2") and "0" a follow
                            // event (type "1"), each carrying code.market and the row position;
                            // any other value posts nothing.
                            if (!TextUtils.isEmpty(userListBean.getIsselected())) {
                                if (userListBean.getIsselected().equals("1")) {//删除
                                    EventAttent attent = new EventAttent();
                                    attent.setTarget(stockCode + "." + userListBean.getMarket());
                                    attent.setType("2");
                                    attent.setPosition(position);
                                    EventBus.getDefault().post(attent);
                                } else if (userListBean.getIsselected().equals("0")) {//添加
                                    EventAttent attent = new EventAttent();
                                    attent.setTarget(stockCode + "." + userListBean.getMarket());
                                    attent.setPosition(position);
                                    attent.setType("1");
                                    EventBus.getDefault().post(attent);
                                }
                            }
                        }
                    });


                    final String finalStock_type = stock_type;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the stock in the search history before starting the
                            // diagnosis check.
                            mHistoryAdapter.addHistory(userListBean);
                            isClickNum(userListBean.getStockName(),stockCode,userListBean.getMarket(),finalStock_type);
                        }
                    });

                }
            }

            @Override
            public int getItemViewType(int position) {
                return 1;
            }

            @Override
            public int getItemCount() {
                return searchResultList != null && searchResultList.size() > 0 ? searchResultList.size() : 0;
            }
        };
        adapters.add(stockAdapter);
    }

    /**
     * Runs the base login handling and then a LoginAuth login; isClickNum calls this when the
     * diagnosis response asks for it.
     */
    @Override
    protected void login() {
        super.login();
        new LoginAuth(this,null).login();
    }

    private Retrofit retrofit;
    private LoginAuth loginAuth;
    /**
     * Builds a Retrofit client with a Gson converter, sends the session id and stock code to
     * getDiagnosis asynchronously, and chooses the next screen from the response msg and code.
     */
    private void isClickNum(String name,String code,String market,String stock_type) {
         retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OpinionService request=retrofit.create(OpinionService.class);
        Call<ResponseEntity> call = request.getDiagnosis(AppUserPreferenceUtil.getKeySessionid(),code);
        call.enqueue(new retrofit2.Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // Retrofit leaves the body null for unsuccessful HTTP statuses, so the HTTP status
                // message is shown instead.
                if (response.body() == null) {
                    toast(response.message());
                    return;
                }
                // msg "40101" with code 500 triggers login(); msg "40101" with any other code
                // opens the diagnosis page directly, without the ".3" check.
                if ("40101".equals(response.body().getMsg())) {
                    if (response.body().getCode() == 500) {
                        login();
                    } else {
                        // Name and code are URL-encoded, but the companycode value is appended
                        // raw; finish() closes the search screen once the browser page is started.
                        String url = "http://203.0.113.10/ltznzg/znzg?stockname=" + Uri.encode(name) + "&stockcode=" + Uri.encode(code)
                                + "&companycode=" +code +"." + market;
                        Bundle bundle = new Bundle();
                        bundle.putString("type", code+"."+market);
                        bundle.putString("url", url);
                        gotoPage("com.evvovik.stock.dszt.browser.PageInnerInfoDetailsBrowser", bundle);
                        finish();
                    }

                } else {
                    // Code 500 under any other msg shows the daily-limit dialog: its first button
                    // opens PageTrendTurn with type "6" and its second only closes the dialog.
                    if (response.body().getCode() == 500) {
                        tipDlg("免费用户每日可进行3次诊股，您今日次数已用完", "开通权限", "3次诊股数已用完", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipDlgs();
                                Bundle b = new Bundle();
                                b.putString("type", "6");
                                gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn", b);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipDlgs();
                            }
                        });
                    } else {
                        // Any other code opens the page unless the type string contains ".3", e.g.
                        // "XSHE.3" only shows the "not supported" toast.
                        if (!stock_type.contains(".3")) {
                            String url = "http://203.0.113.10/ltznzg/znzg?stockname=" + Uri.encode(name) + "&stockcode=" + Uri.encode(code)
                                    + "&companycode=" +code +"." + market;
                            Bundle bundle = new Bundle();
                            bundle.putString("type", code+"."+market);
                            bundle.putString("url", url);
                            gotoPage("com.evvovik.stock.dszt.browser.PageInnerInfoDetailsBrowser", bundle);
                            finish();
                        } else {
                            toast("当前股票不支持诊股");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                // A network or conversion failure only shows the throwable's message and leaves
                // the screen as it is.
                toast(t.getMessage());
            }
        });
    }
    /**
     * plate
     * 搜索结果板块数据
     */
    private void initPlateAdapter() {

        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.dipTopx(this, 40));
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMarginTop(UIUtil.dip2px(this, 12));

        plateTitleAdapter = new MainAdapter(this, linearLayoutHelper, 1, layoutParams) {
            @Override
            public MainAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                return new MainAdapter.BannerViewHolder(inflater.inflate(R.layout.vlayout_tip_title, parent, false));
            }

            @Override
            public void onBindViewHolder(MainAdapter.BannerViewHolder holder, int position) {
                TextView tvSearch_name = holder.itemView.findViewById(R.id.tv_search_name);
                tvSearch_name.setText(getString(R.string.plate_item));
            }

            @Override
            public int getItemViewType(int position) {
                return 2;
            }

            @Override
            public int getItemCount() {
                // Returns 1 or 0, so the plate header shows only when at least one plate was
                // found.
                return plateResultList != null && plateResultList.size() > 0 ? 1 : 0;
            }
        };
        adapters.add(plateTitleAdapter);
        /**
         * 板块数据适配器
         */
        VirtualLayoutManager.LayoutParams layoutParams2 = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        linearLayoutHelper2.setDividerHeight(UIUtil.dip2px(this, 0.5));
        plateAdapter = new MainAdapter(this, linearLayoutHelper2, 0, layoutParams2) {
            @Override
            public MainAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                return new MainAdapter.BannerViewHolder(inflater.inflate(R.layout.item_search_add, parent, false));
            }

            @Override
            public void onBindViewHolder(MainAdapter.BannerViewHolder holder, final int position) {
                // Rows reuse the stock row layout, with the plate name and code in the stock name
                // and code views.
                final UIPlateSearch userListBean = plateResultList.get(position);
                TextView tv_stock_name = holder.itemView.findViewById(R.id.tv_stock_name);
                TextView tv_stock_code = holder.itemView.findViewById(R.id.tv_stock_code);
                ImageView ivAddimg = holder.itemView.findViewById(R.id.iv_attention_img);
                ivAddimg.setVisibility(View.GONE);
                if (userListBean != null) {
                    if (!TextUtils.isEmpty(userListBean.getConceptualClassiName())) {
                        tv_stock_name.setText(userListBean.getConceptualClassiName());
                    }
                    if (!TextUtils.isEmpty(userListBean.getConceptualClassiCode())) {
                        tv_stock_code.setText(userListBean.getConceptualClassiCode());
                    }
                    // Opens the plate detail page with the plate code and, when present, the plate
                    // name, then closes the search screen.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("BUNDLE_PLATE_STOCK_CODE", userListBean.getConceptualClassiCode());
                            if (!TextUtils.isEmpty(userListBean.getConceptualClassiName())) {
                                bundle.putString("BUNDLE_PLATE_STOCK_NAME", userListBean.getConceptualClassiName());
                            }
                            gotoPage("com.evvovik.stock.dszt.trade.PagePlateDetail", bundle);
                            finish();
                        }
                    });

                }
            }

            @Override
            public int getItemViewType(int position) {
                return 3;
            }

            @Override
            public int getItemCount() {
                return plateResultList != null && plateResultList.size() > 0 ? plateResultList.size() : 0;
            }
        };
        adapters.add(plateAdapter);
    }

    /**
     * Sets up the history list, routes history taps to the same diagnosis flow as result taps, and
     * hooks the text watcher that drives all searching.
     */
    private void initViews() {
        mHistoryAdapter = new SearchHistoryAdapter(null);
        rcv_history.setAdapter(mHistoryAdapter);
        rcv_history.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBoard.hideKeyboard();
                return false;
            }
        });
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the history holding UISearchStockList items, as added by the
                // stock row click.
                UISearchStockList searchStock = (UISearchStockList) adapter.getData().get(position);
                String stock_type;
                if(searchStock.getMarket().contains("XSHG")){
                     stock_type = searchStock.getMarket() + "." + searchStock.getHqTypeCode();
                }else{
                     stock_type = searchStock.getMarket() + "." +  searchStock.getHqTypeCode();
                }
                final String stockCode = StringUtil.formatStr(searchStock.getStockCode());
                isClickNum(searchStock.getStockName(),stockCode,searchStock.getMarket(),stock_type);

            }
        });
        rcv_history.setLayoutManager(new LinearLayoutManager(this));
        // Every change, including the setText done by the filter in dealWithInputData, runs
        // dealWithInputData again.
        edt_stock_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dealWithInputData();
            }
        });
        // The field's touch listener saves and restores whichever input type is set here.
        edt_stock_search.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Hides the clear-history button when the adapter reports no records at this point.
        if (mHistoryAdapter.getHistoryRecords().isEmpty()) {
            btn_clear.setVisibility(View.GONE);
        }
        mHistoryAdapter.refreshHistoryRecords();
    }
    /**
     * 过滤处理输入流数据
     */
    private void dealWithInputData() {
        // Trims the text, toggles the clear icon, removes forbidden characters, and then shows
        // history for empty text or searches otherwise.
        String inputStr = edt_stock_search.getText().toString().trim();
        if (TextUtils.isEmpty(inputStr)) {
            iv_clear.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
        }
        //过滤输入的是否为特殊字符
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(inputStr);
        // When a forbidden character is found, the field is reset to the stripped text with the
        // cursor at the end, and this pass stops; the setText fires afterTextChanged again, so
        // "600!" becomes "600" and the second pass searches "600".
        if (matcher.find()) {
            String textString = matcher.replaceAll("").trim();
            if (textString != null) {
                edt_stock_search.setText(textString);
                edt_stock_search.setSelection(textString.length());
            }
            return;
        }

        if (inputStr != null && inputStr.length() >= 0) {
            // Empty text uses 13dp and shows the history; any other text uses 15dp and searches at
            // once on every edit.
            if (inputStr.length() == 0) {//历史
                edt_stock_search.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                showSearchHistory();
            } else {//搜索列表
                edt_stock_search.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                searchStockList(inputStr);
            }

        }


    }
    /**
     * Cancels any pending search, then runs searchStockList on the Timer's background thread 300
     * ms later.
     */
    private void startTimer(final String inputStr) {
        closeTimer();
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    searchStockList(inputStr);

                }
            }, 300);
        }
    }

    /**
     * Sends both queries in parallel: stocks with page 1 and up to 6 entries, plates with page 1
     * and up to 5; empty input sends nothing.
     */
    private void searchStockList(String inputStr) {
        if (!TextUtils.isEmpty(inputStr)) {
            particularlyPortPresenter.searchStockList(StringMapper.newMap("searchString", inputStr).put("queryIndex", "1")
                    .put("pageIndex", "1").put("pageSize", "6").toString());
            platePresenter.requestPlateSearch(StringMapper.newMap("searchString", inputStr).put("page", 1).put("pageSize", 5).toString());

        }

    }

    private void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Clearing the text fires the watcher and so switches back to the history; clearing the
     * history asks for confirmation first; cancel acts as the back button.
     */
    @OnClick({R.id.iv_clear, R.id.tv_clear_history, R.id.tv_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                edt_stock_search.setText("");
                break;
            case R.id.tv_clear_history:
                tipDlg("确定删除搜索记录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                        mHistoryAdapter.clearHistory();
                        rcv_history.setVisibility(View.GONE);
                        btn_clear.setVisibility(View.GONE);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                    }
                });
                break;
            case R.id.tv_search_cancel:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the history and its clear button only when there are entries, but always hides the
     * result list.
     */
    private void showSearchHistory() {
        if (mHistoryAdapter.getItemCount() > 0) {
            rcv_history.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.VISIBLE);
        }
        rv_stock_search.setVisibility(View.GONE);
    }


    /**
     * Swaps the history views for the results and refreshes the stock sections; the plate sections
     * were already notified by their own callback.
     */
    private void refreshUI() {
        rcv_history.setVisibility(View.GONE);
        btn_clear.setVisibility(View.GONE);
        rv_stock_search.setVisibility(View.VISIBLE);
        delegateAdapter.notifyItemChanged(0);
        stockTitleAdapter.notifyDataSetChanged();
        stockAdapter.notifyDataSetChanged();
    }


    /**
     * Converts quote Stock items into search rows starting with isselected "0", then sets "1" on
     * the row whose code matches a followed stock; indexOf marks only the first row with a given
     * code.
     */
    private List<UISearchStockList> transitionData(List<Stock> stockList) {
        List<UISearchStockList> lists = new ArrayList<>();
        for (Stock stock : stockList) {
            UISearchStockList list = new UISearchStockList();
            list.setStockName(stock.getStockName());
            list.setStockCode(stock.getStockcode());
            list.setMarket(stock.getMarketType());
            list.setIsselected(0 + "");
            lists.add(list);
        }
        if (dataStockList != null && dataStockList.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                strings.add(lists.get(i).getStockCode());
            }
            for (int i = 0; i < dataStockList.size(); i++) {
                if (dataStockList.get(i) != null) {
                    String code = dataStockList.get(i).getStk_code();
                    if (strings.contains(code)) {
                        if (code.equals("000001.SH")) {
                            int index = strings.indexOf(code);
                            lists.get(index).setIsselected(1 + "");
                        } else if (code.equals("000001.SZ")) {
                            int index = strings.indexOf(code);
                            lists.get(index).setIsselected(1 + "");
                        } else {
                            int index = strings.indexOf(code);
                            lists.get(index).setIsselected(1 + "");
                        }
                    }
                }
            }
        }

        return lists;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread; stores the row position and the stock at that index in the current
     * searchResultList for the success callback, then follows (type "1") or unfollows (type "2")
     * the single target in the named group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAtten(EventAttent attent) {
        String[] stocklists = new String[1];
        stocklists[0] = attent.getTarget();
        if (attent != null) {
            position = attent.getPosition();
            concernStock = searchResultList.get(position);
            if ("1".equals(attent.getType())) {
                marketPresenter.userConcernStock(StringMapper.newMap("stockList", stocklists).put("groupName", name).toString());
            } else if ("2".equals(attent.getType())) {
                marketPresenter.cancelConcernStockNew(StringMapper.newMap("stockList", stocklists).put("groupName", name).toString());
            }
        }
    }

    /**
     * Sets isselected "1" on each search result whose code equals a followed stk_code; it never
     * resets a flag to "0", and when codes repeat only the first matching row is marked.
     */
    private void compareStockList() {
        if (dataStockList != null && dataStockList.size() > 0 ) {
            if(searchResultList!=null&&searchResultList.size()>0){
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < searchResultList.size(); i++) {
                    strings.add(searchResultList.get(i).getStockCode());
                }
                for (int i = 0; i < dataStockList.size(); i++) {
                    if (dataStockList.get(i) != null) {
                        String code = dataStockList.get(i).getStk_code();
                        if (strings.contains(code)) {
                            int index = strings.indexOf(code);
                            searchResultList.get(index).setIsselected(1 + "");
                        }
                    }
                }
            }


        }
    }
    /**
     * Unregisters from EventBus, cancels any pending timer search and detaches every presenter
     * that was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        closeTimer();
        if (particularlyPortPresenter != null) {
            particularlyPortPresenter.detachView();
        }
        if (platePresenter != null) {
            platePresenter.detachView();
        }
        if (marketPresenter != null) {
            marketPresenter.detachView();
        }
    }
}
