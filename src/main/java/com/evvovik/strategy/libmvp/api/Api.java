/*
 * Builds and caches Retrofit clients that expose ApiService, one per int key. getDefault looks the
 * key up in a SparseArray and, on a miss, runs the private constructor. The constructor assembles
 * an OkHttpClient with a shared 100 MiB disk cache, a cache-control rewriting interceptor, a JSON
 * Content-Type header and basic logging, then puts a Gson-backed, RxJava-adapted Retrofit on top
 * of it. Network state from NetWorkUtils decides both the cache headers the interceptor writes and
 * the value getCacheControl returns, so responses can be served from the cache while offline.
 */
package com.evvovik.strategy.libmvp.api;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.NetWorkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api引用
 */
public class Api {
    /**
     * Both timeouts are passed to OkHttp in milliseconds in the constructor.
     */
    public static final int READ_TIME_OUT = 7676;
    public static final int CONNECT_TIME_OUT = 7676;

    public Retrofit retrofit;
    public ApiService movieService;
    /**
     * Keyed by the int given to getDefault; TYPE_COUNT is only the starting capacity, so other
     * keys still get their own entry.
     */
    private static SparseArray<Api> sRetrofitManager = new SparseArray<Api>(HostType.TYPE_COUNT);//用来缓存不同type的Retrofit实例
    /**
     * Created at most once under the Api.class lock and reused by every instance, so all clients
     * write to one cache directory instead of each opening a Cache on it.
     */
    private static okhttp3.Cache sCache;


    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * Lets a response come only from the cache while it is up to 172800 seconds (48 hours) stale.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + 172800;
    private static final long CACHE_STALE_SEC = 172800;//缓存有效时长（秒）
    //设置拦截器
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String cacheControl;
            Request request = chain.request();
            cacheControl = request.cacheControl().toString();
            boolean isNetworkAvaliable = NetWorkUtils.checkNetwork(RtEnv.getApp());
            //检查网络状态，改写头部字段加入cache
            if (!isNetworkAvaliable) {
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();

            }
            Response response = chain.proceed(request);
            if (NetWorkUtils.checkNetwork(RtEnv.getApp())) {
                response = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                response = response.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;
        }

    };

    /**
     * Returns "max-age=0" when the network is reachable, which makes the cache revalidate, and the
     * only-if-cached value otherwise.
     */
    @NonNull
    public static String getCacheControl() {
        return NetWorkUtils.checkNetwork(RtEnv.getApp()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    //okhttp提供了Logging Interceptor，方便通过日志查看Http请求信息。
    private Api(int type) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.e("SMOKHTTP", "OkHttpMessage:" + message);
                    }
                }
        );
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        //cache
        File httpCacheDirectory = new File(RtEnv.getApp().getCacheDir(), "cache");
        int cacheSize = 100 * 1024 * 1024;// 100 MiB
        okhttp3.Cache cache;
        synchronized (Api.class) {
            if (sCache == null) {
                sCache = new okhttp3.Cache(httpCacheDirectory, cacheSize);
            }
            cache = sCache;
        }

        //add header
        Interceptor addHeaderInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Content-Type", "application/json");
                return chain.proceed(builder.build());
            }
        };

        // Application interceptors run in the order added: cache rewrite, then the header, then
        // logging, so the logger sees the added header.
        OkHttpClient logicOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(mRewriteCacheControlInterceptor)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .addInterceptor(addHeaderInterceptor)
                .addInterceptor(logging)
                .cache(cache)
                .build();
        // serializeNulls writes null fields as explicit JSON nulls instead of omitting them.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();

        retrofit = new Retrofit.Builder()
                .client(logicOkHttpClient)
                //gson。解析返回类型为基本类型
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ApiConstants.BASEURL)
                .build();

        movieService = retrofit.create(ApiService.class);

    }

    /**
     * A miss builds a new Api and stores it, so getDefault(1) called twice builds one client and
     * returns the same ApiService.
     */
    public static ApiService getDefault(int type) {
        Api retrofitManager = sRetrofitManager.get(type);
        if (retrofitManager == null) {
            retrofitManager = new Api(type);
            sRetrofitManager.put(type, retrofitManager);
        }
        return retrofitManager.movieService;
    }

    /**
     * Reads and writes key 0, so it shares its instance with getDefault(0).
     */
    public static ApiService getDefault() {
        Api retrofitManager = sRetrofitManager.get(0);
        if (retrofitManager == null) {
            retrofitManager = new Api(0);
            sRetrofitManager.put(0, retrofitManager);
        }
        return retrofitManager.movieService;
    }

}
