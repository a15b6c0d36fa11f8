/*
 * Shows a notice body, passed to it as HTML under NOTICE_CONTENT, in a bridge web view under a
 * fixed title.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PageNoticeContent extends BasePage {

    @BindView(R.id.notice_bridgeWebView)
    BridgeWebView noticeBridgeWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_notice_content);
        initTitle("公告");
        ButterKnife.bind(this);

        String data = this.getAheadData().getString("NOTICE_CONTENT");
        // With a null base URL, WebView loads the HTML as about:blank, so relative links and
        // resources in it do not resolve.
        noticeBridgeWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }
}
