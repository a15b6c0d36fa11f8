/*
 * Shows a stock diagnosis web page inside a bridge WebView and answers messages that the page's
 * script sends back. onCreateView inflates the layout, binds newsWebView and reads the stock code
 * from the "stockDetails" argument. Each time the page becomes visible to the user,
 * setUserVisibleHint calls init and then request. request loads the URL, configures the WebView
 * and registers bridge handlers for resizing, opening a document, unlocking a menu page and
 * refreshing the token. The token refresh calls a user service in the background and hands the new
 * token back to the page through its "reftoken" handler.
 */
package com.evvovik.stock.dszt.trade.fragment;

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
import com.evvovik.android.stock.netlayer.api.UIStockNewsList;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.evvovik.strategy.libmvp.mvp.model.service.UserService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.wellebex.quotewidget.item.Stock;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PageDiagnoseList extends BaseSubPage {

    @BindView(R.id.news_webView)
    BridgeWebView newsWebView;
    private boolean isShow = true;
    /**
     * The stock code from the arguments. request uses its first six characters, so it must hold at
     * least six or substring throws.
     */
    private String code = "";

    private List<UIStockNewsList.NewListBean> newList;

    private JavaScripInterface javascriptInterface;

    private Stock stock;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.news_list_layout, null);
        ButterKnife.bind(this, view);
        // Needs the fragment to have arguments. A missing "stockDetails" key leaves code null,
        // which init checks before loading.
        code = getArguments().getString("stockDetails");
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every change to visible, so the page is reloaded and its handlers are registered
        // again each time the user returns. If this is called before onCreateView has bound the
        // view, request returns early.
        if (isVisibleToUser) {
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init(){
        if(code!=null){
            request();
        }

    }

    private void request() {
        // newsWebView is still null when the visibility hint arrives before the view is created.
        if (newsWebView == null) {
            return;
        }
        if (newsWebView!= null  ){
            System.currentTimeMillis();
            // Builds the URL from the first six characters of the code and the stored user id. The
            // part after '#' selects the route inside the page.
            newsWebView.loadUrl("http://203.0.113.1/mobileInfo/secudiagnosis_plus.html?s=" + code.substring(0, 6) + "&p=hsjy_1097&u=" + AppPreferenceImplUtil.getUserId() + "#/secudiagnosis_plus");
        }

        javascriptInterface = new JavaScripInterface();
        // Messages from the page that have no registered handler name go to DefaultHandler.
        newsWebView.setDefaultHandler(new DefaultHandler());
        // The page and the bridge both rely on script; DOM storage lets the page keep local state.
        newsWebView.getSettings().setJavaScriptEnabled(true);
        newsWebView.getSettings().setDomStorageEnabled(true);

        newsWebView.getSettings().setSupportZoom(true);
        newsWebView.getSettings().setBuiltInZoomControls(true);
        // setDisplayZoomControls is available from API 11. Pinch zoom stays enabled while the
        // on-screen zoom buttons are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            //3.0以上
            newsWebView.getSettings().setDisplayZoomControls(false);
        }
        newsWebView.getSettings().setUseWideViewPort(false);
        newsWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Extends the bridge's own client, so every override below except shouldOverrideUrlLoading
        // passes to super to keep the bridge's handling of page events.
        newsWebView.setWebViewClient(new BridgeWebViewClient(newsWebView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses to load a page whose certificate fails validation, instead of
                // proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // An exception thrown while handling the load error is only logged, so it cannot
                // crash the page.
                try {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                }catch (Exception e){
                    Logger.d(getClass().getName(),e.getMessage());
                }

            }

            // 重载shouldOverrideUrlLoading方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, including links clicked inside the page, is passed to
                // goF10Page. Returning true stops the WebView from loading the link itself, and
                // that holds even for a null URL.
                if (url != null) {
                    javascriptInterface.goF10Page(url);
                }
                return true;
            }
        });

        newsWebView.registerHandler(javascriptInterface.WEB_SCROLL_HEIGHT,new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                Logger.d(getClass().getName(),"data"+data);
                // Empty messages are ignored. Otherwise the data must be JSON with a string
                // "internalParams" holding the content height.
                if(!TextUtils.isEmpty(data)){
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // For example, {"internalParams":"1200"} makes the WebView 1200 px tall at
                        // full width. A non-numeric value throws NumberFormatException, which the
                        // JSONException catch does not cover.
                        int height = Integer.parseInt(jsonObject.getString("internalParams"));//内容的高度

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                        newsWebView.setLayoutParams(layoutParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        newsWebView.registerHandler(javascriptInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // The page's raw message is passed on unchanged to showHomepage.
                javascriptInterface.showHomepage(data);
            }
        });
        //注册解锁方法
        newsWebView.registerHandler(javascriptInterface.UNLOCK_FUCTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                javascriptInterface.goH5MenuPage(data);
            }
        });
        newsWebView.registerHandler(javascriptInterface.REFRESH_TOKEN, new BridgeHandler() {//刷新token
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Without a session id no refresh is attempted, and the page gets no token back.
                if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
                    return;
                }
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class));
                UserService userService = RetrofitUtils.getRetrofit("http://203.0.113.2/").create(UserService.class);
                // The login info is stored as a JSON string under "KEY_LOGIN_INFO"; it is parsed
                // into a map and sent as the request. The call runs on a new thread and delivers
                // its result on the main thread, where the WebView may be touched.
                userService.userToken(JSON.parseObject(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class), HashMap.class)).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity<List<UserLoginResponse>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh is only logged, and the page is not told about it.
                        Logger.d(getClass().getName(), "refresh token failed: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseEntity<List<UserLoginResponse>> listResponseEntity) {
                        if (listResponseEntity != null) {

                            // The token comes from the response envelope, not from the list it
                            // carries.
                            String httpToken = listResponseEntity.getToken();
                            // Pushes the new token to the page's "reftoken" handler. The page's
                            // reply is only logged.
                            newsWebView.callHandler("reftoken", httpToken, new CallBackFunction() {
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

    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStock(Stock stock) {
        // Stores the stock. The page URL is built from code, not from this object.
        this.stock = stock;
    }

    public void setStock(Stock stock, boolean isChangeStock) {
        this.stock = stock;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
