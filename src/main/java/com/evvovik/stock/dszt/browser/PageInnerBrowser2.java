/*
 * Hosts a JsBridge WebView page whose URL, title and `goto` key come from the ahead bundle, or
 * else from the intent's "extra" bundle. `init` puts a scheme on the URL and appends the session
 * token for same-host pages. It then sets up the WebView, installs the page and chrome clients and
 * the "xyy" and "lt" JS objects, loads the page and registers named bridge handlers. Web callbacks
 * fill shared fields (share data, `isCollect`, `productId`, `znzg_url`) that the toolbar, share
 * and collect buttons read later. The permission flow goes through product info, then buy
 * jurisdiction, then `javaScripInterface.getPermission`. `onDestroy` detaches and destroys the
 * WebView and sets `browse` to null.
 */
package com.evvovik.stock.dszt.browser;

import android.app.Dialog;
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
import android.view.Window;
import android.view.WindowManager;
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
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPermission;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.base.js.NoticeJs;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.browser.video.FullscreenHolder;
import com.evvovik.stock.dszt.browser.video.IWebPageView;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.mvp.view.H5View;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.trade.bean.EventWebRefresh;
import com.evvovik.stock.dszt.user.others.UIStockInfo;
import com.evvovik.stock.dszt.utils.AndroidBug5497Workaround;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The `IWebPageView` methods near the end let fullscreen video code hide the WebView and place a
 * view holder in the window decor.
 */
