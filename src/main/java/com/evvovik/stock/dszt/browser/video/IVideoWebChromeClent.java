package com.evvovik.stock.dszt.browser.video;

import android.webkit.WebView;

/**
 * The page's part of a VideoWebChromeClient: title and loading progress.
 */
public interface IVideoWebChromeClent {

    void onReceivedTitle(WebView view, String title);

    void onProgressChanged(WebView view, int newProgress);
}
