/*
 * Inflates the news-list layout and prepares its bridge WebView with a default handler, JavaScript
 * and DOM storage. It then loads the finance page for the stockDetails code, and skips the load
 * when no code was passed.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

/**
 * 财务 tab of the stock detail: the F10 finance web page of the stock in "stockDetails".
 */
public class PageStockCw extends BaseSubPage {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.news_list_layout, null);
        BridgeWebView webView = view.findViewById(R.id.news_webView);
        // A missing arguments bundle throws here; a bundle without the key yields null, which the
        // check below handles.
        String code = getArguments().getString("stockDetails");
        webView.setDefaultHandler(new DefaultHandler());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (code != null) {
            webView.loadUrl("http://203.0.113.10/fTen/finance?stockCode=" + code);
        }
        return view;
    }
}
