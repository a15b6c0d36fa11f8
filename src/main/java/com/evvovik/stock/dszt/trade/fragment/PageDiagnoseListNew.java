package com.evvovik.stock.dszt.trade.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.AppUtil;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.trade.bean.EventZhenStock;
import com.evvovik.stock.dszt.user.others.UIStockInfo;
import com.evvovik.stock.dszt.wxapi.JShareCom;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.wellebex.quotewidget.item.Stock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a stock diagnosis web page in a bridge WebView, keeps one root view across view
 * recreations and listens for EventBus events. The first onCreateView inflates the layout,
 * registers with EventBus, creates the presenter and binds the WebView; later calls reuse that
 * root. onActivityCreated configures the WebView, loads a URL built from the code and the session
 * token, and registers handlers for unlocking, sharing and jumping to a stock detail page. An
 * EventZhenStock event blanks the page and blocks further navigation. onDestroy unregisters from
 * EventBus, matching the single registration done at first inflation.
 */
public class PageDiagnoseListNew extends BaseSubPage {

    @BindView(R.id.webview)
    BridgeWebView webView;

    /**
     * Created in onActivityCreated and used for navigation. The unlock handler uses the separate
     * javaScripInterface field instead.
     */
    private JavaScripInterface javascriptInterface;

    private Stock stock;

    private View rootView;

    private String code = "";

    /**
     * An anonymous UserView with no overrides, passed to the presenter created in onCreateView.
     */
    private UserView userView = new UserView() {
    };
    private UserPresenter userPresenter;

    JavaScripInterface javaScripInterface = new JavaScripInterface();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Registering only on first inflation keeps this to a single EventBus registration per
            // fragment, since EventBus throws if the same subscriber registers twice.
            EventBus.getDefault().register(this);
            rootView = inflater.inflate(R.layout.webview, container, false);
            userPresenter = new UserPresenter(getAct(), userView);
            ButterKnife.bind(this, rootView);
        } else {
            // The cached root may still be attached to the previous container. A view can have
            // only one parent, so it is detached before being returned for re-adding.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventZhenStock(EventZhenStock stock) {
        // Clears the page. The new client returns true for every WebResourceRequest navigation on
        // API 21 and up, so no further page loads happen, and it also takes the place of the
        // bridge client.
        webView.loadUrl("");
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        javascriptInterface = new JavaScripInterface();
        webView.setDefaultHandler(new DefaultHandler());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            //3.0以上
            webView.getSettings().setDisplayZoomControls(false);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The text zoom is the stored "webSizeScale" factor, 1.0 by default, turned into a
        // percentage; for example, 1.25 gives 125.
        webView.getSettings().setTextZoom((int) (AppPreferenceUtil.getFloat(StrateApp.getInstance(),"webSizeScale",1.0F)*100.0F));
        // The code must have at least six characters because of the substring below. Its first six
        // characters are sent as the stock code and the full value as the company code.
        code = getArguments().getString("stockDetails");
        webView.loadUrl("http://203.0.113.3/ltznzg/znzg?stockcode=" + code.substring(0, 6) + "&companycode=" + code + "&token=" + AppUserPreferenceUtil.getKeySessionid() + "&type=202");
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            // 重载shouldOverrideUrlLoading方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are handed to goF10Page instead of loading here. Other
                // URLs, such as the bridge's own message URLs, go to the bridge client.
                if (url != null && url.startsWith("http")) {
                    javascriptInterface.goF10Page(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        registerHandler();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 注册h5与app交互
     */
    private void registerHandler() {
        webView.registerHandler(JavaScripInterface.UNLOCK_FUCTION, new BridgeHandler() {
            //解锁模块
            @Override
            public void handler(String data, CallBackFunction function) {
                javaScripInterface.goH5MenuPage(data);
            }
        });
        webView.registerHandler("shareurl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Shows the raw message as a toast before parsing it.
                    toast(data);
                    // Needs "url", "title" and "modelName". A missing key throws JSONException,
                    // which is caught, and the share sheet is not opened.
                    JSONObject object = new JSONObject(data);
                    String sharecontent = object.getString("url");
                    String share_title = object.getString("title");
                    String model_name = object.getString("modelName");
                    JShareCom.openShare(getAct(), "1", sharecontent, share_title, model_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler(JavaScripInterface.JUMP_STOCK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UIStockInfo stockInfo = com.alibaba.fastjson.JSONObject.parseObject(data, UIStockInfo.class);
                // Skips messages that fail to parse, that have an empty secode, or whose secode
                // equals the default placeholder string.
                if (stockInfo != null && !TextUtils.isEmpty(stockInfo.getSecode()) && !stockInfo.getSecode().equals(getString(R.string.default_str))) {
                    boolean isIndex = stockInfo.getIsIndex() == 1;
                    // Logs the jump and then opens the detail page for secode.exchange; for
                    // example, secode "600000" with exchange "SH" gives "600000.SH". An isIndex
                    // value of 1 marks an index.
                    updateLog("1", "Android", "诊股", "详情页", "", "个股", stockInfo.getSecode() + "." + stockInfo.getExchange()
                            , "", "", "", "", AppUtil.getVersion(getAct()));
                    PageStockNewDetail.laucher(getAct(), stockInfo.getSecode() + "." + stockInfo.getExchange(), MarketUtil.marketTypeReload(stockInfo.getExchange()), "0", isIndex);

                }
            }
        });

    }


    private void updateLog(String productType, String source, String localtion, String module1, String module2, String opt, String global1, String global2, String global3, String global4, String global5, String global6) {

        // Sends the log only when the stored login type is "1". The fields go to the presenter as
        // one serialized map string.
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            userPresenter.updateLog(StringMapper.newMap("productType", productType).put("source", source).put("localtion", localtion).put("module1", module1).put("module2", module2)
                    .put("opt", opt).put("global1", global1).put("global2", global2).put("global3", global3).put("global4", global4).put("global5", global5)
                    .put("global6", global6).toString());
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before super, which pairs with the one-time registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }




}
