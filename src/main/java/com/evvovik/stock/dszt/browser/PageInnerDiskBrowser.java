/*
 * Hosts a JsBridge web view that loads a URL passed in through the page's ahead data or the
 * launching intent, adding the session token when the host is the H5 base host, and exposes native
 * handlers the page can call by name. init() configures the view and its clients, rewrites the
 * URL, starts the load, and then registers the bridge handlers. The page's permission requests go
 * to PayInfoPresenter, whose callbacks in payInfoView pass the product info and purchase rights on
 * to JavaScripInterface. onTitleBack picks the back action from web history, the push-origin flag,
 * a flag the page sets and the goto key.
 */
package com.evvovik.stock.dszt.browser;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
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

/**
 *
 * 多样化的web窗体
 *
 */
public class PageInnerDiskBrowser extends BasePage {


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

    /**
     * Read from the bundle's "goto" entry; when it is non-empty and there is no web history, back
     * opens PageHome instead of leaving the page.
     */
    private String KeyGoto = null;//传递跳转到哪个页面，配合PageHome
    public static final String KEY_SELECT_STOCK = "/h5/zngc";
    public static final String KEY_SELECT_WARNING = "/h5/warning";
    private String shareUrl = null;
    private String webUrl = null;
    /**
     * Set by onReceivedError and cleared only by the retry button, so after one failed load
     * onPageFinished stops showing the web view until the user taps retry.
     */
    private boolean isLoadUrlError = false;
    private String mTitleStr;
    /**
     * Read by onResume, which reloads the page once and then resets the flag to false.
     */
    private boolean enterPointMall = false;
    private UITitleBar titleBar;
    /**
     * Cached by onQueryProductInfoSuccess and later passed to JavaScripInterface.getPermission
     * together with the purchase-rights result.
     */
    private UIProductInfo  uiProductInfo;

    /**
     * Empty by default. The page's "saveFlag" and "valueInvest" bridge calls set it from the JSON
     * "flag" key, and any non-empty value makes back leave the page instead of stepping back in
     * web history.
     */
    private String saveFlag = "";

    /**
     * Incremented once in init when the first URL keeps the title bar visible, and again each time
     * a received title equals a fixed string.
     */
    private int Tag;
    private int hot=0;

    private PayInfoPresenter payInfoPresenter;
    /**
     * Set by the permission bridge handler from the page's raw data; the product-info callback
     * reuses it to request purchase rights.
     */
    private String productId;
    /**
     * Built on the first showProgressDialog call and reused afterwards.
     */
    private MaterialDialog progressDialog;


    @Override
    public boolean doHandleMessage(Message msg) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound views exist, and init()
        // uses those views at once, so these three calls must stay in this order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_browser);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 请求是否有权限的返回
     */
    PayInfoView payInfoView = new PayInfoView() {
        // First step of the permission chain: store the product info, then ask for purchase rights
        // only if a product id is known; the answer arrives in onUserBuyJurisdictionSuccess.
        @Override
        public void onQueryProductInfoSuccess(UIProductInfo uiProductInfo) {
            PageInnerDiskBrowser.this.uiProductInfo = uiProductInfo;
            if (!TextUtils.isEmpty(productId)) {
                payInfoPresenter.queryUserBuyJurisdiction(StringMapper.newMap("productId", productId).toString());
            }
        }

        @Override
        public void onQueryProductInfoError(String errorMsg) {
            toast(errorMsg);
        }

        @Override
        public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> buyJurisdiction) {
            UIQueryBuyJurisdiction uiQueryBuyJurisdiction = buyJurisdiction.getResult();

                // Passes the title bar, cached product info, product id and purchase-rights result
                // to JavaScripInterface.getPermission for handling.
                javaScripInterface.getPermission(PageInnerDiskBrowser.this, titleBar, uiProductInfo, productId, buyJurisdiction.getResult());

        }


