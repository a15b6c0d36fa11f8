/*
 * Serves as the JavaScript bridge through which H5 pages read the session id and user id, close
 * their page, and open native screens. These include the PDF viewer, stock detail, search, in-app
 * browsers, the share sheet and activities chosen by class name. Navigation methods turn
 * JavaScript arguments, often JSON strings parsed with fastjson, into a Bundle or Intent. They
 * hand it to BasePage.gotoPage, RtEnv.gotoPage or startActivity. h5View is set only by the
 * three-argument constructor, and its two setters do nothing while it is null. Most parse and
 * lookup failures are caught and printed, and nothing is reported back to the page.
 */
package com.evvovik.stock.dszt.base.js;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.mvp.ui.PdfAtv;
import com.evvovik.stock.dszt.mvp.utils.BaseUtils;
import com.evvovik.stock.dszt.mvp.view.H5View;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.wxapi.ShareAtv;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class XyyJs {
    BasePage basePage;
    WebView webView;
    /**
     * Null when the two-argument constructor is used.
     */
    H5View h5View;
    JavaScripInterface javascriptInterface;
    public XyyJs(BasePage basePage, WebView webView)
    {
        this.basePage=basePage;
        this.webView =webView;
    }
    public XyyJs(BasePage basePage, WebView webView,H5View h5View)
    {
        this.basePage=basePage;
        this.webView =webView;
        this.h5View =h5View;
    }
    private static final String TAG = "XyyJs";
    @JavascriptInterface
    public void resetAction() {

    }

    /**
     * Returns the stored session id directly as the result of the JavaScript call.
     */
    @JavascriptInterface
    public String getToken() {
        return AppUserPreferenceUtil.getKeySessionid();
    }

    @JavascriptInterface
    public String getUcId(){

        return AppPreferenceImplUtil.getUcId();
    }

    /**
     * Finishes the hosting page, as backClick does.
     */
    @JavascriptInterface
    public void close(){
        basePage.finish();
    }

    /**
     * Launches PdfAtv from the WebView's context with url and title passed through unchanged.
     */
    @JavascriptInterface
    public void viewPdf(String url,String title){
        Intent intent=new Intent(webView.getContext(), PdfAtv.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        webView.getContext().startActivity(intent);
    }

    @JavascriptInterface
    public void setDcIsCollect(String isCollect){
        if(h5View != null){
            try {
                // An empty value is ignored. A non-numeric one such as "abc" makes parseInt throw,
                // which is caught, so the collect state stays as it was.
                if(!TextUtils.isEmpty(isCollect)){
                    h5View.setDcIsCollect(Integer.parseInt(isCollect));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void setShareUrl(String shareUrl,String shareTitle,String shareContent,String shareLogo){
        if (h5View != null){
            try {
                // Only shareUrl must be non-empty. Title, content and logo are forwarded even when
                // null or empty.
                if(!TextUtils.isEmpty(shareUrl)){
                    h5View.setShareUrl(shareUrl, shareTitle, shareContent, shareLogo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加股票
     * @param data
     */
    @JavascriptInterface
    public void addDpClick(String data){
        // The data argument is not read. The method always opens the home search page with type
        // "2".
        Bundle bundle=new Bundle();
        bundle.putString("type", "2");
        RtEnv.gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch",bundle);
    }

    /**
     * 跳转股票
     * @param code
     * @param marketCode
     */
    @JavascriptInterface
    public void quotationJump(String code,String marketCode){
        // "--" is treated as a placeholder code and opens nothing.
        if(!TextUtils.isEmpty(code)&&!"--".equals(code)){
            // The detail key is code, a dot, then marketCode; code "600000" with marketCode "M"
            // gives "600000.M".
            StringBuilder sb = new StringBuilder(code);
            sb.append(".");
            sb.append(marketCode);

            Intent intent = new Intent(basePage, PageStockNewDetail.class);
            intent.putExtra("key_stock_code",sb.toString());
            intent.putExtra("key_stock_type", MarketUtil.marketTypeReload(marketCode));
            intent.putExtra("key_is_fund", "0");
            intent.putExtra("key_is_index", false);

            // Request code 123 sends the detail page's result back to basePage's onActivityResult.
            basePage.startActivityForResult(intent, 123);
        }
    }

    @JavascriptInterface
    public void onHideCustomView (){
    }

    @JavascriptInterface
    public void stockSearch() {
        Bundle bundle=new Bundle();
        bundle.putString("type", "2");
        basePage.gotoPage("com.evvovik.stock.dszt.browser.DiagnosisSearchActivity", bundle);
    }

    /**
     * Leaves the title key unset, unlike the two-argument overload.
     */
    @JavascriptInterface
    public void jumpH5(String url) {
        Bundle bundle=new Bundle();
        bundle.putString("url", url);
        basePage.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
    }


    @JavascriptInterface
    public void jumpH5(String url,String title) {
        Bundle bundle=new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        basePage.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
    }

    @JavascriptInterface
    public void jumpStock(String code,String type,int isIndex)
    {
        // Empty codes and the app's default placeholder string resource are skipped.
        if(TextUtils.isEmpty(code)){
            return;
        }
        if(webView.getResources().getString(R.string.default_str).equals(code)){
            return;
        }

        // Only 1 marks an index; every other value is treated as not an index.
        boolean isIndexFlag = (isIndex==1);
        PageStockNewDetail.laucher(webView.getContext(),code+"."+type,MarketUtil.marketTypeReload(type), "0", isIndexFlag);
    }

    @JavascriptInterface
    public void goLogin() {
        // On success, three steps run in order. First the page learns the new session id, then it
        // is reloaded with it, then the history is cleared. The failure callback does nothing.
        LoginAuth loginAuth=new LoginAuth(webView.getContext(), new LoginAuthCallBack() {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> loginError) {
                String originalUrl=webView.getOriginalUrl();
                // Calls the page's onLoginSuccess with the session id and the literal 1.
                webView.loadUrl("javascript:onLoginSuccess('"+ AppUserPreferenceUtil.getKeySessionid() +"',1)");
                // Reloads the URL the WebView first requested, with its token parameter replaced
                // by the new session id.
                webView.loadUrl(BaseUtils.replaceUrlParamReg(originalUrl,"token",AppUserPreferenceUtil.getKeySessionid()));
                // After 1000 ms, giving the reload time to start, the back/forward list is cleared
                // so back navigation does not return to the pre-login URL.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.clearHistory();
                    }
                },1000);
            }

            @Override
            public void onLoginFailed(String error) {

            }
        });
        loginAuth.login();
    }

    @JavascriptInterface
    public void backClick() {
        basePage.finish();
    }
    
    @JavascriptInterface
    public void goEveryAtv(final String atvClassName, final String atvParams){
        try {
            if (!TextUtils.isEmpty(atvClassName)) {
                String className = atvClassName;
                // A bare name such as "FooAtv" gets the app package prepended. A name containing a
                // dot is used as given. A class that does not exist makes Class.forName throw,
                // which is caught, and nothing opens.
                if(!atvClassName.contains(".")) {
                    className = basePage.getPackageName() + "." + atvClassName;
                }
                Intent intent = new Intent(webView.getContext(),Class.forName(className));
                if(!TextUtils.isEmpty(atvParams)){
                    JSONObject json = JSON.parseObject(atvParams);
                    Set<Map.Entry<String, Object>> entrySet = json.entrySet();
                    // Each JSON value becomes an extra of its own runtime type. Values of any
                    // other type, such as nested objects or arrays, are dropped.
                    for (Map.Entry<String, Object> entry : entrySet) {
                        Object objVal = entry.getValue();
                        String key = entry.getKey();
                        if(objVal instanceof Integer){
                            intent.putExtra(key, ((Integer)objVal).intValue());
                        } else if (objVal instanceof String) {
                            intent.putExtra(key, (String)objVal);
                        } else if (objVal instanceof Double) {
                            intent.putExtra(key, ((Double)objVal).doubleValue());
                        } else if (objVal instanceof Float) {
                            intent.putExtra(key, ((Float)objVal).floatValue());
                        } else if (objVal instanceof Long) {
                            intent.putExtra(key, ((Long)objVal).longValue());
                        } else if (objVal instanceof Boolean) {
                            intent.putExtra(key, ((Boolean)objVal).booleanValue());
                        } else if (objVal instanceof Date) {
                            intent.putExtra(key, (Date)objVal);
                        }
                    }
                }
                webView.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void linkSpecial(final String params, final String flag, String falg1, int falg2) {
        // When falg2 is 1, falg1 is forced to "0", which opens full screen; otherwise falg1 passes
        // through.
        linkSpecial(params,flag,falg2==1?"0":falg1);
    }

    @JavascriptInterface
    public void linkSpecial(final String params, final String flag, String falg1) {
        Bundle bundle = new Bundle();

        // params is appended to a fixed host prefix, so it should be a path relative to that host.
        bundle.putString("url", "http://203.0.113.10/" + params);
        // falg1 "0" opens full screen, and flag "1" enables isFontSize. norefresh is set on every
        // call.
        if ("0".equals(falg1)) {
            bundle.putBoolean("fullScreen", true);
        }

        if("1".equals(flag)) {
            bundle.putBoolean("isFontSize", true);
        }

        bundle.putBoolean("norefresh", true);
        basePage.gotoPage("com.evvovik.stock.dszt.browser.PageScoreBrowser", bundle);
    }

    @JavascriptInterface
    public void share(final String parmas) {
        try {
            if (!TextUtils.isEmpty(parmas)) {
                JSONObject json = JSON.parseObject(parmas);
                try {
                    // A missing shareType is null, and switching on a null String throws. The
                    // inner catch swallows it, so nothing opens.
                    final String shareType = json.getString("shareType");
                    Intent intent = new Intent(basePage, ShareAtv.class);
                    String filePath ="";
                    // 3 is kept for share_text and for any unrecognised type. Only share_image
                    // changes it, to 2.
                    int shareIntType = 3;
                    try {
                        // Every share type passes this same cache path as imagePath, even when no
                        // image is written.
                        filePath = PathUtils.getExternalPicturesPath() + File.separator + "sharecache.png";
                        switch (shareType) {
                            // The keys are mapped as follows: url goes into "share", title into
                            // "type", and content into "title".
                            case "share_text":
                                intent.putExtra("ncId", json.getString("ncId"));
                                intent.putExtra("share", json.getString("url"));
                                intent.putExtra("type", json.getString("title"));
                                intent.putExtra("title", json.getString("content"));
                                break;
                            case "share_image":
                                shareIntType = 2;
                                String imgBase64 = json.getString("imgBase64");
                                if(!TextUtils.isEmpty(imgBase64)){
                                    // Only the text after the first comma is decoded, so a prefix
                                    // such as "data:image/png;base64," is stripped. With no comma,
                                    // indexOf gives -1, and -1 + 1 = 0 decodes the whole string.
                                    byte[] bytes = Base64.decode(imgBase64.substring(imgBase64.indexOf(",")+1), Base64.DEFAULT);
                                    // A failed write shows a toast and returns before ShareAtv
                                    // opens. An empty imgBase64 writes nothing, and the share goes
                                    // ahead with the same path.
                                    if(!FileIOUtils.writeFileFromBytesByStream(filePath,bytes)){
                                        ToastUtils.showShort("分享失败");
                                        return;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        intent.putExtra("shareType", shareIntType);
                        intent.putExtra("imagePath", filePath);
                        intent.putExtra("hasScore", true);
                        basePage.startActivity(intent);
                        // The bottom slide animation must follow startActivity to apply to this
                        // transition.
                        basePage.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void goH5(final String parmas) {
        try {
            if (!TextUtils.isEmpty(parmas)) {
                JSONObject json = JSON.parseObject(parmas);
                String url = json.getString("url");
                String hasHead = json.getString("hasHead");
                String isFontSize = json.getString("isFontSize");
                String title = json.getString("title");
                String hasNavigationBar = json.getString("hasNavigationBar");
                // A missing hasRefresh reads as false, which sets norefresh to true.
                boolean hasRefresh = json.getBooleanValue("hasRefresh");
                String isThird = json.getString("isThird");
                Bundle bundle = new Bundle();

                // {"url":"a.html","isThird":"1","hasRefresh":true} gives the host prefix plus
                // "a.html" as url, with norefresh false.
                if("1".equals(isThird)) {
                    bundle.putString("url", "http://203.0.113.10/" + url);
                } else {
                    bundle.putString("url", url);
                }

                // Either flag being "0" is enough for full screen. Absent flags leave it unset.
                if("0".equals(hasHead) || "0".equals(hasNavigationBar)) {
                    bundle.putBoolean("fullScreen", true);
                }

                if("1".equals(isFontSize)) {
                    bundle.putBoolean("isFontSize", true);
                }

                bundle.putBoolean("norefresh", !hasRefresh);

                // Title is put only when non-empty, so the browser page receives no title key
                // otherwise.
                if(!TextUtils.isEmpty(title)) {
                    bundle.putString("title", title);
                }
                basePage.gotoPage("com.evvovik.stock.dszt.browser.PageScoreBrowser", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转页面
     * @param atvClassName 类名，拼接在包名之后
     * @param atvParams    参数
     */
    @JavascriptInterface
    public void goEveryPage(final String atvClassName, final String atvParams) {
        try
        {
            if (TextUtils.isEmpty(atvClassName)) {
                basePage.toast("jump class name can not be empty");
            } else {
                // The package name is always prepended, so atvClassName must be relative, unlike
                // in goEveryAtv.
                String className = basePage.getPackageName() + "." + atvClassName;
                Bundle bundle = new Bundle();
                // Null or empty params become an empty object, so the bundle starts empty.
                JSONObject json = TextUtils.isEmpty(atvParams) ? new JSONObject() : JSON.parseObject(atvParams);
                Set<Map.Entry<String, Object>> entrySet = json.entrySet();
                // Values are copied by runtime type. Unlike goEveryAtv there is no Date case, and
                // other types are dropped.
                for (Map.Entry<String, Object> entry : entrySet) {
                    Object objVal = entry.getValue();
                    String key = entry.getKey();
                    if(objVal instanceof Integer){
                        bundle.putInt(key, ((Integer)objVal).intValue());
                    } else if (objVal instanceof String) {
                        bundle.putString(key, (String)objVal);
                    } else if (objVal instanceof Double) {
                        bundle.putDouble(key, ((Double)objVal).doubleValue());
                    } else if (objVal instanceof Float) {
                        bundle.putFloat(key, ((Float)objVal).floatValue());
                    } else if (objVal instanceof Long) {
                        bundle.putLong(key, ((Long)objVal).longValue());
                    } else if (objVal instanceof Boolean) {
                        bundle.putBoolean(key, ((Boolean)objVal).booleanValue());
                    }
                }


                // getString returns null for a non-String value, so isThird given as the number 1
                // does not trigger the prefix. Only the string "1" does.
                String isThird = bundle.getString("isThird");
                String url = bundle.getString("url");
                if("1".equals(isThird)) {
                    bundle.putString("url", "http://203.0.113.10/" + url);
                }

                // skipMode defaults to "special". "normal" starts the class directly for a result
                // with request code 123; any other value goes through gotoPage by class name.
                String skipMode = bundle.getString("skipMode", "special");
                if("normal".equals(skipMode)) {
                    Intent intent = new Intent(basePage, Class.forName(className));
                    intent.putExtras(bundle);
                    basePage.startActivityForResult(intent,123);
                } else {
                    basePage.gotoPage(className, bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
