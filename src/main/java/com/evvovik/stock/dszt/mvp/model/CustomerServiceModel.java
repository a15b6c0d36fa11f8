/*
 * Wraps four RetrofitBiz requests in Observables. The service lookup takes one id, the
 * unread-count and last-message lookups take a userInfoId and toUserInfoId pair, and addScore
 * sends user, service and score strings. addScore yields the raw ResponseBody, so the caller reads
 * the body itself.
 */
package com.evvovik.stock.dszt.mvp.model;

import com.evvovik.stock.dszt.mvp.RetrofitBiz;
import com.evvovik.stock.dszt.mvp.RetrofitClient;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.CustomerServiceBean;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Customer-service calls (service info, score, unread count, last chat message); each runs on the
 * IO scheduler and delivers on the main thread.
 */
public class CustomerServiceModel {

    public Observable<CustomerServiceBean> getUserInfoService(String id) {
        return on(biz().getUserInfoService(id));
    }

    public Observable<ResponseBody> addScore(String userId, String serviceId, String score) {
        return on(biz().addScore(userId, serviceId, score));
    }

    public Observable<BaseBean<String>> getNoReadCount(String userInfoId, String toUserInfoId) {
        return on(biz().getNoReadCount(userInfoId, toUserInfoId));
    }

    public Observable<BaseBean<Map>> getChatLast(String userInfoId, String toUserInfoId) {
        return on(biz().getChatLast(userInfoId, toUserInfoId));
    }

    /**
     * Asks the shared RetrofitClient for a RetrofitBiz on every call instead of holding one, so
     * the model has no fields.
     */
    private static RetrofitBiz biz() {
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class);
    }

    /**
     * subscribeOn runs the request on the IO pool, unsubscribeOn runs cancellation on IO too, and
     * observeOn delivers results and errors on the main thread, where views may be touched.
     */
    private static <T> Observable<T> on(Observable<T> o) {
        return o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
