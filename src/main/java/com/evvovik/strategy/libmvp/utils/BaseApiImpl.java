package com.evvovik.strategy.libmvp.utils;

import com.evvovik.strategy.libmvp.proxy.ProxyHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the models: builds the service {@code T} for a base URL. Services whose calls carry the
 * session token go through {@link ProxyHandler}, which logs in again on 40101 and retries.
 */
public class BaseApiImpl<T> {
    protected T service;

    public BaseApiImpl(String baseUrl) {
        this(baseUrl, false);
    }

    /**
     * @param withoutToken true for services that send no session token (no relogin proxy)
     */
    @SuppressWarnings("unchecked")
    public BaseApiImpl(String baseUrl, boolean withoutToken) {
        Class<T> cls = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T api = RetrofitUtils.getRetrofit(baseUrl).create(cls);
        service = withoutToken ? api
                : (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new ProxyHandler(api));
    }

    protected void sendRequest(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
