/*
 * Presents market-overview data to a MarketNewView. PkMarket and pkDishMarket each build a
 * RequestBody from the caller's params, ask MarketNewModelImpl for the data and route the
 * enveloped result to the view's success or error callback. PkMarket also carries a caller tag
 * through to the view with its result.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIPkDishBean;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.MarketNewModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.MarketNewView;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;

import java.util.List;

import okhttp3.RequestBody;

public class MarketNewPresenter extends BasePresenter<MarketNewView> {

    /**
     * Package-private and created once per presenter; both request methods share it.
     */
    MarketNewModelImpl marketNewModel;


    public MarketNewPresenter(Context context) {
        // Leaves the view null, and both callbacks use mvpView without a check.
        this(context, null);
    }

    public MarketNewPresenter(Context context, MarketNewView marketNewView) {
        super(context, marketNewView);
        marketNewModel = new MarketNewModelImpl();

    }

    /*****************************************************行情概览******************************************************/

    /**
     * 行情概览
     */
    public void PkMarket(String params, String plateFlag) {
        RequestBody requestBody = transitionRequest(params);
        marketNewModel.PkMarket(requestBody, new ResponseObserver<ResponseEntity<List<UIPkMarketBean>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<UIPkMarketBean>> listResponseEntity) {
                // plateFlag is captured from the method parameter, so the view receives the same
                // tag that was sent with this request even when several requests are in flight.
                // Errors carry no tag.
                mvpView.onIndexMarketSuccess(listResponseEntity, plateFlag);
            }

            @Override
            public void onError(String error) {
                mvpView.onIndexMarketError(error);
            }


        });
    }


    /**
     * 概要
     */
    public void pkDishMarket(String params) {
        RequestBody requestBody = transitionRequest(params);
        marketNewModel.PkDishMarket(requestBody, new ResponseObserver<ResponseEntity<UIPkDishBean>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<UIPkDishBean> uiPkDishBeanResponseEntity) {
                mvpView.onDishMarketSuccess(uiPkDishBeanResponseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onDishMarketError(error);
            }


        });
    }

}
