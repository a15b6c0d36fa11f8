/*
 * Sends the market index request to its own host and port. It authenticates with
 * AppUserPreferenceUtil's data token, read at each call, rather than the session id.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.strategy.libmvp.mvp.model.service.MarketService;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import okhttp3.RequestBody;

public class MarketIndexModelImpl extends BaseApiImpl<MarketService> {
    public MarketIndexModelImpl() {
        super("http://203.0.113.20:8246/");
    }
    public void marketIndex(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.marketIndex(AppUserPreferenceUtil.getDataToken(), req), resp);
    }

}
