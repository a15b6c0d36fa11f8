/*
 * Wraps the product, order and subscription calls of PayInfoService. Each passes the session id
 * read from AppUserPreferenceUtil at call time, together with the caller's RequestBody, and hands
 * the Observable to BaseApiImpl.sendRequest. Two methods show the observer's progress dialog
 * before sending: cancelProductOrder always, and requestProductInfo only when asked.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.strategy.libmvp.mvp.model.service.PayInfoService;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import okhttp3.RequestBody;

import rx.Observable;

public class PayInfoModelImpl extends BaseApiImpl<PayInfoService> {
    public PayInfoModelImpl() {
        super("http://203.0.113.10/");
    }

    /**
     * isUpdateSession only decides whether the progress dialog is shown; it is not sent to the
     * server, and the session id is read as usual. For example requestProductInfo(req, false,
     * resp) sends the same request with no dialog.
     */
    public void requestProductInfo(RequestBody req, boolean isUpdateSession, ResponseObserver resp) {
        Observable<UIProductInfo> e = service.requestProductInfo(AppUserPreferenceUtil.getKeySessionid(), req);
        if (isUpdateSession) {
            resp.showProgressDialog();
        }
        super.sendRequest(e, resp);
    }

    public void createProductOrder(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.createProductOrder(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void transferProductOrder(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.transferProductOrder(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    /**
     * The dialog is shown unconditionally, before sendRequest receives the Observable.
     */
    public void cancelProductOrder(RequestBody req, ResponseObserver resp) {
        Observable<ResponseEntity> e = service.cancelProductOrder(AppUserPreferenceUtil.getKeySessionid(), req);
        resp.showProgressDialog();
        super.sendRequest(e, resp);
    }

    public void userProductInfo(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.userProductInfo(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void userAllProductInfo(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.userAllProductInfo(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void userSubscribeProductInfo(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.userSubscribeProductInfo(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void queryUserBuyJurisdiction(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryUserBuyJurisdiction(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
}
