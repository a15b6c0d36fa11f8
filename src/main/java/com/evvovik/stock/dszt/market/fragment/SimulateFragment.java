/*
 * Shows a web page inside a fragment. onCreateView inflates and binds the layout, builds the page
 * URL by appending the stored user id as the bry_id query value, then calls initWebView.
 * initWebView installs a chrome client that copies load progress into a progress bar, installs a
 * view client that keeps default navigation, and starts loading the URL.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;

/**
 * 模拟实盘
 */
public class SimulateFragment extends BaseSubPage {
    /**
     * Root view from the latest onCreateView.
     */
    private View view;
    /**
     * Empty until onCreateView builds it. initWebView loads whatever this holds, so it must be set
     * first.
     */
    private String url = "";
    @BindView(R.id.ft_webview_progress_bar)
    ProgressBar ftWebviewProgressBar;
    @BindView(R.id.ft_ed)
    EditText ftEd;
    @BindView(R.id.ft_webview)
    CustomeWebView ftWebview;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_simulate, container, false);


        ButterKnife.bind(this, view);

        // Rebuilt on each view creation so it picks up the user id stored at that moment.
        url = "http://203.0.113.20:8081/RMS/jumploginsj?bry_id=" + AppUserPreferenceUtil.getUserId();
        initWebView();
        return view;
    }

    private void initWebView() {

        ftWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    // The bar can be null, for example after the binding's unbind clears it. In
                    // that case the update is skipped.
                    if (ftWebviewProgressBar != null) {
                        // The bar is hidden at 100 and shown for any other value, so a later page
                        // load in the same view makes it visible again.
                        if (newProgress == 100) {
                            ftWebviewProgressBar.setVisibility(View.GONE);
                        } else {
                            ftWebviewProgressBar.setVisibility(View.VISIBLE);
                        }
                        ftWebviewProgressBar.setProgress(newProgress);
                    }
                } catch (Exception e) {
                    // this is the anonymous chrome client, so the log tag is its class name rather
                    // than the fragment's.
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }
        });
        ftWebview.setWebViewClient(new WebViewClient() {

            // Both overloads defer to the base WebViewClient and leave navigation to the web view.
            // This one is used on older API levels; the WebResourceRequest form is used from API
            // 24.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Loading starts as soon as the view is configured, still inside onCreateView.
        ftWebview.loadUrl(url);
    }
}
