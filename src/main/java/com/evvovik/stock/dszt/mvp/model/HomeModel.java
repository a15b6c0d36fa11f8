/*
 * Wraps three remote calls for the home screen presenter as Observables. Each method gets the
 * shared RetrofitClient and creates the RetrofitBiz service. The returned call is run and
 * unsubscribed on the RxJava io scheduler, and its result is delivered on the Android main thread.
 * Nothing is sent until a caller subscribes, and the class keeps no state.
 */
package com.evvovik.stock.dszt.mvp.model;

import com.evvovik.stock.dszt.mvp.RetrofitBiz;
import com.evvovik.stock.dszt.mvp.RetrofitClient;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.LiveBean;
import com.evvovik.stock.dszt.mvp.bean.ServiceBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModel {

    public Observable<LiveBean> getLive(String token) {
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).getLive(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ServiceBean> getService(String token, String code, String date, int type){
        // The date and type are forwarded as given, and the service call's fifth argument is
        // always an empty string.
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).getService(token, code, date, type,"")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<String>> wyyxLogin(String userInfoId){
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).wyyxLogin(userInfoId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
