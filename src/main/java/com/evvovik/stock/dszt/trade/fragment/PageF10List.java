/*
 * Shows a stock's company page in an embedded web view. The stock code arrives as the
 * "stockDetails" argument and is read once the activity exists. Its first six characters are put
 * into the page address. Before loading, the view's user agent gets an extra token appended and a
 * JavaScript object named "xyy" is exposed to the page. Any http or https link the page tries to
 * follow opens in an in-app browser page instead of loading in place.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.UIStockNewsList;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.evvovik.stock.dszt.widget.CustomeWebView;
import com.wellebex.quotewidget.item.Stock;

import java.lang.ref.WeakReference;
import java.util.List;

public class PageF10List extends BaseSubPage {
	
	/**
	 * Filled in by the generated binding class when ButterKnife.bind runs in onCreateView, and
	 * null until then.
	 */
	@BindView(R.id.webview)
	CustomeWebView newsWebView;
	
	private List<UIStockNewsList.NewListBean> newList;
	private JavaScripInterface javascriptInterface;
	private Stock stock;
	private boolean isShow = true;
	private String code = "";
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle bundle) {
		super.onCreateView(inflater, container, bundle);
		
		// Inflated with a null parent, so the root's layout params are not resolved against the
		// container.
		View view = inflater.inflate(R.layout.h5 , null);
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle bundle) {
		super.onActivityCreated(bundle);
		// Read here rather than in onCreateView. A fragment without arguments throws a
		// NullPointerException here, and a missing key leaves code null so init skips loading.
		code = getArguments().getString("stockDetails");
		javascriptInterface = new JavaScripInterface();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void init() {
		if (code != null) {
			request();
		}
	}
	
	private void request() {
		if (newsWebView !=null){
			// Appends to whatever user agent the view already has, so each call to request adds
			// the token again.
			newsWebView.getSettings().setUserAgentString(newsWebView.getSettings().getUserAgentString() + " scheme/bry");
			// The page is taken from the hosting activity and passed to the bridge object, which
			// is registered under the name the page script uses.
			WeakReference<BasePage> mRef = new WeakReference((BasePage)getAct());
			BasePage thisPage = mRef.get();
			newsWebView.addJavascriptInterface(new XyyJs(thisPage, newsWebView), "xyy");
			newsWebView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView webView, String url) {
					// The prefix test catches both http and https; other schemes fall through to
					// the default behaviour.
					if (url != null && url.startsWith("http")) {
						Bundle bundle = new Bundle();
						bundle.putString("url",url);
						RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser",bundle);
						return true;
					}else {
						return super.shouldOverrideUrlLoading(webView, url);
					}
				}
				
				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					// Any certificate error aborts the request instead of proceeding.
					handler.cancel();
				}
			});
		}
		
		// Keeps only the first six characters of the code, so "600519.SH" becomes "600519"; a code
		// shorter than six characters makes substring throw.
		newsWebView.loadUrl("http://basic.10jqka.com.cn/mobile/"+code.substring(0,6)+"/companytn.html");
	}
	
	public void setShow(boolean isShow){
		this.isShow = isShow;
	}
	public void setStock(Stock stock) {
		this.stock = stock;
	}
	
	public void setStock(Stock stock, boolean b) {
		this.stock = stock;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
