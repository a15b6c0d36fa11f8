/*
 * A page that shows a web address from its launch bundle in a bridge-enabled WebView, with a
 * native title bar, an add-to-watchlist control and a collect/share bar around it. onCreate binds
 * the views, registers with EventBus, creates the market and payment presenters and then calls
 * init. init reads the bundle, configures the WebView and its clients, adds the session token to
 * the URL, installs the "xyy" and "lt" JavaScript interfaces, loads the page and finally registers
 * the named bridge handlers. The page talks back through those interfaces and handlers, which fill
 * fields such as the share data, saveFlag and productId; presenter callbacks then update the
 * watchlist and collect controls. Flags set by the WebView clients (mIsRedirect, isLoad,
 * isLoadUrlError) decide whether in-page links may navigate and whether the error layout replaces
 * the WebView.
 */
package com.evvovik.stock.dszt.browser;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.base.js.NoticeJs;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.mvp.view.H5View;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.trade.bean.EventWebRefresh;
import com.evvovik.stock.dszt.user.others.ConcernEvent;
import com.evvovik.stock.dszt.user.others.UIStockInfo;
import com.evvovik.stock.dszt.utils.AndroidBug5497Workaround;
import com.evvovik.stock.dszt.wxapi.JShareCom;
import com.evvovik.strategy.libmvp.mvp.model.service.UserService;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.SeeClearlyPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;
import com.evvovik.strategy.libmvp.mvp.view.SeeClearlyView;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.jakewharton.rxbinding.view.RxView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Helpers called unqualified here, such as gotoPage, toast, getAheadData, initTitle, getAct and
 * login, come from the BasePage hierarchy, not from this class.
 */
