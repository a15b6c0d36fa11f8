/*
 * Hosts a web page inside a bridge-enabled WebView and connects it to native screens, sharing,
 * login and collect state. onCreate records whether notifications are enabled, binds the views and
 * calls init. init reads the launching Bundle, normalises the URL by adding a scheme and the
 * session token, configures the WebView, attaches a WebViewClient, a video-capable chrome client
 * and two JavaScript interfaces, and starts loading. registerHandler then maps named bridge calls
 * from the page to native actions such as token refresh, permission checks, sharing, stock detail,
 * search and login. Collect state is held in isCollect and drawn by refreshCollectUI, and back
 * navigation walks the WebView's history before leaving the page.
 */
package com.evvovik.stock.dszt.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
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
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIPermission;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.base.js.NoticeJs;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.browser.video.FullscreenHolder;
import com.evvovik.stock.dszt.browser.video.IVideoWebChromeClent;
import com.evvovik.stock.dszt.browser.video.IWebPageView;
import com.evvovik.stock.dszt.browser.video.PageInnerVideoWebChromeClient;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.mvp.view.H5View;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.trade.bean.EventWebRefresh;
import com.evvovik.stock.dszt.user.others.UIStockInfo;
import com.evvovik.stock.dszt.utils.AndroidBug5497Workaround;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.stock.dszt.wxapi.JShareCom;
import com.evvovik.strategy.libmvp.mvp.model.service.PayInfoService;
import com.evvovik.strategy.libmvp.mvp.model.service.UserService;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.SeeClearlyPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;
import com.evvovik.strategy.libmvp.mvp.view.SeeClearlyView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import static com.evvovik.android.stock.netlayer.api.StringMapper.newMap;

/**
 * 包括登陆,跳转播放视频等功能的页面
 */
public class PageInnerBrowser extends BasePage implements IWebPageView {

    @BindView(R.id.textView)
    TextView textView;


    /**
     * The page's WebView. onDestroy sets it to null, which is why several callers check it before
     * use.
     */
    @BindView(R.id.browse)
    BridgeWebView browse;
    /**
     * Shown while loading progress is below 100 and hidden once it reaches 100; onProgressChanged
     * drives it.
     */
    @BindView(R.id.webview_progress_bar)
    ProgressBar webviewProgressBar;

    /**
     * Starts as the view bound from the layout, but fullViewAddView replaces it with a new
     * FullscreenHolder. From then on the show, hide and get methods and onDestroy work on that
     * holder.
     */
    @BindView(R.id.video_fullview)
    FrameLayout videoFullView;


