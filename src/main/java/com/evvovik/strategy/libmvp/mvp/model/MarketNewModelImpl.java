/*
 * Sends the PK market and PK dish requests through BaseApiImpl.sendRequest on its own base URL.
 * Neither passes a session id or token. The observers are typed to the expected ResponseEntity
 * payload: a list of UIPkMarketBean or a single UIPkDishBean.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIPkDishBean;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.strategy.libmvp.mvp.model.service.MarketService;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import java.util.List;

import okhttp3.RequestBody;

public class MarketNewModelImpl extends BaseApiImpl<MarketService> {
    public MarketNewModelImpl() {
        super("http://203.0.113.10/");
    }


    public void PkMarket(RequestBody req, ResponseObserver<ResponseEntity<List<UIPkMarketBean>>> resp) {
        super.sendRequest(service.PkMarket(req), resp);
    }


    public void PkDishMarket(RequestBody req, ResponseObserver<ResponseEntity<UIPkDishBean>> resp) {
        super.sendRequest(service.pkDishMarket(req), resp);
    }
}
