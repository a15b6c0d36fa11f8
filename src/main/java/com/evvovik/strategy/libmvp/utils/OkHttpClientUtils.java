/*
 * Lazily builds one OkHttp client with 15-second connect, read and write timeouts and basic
 * request logging, then returns that same client on every later call.
 */
package com.evvovik.strategy.libmvp.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The one OkHttp client that the app's Retrofit instances share.
 */
public class OkHttpClientUtils {
    private static final int TIME_OUT = 15;
    private static OkHttpClient client;

    /**
     * Synchronized so two threads calling for the first time at once cannot build two clients.
     */
    public static synchronized OkHttpClient getOkHttpClients() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BASIC logs request and response lines only, without headers or bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
        }
        return client;
    }
}
