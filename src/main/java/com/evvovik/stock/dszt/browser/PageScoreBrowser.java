/*
 * Shows a web page in a WebView inside an activity whose title bar, full-screen mode and font-size
 * toggle are set from the launch parameters. onCreate reads those parameters, sets up the chrome
 * and web clients, may add a session token to the URL, loads it, and then puts an empty/error
 * layout around the WebView. The progress callback, the error callback and the retry action share
 * the isError flag, which decides whether content or the error view is shown. Native code calls
 * page functions through javascript: URLs, such as the font size, a refresh and a stock list built
 * from the saved search history.
 */
package com.evvovik.stock.dszt.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.UISearchStockList;
import com.evvovik.android.stock.runtime.PageHistory;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.utils.AndroidBug5497Workaround;
import com.evvovik.stock.dszt.widget.CustomeWebView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PageScoreBrowser extends BasePage {
    /**
     * Set by the fullScreen parameter or forced on by certain markers in the URL, and read by
     * hidebar.
     */
    boolean fullScreen;
    @BindView(R.id.webview_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    CustomeWebView webview;
    String url;
    String title;
    UITitleBar titleBar;
    /**
     * Set true by onReceivedError and reset by a retry, so that reaching 100% progress does not
     * hide the error view.
     */
    boolean isError;
    /**
     * Holds either "small" or "big" and is passed to the page's setFontSize function.
     */
    String size = "small";
    /**
     * When true, returning to this activity keeps the current page instead of reloading it.
     */
    boolean norefresh;
    UIEmptyLayout uiEmptyLayout;
    boolean isFontSize;
    ImageView righImg;
    @BindView(R.id.line)
    View line;


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity comes back from the stopped state, for example after a page
        // opened from it is closed.
        if (!norefresh) {
            webview.reload();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_score);
        ButterKnife.bind(this);
        // Parameters come from the PageHistory bundle if it is present, otherwise from the intent
        // extras, so the launcher has to supply one of them.
        Bundle params = getIntent().getBundleExtra(PageHistory.KEY_PAGE_PARAM);
        if (params == null) {
            params = getIntent().getExtras();
        }
        url = params.getString("url", "");
        title = params.getString("title", "");
        fullScreen = params.getBoolean("fullScreen", false);
        // The URL can force full screen even when the parameter is false, for example a URL with
        // "immerse=1" ends up with fullScreen true.
        if (!TextUtils.isEmpty(url) && (url.contains("isHasNavigationBar=0") || url.contains("immerse=1"))) {
            fullScreen = true;
        }
        new AndroidBug5497Workaround(this,fullScreen);
        norefresh = params.getBoolean("norefresh", false);
        isFontSize = params.getBoolean("isFontSize", false);
        titleBar = initTitle(title);
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                goBack();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public String getText() {
                return null;
            }
        });
        // Has to run after initTitle, because it hides the title bar or adds an action to it.
        hidebar();
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                System.out.println("MyApplication" + cm.message() + " -- From line "
                        + cm.lineNumber() + " of "
                        + cm.sourceId());
                return super.onConsoleMessage(cm);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that contain this fixed phrase are ignored, so the bar keeps its last
                // title.
                if (!TextUtils.isEmpty(title) && !title.contains("网页无法打开")) {
                    titleBar.setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    if (progressBar != null) {
                        // At 100 the bar is hidden and the content shown unless an error was
                        // recorded; uiEmptyLayout is assigned only after loadUrl in onCreate, and
                        // any exception here is logged, not thrown.
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                            if (!isError) {
                                uiEmptyLayout.showContentView();
                            }
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When this page's own URL contains "integral/index", each link opens in a new
                // PageScoreBrowser instead of in this WebView, and returning true stops the
                // current view from loading it.
                if (!TextUtils.isEmpty(url) && PageScoreBrowser.this.url.contains("integral/index")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    String host = Uri.parse(url).getHost();
                    // For a link on another host, or one with no host, noToken is set so the new
                    // page does not add the session token; host names are compared without regard
                    // to case.
                    if (host == null || !host.equalsIgnoreCase(Uri.parse(PageScoreBrowser.this.url).getHost())) {
                        bundle.putBoolean("noToken", true);
                    }
                    RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageScoreBrowser", bundle);
                    return true;
                }
                // Any other http or https URL loads here in the normal way, while every other
                // scheme is consumed without loading anything.
                if (url.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    return true;
                }

            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pages whose URL contains "diagnosisStock" receive the recent-search JSON once
                // they have finished loading.
                if (url.contains("diagnosisStock")) {
                    webview.loadUrl("javascript:stockSearchList('" + stockSearchList() + "')");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The flag is set before the error view is shown, so the later progress callback
                // at 100 leaves that view in place.
                isError = true;
                if (uiEmptyLayout != null) {
                    uiEmptyLayout.showErrorView();
                }
            }
        });
        WeakReference<Activity> ref = new WeakReference<>(getAct());
        // Appends a marker to the default user agent so the page can tell it is running inside
        // this app.
        webview.getSettings().setUserAgentString(webview.getSettings().getUserAgentString() + " scheme/bry");
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用缓存
        // Exposes an XyyJs object to the page's scripts under the name "xyy".
        webview.addJavascriptInterface(new XyyJs((BasePage) ref.get(),webview), "xyy");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小

        //获取焦点
        webview.setFocusable(true);
        if (!params.getBoolean("noToken", false) && !url.contains("token")) {
            if (url.contains("?")) {
                url = url + "&token=" + AppUserPreferenceUtil.getKeySessionid();
            } else {
                url = url + "?token=" + AppUserPreferenceUtil.getKeySessionid();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", AppUserPreferenceUtil.getKeySessionid());
        webview.loadUrl(url);
        // onLoadData runs when the user retries from the error view; it reloads the page and
        // clears isError so the next load can show the content again.
        uiEmptyLayout = new UIEmptyLayout(getAct()) {

            @Override
            public void onLoadData() {
                if (webview != null) {
                    webview.reload();
                    isError = false;
                }
            }

        };
        // Wraps the WebView, so it has to run after the WebView is bound and set up.
        uiEmptyLayout.initEmptyView(webview);
    }

    private void hidebar() {
        // Full screen takes precedence, so a page that is both full screen and font-size capable
        // gets no toggle, because the title bar that would hold it is hidden.
        if (fullScreen) {
            immersionBar.reset().statusBarDarkFont(true).fullScreen(true).init();
            titleBar.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else if (isFontSize) {
            righImg = (ImageView) titleBar.addAction(new UITitleBar.Action() {
                @Override
                public void performAction(View view) {
                    // Each tap switches between small and big, updates the icon to match and tells
                    // the page the new size.
                    if ("small".equals(size)) {
                        size = "big";
                        if (righImg != null) {
                            righImg.setImageResource(R.mipmap.zx_xq_wenzisx);
                        }
                    } else {
                        size = "small";
                        if (righImg != null) {
                            righImg.setImageResource(R.mipmap.le_djnc_details_a);
                        }
                    }
                    webview.loadUrl("javascript:setFontSize('" + size + "')");

                }

                @Override
                public int getDrawable() {
                    return R.mipmap.le_djnc_details_a;
                }

                @Override
                public String getText() {
                    return "";
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back key event is handled, so held-down repeats go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back through the WebView's own history first and closes the activity only when no
     * earlier page is left.
     */
    void goBack() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    /**
     * Builds the JSON array of up to three recent searches that is passed to the page's
     * stockSearchList function, or an empty array when no history is saved.
     */
    public String stockSearchList() {
        String history = AppUserPreferenceUtil.getHistory();
        if (TextUtils.isEmpty(history)) {
            return new JSONArray().toJSONString();
        } else {
            List<UISearchStockList> uiSearchStockLists = JSONObject.parseArray(history, UISearchStockList.class);
            // Reversing puts the last saved entries first, so with five saved entries the subList
            // holds the last three in newest-first order.
            Collections.reverse(uiSearchStockLists);
            List<UISearchStockList> uiSearchStockListss = uiSearchStockLists.subList(0, Math.min(3, uiSearchStockLists.size()));

            for (Iterator<UISearchStockList> iterator = uiSearchStockListss.iterator(); iterator.hasNext(); ) {
                UISearchStockList next = iterator.next();
                // Entries whose hqTypeCode starts with "2" or "3" are removed through the sublist
                // view; each remaining entry has its code rewritten as code.market, for example
                // stock code X with market M becomes "X.M".
                if (TextUtils.equals(next.getHqTypeCode().substring(0, 1), "2") || TextUtils.equals(next.getHqTypeCode().substring(0, 1), "3")) {
                    iterator.remove();
                } else {
                    next.setStockCode(next.getStockCode() + "." + next.getMarket());
                }
            }

            return JSONObject.toJSONString(uiSearchStockListss);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After any activity returns a result, the page is asked to refresh itself and is sent a
        // freshly built search list.
        webview.loadUrl("javascript:onNativeRefresh()");
        webview.loadUrl("javascript:stockSearchList('" + stockSearchList() + "')");
    }


}
