/*
 * Reads the title and url extras from its launch intent, shows the title in the header, and loads
 * the url appended to the viewer path of a fixed host.
 */
package com.evvovik.stock.dszt.mvp.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.R;

/**
 * Shows a PDF ("url", "title") through the server's viewer page, as JavaScripInterface.showPdf
 * does.
 */
public class PdfAtv extends BasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        initTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.wv_pdf);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client set, a WebView hands page navigations to another app; this keeps them
        // inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://203.0.113.10//viewershow?path=" + getIntent().getStringExtra("url"));
    }
}