public class PageInnerInfoDetailsBrowser extends BasePage {
    private GestureDetector gestureDetector;
    @BindView(R.id.browse)
    BridgeWebView browse;//web视图
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.network_inavailable)
    LinearLayout networkInavailable;
    @BindView(R.id.webview_progress_bar)
    ProgressBar webviewProgressBar;
    @BindView(R.id.title_bar)
    UITitleBar titleBar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * The bundle's "goto" value; when non-empty and the WebView has no history, back opens the
     * home page instead of just closing this one.
     */
    private String KeyGoto = null;//业务数据
    /**
     * Set by the KEY_HAS_PERMISSION handler and read again in onQueryProductInfoSuccess, so a
     * second permission request before the first one answers changes the id used for the
     * jurisdiction query.
     */
    private String productId;//接口数据

    private String shareUrl = null;
    /**
     * Title from the bundle; when null the title bar shows the loading text until the page reports
     * its own title.
     */
    private String mTitleStr;
    public static final String KEY_SELECT_STOCK = "/h5/zngc";
    public static final String KEY_SELECT_WARNING = "/h5/warning";
    /**
     * Starts as the bundle's "url" and is rewritten in init with a scheme and token;
     * setDcIsCollect and onViewClicked read this rewritten value later.
     */
    private String webUrl = null;
    /**
     * Set by onReceivedError and cleared only by the retry button, so after a failed load the
     * error layout stays even when later pages finish.
     */
    private boolean isLoadUrlError = false;
    /**
     * When true, onResume reloads the WebView once and clears it again.
     */
    private boolean enterPointMall = false;
    /**
     * Filled from the "flag" field by the saveFlag and valueInvest handlers; any non-empty value
     * makes back close the page instead of stepping back through WebView history.
     */
    private String saveFlag = "";

    private int Tag = 0;
    private int hot = 0;

    /**
     * Recomputed by every onPageFinished; together with isLoad it decides whether
     * shouldOverrideUrlLoading blocks all navigation.
     */
    private boolean mIsRedirect = true;//是否允许页面内跳转
    /**
     * Set true the first time progress reaches 100 and never reset here, so before the first full
     * load no link is blocked.
     */
    private boolean isLoad = false;

    /**
     * Built lazily by showProgressDialog and reused on later calls.
     */
    private MaterialDialog progressDialog;

    /**
     * Only the collect view is handled here; the share view's clicks go through the throttled
     * RxView subscription in init. Collecting needs a login, reads the "ncId" parameter from
     * webUrl, and cancels when isCollect is 1 but adds for 0 or the initial -1. It relies on
     * seeClearlyPresenter, which init creates only when the URL contains "djncDetails".
     */
    @OnClick({R.id.ll_collect, R.id.ll_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_collect) {
            if (!isLogin()) {
                login();
                return;
            }
            String id = PageInnerBrowser.getParamByUrl(webUrl, "ncId");
            if (isCollect == 1) {
                seeClearlyPresenter.cancelCollect(id);
            } else {
                seeClearlyPresenter.addCollectList(id);
            }
        }
    }

    /**
     * Collect/share bar; setDcIsCollect, called from the page through the "xyy" interface, is the
     * only code here that makes it visible.
     */
    @BindView(R.id.ll_collect_share_bar)
    LinearLayout llCollectShareBar;
    @BindView(R.id.ll_collect)
    View llCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Share id passed to JShareCom.openShare; set by setShareUrl or the sharenei handler, and
     * still null if the page never sends one.
     */
    private String share_id;

    private String notice;
    private MarketPresenter marketPresenter;
    /**
     * The bundle's "type" value, which init requires; an empty value hides the add control,
     * otherwise its first six characters are matched against the watchlist.
     */
    private String code = "";

    /**
     * ButterKnife.bind must come before init, because init touches the bound views at once, and
     * both presenters must exist before init, which queries the watchlist immediately. The
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_browser);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        marketPresenter = new MarketPresenter(getAct(), marketView);
        payInfoPresenter = new PayInfoPresenter(getAct(), payInfoView);
        init();
    }

    /**
     * Add-to-watchlist control; the text in tvName also acts as its state, because the click
     * handler compares it with the add_guanzhu string to choose between adding and cancelling.
     */
    @BindView(R.id.ll_browser_add)
    LinearLayout addLl;
    @BindView(R.id.iv_browser_add)
    ImageView addIv;
    @BindView(R.id.tv_browser_name)
    TextView tvName;
    /**
     * Watchlist callbacks from marketPresenter. Each success path sets tvName and the icon, so the
     * next tap on addLl picks the opposite action. Both add paths also post EventWebRefresh so
     * other pages can refresh.
     */
    MarketView marketView = new MarketView() {
        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> responseEntity) {
            formatData(responseEntity);
        }

        @Override
        public void onMySelectStockListError(String error) {
            toast(error);
        }

        @Override
        public void onConcernStockSuccess(ResponseEntity responseEntity) {
            toast("添加成功");
            EventBus.getDefault().post(new EventWebRefresh());
            tvName.setText(getString(R.string.user_guanzhu));
            addIv.setImageResource(R.mipmap.ic_gg_gz_p);
        }

        @Override
        public void onCancelConcernStockSuccess(ResponseEntity responseEntity) {
            toast("取消自选");
            tvName.setText(getString(R.string.add_guanzhu));
            addIv.setImageResource(R.mipmap.ic_gg_gz_n);
        }

        @Override
        public void onConcernStockError(String error) {
            toast(error);
        }

        @Override
        public void onStockGroupError(String error) {
            super.onStockGroupError(error);
            toast(error);
        }

        @Override
        public void onStockGroupSuccess(ResponseEntity responseEntity) {
            super.onStockGroupSuccess(responseEntity);
            EventBus.getDefault().post(new EventWebRefresh());
            toast("添加成功");
            tvName.setText(getString(R.string.user_guanzhu));
            addIv.setImageResource(R.mipmap.ic_gg_gz_p);
        }
    };

    /**
     * Marks the stock as added when any non-null entry's stk_code equals the first six characters
     * of code; for example "600000.SH" is compared as "600000". It only switches to the added
     * state and never back, and a code shorter than six characters makes substring throw.
     */
    private void formatData(ResponseEntity<List<UIMyStockConcernList>> responseEntity) {
        List<UIMyStockConcernList> list = responseEntity.getLists();
        for (int i = 0; i < list.size(); i++) {
            UIMyStockConcernList uiMyStockConcernList = list.get(i);
            if (uiMyStockConcernList != null) {
                if (uiMyStockConcernList.getStk_code().equals(code.substring(0, 6))) {
                    tvName.setText(getString(R.string.user_guanzhu));
                    addIv.setImageResource(R.mipmap.ic_gg_gz_p);
                }
            }
        }
    }

    /**
     * One-shot reload: the flag is cleared only after a reload has actually been issued.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (enterPointMall) {
            if (browse != null) {
                browse.reload();
                enterPointMall = false;
            }
        }
    }

    /**
     * Four cases: with history and a saved flag the page closes; with history and no flag the
     * WebView steps back; without history and a goto value the home page opens; otherwise the page
     * closes. Every case posts EventWebRefresh, and true is returned so the title bar does no
     * further back handling.
     */
    @Override
    public boolean onTitleBack() {
        if (browse != null && browse.canGoBack()) {
            if (!saveFlag.equals("")) {
                RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
                EventBus.getDefault().post(new EventWebRefresh());
            } else {
                browse.goBack();
                EventBus.getDefault().post(new EventWebRefresh());
            }
        } else {
            if (!TextUtils.isEmpty(KeyGoto)) {
                gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
                EventBus.getDefault().post(new EventWebRefresh());
            } else {
                RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
                EventBus.getDefault().post(new EventWebRefresh());
            }
        }
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the same view update as a successful
     * add can run here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConcernEvent(ConcernEvent event) {
        if (event != null) {
            toast("添加成功");
            tvName.setText(getString(R.string.user_guanzhu));
            addIv.setImageResource(R.mipmap.ic_gg_gz_p);
        }
    }

    /*初始化相关资源*/
    private void init() {
        initTitle("");
        new AndroidBug5497Workaround(this);
        // The click handler chooses the add path only if tvName equals
        // getString(R.string.add_guanzhu), so this literal and that resource must match.
        tvName.setText("添加自选");
        titleBar = initTitle("");
        //初始化的数据模型
        Bundle bundle = getAheadData();
        code = bundle.getString("type");
        if (!code.equals("")) {
            addLl.setVisibility(View.VISIBLE);
            // Requests the first page, up to 50 entries, of the "默认分组" group; the answer arrives
            // in onMySelectStockListSuccess and then formatData, so a stock beyond those 50 is not
            // marked as added.
            marketPresenter.queryConcernStockList(StringMapper.newMap("pageIndex", "1").put("pageSize", "50")
                    .put("name", "默认分组").toString());
        } else addLl.setVisibility(View.GONE);

        webUrl =bundle.getString("url");

        if (bundle.getString("urlPrefix") != null) {
            String urlPrefix = bundle.getString("urlPrefix");

            if (urlPrefix.equals("WEB_PAGE_THEME")) {

            }

        }

        // The URL is logged before the token is appended, so the log does not contain the session
        // id.
        Logger.i(this.getClass().getName(), "webUrl" + webUrl);

        shareUrl = bundle.getString("url");
        mTitleStr = bundle.getString("title");
        KeyGoto = bundle.getString("goto");

        // With a bundle title, init sets it later; without one, this loading text stays until
        // onReceivedTitle.
        if (mTitleStr == null) {
            titleBar.setTitle(this.getResources().getString(R.string.loadingPlsWait));
        }
        // The collect presenter exists only for URLs containing "djncDetails"; the collect click
        // depends on it.
        if (webUrl.contains("djncDetails")) {
            seeClearlyPresenter = new SeeClearlyPresenter(this, seeClearlyView);
        }

        // Handles bridge messages the page sends without a registered handler name.
        browse.setDefaultHandler(new DefaultHandler());
        browse.getSettings().setJavaScriptEnabled(true);

        /*************************************
         * 控制不显示缩放按钮
         ****************************************************/

        //设置是否支持缩放
        browse.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        browse.getSettings().setBuiltInZoomControls(true);

        // setDisplayZoomControls needs API 11, so on older devices the on-screen zoom buttons stay
        // visible; pinch zoom stays on either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            browse.getSettings().setDisplayZoomControls(false);
        }

        //扩大比例的缩放
        browse.getSettings().setUseWideViewPort(true);
//自适应屏幕
        browse.getSettings().setLoadWithOverviewMode(true);
//允许访问Content Provider
        browse.getSettings().setAllowContentAccess(true);
        // Fixing text zoom at 100 keeps page text from following the system font size.
        browse.getSettings().setTextZoom(100);

        /*************************************
         * 设置不显示缩放按钮完成
         ****************************************************/
        browse.setWebViewClient(new BridgeWebViewClient(browse) {

            // Once the first load has reached 100 percent and the last finished page turned
            // mIsRedirect off, every navigation is swallowed; returning true stops the WebView
            // from loading. Because this check runs first, such a page also cannot open the detail
            // pages. Detail and "soleNc" URLs open a separate PageInnerBrowser page with an empty
            // "type", and every other URL goes to BridgeWebViewClient, which also receives the
            // bridge's own message URLs.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!mIsRedirect && isLoad) {
                    return true;
                }
                if (url.contains("djnc/djncDetails")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "");
                    bundle.putString("url", url);
                    gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                    return true;
                }
                if (url.contains("djnc/soleNc")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "");
                    bundle.putString("url", url);
                    gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (TextUtils.isEmpty(mTitleStr)) {
                }
            }

            // mIsRedirect is true only when the finished URL contains one of the two prefixes; for
            // any other page it turns false, which blocks later link taps. The single & evaluates
            // both sides but gives the same result as && for these booleans.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!url.contains("http://203.0.113.11/") & !url.contains("http://h5.example")) {
                    mIsRedirect = false;
                } else {
                    mIsRedirect = true;
                }
                try {
                    if (!isLoadUrlError) {
                        browse.setVisibility(View.VISIBLE);
                        networkInavailable.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

            // Switches to the error layout and sets the flag that keeps onPageFinished from
            // switching back until the user retries.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    isLoadUrlError = true;
                    browse.setVisibility(View.GONE);
                    networkInavailable.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

            // Cancelling aborts any load that reports a certificate error, so such pages never
            // display.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        browse.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // The page's reported title replaces any title taken from the bundle.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleBar.setTitle(view.getTitle());
            }

            // isLoad is set here rather than in onPageFinished, so the link blocking in
            // shouldOverrideUrlLoading starts only after progress reaches 100.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    if (webviewProgressBar != null) {
                        if (newProgress >= 100) {
                            isLoad = true;
                            webviewProgressBar.setVisibility(View.GONE);// 网页的加载达到100%的时候，隐藏ProgressBar
                        } else {
                            if (webviewProgressBar.getVisibility() == View.GONE) {
                                webviewProgressBar.setVisibility(View.VISIBLE);
                            }
                            webviewProgressBar.setProgress(newProgress);// 进度更新时，设定ProgressBar当前的进度
                        }
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isLoadUrlError = false;
                browse.reload();
            }
        });

        // Set before loadUrl, so onReceivedTitle overrides it once the page reports its title.
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleBar.setTitle(mTitleStr);
        }
        //补全协议并拼接token
        if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
                if (!webUrl.contains("?")) {
                    webUrl = webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
                } else {
                    webUrl = webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }
        } else {
            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
                if (!webUrl.contains("?")) {
                    webUrl = webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
                } else {
                    webUrl = webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }
        }
        // Pages whose final URL contains any of these three markers are shown without the native
        // title bar.
        if (webUrl.contains("leadapp_index")) {
            titleBar.setVisibility(View.GONE);
        } else if (webUrl.contains("leadapp_detail")) {
            titleBar.setVisibility(View.GONE);
        } else if (webUrl.contains("h5/note")) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }


        browse.getSettings().setJavaScriptEnabled(true);
        //设置是否允许打开新的窗口
        browse.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        browse.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否允许存储
        browse.getSettings().setDomStorageEnabled(true);
        //设置是否允许数据库
        browse.getSettings().setDatabaseEnabled(true);
        //设置是否允许应用缓存
        browse.getSettings().setAppCacheEnabled(true);

        browse.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据


        browse.getSettings().setSavePassword(true);

        //设置是否允许支持缩放
        browse.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        browse.getSettings().setBuiltInZoomControls(true);


        browse.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        browse.getSettings().setUseWideViewPort(true);//支持内容重新布局,自适应屏幕大小
        WeakReference<BasePage> weakReference = new WeakReference(getAct());

        //加入H5视图的JS回调接口
        browse.addJavascriptInterface(new XyyJs(weakReference.get(), browse, new H5View() {
            @Override
            public void setShareUrl(String url, String shareTitle, String titleType, String share_id) {
                PageInnerInfoDetailsBrowser.this.share_id = share_id;
                share = url;
                PageInnerInfoDetailsBrowser.this.shareTitle = shareTitle;
                PageInnerInfoDetailsBrowser.this.titleType = titleType;
            }

            @Override
            public void setDcIsCollect(int isCollect) {
                Log.e("setDcIsCollect", "setDcIsCollect: " + isCollect);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llCollectShareBar.setVisibility(View.VISIBLE);
                        // Any URL containing "typeName=2" shows the bar with only the share entry.
                        if (webUrl.contains("typeName=2")) {
                            llCollect.setVisibility(View.GONE);
                        } else {
                            llCollect.setVisibility(View.VISIBLE);
                        }
                        // The page's value becomes the starting state that onViewClicked uses to
                        // choose between cancelling and adding.
                        PageInnerInfoDetailsBrowser.this.isCollect = isCollect;
                        refreshCollectUI();
                    }
                });
            }
        }), "xyy");
        // Exposed to page script as "lt".
        browse.addJavascriptInterface(new NoticeJs(notice, weakReference.get(), browse), "lt");

        browse.loadUrl(webUrl);
        // Bridge handlers are registered on the UI thread right after loadUrl is requested.
        registerHandler();
        // Pages whose URL contains "znzg" get a title-bar search action that opens
        // DiagnosisSearchActivity with type "2".
        if (webUrl.contains("znzg")) {
            titleBar.addAction(new UITitleBar.Action() {
                @Override
                public void performAction(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    gotoPage("com.evvovik.stock.dszt.browser.DiagnosisSearchActivity", bundle);

                }

                @Override
                public int getDrawable() {
                    return R.mipmap.ic_gg_ss_b;
                }

                @Override
                public String getText() {
                    return "";
                }
            });
        }

        //添加自选、分享
        RxView.clicks(addLl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                    StringMapper stringMapper = new StringMapper();
                    stringMapper.put("target", code);
                    if (tvName.getText().equals(getString(R.string.add_guanzhu))) {
                        String[] stockList = {code};
                        marketPresenter.stockByGroup(StringMapper.newMap("groupName", "默认分组")
                                .put("stockList", stockList).toString());
                    } else {
                        marketPresenter.cancelConcernStock(stringMapper.toString());
                    }

                } else {
                    login();
                }
            }
        });
        // Shares whatever setShareUrl or the sharenei handler stored last; before either runs, the
        // title, URL and type are empty strings and the id is null.
        RxView.clicks(llShare).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String share_id1 = share_id;
                JShareCom.openShare(getAct(), share_id, share, shareTitle, titleType);


            }
        });
    }


    /**
     * Handler names come from JavaScripInterface constants or string literals, and each maps one
     * page request to a native action or reply. Handlers without a reply never call the callback.
     */
    private void registerHandler() {
        //解锁
        browse.registerHandler(javaScripInterface.UNLOCK_FUCTION, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.goH5MenuPage(data);
            }
        });
        //授权
        browse.registerHandler(javaScripInterface.AUTH_TOKEN, new BridgeHandler() {
            // Replies synchronously through the bridge callback with whatever
            // javaScripInterface.getToken returns.
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(javaScripInterface.getToken());
            }
        });
        //刷新token
        browse.registerHandler(javaScripInterface.REFRESH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String string = AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), string);

                RetrofitUtils.getRetrofit("http://203.0.113.10/").create(UserService.class)
                        .userToken(JSON.parseObject(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class), HashMap.class))
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseEntity<List<UserLoginResponse>>>() {

                            @Override
                            public void onCompleted() {


                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(ResponseEntity<List<UserLoginResponse>> listResponseEntity) {
                                if (listResponseEntity != null) {

                                    String token = listResponseEntity.getToken();
                                    browse.callHandler("reftoken", token, new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {
                                            Logger.d(this.getClass().getName(), data);
                                        }
                                    });
                                }


                            }
                        });

            }
        });


        //判断权限
        browse.registerHandler(javaScripInterface.KEY_HAS_PERMISSION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    productId = data;
                    //请求数据 判断权限
                    payInfoPresenter.requestProductInfo(StringMapper.newMap("productId", productId).toString(), true);
                }

            }
        });

        //Pdf开启
        browse.registerHandler(javaScripInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.showPdf(data);
            }
        });

        //跳转个股详情
        browse.registerHandler(javaScripInterface.JUMP_STOCK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UIStockInfo stockInfo = JSONObject.parseObject(data, UIStockInfo.class);
                if (stockInfo != null && !TextUtils.isEmpty(stockInfo.getSecode()) && !stockInfo.getSecode().equals(getString(R.string.default_str))) {
                    boolean isIndex = stockInfo.getIsIndex() == 1;
                    if (isIndex)
                        PageStockNewDetail.laucher(PageInnerInfoDetailsBrowser.this, stockInfo.getSecode() +
                                "." + stockInfo.getExchange(), MarketUtil.marketTypeReload(stockInfo.getExchange()), "0", true);
                    else
                        PageStockNewDetail.laucher(PageInnerInfoDetailsBrowser.this, stockInfo.getSecode() +
                                "." + stockInfo.getExchange(), MarketUtil.marketTypeReload(stockInfo.getExchange()), "0", false);
                }


            }
        });

        //解锁功能
        browse.registerHandler(javaScripInterface.UNLOCK_FUCTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.goH5MenuPage(data);
            }
        });
        //返回首页
        browse.registerHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
            }
        });
        //保存返回标记
        browse.registerHandler("saveFlag", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    saveFlag = jsonObject.getString("flag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //保存返回标记
        browse.registerHandler("valueInvest", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    saveFlag = jsonObject.getString("flag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //分享
        browse.registerHandler("shareurl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    share = jsonObject.getString("url");
                    shareTitle = jsonObject.getString("title");
                    titleType = jsonObject.getString("modelName");
                    JShareCom.openShare(getAct(), "1", share, shareTitle, titleType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //分享
        browse.registerHandler("sharenei", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    share = jsonObject.getString("shareUrl");
                    shareTitle = jsonObject.getString("share_title");
                    titleType = jsonObject.getString("titleType");
                    share_id = jsonObject.getString("ncId");
                    JShareCom.openShare(getAct(), share_id, share, shareTitle, titleType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //登录跳转
        browse.registerHandler("loginjump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                login();
            }
        });
        browse.registerHandler("jumpclearly", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                gotoPage("com.evvovik.stock.dszt.room.SeeClearlyActivity");
            }
        });


        // Registers the remaining handlers, so all names exist once registerHandler returns.
        testJSBridge();
    }

    /**
     * 登录
     */
    @Override
    protected void login() {
        super.login();
        new LoginAuth(this, null).login();
    }

    private String shareTitle = "";
    private String share = "";
    private String titleType = "";
    /**
     * A response code of 0 is treated as success; only then is isCollect changed and the bar
     * redrawn, and any other code just shows the server's message.
     */
    SeeClearlyView seeClearlyView = new SeeClearlyView() {
        @Override
        public void cancelCollectSuccess(ResponseEntity responseEntity) {
            super.cancelCollectSuccess(responseEntity);
            if (responseEntity.getCode() == 0) {
                isCollect = 0;
                toast("取消收藏成功");
                refreshCollectUI();
            } else {
                toast(responseEntity.getMsg());
            }
        }

        @Override
        public void cancelCollectError(String error) {
            toast(error);
        }

        @Override
        public void addCollectSuccess(ResponseEntity responseEntity) {
            super.addCollectSuccess(responseEntity);
            if (responseEntity.getCode() == 0) {
                isCollect = 1;
                toast("收藏成功");
                refreshCollectUI();
            } else {
                toast(responseEntity.getMsg());
            }
        }

        @Override
        public void addCollectError(String error) {
            toast(error);
        }
    };

    /**
     * Only a value of 1 shows the cancel state; 0 and the initial -1 both show the plain collect
     * state.
     */
    private void refreshCollectUI() {
        if (isCollect == 1) {
            ivCollect.setBackgroundResource(R.mipmap.ic_cancel_collect);
            tv_collect.setText("取消收藏");
        } else {
            ivCollect.setBackgroundResource(R.mipmap.ic_collect);
            tv_collect.setText("收藏");
        }
    }

    /**
     * -1 means the page has not reported a collect state yet; setDcIsCollect and the
     * seeClearlyView callbacks update it.
     */
    public int isCollect = -1;

    private SeeClearlyPresenter seeClearlyPresenter;

    /**
     * Dismisses only when a dialog exists and is showing, so calling it repeatedly or before
     * showProgressDialog is harmless.
     */
    public void hideDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The dialog is built once with the first context passed in and reused after that; later calls
     * with another context still show the first dialog.
     */
    public void showProgressDialog(Context mContext) {

        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(mContext).progress(true, 0).build();
        }
        progressDialog.show();
    }

    //支付相关
    private PayInfoPresenter payInfoPresenter;
    /**
     * Second and third steps of the permission chain started by the KEY_HAS_PERMISSION handler.
     * The jurisdiction query runs only while productId is non-empty.
     */
    PayInfoView payInfoView = new PayInfoView() {
        @Override
        public void onQueryProductInfoSuccess(UIProductInfo info) {
            uiProductInfo = info;
            if (!TextUtils.isEmpty(productId))
                payInfoPresenter.queryUserBuyJurisdiction(StringMapper.newMap("productId", productId).toString());
        }

        @Override
        public void onQueryProductInfoError(String error) {
            toast(error);
        }

        @Override
        public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> responseEntity) {
            UIQueryBuyJurisdiction body = responseEntity.getResult();
            javaScripInterface.getPermission(PageInnerInfoDetailsBrowser.this, titleBar, uiProductInfo, productId, responseEntity.getResult());
        }

        @Override
        public void onUserBuyJurisdictionError(String error) {
            toast(error);
        }
    };
    /**
     * Product info from the first step; getPermission receives it together with the jurisdiction
     * result.
     */
    private UIProductInfo uiProductInfo;//产品信息

    /**
     * Supplies the bridge handler names and the actions behind unlocking, the token, PDFs and
     * permission checks.
     */
    JavaScripInterface javaScripInterface = new JavaScripInterface();


    /**
     * "fundBuyList" is accepted with a handler that does nothing. "submitFromWeb" shows a toast,
     * logs the page's data and replies through the callback, so the page can test a full round
     * trip.
     */
    private void testJSBridge() {


        browse.registerHandler("fundBuyList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        browse.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                toast("6666");
                Logger.i(getClass().getName(), "handler = submitFromWeb, data from web = " + data);
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
            }

        });
    }

    /**
     * Unregistering matches the register in onCreate; without it EventBus would keep the destroyed
     * page and still deliver ConcernEvent to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false for every message; this page does not handle any here.
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        return false;
    }
}
