/*
 * Shows the announcement list for one stock as a remote page in a bridge web view. The stock code
 * comes from the fragment arguments. onCreateView binds the view and reads that code.
 * onActivityCreated then calls init, which calls request only when a code is present. request
 * loads the page, sets up the web view's zoom and fit settings, and registers bridge handlers
 * through which the page reports its height, asks to open documents or menu pages, and asks for a
 * fresh login token. The token reply is pushed back into the page, and the pending token call is
 * kept so onDestroyView can cancel it.
 */
package com.evvovik.stock.dszt.trade;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIStockNoticeList;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.evvovik.strategy.libmvp.mvp.model.service.UserService;
import com.evvovik.strategy.libmvp.mvp.presenter.ParticularlyPortPresenter;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.wellebex.quotewidget.item.Stock;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PageNoticeList extends BaseSubPage {

    /**
     * Filled by PageNoticeList_ViewBinding when ButterKnife.bind runs, and set back to null when
     * the binding is unbound.
     */
    @BindView(R.id.notice_webView)
    BridgeWebView noticeWebView;

    private Retrofit retrofit;

    private String code;

    private List<UIStockNoticeList.NoticeListBean> noticeList;

    private ParticularlyPortPresenter particularlyPortPresenter;

    private final int PAGE_COUNT = 5;// 每页大小

    private int totalCount;// 总数

    private boolean hasNextPage = true;

    private boolean isRefreshing = false;

    private boolean isShow = false;

    private boolean isSwitchover = false;

    private Stock stock; // 当前显示Stock对象

    private JavaScripInterface javascriptInterface;

    /**
     * Holds only the latest token refresh call; each REFRESH_TOKEN message overwrites it, so
     * onDestroyView can cancel just that one.
     */
    private Subscription tokenSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means the root's layout attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.notice_list_layout, null);
        ButterKnife.bind(this, view);
        // The arguments bundle must exist; a missing "stockDetails" entry leaves code null, and
        // init then loads nothing.
        code = getArguments().getString("stockDetails");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // Without a code neither the page nor the bridge handlers are set up, so the web view
        // stays empty.
        if (null != code) {
            request();
        }
    }

    private void request() {
        if (noticeWebView != null) {
            if (!TextUtils.isEmpty(code)) {
                // The pattern matches codes that begin with 688 followed by any run of non-blank
                // characters, e.g. "688001" matches and "600000" does not.
                if (Pattern.matches("688\\S{0,}", code)) {// 688开头
                    noticeWebView.loadUrl("http://203.0.113.10/fTen/notice?stockCode=" + code);
                } else {
                    noticeWebView.loadUrl("http://203.0.113.10/fTen/notice?stockCode=" + code);
                }
            } else {
                noticeWebView.loadUrl("http://203.0.113.10/fTen/notice?stockCode=" + code);
            }
        }
        // A fresh interface object is made on each call; its constants name the bridge handlers
        // registered below and its methods do the navigation they ask for.
        javascriptInterface = new JavaScripInterface();
        // Receives bridge messages from the page that name no registered handler.
        DefaultHandler handler = new DefaultHandler();
        noticeWebView.setDefaultHandler(handler);
        noticeWebView.getSettings().setJavaScriptEnabled(true);
        noticeWebView.getSettings().setDomStorageEnabled(true);
        noticeWebView.getSettings().setSupportZoom(true);//可以缩放
        noticeWebView.getSettings().setBuiltInZoomControls(true);//支持缩放按钮
        // setDisplayZoomControls exists from API 11 on; this keeps pinch zoom but hides the
        // on-screen zoom buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            noticeWebView.getSettings().setDisplayZoomControls(false);
        }
        //自适应屏幕------------------------------------------------------------------------------------------
        noticeWebView.getSettings().setUseWideViewPort(true);
        noticeWebView.getSettings().setLoadWithOverviewMode(true);
        // The stored scale becomes a text zoom percentage, e.g. a saved 1.5 gives 150 and the
        // default 1 gives 100.
        noticeWebView.getSettings().setTextZoom((int) (AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1f) * 100));
        //-----------------------------------------------------------------------------------------------
        noticeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(final WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Subclassing BridgeWebViewClient and calling super keeps the bridge's own URL handling
        // working.
        noticeWebView.setWebViewClient(new BridgeWebViewClient(noticeWebView) {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Exceptions from the base error handling are logged and dropped so a failed load
                // does not crash the page.
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with "http", https included, goes to goF10Page and the web view
                // itself does not navigate; other schemes, such as the bridge's own messages, go
                // to the base client.
                if (url != null && url.startsWith("http")) {
                    javascriptInterface.goF10Page(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        //js页面高度适应webview高度
        noticeWebView.registerHandler(javascriptInterface.WEB_SCROLL_HEIGHT, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d(this.getClass().getName(), "data" + data);
                // The data is JSON whose "internalParams" field holds the content height as a
                // string, e.g. {"internalParams":"1800"} makes the view full width and 1800 pixels
                // tall; a missing field or bad JSON is caught as JSONException.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        int messageHeight = Integer.parseInt(json.getString("internalParams"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, messageHeight);
                        // Replacing the layout params makes the view's height follow the page
                        // content instead of the layout file.
                        noticeWebView.setLayoutParams(params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The page's data is passed unchanged to showHomepage.
        noticeWebView.registerHandler(javascriptInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                javascriptInterface.showHomepage(data);
            }
        });
        // The page's data is passed unchanged to goH5MenuPage.
        noticeWebView.registerHandler(javascriptInterface.UNLOCK_FUCTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                javascriptInterface.goH5MenuPage(data);
            }
        });
        noticeWebView.registerHandler(javascriptInterface.REFRESH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // With no stored session id the request is dropped and the page gets no reply.
                if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
                    return;
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class));
                Retrofit retrofit = RetrofitUtils.getRetrofit("http://203.0.113.20/");
                UserService userService = retrofit.create(UserService.class);
                // The stored login info JSON is parsed into a map and sent as the token request.
                // The call runs on a new thread and delivers its result on the main thread, so the
                // web view can be touched in onNext.
                tokenSubscription = userService.userToken(JSON.parseObject(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class), HashMap.class)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity<List<UserLoginResponse>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the page is not told that the refresh failed.
                        Logger.d(getClass().getName(), String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(ResponseEntity<List<UserLoginResponse>> responseEntity) {
                        if (responseEntity != null) {
                            // The new token goes to the page's "reftoken" handler; the page's
                            // answer is only logged.
                            String token = responseEntity.getToken();
                            noticeWebView.callHandler("reftoken", token, new CallBackFunction() {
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (particularlyPortPresenter != null) {
            particularlyPortPresenter.detachView();
        }
        // Cancelling a pending token call stops onNext from reaching the web view after the view
        // is gone.
        if (tokenSubscription != null && !tokenSubscription.isUnsubscribed()) {
            tokenSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setStock(Stock stock, boolean isSwitchover) {
        this.stock = stock;
        this.isSwitchover = isSwitchover;
    }
}
