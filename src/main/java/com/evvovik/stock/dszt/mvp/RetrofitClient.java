/*
 * Holds one shared Retrofit builder, configured with the shared OkHttp client, Gson parsing and
 * RxJava Observable support, and hands out typed services built from it.
 */
package com.evvovik.stock.dszt.mvp;

import com.evvovik.strategy.libmvp.converter.GsonConverterFactory;
import com.evvovik.strategy.libmvp.utils.OkHttpClientUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {

    private static Retrofit.Builder builder;
    private static RetrofitBiz retrofitBiz;
    /**
     * Created at class load, so the static builder is set before getInstance can return.
     */
    private static final RetrofitClient instance = new RetrofitClient();


    public static RetrofitClient getInstance() {
        return instance;
    }

    public static String BASE_IMG_URL = "";

    private RetrofitClient() {
        //创建Gson的支持
        Gson gson = new GsonBuilder()
                .create();

        builder = new Retrofit.Builder()
                .baseUrl("http://203.0.113.13/")
                .client(OkHttpClientUtils.getOkHttpClients())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    /**
     * Builds a fresh Retrofit on each call and swaps only its base URL; Retrofit rejects a base
     * URL whose path does not end in a slash.
     */
    public <T> T createServiceFrom(final Class<T> serviceClass, String baseUrl) {
        return builder.build().newBuilder().baseUrl(baseUrl).build().create(serviceClass);
    }

    public <T> T createServiceFrom(final Class<T> serviceClass) {
        return builder.build().create(serviceClass);
    }
}
