/*
 * Wraps the home-screen calls of HomeService on its own base URL, handing each Observable to
 * BaseApiImpl.sendRequest along with the caller's ResponseObserver. Most methods read the session
 * id from AppUserPreferenceUtil at each call, so a changed session is picked up on the next
 * request. The methods that take a tokenId use the caller's value instead.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import okhttp3.RequestBody;

public class HomeModelImpl extends BaseApiImpl<HomeService> {
    public HomeModelImpl() {
        super("http://203.0.113.10/");
    }

    public void getHomeBanner(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryHomeBanner(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    /**
     * The token comes from the caller, and the request goes to HomeService.homeBannner rather than
     * queryHomeBanner.
     */
    public void getTLHomeBanner(String tokenId,RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.homeBannner(tokenId,req), resp);
    }
    public void getHomeIcon(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryHomeIcon(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void getLTHomeIcon(String tokenId,RequestBody req, ResponseObserver resp){
        super.sendRequest(service.homeIcon(tokenId,req), resp);
    }
    /**
     * Reads the stored session id itself; it takes no tokenId.
     */
    public void getLTHomeRadio(RequestBody req, ResponseObserver resp){
        super.sendRequest(service.homeRadio(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void queryLiveShowTime(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryLiveShowTime(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void queryAdversing(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryAdversing(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }
    public void queryFactorsInfo(RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryFactorsInfo(AppUserPreferenceUtil.getKeySessionid(), req), resp);
    }

    /**
     * The token is passed straight through from the caller.
     */
    public void queryIndexVideo(String tokenId,RequestBody req, ResponseObserver resp) {
        super.sendRequest(service.queryIndexVideo(tokenId,req), resp);
    }

}
