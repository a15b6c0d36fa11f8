/*
 * Serves as a dynamic proxy handler around a service object whose methods return Observables. Each
 * call is deferred into an Observable that invokes the real method. On TokenInvalidException it
 * refreshes the login token and resubscribes; on TokenNotExistException it posts a logout event
 * and passes the error on. After a refresh, mIsTokenNeedRefresh makes the retried call overwrite
 * any argument annotated @Header("Authorization") with the stored session id before it invokes the
 * method. tokenChangedTime is static, so every handler shares it, and it is written under the
 * class lock.
 */
package com.evvovik.strategy.libmvp.proxy;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.strategy.libmvp.exception.TokenInvalidException;
import com.evvovik.strategy.libmvp.exception.TokenNotExistException;
import com.evvovik.strategy.libmvp.mvp.model.service.UserService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Header;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 如果当前的token失效了，会重新获取用户登录token
 * 这里要注意并发请求时，产生的竞争问题
 *
 */

public class ProxyHandler implements InvocationHandler {
    private static final String TAG = "Token_Proxy";
    /**
     * Seconds after a refresh during which a further invalid-token failure reuses the stored token
     * instead of requesting a new one.
     */
    private static final int REFRESH_TOKEN_VALID_TIME = 30;
    private static long tokenChangedTime;

    private Object mProxyObject;
    private boolean mIsTokenNeedRefresh;
    private Throwable mRefreshTokenError = null;
    public static final String TOKEN = "Authorization";

    public ProxyHandler(Object object) {
        super();
        this.mProxyObject = object;
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        // Starting from just(null) and flatMap makes the real invocation happen on each
        // subscription, so each resubscribe from retryWhen calls the method again with the
        // possibly updated args.
        return Observable.just(null).flatMap(new Func1<Object, Observable<?>>() {
            @Override
            public Observable<?> call(Object object) {
                try {
                    try {
                        if (mIsTokenNeedRefresh) {
                            updateMethodToken(method, args);
                        }
                        // Every proxied method must return an Observable, or this cast throws
                        // ClassCastException.
                        return (Observable<?>) method.invoke(mProxyObject, args);
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        // Unwraps the reflection wrapper so retryWhen can test the service's own
                        // exception type.
                        return Observable.error(e.getTargetException());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> observable) {
                return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(final Throwable throwable) {
                        // An item emitted by the returned Observable makes retryWhen resubscribe,
                        // while an error ends the stream with that error.
                        if (throwable instanceof TokenInvalidException) {
                            return refreshTokenWhenTokenInvalid();
                        } else if (throwable instanceof TokenNotExistException) {
                            EventBus.getDefault().post(new EventLogout("success"));
                            return Observable.error(throwable);
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }


    private Observable<?> refreshTokenWhenTokenInvalid() {
        synchronized (ProxyHandler.class) {
            long currentTime = new Date().getTime();
            // Example: a failure 10 seconds after a refresh gives 10000 < 30000 ms, so no request
            // is made and the call is simply retried with the fresh token.
            if (currentTime - tokenChangedTime < REFRESH_TOKEN_VALID_TIME * 1000L) {
                mIsTokenNeedRefresh = true;
                return Observable.just(true);
            }

            // Cleared so that an error from an earlier refresh is not reported again; the request
            // body is the saved login-info JSON, parsed into a map.
            mRefreshTokenError = null;
            RetrofitUtils.getRetrofit("http://203.0.113.10/").create(UserService.class)
                    .userToken(JSON.parseObject(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class), HashMap.class))
                    .subscribe(new Subscriber<ResponseEntity<List<UserLoginResponse>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mRefreshTokenError = e;
                        }

                        @Override
                        public void onNext(ResponseEntity<List<UserLoginResponse>> responseEntity) {
                            if (responseEntity != null) {
                                mIsTokenNeedRefresh = true;
                                // Recording the refresh time opens the 30-second window in which
                                // other failing calls skip their own refresh.
                                tokenChangedTime = new Date().getTime();
                                AppUserPreferenceUtil.setKeySessionid(responseEntity.getToken());
                                Log.d(TAG, "Refresh token success, time = " + tokenChangedTime);
                            }
                        }
                    });

            // Checked as soon as subscribe returns: a recorded error ends the retry chain,
            // otherwise emitting true triggers a resubscribe.
            if (mRefreshTokenError != null) {

                return Observable.error(mRefreshTokenError);
            }
            return Observable.just(true);
        }
    }

    private void updateMethodToken(Method method, Object[] args) {
        // When no session id is stored, args stay unchanged and the flag stays set for a later
        // call.
        if (mIsTokenNeedRefresh && !TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
            Annotation[][] annotations = method.getParameterAnnotations();
            if (annotations != null && annotations.length > 0) {
                for (int i = 0; i < annotations.length; i++) {
                    for (Annotation annotation : annotations[i]) {
                        // Overwrites the argument in place in the args array, so the retried
                        // reflective call sends the new token.
                        if (annotation instanceof Header && TOKEN.equals(((Header) annotation).value())) {
                            args[i] = AppUserPreferenceUtil.getKeySessionid();
                        }
                    }
                }
            }
            // Clearing the flag means later calls keep their caller-supplied header until another
            // refresh sets it again.
            mIsTokenNeedRefresh = false;
        }
    }

}
