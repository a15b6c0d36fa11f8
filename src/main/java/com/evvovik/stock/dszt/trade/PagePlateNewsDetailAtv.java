/*
 * Activity that shows one news article in a bridge web view, with pull-to-refresh and a load
 * progress bar. onCreate binds the views and builds a PlateNewsPresenter whose callback receives
 * the article JSON. It then starts a refresh, whose listener calls load; load reads the "sqe"
 * number from the page parameters and asks the presenter for that article. The callback ends the
 * refresh and shows either the article's HTML text or its source address. Links stay inside this
 * view, and each finished page has pointer events turned off.
 */
package com.evvovik.stock.dszt.trade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.PlateNewsDetailBean;
import com.evvovik.android.stock.runtime.PageHistory;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.PlateNewsPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateNewsView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PagePlateNewsDetailAtv extends BasePage {

    @BindView(R.id.webView)
    BridgeWebView webView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.webview_progress_bar)
    ProgressBar webviewProgressBar;

    PlateNewsPresenter plateNewsPresenter;
    UITitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_plate_news_detail);
        ButterKnife.bind(this);

        plateNewsPresenter = new PlateNewsPresenter(this, new PlateNewsView() {
            @Override
            public void toDateStr(String dateStr) {
                super.toDateStr(dateStr);
                // The refresh is ended before parsing, so the spinner stops even when the data is
                // empty or cannot be parsed.
                loadCompelete();
                if (!TextUtils.isEmpty(dateStr)) {
                    PlateNewsDetailBean plateNewsDetailBean = new Gson().fromJson(dateStr, PlateNewsDetailBean.class);
                    if (plateNewsDetailBean != null) {
                        if (!TextUtils.isEmpty(plateNewsDetailBean.getText())) {
                            // Inline HTML text takes priority; the source address is loaded only
                            // when the text is empty.
                            webView.loadDataWithBaseURL(null, plateNewsDetailBean.getText(), "text/html", "UTF-8", null);
                        } else {
                            webView.loadUrl(plateNewsDetailBean.getSource_address());
                        }
                    }
                }
            }

            public void loadCompelete() {
                refreshLayout.finishRefresh();
            }
        });

        titleBar = initTitle("资讯");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        // autoRefresh fires the listener set just above, so the first load goes through the same
        // load() path as a pull-to-refresh.
        refreshLayout.autoRefresh();
        //webview加载进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    if (webviewProgressBar != null) {
                        // At 100 the bar hides; a later lower value, such as 10 at the start of a
                        // new load, shows it again at that value.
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
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only navigations with no hit result, or a hit type of UNKNOWN_TYPE, are loaded
                // into this view. Returning true stops the default handling in every case, so
                // navigations with other hit types are not loaded at all.
                WebView.HitTestResult result = view.getHitTestResult();
                if (result != null) {
                    int type = result.getType();
                    if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                        // 未知资源跳转
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            //加载完成后禁用页面的指针事件
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:document.body.setAttribute('style','pointer-events: none')");
            }
        });
    }

    void load(){
        // The page parameter bundle must be present; a missing "sqe" requests article 0.
        int s = getIntent().getBundleExtra(PageHistory.KEY_PAGE_PARAM).getInt("sqe", 0);
        plateNewsPresenter.getNewsDetail(s);
    }
}
