/*
 * Shows a web page inside a BridgeWebView and connects it to native features through JavaScript
 * bridge handlers. init reads the arguments, sets up the web view, builds the final URL (adding a
 * scheme and, for the H5 host, a token), loads it, then registers the handlers. Handlers pass the
 * token, refresh it, open PDFs, jump to stock detail or home, store a flag, and start a
 * product-info then buy-permission lookup. PayInfoPresenter reports that lookup back through
 * payInfoView, which hands the result to JavaScripInterface.getPermission. A failed load swaps the
 * web view for a network-unavailable panel until the retry button reloads.
 */
package com.evvovik.stock.dszt.browser;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPermission;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.trade.PageStockDetail;
import com.evvovik.stock.dszt.user.others.UIStockInfo;
import com.evvovik.strategy.libmvp.mvp.model.service.PayInfoService;
import com.evvovik.strategy.libmvp.mvp.model.service.UserService;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PageSmartBrowser extends BasePage {
    @BindView(R.id.webview_progress_bar)
    ProgressBar webviewProgressBar;
    @BindView(R.id.browse)
    BridgeWebView browse;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.network_inavailable)
    LinearLayout networkInavailable;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.content)
    FrameLayout content;
    private String KeyGoto = null;
    private String shareUrl = null;
    private String mTitleStr;
    private String webUrl = null;

    private UITitleBar titleBar;
    /**
     * Set by onReceivedError and cleared only by the retry button; while it is true,
     * onPageFinished leaves the error panel showing instead of the web view.
     */
    private boolean isLoadUrlError = false;
    /**
     * 标记进入积分商城
     */
    private boolean enterPointMall = false;
    private MaterialDialog progressDialog;
    /**
     * Holds the "flag" value from either the saveFlag or the valueInvest bridge message; both
     * write here, so the latest message wins.
     */
    private String saveFlag = "";
    private int Tag;

    /**
     * Set from the raw data of the KEY_HAS_PERMISSION message, then read by payInfoView to chain
     * the buy-permission query after product info arrives.
     */
    private String productId;

    /**
     * Kept from the product-info result so that it can be passed to getPermission once the
     * buy-permission result arrives.
     */
    private UIProductInfo uiProductInfo;

    private PayInfoPresenter payInfoPresenter;

    private int hot = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_browser);
        // Must follow setContentView so the @BindView fields resolve; init dereferences them
        // immediately.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enterPointMall && browse != null) {
            browse.reload();
            enterPointMall = false;
        }
    }


    @Override
    public boolean doHandleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onTitleBack() {
        onBackPressed();
        return true;
    }

    private void init() {
        // payInfoView is a field initialiser, so it is already set when the presenter is built
        // here, before any bridge handler can start a request.
        payInfoPresenter = new PayInfoPresenter(this,payInfoView);
        titleBar = initTitle("");
        // The arguments bundle must hold "url": webUrl is dereferenced by the scheme check below,
        // so a missing url throws NullPointerException there.
        final Bundle args = getAheadData();
        webUrl = args.getString("url");
        if (args.getString("urlPrefix") != null) {
            args.getString("urlPrefix").equals("WEB_PAGE_THEME");
        }
        Logger.i(this.getClass().getName(), "webUrl" + webUrl);
        shareUrl = args.getString("url");
        mTitleStr = args.getString("title");
        KeyGoto = args.getString("goto");
        // Without a title argument, a loading placeholder is shown until onReceivedTitle replaces
        // it.
        if (mTitleStr == null) {
            titleBar.setTitle(getResources().getString(R.string.loadingPlsWait));
        }
        browse.setDefaultHandler(new DefaultHandler());
        // 隐藏浏览器左下角缩放控件
        browse.getSettings().setJavaScriptEnabled(true);
        browse.getSettings().setDomStorageEnabled(true);
        browse.getSettings().setSupportZoom(true);
        browse.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            browse.getSettings().setDisplayZoomControls(false);
        }
        // 视图超出屏幕宽度的视图调整
        browse.getSettings().setUseWideViewPort(true);
        // 概述加载
        browse.getSettings().setLoadWithOverviewMode(true);
        browse.getSettings().setAllowContentAccess(true);
        // The stored scale is a fraction of normal size, turned into a percentage and truncated,
        // e.g. 1.5 becomes 150 and the default 1 becomes 100.
        browse.getSettings().setTextZoom(
                (int) (AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1f) * 100));
        browse.setWebViewClient(new BridgeWebViewClient(browse) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge client's own handling comes first so its bridge URLs stay in this
                // view; any other link opens a new instance of this page with that URL, and
                // returning true keeps this view from navigating.
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                Bundle args = new Bundle();
                args.putString("url", url);
                gotoPage("com.evvovik.stock.dszt.browser.PageSmartBrowser", args);
                return true;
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
                    // A failed load still ends in onPageFinished, so the flag is what keeps the
                    // error panel in place; only a clean load reveals the page.
                    if (isLoadUrlError) {
                    } else {
                        browse.setVisibility(View.VISIBLE);
                        networkInavailable.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Raised before the views swap so that the onPageFinished call which follows
                    // for the failed URL does not show the web view again.
                    isLoadUrlError = true;
                    browse.setVisibility(View.GONE);
                    networkInavailable.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书有误时不继续加载
            }
        });

        browse.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Fires for each page whose title arrives, so it overrides a title passed in the
                // arguments as well as the loading placeholder.
                titleBar.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    if (webviewProgressBar != null) {
                        // At 100 the bar hides; below 100 it is shown again if hidden, so every
                        // new load, including a reload, brings it back.
                        if (newProgress >= 100) {
                            webviewProgressBar.setVisibility(View.GONE);
                        } else {
                            if (webviewProgressBar.getVisibility() == View.GONE) {
                                webviewProgressBar.setVisibility(View.VISIBLE);
                            }
                            webviewProgressBar.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared before reloading so that onPageFinished can show the page again if the
                // reload succeeds.
                isLoadUrlError = false;
                browse.reload();
            }
        });
        // 带有头部的加载地址
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleBar.setTitle(mTitleStr);
        }
        if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
            // The token is added only when a session id exists and the URL's host matches
            // H5_BASE_URL; it is joined with "?" or "&", so "host/p?x=1" becomes
            // "host/p?x=1&token=" plus the session id.
            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid()) && JavaScripInterface.isSameHost(webUrl, JavaScripInterface.H5_BASE_URL)){
                if (!webUrl.contains("?")){
                    webUrl = webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
                }else {
                    webUrl = webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }
        } else {
            // Same token rule as the branch above, applied to URLs that already carry a scheme.
            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid()) && JavaScripInterface.isSameHost(webUrl, JavaScripInterface.H5_BASE_URL)) {
                if (!webUrl.contains("?")){
                    webUrl = webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
                }else {
                    webUrl = webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }
        }

        // The title bar is hidden when the final URL, token included, contains any one of the
        // three markers; all other pages show it.
        if (webUrl.contains("leadapp_index")) {
            titleBar.setVisibility(View.GONE);
        } else if (webUrl.contains("leadapp_detail")) {
            titleBar.setVisibility(View.GONE);
        } else if (webUrl.contains("h5/note")) {
            titleBar.setVisibility(View.GONE);
        } else {
            Tag++;
            titleBar.setVisibility(View.VISIBLE);
        }

        // These settings are applied after the first group and override the values set there, e.g.
        // the cache is turned off and the layout switches to narrow columns.
        browse.getSettings().setJavaScriptEnabled(true);
        // 设置应用可以使用js的window.open方法
        browse.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否缓存
        browse.getSettings().setCacheMode(browse.getSettings().LOAD_NO_CACHE);
        // 开启 DOM storage API 功能
        browse.getSettings().setDomStorageEnabled(true);
        // 开启 database storage API 功能
        browse.getSettings().setDatabaseEnabled(true);
        // 启用 Application Caches 存储机制 [HTML5]
        browse.getSettings().setAppCacheEnabled(true);
        // 允许文件访问
        browse.getSettings().setAllowFileAccess(true);
        // 保存密码
        browse.getSettings().setSavePassword(true);
        // 设置支持缩放
        browse.getSettings().setSupportZoom(true);
        // 页面内容缩放
        browse.getSettings().setBuiltInZoomControls(true);
        //支持自动适配
        browse.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        browse.getSettings().setUseWideViewPort(true);
        // Loading happens only after the clients and settings are in place, so the first load uses
        // them.
        browse.loadUrl(webUrl);

        // Handlers are registered once per init.
        registerHandler();
    }

    /**
     * 查询用户购买策略权限
     */
    private void queryUserPermission() {
        // Builds a separate Retrofit client with a Gson converter at a fixed base URL and asks for
        // the permission tied to the current session id.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PayInfoService payInfoService = retrofit.create(PayInfoService.class);

        Call<UIPermission> call = payInfoService.queryPermission(AppUserPreferenceUtil.getKeySessionid());
        //执行
        call.enqueue(new retrofit2.Callback<UIPermission>() {
            @Override
            public void onResponse(Call<UIPermission> call, Response<UIPermission> response) {

                // The value is compared as the string "1". On a match, a fixed page is loaded and
                // the handlers are registered again; any other value starts the product-info
                // lookup for the current productId, which continues through payInfoView.
                if (response.body().getPermissions().equals("1")){
                    browse.loadUrl("https://app.example/index.html?p=hsjy_1097&u=abc123");
                    registerHandler();
                }else{
                    //跳转到支付界面
                    payInfoPresenter.requestProductInfo(StringMapper.newMap("productId", productId).toString(),
                            true);
                }
            }
            @Override
            public void onFailure(Call<UIPermission> call, Throwable t) {

                // On a network or conversion failure, the message is only shown as a toast.
                toast(t.getMessage());
            }
        });
    }

    /**
     * One instance shared by every handler and by payInfoView, created when the page object is
     * constructed.
     */
    JavaScripInterface javaScripInterface = new JavaScripInterface();

    private void registerHandler() {
        browse.registerHandler(javaScripInterface.AUTH_TOKEN, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The token is returned only while the current page's host matches H5_BASE_URL;
                // otherwise the callback is never called.
                if (JavaScripInterface.isSameHost(browse.getUrl(), JavaScripInterface.H5_BASE_URL)) {
                    function.onCallBack(javaScripInterface.getToken());
                }
            }

        });
        //网页进行token刷新
        browse.registerHandler(javaScripInterface.REFRESH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Uses the same host check as the token handler; pages on other hosts get no
                // refresh.
                if (!JavaScripInterface.isSameHost(browse.getUrl(), JavaScripInterface.H5_BASE_URL)) {
                    return;
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class));
                // The saved login info JSON is parsed into a map and posted to userToken. The call
                // runs on a new thread and its result is delivered on the main thread; errors and
                // completion are ignored.
                RetrofitUtils.getRetrofit("http://203.0.113.20/").create(UserService.class).userToken(JSON.parseObject(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class), HashMap.class))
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
                            public void onNext(ResponseEntity<List<UserLoginResponse>> logMessageResponseEntity) {
                                if (logMessageResponseEntity != null) {
                                    // The new token is pushed to the page by calling its
                                    // "reftoken" handler, and the page's reply is only logged.
                                    String newToken = logMessageResponseEntity.getToken();
                                    browse.callHandler("reftoken", newToken, new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {
                                            Logger.d(this.getClass().getName(),data);
                                        }
                                    });
                                }
                            }
                        });
            }
        });

        //策略产品详情页点击立即参与需要 依据后台返回数据，判断用户是否有权限购买策略
        browse.registerHandler(javaScripInterface.KEY_HAS_PERMISSION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored. productId is stored before the request because
                // onQueryProductInfoSuccess needs it to chain the buy-permission query.
                if (!TextUtils.isEmpty(data)){
                    productId = data;
                    payInfoPresenter.requestProductInfo(StringMapper.newMap("productId", productId).toString(),
                            true);
                }
            }
        });
        //html 点击打开 pdf
        browse.registerHandler(javaScripInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.showPdf(data);
            }
        });

        // H5来控制 跳转到对应的个股详情
        browse.registerHandler(javaScripInterface.JUMP_STOCK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // The data is parsed as a UIStockInfo. Navigation happens only when secode is
                // non-empty and not the default_str placeholder; isIndex is true only when
                // getIsIndex returns 1, and the exchange is mapped with
                // MarketUtil.marketTypeReload.
                UIStockInfo stockInfo = JSONObject.parseObject(data, UIStockInfo.class);
                if (stockInfo != null && !TextUtils.isEmpty(stockInfo.getSecode()) && !stockInfo.getSecode().equals(getString(R.string.default_str))) {
                    boolean isIndex = (stockInfo.getIsIndex() == 1);
                    PageStockDetail.laucher(PageSmartBrowser.this, stockInfo.getSecode(), MarketUtil.marketTypeReload(stockInfo.getExchange()), "0", isIndex);
                }
            }
        });
        //H5中title 右上角点击小锁，出现浮层，调原生页面
        browse.registerHandler(javaScripInterface.UNLOCK_FUCTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.goH5MenuPage(data);
            }
        });
        //H5页面 点击导航点击事件
        browse.registerHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the home page with no arguments.
                gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
            }
        });

        //页面刷新到saveFlag 前一次的标记
        browse.registerHandler("saveFlag", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Expects a JSON object with a "flag" string. Bad JSON or a missing key throws
                    // JSONException, which is printed, and saveFlag keeps its old value.
                    org.json.JSONObject obj = new org.json.JSONObject(data);
                    saveFlag = obj.getString("flag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //页面刷新到saveFlag 前一次的标记
        browse.registerHandler("valueInvest", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Parses the same shape as the saveFlag handler and writes the same field.
                    org.json.JSONObject obj = new org.json.JSONObject(data);
                    saveFlag = obj.getString("flag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * 用于测试 JSBridge
         */
        testJSBridge();
    }

    //隐藏等待...
    public void hideDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(Context context) {
        // The dialog is built lazily on the first call with indeterminate progress and then
        // reused, so the context only matters on that first call.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(context)
                    .progress(true, 0).build();
        }
        progressDialog.show();
    }

    //测试js桥 代码
    private void testJSBridge() {
        // Registered with an empty body, so messages sent to it are accepted and ignored.
        browse.registerHandler("fundBuyList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        browse.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Shows a toast, logs the data and replies to the page with a fixed string through
                // the callback.
                toast("6666");
                Logger.i(this.getClass().getName(),"handler = submitFromWeb, data from web = " + data);
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled, not auto-repeats. In landscape, the
        // first back press switches to portrait and is consumed; otherwise it goes to
        // onBackPressed. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // 横屏时先切回竖屏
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

    /**
     * Receives the presenter's results in this order: product info, then buy permission, then the
     * hand-off to the page through getPermission. Either error is shown as a toast.
     */
    PayInfoView payInfoView = new PayInfoView() {
        @Override
        public void onQueryProductInfoSuccess(UIProductInfo uiProductInfo) {
            PageSmartBrowser.this.uiProductInfo = uiProductInfo;
            //通过productId来查询用户是否有购买权限
            if(!TextUtils.isEmpty(productId)){
                payInfoPresenter.queryUserBuyJurisdiction(StringMapper.newMap("productId", productId).toString());
            }

        }

        @Override
        public void onQueryProductInfoError(String error) {
            toast(error);
        }

        @Override
        public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> uiQueryBuyJurisdictionResponseEntity) {
            UIQueryBuyJurisdiction uiQueryBuyJurisdiction = uiQueryBuyJurisdictionResponseEntity.getResult();

            //调用H5方法传递 用户策略是否已经购买信息给H5
            javaScripInterface.getPermission(PageSmartBrowser.this,titleBar,uiProductInfo,productId,uiQueryBuyJurisdictionResponseEntity.getResult());
        }

        @Override
        public void onUserBuyJurisdictionError(String error) {
            toast(error);
        }
    };

}
