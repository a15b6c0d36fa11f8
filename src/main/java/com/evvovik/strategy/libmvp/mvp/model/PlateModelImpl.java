/*
 * Wraps the plate and trend endpoints. Each public method takes the request from the inherited
 * service for the caller's RequestBody and passes it, together with the ResponsePlateObserver, to
 * the inherited sendRequest. Nothing is returned, so results reach the caller only through that
 * observer. The constructor fixes the base address and a true flag for every call made through one
 * instance. The methods keep no state of their own and can be called in any order.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.strategy.libmvp.mvp.model.service.PlateService;
import com.evvovik.strategy.libmvp.observer.ResponsePlateObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import okhttp3.RequestBody;

public class PlateModelImpl extends BaseApiImpl<PlateService> {

    /**
     * The host and flag are hard-coded here, so every request from any instance of this class goes
     * to the same base address with the same superclass setting.
     */
    public PlateModelImpl() {
        super("http://203.0.113.1/",true);
    }

    /**
     * The RequestBody is forwarded unchanged; building it with the fields this endpoint expects is
     * the caller's job.
     */
    public void requesConstituentList(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requesConstituentList(requestBody), responseObserver);
    }

    public void requesPlateInfo(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requesPlateInfo(requestBody), responseObserver);
    }

    public void requesPlateTimeLine(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requesPlateTimeLine(requestBody), responseObserver);
    }

    public void requesPlateKLine(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requesPlateKLine(requestBody), responseObserver);
    }
    /**
     * This mirrors requesPlateKLine but uses a separate service method; the two differ only in the
     * service call chosen.
     */
    public void requesPlateKLineOffset(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requesPlateKLineOffset(requestBody), responseObserver);
    }

    public void requestPlateIngredient(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requestPlateIngredient(requestBody), responseObserver);
    }


    public void requestPlateAll(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requestPlateAll(requestBody), responseObserver);
    }

    public void requestPlateSearch(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requestPlateSearch(requestBody), responseObserver);
    }

    public void requestPlateMainInner(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requestPlateMainInner(requestBody), responseObserver);
    }

    /**
     * The trend-turn calls below share the plate observer type, so one ResponsePlateObserver
     * subclass can handle plate and trend responses alike.
     */
    public void requestTrendTurnKLine(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requestTrendTurnKLine(requestBody), responseObserver);
    }


    public void requestTrendTurnTimeLine(RequestBody requestBody, ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requestTrendTurnTimeLine(requestBody), responseObserver);
    }

    /**
     * requestTrendInfo is the only method here that takes no body, so the service call gets no
     * arguments.
     */
    public void requestTrendInfo( ResponsePlateObserver responseObserver) {
        super.sendRequest(service.requestTrendInfo(), responseObserver);
    }

}
