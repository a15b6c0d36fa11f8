/*
 * Base for presenters that hold a Context and a view of type T and build OkHttp request bodies.
 * The view can be set at construction or later through attachView, and detachView clears it;
 * hasView reports whether one is bound. The request helpers produce either a JSON body or a
 * URL-encoded form body.
 */
package com.evvovik.strategy.libmvp.mvp;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BasePresenter<T> {
    protected T mvpView;
    protected Context context;
    private static String DEFAULT_CODEING="application/json;charset=UTF-8";
    private static String CONTENT_TYPE="application/x-www-form-urlencoded;charset=UTF-8";

    public BasePresenter(Context context,T view) {
        this.context=context;
        this.mvpView = view;
    }

    /**
     * Leaves mvpView null until attachView is called.
     */
    public BasePresenter(Context context) {
        this.context=context;
    }

    public RequestBody transitionRequest(String jsonString) {
        // Both null and empty strings give null rather than an empty body.
        if(TextUtils.isEmpty(jsonString)) return null;
        return RequestBody.create(MediaType.parse(DEFAULT_CODEING), jsonString);
    }

    /**
     * Joins "k=v" pairs with "&" in the map's iteration order; for example {a="1 2", b="x&y"}
     * gives "a=1+2&b=x%26y". A null map returns null and an empty map gives an empty body.
     */
    public RequestBody transitionRequests(Map<String, String> loginMap) {
        if(loginMap == null) return null;
        String body = "";
        for(Iterator<Map.Entry<String, String>> it = loginMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            body += encode(entry.getKey()) + "=" + encode(entry.getValue());
            if(it.hasNext()) {
                body += "&";
            }
        }
        RequestBody rowbody = RequestBody.create(MediaType.parse(CONTENT_TYPE), body);
        return  rowbody;
    }

    /** Form-encodes one key or value in UTF-8; a null value is sent as "null", as before. */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(String.valueOf(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch wraps a checked exception
            // that does not occur in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 绑定view
     */
    public void attachView(T view) {
        this.mvpView = view;
    }

    /**
     * 解绑view
     */
    public void detachView() {
        mvpView = null;
    }

    /**
     * 是否绑定了view
     */
    public boolean hasView() {
        return mvpView != null;
    }
}
