package com.evvovik.stock.dszt.browser.video;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A page that shows a web view and can take a video full screen (see VideoWebChromeClient).
 */
public interface IWebPageView {

    void showWebView();

    void hindWebView();

    /** Puts the video's view into a full-screen holder. */
    void fullViewAddView(View view);

    void showVideoFullView();

    void hindVideoFullView();

    FrameLayout getVideoFullView();
}
