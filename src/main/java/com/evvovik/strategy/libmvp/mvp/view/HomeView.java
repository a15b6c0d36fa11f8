/*
 * Collects the home screen's callbacks as empty methods in success/error pairs. There is one pair
 * each for banners, icons, factor info, adverts, index videos, live shows, radio shows and action
 * clicks. Each success method takes the typed result, mostly wrapped in ResponseEntity, while each
 * error method takes only a String message. Because every body is empty, calling any of them does
 * nothing until a subclass overrides it, and a subclass can override just the pairs it uses.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.IndexVideoBean;
import com.evvovik.android.stock.netlayer.api.LTHomeIconBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.TLHomeBannerBean;
import com.evvovik.android.stock.netlayer.api.TLHomeRadioBean;
import com.evvovik.android.stock.netlayer.api.UIAdvertsing;
import com.evvovik.android.stock.netlayer.api.UIFactorsInfo;
import com.evvovik.android.stock.netlayer.api.UIHomeBanner;
import com.evvovik.android.stock.netlayer.api.UIHomeIcon;
import com.evvovik.android.stock.netlayer.api.UILiveShow;

import java.util.List;

//主页面
public class HomeView {
    /**
     * Two banner paths sit side by side: this one gets UIHomeBanner items, while
     * onGetLTHomeBannerSuccess gets TLHomeBannerBean items.
     */
    public void onGetHomeBannerSuccess(ResponseEntity<List<UIHomeBanner>> response) {
    }

    public void onGetHomeBannerError(String e) {
    }

    public void onGetLTHomeBannerSuccess(ResponseEntity<List<TLHomeBannerBean>> response) {
    }

    public void onGetLTHomeBannerError(String e) {
    }

    public void onGetLTHomeIconSuccess(ResponseEntity<List<LTHomeIconBean>> response) {
    }

    public void onGetLTHomeIconError(String e) {
    }

    public void onGetHomeIconSuccess(ResponseEntity<List<UIHomeIcon>> response) {
    }

    public void onGetHomeIconError(String e) {
    }

    public void onFactorsInfoSuccess(ResponseEntity<List<UIFactorsInfo>> response) {
    }

    public void onFactorsInfoError(String e) {
    }

    public void onAdvertsingSuccess(ResponseEntity<UIAdvertsing> response) {
    }

    public void onAdvertsingError(String e) {
    }

    public void onQueryIndexVideoSuccess(ResponseEntity<List<IndexVideoBean>> response) {
    }

    public void onQueryIndexVideoError(String e) {
    }

    /**
     * This is the only success callback here whose result is not wrapped in ResponseEntity;
     * UILiveShow arrives as is.
     */
    public void onLiveShowSuccess(UILiveShow response) {
    }

    public void onLiveShowError(String e) {
    }

    public void onRadioShowSuccess(ResponseEntity<List<TLHomeRadioBean>> response) {
    }

    public void onRadioShowError(String e) {
    }

    /**
     * Takes a raw ResponseEntity with no type argument, so the payload carries no declared element
     * type here.
     */
    public void onActionClickSuccess(ResponseEntity response) {
    }

    public void onActionClickError(String e) {
    }
}
