/*
 * Shows a web page in a CustomeWebView, with a title; both come from the bundle the previous page
 * passed. The web client lets only URLs that start with "http" load inside the view, and it
 * cancels any page with an SSL error. The left title action goes back. When the page is destroyed,
 * it broadcasts a command to the home tab.
 */
package com.evvovik.stock.dszt.user;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;

public class PageComplainActivity extends BasePage {
    private String url = "";
    private String name = "";
    @BindView(R.id.ay_complain_web_wv)
    CustomeWebView ayComplainWebWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_complain);
        ButterKnife.bind(this);
        // getAheadData must not be null here. WEB_URL gives the page to load and TITLE the
        // heading.
        Bundle bundle= getAheadData();
        name = bundle.getString("TITLE");
        url = bundle.getString("WEB_URL");
        ayComplainWebWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 只加载以 http 开头的url，其余的拦截
                if (!url.startsWith("http")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose SSL check fails.
                handler.cancel();
            }
        });
        ayComplainWebWv.loadUrl(url);
        titleView();
    }

    private void titleView() {

        // A missing or empty TITLE falls back to the me_complain string.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.me_complain);
        }

        UITitleBar mTitleBar = initTitle(name);
        mTitleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
               onBackPressed();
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The action string is this app's package name plus ".cmd_pagetabhome", and cmd 0 is its
        // only extra.
        Intent intent = new Intent(this.getPackageName() + ".cmd_pagetabhome");
        intent.putExtra("cmd", 0);
        sendBroadcast(intent);
    }
}
