/*
 * Fetches news lists and details by subscribing the caller's raw rx Observer directly instead of
 * going through sendRequest. The work runs on the RxJava IO scheduler, and results are delivered
 * on the Android main thread.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.strategy.libmvp.mvp.model.service.PlateNewsService;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlateNewsModelImpl extends BaseApiImpl<PlateNewsService> {

    public PlateNewsModelImpl() {
        super("http://203.0.113.2:8081/", true);
    }

    public void getNewsList(int page, String keyword, Observer observer) {
        // The page size is fixed at 20, and the service takes keyword before page, the reverse of
        // this method's parameter order.
        service.getNewsList(keyword, page, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getNewsDetail(int id, Observer observer) {
        service.getNewsDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
