/*
 * Hosts a JavaScript-bridge web view that loads a URL passed in the page's start bundle. It shows
 * load progress, and an offline panel with a retry button when loading fails, and it lets page
 * video play fullscreen in landscape. init reads the bundle, configures the web view and its
 * clients, adds a title-bar action for two URL paths, adds a scheme to the URL when it has none,
 * loads it and then registers the bridge handlers. Those handlers serve the page's token, token
 * refresh, product-permission checks, PDF opening and stock-detail jumps. The permission check
 * goes through PayInfoPresenter, whose callbacks in payInfoView chain a product-info query into a
 * buy-permission query.
 */
package com.evvovik.stock.dszt.browser;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.trade.PageStockDetail;
import com.evvovik.stock.dszt.user.others.UIStockInfo;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PagePlayerBrowser extends BasePage {
    /**
     * One shared params object is used both for the video view inside the fullscreen holder and
     * for the holder inside the decor view; both fill their parent.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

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
     * Saved from onShowCustomView so hideCustomView can tell the web view that fullscreen playback
     * has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FullscreenHolder fullscreenContainer;

    /**
     * URL path fragments; when webUrl contains one of them, init adds the matching title-bar
     * action.
     */
    public static final String KEY_SELECT_STOCK = "/h5/zngc";
    public static final String KEY_SELECT_WARNING = "/h5/warning";
    /**
     * The "goto" bundle value; when it is non-empty, backing out past the last web page opens the
     * home page instead of going back.
     */
    private String KeyGoto = null;

    private MaterialDialog progressDialog;
    private String shareUrl = null;
    private String webUrl = null;
    /**
     * Set by onReceivedError and cleared only by the retry button; while it is true,
     * onPageFinished leaves the offline panel showing.
     */
    private boolean isLoadUrlError = false;
    private View customView;
    private String mTitleStr;
    /**
     * While true, the next onResume reloads the web view and clears the flag.
     */
    private boolean enterPointMall = false;
    private UITitleBar titleBar;
    JavaScripInterface javaScripInterface = new JavaScripInterface();
    private PayInfoPresenter payInfoPresenter;
    /**
     * Product info from the last successful query; it is passed to getPermission together with
     * productId when the permission result arrives.
     */
    private UIProductInfo uiProductInfo;
    /**
     * Set by the KEY_HAS_PERMISSION bridge handler from the data the web page sends.
     */
    private String productId;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.page_browser);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only when browse is bound, so the reload stays pending until the web
        // view exists.
        if (enterPointMall) {
            if (browse != null) {
                browse.reload();
                enterPointMall = false;
            }
        }
    }

    @Override
    public boolean onTitleBack() {
        // Web history is used first; after that, a goto value leads to the home page, otherwise a
        // normal back with slide animations. true is returned in every branch.
        if (browse != null && browse.canGoBack()) {
            browse.goBack();
        } else {
            if (!TextUtils.isEmpty(KeyGoto)) {
                gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
            } else
                RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
        }
        return true;
    }

    /**
     * Chains the permission check: product-info success stores the info and, if productId is set,
     * queries buy permission; that success hands all of it to javaScripInterface.getPermission.
     * Either failure only shows a toast.
     */
    PayInfoView payInfoView = new PayInfoView() {
        @Override
        public void onQueryProductInfoSuccess(UIProductInfo uiProductInfo) {
            PagePlayerBrowser.this.uiProductInfo = uiProductInfo;

            // With an empty productId the chain stops here and getPermission is never reached.
            if (!TextUtils.isEmpty(productId)) {
                payInfoPresenter.queryUserBuyJurisdiction(StringMapper.newMap(
                        "productId", productId).toString());
            }
        }

        @Override
        public void onQueryProductInfoError(String error) {
            toast(error);
        }

        @Override
        public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> uiQueryBuyJurisdiction) {
            javaScripInterface.getPermission(PagePlayerBrowser.this, titleBar, uiProductInfo, productId, uiQueryBuyJurisdiction.getResult());
        }

        @Override
        public void onUserBuyJurisdictionError(String error) {
            toast(error);
        }
    };

    private void init() {
        // Created first because the bridge handlers registered at the end of init call this
        // presenter.
        payInfoPresenter = new PayInfoPresenter(this, payInfoView);

        titleBar = initTitle("");
        Bundle bundle = getAheadData();
        // The bundle must carry a non-null "url"; later steps call contains on webUrl with no null
        // check.
        webUrl = bundle.getString("url");

        if (bundle.getString("urlPrefix") != null) {
            if (bundle.getString("urlPrefix").equals("WEB_PAGE_THEME"))
                ;
        }
        Logger.i(getClass().getName(), "webUrl" + webUrl);

        // shareUrl keeps the URL as it was passed in, before any scheme is added.
        shareUrl = bundle.getString("url");
        mTitleStr = bundle.getString("title");
        KeyGoto = bundle.getString("goto");
        // With no title passed in, a loading text is shown; mTitleStr stays null, so
        // onLoadResource and onPageFinished later replace it with the page's own title.
        if (mTitleStr == null)
            titleBar.setTitle(getResources().getString(R.string.loadingPlsWait));
        browse.setDefaultHandler(new DefaultHandler());
        browse.getSettings().setJavaScriptEnabled(true);
        browse.getSettings().setDomStorageEnabled(true);
        browse.getSettings().setSupportZoom(true);
        browse.getSettings().setBuiltInZoomControls(true);
        // setDisplayZoomControls exists only from API 11; it hides the on-screen zoom buttons
        // while pinch zoom stays enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            browse.getSettings().setDisplayZoomControls(false);
        browse.getSettings().setUseWideViewPort(true);
        browse.getSettings().setLoadWithOverviewMode(true);
        browse.getSettings().setAllowContentAccess(true);
        // Text zoom is a percentage: a stored scale of 1.25 gives 125, and the default of 1.0
        // gives 100.
        browse.getSettings().setTextZoom((int) (AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1.0f) * 100));
        // Subclassing BridgeWebViewClient keeps the bridge's own URL handling while adding title
        // and error handling.
        browse.setWebViewClient(new BridgeWebViewClient(browse) {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (TextUtils.isEmpty(mTitleStr)) {
                    titleBar.setTitle(view.getTitle());
                }
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    if (TextUtils.isEmpty(mTitleStr)) {
                        titleBar.setTitle(view.getTitle());
                    }
                    // If an error was reported earlier in this load, the offline panel stays
                    // visible even though the page has finished.
                    if (isLoadUrlError == false) {
                        browse.setVisibility(View.VISIBLE);
                        networkInavailable.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

            // On a load error, the flag is set and the web view is swapped for the offline panel
            // until the retry button reloads.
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

            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling makes the web view abandon the load that hit the certificate error.
                sslErrorHandler.cancel();
            }
        });
        browse.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message,
                                     JsResult jsResult) {
                return super.onJsAlert(webView, url, message, jsResult);
            }

            // Blank full-size frame the web view shows while a video is loading.
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(PagePlayerBrowser.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                PagePlayerBrowser.this.showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                PagePlayerBrowser.this.hideCustomView();
            }

            // progress runs from 0 to 100. At 100 the bar is hidden; below that it is shown again
            // if a previous load hid it, then set, so a value of 40 shows the bar at 40.
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                try {
                    if (PagePlayerBrowser.this.webviewProgressBar != null) {
                        if (progress >= 100) {
                            PagePlayerBrowser.this.webviewProgressBar.setVisibility(View.GONE);
                        } else {
                            if (PagePlayerBrowser.this.webviewProgressBar.getVisibility() == View.GONE) {
                                PagePlayerBrowser.this.webviewProgressBar.setVisibility(View.VISIBLE);
                            }
                            PagePlayerBrowser.this.webviewProgressBar.setProgress(progress);
                        }
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag before reloading lets onPageFinished show the web view again
                // if the reload succeeds.
                PagePlayerBrowser.this.isLoadUrlError = false;
                PagePlayerBrowser.this.browse.reload();
            }
        });
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleBar.setTitle(mTitleStr);
        }
        // Only one action is added: the stock-selection path is checked first, and the warning
        // path only when it is absent.
        if (webUrl.contains(KEY_SELECT_STOCK)) {
            titleBar.addAction(new UITitleBar.Action() {
                @Override
                public int getDrawable() {
                    // This action has the text label "历史" and returns 0 as its drawable.
                    return 0;
                }

                @Override
                public String getText() {
                    return "历史";
                }

                @Override
                public void performAction(View view) {
                    Bundle args = new Bundle();
                    // Opens PageInnerBrowser on a fixed host, with the current session id appended
                    // as the token query parameter.
                    args.putString("url", "http://203.0.113.10/" + "/h5/zndetail?" + "token=" + AppUserPreferenceUtil.getKeySessionid());
                    gotoPage(PageInnerBrowser.class.getName(), args);
                }
            });
        } else if (webUrl.contains(KEY_SELECT_WARNING)) {
            titleBar.addAction(new UITitleBar.Action() {
                               @Override
                               public int getDrawable() {
                                   return R.layout.title_sm;
                               }

                               @Override
                               public String getText() {
                                   return "";
                               }

                               @Override
                               public void performAction(View view) {
                                   Bundle args = new Bundle();
                                   args.putString("url", "http://203.0.113.10/" + "/h5/box?" + "token=" + AppUserPreferenceUtil.getKeySessionid());
                                   gotoPage(PageInnerBrowser.class.getName(), args);
                               }
                           }, true


            );
        }
        if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
                if (webUrl.contains("http://203.0.113.10/")) {
                    webUrl += "?" + "token=" + AppUserPreferenceUtil.getKeySessionid();
                }
            }
        }
        browse.loadUrl(webUrl);
        // Handlers are registered right after the load has started.
        registerHandler();
    }

    /**
     * 视频充满全屏
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (this.customView != null) {
            // Only one custom view can exist at a time: a second request is dismissed at once
            // through its own callback, and the current one stays.
            callback.onCustomViewHidden();
            return;
        }
        // The order of steps: hide the status bar, switch to landscape, hide the web view, then
        // lay the black holder over the whole decor view.
        setStatusBarVisibility(false);
        // 设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.browse.setVisibility(View.INVISIBLE);

        // The decor view is cast to FrameLayout so the holder can be added as a top child that
        // covers the entire window.
        FrameLayout decor = (FrameLayout) this.getWindow().getDecorView();
        this.fullscreenContainer = new FullscreenHolder(this);
        this.fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(this.fullscreenContainer, COVER_SCREEN_PARAMS);
        this.customView = view;
        this.customViewCallback = callback;
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {

        // Returns early when no video is fullscreen, so a repeated call does nothing.
        if (this.customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FrameLayout decor = (FrameLayout) this.getWindow().getDecorView();
        decor.removeView(this.fullscreenContainer);
        this.fullscreenContainer = null;
        this.customView = null;
        // The callback is told only after the holder is removed, so the web view takes back a
        // video view that is no longer attached.
        this.customViewCallback.onCustomViewHidden();
        this.browse.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the FLAG_FULLSCREEN mask: a value of 0 clears that
        // flag, FLAG_FULLSCREEN sets it, and other window flags are left as they are.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop for fullscreen video; onTouchEvent returns true so touches are consumed and
     * do not reach the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            this.setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: leave fullscreen video first, then step back in web history,
        // then fall back to the default behavior.
        if (this.customView != null) {
            hideCustomView();
        } else if (this.browse.canGoBack()) {
            this.browse.goBack();
        } else {
            super.onBackPressed();
        }
    }


    private void registerHandler() {
        // Replies with the token only when isTrustedPage passes; otherwise the callback is never
        // called and the page gets no response.
        browse.registerHandler(javaScripInterface.AUTH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (isTrustedPage()) {
                    function.onCallBack(JavaScripInterface.getToken());
                }
            }
        });
        browse.registerHandler(javaScripInterface.REFRESH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!isTrustedPage()) {
                    return;
                }
                RequestBody requestBodyJson = RequestBody.create(
                        MediaType.parse("application/json;charset=UTF-8"),
                        AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class));
                // The login info stored as a JSON string is parsed into a map and sent as the
                // request to a fixed base URL. The call runs on a new thread and its result is
                // delivered on the main thread.
                UserService userService = RetrofitUtils.getRetrofit("http://203.0.113.20/").create(UserService.class);
                userService.userToken(JSON.parseObject(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class),HashMap.class))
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
                            public void onNext(ResponseEntity<List<UserLoginResponse>> listResponseEntity) {
                                // On a response, the stored nickname and user id are updated and
                                // the new token is pushed to the page through its "reftoken"
                                // handler; the page's reply is only logged.
                                if (listResponseEntity != null) {
                                    String token = listResponseEntity.getToken();
                                    AppPreferenceImplUtil.setNikeName(listResponseEntity.getUsername());
                                    AppPreferenceImplUtil.setUserId(listResponseEntity.getUserid());
                                    browse.callHandler("reftoken", token, new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {
                                            Logger.d(getClass().getName(), data);
                                        }
                                    });
                                }
                            }
                        });
            }
        });
        browse.registerHandler(javaScripInterface.KEY_HAS_PERMISSION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored; otherwise the product id is stored and product info is
                // requested. The answer reaches the page later through payInfoView, not through
                // the callback given here.
                if (!TextUtils.isEmpty(data)) {

                    productId = data;

                    payInfoPresenter.requestProductInfo(StringMapper.newMap(
                                    "productId", productId).toString(),
                            true);
                }
            }
        });
        browse.registerHandler(javaScripInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge data is passed unchanged to showPdf, and nothing is sent back to the
                // page.
                javaScripInterface.showPdf(data);
            }
        });
        browse.registerHandler(javaScripInterface.JUMP_STOCK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The data is parsed as JSON into UIStockInfo, and its exchange is mapped by
                // MarketUtil before the stock detail page opens.
                UIStockInfo item = JSONObject.parseObject(data, UIStockInfo.class);
                PageStockDetail.laucher(PagePlayerBrowser.this, item.getSecode(), MarketUtil.marketTypeReload(item.getExchange()), "0", false);
            }
        });
        testJSBridge();
    }

    private boolean isTrustedPage() {
        // Compares the host of the currently loaded URL with H5_BASE_URL through
        // JavaScripInterface.isSameHost.
        return JavaScripInterface.isSameHost(browse.getUrl(), JavaScripInterface.H5_BASE_URL);
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Returns false for every message.
        return false;
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(Context context) {
        // The dialog is built lazily once, with indeterminate progress, and reused afterwards; the
        // context is used only on the first call.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(context)
                    .progress(true, 0)
                    .build();
        }
        progressDialog.show();
    }


    /**
     * 测试订制JS功能
     */
    private void testJSBridge() {
        // Registered with an empty handler, so calls to fundBuyList get no response.
        browse.registerHandler("fundBuyList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        // Shows a toast, logs the data it received and replies to the page with a fixed string.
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
