/*
 * Five broker requests, each keyed by a token. The user's list and the recommended list come back
 * as DealerMyBean, the full list, sent with a shortName, as DealerListBean, and add and delete by
 * companyId as BaseBean<String>. Each method builds its RetrofitBiz inline and passes the request
 * through on.
 */
package com.evvovik.stock.dszt.mvp.model;

import com.evvovik.stock.dszt.mvp.RetrofitBiz;
import com.evvovik.stock.dszt.mvp.RetrofitClient;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.DealerListBean;
import com.evvovik.stock.dszt.mvp.bean.DealerMyBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Broker (securities company) calls; each runs on the IO scheduler and delivers on the main thread.
 */
public class DealerModel {

    public Observable<DealerMyBean> listMySecurities(String token) {
        return on(RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).listMySecurities(token));
    }

    public Observable<DealerMyBean> getRecommendSecurities(String token) {
        return on(RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).getRecommendSecurities(token));
    }

    /**
     * shortName is passed through as given; this method adds no check for empty or null.
     */
    public Observable<DealerListBean> listAllSecurities(String token, String shortName) {
        return on(RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).listAllSecurities(token, shortName));
    }

    public Observable<BaseBean<String>> addMySecurities(String token, String companyId) {
        return on(RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).addMySecurities(token, companyId));
    }

    public Observable<BaseBean<String>> deleteMySecurities(String token, String companyId) {
        return on(RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).deleteMySecurities(token, companyId));
    }

    /**
     * Same scheduler chain as CustomerServiceModel.on: work and cancellation run on IO, and
     * results arrive on the main thread.
     */
    private static <T> Observable<T> on(Observable<T> o) {
        return o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
