/*
 * Shows a stock's handicap web page inside a JS bridge web view and connects the page's bridge
 * messages to native actions. onCreateView binds the view, reads the "stockDetails" code and, when
 * it is non-null, calls request. request starts loading the page with the code appended, then
 * configures settings, clients and handlers in the same call. The page can resize the view, open a
 * PDF, open an H5 menu page, jump to a plate detail page, and ask for a fresh token. That token is
 * fetched over the network and sent back to the page through its "reftoken" handler. Links the
 * page tries to follow are routed to a native F10 page.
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
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.evvovik.stock.dszt.user.others.UIStockInfo;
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

public class PageHandicapList extends BaseSubPage {
    
    /**
     * Bound in onCreateView; request dereferences it, so init must run only after
     * ButterKnife.bind.
     */
    @BindView(R.id.news_webView)
    BridgeWebView newsWebView;
    
    private List<UIStockNewsList.NewListBean> newList;
    private JavaScripInterface javascriptInterface;
    private Stock stock;
    private boolean isShow = true;
    private String code = "";
    
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        
        View view = inflater.inflate(R.layout.news_list_layout , null);
        ButterKnife.bind(this, view);
        // Read right after binding so init can use it before the view is returned. A null value
        // skips all loading and setup, and a fragment without arguments throws here.
        code = getArguments().getString("stockDetails");
        init();
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    private void init() {
        if (code != null) {
            request();
        }
    }
    
    private void request() {
        if (newsWebView != null) {
            long i = System.currentTimeMillis();
            String strUrl = "";
            // The code is appended as given, so an empty string still loads the page with an empty
            // stockCode value.
            strUrl = "http://203.0.113.1//fTen/Handicap?stockCode=" + code;
            newsWebView.loadUrl(strUrl);
        }
        javascriptInterface = new JavaScripInterface();
        // Page messages that match no registered handler name go to this default handler.
        newsWebView.setDefaultHandler(new DefaultHandler());
        newsWebView.getSettings().setJavaScriptEnabled(true);
        newsWebView.getSettings().setDomStorageEnabled(true);
        newsWebView.getSettings().setSupportZoom(true);// 设置可以支持缩放
        newsWebView.getSettings().setBuiltInZoomControls(true);//加载浏览器本省的缩放控件
        // The version check guards only setDisplayZoomControls, which does not exist below API
        // level 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 隐藏原生的缩放控件
            newsWebView.getSettings().setDisplayZoomControls(false);
        }
        newsWebView.getSettings().setUseWideViewPort(true); // 扩大比例的缩放
        newsWebView.getSettings().setLoadWithOverviewMode(true);
        // Fixed at 100 percent, so the system font size setting does not scale the page text.
        newsWebView.getSettings().setTextZoom(100);
        
        newsWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        
        // Extends the bridge client so the library's message dispatch keeps working. Every
        // override calls super except the certificate error handler and the link branch.
        newsWebView.setWebViewClient(new BridgeWebViewClient(newsWebView) {
            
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
                // Exceptions from the parent handler are logged at debug level and swallowed, so a
                // load error does not propagate out of the callback.
                try{
                    super.onReceivedError(view, errorCode, description, failingUrl);
                } catch (Exception e){
                    Logger.d(getClass().getName(), e.getMessage());
                }
                
            }
            
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every http or https navigation is passed to goF10Page, and returning true keeps
                // the web view on the current page.
                if (url != null && url.startsWith("http")) {
                    JavaScripInterface.goF10Page(url);
                    return true;
                }else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            
        });
        // h5通知高度
        newsWebView.registerHandler(JavaScripInterface.WEB_SCROLL_HEIGHT, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d(getClass().getName(), "data" + data);
                // The page reports its content height as JSON such as {"internalParams":"1200"}.
                // That string becomes a height of 1200 pixels at full width. Empty data is
                // ignored, and a JSON parse error is printed and skipped.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        String internalParams = object.getString("internalParams");
                        int height = Integer.parseInt(internalParams);
                        // LinearLayout params are used, so the web view's parent is expected to be
                        // a LinearLayout.
                        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                                .MATCH_PARENT, height);
                        newsWebView.setLayoutParams(parames);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
            }
        });
        // h5点击查看PDF html代调
        newsWebView.registerHandler(JavaScripInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw message string is passed on unchanged.
                JavaScripInterface.showHomepage(data);
            }
        });
        newsWebView.registerHandler(JavaScripInterface.UNLOCK_FUCTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw message string is passed on unchanged, as with the PDF handler.
                JavaScripInterface.goH5MenuPage(data);
            }
        });
        // 跳转到板块详情
        newsWebView.registerHandler("jumpPlate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects JSON holding a plate code and an optional plate name. Nothing happens
                // unless the parsed object has a non-empty plate code, and the name goes into the
                // bundle only when present.
                UIStockInfo stockInfo = com.alibaba.fastjson.JSONObject.parseObject(data,UIStockInfo.class);
                if (stockInfo != null && !TextUtils.isEmpty(stockInfo.getPlateCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_PLATE_STOCK_CODE",stockInfo.getPlateCode());
                    if (!TextUtils.isEmpty(stockInfo.getPlateName())) {
                        bundle.putString("BUNDLE_PLATE_STOCK_NAME",stockInfo.getPlateName());
                    }
                    gotoPage("com.evvovik.stock.dszt.trade.PagePlateDetail",bundle);
                }
            }
        });
        newsWebView.registerHandler(JavaScripInterface.REFRESH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String userInfo = AppUserPreferenceUtil.getKeySessionid();
                // With no stored session id the page gets no reply at all.
                if (TextUtils.isEmpty(userInfo)) {
                    return;
                }
                RequestBody bodyLogin = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class));
                // The stored login info JSON string is parsed into a map and sent as the token
                // request. The call runs on a new thread and its result arrives on the main
                // thread, where the web view may be touched.
                RetrofitUtils.getRetrofit("http://203.0.113.2/")
                        .create(UserService.class).userToken(JSON.parseObject(AppUserPreferenceUtil.getObject(
                        "KEY_LOGIN_INFO", String.class), HashMap.class))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseEntity<List<UserLoginResponse>>>() {
                            @Override
                            public void onCompleted() {
                            }
                            
                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged, so the page receives nothing.
                                Logger.d(getClass().getName(), String.valueOf(e.getMessage()));
                            }
                            
                            @Override
                            public void onNext(ResponseEntity<List<UserLoginResponse>> entity) {
                                if (entity != null) {
                                    // The new token is pushed to the page's "reftoken" handler,
                                    // and the page's reply is only logged.
                                    String token = entity.getToken();
                                    newsWebView.callHandler("reftoken", token, new CallBackFunction() {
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


    public void setShow(boolean isShow){
        this.isShow = isShow;
    }
    public void setStock(Stock stock) {
        this.stock = stock;
    }

    /**
     * The boolean is ignored, and the stock is stored exactly as in the one-argument overload.
     */
    public void setStock(Stock stock, boolean b) {
        this.stock = stock;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
