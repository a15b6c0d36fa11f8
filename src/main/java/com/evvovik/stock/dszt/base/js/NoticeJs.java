/*
 * When page JavaScript calls systemMsg, passes the notice string fixed at construction to the
 * page's global noticeCallBack function. It does this by loading a javascript: URL on the UI
 * thread.
 */
package com.evvovik.stock.dszt.base.js;

import android.webkit.JavascriptInterface;

import com.evvovik.android.stock.impl.base.BasePage;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class NoticeJs {
    BasePage basePage;
    BridgeWebView webView;
    private String notice;

    public NoticeJs(String notice, BasePage basePage, BridgeWebView webView)
    {
        this.basePage=basePage;
        this.webView =webView;
        this.notice=notice;
    }

    @JavascriptInterface
    public void systemMsg() {
        updateNotice();
    }

    private void updateNotice(){
        // loadUrl must run on the UI thread, while bridge calls arrive on a background thread.
        basePage.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // UI代码
                webView.loadUrl("javascript:noticeCallBack('"+ notice +"')");
            }
        });
    }
}
