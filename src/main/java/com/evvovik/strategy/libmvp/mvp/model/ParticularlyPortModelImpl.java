/*
 * Sends stock news detail and stock search requests through BaseApiImpl.sendRequest, built with
 * true as the second constructor argument. These calls send only the caller's RequestBody, with no
 * session id or token.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.strategy.libmvp.mvp.model.service.ParticularlyPortService;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import okhttp3.RequestBody;

public class ParticularlyPortModelImpl extends BaseApiImpl<ParticularlyPortService> {

    public ParticularlyPortModelImpl() {
        super("http://203.0.113.10/", true);
    }
    public void stockNewsList(RequestBody req, ResponseObserver resp) {
    }

    public void stockNewsDetails(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.stockNewsDetails(req),resp);
    }
    public void searchStockList(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.searchStockList(req),resp);
    }
}
