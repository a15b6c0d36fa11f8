// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge): a WebView whose page script calls
// registered Java handlers by name and gets their answers, and which calls the page's handlers.
// Page side: window.WebViewJavascriptBridge.callHandler(name, data, callback) / registerHandler(name, fn);
// messages are JSON {handlerName, data, callbackId} or {responseId, responseData} sent through the
// "_jsbridge" JavaScript interface to dispatch(String).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String SCRIPT = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;window.WebViewJavascriptBridge={"
            + "registerHandler:function(a,f){h[a]=f},"
            + "callHandler:function(a,d,f){var m={handlerName:a,data:d};if(f){m.callbackId='cb_'+(++n);c[m.callbackId]=f}"
            + "_jsbridge.send(JSON.stringify(m))},"
            + "send:function(d,f){this.callHandler(null,d,f)},"
            + "_recv:function(s){var m=JSON.parse(s);if(m.responseId){var f=c[m.responseId];delete c[m.responseId];f&&f(m.responseData)}"
            + "else{var g=h[m.handlerName];g&&g(m.data,function(r){_jsbridge.send(JSON.stringify({responseId:m.callbackId,responseData:r}))})}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e)})()";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int uid;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String json) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(json);
                    }
                });
            }
        }, "_jsbridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    void injectBridge() {
        loadUrl(SCRIPT);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler; its answer comes back to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName);
            m.put("data", data);
            if (callBack != null) {
                String id = "java_" + (++uid);
                callbacks.put(id, callBack);
                m.put("callbackId", id);
            }
        } catch (JSONException ignored) {
        }
        // Sends at once, while JsBridge holds calls made before the page has finished loading and
        // sends them once the bridge script is in place.
        deliver(m);
    }

    /** One message from the page: a call of a Java handler, or the answer to a callHandler. */
    public void dispatch(String json) {
        final JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = m.optString("responseId", "");
        if (!responseId.isEmpty()) {
            CallBackFunction f = callbacks.remove(responseId);
            if (f != null) f.onCallBack(m.isNull("responseData") ? null : m.optString("responseData"));
            return;
        }
        final String callbackId = m.optString("callbackId", "");
        CallBackFunction answer = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId.isEmpty()) return;
                JSONObject r = new JSONObject();
                try {
                    r.put("responseId", callbackId);
                    r.put("responseData", data);
                } catch (JSONException ignored) {
                }
                deliver(r);
            }
        };
        BridgeHandler h = m.isNull("handlerName") ? null : handlers.get(m.optString("handlerName"));
        if (h == null) h = defaultHandler;
        if (h != null) h.handler(m.isNull("data") ? null : m.optString("data"), answer);
    }

    private void deliver(JSONObject m) {
        loadUrl("javascript:WebViewJavascriptBridge._recv(" + JSONObject.quote(m.toString()) + ");");
    }
}
