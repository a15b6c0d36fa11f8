/*
 * Shows one web address in a BridgeWebView, with a progress bar and a network-error panel that has
 * a retry button. onCreate binds the views, then init reads the "url" and optional "title" extras,
 * configures the WebView and installs clients that track load errors, progress and page titles.
 * The address is loaded last, so every setting applies to the first load. The WebView client sets
 * the isLoadUrlError flag and the retry button clears it; while the flag is set, a finished page
 * does not replace the error panel.
 */
package com.evvovik.stock.dszt.browser;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class PageF10Browser extends BasePage {
  @BindView(R.id.textView)
  TextView textView;
  @BindView(R.id.button)
  Button button;
  @BindView(R.id.network_inavailable)
  LinearLayout networkInavailable;
  @BindView(R.id.container)
  LinearLayout container;
  @BindView(R.id.content)
  FrameLayout content;
  @BindView(R.id.webview_progress_bar)
  ProgressBar webviewProgressBar;
  @BindView(R.id.browse)
  BridgeWebView browse;

  private String KeyGoto = null;
  private UITitleBar titleBar;
  private String shareUrl = null;
  private String webUrl = null;
  private String mTitleStr;
  /**
   * Set by onReceivedError and cleared only by the retry button.
   */
  private boolean isLoadUrlError = false;
  private boolean enterPointMall = false;
  private  String productId;
  private MaterialDialog progressDialog;
  private PayInfoPresenter payInfoPresenter;
  private UIProductInfo uiProductInfo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.page_f10_browser);
    ButterKnife.bind(this);
    // The extras must carry a non-null "url"; init reads it again and later calls contains on it.
    webUrl = getAheadData().getString("url");
    init();
  }
  @Override
  public void onResume() {
    super.onResume();
    // Reloads once and clears the flag, so later resumes keep the current page.
    if(enterPointMall && browse!=null) {
      browse.reload();
      enterPointMall = false;
    }
  }

  @Override
  public boolean onTitleBack() {
    // Steps back through the WebView history first and closes the page only when there is none;
    // returning true marks the back action as handled.
    if (browse != null && browse.canGoBack()) {
      browse.goBack();
    } else {
      finish();
    }
    return true;
  }

  private void init() {
    titleBar = initTitle("");
    Bundle bundle = getAheadData();
    webUrl = bundle.getString("url");
    if(bundle.getString("urlPrefix") != null) {
      bundle.getString("urlPrefix").equals("WEB_PAGE_THEME");
    }
    Logger.i(getClass().getName(), "webUrl" + webUrl);
    shareUrl = bundle.getString("url");
    mTitleStr = bundle.getString("title");
    KeyGoto = bundle.getString("goto");
    // Without a title extra, a loading placeholder shows until the page's own title arrives.
    if (mTitleStr == null) {
      titleBar.setTitle(getResources().getString(R.string.loadingPlsWait));
    }
    browse.setDefaultHandler(new DefaultHandler());

    browse.getSettings().setJavaScriptEnabled(true);
    browse.getSettings().setDomStorageEnabled(true);
    browse.getSettings().setSupportZoom(true);
    browse.getSettings().setBuiltInZoomControls(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      browse.getSettings().setDisplayZoomControls(false);
    }
    browse.getSettings().setAppCacheEnabled(true);
    browse.getSettings().setUseWideViewPort(true);
    browse.getSettings().setLoadWithOverviewMode(true);
    browse.getSettings().setAllowContentAccess(true);
    // The text size comes from the stored webSizeScale factor as a percentage: 1.25 gives 125, and
    // the default 1.0 gives 100.
    browse.getSettings().setTextZoom((int) (AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1.0f) * 100));

    browse.setWebViewClient(
        new BridgeWebViewClient(browse) {

          @Override
          public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            TextUtils.isEmpty(mTitleStr);
          }

          @Override
          public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
              // After an error, the WebView stays hidden even though the failed load still
              // finishes, until the retry button clears the flag.
              if (!isLoadUrlError) {
                browse.setVisibility(View.VISIBLE);
                networkInavailable.setVisibility(View.GONE);
              }
            } catch (Exception e) {
              Logger.d(getClass().getName(), e.getMessage());
            }
          }

          @Override
          public void onReceivedError(WebView view, int errorCode, String description,
                                      String failingUrl) {
            try {
              super.onReceivedError(view, errorCode, description, failingUrl);
              isLoadUrlError = true;
              browse.setVisibility(View.GONE);
              networkInavailable.setVisibility(View.VISIBLE);
            } catch (Exception e) {
              Logger.d(getClass().getName(), e.getMessage());
            }
          }

          @Override
          public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load of any page whose certificate check fails.
            handler.cancel();
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading non-http schemes; http and https links
            // go through the bridge client's own handling.
            if (!url.startsWith("http")) {
              return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
          }
        });

    browse.setWebChromeClient(
        new WebChromeClient() {

          @Override
          public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            return super.onJsAlert(view, url, message, result);
          }

          @Override
          public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Takes the WebView's current title, so a page title replaces any title passed in the
            // extras.
            titleBar.setTitle(view.getTitle());
          }

          @Override
          public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            try {
              if (webviewProgressBar != null) {
                // The bar hides at 100 and shows again for any lower value, so a reload brings it
                // back.
                if (newProgress >= 100) {
                  webviewProgressBar.setVisibility(View.GONE);
                } else {
                  if (webviewProgressBar.getVisibility() == View.GONE) {
                    webviewProgressBar.setVisibility(View.VISIBLE);
                  }
                  webviewProgressBar.setProgress(newProgress);
                }
              }
            } catch (Exception e) {
              Logger.d(getClass().getName(), e.getMessage());
            }
          }
        });

    button.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The flag is cleared before reloading so that the next onPageFinished can show the
            // WebView again.
            isLoadUrlError = false;
            browse.reload();
          }
        });

    if (!TextUtils.isEmpty(mTitleStr)) {
      titleBar.setTitle(mTitleStr);
    }
    if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
      webUrl = "http://" + webUrl;
    }
    //支持javascript
    browse.getSettings().setJavaScriptEnabled(true);

    // Several of these repeat earlier settings. The cache mode set here makes each load go to the
    // network instead of the cache.
    browse.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    browse.getSettings()
        .setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式

    // 开启DOM storage API 功能
    browse.getSettings().setDomStorageEnabled(true);
    // 开启database storage API功能
    browse.getSettings().setDatabaseEnabled(true);
    // 开启Application Cache功能
    browse.getSettings().setAppCacheEnabled(true);
    // 设置允许访问文件数据
    browse.getSettings().setAllowFileAccess(true);
    // 设置允许保存密码
    browse.getSettings().setSavePassword(true);
    // 设置可以支持缩放
    browse.getSettings().setSupportZoom(true);
    // 设置出现缩放工具
    browse.getSettings().setBuiltInZoomControls(true);

    //自适应屏幕
    browse.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    browse.getSettings().setUseWideViewPort(true);
    // Loading comes last so that the clients and settings above apply to this first request.
    browse.loadUrl(webUrl);
  }
}
