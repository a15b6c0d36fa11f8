package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView of the H5 screens that set no settings of their own: scripts and DOM storage are on,
 * as their pages need them.
 */
public class CustomeWebView extends WebView {

    public CustomeWebView(Context context) {
        super(context);
        init();
    }

    public CustomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
