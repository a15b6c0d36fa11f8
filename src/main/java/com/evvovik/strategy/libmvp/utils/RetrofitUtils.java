/*
 * Caches Retrofit instances by base URL. Each one is built on its first request with the shared
 * OkHttp client, this library's Gson converter factory and the RxJava call adapter.
 */
package com.evvovik.strategy.libmvp.utils;

import com.evvovik.strategy.libmvp.converter.GsonConverterFactory;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * One Retrofit per base URL, with the token-checking Gson converter and RxJava calls.
 */
public class RetrofitUtils {
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    /**
     * Synchronized because the HashMap is not thread-safe. The exact same base URL string returns
     * the same instance, while URLs that differ even by a trailing slash get separate ones.
     */
    public static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpClientUtils.getOkHttpClients())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
