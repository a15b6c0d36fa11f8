/*
 * Shows a remote announcements page in a bridge-enabled web view, loading a fixed base address
 * followed by "?token=" and the current session id. onCreate binds the layout, sets up the title
 * bar with a back action, then configures the web view and starts loading; initT has to precede
 * initView because the web view client updates titleBar. Load errors switch a surrounding
 * empty-state layout to its error view, whose retry loads the address again. Links followed inside
 * the page open in a separate browser page, and two bridge handlers serve calls from the page's
 * scripts.
 */
package com.evvovik.stock.dszt.market;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionNoticeActivity extends BasePage {

    /**
     * Assigned by ButterKnife.bind in onCreate; it stays null before that, so initView depends on
     * binding having run.
     */
    @BindView(R.id.ay_research_web_wv)
    BridgeWebView ayResearchWebWv;

    private UIEmptyLayout uiEmptyLayout;
    private UITitleBar titleBar;
    /**
     * Base page address; each load adds "?token=" and the session id current at that time, so
     * session id xyz yields the base address followed by "?token=xyz".
     */
    private String KEY_VIP_HOME = "http://203.0.113.10//optional/notice";
    /**
     * Title override; when empty, onPageFinished copies the loaded page's title into the title
     * bar, and when set it is applied once before the first load.
     */
    private String mTitleStr = "";
    /**
     * Provides the bridge handler names and the menu navigation that registerHandler uses.
     */
    JavaScripInterface javascriptInterface = new JavaScripInterface();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_notice);
        // Has to run before initView, which uses the bound web view.
        ButterKnife.bind(this);
        initT();
        initView();
    }

    private void initT() {
        titleBar = initTitle("公告");
        titleBar.addLeftAction(new UITitleBar.Action() {

            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;

            }

            @Override
            public String getText() {
                return null;
            }

            @Override
            public void performAction(View view) {
                onBackPressed();
            }

        });
    }

    private void initView() {
        // Retry callback: loads the tokenized address again with a newly read session id and
        // returns to the content view immediately, not after the load completes.
        uiEmptyLayout = new UIEmptyLayout(getAct()) {
            @Override
            public void onLoadData() {
                if (ayResearchWebWv != null) {
                    ayResearchWebWv.loadUrl(KEY_VIP_HOME + "?token=" + AppPreferenceImplUtil.getSessionId());
                }
                uiEmptyLayout.showContentView();
            }
        };
        uiEmptyLayout.initEmptyView(ayResearchWebWv);
        // Custom empty view from a shared layout; its message and add-stock text are hidden,
        // leaving only the image.
        View view = LayoutInflater.from(getAct()).inflate(R.layout.empty_layout_my_stock, null);
        TextView textViewMessage = view.findViewById(R.id.textViewMessage);
        TextView textViewDese = view.findViewById(R.id.tv_add_stock);
        ImageView imageViewImage = view.findViewById(R.id.iv_empty_image);
        imageViewImage.setImageResource(R.mipmap.im_k_big);
        textViewMessage.setVisibility(View.GONE);
        textViewDese.setVisibility(View.GONE);
        uiEmptyLayout.setEmptyView(view);

        // Bridge messages without a registered handler name are routed to DefaultHandler; the
        // named handlers follow.
        ayResearchWebWv.setDefaultHandler(new DefaultHandler());
        registerHandler();
        // The page's scripts and the bridge, which works through JavaScript, need JavaScript and
        // DOM storage enabled.
        ayResearchWebWv.getSettings().setJavaScriptEnabled(true);
        ayResearchWebWv.getSettings().setDomStorageEnabled(true);
        ayResearchWebWv.getSettings().setSupportZoom(true);
        ayResearchWebWv.getSettings().setBuiltInZoomControls(true);
        // Zoom gestures stay available while the on-screen zoom buttons are hidden; this setter
        // only exists from API 11, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            ayResearchWebWv.getSettings().setDisplayZoomControls(false);
        // The page is laid out at its viewport width and then zoomed out to fit the screen width.
        ayResearchWebWv.getSettings().setUseWideViewPort(true);
        ayResearchWebWv.getSettings().setLoadWithOverviewMode(true);
        // The saved scale fraction becomes a percent truncated by the cast: 0.9 gives 90, 1.155
        // gives 115, and the 1.0 default gives 100.
        ayResearchWebWv.getSettings().setTextZoom((int) (AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1.0f) * 100));
        ayResearchWebWv.requestFocus();
        ayResearchWebWv.setWebViewClient(new BridgeWebViewClient(ayResearchWebWv) {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the web view from navigating; each followed URL goes to the
                // detail browser page with an empty type.
                Bundle bundle = new Bundle();
                bundle.putString("type", "");
                bundle.putString("url", url);
                gotoPage("com.evvovik.stock.dszt.browser.PageInnerInfoDetailsBrowser", bundle);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Exceptions from reading or setting the title are only logged at debug level, and
                // the earlier title remains.
                try {
                    if (TextUtils.isEmpty(mTitleStr)) {
                        titleBar.setTitle(webView.getTitle());
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Switches the empty layout to its error view; retrying then calls onLoadData
                // above.
                uiEmptyLayout.showErrorView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Rejects any page whose certificate fails validation; this path shows no error
                // view, since only onReceivedError calls showErrorView.
                handler.cancel();
            }
        });

        // Both overrides just defer to the default WebChromeClient behaviour.
        ayResearchWebWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // A fixed title is set before loading and is then kept by onPageFinished.
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleBar.setTitle(mTitleStr);
        }
        // Loading starts last, so the clients and bridge handlers configured above already apply
        // to it.
        ayResearchWebWv.loadUrl(KEY_VIP_HOME + "?token=" + AppPreferenceImplUtil.getSessionId());
    }

    /**
     * Handlers called from the H5 page.
     */
    private void registerHandler() {
        ayResearchWebWv.registerHandler(javascriptInterface.AUTH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Answers with the stored permission list and ignores the data sent by the page.
                callBackFunction.onCallBack(AppUserPreferenceUtil.getPermissionList());
            }
        });
        /**
         * android跳转到H5页面
         */
        ayResearchWebWv.registerHandler(javascriptInterface.GO_H5_PAGEURL, new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Expects a JSON object holding a bizJiId string; an empty payload is skipped, and
                // bad JSON or a missing key only prints the stack trace. Nothing is ever returned
                // through the callback.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        javascriptInterface.goH5MenuPage(jsonObject.getString("bizJiId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
