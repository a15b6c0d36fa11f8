/*
 * Shows a remote web page for one stock inside a BridgeWebView. onCreateView binds the view and
 * reads the stock code from the fragment arguments. When the code is non-null, request()
 * configures the WebView, loads the page for that code, and registers client callbacks and three
 * bridge handlers. The page then drives native behaviour: it reports its content height so the
 * WebView is resized, and it asks a JavaScripInterface to open documents or menu pages. Links
 * starting with http open in a separate in-app browser page instead of this WebView.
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

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.UIStockNewsList;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.wellebex.quotewidget.item.Stock;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageStockZj extends BaseSubPage {
    @BindView(R.id.news_webView)
    BridgeWebView newsWebView;
    /**
     * Created in request(); it supplies the three handler names and serves the document and unlock
     * handlers.
     */
    private JavaScripInterface javascriptInterface;
    private boolean isShow = true;
    private Stock stock;
    private List<UIStockNewsList.NewListBean> newList;
    /**
     * Stock code from the "stockDetails" argument. The page URL uses its first six characters, so
     * a shorter code makes substring throw StringIndexOutOfBoundsException.
     */
    private String code = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the layout's root params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.news_list_layout, null);
        ButterKnife.bind(this, view);
        // The fragment must be created with an arguments bundle, or getArguments() returns null
        // and this throws. A missing key leaves code null, and then nothing is loaded.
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
            // The marker is appended to the existing user agent, so the default string stays in
            // place.
            newsWebView.getSettings().setUserAgentString(newsWebView.getSettings().getUserAgentString() + " scheme/bry");
            WeakReference<BasePage> actWeakReference = new WeakReference<BasePage>((BasePage) getAct());
            // Exposes an XyyJs object, built with the hosting page and this WebView, to page
            // scripts under the name "xyy".
            newsWebView.addJavascriptInterface(new XyyJs(actWeakReference.get(), newsWebView), "xyy");
            newsWebView.loadUrl("http://203.0.113.10/flow/index.html?code=" + code.substring(0, 6));
        }
        javascriptInterface = new JavaScripInterface();
        // DefaultHandler answers bridge messages that name no registered handler.
        newsWebView.setDefaultHandler(new DefaultHandler());
        newsWebView.getSettings().setJavaScriptEnabled(true);
        newsWebView.getSettings().setDomStorageEnabled(true);
        newsWebView.getSettings().setSupportZoom(true);
        newsWebView.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            newsWebView.getSettings().setDisplayZoomControls(false);
        }
        newsWebView.getSettings().setUseWideViewPort(true);
        newsWebView.getSettings().setLoadWithOverviewMode(true);
        // The stored scale preference, default 1, becomes a text-zoom percentage. For example,
        // 1.25 gives 125, and the int cast truncates, so 1.259 also gives 125.
        float scale = AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1);
        int scal = (int) (scale * 100);
        newsWebView.getSettings().setTextZoom(scal);
        newsWebView.setWebChromeClient(new WebChromeClient() {
            //处理alert弹出框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        newsWebView.setWebViewClient(new BridgeWebViewClient(newsWebView) {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any exception from the superclass is logged and dropped, so a load error does
                // not escape this callback.
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on every certificate error, so a page with a failing
                // certificate is never shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matches both http and https. The URL is passed to PageInnerBrowser under the key
                // "url", and returning true stops this WebView from navigating away from the stock
                // page. Other schemes, such as the bridge's own message URLs, go to
                // BridgeWebViewClient.
                if (url != null && url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The page reports its content height as JSON. For example, {"internalParams":"850"} makes
        // the WebView full width and 850 pixels tall. Null or empty data is skipped, and a missing
        // key throws JSONException, which is printed and leaves the size unchanged.
        newsWebView.registerHandler(javascriptInterface.WEB_SCROLL_HEIGHT, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d(this.getClass().getName(), "data" + data);
                if (!TextUtils.isEmpty(data)) {
                    int mWebViewHeight = 0;
                    try {
                        mWebViewHeight = Integer.parseInt(new JSONObject(data).getString("internalParams"));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mWebViewHeight);
                        newsWebView.setLayoutParams(layoutParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        newsWebView.registerHandler(javascriptInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw bridge data is passed on unchanged, and the callback function is never
                // invoked, so the page gets no reply.
                javascriptInterface.showHomepage(data);
            }
        });
        //注册h5解锁功能
        newsWebView.registerHandler(javascriptInterface.UNLOCK_FUCTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Same pattern as the document handler: data goes straight to goH5MenuPage, and no
                // reply is sent.
                javascriptInterface.goH5MenuPage(data);
            }
        });
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setStock(Stock curStock) {
        this.stock = curStock;
    }

    /**
     * Stores only the stock; the second argument is not kept.
     */
    public void setStock(Stock curStock, boolean isShowTitleTisp) {
        this.stock = curStock;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
