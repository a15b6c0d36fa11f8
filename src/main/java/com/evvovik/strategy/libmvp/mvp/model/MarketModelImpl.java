/*
 * Wraps the watch-list, group and stare calls of MarketService, each sending its Observable
 * through BaseApiImpl.sendRequest to the caller's ResponseObserver. Every method except
 * getIndexMarketInfo passes the session id read from AppUserPreferenceUtil at call time, together
 * with a RequestBody. getIndexMarketInfo uses the data token and a plain string map instead. Some
 * wrappers call service methods of other names, and only editConcernStockList shows a progress
 * dialog.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.strategy.libmvp.mvp.model.service.MarketService;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MarketModelImpl extends BaseApiImpl<MarketService> {
    public MarketModelImpl() {
        super("http://203.0.113.10/");
    }

    public void userConcernStock(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.userConcernStock(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void cancelConcernStock(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.cancelConcernStock(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void cancelConcernStockNew(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.cancelConcernStockNew(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void queryConcernStockList(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryConcernStockList(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    /**
     * Goes to queryConcernStockListName on the service, not queryConcernStockList.
     */
    public void queryConcernStockListnew(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryConcernStockListName(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    /**
     * An Observable from Retrofit's RxJava adapter starts no call until subscribed, so building it
     * first sends nothing early. The dialog is shown before sendRequest receives it.
     */
    public void editConcernStockList(RequestBody req, ResponseObserver resp) {
        Observable<ResponseEntity> e = service.editConcernStockList(AppUserPreferenceUtil.getKeySessionid(), req);
        resp.showProgressDialog();
        super.sendRequest(e, resp);
    }

    public void queryStockGroup(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryStockGroup(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void addStockByGroup(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.addStockByGroup(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    /**
     * Sends through the service's delStockName method.
     */
    public void delGroup(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.delStockName(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void editGroupName(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.editGroupName(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void selectOption(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.selectOption(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void addStare(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.addStare(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void delStare(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.delStare(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void checkStare(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.checkStare(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void updateStare(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.updateStare(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    public void getStockInfo(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.getStockInfo(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    /**
     * The Map goes to the service as is, unlike the other methods here that take a prepared
     * RequestBody, and the data token replaces the session id.
     */
    public void getIndexMarketInfo(Map<String, String> req, ResponseObserver resp) {
        super.sendRequest(service.getIndexMarket(AppUserPreferenceUtil.getDataToken(), req), resp);
    }
}
