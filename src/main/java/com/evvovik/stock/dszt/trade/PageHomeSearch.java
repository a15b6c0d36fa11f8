/*
 * Activity page that searches stocks and sectors as the user types, using a custom number keyboard
 * in place of the system soft keyboard. Each cleaned edit is queued, and searchStockList sends one
 * query at a time to both the stock and sector presenters; the stock reply clears the busy flag
 * and sends the next query. Results fill four stacked sections of one DelegateAdapter, and an
 * empty box shows search history instead. Follow icons post an EventAttent that this page receives
 * itself; the shared position field lets the follow reply update that row.
 */
package com.evvovik.stock.dszt.trade;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.trade.adapter.SearchHistoryAdapter;
import com.evvovik.stock.dszt.user.others.EventAttent;
import com.evvovik.stock.dszt.utils.GsonUtil;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.ParticularlyPortPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.ParticularlyPortView;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.wellebex.quotewidget.item.Stock;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageHomeSearch extends BasePage {

    private List<Stock> historyList;
    /**
     * Key in the page's starting data whose value init reads into isForIntent.
     */
    public static final String KEY_FORSTOCKWARING = "KEY_FORSTOCKWARING";
    private String isForIntent;

    private SearchHistoryAdapter mHistoryAdapter;
    @BindView(R.id.btn_clear)
    LinearLayout btn_clear;

    @BindView(R.id.rcv_history)
    RecyclerView rcv_history;

    /**
     * Current stock results, replaced whole by each successful stock search. Row positions in
     * stockAdapter index straight into this list. Each row's isselected is "1" for a followed
     * stock and "0" otherwise, as set by compareStockList and the follow callbacks.
     */
    private List<UISearchStockList> searchResultList;
    /**
     * Current sector results, replaced by each sector search reply and read by both sector
     * adapters and by the sector row click.
     */
    private List<UIPlateSearch> plateResultList;

    //接口参数
    private String name = "默认分组";
    /**
     * Index of the stock row whose follow or unfollow request is in flight, set by onEventAtten.
     * The value -1 means none; the follow callbacks act only when it is not -1, then reset it so a
     * repeated reply cannot touch a row twice.
     */
    private int position = -1;
    private UserPresenter userPresenter;
    private PlatePresenter platePresenter;
    private ParticularlyPortPresenter particularlyPortPresenter;//搜索股票的P层的对象
    private MarketPresenter marketPresenter;
    /**
     * Watch list fetched once in init. It stays null until that reply arrives, and while it is
     * null compareStockList marks nothing.
     */
    private List<UIMyStockConcernList> dataStockList;
    Context context;


    /**
     * Value of "type" from the starting data. "1" makes a stock row tap open the native detail
     * page; any other value opens a web page instead.
     */
    private String search_type = "";

    @BindView(R.id.tv_search_cancel)
    TextView tv_search_cancel;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.edt_stock_search)
    EditText edt_stock_search;

    @BindView(R.id.rv_stock_search)
    RecyclerView rv_stock_search;

    /**
     * Receives the watch-list reply and follow and unfollow results. Every error is shown as a
     * toast and leaves the rows unchanged.
     */
    MarketView marketView = new MarketView() {
        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> responseEntity) {
            //保存我的自选股列表
            dataStockList = responseEntity.getStockList();
        }

        @Override
        public void onMySelectStockListError(String errorMsg) {
            PageHomeSearch.this.toast(errorMsg);
        }

        // Marks the pending row followed so that on rebind its icon switches to the remove image,
        // and then clears position.
        @Override
        public void onConcernStockSuccess(ResponseEntity responseEntity) {
            //选择股票成功之后更新列表数据然后更改列表状态
            if (-1 != position) {
                searchResultList.get(position).setIsselected("1");
                stockAdapter.notifyDataSetChanged();
                position = -1;
                PageHomeSearch.this.toast("关注成功");
            }
        }

        @Override
        public void onConcernStockError(String errorMsg) {
            PageHomeSearch.this.toast(errorMsg);
        }

        // Counterpart of the follow reply: sets the pending row back to "0" so its icon shows the
        // add image again.
        @Override
        public void onCancelConcernStockSuccess(ResponseEntity responseEntity) {
            if (-1 != position) {
                searchResultList.get(position).setIsselected("0");
                stockAdapter.notifyDataSetChanged();
                position = -1;
                PageHomeSearch.this.toast("取消关注成功");
            }
        }

        @Override
        public void onCancelConcernStockError(String errorMsg) {
            PageHomeSearch.this.toast(errorMsg);
        }
    };

    PlateView plateView = new PlateView() {
        // Replaces the sector results and redraws the sector header, which shows only for a
        // non-empty list, and the sector rows. This reply is independent of mSearching, so stock
        // and sector results for one query may arrive in either order.
        @Override
        public void onRequestPlateSearchSuccess(BasePageEntity<List<UIPlateSearch>> responseEntity) {
            plateResultList = responseEntity.getRecords();

            plateTitleAdapter.notifyDataSetChanged();
            plateAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRequestPlateSearchError(String errorMsg) {
            PageHomeSearch.this.toast(errorMsg);
        }
    };

    UserView userView = new UserView() {
    };

    /**
     * 功能描述:获取搜索股票列表
     **/
    ParticularlyPortView particularlyPortView = new ParticularlyPortView() {

        // The busy flag must be cleared before calling searchStockList, or the next queued query
        // would never be sent. The next query goes out before this result is drawn by refreshUI.
        @Override
        public void onSearchStockListSuccess(ResponseEntity<List<UISearchStockList>> responseEntity) {
            searchResultList = responseEntity.getLists();
            // Any pending follow row index belonged to the replaced list.
            position = -1;
            //相互比较 然后赋值状态
            compareStockList();

            mSearching = false;
            searchStockList();
            refreshUI();

        }

        // The error path still clears the flag and drains the queue, so one failed request does
        // not stall the queries typed after it.
        @Override
        public void onSearchStockListError(String errorMsg) {
            mSearching = false;
            searchStockList();
            PageHomeSearch.this.toast(errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the @BindView fields find their views.
        // init and initViews, called next, use those fields.
        setContentView(R.layout.activity_page_home_search);
        ButterKnife.bind(this);
        search_type = getAheadData().getString("type");
        context = this;

        // Registered here and unregistered in onDestroy. The page receives the EventAttent events
        // that its own stock rows post.
        EventBus.getDefault().register(this);

        init();
        initViews();

        edt_stock_search.setFocusable(true);
        edt_stock_search.setFocusableInTouchMode(true);
        edt_stock_search.requestFocus();
        // Stops the system soft keyboard from opening when the box takes focus, so only the custom
        // number keyboard appears. Before API 21 the same method is reached by reflection, and any
        // failure is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edt_stock_search.setShowSoftInputOnFocus(false);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(edt_stock_search, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // keyBoard is created after init and initViews. The touch listeners they set read this
        // field only when a touch happens, by which time it is set.
        keyBoard = new KeyBoardNumber(getAct(),getAct(),edt_stock_search);
        edt_stock_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The input type is switched to TYPE_NULL only while the custom keyboard is shown,
                // then restored. Returning false lets the EditText still handle the touch itself,
                // for example to place the cursor.
                int inType = edt_stock_search.getInputType();// backup the input type
                edt_stock_search.setInputType(InputType.TYPE_NULL);// disable soft input
                keyBoard.showKeyboard();
                edt_stock_search.setInputType(inType);//恢复
                return false;
            }
        });
        // Opens the custom keyboard 500 ms after creation, so it appears without the user tapping
        // the box.
        edt_stock_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                keyBoard.showKeyboard();
            }
        },500);

    }

    private NumberKeyboard numberKeyboard;
    private KeyboardManager keyboardManagerNumber;

    private KeyBoardNumber keyBoard;
    /**
     * Builds a NumberKeyboard from the library's default layout with dot input enabled, a
     * done-action check and a per-key style.
     */
    private void initNumberKeyboard() {
        numberKeyboard = new NumberKeyboard(PageHomeSearch.this, NumberKeyboard.DEFAULT_NUMBER_XML_LAYOUT);
        numberKeyboard.setEnableDotInput(true);
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            // Accepts the done action only when the typed codes are non-empty and not exactly "0"
            // or "0.0". For example, "0.00" passes the check, while "0" shows the prompt toast.
            @Override
            public void onActionDone(CharSequence codes) {
                // 输入完成回调
                if (!TextUtils.isEmpty(codes) && !codes.toString().equals("0") && !codes.toString().equals("0.0")) {
                    onNumberkeyActionDone();
                } else {
                    Toast.makeText(getAct(),"请输入内容",Toast.LENGTH_SHORT).show();
                }
            }

        });
        numberKeyboard.setKeyStyle(new BaseKeyboard.KeyStyle() {

            // Uses the key's iconPreview drawable as its background when it has one; otherwise it
            // uses the shared key_number_bg drawable.
            @Override
            public Drawable getKeyBackound(Keyboard.Key key) {
                if (key.iconPreview!=null)
                    return key.iconPreview;
                return ContextCompat.getDrawable(context, R.drawable.key_number_bg);
            }

            // The done key is matched by its first code against the action_done integer resource.
            // It gets 20sp text, and every other key gets 24sp.
            @Override
            public Float getKeyTextSize(Keyboard.Key key) {
                if(key.codes[0] == context.getResources().getInteger(R.integer.action_done)) {
                    return convertSpToPixels(context, 20);
                } else {
                    return convertSpToPixels(context, 24);
                }
            }

            @Override
            public Integer getKeyTextColor(Keyboard.Key key) {
                // all of the other keys are computed with the default
                // but we want a fancy color for the action done key
                if(key.codes[0] == context.getResources().getInteger(R.integer.action_done)) {
                    return Color.WHITE;
                }
                return null;
            }

            @Override
            public CharSequence getKeyLabel(Keyboard.Key key) {
                return null;
            }
        });
    }


    /**
     * applyDimension scales sp by the display's scaled density. For example, at a scaled density
     * of 3.0, 20sp gives 60px and 24sp gives 72px.
     */
    public float convertSpToPixels(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * The done action only returns focus to the search box. Searches are started by the text
     * watcher, not here.
     */
    public void onNumberkeyActionDone() {
        edt_stock_search.requestFocus();
    }


    /**
     * Creates the presenters used by this page, starts the watch-list fetch and builds the result
     * list. It must run before initViews and before any typing, since the text watcher and
     * searchStockList rely on the presenters and adapters set here.
     */
    private void init() {
        isForIntent = getAheadData().getString(KEY_FORSTOCKWARING);
        particularlyPortPresenter = new ParticularlyPortPresenter(this, particularlyPortView);
        //请求一下我的收藏夹看一下 是否已经添加过股票
        marketPresenter = new MarketPresenter(this, marketView);

        userPresenter = new UserPresenter(this, userView);

        platePresenter = new PlatePresenter(this, plateView);

        // Fetches the first 50 entries of the watch-list group named by name. The reply fills
        // dataStockList asynchronously, so a search answered before it arrives shows every row
        // unmarked.
        marketPresenter.ConcernStockList(StringMapper.newMap("pageIndex", "1").put("name", name).put("pageSize", "50").toString());
        inflater = LayoutInflater.from(this);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);

        rv_stock_search.setLayoutManager(virtualLayoutManager);
        // One DelegateAdapter stacks its sub-adapters in the order they are added to adapters, and
        // that order is the on-screen order: stock header, stock rows, sector header, sector rows.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        rv_stock_search.setAdapter(delegateAdapter);


        // Any touch on the results hides the custom keyboard. Returning false leaves the touch to
        // the RecyclerView, so scrolling and row taps still work.
        rv_stock_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBoard.hideKeyboard();
                return false;
            }
        });

        adapters = new LinkedList<>();

        //股票布局
        initAdapter();
        //板块布局
        initPlateAdapter();

        // Every sub-adapter must already be in the list when it is handed over here. Later changes
        // are signalled through each sub-adapter's notify calls.
        delegateAdapter.setAdapters(adapters);
    }

    private DelegateAdapter delegateAdapter;
    private LayoutInflater inflater;

    /**
     * FIFO of query strings waiting to be sent. Each non-empty, punctuation-free edit adds one.
     */
    private LinkedBlockingQueue<String> mTaskQueue = new LinkedBlockingQueue<>();
    /**
     * True while a stock search is in flight. searchStockList sets it, and only the two
     * stock-search callbacks clear it.
     */
    private boolean mSearching = false;
    @SuppressWarnings("unchecked")
    private LinkedList<DelegateAdapter.Adapter> adapters;
    private MainAdapter plateAdapter;
    private MainAdapter stockAdapter;
    private MainAdapter stockTitleAdapter;
    private MainAdapter plateTitleAdapter;

    /**
     * Builds the stock section: a 40dp header row titled with R.string.stock, then one row per
     * stock result. Each sub-adapter returns its own view type, 0 for this header and 1 for its
     * rows, and the sector adapters use 2 and 3.
     */
    private void initAdapter() {
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(this, 40));
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        stockTitleAdapter = new MainAdapter(this, linearLayoutHelper, 1, layoutParams) {
            @Override
            public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BannerViewHolder(PageHomeSearch.this.inflater.inflate(R.layout.vlayout_tip_title, parent, false));
            }

            @Override
            public void onBindViewHolder(BannerViewHolder holder, int position) {
                TextView titleTxt = holder.itemView.findViewById(R.id.tv_search_name);
                titleTxt.setText(getString(R.string.stock));
            }

            @Override
            public int getItemCount() {
                // The header count is 1 only when there are stock results, so the header vanishes
                // together with its rows.
                return searchResultList != null && searchResultList.size() > 0 ? 1 : 0;
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }
        };
        adapters.add(stockTitleAdapter);

        VirtualLayoutManager.LayoutParams layoutParams1 = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        stockAdapter = new MainAdapter(this, linearLayoutHelper1, 0, layoutParams1) {
            @Override
            public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BannerViewHolder(PageHomeSearch.this.inflater.inflate(R.layout.item_search_add, parent, false));
            }

            @Override
            public void onBindViewHolder(BannerViewHolder holder, final int position) {
                // Name and follow state are set only when non-empty. The icon shows the add image
                // for "0" and the remove image for any other non-empty value.
                UISearchStockList userListBean = searchResultList.get(position);
                TextView tvStockName = holder.itemView.findViewById(R.id.tv_stock_name);
                TextView tvStockCode = holder.itemView.findViewById(R.id.tv_stock_code);
                ImageView iv_attention_img = holder.itemView.findViewById(R.id.iv_attention_img);
                if (userListBean != null) {
                    if (!TextUtils.isEmpty(userListBean.getStockName())) {
                        tvStockName.setText(userListBean.getStockName());
                    }
                    if (!TextUtils.isEmpty(userListBean.getIsselected())) {
                        if (userListBean.getIsselected().equals("0")) {
                            iv_attention_img.setImageResource(R.mipmap.search_add);
                        } else {
                            iv_attention_img.setImageResource(R.mipmap.searh_del);
                        }
                    }

                    // stockType is the market, a dot, then hqTypeCode. For example, market "M" and
                    // type code "3" give "M.3", which contains ".3" and so selects true as the
                    // detail page's last argument.
                    String stockType;
                    if (userListBean.getMarket().contains("XSHG")) {
                        stockType = userListBean.getMarket() + "." + userListBean.getHqTypeCode();
                    } else {
                        stockType = userListBean.getMarket() + "." + userListBean.getHqTypeCode();
                    }

                    // The formatted code is both displayed and used to build the target strings in
                    // the click handlers below.
                    String stockCode = StringUtil.formatStr(userListBean.getStockCode());
                    tvStockCode.setText(stockCode);


                    //点击添加到自选 request接口
                    iv_attention_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The icon tap posts an event instead of calling the presenter, and
                            // onEventAtten on this page picks it up. A followed row ("1") posts
                            // type "2" to unfollow, and an unfollowed row ("0") posts type "1" to
                            // follow. The target is the code, a dot, then the market, and the row
                            // position travels along so the reply can update that row.
                            if (!TextUtils.isEmpty(userListBean.getIsselected())) {
                                if (userListBean.getIsselected().equals("1")) {
                                    EventAttent eventAttent = new EventAttent();
                                    eventAttent.setTarget(stockCode + "." + userListBean.getMarket());
                                    eventAttent.setType("2");
                                    eventAttent.setPosition(position);
                                    EventBus.getDefault().post(eventAttent);
                                } else if (userListBean.getIsselected().equals("0")) {

                                    EventAttent eventAttent = new EventAttent();
                                    eventAttent.setTarget(stockCode + "." + userListBean.getMarket());
                                    eventAttent.setPosition(position);
                                    eventAttent.setType("1");
                                    EventBus.getDefault().post(eventAttent);
                                }
                            }
                        }
                    });

                    // With search_type "1" the native detail page opens. Otherwise a web page
                    // opens with the stock's name and code as query values. In both cases the
                    // stock is added to the history, a view event is logged and the search page
                    // closes.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //个股跳转页面
                            if (search_type.equals("1")) {
                                if (stockType.contains(".3")) {
                                    PageStockNewDetail.laucher(PageHomeSearch.this, stockCode + "." + userListBean.getMarket(), stockType, userListBean.getIs_close_end_funds(), true);
                                } else {
                                    PageStockNewDetail.laucher(PageHomeSearch.this, stockCode + "." + userListBean.getMarket(), stockType, userListBean.getIs_close_end_funds(), false);
                                }
                            } else {
                                AppAction.skipAction(getAct(), "h5", "http://203.0.113.10/znzg?stockname=" + userListBean.getStockName() + "&stockcode="
                                        + stockCode + "&companycode=" + stockCode + "." + userListBean.getMarket(), "解票");
                            }
                            mHistoryAdapter.addHistory(userListBean);
                            PointReportHelper.getInstance().
                                    updateLog("行情", "个股", "", "查看", stockCode + "." + userListBean.getMarket(), userListBean.getStockName(), "", "", "搜索");
                            finish();
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // The row count follows the stock result list, and a null list counts as zero
                // rows.
                return searchResultList != null && searchResultList.size() > 0 ? searchResultList.size() : 0;
            }

            @Override
            public int getItemViewType(int position) {
                return 1;
            }
        };

        adapters.add(stockAdapter);
    }

    /**
     * Packs its twelve arguments into one request map for userPresenter. The first goes under
     * "productType" and each of the others under a key with its own parameter name.
     */
    private void updateLog(String modelType, String source, String localtion, String module1, String module2, String
            opt, String global1, String global2, String global3, String global4, String global5, String
                                   global6) {

        userPresenter.updateLog(StringMapper.newMap("productType", modelType).put("source", source)
                .put("localtion", localtion).put("module1", module1).put("module2", module2)
                .put("opt", opt).put("global1", global1).put("global2", global2)
                .put("global3", global3).put("global4", global4).put("global5", global5)
                .put("global6", global6).toString());
    }

    /**
     * Builds the sector section: a header with a 12dp top margin titled with R.string.plate_item,
     * then the sector rows separated by 0.5dp dividers.
     */
    private void initPlateAdapter() {
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(this, 40));
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMarginTop(UIUtil.dip2px(this, 12));
        plateTitleAdapter = new MainAdapter(this, linearLayoutHelper, 1, layoutParams) {
            @Override
            public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BannerViewHolder(PageHomeSearch.this.inflater.inflate(R.layout.vlayout_tip_title, parent, false));
            }

            @Override
            public void onBindViewHolder(BannerViewHolder holder, int position) {
                TextView titleTxt = holder.itemView.findViewById(R.id.tv_search_name);
                titleTxt.setText(getString(R.string.plate_item));
            }

            @Override
            public int getItemCount() {
                // The sector header, like the stock header, is counted only while there are sector
                // results.
                return plateResultList != null && plateResultList.size() > 0 ? 1 : 0;
            }

            @Override
            public int getItemViewType(int position) {
                return 2;
            }
        };
        adapters.add(plateTitleAdapter);

        VirtualLayoutManager.LayoutParams layoutParams1 = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        linearLayoutHelper1.setDividerHeight(UIUtil.dip2px(this, 0.5));
        plateAdapter = new MainAdapter(this, linearLayoutHelper1, 0, layoutParams1) {
            @Override
            public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BannerViewHolder(PageHomeSearch.this.inflater.inflate(R.layout.item_search_add, parent, false));
            }

            @Override
            public void onBindViewHolder(BannerViewHolder holder, final int position) {
                UIPlateSearch userListBean = plateResultList.get(position);
                TextView tvStockName = holder.itemView.findViewById(R.id.tv_stock_name);
                TextView tvStockCode = holder.itemView.findViewById(R.id.tv_stock_code);
                ImageView iv_attention_img = holder.itemView.findViewById(R.id.iv_attention_img);

                // Sector rows reuse the stock row layout but hide its follow icon, since sectors
                // have no follow action here.
                iv_attention_img.setVisibility(View.GONE);

                if (userListBean != null) {
                    if (!TextUtils.isEmpty(userListBean.getConceptualClassiName())) {
                        tvStockName.setText(userListBean.getConceptualClassiName());
                    }
                    if (!TextUtils.isEmpty(userListBean.getConceptualClassiCode())) {
                        tvStockCode.setText(userListBean.getConceptualClassiCode());
                    }

                    // A tap passes the tapped sector's code, and its name when non-empty, to
                    // PagePlateDetail, then closes the search page.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到板块详情页面
                            Bundle bundle = new Bundle();
                            bundle.putString("BUNDLE_PLATE_STOCK_CODE", userListBean.getConceptualClassiCode());

                            if (!TextUtils.isEmpty(userListBean.getConceptualClassiName())) {
                                bundle.putString("BUNDLE_PLATE_STOCK_NAME", userListBean.getConceptualClassiName());
                            }

                            // This local list shadows the field of the same name. It carries every
                            // current sector result, not only the tapped one, as Stock code and
                            // name pairs serialized to JSON under "key_stock".
                            List<Stock> historyList = new ArrayList<>();
                            for (int i = 0; i < plateResultList.size(); i++) {
                                Stock stock = new Stock();
                                stock.setStockcode(plateResultList.get(i).getConceptualClassiCode());
                                stock.setStockName(plateResultList.get(i).getConceptualClassiName());
                                historyList.add(stock);
                            }

                            bundle.putString("key_stock", GsonUtil.Bean2Str(historyList));

                            gotoPage(PagePlateDetail.class.getName(), bundle);
                            finish();
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return plateResultList != null && plateResultList.size() > 0 ? plateResultList.size() : 0;
            }

            @Override
            public int getItemViewType(int position) {
                return 3;
            }
        };
        adapters.add(plateAdapter);
    }

    private void initViews() {
        // The history adapter is given no initial data. Its records are read through
        // getHistoryRecords and refreshHistoryRecords further down.
        mHistoryAdapter = new SearchHistoryAdapter(null);
        rcv_history.setAdapter(mHistoryAdapter);
        rcv_history.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBoard.hideKeyboard();
                return false;
            }
        });

        //历史搜索列表
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // History rows hold UISearchStockList items. A tap opens the detail page with the
                // same ".3" rule as a result row, but it ignores search_type and leaves the search
                // page open.
                UISearchStockList userListBean = (UISearchStockList) adapter.getData().get(position);

                String stockType;
                if (userListBean.getMarket().contains("XSHG")) {
                    stockType = userListBean.getMarket() + "." + userListBean.getHqTypeCode();
                } else {
                    stockType = userListBean.getMarket() + "." + userListBean.getHqTypeCode();
                }

                String stockCode = StringUtil.formatStr(userListBean.getStockCode());

                if (stockType.contains(".3")) {
                    PageStockNewDetail.laucher(PageHomeSearch.this, stockCode + "." + userListBean.getMarket(), stockType, userListBean.getIs_close_end_funds(), true);
                } else {
                    PageStockNewDetail.laucher(PageHomeSearch.this, stockCode + "." + userListBean.getMarket(), stockType, userListBean.getIs_close_end_funds(), false);
                }
            }
        });
        rcv_history.setLayoutManager(new LinearLayoutManager(this));

        // Every edit runs dealWithInputData, including the setText calls this page makes itself
        // for stripping punctuation and clearing.
        edt_stock_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                dealWithInputData();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        edt_stock_search.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The clear-history button starts hidden when no records exist. showSearchHistory shows it
        // again later only if the adapter has items.
        if (mHistoryAdapter.getHistoryRecords().isEmpty()) {
            btn_clear.setVisibility(View.GONE);
        }
        mHistoryAdapter.refreshHistoryRecords();
    }

    /**
     * Toggles the clear icon, removes punctuation, then either shows history for an empty box or
     * queues the text and starts a search.
     */
    private void dealWithInputData() {
        String text = edt_stock_search.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            iv_clear.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
        }

        // Strips any ASCII or full-width punctuation listed in the set. For example, "600,519"
        // becomes "600519"; setText fires the watcher again and that second pass queues "600519".
        // This pass returns, so text with punctuation is never searched.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-]"; // 正则表达式
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        if (m.find()) {
            String removeSp = m.replaceAll("").trim();
            if (removeSp != null) {
                edt_stock_search.setText(removeSp);
                edt_stock_search.setSelection(removeSp.length());
            }
            return;
        }
        if (text == null || text.length() < 0) {
            return;
        }
        // An empty box uses 13dp text and shows search history instead of results.
        if (text.length() == 0) {
            edt_stock_search.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            showSearchHistory();
            return;
        }

        // Each non-empty edit is queued. If "6", "60" and "600" are typed quickly, "6" is sent at
        // once and the other two follow one by one as each stock reply arrives.
        edt_stock_search.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTaskQueue.offer(text);
        searchStockList();
    }

    private Timer mTimer;

    /**
     * Replaces any pending timer with one that calls searchStockList once, 300 ms later, on the
     * Timer's own thread.
     */
    private void startTimer(final String name) {
        closeTimer();

        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    searchStockList();
                }
            }, 300);
        }
    }

    /**
     * Sends at most one query at a time. It returns at once while a search is in flight or the
     * queue is empty; otherwise it takes the oldest query and sends both searches for it.
     */
    private void searchStockList() {
        if (mSearching || mTaskQueue.isEmpty()) {
            return;
        }

        final String svString = mTaskQueue.poll();
        // An empty polled string is dropped without setting the busy flag, so the next call can
        // move on to later entries.
        if (TextUtils.isEmpty(svString)) {
            return;
        }

        // The flag is set before both requests go out. Only the stock reply clears it, so the
        // sector reply neither blocks nor releases the queue.
        mSearching = true;
        // The stock search asks for page 1 with 6 results; the sector search below asks for page 1
        // with 5.
        particularlyPortPresenter.searchStockList(StringMapper.newMap("searchString", svString)
                .put("queryIndex", "1").put("pageIndex", "1").put("pageSize", "6").toString());

        //板块搜索
        platePresenter.requestPlateSearch(StringMapper.newMap("searchString", svString)
                .put("page", 1).put("pageSize", 5).toString());
    }

    /**
     * Nulling the field after cancel is what lets startTimer create a new timer, since it
     * schedules only when mTimer is null.
     */
    private void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Handles the cancel, clear-text and clear-history buttons bound through ButterKnife.
     */
    @OnClick({R.id.iv_clear, R.id.tv_search_cancel, R.id.tv_clear_history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_cancel:
                onBackPressed();
                break;
            case R.id.iv_clear:
                // Clearing the text goes through the watcher, which hides the results and shows
                // the history.
                edt_stock_search.setText("");
                break;
            case R.id.tv_clear_history:
                // Deletion happens only after the user confirms in the tip dialog. It then empties
                // the history adapter and hides both the list and its clear button.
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
        }
    }


    /**
     * History and its clear button appear only when the adapter has items, and the result list is
     * hidden either way.
     */
    private void showSearchHistory() {
        if (mHistoryAdapter.getItemCount() > 0) {
            rcv_history.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.VISIBLE);
        }

        rv_stock_search.setVisibility(View.GONE);
    }

    /**
     * Swaps the history view for the result list and redraws the stock section. The sector section
     * is redrawn separately, by the sector search reply.
     */
    private void refreshUI() {
        rcv_history.setVisibility(View.GONE);
        btn_clear.setVisibility(View.GONE);
        rv_stock_search.setVisibility(View.VISIBLE);

        // Position 0 of the combined list is the stock header row.
        delegateAdapter.notifyItemChanged(0);
        stockTitleAdapter.notifyDataSetChanged();
        stockAdapter.notifyDataSetChanged();
    }

    /**
     * Converts Stock items into result rows, copying name, code and market and marking every row
     * "0". The list of codes built afterwards lines up index for index with the new rows, so
     * indexOf gives a row index. Matching here uses the code alone, while compareStockList joins
     * code and market.
     */
    private List<UISearchStockList> transitionData(List<Stock> stockList) {

        List<UISearchStockList> stockBeanList = new ArrayList<>();
        for (Stock stock : stockList) {
            UISearchStockList userListBean = new UISearchStockList();
            userListBean.setStockName(stock.getStockName());
            userListBean.setStockCode(stock.getStockcode());
            userListBean.setMarket(stock.getMarketType());
            userListBean.setIsselected("0");
            stockBeanList.add(userListBean);

        }
        if (dataStockList != null && dataStockList.size() > 0) {
            List<String> tmpStockList = new ArrayList<>();
            for (int i = 0; i < stockBeanList.size(); i++) {
                tmpStockList.add(stockBeanList.get(i).getStockCode());
            }

            for (int i = 0; i < dataStockList.size(); i++) {
                if (dataStockList.get(i) == null) {
                    continue;
                }
                String stk_code = dataStockList.get(i).getStk_code();
                if (tmpStockList.contains(stk_code)) {
                    if (stk_code.equals("000001" + ".SH")) {
                        int index = tmpStockList.indexOf(stk_code);
                        searchResultList.get(index).setIsselected("1");
                    } else {
                        if (stk_code.equals("000001" + ".SZ")) {
                            int index = tmpStockList.indexOf(stk_code);
                            searchResultList.get(index).setIsselected("1");
                        } else {
                            int index = tmpStockList.indexOf(stk_code);
                            searchResultList.get(index).setIsselected("1");
                        }
                    }
                }
            }
        }
        return stockBeanList;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //接收通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAtten(EventAttent eventAttent) {
        // Runs on the main thread. position is stored before the request is sent so the reply can
        // find the row. A type other than "1" or "2" sends nothing but still overwrites position.
        String[] stocks = {eventAttent.getTarget()};
        if (eventAttent != null) {
            position = eventAttent.getPosition();
            String type = eventAttent.getType();
            if ("1".equals(type)) {//自选
                // The target goes out as a one-element array under "stockList", together with the
                // group name.
                marketPresenter.userConcernStock(StringMapper.newMap("stockList", stocks).put("groupName", name).toString());
            } else if ("2".equals(type)) {
                marketPresenter.cancelConcernStockNew(StringMapper.newMap("stockList", stocks).put("groupName", name).toString());
            }
        }

    }

    //对比自选股列表，标记搜索结果中已关注的股票
    private void compareStockList() {
        // Keys join code and market with no separator on both sides, so code "600000" and market
        // "SH" give "600000SH". Each matching watch-list entry sets the first search row with that
        // key to "1". Rows are never reset to "0" here, and nothing happens when either list is
        // null or empty.
        if (dataStockList != null && dataStockList.size() > 0) {

            if (searchResultList != null && searchResultList.size() > 0) {
                List<String> tmpStockList = new ArrayList<>();
                for (int i = 0; i < searchResultList.size(); i++) {
                    tmpStockList.add(searchResultList.get(i).getStockCode() + searchResultList.get(i).getMarket());
                }

                for (int i = 0; i < dataStockList.size(); i++) {
                    if (dataStockList.get(i) == null) {
                        continue;
                    }
                    UIMyStockConcernList userListBean = dataStockList.get(i);
                    String stk_code = userListBean.getStk_code() + userListBean.getMarket();
                    if (tmpStockList.contains(stk_code)) {
                        if (stk_code.equals("000001" + ".SH")) {
                            int index = tmpStockList.indexOf(stk_code);
                            searchResultList.get(index).setIsselected("1");
                        } else {
                            if (stk_code.equals("000001" + ".SZ")) {
                                int index = tmpStockList.indexOf(stk_code);
                                searchResultList.get(index).setIsselected("1");
                            } else {
                                int index = tmpStockList.indexOf(stk_code);
                                searchResultList.get(index).setIsselected("1");
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Unregisters from EventBus, cancels any pending timer task and detaches the three presenters
     * that have views here. The null checks cover a page destroyed before init created them.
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
