/*
 * Wraps the collection endpoints. Each method reads the current session id from
 * AppUserPreferenceUtil at call time and passes it with the caller's argument to the inherited
 * service. It then hands the resulting Observable and ResponseObserver to sendRequest. Because the
 * id is read per call, a new login takes effect on the next request without rebuilding the model.
 * Unlike the plate and news models, the constructor passes only the base address.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.strategy.libmvp.mvp.model.service.SeeClearlyService;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import okhttp3.RequestBody;

import rx.Observable;

public class SeeClearlyModelImp extends BaseApiImpl<SeeClearlyService> {
    public SeeClearlyModelImp() {
        super("http://203.0.113.3/");
    }

    /**
     * The session id goes as a separate argument from the body, so the caller's RequestBody should
     * not repeat it.
     */
    public void getSeeClearlyList(RequestBody requestBody, ResponseObserver responseObserver) {
        super.sendRequest(service.getSeeClearlyList(AppUserPreferenceUtil.getKeySessionid(),requestBody), responseObserver);
    }

    public void getSeeClearlyCollectList(RequestBody requestBody, ResponseObserver responseObserver) {
        super.sendRequest(service.getSeeClearlyCollectList(AppUserPreferenceUtil.getKeySessionid(),requestBody), responseObserver);
    }

    /**
     * Adding takes a plain String id, while cancelCollectList takes a RequestBody. cancelCollect
     * below also takes a String but goes to the service's cancelCollection.
     */
    public void addCollectList(String id, ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.addCollectList(AppUserPreferenceUtil.getKeySessionid(),id);
        super.sendRequest(observable, responseObserver);
    }

    public void cancelCollectList(RequestBody id, ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.cancelCollectList(AppUserPreferenceUtil.getKeySessionid(),id);
        super.sendRequest(observable, responseObserver);
    }

    public void cancelCollect(String id, ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.cancelCollection(AppUserPreferenceUtil.getKeySessionid(),id);
        super.sendRequest(observable, responseObserver);
    }

    /**
     * Despite its name, id is a whole RequestBody and is forwarded unchanged with the session id.
     */
    public void getCollectDetail(RequestBody id, ResponseObserver responseObserver) {
        super.sendRequest(service.getCollectDetail(AppUserPreferenceUtil.getKeySessionid(),id), responseObserver);
    }
}
