/*
 * Shows a feature-introduction web page inside a bridge-enabled WebView and answers the page's
 * JavaScript calls with native actions. onCreate binds the views, then initView sets up the back
 * action, an empty/error layout whose reload repeats the load, and the WebView settings and
 * clients. It then loads the home URL with the stored session id appended and registers the bridge
 * handlers. A permission request from the page starts a two-step presenter chain: product info is
 * fetched and stored, then the user's purchase right is queried. The results go to the JavaScript
 * interface together with productId, a field shared by the bridge handler and the presenter
 * callbacks.
 */
package com.evvovik.stock.dszt.user;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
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
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.user.others.UIStockInfo;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：功能介绍页面
 */
public class PageUserVip extends BasePage {
    /**
     * Filled by ButterKnife.bind in onCreate. These fields are package-visible so the binding
     * class can assign them.
     */
    @BindView(R.id.title_bar)
    UITitleBar titleBar;
    @BindView(R.id.bwv_tab_vip)
    BridgeWebView bwvTabVip;
    private String KeyGoto = null;
    /**
     * Base address of the web page; the session id is appended directly after the trailing token=
     * parameter.
     */
    private static final String KEY_VIP_HOME = "http://203.0.113.10//h5/index?token=";
    private String mTitleStr;
    private UITitleBar.Action leftAction;
    /**
     * Receives the final permission result in onUserBuyJurisdictionSuccess. Its static constants
     * supply the bridge handler names.
     */
    JavaScripInterface javascriptInterface = new JavaScripInterface();
    private PayInfoPresenter payInfoPresenter;
    private UIEmptyLayout uiEmptyLayout;
    private UIProductInfo uiProductInfo;
    private String productId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_user_vip);
        // bind must come after setContentView so the ids can be found, and initView depends on
        // titleBar and bwvTabVip being set.
        ButterKnife.bind(this);
        titleBar.setTitle("功能介绍");
        initView();
    }

    private void initView() {
        // The back button steps back through the web history first. When no history is left it
        // opens the home page if KeyGoto is set, and otherwise leaves this page with a slide
        // animation.
        leftAction=new UITitleBar.Action() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public void performAction(View view) {
                if (bwvTabVip != null && bwvTabVip.canGoBack()) {
                    bwvTabVip.goBack();
                } else if (!TextUtils.isEmpty(KeyGoto)) {
                    gotoPage("com.evvovik.stock.dszt.home.PageHome", null);
                } else {
                    RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
                }
            }
        };
        titleBar.addLeftAction(leftAction);
        // payInfoView is initialised with the object, so it already exists when the presenter is
        // built here. The presenter reports its results back through it.
        payInfoPresenter=new PayInfoPresenter(getContext(),payInfoView);
        // Reload from the empty/error state repeats the initial load with the current session id
        // and switches back to content at once, without waiting for the result. A failed load
        // shows the error view again through onReceivedError.
        uiEmptyLayout = new UIEmptyLayout(getContext()) {
            @Override
            public void onLoadData() {
                if (bwvTabVip != null)
                    bwvTabVip.loadUrl(KEY_VIP_HOME + AppUserPreferenceUtil.getKeySessionid());
                uiEmptyLayout.showContentView();

            }
        };
        // Wraps the web view so the layout can swap it for its empty or error view.
        uiEmptyLayout.initEmptyView(bwvTabVip);
        // Reuses a stock-list empty layout: its image and message are replaced and its add-stock
        // button is hidden.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_my_stock,null);
        TextView tvMessage = emptyView.findViewById(R.id.textViewMessage);
        TextView tvAddStock = emptyView.findViewById(R.id.tv_add_stock);
        ImageView ivEmptyImage = emptyView.findViewById(R.id.iv_empty_image);
        ivEmptyImage.setImageResource(R.mipmap.im_k_big);
        tvMessage.setText("当前无VIP信息");
        tvAddStock.setVisibility(View.GONE);
        uiEmptyLayout.setEmptyView(emptyView);
        // DefaultHandler answers bridge messages sent without a registered handler name.
        bwvTabVip.setDefaultHandler(new DefaultHandler());
        bwvTabVip.getSettings().setJavaScriptEnabled(true);
        bwvTabVip.getSettings().setDomStorageEnabled(true);//重要！dom加载
        bwvTabVip.getSettings().setSupportZoom(true); // 支持缩放
        bwvTabVip.getSettings().setBuiltInZoomControls(true); //启用内置缩放装置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            bwvTabVip.getSettings().setDisplayZoomControls(false); //禁用浮动缩放按钮
        }
        // Wide viewport together with overview mode lays the page out at its declared width and
        // scales it down to fit the screen.
        bwvTabVip.getSettings().setUseWideViewPort(true);
        bwvTabVip.getSettings().setLoadWithOverviewMode(true);

        // The stored font scale (default 1) becomes a percentage: 1 gives textZoom 100, and 0.875
        // gives 87.5, which the int cast truncates to 87.
        float size = AppPreferenceUtil.getFloat(StrateApp.getInstance(), "webSizeScale", 1);
        int textZoom = (int) (size * 100);
        bwvTabVip.getSettings().setTextZoom(textZoom);
        //保证输入框可以获取焦点
        bwvTabVip.requestFocus();
        // Extends the bridge's client so that its interception of bridge messages keeps working;
        // the overrides below call super where they replace its methods.
        bwvTabVip.setWebViewClient(new BridgeWebViewClient(bwvTabVip) {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // Falls back to the fixed title when no custom title was set.
                    if (TextUtils.isEmpty(mTitleStr)) {
                        titleBar.setTitle("功能介绍");
                    }
                } catch (Exception e) {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error replaces the content with the error view, whose reload is
                // onLoadData above.
                uiEmptyLayout.showErrorView();
            }
            // 证书校验失败时终止加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // This Chrome client only delegates alerts and progress to the default behaviour.
        bwvTabVip.setWebChromeClient(new WebChromeClient() {

            @Override // 处理 alert 弹出框
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleBar.setTitle(mTitleStr);
        }
        bwvTabVip.loadUrl(KEY_VIP_HOME + AppUserPreferenceUtil.getKeySessionid());
        registerHandler();
    }

    /**
     * Reports every message as handled without acting on it.
     */
    @Override
    public boolean doHandleMessage(Message message) {
        return true;
    }

    private void registerHandler() {
        bwvTabVip.registerHandler(JavaScripInterface.AUTH_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Returns the stored permission list to the page as the callback value.
                function.onCallBack(AppUserPreferenceUtil.getPermissionList());
            }
        });
        bwvTabVip.registerHandler(JavaScripInterface.GO_H5_PAGEURL, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects JSON holding a bizJiId string. Empty data is ignored, and malformed JSON
                // or a missing key only prints the stack trace.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JavaScripInterface.goH5MenuPage(jsonObject.getString("bizJiId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        bwvTabVip.registerHandler(JavaScripInterface.KEY_HAS_PERMISSION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    // The data is the product id itself. It is saved for the presenter callbacks
                    // and starts the product-info request, whose success then triggers the
                    // purchase-right query.
                    productId=data;
                    payInfoPresenter.requestProductInfo(StringMapper.newMap("productId",productId).toString(),false);
                }

            }
        });
        bwvTabVip.registerHandler(JavaScripInterface.OPEN_PDF, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Passes the raw data on unchecked, even when it is empty.
                JavaScripInterface.showPdf(data);
            }
        });
        bwvTabVip.registerHandler(JavaScripInterface.JUMP_STOCK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Parses the data with fastjson and opens the stock detail only when a security
                // code is present and differs from the default_str placeholder. isIndex is true
                // only for the value 1, and the exchange is converted to a market type.
                UIStockInfo uiStockInfo = com.alibaba.fastjson.JSONObject.parseObject(data, UIStockInfo.class);
                if (uiStockInfo != null && !TextUtils.isEmpty(uiStockInfo.getSecode()) && !uiStockInfo.getSecode().equals(getString(R.string.default_str))) {
                    boolean isIndex = false;
                    if (uiStockInfo.getIsIndex() == 1) {
                        isIndex = true;
                    }
                    PageStockNewDetail.laucher(getContext(), uiStockInfo.getSecode(), MarketUtil.marketTypeReload(uiStockInfo.getExchange()), "0",isIndex);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    PayInfoView payInfoView= new PayInfoView() {
        @Override
        public void onQueryProductInfoSuccess(UIProductInfo uiProductInfo) {
            // Stored so that the later purchase-right callback can pass it on with the result.
            PageUserVip.this.uiProductInfo=uiProductInfo;
            // productId is set by the KEY_HAS_PERMISSION handler before the product request
            // starts.
            if (!TextUtils.isEmpty(productId))
            payInfoPresenter.queryUserBuyJurisdiction(StringMapper.newMap("productId",productId).toString());
        }

        @Override
        public void onQueryProductInfoError(String message) {
            toast(message);
        }

        @Override
        public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> responseEntity) {
            // uiProductInfo here is the value stored by the preceding product-info success.
            javascriptInterface.getPermission(PageUserVip.this,titleBar,uiProductInfo,productId,responseEntity.getResult());
        }

        @Override
        public void onUserBuyJurisdictionError(String message) {

        }
    };
}