    /**
     * Clicking it reloads the current page in the WebView; init sets the listener.
     */
    @BindView(R.id.button)
    Button button;


    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.network_inavailable)
    LinearLayout networkInavailable;


    /**
     * Keeps the client that is set on the WebView; the anonymous subclass in init supplies all of
     * its behaviour.
     */
    private BridgeWebViewClient mWebViewClient;
    /**
     * Also used when leaving fullscreen video, through hideCustomView, to check for and exit the
     * custom view.
     */
    private PageInnerVideoWebChromeClient mWebChromeClient;

    /**
     * Built on the first showProgressDialog call and reused after that.
     */
    private MaterialDialog progressDialog;
    /**
     * Filled from the Bundle's "goto" value. When it is non-empty and the WebView has no history
     * left, back opens the home page instead of popping this page.
     */
    private String KeyGoto = null;

    /**
     * Copied from the raw "url" extra before init adds a scheme or a token to webUrl.
     */
    private String shareUrl = null;  //分享url
    private String webUrl = null;// 网址
    private String mTitleStr;

    /**
     * Created in init just after the first loadUrl. The WebView callbacks reach it only later, on
     * the main thread, and they wrap their use of it in try blocks.
     */
    UIEmptyLayout uiEmptyLayout;  //错误页面
    /**
     * Set by onReceivedError and cleared by the error layout's retry. While it is true, neither
     * page-finished nor 100% progress shows the content again.
     */
    private boolean isLoadUrlError = false;  //网页加载是否错误


    private UITitleBar titleBar;

    public static final String KEY_SELECT_STOCK = "/h5/zngc"; //选股策略
    public static final String KEY_SELECT_WARNING = "/h5/warning";    //股票预警


    /**
     * The share fields from here down are filled by the page, through the xyy setShareUrl callback
     * or the "shareurl" and "sharenei" handlers. The share actions and the llShare click then read
     * them.
     */
    private String share = "";
    private String shareTitle = "";
    private String titleType = "";
    private String share_id;
    /**
     * Holds "1" when app notifications are enabled and "0" when they are not; it is handed to
     * NoticeJs.
     */
    private String notice;

    private boolean enterPointMall = false;

    /**
     * Stores the "flag" value that the page sends through the "valueInvest" handler.
     */
    private String saveFlag = "";
    /**
     * fullScreen：全屏   norefresh：不需要再调用
     */
    boolean fullScreen;
    boolean norefresh;


    /**
     * Both set-up views are shown and wired only when webUrl contains "newStareplate/index".
     */
    @BindView(R.id.ay_stare_set_tv)
    TextView mSetTv;
    @BindView(R.id.ay_stare_set_ll)
    LinearLayout mSetLl;

    /**
     * Collect button. Its visibility is recomputed on URL interception, on the page's
     * setDcIsCollect call and in refreshCollect.
     */
    @BindView(R.id.ll_collect)
    View llCollect;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;//收藏
    @BindView(R.id.tv_collect)
    TextView tv_collect;//收藏
    /**
     * Bar that holds both collect and share. It is hidden for "djnc/soleNc" URLs and shown again
     * when the page reports collect state.
     */
    @BindView(R.id.ll_collect_share_bar)
    LinearLayout llCollectShareBar;//收藏分享bar
    @BindView(R.id.line)
    View line;//顶部线条

    /**
     * Product id received through the KEY_HAS_PERMISSION handler. The product-info and
     * buy-permission requests both reuse it.
     */
    private String productId;  //品种id
    /**
     * Product info cached by onQueryProductInfoSuccess, so the later buy-permission result can be
     * passed on together with it.
     */
    private UIProductInfo uiProductInfo;
    /**
     * Created in onCreate with userView and used only by updateLog.
     */
    private UserPresenter userPresenter;

    /**
     * 是否从推送进入
     */
    boolean isPushCome = false;
    private boolean isOpen;
    int step = 0;


    /**
     * onCreate must record notice before init, because init passes notice to NoticeJs. ButterKnife
     * must bind the views before init touches any of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registers for EventWebRefresh posts; onDestroy unregisters before tearing down the
        // WebView.
        EventBus.getDefault().register(this);

        // The current notification setting is captured once, here; NoticeJs gets this snapshot as
        // it was at creation.
        if (BluetoothPreferenceUtils.isNotificationEnabled(this)) {
            notice = "1";
        } else {
            notice = "0";
        }
        setContentView(R.layout.page_browser);
        // Binding must come before init, which dereferences browse, button and the other bound
        // views straight away.
        ButterKnife.bind(this);
        userPresenter = new UserPresenter(this, userView);
        init();
    }

    /**
     * Back handling tries several steps in order. It first walks the WebView's history. A page
     * opened from a push notification then starts the home page and finishes. A page with a "goto"
     * value navigates home. Otherwise it pops with a slide animation. It always returns true, so
     * callers treat back as handled.
     */
    @Override
    public boolean onTitleBack() {
        if (browse != null && browse.canGoBack()) {
            browse.goBack();//返回上个页面
        } else {
            if (isPushCome) {
                startActivity(new Intent(PageInnerBrowser.this, PageHome.class));
                finish();
            } else {
                if (!TextUtils.isEmpty(KeyGoto)) {
                    gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
                } else {
                    RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
                }
            }
        }
        // Runs after every back step and re-applies the collect visibility rule against webUrl,
        // the launch URL, not the page now shown.
        refreshCollect();
        return true;
    }

    /**
     * For the "djnc/soleNc" URL both the collect button and its bar are hidden. For any other URL
     * only the button is shown again, and the bar keeps whatever visibility it had.
     */
    private void refreshCollect() {
        if (webUrl.contains("djnc/soleNc")) {
            llCollect.setVisibility(View.GONE);
            llCollectShareBar.setVisibility(View.GONE);
        } else {
            llCollect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread for each EventWebRefresh post. It reloads webUrl, including any
     * token added in init, rather than calling reload on the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWeb(EventWebRefresh webRefresh) {
        if (webRefresh != null) {
            browse.loadUrl(webUrl);
        }
    }

    /**
     * JS接口
     */
    JavaScripInterface javaScripInterface = new JavaScripInterface();

    /**
     * Does nothing when showProgressDialog has never been called or the dialog is already hidden.
     */
    public void hideDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The first call builds an indeterminate dialog with the given context. Later calls show the
     * same dialog again, so any context passed after the first is ignored.
     */
    public void showProgressDialog(Context context) {
        if (null == progressDialog) {
            progressDialog = new MaterialDialog.Builder(context)
                    .progress(true, 0)
                    .build();
        }
        progressDialog.show();
    }

    /**
     * 初始化控件
     */
    private void init() {
        System.out.println("pageinnerbrowse");
        // Created first because the bridge handlers and payInfoView both call it once the page
        // starts loading.
        payInfoPresenter = new PayInfoPresenter(this, payInfoView);
        titleBar = initTitle("");
        // The title bar's back icon goes through onTitleBack, so it behaves exactly like the
        // hardware back key.
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onTitleBack();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public String getText() {
                return "";
            }
        });

        // Ahead data takes priority. Only when it is absent is the intent's "extra" Bundle used,
        // and only then is isPushCome read. One of the two must be non-null, and it must contain a
        // "url", because webUrl is dereferenced without a check below.
        Bundle bundle = getAheadData();
        if (null == bundle) {
            bundle = getIntent().getBundleExtra("extra");
            isPushCome = bundle.getBoolean("isPushCome");
        }
        webUrl = bundle.getString("url"); // 网页的地址
        String urlPrefix = null;
        if (null != bundle.getString("urlPrefix")) {
            urlPrefix = bundle.getString("urlPrefix"); // 请求头前缀
            if (urlPrefix.equals("WEB_PAGE_THEME")) {

            }
        }

        Logger.i(getClass().getName(), "webUrl" + webUrl);

        shareUrl = bundle.getString("url");  //分享
        mTitleStr = bundle.getString("title"); //标题
        // goto, norefresh and fullScreen come from the Bundle, with false as the default for the
        // two flags.
        KeyGoto = bundle.getString("goto");
        norefresh = bundle.getBoolean("norefresh", false);
        fullScreen = bundle.getBoolean("fullScreen", false);
        // Certain URL markers force fullScreen even when the Bundle says false. For example, a URL
        // ending in "?isHasNavigationBar=0" turns it on.
        if (!TextUtils.isEmpty(webUrl)) {
            if (webUrl.contains("isHasNavigationBar=0") || webUrl.contains("immerse=1")) {
                fullScreen = true;
            }
        }

        // Constructed only after the URL check, so it receives the final fullScreen value.
        new AndroidBug5497Workaround(this, fullScreen);

        /**
         * 从观点详情页面进来的需要进行收藏请求
         */
        if (webUrl.contains("djncDetails")) {
            // Detail-page URLs create the collect presenter straight away. For any other URL,
            // onViewClicked creates it the first time collect is tapped.
            seeClearlyPresenter = new SeeClearlyPresenter(this, seeClearlyView);
        }

        if (mTitleStr == null) {
            // Placeholder title until onReceivedTitle or the Bundle title replaces it.
            titleBar.setTitle(getResources().getString(R.string.loadingPlsWait));
        }

        // The default handler receives bridge messages that don't name a registered handler.
        browse.setDefaultHandler(new DefaultHandler());
        browse.getSettings().setJavaScriptEnabled(true);
        browse.getSettings().setDomStorageEnabled(true);
        // 设置可以支持缩放
        browse.getSettings().setSupportZoom(true);          //设置出现缩放工具
        browse.getSettings().setBuiltInZoomControls(true);  //设置可以缩放
        // On API levels that support it, this hides the on-screen zoom buttons while pinch zoom
        // stays enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            browse.getSettings().setDisplayZoomControls(false);
        }
        // Wide viewport plus overview mode fit the page to the screen width. The text zoom set
        // just below multiplies the stored "webSizeScale" preference (default 1) by 100. A scale
        // of 1.25 gives 125, and the int cast truncates 1.155 to 115.
        browse.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        browse.getSettings().setLoadWithOverviewMode(true); //setLoadWithOverviewMode是否放大webpage的内容以适应屏幕，默认值为false
        /**
         *是否允许 WebView 访问 content 协议
         */
        browse.getSettings().setAllowContentAccess(true);
        //用户可以设置的WebView的字体样式（即文字大小），默认值为100。
        browse.getSettings().setTextZoom((int) (AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1) * 100));
        browse.getSettings().setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //设置内容地址是否可以访问文件
            browse.getSettings().setAllowFileAccessFromFileURLs(true);
            //设置file协议跨域问题
            browse.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }


        // Subclassing BridgeWebViewClient and calling super in each override keeps the bridge
        // working while adding the page's own routing and error handling.
        browse.setWebViewClient(mWebViewClient = new BridgeWebViewClient(browse) {


            // Decisions come in this order. If the launch URL contains "eventApp35", every http or
            // https link opens in PageInnerBrowser2 and is swallowed here. Otherwise the collect
            // button's visibility is set from the clicked URL. After that, "znzg" links are only
            // recorded and not loaded, help links open a new instance of this page with a fixed
            // title, and everything else goes to the bridge client.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //eventApp35 页面内的链接在新页面打开
                if (webUrl.contains("eventApp35") && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Bundle b = new Bundle();
                    b.putString("url", url);
                    gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser2", b);
                    return true;
                } else {
                    /**
                     * url包含“typeName=2”，隐藏收藏
                     * url包含“djnc/soleNc”，隐藏收藏和分享
                     */

                    if (url.contains("typeName=2")) {
                        // Remembers the last intercepted "typeName=2" link. setDcIsCollect checks
                        // it before it falls back to webUrl.
                        collect_url = url;
                        llCollect.setVisibility(View.GONE);
                    } else if (url.contains("djnc/soleNc")) {
                        llCollectShareBar.setVisibility(View.GONE);
                        llCollect.setVisibility(View.GONE);
                    } else {
                        llCollect.setVisibility(View.VISIBLE);
                    }

                    /**
                     * 智能掌股逻辑
                     */
                    if (url.contains("znzg")) {
                        // Returning true keeps the WebView on the current page. The
                        // "sendStockCode" handler later forwards this URL.
                        znzg_url = url;
                        return true;
                    } else if (url.contains("/help/APP_DP_1")) { //使用帮助页面
                        Bundle b2  = new Bundle();
                        b2.putString("title", "使用帮助");
                        b2.putString("url", url);
                        gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", b2);
                        return true;
                    } else {

                        // Falls back to the bridge client's handling for ordinary links and bridge
                        // messages.
                        return super.shouldOverrideUrlLoading(view, url); //false 不拦截
                    }
                }
            }

            @Override
            public void onLoadResource(WebView webview, String url) {
                super.onLoadResource(webview, url);
                TextUtils.isEmpty(mTitleStr);
            }

            // The WebView becomes visible only if no load error was reported. Any exception is
            // logged instead of being thrown.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    if (!isLoadUrlError) {
                        browse.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

            // The error flag is set before the error view is shown. A later 100% progress callback
            // then leaves the error view in place rather than switching back to content.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    isLoadUrlError = true;
                    uiEmptyLayout.showErrorView();
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

            // Cancelling stops loading on any certificate error, so such a page never displays.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();            //证书错误时不继续加载
            }

        });

        // This activity is passed as IWebPageView, so the chrome client can call fullViewAddView
        // and the show and hide methods below for fullscreen video.
        mWebChromeClient = new PageInnerVideoWebChromeClient(this, new IVideoWebChromeClent() {

            @Override
            public void onReceivedTitle(WebView view, String title1) {
                String title = view.getTitle();
                if (!webUrl.contains(title) && !TextUtils.isEmpty(title)) {
                    titleBar.setTitle(view.getTitle());
                } else {
                    titleBar.setTitle("");
                }
            }

            // At 100 the bar hides and, unless an error was flagged, the content view is restored.
            // Below 100 the bar is shown if it was hidden, and then updated; a value of 40 shows
            // the bar at 40.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    if (webviewProgressBar != null) {
                        if (newProgress >= 100) {
                            webviewProgressBar.setVisibility(View.GONE);

                            if (!isLoadUrlError) {
                                uiEmptyLayout.showContentView();
                            }

                        } else {
                            if (webviewProgressBar.getVisibility() == View.GONE) {
                                webviewProgressBar.setVisibility(View.VISIBLE);
                            }
                            webviewProgressBar.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

        });

        browse.setWebChromeClient(mWebChromeClient);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                browse.reload();
            }
        });


        // A title from the Bundle is applied now, but a later onReceivedTitle can still replace
        // it.
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleBar.setTitle(mTitleStr);
        }
        if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
        }

        if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid()) && !webUrl.contains("token")) {
            if (webUrl.contains("?")) {
                webUrl += "&token=" + AppUserPreferenceUtil.getKeySessionid();
            } else {
                webUrl += "?token=" + AppUserPreferenceUtil.getKeySessionid();
            }
            if (webUrl.contains("thematicLayoutApp")) {
                webUrl += "&pdf=t";
            }
        }

        // The title bar is hidden for these four page markers, because those pages draw their own
        // header.
        if (webUrl.contains("leadapp_index")) {// 专家引领列表
            titleBar.setVisibility(View.GONE);
        } else if (webUrl.contains("leadapp_detail")) {// 专家引领更新详情
            titleBar.setVisibility(View.GONE);
        } else if (webUrl.contains("leadapp_history")) {// 专家引领历史推送记录
            titleBar.setVisibility(View.GONE);
        } else if (webUrl.contains("h5/note")) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }


        // The second settings pass repeats several earlier calls and adds more. LOAD_NO_CACHE
        // makes every load go to the network, and JavaScript may open windows without a user
        // gesture. Where a setting is applied twice, the later value wins.
        browse.getSettings().setJavaScriptEnabled(true);
        browse.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        browse.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        browse.getSettings().setDomStorageEnabled(true);
        browse.getSettings().setDatabaseEnabled(true);
        browse.getSettings().setAppCacheEnabled(true);
        browse.getSettings().setAllowFileAccess(true);
        browse.getSettings().setSavePassword(true);
        browse.getSettings().setSupportZoom(true);
        browse.getSettings().setBuiltInZoomControls(true);
        // 设置适应屏幕
        browse.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        browse.getSettings().setUseWideViewPort(true);
        browse.getSettings().setDomStorageEnabled(true);
        browse.getSettings().setUseWideViewPort(true);
        browse.getSettings().setLoadWithOverviewMode(true);
        WeakReference reference = new WeakReference(getAct());
        // Exposes an object named "xyy" that the page calls for collect state and share data. It
        // receives this page, the WebView and an H5View whose callbacks update the fields above.
        browse.addJavascriptInterface(new XyyJs((BasePage) reference.get(), browse,
                new H5View() {

                    // The page calls this from a JavaScript bridge thread, not the main thread, so
                    // all view changes are posted with runOnUiThread.
                    @Override
                    public void setDcIsCollect(final int isCollect) {
                        Log.e("setDcIsCollect", "setDcIsCollect: " + isCollect);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The last intercepted link in collect_url takes priority over
                                // webUrl when the button's visibility is decided. In every case
                                // the bar is then shown and the page's value is stored and drawn.
                                if (!collect_url.equals("")) {
                                    if (collect_url.contains("typeName=2")) {
                                        llCollect.setVisibility(View.GONE);
                                    } else {
                                        llCollect.setVisibility(View.VISIBLE);
                                    }
                                } else if (webUrl.contains("typeName=2")) {
                                    llCollect.setVisibility(View.GONE);
                                } else {
                                    llCollect.setVisibility(View.VISIBLE);
                                }
                                llCollectShareBar.setVisibility(View.VISIBLE);
                                PageInnerBrowser.this.isCollect = isCollect;
                                refreshCollectUI();

                            }
                        });

                    }

                    // Only stores the four values, which are read later by the share action, so
                    // nothing has to be posted to the UI thread.
                    @Override
                    public void setShareUrl(String url, String title, String type, String id) {
                        share_id = id;
                        share = url;
                        shareTitle = title;
                        titleType = type;
                    }
                }), "xyy");
        // Exposes a second object named "lt" carrying the notification flag captured in onCreate.
        browse.addJavascriptInterface(new NoticeJs(notice, (BasePage) reference.get(), browse), "lt");


        // Fullscreen pages use the inherited immersionBar with a dark status-bar font, and hide
        // the title bar and its divider line.
        if (fullScreen) {
            immersionBar.reset().statusBarDarkFont(true).fullScreen(true).init();
            titleBar.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // Loading starts here. The error layout and bridge handlers created just below are in
        // place before any WebView callback runs, because those callbacks arrive later on the main
        // thread.
        browse.loadUrl(webUrl);//第一次进入H5

        // Retry reloads the current page and clears the error flag, so the next 100% progress
        // shows content again.
        uiEmptyLayout = new UIEmptyLayout(getAct()) {
            @Override
            public void onLoadData() {
                if (browse != null) {
                    browse.reload();
                }
                isLoadUrlError = false;
            }
        };
        // Attaches the empty and error layout to the WebView, so the layout can swap between
        // content and error views.
        uiEmptyLayout.initEmptyView(browse);

        // Must run after the WebView is configured; testJSBridge is called at its end.
        registerHandler();


        /**
         * 掌股逻辑
         */
        if (webUrl.contains("newStareplate/index")) {
            // The "管理" action needs a session id and login type "1"; without both it starts login
            // instead. The set text opens search with type "1" under the same check.
            mSetLl.setVisibility(View.VISIBLE);
            titleBar.addAction(new UITitleBar.Action() {
                @Override
                public void performAction(View view) {
                    if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {

                        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                            gotoPage("com.evvovik.stock.dszt.room.OptionSetActivity");
                        } else {
                            login();
                        }
                    } else {
                        login();
                    }

                }

                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public String getText() {
                    return "管理";
                }
            });

            mSetTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid()) && AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                    } else {
                        login();
                    }
                }
            });
        }

        // The search action opens search with type "2" and finishes this page, so back from search
        // doesn't return here.
        if (webUrl.contains("ltznzg/znzg")) {
            titleBar.addAction(new UITitleBar.Action() {
                @Override
                public void performAction(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                    getAct().finish();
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

        // Classroom list pages get a share action. It uses whatever share fields the page has
        // supplied so far, with share id "1", and then reports a log entry.
        if (webUrl.contains("ClassRoom/classRoomList") || webUrl.contains("ClassRoom/audioList") || webUrl.contains("ClassRoom/dptj")) {
            titleBar.addAction(new UITitleBar.Action() {
                @Override
                public void performAction(View view) {
                    JShareCom.openShare(getAct(), "1", share, shareTitle, titleType);

                    updateLog("1", "Android", "课堂", "详情页", titleType, "分享", shareTitle, "", "", "", "", "");
                }

                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public String getText() {
                    return "分享";
                }
            });
        }


        // throttleFirst drops taps within 500 ms of the last accepted one, so a double tap opens
        // one share dialog. An empty title, or the literal "undefined" from the page, falls back
        // to titleType. The report's source is empty when there is no ahead data.
        RxView.clicks(llShare)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (TextUtils.isEmpty(shareTitle) || TextUtils.equals(shareTitle, "undefined")) {
                            shareTitle = titleType;
                        }
                        JShareCom.openShare(getAct(), share_id, share, shareTitle, titleType);
                        PointReportHelper.getInstance().updateLog("洞察", "详情页", "", "分享", shareTitle, "", "", "", getAheadData() != null ? getAheadData().getString("source") : "");
                    }
                });
    }

    //返回
    private void goBack() {
        if (mWebChromeClient != null && mWebChromeClient.inCustomView()) {
            hideCustomView();
        }
    }


    private void queryUserPermission() {
        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PayInfoService.class)
                .queryPermission(AppUserPreferenceUtil.getKeySessionid())
                .enqueue(new Callback<UIPermission>() {
                    @Override
                    public void onResponse(Call<UIPermission> call, Response<UIPermission> response) {
                        if (response.body().getPermissions().equals("1")) {
                            browse.loadUrl("https://h5app.example/index.html?p=hsjy_1097&u=abc123");
                            registerHandler();
                        } else {
                            payInfoPresenter.requestProductInfo(newMap("productId", productId).toString(), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<UIPermission> call, Throwable t) {
                        toast(t.getMessage());
                    }
                });
    }


    /**
     * 回调接口
     */
    private void registerHandler() {
        /**
         * 获取token
         */
        browse.registerHandler(JavaScripInterface.AUTH_TOKEN, new BridgeHandler() {

            // First bridge handler. It answers the page's token request with the token from
            // JavaScripInterface.
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies only when JavaScripInterface.isSameHost accepts the current URL against
                // webUrl. Otherwise the callback is never invoked and the page gets no answer.
                if (JavaScripInterface.isSameHost(browse.getUrl(), webUrl)) {
                    function.onCallBack(javaScripInterface.getToken());
                }
            }

        });


        /**
         * 刷新token
         */
        browse.registerHandler(JavaScripInterface.REFRESH_TOKEN, new BridgeHandler() {

            // Refreshes the token by posting the stored "KEY_LOGIN_INFO" JSON, parsed into a
            // HashMap, to userToken. The request runs on a new thread and results come back on the
            // main thread. Errors are dropped, so the page receives nothing on failure.
            @Override
            public void handler(String data, CallBackFunction function) {
                RetrofitUtils.getRetrofit("http://203.0.113.11/")
                        .create(UserService.class)
                        .userToken(JSON.parseObject(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class), HashMap.class))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseEntity<List<UserLoginResponse>>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(ResponseEntity<List<UserLoginResponse>> userLoginResponseResponseEntity) {
                                if (userLoginResponseResponseEntity != null) {
                                    String token = userLoginResponseResponseEntity.getToken();
                                    // When logged in with type "1", the fresh token is pushed to
                                    // the page's "reftoken" handler; otherwise an empty string is
                                    // pushed, which tells the page there is no usable token.
                                    if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                                        browse.callHandler("reftoken", token, new CallBackFunction() {

                                            @Override
                                            public void onCallBack(String data) {
                                                Logger.d(getClass().getName(), data);
                                            }
                                        });
                                    } else {
                                        browse.callHandler("reftoken", "", new CallBackFunction() {

                                            @Override
                                            public void onCallBack(String data) {
                                                Logger.d(getClass().getName(), data);
                                            }
                                        });
                                    }
                                }
                            }
                        });

            }

        });


        /**
         * 权限问题
         */
        browse.registerHandler(JavaScripInterface.KEY_HAS_PERMISSION, new BridgeHandler() {
            // The data is a product id. A non-empty id starts a chain: the product info request,
            // then onQueryProductInfoSuccess, then the buy-permission query, and finally
            // getPermission. An empty id is ignored.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    productId = data;
                    payInfoPresenter.requestProductInfo(newMap("productId", productId).toString(), true);
                }
            }

        });

        /**
         * 打开pdf
         */
        browse.registerHandler(JavaScripInterface.OPEN_PDF, new BridgeHandler() {
            // Passes the raw bridge data to JavaScripInterface.showPdf unchanged.
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.showPdf(data);
            }
        });

        /**
         * 跳转到目标股票详细信息
         */
        browse.registerHandler(javaScripInterface.JUMP_STOCK, new BridgeHandler() {
            // Parses the data into UIStockInfo and does nothing when secode is empty or equals the
            // default-string resource. isIndex 1 selects the default jump. The code passed on is
            // secode, a dot, and exchange, for example "000001" and "E" give "000001.E".
            @Override
            public void handler(String data, CallBackFunction function) {
                UIStockInfo info = JSONObject.parseObject(data, UIStockInfo.class);
                if (info != null && !TextUtils.isEmpty(info.getSecode())) {
                    if (!info.getSecode().equals(getString(R.string.default_str))) {
                        boolean defaultJump = info.getIsIndex() == 1 ? true : false;
                        updateLog("1", "Android", "盯盘", "详情页", "", "个股", info.getSecode() + "." + info.getExchange(), "", "", "", "", "");
                        PageStockNewDetail.laucher(PageInnerBrowser.this, info.getSecode() + "." + info.getExchange(), MarketUtil.marketTypeReload(info.getExchange()), "0", defaultJump);
                    }
                }
            }
        });

        /**
         * H5统计解锁功能调用
         */
        browse.registerHandler(JavaScripInterface.UNLOCK_FUCTION, new BridgeHandler() {
            // Passes the raw data to goH5MenuPage in JavaScripInterface.
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.goH5MenuPage(data);
            }
        });

        // Opens the home page without finishing this one.
        browse.registerHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
            }
        });
        // Shows a tip dialog. Confirm closes it and opens the trend page with type "6"; cancel
        // only closes it.
        browse.registerHandler("jumptoservice", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                tipDlg("免费用户每日可进行3次诊股，您今日次数已用完", "开通权限", "3次诊股数已用完", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlgs();
                        Bundle bun = new Bundle();
                        bun.putString("type", "6");
                        gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn", bun);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlgs();
                    }
                });
            }
        });
        // Runs the same login flow as the native buttons; on success the new session id is pushed
        // to the page.
        browse.registerHandler("loginjump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                login();
            }
        });
        /**
         * 设置搜索用户状态
         * 1 自定义
         * 2 智能掌股
         */
        browse.registerHandler("jumpsearch", new BridgeHandler() {
            // Opens search with type "2", the mode the comment above lists.
            @Override
            public void handler(String data, CallBackFunction function) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
            }
        });


        browse.registerHandler("sendStockCode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        // Keeps the page's "flag" value. Malformed JSON or a missing key prints the exception and
        // leaves saveFlag unchanged.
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
        // Reads url, title and modelName, then opens sharing with id "1". The fields are
        // overwritten one at a time, so a missing "modelName" leaves share and shareTitle updated
        // but opens no share dialog.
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

        // Like "shareurl", but it also takes the share id from "ncId". A missing key aborts after
        // any fields already assigned.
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

        //专栏 添加到自选跳转
        browse.registerHandler("stare_jump", new BridgeHandler() {
            // "notice" opens the notification settings and "search" opens search with type "1".
            // Any other secode, including the empty string, opens the option set screen with that
            // code.
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Bundle bundle = new Bundle();
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    String code = jsonObject.getString("secode");
                    if (code.equals("notice")) {  //去通知设置
                        BluetoothPreferenceUtils.goToSet(PageInnerBrowser.this);
                    } else if (code.equals("search")) {
                        bundle.putString("type", "1");
                        gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                    } else {
                        if (code.equals("")) {
                            bundle.putString("code", "");
                        } else {
                            bundle.putString("code", code);
                        }
                        gotoPage("com.evvovik.stock.dszt.room.OptionSetActivity", bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Forwards the page's "sendStockCode" value as type, together with the last intercepted
        // znzg link. That link is "" when no znzg link was seen.
        browse.registerHandler("sendStockCode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    String secode = jsonObject.getString("sendStockCode");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", secode);
                    bundle.putString("url", znzg_url);
                    gotoPage("com.evvovik.stock.dszt.browser.PageInnerInfoDetailsBrowser", bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the see-clearly screen; the data is ignored.
        browse.registerHandler("jumpclearly", new BridgeHandler() {   //看的清楚
            @Override
            public void handler(String data, CallBackFunction function) {
                gotoPage("com.evvovik.stock.dszt.room.SeeClearlyActivity");
            }
        });

        //测试用的注册
        testJSBridge();
    }

    /**
     * Runs the base login first, then the LoginAuth flow. On success the new session id goes to
     * the page's "reftoken" handler, so the page can continue without reloading. Failure is
     * ignored.
     */
    @Override
    protected void login() {
        super.login();
        new LoginAuth(this, new LoginAuthCallBack() {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> lLogin) {
                browse.callHandler("reftoken", AppUserPreferenceUtil.getKeySessionid(), new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {
                        Logger.d(getClass().getName(), data);
                    }
                });
            }

            @Override
            public void onLoginFailed(String errorMsg) {
            }
        }).login();
    }

    /**
     * 默认网页测试使用
     */
    private void testJSBridge() {
        browse.registerHandler("fundBuyList", new

                BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {

                    }

                });
        // Logs the data and always replies with a fixed string, so a page waiting on this call
        // gets a response.
        browse.registerHandler("submitFromWeb", new

                BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {
                        Logger.i(getClass().getName(), "handler = submitFromWeb, data from web = " + data);
                        function.onCallBack("submitFromWeb exe, response data 中文 from Java");
                    }

                });
    }

    /**
     * Called by the video chrome client. INVISIBLE keeps the WebView's layout space while the
     * video covers it.
     */
    @Override
    public void showWebView() {
        browse.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        browse.setVisibility(View.INVISIBLE);
    }

    /**
     * Each call wraps the video view in a new FullscreenHolder and adds it to the window's decor
     * view, so it covers the title bar as well. The holder replaces the field, so the show, hide
     * and get methods and onDestroy all act on it.
     */
    @Override
    public void fullViewAddView(View view) {
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        videoFullView = new FullscreenHolder(this);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }


    /**
     * Exits the chrome client's custom view first, then forces portrait to undo any rotation made
     * for the video.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The back key goes through onTitleBack and is consumed, so the activity's default back
     * handling never runs for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onTitleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        browse.onPause();
    }

    /**
     * After a resume, the WebView and its timers restart. Portrait is restored unless landscape
     * was requested, for example during fullscreen video.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (enterPointMall) {
            if (browse != null) {
                browse.reload();
                enterPointMall = false;
                return;
            }
        }
        browse.onResume();
        browse.resumeTimers();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }


    /**
     * The steps run in order. EventBus stops delivering refreshes and the video holder is cleared.
     * The WebView is then detached from its parent, emptied, stopped, stripped of its clients,
     * destroyed and nulled. Detaching comes first because WebView.destroy is meant for a view
     * already removed from the hierarchy.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        videoFullView.removeAllViews();
        if (browse != null) {
            ViewGroup parent = (ViewGroup) browse.getParent();
            if (parent != null) {
                parent.removeView(browse);
            }

            browse.removeAllViews();
            // Loading an empty document clears the page before destruction, so its scripts stop
            // running.
            browse.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            browse.stopLoading();

            browse.setWebChromeClient(null);
            browse.setWebViewClient(null);
            browse.destroy();
            browse = null;
        }

        super.onDestroy();
    }


    /**
     * Set in init for "djncDetails" URLs, otherwise created lazily by the collect click.
     */
    private SeeClearlyPresenter seeClearlyPresenter;
    /**
     * 收藏/取消收藏之后的逻辑
     */
    SeeClearlyView seeClearlyView = new SeeClearlyView() {

        // A code of 0 marks the item as not collected, shows a toast and redraws the button. Any
        // other code shows the server's message and leaves the state as it was.
        @Override
        public void cancelCollectSuccess(ResponseEntity response) {
            super.cancelCollectSuccess(response);
            if (response.getCode() == 0) {
                isCollect = 0;
                toast("取消收藏成功");
                refreshCollectUI();
            } else {
                toast(response.getMsg());
            }
        }

        @Override
        public void cancelCollectError(String msg) {
            toast(msg);
        }

        /**
         * 添加收藏
         */
        @Override
        public void addCollectSuccess(ResponseEntity responseEntity) {
            // Mirrors the cancel callback: code 0 sets isCollect to 1 and redraws, and other codes
            // show the server message.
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
        public void addCollectError(String msg) {
            toast(msg);
        }
    };

    //当前是否已经收藏
    public int isCollect = -1;
    /**
     * Starts as "" so "sendStockCode" forwards an empty URL rather than null when no znzg link was
     * intercepted.
     */
    private String znzg_url = "";
    /**
     * Starts as "" so the equals check in setDcIsCollect works before any link has been
     * intercepted.
     */
    private String collect_url = "";

    /**
     * Only 1 counts as collected. Both 0 and the initial -1 draw the plain collect icon and label.
     */
    private void refreshCollectUI() {
        if (isCollect == 1) {// 1代表收藏
            ivCollect.setBackgroundResource(R.mipmap.ic_cancel_collect);
            tv_collect.setText("取消收藏");
        } else {
            ivCollect.setBackgroundResource(R.mipmap.ic_collect);
            tv_collect.setText("收藏");
        }
    }


    /**
     * 收藏按钮的回调
     *
     * @param view
     */
    @OnClick({R.id.ll_collect, R.id.ll_share})
    public void onViewClicked(View view) {
        // The share id only reaches the default branch, because sharing is handled by the RxView
        // subscription in init. Collect requires login, takes "ncId" from webUrl (null when it is
        // absent) and toggles based on isCollect.
        switch (view.getId()) {
            case R.id.ll_collect:
                if (!isLogin()) {
                    login();
                    return;
                }
                String id = getParamByUrl(webUrl, "ncId");
                if (seeClearlyPresenter == null) {
                    seeClearlyPresenter = new SeeClearlyPresenter(this, seeClearlyView);
                }
                if (isCollect == 1) {
                    seeClearlyPresenter.cancelCollect(id);
                } else {
                    PointReportHelper.getInstance().updateLog("洞察", "详情页", "", "收藏", id, "", "", "", getAheadData().getString("source"));
                    seeClearlyPresenter.addCollectList(id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据链接获取参数
     *
     * @param targetUrlStr
     * @param p
     * @return
     */
    public static String getParamByUrl(String targetUrlStr, String p) {
        targetUrlStr += "&";
        Pattern pattern = Pattern.compile("(\\?|&){1}#{0,1}" + p + "=[a-zA-Z0-9]*(&{1})");
        Matcher matcher = pattern.matcher(targetUrlStr);
        if (matcher.find()) {
            return matcher.group(0).split("=")[1].replace("&", "");
        }
        return null;
    }

    /**
     * 上报日志，仅在用户已登录时上报
     *
     * @param productType
     * @param source
     * @param localtion
     * @param module1
     * @param module2
     * @param opt
     * @param global1
     * @param global2
     * @param global3
     * @param global4
     * @param global5
     * @param global6
     */
    private void updateLog(String productType, String source, String localtion, String module1, String module2, String opt, String global1, String global2, String global3, String global4, String global5, String global6) {
        // 用户已登陆
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")){
            // Reports only when login type is "1". It builds the twelve keys through newMap's
            // chained puts and passes the resulting string to userPresenter.
            userPresenter.updateLog(newMap("productType", productType)
                    .put("source", source)
                    .put("localtion", localtion)
                    .put("module1", module1)
                    .put("module2", module2)
                    .put("opt", opt)
                    .put("global1", global1)
                    .put("global2", global2)
                    .put("global3", global3)
                    .put("global4", global4)
                    .put("global5", global5)
                    .put("global6", global6)
                    .toString());
        }
    }

    /**
     * Field initialisers run during construction, so this view exists before onCreate passes it to
     * UserPresenter.
     */
    UserView userView = new UserView();


    /**
     * 产品权限相关的
     */
    private PayInfoPresenter payInfoPresenter;
    /**
     * Receives both steps of the permission chain that starts in the KEY_HAS_PERMISSION handler.
     * Errors at either step are shown as a toast.
     */
    PayInfoView payInfoView = new PayInfoView() {
        @Override
        public void onQueryProductInfoSuccess(UIProductInfo data) {

            // Caches the info for the next step. The buy-permission query runs only if a product
            // id is known.
            uiProductInfo = data;
            if (!TextUtils.isEmpty(productId)) {
                payInfoPresenter.queryUserBuyJurisdiction(newMap("productId", productId).toString()); //用户是否有购买权限
            }
        }

        @Override
        public void onQueryProductInfoError(String msg) {
            toast(msg);
        }

        @Override
        public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> uiQueryBuyJurisdiction) {

            UIQueryBuyJurisdiction querytest = uiQueryBuyJurisdiction.getResult();
            // Hands the title bar, cached product info, product id and buy-permission result to
            // JavaScripInterface.getPermission, which decides what the page shows next.
            javaScripInterface.getPermission(PageInnerBrowser.this, titleBar, uiProductInfo, productId, uiQueryBuyJurisdiction.getResult());

        }

        @Override
        public void onUserBuyJurisdictionError(String msg) {
            toast(msg);
        }

    };

    /**
     * After any activity result, whatever the request code, the page's onNativeRefresh function is
     * invoked so it can reload its own data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "onActivityResult: ");
        browse.loadUrl("javascript:onNativeRefresh()");
    }

    /**
     * Returns false, so this page handles no messages.
     */
    @Override
    public boolean doHandleMessage(Message message) {
        return false;
    }
}