        @Override
        public void onUserBuyJurisdictionError(String errorMsg) {
            toast(errorMsg);
        }
    };
    /**
     * Instance used for the token lookup, PDF display, menu navigation and permission handling;
     * the class's static members supply the handler names and the host check.
     */
    JavaScripInterface javaScripInterface = new JavaScripInterface();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once per set flag, because the flag is cleared right after the reload.
        if (enterPointMall && browse != null) {
            browse.reload();
            enterPointMall = false;
        }
    }
/**
 * Read from the intent's "extra" bundle only when there is no ahead data; when true, back opens
 * PageHome and finishes this activity.
 */
boolean isPushCome = false;//来源于推送时，点击返回直接进入首页
    /**
     * Order of choices with web history: push origin first, then a non-empty saveFlag leaves the
     * page, and otherwise the view goes back one page. Without history: push origin opens home,
     * then a goto key opens PageHome, and otherwise the page closes with a slide animation.
     * Example: saveFlag "1" with two pages of history leaves the page at once.
     */
    @Override
    public boolean onTitleBack() {
        if (browse != null) {
            if (browse.canGoBack()) {
                // 点击返回按钮的时候判断有没有上一页
                if(isPushCome){
                    startActivity(new Intent(this, PageHome.class));
                    finish();
                }else if(!saveFlag.equals("")){//自定义
                   RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);

                }else {
                    browse.goBack();// 返回前一个页面
                }
            } else if (isPushCome) {
                startActivity(new Intent(this, PageHome.class));
                finish();
            } else if (!TextUtils.isEmpty(KeyGoto)){
                gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
            }else {
                RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
            }
        } else {
            // With no web view, push origin is not checked; only the goto key decides.
            if (!TextUtils.isEmpty(KeyGoto)) {
                gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
            } else {
                RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
            }
        }
        return true;//不让系统处理了,自己处理
    }

    /**
     * Steps: presenter and title bar, read parameters, configure the view and clients, add the
     * scheme and token to the URL, set title visibility, a second settings pass, load, then
     * register handlers.
     */
    private void init() {
        payInfoPresenter = new PayInfoPresenter(this, payInfoView);
        titleBar = initTitle("");

        // Ahead data takes priority. Only when it is null is the intent's "extra" bundle read, and
        // that bundle must be present; isPushCome is set only in this case.
        Bundle databundle = getAheadData();

        if (databundle == null) {
            Intent intent = getIntent();
            databundle = intent.getBundleExtra("extra");
             isPushCome = databundle.getBoolean("isPushCome");
        }

        // The "url" entry must be non-null, because the scheme checks below call contains on it.
        webUrl = databundle.getString("url");
        if (databundle.getString("urlPrefix") != null) {
            if (databundle.getString("urlPrefix").equals("WEB_PAGE_THEME")) {

            }
        }
        Logger.i(this.getClass().getName(), "webUrl"+ webUrl);
        // Keeps the URL as passed, before the scheme and token are added.
        shareUrl = databundle.getString("url");
        mTitleStr = databundle.getString("title");
        KeyGoto = databundle.getString("goto");
        // With no caller title, a loading text shows until onReceivedTitle replaces it.
        if (mTitleStr == null) {
            titleBar.setTitle(getResources().getString(R.string.loadingPlsWait));
        }

        browse.setDefaultHandler(new DefaultHandler());
        browse.getSettings().setJavaScriptEnabled(true);//设置是否使用JavaScript脚本
        browse.getSettings().setDomStorageEnabled(true);//开启dom storage api功能
        browse.getSettings().setSupportZoom(true);//支持页面缩放功能
        browse.getSettings().setBuiltInZoomControls(true);//显示缩放工具
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//api 11及以上才进行设置
            //隐藏缩放按钮
            browse.getSettings().setDisplayZoomControls(false);
        }

        browse.getSettings().setUseWideViewPort(true);
        browse.getSettings().setLoadWithOverviewMode(true);
        browse.getSettings().setAllowContentAccess(true); // 是否可访问Content Provide的资源，默认值 true
        // Text zoom is the stored webSizeScale preference times 100, with a default of 1.0; for
        // example, a stored 1.2 gives 120 percent.
        browse.getSettings().setTextZoom((int) (100 * AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1.0f)));
        browse.setWebViewClient(new BridgeWebViewClient(browse) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation sets title-bar visibility again: URLs containing h5/note hide it
                // and all others show it. Returning the superclass result lets the bridge still
                // process its own message URLs.
                if (url.contains("h5/note")) {
                    //直接隐藏title
                    titleBar.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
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
                    // After a failed load the view stays hidden even when a later page finishes,
                    // until the retry button clears isLoadUrlError.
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
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Sets the error flag and swaps the web view for the network-unavailable
                    // panel.
                    isLoadUrlError = true;
                    browse.setVisibility(View.GONE);
                    networkInavailable.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load rather than proceeding.
                handler.cancel();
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
                // The title bar follows each received document title; Tag grows each time the
                // title equals the fixed string.
                titleBar.setTitle(view.getTitle());
                if(view.getTitle().equals("热点选股")){
                    Tag++;
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {//newProgress为0-100
                super.onProgressChanged(view, newProgress);
                try {
                    if (webviewProgressBar != null) {
                        // A value of 100 hides the bar. Any lower value shows it if hidden and
                        // sets its level; for example, 40 shows the bar at 40 of 100.
                        if (newProgress >= 100) {
                            webviewProgressBar.setVisibility(View.GONE);
                        } else {
                            if (webviewProgressBar.getVisibility() == View.GONE)
                                webviewProgressBar.setVisibility(View.VISIBLE);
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
            public void onClick(View v) {
                // Clears the error flag before reloading so onPageFinished can show the view
                // again.
                isLoadUrlError = false;
                browse.reload();
            }
        });


            if (!TextUtils.isEmpty(mTitleStr)) {
                titleBar.setTitle(mTitleStr);
            }

        if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid()) && JavaScripInterface.isSameHost(webUrl, JavaScripInterface.H5_BASE_URL)) {
                if (!webUrl.contains("?")) {
                    webUrl = webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
                } else {
                    webUrl = webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }

        } else {

            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid()) && JavaScripInterface.isSameHost(webUrl, JavaScripInterface.H5_BASE_URL)) {
                if (!webUrl.contains("?")) {
                    webUrl = webUrl + "?token=" + AppUserPreferenceUtil.getKeySessionid();
                } else {
                    webUrl = webUrl + "&token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }
        }
        // The check runs on the URL after the token is added: leadapp_index, leadapp_detail and
        // h5/note hide the title bar, and any other URL shows it and increments Tag once.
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

        // Second settings pass. It repeats several earlier flags, turns off caching, enables
        // database, app cache and file access, and switches the layout to narrow columns; because
        // it runs later, its values override the earlier ones.
        browse.getSettings().setJavaScriptEnabled(true);
// 设置可以运行JS
        browse.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
//  设置 JS 可以打开新窗口。

        browse.getSettings().setCacheMode(browse.getSettings().LOAD_NO_CACHE);
        browse.getSettings().setDomStorageEnabled(true);
        browse.getSettings().setDatabaseEnabled(true);
        browse.getSettings().setAppCacheEnabled(true);
// 开启 DOM 存储、数据库和应用缓存
        browse.getSettings().setAllowFileAccess(true);
// 启用 WebView 对文件的访问权限
        browse.getSettings().setSavePassword(true);
// 保存网页中填写的密码
        browse.getSettings().setSupportZoom(true);
// 支持缩放
        browse.getSettings().setBuiltInZoomControls(true);
// 支持缩放按钮
        browse.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        );
        browse.getSettings().setUseWideViewPort(true);

        // Starts the load, then registers the native handlers the page calls through the bridge.
        browse.loadUrl(webUrl);
        registerHandler();
    }


    /**
     * 检查请求权限
     */
    private void queryUserPermission() {

        // Asks a fixed server for the session's permission. A value of "1" loads a fixed H5
        // address and registers the handlers again; any other value falls back to the product-info
        // request chain. A failed call only shows a toast with the error message.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PayInfoService service = retrofit.create(PayInfoService.class);
        Call<UIPermission> responseCall = service.queryPermission(AppUserPreferenceUtil.getKeySessionid());
        responseCall.enqueue(new retrofit2.Callback<UIPermission>() {
            @Override
            public void onResponse(Call<UIPermission> call, Response<UIPermission> response) {
                UIPermission payInfo = response.body();
                if(payInfo.getPermissions().equals("1")){
                    browse.loadUrl("https://h5app.example/index.html?p=hsjy_1097&u=abc123");
                    registerHandler();
                }else{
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
     * Registers handlers by name for the page to call; the token handlers act only when the
     * current URL's host is the H5 base host.
     */
    private void registerHandler(){
        //注册供网页调用的处理器

        browse.registerHandler(JavaScripInterface.AUTH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The token is returned only to pages on the H5 host; for other hosts the callback
                // is never invoked.
                if (JavaScripInterface.isSameHost(browse.getUrl(), JavaScripInterface.H5_BASE_URL)) {
                    function.onCallBack(javaScripInterface.getToken());
                }
            }
        });

        browse.registerHandler(JavaScripInterface.REFRESH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only pages on the H5 host may refresh. The stored login-info JSON is sent to the
                // token service on a new thread, and the new token is pushed back to the page
                // through its "reftoken" handler on the main thread; on error nothing is sent
                // back.
                if (!JavaScripInterface.isSameHost(browse.getUrl(), JavaScripInterface.H5_BASE_URL)) {
                    return;
                }

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), 		AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class));
                RetrofitUtils.getRetrofit("http://203.0.113.20/").create(UserService.class)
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
                            public void onNext(ResponseEntity<List<UserLoginResponse>> entity) {

                                if (entity != null) {

                                    String token = entity.getToken();
                                        //把新 token 回传给网页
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

        browse.registerHandler(JavaScripInterface.KEY_HAS_PERMISSION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored; otherwise the data becomes the product id and starts the
                // presenter chain handled by payInfoView.
                if(!TextUtils.isEmpty(data)){
                    productId = data;
                    payInfoPresenter.requestProductInfo(StringMapper.newMap("productId", productId).toString(), true);
                }
            }
        });

        browse.registerHandler(JavaScripInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.showPdf(data);
            }
        });

        browse.registerHandler(JavaScripInterface.JUMP_STOCK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Parses the data as stock JSON. The detail page opens only when a code is present
                // and differs from the app's default string resource; an isIndex value of 1 marks
                // an index.
                UIStockInfo uiStockInfo = JSONObject.parseObject(data, UIStockInfo.class);
                if (uiStockInfo != null&&!TextUtils.isEmpty(uiStockInfo.getSecode())) {
                    if(!uiStockInfo.getSecode().equals(getString(R.string.default_str))) {

                        boolean isIndex = uiStockInfo.getIsIndex() == 1;
                        PageStockNewDetail.laucher(PageInnerDiskBrowser.this, uiStockInfo.getSecode(), MarketUtil.marketTypeReload(uiStockInfo.getExchange()), "0", isIndex);

                    }
                }
            }
        });

        browse.registerHandler(JavaScripInterface.UNLOCK_FUCTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.goH5MenuPage(data);
            }
        });

        browse.registerHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                gotoPage(PageHome.class.getName(), null);

            }
        });
        // Reads "flag" from the JSON data. Malformed JSON or a missing key leaves saveFlag
        // unchanged and prints the stack trace.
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

        // Handled the same way as "saveFlag": it writes the same field from the same key.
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

        // Adds the two handlers defined in testJSBridge.
        testJSBridge();
    }

    /**
     * 隐藏进度框
     */
    public void hideDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * 显示进度框
     */
    public void showProgressDialog(Context context) {
        // The dialog is built once with the first context passed in, so the context argument of
        // later calls is ignored.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(context)
                    .progress(true, 0)
                    .build();
        }
        progressDialog.show();
    }

    private void testJSBridge() {
        // Accepts calls and does nothing with them.
        browse.registerHandler("fundBuyList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {


            }

        });

        // Shows a toast, logs the data and answers the page with a fixed string through the
        // callback.
        browse.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                toast("6666");
                Logger.i(getClass().getName(), "handler = submitFromWeb, data from web = " + data);
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");

            }

        });

    }

}
