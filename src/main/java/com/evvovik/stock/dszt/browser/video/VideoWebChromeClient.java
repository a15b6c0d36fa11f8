package com.evvovik.stock.dszt.browser.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the pages that play H5 video: a video going full screen is shown landscape in
 * the page's full-screen holder, and hidden again on its way back; title and progress go to the page.
 */
public class VideoWebChromeClient extends WebChromeClient {

    private final IWebPageView mPage;
    private final Activity mActivity;
    private final IVideoWebChromeClent mListener;
    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;

    public VideoWebChromeClient(IWebPageView page, Activity activity, IVideoWebChromeClent listener) {
        this.mPage = page;
        this.mActivity = activity;
        this.mListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mPage.hindWebView();
        mPage.fullViewAddView(view);
        mPage.showVideoFullView();
        mCustomView = view;
        mCustomViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        mActivity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mPage.getVideoFullView().removeView(mCustomView);
        mPage.hindVideoFullView();
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        mPage.showWebView();
    }

    /** True while a video is shown full screen. */
    public boolean inCustomView() {
        return mCustomView != null;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mListener.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        mListener.onProgressChanged(view, newProgress);
    }
}
