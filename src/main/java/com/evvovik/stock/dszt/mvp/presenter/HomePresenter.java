/*
 * Drives the home screen's live status, service and wyyxLogin requests through HomeModel and
 * reports each result to HomeView. getLive starts a one-minute Observable.interval, and each tick
 * calls getLiveNow. The liveSubscription field holds that timer, so a repeat call cancels the old
 * one. Both live methods do nothing when the stored product type is "4" or the live option is
 * unchecked. Failures from any request never reach the view.
 */
package com.evvovik.stock.dszt.mvp.presenter;

import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.LiveBean;
import com.evvovik.stock.dszt.mvp.bean.ServiceBean;
import com.evvovik.stock.dszt.mvp.model.HomeModel;
import com.evvovik.stock.dszt.mvp.view.HomeView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class HomePresenter {

    HomeModel homeModel = new HomeModel();

    HomeView homeView;

    /**
     * Handle of the polling timer: null until getLive first passes its checks, then replaced on
     * each later call that passes them.
     */
    private Subscription liveSubscription;

    public HomePresenter(HomeView homeView) {
        this.homeView = homeView;
    }

    // Polls the live status once a minute
    public void getLive(String token){
        // The product type and live flag are checked once, when the timer starts. interval emits
        // its first tick only after one minute, so callers wanting an immediate result use
        // getLiveNow. A second call replaces the running timer instead of adding another.
        if (!"4".equals(AppPreferenceImplUtil.getProductType()) && AppPreferenceImplUtil.getLiveChecked()){
            if (liveSubscription != null) {
                liveSubscription.unsubscribe();
            }
            // interval ticks on RxJava's computation scheduler by default and never completes on
            // its own, so polling continues until liveSubscription is unsubscribed.
            liveSubscription = Observable.interval(1, TimeUnit.MINUTES)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {
                            System.out.println("sly直播请求");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // getLiveNow re-reads the preferences on every tick, so turning the
                            // live option off later stops the requests even though the timer keeps
                            // ticking.
                            getLiveNow(token);
                        }
                    });
        }else {
            return;
        }
    }

    public void getLiveNow(String token){
        if (!"4".equals(AppPreferenceImplUtil.getProductType()) && AppPreferenceImplUtil.getLiveChecked()){
            homeModel.getLive(token).subscribe(new Observer<LiveBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(LiveBean liveBean) {
                    if (liveBean != null){
                        // Only code 301 counts as live, and its msg, data and rmurl go to the
                        // view; any other code, such as 200, falls to the branch below.
                        if ("301".equals(liveBean.getCode())){
                            homeView.success(liveBean.getMsg(), liveBean.getData(), liveBean.getRmurl());
                        }else {
                            // Three empty strings, also sent for a null reply, tell the view there
                            // is no live content; a failed request sends nothing at all.
                            homeView.success("", "", "");
                        }
                    }else {
                        homeView.success("", "", "");
                    }
                }
            });
        }else {
            return;
        }
    }

    public void getService(String token, String productCode, String date, int type) {
        homeModel.getService(token, productCode, date, type).subscribe(new Observer<ServiceBean>() {
            @Override
            public void onCompleted() {

                System.out.println();
            }

            @Override
            public void onError(Throwable e) {
                System.out.println();
            }

            @Override
            public void onNext(ServiceBean bean) {
                // The bean is passed on without a null check, so the view receives whatever the
                // model emits.
                homeView.getServiceSuccess(bean);
            }
        });
    }

    public void wyyxLogin(String userInfoId) {
        homeModel.wyyxLogin(userInfoId).subscribe(new Observer<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<String> bean) {
                // Reports success with the caller's userInfoId rather than anything from the
                // reply, so any emitted bean counts as a login whatever its code.
                homeView.wyyxLoginSuccess(userInfoId);
            }
        });
    }

}