public class PageInnerBrowser2 extends BasePage implements IWebPageView {
    /**
     * Filled from the bundle's "goto" string; when it is non-empty, `onTitleBack` opens the home
     * page instead of the generic back navigation.
     */
    private String KeyGoto = null;
    private String mTitleStr;
    private UITitleBar titleBar;
    private String shareUrl = null;
    public static final String KEY_SELECT_WARNING = "/h5/warning";//智能预警
    public static final String KEY_SELECT_STOCK = "/h5/zngc";
    /**
     * Holds the start URL; `init` rewrites it with a scheme and token. It is reloaded on
     * `EventWebRefresh` and searched for `ncId` when collecting.
     */
    private String webUrl = null;
    @BindView(R.id.network_inavailable)
    LinearLayout networkInavailable;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Set by `onReceivedError` and cleared only by the retry button; while it is true,
     * `onPageFinished` leaves the error layout showing.
     */
    private boolean isLoadUrlError = false;
    @BindView(R.id.browse)
    BridgeWebView browse;
    /**
     * The share URL, title, type and id stay empty until the page supplies them through
     * `setShareUrl`, "shareurl" or "sharenei"; the share actions send whatever is stored at tap
     * time.
     */
    private String share = "";
    private String shareTitle = "";
    private String share_id;
    private String titleType = "";
    private boolean isOpen;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ay_stare_set_tv)
    TextView mSetTv;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * 全屏容器界面
     */
    @BindView(R.id.video_fullview)
    FrameLayout videoFullView;
    /**
     * Kept as a field so `hideCustomView` can call `onHideCustomView` on the same client the
     * WebView uses.
     */
    private WebChromeClient mWebChromeClient;
    private BridgeWebViewClient mWebViewClient;
    /**
     * When true, the next `onResume` reloads the page, resets this flag and skips the usual
     * WebView resume steps.
     */
    private boolean enterPointMall = false;
    @BindView(R.id.webview_progress_bar)
    ProgressBar webviewProgressBar;
    @BindView(R.id.ll_collect_share_bar)
    LinearLayout llCollectShareBar;
    /**
     * "1" or "0" depending on whether notifications are enabled, passed to `NoticeJs` when `init`
     * runs.
     */
    private String notice;
    @BindView(R.id.ll_collect)
    View llCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.content)
    FrameLayout content;


    /**
     * The order matters: `notice` and `userPresenter` must exist, and the views must be bound,
     * before `init` uses them. The EventBus registration made here is undone in `onDestroy`.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (BluetoothPreferenceUtils.isNotificationEnabled(this)){
            notice="1";
        }else{
            notice="0";
        }
        setContentView(R.layout.page_browser);
        // Binding must come before `init`, since `init` dereferences the bound `browse`, `button`
        // and bar views.
        ButterKnife.bind(this);
        userPresenter=new UserPresenter(this,userView);
        init();
    }

    /**
     * Back is handled in order of precedence: WebView history first, then a push launch (open home
     * and finish), then a non-empty `KeyGoto` (open home), else animated generic back. It always
     * returns true, so the caller treats back as consumed.
     */
    @Override
    public boolean onTitleBack() {
        if (browse != null && browse.canGoBack()) {
            browse.goBack();
        } else if (isPushCome) {
            startActivity(new Intent(this,PageHome.class));
            finish();
        } else if (!TextUtils.isEmpty(KeyGoto)) {
            gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
        } else {
            RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
        }
        return true;
    }

    /**
     * Reloads `webUrl` as rewritten by `init`, so the token that was appended is sent again; runs
     * on the main thread because it touches the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWeb(EventWebRefresh eventWebRefresh) {
        if (eventWebRefresh != null) {
            browse.loadUrl(webUrl);
        }
    }

    /**
     * Sets up the title bar, reads the bundle, configures and loads the WebView, then adds toolbar
     * actions and bar listeners chosen by substrings of `webUrl`.
     */
    private void init() {
        System.out.println("pageinnerbrowse");
        new AndroidBug5497Workaround(this);
        // Must exist before any bridge call to `KEY_HAS_PERMISSION`, which calls
        // `requestProductInfo` on it.
        payInfoPresenter=new PayInfoPresenter(this,payInfoView);
        titleBar = initTitle("");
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
        // One of the two bundles must be present; if the ahead data is null and the intent has no
        // "extra", the `getBoolean` call fails. `isPushCome` is read only on this intent path.
        Bundle bundleAhead = getAheadData();
        if (bundleAhead == null) {
            bundleAhead = getIntent().getBundleExtra("extra");
            isPushCome = bundleAhead.getBoolean("isPushCome");//是否是从推送过来的
        }
        // `webUrl` must be non-null, because the `contains` checks that follow dereference it.
        webUrl = bundleAhead.getString("url");
        String prefix = bundleAhead.getString("urlPrefix");
        if (prefix != null) {
            prefix.equals("WEB_PAGE_THEME");
        }
        Logger.i(getClass().getName(), "webUrl" + webUrl);
        shareUrl = bundleAhead.getString("url");
        mTitleStr = bundleAhead.getString("title");
        KeyGoto = bundleAhead.getString("goto");
        // Created early for detail pages; otherwise `onViewClicked` creates it lazily on the first
        // collect tap.
        if (webUrl.contains("djncDetails")){
            seeClearlyPresenter=new SeeClearlyPresenter(this,seeClearlyView);
        }
        /* 如果从外面没指定标题， 取默认或网页传进来的标题 */
        if (mTitleStr == null) {
            // This placeholder stays until `onReceivedTitle` replaces it with the page's own
            // title.
            titleBar.setTitle(getResources().getString(R.string.loadingPlsWait));
        }

        // The default handler receives bridge messages sent from JS without a handler name.
        this.browse.setDefaultHandler(new DefaultHandler());

        this.browse.getSettings().setJavaScriptEnabled(true);
        this.browse.getSettings().setDomStorageEnabled(true);
        this.browse.getSettings().setSupportZoom(true);
        this.browse.getSettings().setBuiltInZoomControls(true);
        //适用于API 11以上，控制缩放控件的显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            browse.getSettings().setDisplayZoomControls(false);
        }
        this.browse.getSettings().setUseWideViewPort(true);
        this.browse.getSettings().setLoadWithOverviewMode(true);
        this.browse.getSettings().setAllowContentAccess(true);
        // The stored `webSizeScale` factor becomes a percentage: 1.25 gives 125, and the default
        // 1.0 gives 100. The second settings block below leaves this value unchanged.
        this.browse.getSettings().setTextZoom((int) (AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1.0f) * 100));

        this.browse.getSettings().setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 and later, scripts in file URLs are barred from reading other file or web
            // origins.
            this.browse.getSettings().setAllowFileAccessFromFileURLs(false);
            this.browse.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        this.browse.setWebViewClient(mWebViewClient = new BridgeWebViewClient(this.browse) {

            // The first test looks at the page's own `webUrl`, not the clicked URL, so every
            // navigation on an "eventApp35" page opens a new `PageInnerBrowser`. After that the
            // clicked URL is matched in order. For example, a URL containing both "znzg" and
            // "djnc/djncDetails" is only stored, never opened. Anything unmatched falls back to
            // `BridgeWebViewClient`.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webUrl.contains("eventApp35")){
                    Bundle bundle=new Bundle();
                    bundle.putString("url",url);
                    gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser",bundle);
                    return true;
                }
                  if (url.contains("znzg")){
                      // Returning true cancels the navigation; the URL is only kept for the later
                      // "sendStockCode" bridge call.
                      znzg_url=url;
                      return true;
                  }
                  if (url.contains("/help/APP_DP_1")){
                      Bundle bundle=new Bundle();
                      bundle.putString("title","使用帮助");
                      bundle.putString("url",url);
                      gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser",bundle);
                      return true;
                  }
                  if (url.contains("djnc/djncDetails")){
                      Bundle bundle=new Bundle();
                      bundle.putString("type","");
                      bundle.putString("url", url);
                      gotoPage("com.evvovik.stock.dszt.browser.PageInnerInfoDetailsBrowser",bundle);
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

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // The WebView is only re-shown if no load error was recorded since the last
                    // retry. Exceptions are logged rather than rethrown out of the WebView
                    // callback.
                    if (!isLoadUrlError) {
                        browse.setVisibility(View.VISIBLE);
                        networkInavailable.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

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

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler aborts the load, so a page with a certificate error never
                // displays.
                handler.cancel();
            }
        });
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title comes from `view.getTitle()`, and it replaces any title passed in the
                // bundle once the page reports one.
                titleBar.setTitle(view.getTitle());
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    if (webviewProgressBar != null ) {
                        // At 100 or more the bar hides; below that it is shown if hidden and set
                        // to the value. For example, 40 gives a visible bar at 40, and a later 100
                        // hides it.
                        if (newProgress >= 100) {
                            webviewProgressBar.setVisibility(View.GONE);
                        }else {
                            if (webviewProgressBar.getVisibility() == View.GONE)
                                webviewProgressBar.setVisibility(View.VISIBLE);
                            webviewProgressBar.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        };
        this.browse.setWebChromeClient(mWebChromeClient);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before reloading so that `onPageFinished` can show the
                // WebView again if the retry succeeds.
                isLoadUrlError = false;
                browse.reload();
            }
        });
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleBar.setTitle(mTitleStr);
        }
        if(!webUrl.contains ("http://")&&!webUrl.contains("https://")){
            webUrl="http://"+webUrl;
        }
        if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid()) && JavaScripInterface.isSameHost(webUrl, JavaScripInterface.H5_BASE_URL)) {
            if (!webUrl.contains("?")) {
                webUrl=webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
            } else {
                webUrl=webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
            }
            if (webUrl.contains("thematicLayoutApp")) {
                webUrl=webUrl + "&pdf=t";
            }
        }
        // Pages whose URL holds any of these four fragments draw their own header, so the native
        // title bar is hidden for them.
        if (webUrl.contains("leadapp_index")){
            titleBar.setVisibility(View.GONE);
        }else if (webUrl.contains("leadapp_detail")){
            titleBar.setVisibility(View.GONE);
        }else if (webUrl.contains("leadapp_history")){
            titleBar.setVisibility(View.GONE);
        }else if (webUrl.contains("h5/note")){
            titleBar.setVisibility(View.GONE);
        }else{
            titleBar.setVisibility(View.VISIBLE);
        }
        // This second settings pass runs after the first; for settings set in both places, these
        // values are the ones that apply. `LOAD_NO_CACHE` makes every load go to the network.
        this.browse.getSettings().setJavaScriptEnabled(true);
        this.browse.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.browse.getSettings().setCacheMode(browse.getSettings().LOAD_NO_CACHE);
        this.browse.getSettings().setDomStorageEnabled(true);
        this.browse.getSettings().setDatabaseEnabled(true);
        this.browse.getSettings().setAppCacheEnabled(true);
        this.browse.getSettings().setAllowFileAccess(true);
        this.browse.getSettings().setSavePassword(true);
        this.browse.getSettings().setSupportZoom(true);
        this.browse.getSettings().setBuiltInZoomControls(true);
        this.browse.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.browse.getSettings().setUseWideViewPort(true);
        this.browse.getSettings().setDomStorageEnabled(true);
        this.browse.getSettings().setUseWideViewPort(true);
        this.browse.getSettings().setLoadWithOverviewMode(true);
        WeakReference<BasePage> basePageWeakReference = new WeakReference<>(getAct());
        // `XyyJs` receives an `H5View` whose callbacks are driven from the page. Because
        // JavaScript-interface calls arrive off the main thread, `setDcIsCollect` posts its view
        // changes with `runOnUiThread`, while `setShareUrl` only stores fields.
        this.browse.addJavascriptInterface(new XyyJs(basePageWeakReference.get(), this.browse, new H5View() {
            @Override
            public void setDcIsCollect(int isCollect) {
                Log.e("setDcIsCollect", "setDcIsCollect: " + isCollect);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The collect/share bar appears only once the page has reported a collect
                        // state.
                        llCollectShareBar.setVisibility(View.VISIBLE);
                        PageInnerBrowser2.this.isCollect = isCollect;
                        refreshCollectUI();
                    }
                });
            }

            @Override
            public void setShareUrl(String url, String title, String type, String id) {

                share_id = id;
                share = url;
                shareTitle = title;
                titleType = type;
            }

        }), "xyy");
        // `NoticeJs` is exposed to the page as "lt" and carries the notification-enabled flag
        // computed in `onCreate`.
        this.browse.addJavascriptInterface(new NoticeJs(notice,basePageWeakReference.get(), this.browse), "lt");

        this.browse.loadUrl(webUrl);
        registerHandler();

        // Watch-page setup: a "manage" toolbar action and a bar text view are added, and both need
        // a session id with login type "1", otherwise `login` runs. A first-run guide dialog may
        // also be shown.
        if (webUrl.contains("dingpan/StarePlate")) {
            mSetTv.setVisibility(View.VISIBLE);
            titleBar.addAction(new UITitleBar.Action() {
                @Override
                public void performAction(View view) {
                    if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())||!AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                        login();
                    } else {
                        gotoPage("com.evvovik.stock.dszt.room.OptionSetActivity");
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
            // This check is nested in the watch-page branch, so the collect button hides only when
            // the URL contains both "dingpan/StarePlate" and "djnc/soleNc".
            if (webUrl.contains("djnc/soleNc")){
                llCollect.setVisibility(View.GONE);
            }
            mSetTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())||!AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                        login();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                    }

                }

            });
            // "dinpanFirst" defaults to true and becomes false only when the final guide image is
            // tapped. Closing the dialog any other way, such as a default back-cancel, shows the
            // guide again next time.
            if (AppUserPreferenceUtil.getBoolean(this, "dinpanFirst", true)) {
                final Dialog dialog = new Dialog(PageInnerBrowser2.this, R.style.ydDingpanDialogStyle);

                View view = PageInnerBrowser2.this.getLayoutInflater().inflate(R.layout.yd_dingpan_dialog, null);
                final View ft_index_img_iv_next1 = view.findViewById(R.id.ft_index_img_iv_next1);
                final View ft_index_img_iv_next2 = view.findViewById(R.id.ft_index_img_iv_next2);
                final View ft_index_img_iv = view.findViewById(R.id.ft_index_img_iv);
                final View ay_home_adv_iv = view.findViewById(R.id.ay_home_adv_iv);
                final View ay_home_adv_iv_next = view.findViewById(R.id.ay_home_adv_iv_next);

                dialog.setContentView(view);// 自定义View
                dialog.show();// 显示Dialog
                // After `show`, the window padding is cleared and its size set to match the
                // parent, so the guide overlay fills the screen.
                Window window = dialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                // `step` is a field rather than a local because the click listener below assigns
                // to it.
                step = 0;
                ay_home_adv_iv_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first tap swaps the first hint for the second and moves to step 1.
                        // The second tap hides both hints and the next button and reveals the
                        // final image, so no third tap can reach this listener.
                        if (step == 0) {
                            ft_index_img_iv_next1.setVisibility(View.INVISIBLE);
                            ft_index_img_iv_next2.setVisibility(View.VISIBLE);
                            step = 1;
                        } else if (step == 1) {
                            ft_index_img_iv_next1.setVisibility(View.INVISIBLE);
                            ft_index_img_iv_next2.setVisibility(View.GONE);
                            ay_home_adv_iv_next.setVisibility(View.GONE);
                            ft_index_img_iv.setVisibility(View.VISIBLE);
                            ay_home_adv_iv.setVisibility(View.VISIBLE);
                        }
                    }
                });

                view.findViewById(R.id.ay_home_adv_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded only here, so the guide counts as seen only after the user taps
                        // through to the final image.
                        AppUserPreferenceUtil.setBoolean(getAct(), "dinpanFirst", false);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }
        if (webUrl.contains("ltznzg/znzg")) {
            // The search action opens `PageHomeSearch` with type "2" and also finishes this page,
            // so back does not return here.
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
        if (webUrl.contains("ClassRoom/classRoomList") || webUrl.contains("ClassRoom/audioList")) {
            titleBar.addAction(new UITitleBar.Action() {
                @Override
                public void performAction(View view) {
                    // Sends a fixed id "1" together with whatever share URL, title and type the
                    // page last supplied; these are empty strings if the page sent nothing.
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
        // `throttleFirst` accepts a tap and then drops further taps for 500 ms. For example, taps
        // at 0, 200 and 600 ms trigger shares at 0 and 600 only.
        RxView.clicks(llShare).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                JShareCom.openShare(getAct(),share_id, share, shareTitle, titleType);
                updateLog("1", "Android", "洞察", "详情页", "", "分享", shareTitle, "", "", "", "", "");
            }
        });
    }

    /**
     * Guide progress shared with the dialog's click listener: 0 shows the first hint, 1 the
     * second.
     */
    int step = 0;

    /**
     * Builds its own Retrofit instance and queries permission with the session id. The response
     * body is assumed non-null. A value of "1" loads a fixed page and registers the handlers
     * again; any other value starts the product-info chain for the current `productId`. Network
     * failures only show a toast with the message.
     */
    private void queryUserPermission() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/").addConverterFactory(GsonConverterFactory.create()).build();
        PayInfoService service = retrofit.create(PayInfoService.class);
        Call<UIPermission> callQueryPermission = service.queryPermission(AppUserPreferenceUtil.getKeySessionid());
        callQueryPermission.enqueue(new retrofit2.Callback<UIPermission>() {
            @Override
            public void onResponse(Call<UIPermission> call, Response<UIPermission> response) {
                String permissions = response.body().getPermissions();
                if (permissions.equals("1")) {
                    browse.loadUrl("https://APP_ID.lightyy.com/index.html?p=APP_PRODUCT&u=abc123");
                    registerHandler();
                } else {
                    payInfoPresenter.requestProductInfo(StringMapper.newMap("productId", productId).toString(), true);
                }
            }

            @Override
            public void onFailure(Call<UIPermission> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    /**
     * Maps bridge handler names to native actions. Most handlers never call `function`, so the
     * page gets no reply from them; only the token handlers and "submitFromWeb" answer.
     */
    private void registerHandler() {
        //向Js注册 java定义的方法AUTH_TOKEN
        browse.registerHandler(JavaScripInterface.AUTH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The token goes only to pages on the `H5_BASE_URL` host; for any other host the
                // callback is never invoked, so the JS side waits without a reply.
                if (JavaScripInterface.isSameHost(browse.getUrl(), JavaScripInterface.H5_BASE_URL)) {
                    function.onCallBack(JavaScripInterface.getToken());
                }
            }
        });
        browse.registerHandler(JavaScripInterface.REFRESH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Same host check as above. The stored login info JSON is parsed into a map and
                // sent to request a new token. The call runs on a new thread and its result is
                // delivered on the main thread, since it touches the WebView.
                if (!JavaScripInterface.isSameHost(browse.getUrl(), JavaScripInterface.H5_BASE_URL)) {
                    return;
                }
                RetrofitUtils.getRetrofit("http://203.0.113.20/").create(UserService.class)
                        .userToken(JSON.parseObject(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class), HashMap.class))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseEntity<List<UserLoginResponse>>>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Errors are swallowed, so a failed refresh leaves the JS callback
                            // unanswered; a null response does the same.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(ResponseEntity<List<UserLoginResponse>> listResponseEntity) {
                                if (listResponseEntity != null) {
                                    String token = listResponseEntity.getToken();
                                    // With login type "1", the new token is pushed to the page
                                    // through "reftoken" and also returned to the caller.
                                    // Otherwise an empty string is sent both ways, so the page
                                    // sees a logged-out state.
                                    if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                                        PageInnerBrowser2.this.browse.callHandler("reftoken", token, new CallBackFunction() {
                                            @Override
                                            public void onCallBack(String data) {

                                                // 收到来自Html的响应
                                                Logger.d(this.getClass().getName(), data);
                                            }

                                        });
                                        function.onCallBack(token);
                                    } else {
                                        PageInnerBrowser2.this.browse.callHandler("reftoken", "", new CallBackFunction() {
                                            @Override
                                            public void onCallBack(String data) {
                                                // 收到来自Html的响应
                                                Logger.d(this.getClass().getName(), data);
                                            }

                                        });
                                        function.onCallBack("");
                                    }

                                }
                            }
                        });


            }
        });
        browse.registerHandler(JavaScripInterface.KEY_HAS_PERMISSION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page sends the product id as raw data. Empty data is ignored; otherwise the
                // id is stored for the later `payInfoView` steps and the product-info request
                // starts.
                if (!TextUtils.isEmpty(data)) {
                    productId = data;
                    payInfoPresenter.requestProductInfo(StringMapper.newMap("productId", productId).toString(), true);
                }
            }
        });
        //指定加载Pdf地址
        browse.registerHandler(JavaScripInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JavaScripInterface.showPdf(data);
            }
        });
        //跳转个股
        browse.registerHandler(JavaScripInterface.JUMP_STOCK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Ignores null data, an empty code, or the default placeholder string. The code is
                // formed as secode + "." + exchange, so "600000" and "SH" give "600000.SH". An
                // `isIndex` of 1 sets the flag passed to the detail page, and a log entry is sent
                // before navigating.
                UIStockInfo jumpData = JSONObject.parseObject(data, UIStockInfo.class);
                if (jumpData == null || TextUtils.isEmpty(jumpData.getSecode()) ||
                        jumpData.getSecode().equals(getString(R.string.default_str)))
                    return;
                boolean isFUpdata=false;
                if (jumpData.getIsIndex()==1){
                    isFUpdata=true;
                }
                updateLog("1", "Android", "盯盘", "详情页", "", "个股", jumpData.getSecode()+"."+jumpData.getExchange(), "", "", "", "", "");
                PageStockNewDetail.laucher(PageInnerBrowser2.this, jumpData.getSecode() + "." + jumpData.getExchange(),
                        MarketUtil.marketTypeReload(jumpData.getExchange()), "0",isFUpdata);
            }
        });
        browse.registerHandler(JavaScripInterface.UNLOCK_FUCTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JavaScripInterface.goH5MenuPage(data);
            }
        });

        browse.registerHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
            }
        });
        browse.registerHandler("jumptoservice", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows a two-button tip dialog. The confirm button closes it and opens
                // `PageTrendTurn` with type "6"; the other button only closes it.
                tipDlg("免费用户每日可进行3次诊股，您今日次数已用完", "开通权限", "3次诊股数已用完", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipDlgs();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "6");
                        gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn", bundle);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipDlgs();
                    }
                });
            }

        });
        browse.registerHandler("loginjump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                login();
            }

        });
        browse.registerHandler("jumpsearch", new BridgeHandler() {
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
        browse.registerHandler("valueInvest", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Stores the page's "flag" value in `saveFlag`; malformed JSON or a missing
                    // key is printed and otherwise ignored.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    saveFlag = jsonObject.getString("flag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        browse.registerHandler("shareurl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Fields are assigned one by one, so if a later key is missing, `getString`
                    // throws after `share` was already updated: no share opens and the fields are
                    // left partly changed. The share itself uses id "1".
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

        browse.registerHandler("sharenei", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Like "shareurl" but with different key names, and it also takes `ncId` as
                    // the share id. A missing key stops at that point, leaving earlier fields
                    // updated.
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
        //注册处理函数，用于接收js发送的数据
        browse.registerHandler("stare_jump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Bundle bundle = new Bundle();
                    org.json.JSONObject json = new org.json.JSONObject(data);
                    // "notice" opens the system notification settings and "search" opens
                    // `PageHomeSearch` with type "1". Any other code, including an empty one,
                    // opens `OptionSetActivity` with that code.
                    String code = json.getString("secode");
                    if (code.equals("notice")){
                        //消息通知
                        BluetoothPreferenceUtils.goToSet(PageInnerBrowser2.this);
                    }else if (code.equals("search")){
                        //搜索
                        bundle.putString("type", "1");
                        gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                    }else{

                        if (code.equals("")){
                            bundle.putString("code", "");
                        }else{
                            bundle.putString("code", code);
                        }
                        gotoPage("com.evvovik.stock.dszt.room.OptionSetActivity", bundle);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        browse.registerHandler("sendStockCode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    // Opens the details browser on the URL caught in `shouldOverrideUrlLoading`,
                    // using the page-sent type. `znzg_url` is still "" if no matching navigation
                    // happened first.
                    String send = jsonObject.getString("sendStockCode");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", send);
                    bundle.putString("url", znzg_url);
                    gotoPage("com.evvovik.stock.dszt.browser.PageInnerInfoDetailsBrowser",bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        browse.registerHandler("jumpclearly", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                gotoPage("com.evvovik.stock.dszt.room.SeeClearlyActivity");
            }

        });
        // The extra demo handlers are registered last, after the page handlers.
        testJSBridge();
    }

    @Override
    protected void login() {
        super.login();
        LoginAuth loginAuth = new LoginAuth(this, new LoginAuthCallBack() {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> loginBeanResponseEntity) {
                PageInnerBrowser2.this.browse.callHandler("reftoken", AppUserPreferenceUtil.getKeySessionid(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                        // 收到来自Html的响应
                        Logger.d(this.getClass().getName(), data);
                    }

                });
            }

            @Override
            public void onLoginFailed(String message) {

            }
        });
        loginAuth.login();
    }

    /**
     * Safe to call before any dialog exists, since it checks for null and only dismisses a dialog
     * that is showing.
     */
    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is built once with the first context passed in; later calls reuse it and ignore
     * their argument.
     */
    public void showProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(context).progress(true, 0).build();
        }
        progressDialog.show();
    }

    public static String getParamByUrl(String url, String name) {
        // The appended "&" lets the last parameter match the pattern's closing "&". The pattern is
        // "?" or "&", an optional "#", the name, "=", an alphanumeric value, then "&". For
        // "h/p?ncId=42" the match is "?ncId=42&", and splitting on "=" and removing "&" gives
        // "42". A value like "4-2" does not match, so null is returned; "ncId=&" gives "". `name`
        // is inserted raw, so regex metacharacters in it take effect.
        url += "&";
        String pattern = "(\\?|&){1}#{0,1}" + name + "=[a-zA-Z0-9]*(&{1})";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(url);
        if (m.find()) {
            return m.group(0).split("=")[1].replace("&", "");
        } else {
            return null;
        }
    }

    /**
     * Written by the "valueInvest" bridge handler.
     */
    private String saveFlag = "";
    /**
     * True only when the bundle came from the intent and carried `isPushCome`; `onTitleBack` then
     * opens home and finishes.
     */
    boolean isPushCome = false;


    /**
     * 测试 JS 调用 Android 与 Android 调用 JS 的通信
     */
    private void testJSBridge() {
        // Registered with an empty body: JS calls to "fundBuyList" are accepted and do nothing.
        this.browse.registerHandler("fundBuyList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        this.browse.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i(getClass().getName(), "handler = submitFromWeb, data from web = " + data);
                // Replies with a fixed string so the page can check that round-trip calls work.
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
            }
        });
    }

    //----------------------------以下全屏时的代码----------------------------------
    @Override
    public void showWebView() {
        browse.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        browse.setVisibility(View.INVISIBLE);
    }

    @Override
    public void fullViewAddView(View view) {
        // A new `FullscreenHolder` replaces the bound `videoFullView`, so the show, hide and
        // cleanup methods below act on the holder from the latest call. Each call adds one more
        // holder to the decor view.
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

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        // Leaving fullscreen video also forces portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same path as the title-bar back button and is always
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onTitleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the page stops its media and script work while the page is
        // hidden.
        browse.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the flag is set, the early return skips `onResume`, `resumeTimers` and the
        // orientation check for this resume.
        if (enterPointMall && browse != null) {
            browse.reload();
            enterPointMall = false;
            return;
        }
        this.browse.onResume();
        // 激活WebView为活跃状态，能正常执行网页的响应
        this.browse.resumeTimers();
        // 恢复pauseTimers状态
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering comes first so that no `EventWebRefresh` can reach `onEventWeb` after
        // `browse` is set to null.
        EventBus.getDefault().unregister(this);
        videoFullView.removeAllViews();
        if (browse != null) {
            // The WebView is removed from its parent and blanked, its clients are cleared, and
            // then it is destroyed. Setting the field to null lets the null checks elsewhere, such
            // as `onTitleBack`, skip it.
            ViewGroup parent = (ViewGroup) browse.getParent();
            if (parent != null) {
                parent.removeView(browse);
            }
            browse.removeAllViews();
            browse.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            browse.stopLoading();
            browse.setWebChromeClient(null);
            browse.setWebViewClient(null);
            browse.destroy();
            browse = null;
        }
        super.onDestroy();
    }
    @Override
    public boolean doHandleMessage(Message msg) {
        // Returns false for every message, reporting none as handled.
        return false;
    }

    @OnClick({R.id.ll_collect, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                break;
            case R.id.ll_collect:
                // Collecting needs a login; otherwise login starts and the tap is dropped.
                if (!isLogin()) {
                    login();
                    return;
                }
                // The id comes from the `ncId` query value of `webUrl`; it is null if absent or
                // not alphanumeric.
                String newlyId = getParamByUrl(webUrl, "ncId");
                if (seeClearlyPresenter == null) {
                    seeClearlyPresenter = new SeeClearlyPresenter(this, seeClearlyView);
                }
                // Only 1 means collected. Both 0 and the initial -1 take the add path.
                if (isCollect == 1) {
                    seeClearlyPresenter.cancelCollect(newlyId);
                    updateLog("1", "Android", "洞察", "详情页", "", "收藏", newlyId, "", "", "", "", "");
                } else {
                    seeClearlyPresenter.addCollectList(newlyId);
                }
                break;
        }
    }
    /**
     * 1 shows the cancel icon and text; any other value, including -1, shows the collect state.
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
     * The twelve positional arguments map in order to fixed keys of the log map. Nothing is sent
     * unless login type is "1".
     */
    private void updateLog(String productType, String source, String localtion, String module1,String module2, String opt, String global1, String global2,
                           String global3, String global4, String global5, String global6) {
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            userPresenter.updateLog(StringMapper.newMap("productType", productType)
                    .put("source", source).put("localtion", localtion).put("module1", module1).put("module2", module2).put("opt", opt)
                    .put("global1", global1).put("global2", global2).put("global3", global3).put("global4", global4)
                    .put("global5", global5).put("global6", global6)
                    .toString());
        }
    }
    UserView userView = new UserView();
    /**
     * -1 until the page reports a state through `setDcIsCollect`; then 1 for collected and 0 for
     * not. The collect callbacks flip it on success.
     */
    public int isCollect = -1;
    /**
     * Last URL containing "znzg" that `shouldOverrideUrlLoading` intercepted; read by
     * "sendStockCode".
     */
    private String znzg_url = "";
    private UserPresenter userPresenter;
    private SeeClearlyPresenter seeClearlyPresenter;
    SeeClearlyView seeClearlyView = new SeeClearlyView() {
        @Override
        public void cancelCollectSuccess(ResponseEntity entity) {
            super.cancelCollectSuccess(entity);
            // A response code of 0 means success: the state flips and the UI refreshes. Any other
            // code shows the server message and leaves `isCollect` unchanged.
            if (entity.getCode() == 0) {
                isCollect = 0;
                toast("取消收藏成功");
                refreshCollectUI();
            } else {
                toast(entity.getMsg());
            }
        }

        @Override
        public void cancelCollectError(String msg) {
            toast(msg);
        }

        @Override
        public void addCollectSuccess(ResponseEntity entity) {
            super.addCollectSuccess(entity);
            if (entity.getCode() == 0) {
                isCollect = 1;
                toast("收藏成功");
                refreshCollectUI();
            } else {
                toast(entity.getMsg());
            }
        }

        @Override
        public void addCollectError(String message) {
            toast(message);
        }
    };
    private UIProductInfo uiProductInfo;
    private PayInfoPresenter payInfoPresenter;
    PayInfoView payInfoView = new PayInfoView() {
        @Override
        public void onQueryProductInfoSuccess(UIProductInfo data) {
            // The product info is kept for `getPermission`. The jurisdiction query runs only while
            // `productId` is non-empty, completing the second step of the permission chain.
            uiProductInfo=data;
            if (!TextUtils.isEmpty(productId)) {
                payInfoPresenter.queryUserBuyJurisdiction(StringMapper.newMap("productId", productId).toString());
            }

        }

        @Override
        public void onQueryProductInfoError(String msg) {
            toast(msg);
        }
        @Override
        public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> r) {
            UIQueryBuyJurisdiction result=r.getResult();
            // The final step hands the title bar, saved product info, product id and jurisdiction
            // result to `getPermission`.
            javaScripInterface.getPermission(PageInnerBrowser2.this,titleBar,uiProductInfo,productId,r.getResult());
        }
        @Override
        public void onUserBuyJurisdictionError(String r) {
            toast(r);
        }
    };

    private MaterialDialog progressDialog;
    /**
     * Set by the `KEY_HAS_PERMISSION` handler and read by the permission chain in `payInfoView`.
     */
    private String productId;//传递的产品ID的参数
    /**
     * This instance is used for `getPermission`; the other `JavaScripInterface` calls in this page
     * go through the class name.
     */
    JavaScripInterface javaScripInterface = new JavaScripInterface();
}
